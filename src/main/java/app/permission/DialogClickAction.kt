package app.permission

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Buttons of the "denied for good" dialog (PermissionRequestRunner): kind 2 opens the app's
 * settings screen, kind 3 only closes. Both end the request as refused; the user grants in settings
 * and asks again.
 */
class DialogClickAction(val fragment: PermissionRequestFragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 2) {
            val activity = fragment.requireActivity()
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
        fragment.permissionManager.callback?.invoke(false)
        fragment.permissionManager.nextChain()
    }
}
