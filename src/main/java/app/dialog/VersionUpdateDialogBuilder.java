/*
 * Collects the title, message, button texts and callbacks in public fields, and buildDialog then
 * inflates a VersionUpdateDialog from them and keeps its binding. showButtons later uses that
 * binding to reveal the positive button row, recheck whether the message and negative button show,
 * and hide the progress section. Set the fields before buildDialog, and call showButtons only
 * after it.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.view.CloseableUtils;

import com.eldero.jmportal.business.versionupdate.databinding.VersionUpdateDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VersionUpdateDialogBuilder {
    /**
     * Null until buildDialog runs, and replaced on each build, so showButtons only affects the
     * most recently built dialog.
     */
    public VersionUpdateDialogBinding binding;
    public final Context context;
    public String message = null;
    public CharSequence negativeText = null;
    /**
     * Read when a button is clicked, not when the dialog is built, so reassigning a callback
     * afterwards changes what a click does.
     */
    public Function0<Unit> negativeCallback = null;
    public CharSequence positiveText = null;
    public Function0<Unit> positiveCallback = null;
    public CharSequence title;

    public VersionUpdateDialogBuilder(FragmentActivity context) {
        this.context = context;
        this.title = "";
    }

    public final VersionUpdateDialog buildDialog(boolean cancelable) {
        final VersionUpdateDialog dialog = new VersionUpdateDialog(this.context);
        dialog.setCancelable(cancelable);
        VersionUpdateDialogBinding binding = VersionUpdateDialogBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.tvUpdateTitle.setText(this.title);
        TextView tvUpdateMessage = binding.tvUpdateMessage;
        CharSequence charSequence = this.message;
        CloseableUtils.setVisible(tvUpdateMessage, !(charSequence == null || charSequence.length() == 0));
        binding.tvUpdateMessage.setText(this.message);
        // Any non-null text shows the negative button, even a zero-length one; its click runs the
        // callback and then dismisses the dialog.
        if (this.negativeText != null) {
            binding.btnUpdateNegative.setVisibility(View.VISIBLE);
            binding.btnUpdateNegative.setText(this.negativeText);
            CloseableUtils.setOnClick(binding.btnUpdateNegative, v -> {
                if (this.negativeCallback != null) this.negativeCallback.invoke();
                dialog.dismiss();
                return Unit.INSTANCE;
            });
        } else {
            binding.btnUpdateNegative.setVisibility(View.GONE);
        }
        // The positive text is set even when null, and its click runs only the callback and never
        // dismisses, so closing the dialog is left to the caller.
        binding.btnUpdatePositive.setText(this.positiveText);
        Button btnUpdatePositive = binding.btnUpdatePositive;
        CloseableUtils.setOnClick(btnUpdatePositive, v -> {
            if (this.positiveCallback != null) this.positiveCallback.invoke();
            return Unit.INSTANCE;
        });
        this.binding = binding;
        return dialog;
    }

    public final void showButtons() {
        VersionUpdateDialogBinding versionUpdateDialogBinding = this.binding;
        // Before buildDialog the binding is null and this call does nothing.
        if (versionUpdateDialogBinding != null) {
            versionUpdateDialogBinding.llPositive.setVisibility(View.VISIBLE);
            TextView tvUpdateMessage = versionUpdateDialogBinding.tvUpdateMessage;
            CharSequence charSequence = this.message;
            CloseableUtils.setVisible(tvUpdateMessage, !(charSequence == null || charSequence.length() == 0));
            TextView btnUpdateNegative = versionUpdateDialogBinding.btnUpdateNegative;
            CharSequence charSequence2 = this.negativeText;
            // Unlike buildDialog, this step also hides the button when the negative text has zero
            // length.
            CloseableUtils.setVisible(btnUpdateNegative, !(charSequence2 == null || charSequence2.length() == 0));
            versionUpdateDialogBinding.clProgress.setVisibility(View.GONE);
        }
    }
}
