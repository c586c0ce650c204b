/*
 * A Dialog in the Base_Dialog style that, when created, sizes its window from the screen, centres
 * it, and applies or clears a grayscale effect on its decor view depending on the AppConfig flag.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.prefs2.AppConfig;
import app.util3.AppUtils;
import app.util2.DeviceIdProvider;

import com.eldero.jmportal.base.R;

public final class VersionUpdateDialog extends Dialog {
    public VersionUpdateDialog(Context context) {
        super(context, R.style.Base_Dialog);
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without a window, neither the sizing nor the grayscale step runs.
        if (window != null) {
            // The attributes are changed in place and written back by setAttributes; on a
            // 1080×2340 screen the width becomes (int)(1080 × 0.8) = 864 pixels.
            WindowManager.LayoutParams params = window.getAttributes();
            // 80% of the smaller of screen width and screen height
            params.width = (int) (Math.min(AppUtils.getScreenWidth(), AppUtils.app.getResources().getDisplayMetrics().heightPixels) * 0.8);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // The flag is read on every onCreate, and a false value calls clearGrayscale rather
            // than leaving the decor view alone.
            if (AppConfig.INSTANCE.isGrayscale()) {
                DeviceIdProvider.applyGrayscale(window.getDecorView());
            } else {
                DeviceIdProvider.clearGrayscale(window.getDecorView());
            }
        }
    }
}
