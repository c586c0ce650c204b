/*
 * Carries out one permission follow-up step chosen by index. Indexes 0 to 3, 5, 6 and any other
 * value each pass a fixed Android permission name to removeSpecialPermission on the
 * PermissionRequestFragment. Index 4 evaluates the outcome of a request using the fragment's
 * classified lists, its preferences and its permissionManager callback. It ends in one of three
 * ways: it reports success and advances the manager's chain, it shows a non-cancellable dialog for
 * permissions that can no longer be asked, or it shows a denied toast and reports failure.
 */
package app.permission

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.eldero.jmportal.android.app.R

/**
 * Permission follow-up actions, selected by [index].
 */
class PermissionRequestRunner(
    val index: Int,
    val permissionHelper: PermissionRequestFragment,
) : () -> Unit {
    /**
     * Every branch, else included, calls runRequest, so invoke behaves exactly like calling
     * runRequest directly; the real dispatch on index happens there.
     */
    override fun invoke() {
        when (index) {
            0 -> this.runRequest()
            1 -> this.runRequest()
            2 -> this.runRequest()
            3 -> this.runRequest()
            4 -> this.runRequest()
            5 -> this.runRequest()
            6 -> this.runRequest()
            else -> this.runRequest()
        }
    }

    public fun runRequest() {
        when (this.index) {
            // Indexes 0 to 3 map to background location, background body sensors, package installs
            // and external storage management, in that order; index 4 is handled separately below.
            0 -> PermissionRequestFragment.DEFAULT_CODE.let{ permissionHelper.removeSpecialPermission("android.permission.ACCESS_BACKGROUND_LOCATION") }
            1 -> PermissionRequestFragment.DEFAULT_CODE.let{ permissionHelper.removeSpecialPermission("android.permission.BODY_SENSORS_BACKGROUND") }
            2 -> PermissionRequestFragment.DEFAULT_CODE.let{ permissionHelper.removeSpecialPermission("android.permission.REQUEST_INSTALL_PACKAGES") }
            3 -> PermissionRequestFragment.DEFAULT_CODE.let{ permissionHelper.removeSpecialPermission("android.permission.MANAGE_EXTERNAL_STORAGE") }
            4 -> {
                // Any tip popup still visible is closed before the result is evaluated.
                val tipPopup = this.permissionHelper.tipPopup
                if (tipPopup != null && tipPopup.isShowing) {
                    tipPopup.dismiss()
                }

                // Called before grantedPermissions, permanentlyDeniedPermissions and
                // rationalePermissions are read, because the checks below depend on those lists.
                this.permissionHelper.classifyPermissions()
                // Success is decided by count alone: with 3 requested and 3 granted, the callback
                // gets true and nextChain is called. If permissions is null, the safe call yields
                // null, which never equals an Int, so the denied path runs.
                if (this.permissionHelper.permissions?.size == permissionHelper.grantedPermissions.size) {
                    permissionHelper.permissionManager.callback?.invoke(true)
                    permissionHelper.permissionManager.nextChain()
                } else {
                    val permanentlyDeniedPermissions = this.permissionHelper.permanentlyDeniedPermissions
                    val rationalePermissions = this.permissionHelper.rationalePermissions
                    // Permanently denied permissions take priority; the rationale-only toast at
                    // the end runs only when this list is empty.
                    if (!permanentlyDeniedPermissions.isEmpty()) {
                        this.permissionHelper.isFirstRequest = false
                        val deniedCantAskPermissions: MutableList<String> =
                            ArrayList<String>()

                        // Permissions already recorded in preferences are cleared instead of prompted again
                        for (permanentlyDeniedPermission in permanentlyDeniedPermissions) {
                            // For example, if A and B are permanently denied and only A is stored
                            // in sp, A's entry is removed and the list holds just B, so the dialog
                            // names only B.
                            if (this.permissionHelper.sp.contains(permanentlyDeniedPermission)) {
                                this.permissionHelper.sp.edit().remove(permanentlyDeniedPermission)
                                    .apply()
                                continue
                            }
                            deniedCantAskPermissions.add(permanentlyDeniedPermission)
                        }

                        // If every permanently denied permission was found in sp, the list is
                        // empty and the else branch shows a toast for all rationale and
                        // permanently denied permissions instead of a dialog.
                        if (!deniedCantAskPermissions.isEmpty()) {
                            val activity = this.permissionHelper.activity
                            if (activity != null) {
                                // A finishing activity is not used to host the dialog. In that
                                // case, or when activity is null, nothing is shown and no callback
                                // is invoked on this path.
                                val dialogActivity = if (activity.isFinishing) {
                                    null
                                } else {
                                    activity
                                }

                                if (dialogActivity != null) {
                                    val alertDialog = AlertDialog.Builder(dialogActivity)
                                    alertDialog.setTitle(
                                        this.permissionHelper.getString(
                                            R.string.permission_tip_while_denied,
                                            this.permissionHelper.getAppName(),
                                            this.permissionHelper.joinPermissionNames(
                                                deniedCantAskPermissions
                                            )
                                        )
                                    )
                                    // Each button gets a DialogClickAction on the same fragment,
                                    // code 2 for set-now and 3 for cancel, so what follows the
                                    // dialog is decided by that action, not here.
                                    alertDialog.setPositiveButton(
                                        this.permissionHelper.getString(R.string.permission_tip_set_now),
                                        DialogClickAction(
                                            permissionHelper,
                                            2
                                        )
                                    )
                                    alertDialog.setNegativeButton(
                                        this.permissionHelper.getString(R.string.permission_tip_cancel),
                                        DialogClickAction(
                                            permissionHelper,
                                            3
                                        )
                                    )
                                    // Since back presses and outside touches cannot dismiss it,
                                    // the user can leave the dialog only through one of the two
                                    // buttons.
                                    alertDialog.setCancelable(false)
                                    val dialog = alertDialog.show()
                                    // getButton is called on the dialog returned by show, because
                                    // AlertDialog buttons exist only once the dialog has been
                                    // created; the negative and positive texts then take the
                                    // cancel and set-now colours.
                                    dialog.getButton(
                                        DialogInterface.BUTTON_NEGATIVE
                                    ).setTextColor(
                                        ContextCompat.getColor(
                                            dialogActivity,
                                            R.color.permission_tip_cancel
                                        )
                                    )
                                    dialog.getButton(
                                        DialogInterface.BUTTON_POSITIVE
                                    ).setTextColor(
                                        ContextCompat.getColor(
                                            dialogActivity,
                                            R.color.permission_tip_set_now
                                        )
                                    )
                                }
                            }
                        } else {
                            // The toast lists rationale permissions followed by permanently denied
                            // ones, copied into a new ArrayList, and the callback, if set, then
                            // gets false.
                            permissionHelper.showDeniedToast(
                                ArrayList(rationalePermissions + permanentlyDeniedPermissions)
                            )
                            val callback = permissionHelper.permissionManager.callback
                            if (callback != null) {
                                callback.invoke(false)
                            }
                        }
                    } else {
                        // Reached when nothing is permanently denied but not everything was
                        // granted, so only the rationale permissions are named in the toast.
                        this.permissionHelper.showDeniedToast(rationalePermissions)
                        val callback = permissionHelper.permissionManager.callback
                        if (callback != null) {
                            callback.invoke(false)
                        }
                    }
                }
            }

            // Index 5 is notifications and 6 is overlay windows; any other index, negative ones
            // included, goes to write settings.
            5 -> PermissionRequestFragment.DEFAULT_CODE.let{ permissionHelper.removeSpecialPermission("android.permission.POST_NOTIFICATIONS") }
            6 -> PermissionRequestFragment.DEFAULT_CODE.let{ permissionHelper.removeSpecialPermission("android.permission.SYSTEM_ALERT_WINDOW") }
            else -> PermissionRequestFragment.DEFAULT_CODE.let{ permissionHelper.removeSpecialPermission("android.permission.WRITE_SETTINGS") }
        }
    }
}
