/*
 * Builds a cancelable prompt dialog with a fixed notice title, the base module's error hint as its
 * message and one confirm button. The params object carries the texts, buttons and callback. Its
 * values are copied into the inflated layout, and both buttons get listeners that receive the
 * params, the dialog and a button index.
 */
package app.channel2

import android.text.TextUtils
import android.view.View
import com.eldero.jmportal.base.R
import com.eldero.jmportal.base.databinding.GsDialogBinding
import com.eldero.jmportal.business.channel.ui.ChannelMainActivity
import listeners.DialogCallback
import prompt.DialogButtonListener
import prompt.DialogParams
import prompt.PromptDialog

class TipDialogFactory(private val activity: ChannelMainActivity) : Function0<PromptDialog> {
    override fun invoke(): PromptDialog {
        val params = DialogParams(activity, 0)
        params.title = "温馨提示"
        params.message = activity.getString(R.string.status_error_view_hint)
        val listener = DialogCallback(2)
        params.positiveText = "确定"
        params.buttons.add("确定")
        params.listener = listener
        val dialog = PromptDialog(params.context)
        val binding = GsDialogBinding.inflate(dialog.layoutInflater)
            params.binding = binding
            dialog.setCancelable(true)
            dialog.setContentView(binding.root)
            // Title and message rows are hidden when their text is empty, so an unset value leaves
            // no blank row.
            binding.dialogTilteTv.visibility = if (TextUtils.isEmpty(params.title)) View.GONE else View.VISIBLE
            binding.dialogTilteTv.text = params.title
            binding.dialogMsgTv.visibility = if (TextUtils.isEmpty(params.message)) View.GONE else View.VISIBLE
            binding.dialogMsgTv.text = params.message
            // The input field shows only when the params ask for it, and it always starts with no
            // hint and no text.
            binding.dialogEt.visibility = if (params.showInput) View.VISIBLE else View.GONE
            binding.dialogEt.hint = null
            binding.dialogEt.setText(null)
            binding.dialogNegativeBtn.setText(params.negativeText)
            binding.dialogPositiveBtn.setText(params.positiveText)
            params.setupButtons()
            // Index 0 marks the negative button and index 1 the positive one, so the shared
            // listener type can tell the two apart.
            binding.dialogNegativeBtn.setOnClickListener(
                DialogButtonListener(
                    params,
                    dialog,
                    0
                )
            )
            binding.dialogPositiveBtn.setOnClickListener(
                DialogButtonListener(
                    params,
                    dialog,
                    1
                )
            )
        return dialog
    }
}
