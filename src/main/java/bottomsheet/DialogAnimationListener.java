package bottomsheet;

import android.app.Dialog;
import android.view.animation.Animation;

import androidx.activity.b_2;

/**
 * kind 0 drives a BottomSheetDialog. Any other kind casts the dialog to Supplier and touches the
 * same animating and contentView fields.
 */
public final class DialogAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final Dialog dialog;

    public DialogAnimationListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        switch (kind) {
            // The flag set here makes BottomSheetDialog.dismiss() return early while the exit
            // animation runs.
            case 0:
                ((BottomSheetDialog) dialog).animating = true;
                return;
            default:
                ((Supplier) dialog).animating = true;
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                ((BottomSheetDialog) dialog).animating = false;
                ((BottomSheetDialog) dialog).contentView.post(new b_2(16, this));
                return;
            default:
                ((Supplier) dialog).animating = false;
                ((Supplier) dialog).contentView.post(new b_2(17, this));
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

}
