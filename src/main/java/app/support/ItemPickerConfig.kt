package app.support

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import bottomsheet.BottomSheetAdapter
import bottomsheet.BottomSheetDialog
import bottomsheet.CancelListener
import bottomsheet.CascadeSelectListener
import bottomsheet.SelectionListener
import com.eldero.jmportal.business.jssdk.databinding.JmBottomSheetDialogBinding

/**
 * An action sheet: a bottom sheet listing [items] under an optional [title], with a cancel button.
 * A tapped item goes to [selectionListener] by index, then the sheet closes; closing it without a
 * choice (its cancel button, back, outside tap) goes to [cancelListener].
 */
class ItemPickerConfig(val context: Activity) {
    @JvmField var title: String? = null
    @JvmField var items: Array<String>? = null
    @JvmField var selectionListener: SelectionListener? = null
    @JvmField var cancelListener: CancelListener? = null

    fun build(): BottomSheetDialog {
        val dialog = BottomSheetDialog(context)
        val binding = JmBottomSheetDialogBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        binding.dialogTilteTv.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.dialogTilteTv.text = title
        // without a title row the first item takes the sheet's top corners
        val adapter = BottomSheetAdapter(-1, items?.toList() ?: emptyList<String>(), title.isNullOrEmpty())
        adapter.listener = CascadeSelectListener(this, 0, dialog)
        binding.dialogListRv.layoutManager = LinearLayoutManager(context)
        binding.dialogListRv.adapter = adapter
        binding.dialogCancelBtn.setOnClickListener { dialog.cancel() }
        dialog.setOnCancelListener { cancelListener?.cancel() }
        return dialog
    }
}
