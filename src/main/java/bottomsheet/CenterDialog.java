/*
 * Shows a dialog centered on screen at 80 percent of the screen width, using the same style as the
 * bottom sheet but without its slide and fade animations. Each setContentView overload stores the
 * view in contentView.
 */
package bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.util3.AppUtils;

import com.eldero.jmportal.business.jssdk.R;

public final class CenterDialog extends Dialog {
    public View contentView;

    public CenterDialog(Context context) {
        super(context, R.style.BottomSheet);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is truncated to an int: a screen 1080 pixels wide gives 864.
            params.width = (int) (AppUtils.getScreenWidth() * 0.8);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
            window.setAttributes(params);
        }

    }

    @Override
    public final void setContentView(int layoutId) {
        LayoutInflater layoutInflater = this.getLayoutInflater();
        // The view is inflated without a parent, so layout parameters on the layout file's root
        // element are not applied.
        View inflate = layoutInflater.inflate(layoutId, null);
        this.contentView = inflate;
        super.setContentView(inflate);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        this.contentView = view;
        super.setContentView(view, layoutParams);
    }

    @Override
    public final void setContentView(View view) {
        this.contentView = view;
        super.setContentView(view);
    }
}
