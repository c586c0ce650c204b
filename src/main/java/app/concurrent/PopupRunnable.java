/*
 * Runs one of two deferred steps against a DialogController, chosen by kind. Kind 0 flushes
 * pending feature dispatches by testing pendingFlags bit by bit. Any other kind shows the popup
 * window at the anchor view and then either starts a fade on the anchor view or makes it visible
 * at full opacity at once.
 */
package app.concurrent;

import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class PopupRunnable implements Runnable {

    public final int kind;

    public final DialogController host;

    public PopupRunnable(DialogController controller, int kind) {
        this.host = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if ((host.pendingFlags & 1) != 0) {
                    host.dispatchFeature(0);
                }
                if ((host.pendingFlags & 4096) != 0) {
                    host.dispatchFeature(108);
                }
                // Clearing both fields lets a later change schedule a fresh flush; when both bits
                // are set, features 0 and then 108 are dispatched.
                host.pending = false;
                host.pendingFlags = 0;
                return;
            default:
                host.popupWindow.showAtLocation(host.anchorView, 55, 0, 0);
                ViewPropertyAnimatorCompat animator = host.animator;
                if (animator != null) {
                    animator.b();
                }
                boolean animated = host.animated;
                boolean fadeIn = true;
                ViewGroup decorView = host.decorView;
                // fade in only once the decor view has been laid out
                if (!animated || (decorView == null || !androidx.core.view.q0_2.c(decorView))) {
                    fadeIn = false;
                }
                if (fadeIn) {
                    host.anchorView.setAlpha(0.0f);
                    ViewPropertyAnimatorCompat fade = ViewCompat.animate(host.anchorView);
                    fade.a(1.0f);
                    // Kept on the host so the next show reaches this animator through
                    // host.animator before a new one is built.
                    host.animator = fade;
                    fade.d(new PopupAnimationListener(0, this));
                    return;
                }
                host.anchorView.setAlpha(1.0f);
                host.anchorView.setVisibility(0);
                return;
        }
    }
}
