/*
 * Resizes a content view around the soft keyboard on each global layout. The
 * KeyboardResizeHelper's view, layout params and last visible height serve as shared state.
 */
package ui.listener;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.eldero.android.platform.statusbar.StatusBarKt;

public final class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final KeyboardResizeHelper owner;

    public SoftKeyboardListener(KeyboardResizeHelper basePopupWindow) {
        owner = basePopupWindow;
    }

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        owner.contentView.getWindowVisibleDisplayFrame(r);
        int screenHeight = r.bottom - r.top - StatusBarKt.getStatusBarHeight(owner.activity);
        // Skips work when the visible height has not changed since the last pass.
        if (screenHeight != owner.lastVisibleHeight) {
            int rootViewHeight = owner.contentView.getRootView().getHeight();
            int heightDifference = rootViewHeight - screenHeight;
            FrameLayout.LayoutParams params = owner.layoutParams;
            // A difference above a quarter of the root height means the soft keyboard is shown
            if (heightDifference > rootViewHeight / 4) {
                // With a root of 2000, a status bar of 100 and a 1100 px visible frame,
                // screenHeight is 1000. The difference of 1000 exceeds 500, so the height becomes
                // 1100.
                params.height = rootViewHeight - heightDifference + StatusBarKt.getStatusBarHeight(owner.activity);
            } else {
                // -1 is MATCH_PARENT, restoring full height once the keyboard hides.
                params.height = -1;
            }
            owner.contentView.requestLayout();
            owner.lastVisibleHeight = screenHeight;
        }
    }
}
