/*
 * Handles WebView downloads by handing the URL to another app as an ACTION_VIEW intent; the user
 * agent, content disposition, MIME type and length are ignored.
 */
package ui.listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import androidx.annotation.NonNull;

public final class DownloadStartListener implements DownloadListener {
    @NonNull
    public final Activity activity;

    public DownloadStartListener(@NonNull Activity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public final void onDownloadStart(@NonNull String url, @NonNull String userAgent, @NonNull String contentDisposition
            , @NonNull String mimetype, long l) {
        Uri uri = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // Only activities declaring the browsable category can receive it; clearing the component
        // and selector leaves resolution to the system.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        // When no app can open the URL, the exception is swallowed and nothing happens.
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
