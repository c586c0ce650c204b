/*
 * Root content view of a dialog panel. It offers key events to a DialogController before normal
 * dispatch, and it closes panel 0 when a press lands outside its bounds.
 */
package app.concurrent;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import app.view.ThemedContext;

public final class DialogRootLayout extends ContentFrameLayout {

    public final DialogController delegate;

    public DialogRootLayout(DialogController dialogController, ThemedContext themedContext) {
        super(themedContext, null);
        this.delegate = dialogController;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Normal dispatch runs only if the controller did not consume the key.
        return delegate.handleKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, and coordinates are relative to this view. A 5-pixel margin
        // past each edge still counts as inside, so x = -6 closes the panel but x = -5 does not.
        if (motionEvent.getAction() == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A touch outside the content closes the panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                delegate.closePanel(delegate.getPanel(0), true);
                // Returning true consumes the down event, so no child receives it.
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public void setBackgroundResource(int resid) {
        this.setBackgroundDrawable(com.facebook.imagepipeline.nativecode.b_2.Q(this.getContext(), resid));
    }
}
