package app.support

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import bottomsheet.CancelListener
import bottomsheet.SelectionListener

/**
 * An action sheet: [items] under an optional [title]. A tapped item goes to [selectionListener] by
 * index; closing the sheet without a choice goes to [cancelListener].
 */
class ItemPickerConfig(val context: Activity) {
    @JvmField var title: String? = null
    @JvmField var items: Array<String>? = null
    @JvmField var selectionListener: SelectionListener? = null
    @JvmField var cancelListener: CancelListener? = null

    fun build(): Dialog = AlertDialog.Builder(context).setTitle(title)
        .setItems(items) { _, which -> selectionListener?.onSelected(which) }
        .setOnCancelListener { cancelListener?.cancel() }.create()
}
