package actions

import android.app.Activity
import android.content.DialogInterface

/** A dialog button that dismisses the dialog; kind 2 also closes the activity. */
class DialogActionListener(private val kind: Int, private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (kind == 2) activity.finish()
    }
}
