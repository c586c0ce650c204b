/*
 * Shows a full-width dialog pinned to the bottom of the screen, whose content slides up and fades
 * in on show, then slides down and fades out on dismiss. Each setContentView overload stores the
 * view in contentView, which both animations need. dismiss only starts the exit animation.
 * DialogAnimationListener sets animating while that animation runs, and when it ends it posts
 * invokeSuperDismiss to close the window.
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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.eldero.jmportal.business.jssdk.R;

public final class BottomSheetDialog extends Dialog {
    public View contentView;
    /**
     * Set by the exit animation's listener while it runs; dismiss returns early while it is true,
     * so repeated calls don't restart the exit.
     */
    public boolean animating = false;

    public BottomSheetDialog(Context context) {
        super(context, R.style.BottomSheet);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Attributes are changed after super.onCreate, so the window spans the full screen
            // width and sits at the bottom center.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    @Override
    public final void show() {
        // The animation starts after super.show, once the window exists. The content starts one
        // full height of itself below its place (RELATIVE_TO_SELF 1.0) and ends at 0 over 200 ms.
        super.show();
        if (this.contentView != null) {
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setInterpolator(new DecelerateInterpolator());
            animationSet.setDuration(200L);
            // fillAfter keeps the final transform in place once the animation has ended.
            animationSet.setFillAfter(true);
            this.contentView.startAnimation(animationSet);
        }
    }

    @Override
    public final void dismiss() {
        if (this.animating) {
            return;
        }
        if (this.contentView != null) {
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setInterpolator(new DecelerateInterpolator());
            animationSet.setDuration(200L);
            animationSet.setFillAfter(true);
            // The listener does the real close; without it the dialog would stay open after its
            // content slid away.
            animationSet.setAnimationListener(new DialogAnimationListener(this, 0));
            this.contentView.startAnimation(animationSet);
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
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        this.contentView = view;
        super.setContentView(view, params);
    }

    @Override
    public final void setContentView(View view) {
        this.contentView = view;
        super.setContentView(view);
    }

    /**
     * Static entry point that lets DialogAnimationListener reach Dialog.dismiss through the
     * private superDismiss, skipping the animated override.
     */
    public static void invokeSuperDismiss(BottomSheetDialog dialog) {
        dialog.superDismiss();
    }

    private void superDismiss() {
        super.dismiss();
    }
}
