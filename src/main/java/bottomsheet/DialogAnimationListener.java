package bottomsheet;

import android.app.Dialog;
import android.view.animation.Animation;

/**
 * kind 0 drives a BottomSheetDialog; nothing creates another kind (it named a missing Supplier with
 * the same animating and contentView fields, and is pointed at BottomSheetDialog).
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
                ((BottomSheetDialog) dialog).animating = true;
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
                // once the exit animation has ended, the dialog really closes
                ((BottomSheetDialog) dialog).contentView.post(() -> BottomSheetDialog.invokeSuperDismiss((BottomSheetDialog) dialog));
                return;
            default:
                ((BottomSheetDialog) dialog).animating = false;
                ((BottomSheetDialog) dialog).contentView.post(() -> BottomSheetDialog.invokeSuperDismiss((BottomSheetDialog) dialog));
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

}
