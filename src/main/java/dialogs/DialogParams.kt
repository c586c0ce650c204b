package dialogs

import android.app.Activity
import android.view.View
import app.jssdk.dialog.InputCallback
import bottomsheet.CenterDialog
import bottomsheet.InputDialogClickListener
import com.eldero.jmportal.business.jssdk.databinding.JmDialogBinding

/**
 * A centred JSSDK dialog (jm_dialog): title and message (hidden when empty), an input line when
 * [showInput], and the buttons in [items]: with two, [firstButtonText] is the left one and
 * [buttonText] the right one; with one, only [buttonText] shows. Each button answers its callback
 * with the input's text, then closes the dialog.
 */
class DialogParams(val context: Activity, val kind: Int) {
    @JvmField var title: String? = null
    @JvmField var message: String? = null
    @JvmField var cancelable = false
    @JvmField var showInput = false
    @JvmField var firstButtonText: String? = null
    @JvmField var buttonText: String? = null
    @JvmField val items = ArrayList<String>()
    @JvmField var firstCallback: InputCallback? = null
    @JvmField var callback: InputCallback? = null
    @JvmField var binding: JmDialogBinding? = null

    fun build(): CenterDialog {
        val dialog = CenterDialog(context)
        val binding = JmDialogBinding.inflate(dialog.layoutInflater)
        this.binding = binding
        dialog.setCancelable(cancelable)
        dialog.setContentView(binding.root)
        binding.dialogTilteTv.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.dialogTilteTv.text = title
        binding.dialogMsgTv.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.dialogMsgTv.text = message
        binding.dialogEt.visibility = if (showInput) View.VISIBLE else View.GONE
        val two = items.size >= 2
        binding.dialogNegativeBtn.visibility = if (two) View.VISIBLE else View.GONE
        binding.dialogVerticalDivierView.visibility = if (two) View.VISIBLE else View.GONE
        binding.dialogNegativeBtn.text = firstButtonText
        binding.dialogPositiveBtn.text = buttonText
        binding.dialogNegativeBtn.setOnClickListener(InputDialogClickListener(this, dialog, 0))
        binding.dialogPositiveBtn.setOnClickListener(InputDialogClickListener(this, dialog, 1))
        return dialog
    }
}
