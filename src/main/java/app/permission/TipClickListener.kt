package app.permission

import android.content.DialogInterface

/**
 * Buttons of the rationale dialog (PermissionRequestFragment.showDeniedDialog): kind 0 asks the
 * system again for the denied permissions, kind 1 ends the request as refused.
 */
class TipClickListener(val fragment: PermissionRequestFragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 0) {
            fragment.requestPermissions()
        } else {
            fragment.permissionManager.callback?.invoke(false)
            fragment.permissionManager.nextChain()
        }
    }
}
