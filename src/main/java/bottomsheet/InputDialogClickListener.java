/*
 * Handles the two buttons of a text-input dialog. Kind 0 sends the edit text's content to
 * firstCallback with code 0, and any other kind sends it to callback with code 1. Both then close
 * the dialog.
 */
package bottomsheet;

import android.app.Dialog;
import android.view.View;

import com.eldero.jmportal.business.jssdk.databinding.JmDialogBinding;

import app.jssdk.dialog.InputCallback;

import dialogs.DialogParams;

public final class InputDialogClickListener implements View.OnClickListener {
    public final DialogParams params;
    public final CenterDialog dialog;
    public final int which;

    public InputDialogClickListener(DialogParams params, CenterDialog dialog, int which) {
        this.which = which;
        this.params = params;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        Dialog dialog = this.dialog;
        DialogParams params = this.params;
        switch (which) {
            case 0: {
                InputCallback firstListener = params.firstCallback;
                if (firstListener != null) {
                    // Concatenating with an empty string turns the Editable into a plain String
                    // snapshot before it is passed on.
                    String str = "" + ((JmDialogBinding) params.binding).dialogEt.getText();
                    params.firstButtonText.toString();
                    ((InputCallback) firstListener).onResult(0, str);
                }

                // The dialog closes even when no callback is registered for this button.
                dialog.dismiss();
                return;
            }
            default: {
                InputCallback secondListener = params.callback;
                if (secondListener != null) {
                    String text = "" + ((JmDialogBinding) params.binding).dialogEt.getText();
                    params.buttonText.toString();
                    ((InputCallback) secondListener).onResult(1, text);
                }

                // Closing happens for the second button too, whether or not callback is set.
                dialog.dismiss();
            }
        }
    }
}
