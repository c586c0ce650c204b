/*
 * Builds a cache key from a Uri. Resource URIs get a suffix from the current configuration so
 * light and dark variants are cached apart; other URIs use their string form.
 */
package cachekeys;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import bitmap.BitmapConfigs;

import request.RequestContext;

public final class UriCacheKey implements PicInfoSerializer {

    public UriCacheKey() {
    }

    @Override
    public final String buildKey(Object data, RequestContext requestContext) {
        Uri uri = (Uri) data;
        String key;
        if (tb.a_2.s(uri.getScheme(), "android.resource")) {
            // Example: a night-mode configuration masks to 32, giving the URI string followed by
            // -32; day mode gives -16.
            String uriString = String.valueOf(uri);
            Configuration configuration = requestContext.context.getResources().getConfiguration();
            Bitmap.Config[] configs = BitmapConfigs.ALL;
            // Resource URIs include the night-mode bits of the UI mode.
            key = uriString + "-" + (configuration.uiMode & 48);
        } else {
            // Any other scheme keys on the plain URI string.
            key = uri.toString();
        }
        return key;
    }
}
