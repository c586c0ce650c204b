/*
 * Crop engine for the picture selector that launches UCrop on a source image. It sets up free-form
 * cropping with frame and grid, a 1:1 starting ratio, a 100x zoom limit and the app's status bar
 * color. GIF and WebP images are excluded from cropping. The crop opens from the fragment's
 * activity with the given request code, so the result returns to that fragment.
 */
package app.camera.picker;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.util3.AppUtils;

import com.eldero.jmportal.business.jssdk.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PictureCropEngine implements CropFileEngine {
    @Override // com.luck.picture.lib.engine.CropFileEngine
    public final void onStartCrop(Fragment fragment, Uri uri, Uri uri2, ArrayList arrayList, int i) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(1.0f, 1.0f);
        options.isCropDragSmoothToCenter(false);
        String[] strArr = new String[2];
        String ofGIF = PictureMimeType.ofGIF();
        Intrinsics.checkNotNullExpressionValue(ofGIF, "ofGIF()");
        strArr[0] = ofGIF;
        String ofWEBP = PictureMimeType.ofWEBP();
        Intrinsics.checkNotNullExpressionValue(ofWEBP, "ofWEBP()");
        strArr[1] = ofWEBP;
        // GIF and WebP are both listed as skipped mime types and also marked as forbidden for
        // cropping.
        options.setSkipCropMimeType(Arrays.copyOf(strArr, 2));
        options.isForbidCropGifWebp(true);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100.0f);
        // AppUtils.app must be initialized first; if it is null, the Kotlin lateinit check at the
        // end throws UninitializedPropertyAccessException.
        Context context = AppUtils.app;
        if (context != null) {
            options.setStatusBarColor(androidx.core.content.ContextCompat.getColor(context, R.color.picture_selector_color));
            // With a null source or destination uri, or a null fragment, the method returns
            // without starting a crop and without reporting anything.
            if (uri != null && uri2 != null) {
                UCrop of = UCrop.of(uri, uri2, arrayList);
                of.withOptions(options);
                of.setImageEngine(new CropImageLoader());
                if (fragment != null) {
                    of.start(fragment.requireActivity(), fragment, i);
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }
}
