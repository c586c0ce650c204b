package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.e1_2;

import app.view.CloseableUtils;

import com.eldero.jmportal.business.versionupdate.databinding.VersionUpdateDialogBinding;

public final class VersionUpdateDialogBuilder {
    public VersionUpdateDialogBinding binding;
    public final Context context;
    public String message = null;
    public CharSequence negativeText = null;
    public uc.a_2 negativeCallback = null;
    public CharSequence positiveText = null;
    public uc.a_2 positiveCallback = null;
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
        if (this.negativeText != null) {
            View btnUpdateNegative = binding.btnUpdateNegative;
            btnUpdateNegative.setVisibility(0);
            binding.btnUpdateNegative.setText(this.negativeText);
            TextView btnUpdateNegative2 = binding.btnUpdateNegative;
            CloseableUtils.setOnClick(btnUpdateNegative2, new c1_2(this, 13, dialog));
        } else {
            View btnUpdateNegative3 = binding.btnUpdateNegative;
            btnUpdateNegative3.setVisibility(8);
        }
        binding.btnUpdatePositive.setText(this.positiveText);
        Button btnUpdatePositive = binding.btnUpdatePositive;
        CloseableUtils.setOnClick(btnUpdatePositive, new e1_2(10, this));
        this.binding = binding;
        return dialog;
    }

    public final void showButtons() {
        VersionUpdateDialogBinding versionUpdateDialogBinding = this.binding;
        if (versionUpdateDialogBinding != null) {
            View llPositive = versionUpdateDialogBinding.llPositive;
            llPositive.setVisibility(0);
            TextView tvUpdateMessage = versionUpdateDialogBinding.tvUpdateMessage;
            CharSequence charSequence = this.message;
            CloseableUtils.setVisible(tvUpdateMessage, !(charSequence == null || charSequence.length() == 0));
            TextView btnUpdateNegative = versionUpdateDialogBinding.btnUpdateNegative;
            CharSequence charSequence2 = this.negativeText;
            CloseableUtils.setVisible(btnUpdateNegative, !(charSequence2 == null || charSequence2.length() == 0));
            View clProgress = versionUpdateDialogBinding.clProgress;
            clProgress.setVisibility(8);
        }
    }
}
