/*
 * Runs one permission request on behalf of a PermissionRequest manager. It sorts each requested
 * permission into granted, special (settings screen or separate prompt), rationale-eligible
 * denied, or otherwise denied. showNextDialog then works through them in a fixed order: the first
 * queued special permission, then the rationale dialog, then one batch system request. Finally it
 * reclassifies and reports to the callback. Each special-permission launcher re-checks the real
 * state, then calls removeSpecialPermission, which re-enters showNextDialog. The lists are shared
 * state that classifyPermissions clears and rebuilds, and permissionManager, permissions and
 * messages must be set before any of this runs.
 */
package app.permission

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.BODY_SENSORS_BACKGROUND
import android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.REQUEST_INSTALL_PACKAGES
import android.Manifest.permission.SYSTEM_ALERT_WINDOW
import android.Manifest.permission.WRITE_SETTINGS
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AlertDialog
import com.eldero.jmportal.android.app.R
import com.permissionx.guolindev.dialog.allSpecialPermissions
import com.permissionx.guolindev.dialog.permissionMapOnQ
import com.permissionx.guolindev.dialog.permissionMapOnR
import com.permissionx.guolindev.dialog.permissionMapOnS
import com.permissionx.guolindev.dialog.permissionMapOnT
import request.PermissionRequest
import ui.listener.PermissionDialogClickListener

/**
 * Keeps its bookkeeping in fields so that the result launchers, which fire later, can continue
 * where the dialogs left off.
 */
class PermissionRequestFragment : Fragment() {
    /**
     * Supplies the activity whose targetSdkVersion is checked, the result callback and nextChain;
     * the result handlers check isInitialized and log instead of touching it when it is unset.
     */
    lateinit var permissionManager: PermissionRequest
    /**
     * Requested permissions in order; an index here pairs with the same index in messages. When
     * null, classifyPermissions adds nothing and the final `permissions?.size ==
     * grantedPermissions.size` check yields false.
     */
    var permissions: List<String>? = null
    var messages: List<String>? = null
    /**
     * Opened in onCreate; classifyPermissions stores true under a permission's name whenever the
     * system says a rationale should be shown for it.
     */
    lateinit var sp: SharedPreferences
    val handler = Handler(Looper.getMainLooper()) // 主线程的handler
    /**
     * Filled for every denied non-special permission that has a message at its index, whether
     * rationale-eligible or not; requestPermissions toasts its keys.
     */
    val deniedForeverMessages = HashMap<String, String>()
    /**
     * Dialog titles for special permissions, keyed by permission and taken from messages by index.
     */
    val requestMessages = HashMap<String, String>()
    val grantedPermissions = ArrayList<String>()
    val rationalePermissions = ArrayList<String>()
    val permanentlyDeniedPermissions = ArrayList<String>()
    /**
     * Queue of special permissions still to handle; showNextDialog only looks at element 0, and
     * removeSpecialPermission pops it.
     */
    val specialPermissions = ArrayList<String>()
    var isFirstRequest = true
    var tipPopup: PopupWindow? = null
    /**
     * Groups (or special permission names with no group) already named in the current
     * joinPermissionNames call, so each group is listed once.
     */
    val explainedPermissions = HashSet<String>()

    /**
     * Returns the app's label, or an empty string if the package lookup throws
     * NameNotFoundException.
     */
    @Suppress("DEPRECATION")
    fun getAppName(): String {
        var appName = ""
        try {
            val packageManager = requireContext().packageManager
            val packageInfo = packageManager.getPackageInfo(requireContext().packageName, 0)
            val applicationInfo = packageInfo?.applicationInfo
            appName = applicationInfo?.loadLabel(packageManager)?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appName
    }

    /**
     * Builds a "、"-separated list of readable names. The dedupe set is reset first, so two
     * permissions that resolve to the same group give one entry, and repeats return null and are
     * skipped.
     */
    fun joinPermissionNames(needJoinPermissions: List<String>): String {
        explainedPermissions.clear()
        val builder = StringBuilder()
        for (per in needJoinPermissions) {
            val perMsg = getPermissionMessage(per)
            if (perMsg != null) {
                builder.append(perMsg).append("、")
            }
        }
        if (builder.isNotEmpty()) {
            // Removes the one trailing separator; skipped when no name was added, so an empty
            // input gives an empty string.
            builder.deleteCharAt(builder.length - 1)
        }
        return builder.toString()
    }

    /**
     * Resolves a permission to a group label, or returns null when its group (or special name) was
     * already named in this pass.
     */
    @Suppress("DEPRECATION")
    fun getPermissionMessage(permission: String): String? {
        // Below Q the group comes from PackageManager, with null if the permission is unknown. Q,
        // R, S and T use their own maps, and anything newer reuses the T map.
        val group = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                try {
                    val permissionInfo = requireContext().packageManager.getPermissionInfo(permission, 0)
                    permissionInfo.group
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    null
                }
            }

            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                permissionMapOnQ[permission]
            }

            Build.VERSION.SDK_INT == Build.VERSION_CODES.R -> {
                permissionMapOnR[permission]
            }

            Build.VERSION.SDK_INT == Build.VERSION_CODES.S -> {
                permissionMapOnS[permission]
            }

            Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU -> {
                permissionMapOnT[permission]
            }

            else -> {
                permissionMapOnT[permission]
            }
        }

        // A special permission counts once by name, and any other permission counts once by group.
        // A non-special permission with no group returns null and is never listed.
        if ((permission in allSpecialPermissions && permission !in explainedPermissions) || (group != null && group !in explainedPermissions)) {
            // Records the group when known, else the permission itself, so a later call with the
            // same key fails the check above.
            explainedPermissions.add(group ?: permission)
        } else {
           return null
        }
        // Special permissions get fixed strings. POST_NOTIFICATIONS has one only below TIRAMISU;
        // from TIRAMISU on it falls through to its group's label like any runtime permission.
        return when {
            permission == ACCESS_BACKGROUND_LOCATION -> requireContext().getString(R.string.permissionx_access_background_location)
            permission == SYSTEM_ALERT_WINDOW -> requireContext().getString(R.string.permissionx_system_alert_window)
            permission == WRITE_SETTINGS -> requireContext().getString(R.string.permissionx_write_settings)
            permission == MANAGE_EXTERNAL_STORAGE -> requireContext().getString(R.string.permissionx_manage_external_storage)
            permission == REQUEST_INSTALL_PACKAGES -> requireContext().getString(R.string.permissionx_request_install_packages)
            permission == POST_NOTIFICATIONS && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> requireContext().getString(R.string.permissionx_post_notification)
            permission == BODY_SENSORS_BACKGROUND -> requireContext().getString(R.string.permissionx_body_sensor_background)
            else -> requireContext().getString(requireContext().packageManager.getPermissionGroupInfo(group!!, 0).labelRes)
        }
    }

    /**
     * Called from every special-permission launcher once its result is known. It drops that
     * permission from the queue and moves to the next step, or only logs if no manager was
     * attached.
     */
    fun removeSpecialPermission(permission: String) {
        if (!::permissionManager.isInitialized) {
            Log.w("PermissionX", "PermissionBuilder and ChainTask should not be null at this time, so we can do nothing in this case.")
        } else {
            specialPermissions.remove(permission)
            showNextDialog()
        }
    }

    /**
     * Shows the toast 300 ms later on the main thread, then launches one system request for all
     * denied runtime permissions. The result arrives in multiplePermissionsLauncher, not back
     * here.
     */
    fun requestPermissions() {
        if (deniedForeverMessages.isNotEmpty()) {
            handler.postDelayed({
                showDeniedToast(ArrayList(deniedForeverMessages.keys))
            }, 300)
        }
        // Permanently denied ones come first, then rationale ones; the toast lists
        // deniedForeverMessages keys, which may include both.
        val allPermissions = (permanentlyDeniedPermissions + rationalePermissions).toTypedArray()
        multiplePermissionsLauncher.launch(allPermissions)
    }

    // 依次处理特殊权限的开启提示、被拒绝权限的提示和重新申请，全部处理完后回调结果
    fun showNextDialog() {
        if (specialPermissions.isNotEmpty()) {
            // Handles only the head of the queue per call; later entries wait until
            // removeSpecialPermission re-enters this method.
            val permission = specialPermissions[0]
            val activity = activity
            // If the activity is gone or finishing, no dialog is shown and the queue is left as
            // is.
            if (activity != null && !activity.isFinishing) {
                val dialog = AlertDialog.Builder(activity)
                dialog.setTitle(requestMessages[permission])
                dialog.setPositiveButton(getString(R.string.permission_tip_open), PermissionDialogClickListener(this, permission))
                // Not cancelable, so back or an outside tap cannot dismiss it; it closes only
                // through the positive button's listener.
                dialog.setCancelable(false)
                val alertDialog = dialog.show()
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.permission_tip_set_now))
            }
        } else if (rationalePermissions.isNotEmpty()) {
            showDeniedDialog()
        } else if (permanentlyDeniedPermissions.isNotEmpty()) {
            // Reached only once no special or rationale permissions remain.
            requestPermissions()
        } else {
            // Reclassifies from live state, so anything added to grantedPermissions by a launcher
            // is rebuilt rather than trusted. Example: 3 requested and 2 now granted gives
            // callback(false).
            classifyPermissions()

            val callback = permissionManager.callback
            if (callback != null) {
                callback(permissions?.size == grantedPermissions.size)
            }
            permissionManager.nextChain()
        }
    }

    /**
     * Lists the rationale-eligible permissions' group names with the app name, and hands both
     * buttons to TipClickListener with codes 0 and 1.
     */
    fun showDeniedDialog() {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            val dialog = AlertDialog.Builder(activity)
            dialog.setTitle(
                getString(
                    R.string.permission_tip_while_denied,
                    getAppName(),
                    joinPermissionNames(rationalePermissions)
                )
            )
            dialog.setPositiveButton(getString(R.string.permission_tip_grant), TipClickListener(this, 0))
            dialog.setNegativeButton(getString(R.string.permission_tip_deny), TipClickListener(this, 1))
            dialog.setCancelable(false)
            val alertDialog = dialog.show()
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.permission_tip_cancel))
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.permission_tip_set_now))
        }
    }

    /**
     * sp must exist before classifyPermissions runs, since it writes to it for rationale-eligible
     * permissions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sp = requireActivity().getSharedPreferences("permissionx", Context.MODE_PRIVATE)
    }


    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed. The grant map it returns is ignored: classifyPermissions re-reads real state,
     * and the result goes straight to the callback without another pass through showNextDialog.
     */
    @SuppressLint("InlinedApi")
    val multiplePermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        if (!::permissionManager.isInitialized) {
            Log.w("PermissionX", "PermissionBuilder and ChainTask should not be null at this time, so we can do nothing in this case.")
            return@registerForActivityResult
        }
        classifyPermissions()

        // 处理回调
        permissionManager.callback?.invoke(permissions?.size == grantedPermissions.size)
        permissionManager.nextChain()
    }

    /**
     * StartActivityForResult returns no grant flag, so each settings-screen launcher re-checks the
     * live state after returning. It adds the permission to grantedPermissions if granted, and
     * advances the queue either way.
     */
    @SuppressLint("InlinedApi")
    val writeSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (Settings.System.canWrite(requireActivity())) {
            grantedPermissions.add(WRITE_SETTINGS)
            removeSpecialPermission(WRITE_SETTINGS)
        } else {
            removeSpecialPermission(WRITE_SETTINGS)
        }
    }

    /**
     * RequestPermission returns the grant as a boolean, so no re-check is needed; the queue
     * advances whether or not it was granted.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    @SuppressLint("InlinedApi")
    val backgroundLocationLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            grantedPermissions.add(ACCESS_BACKGROUND_LOCATION)
            removeSpecialPermission(ACCESS_BACKGROUND_LOCATION)
        } else {
            removeSpecialPermission(ACCESS_BACKGROUND_LOCATION)
        }
    }

    @SuppressLint("InlinedApi")
    val systemAlertWindowLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (Settings.canDrawOverlays(requireActivity())) {
            grantedPermissions.add(SYSTEM_ALERT_WINDOW)
            removeSpecialPermission(SYSTEM_ALERT_WINDOW)
        } else {
            removeSpecialPermission(SYSTEM_ALERT_WINDOW)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("InlinedApi")
    val installPackagesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (requireActivity().packageManager.canRequestPackageInstalls()) {
            grantedPermissions.add(REQUEST_INSTALL_PACKAGES)
            removeSpecialPermission(REQUEST_INSTALL_PACKAGES)
        } else {
            removeSpecialPermission(REQUEST_INSTALL_PACKAGES)
        }
    }

    @SuppressLint("InlinedApi")
    val notificationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()) {
            grantedPermissions.add(POST_NOTIFICATIONS)
            removeSpecialPermission(POST_NOTIFICATIONS)
        } else {
            removeSpecialPermission(POST_NOTIFICATIONS)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    @SuppressLint("InlinedApi")
    val storageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (Environment.isExternalStorageManager()) {
            grantedPermissions.add(MANAGE_EXTERNAL_STORAGE)
            removeSpecialPermission(MANAGE_EXTERNAL_STORAGE)
        } else {
            removeSpecialPermission(MANAGE_EXTERNAL_STORAGE)
        }
    }

    @SuppressLint("InlinedApi")
    val manageAllFilesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (Environment.isExternalStorageManager()) {
            grantedPermissions.add(MANAGE_EXTERNAL_STORAGE)
            removeSpecialPermission(MANAGE_EXTERNAL_STORAGE)
        } else {
            removeSpecialPermission(MANAGE_EXTERNAL_STORAGE)
        }
    }

    @SuppressLint("InlinedApi")
    val bodySensorsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            grantedPermissions.add(BODY_SENSORS_BACKGROUND)
            removeSpecialPermission(BODY_SENSORS_BACKGROUND)
        } else {
            removeSpecialPermission(BODY_SENSORS_BACKGROUND)
        }
    }



    /**
     * Rebuilds every bucket except requestMessages from current state. Each requested permission
     * lands in exactly one of granted, special, rationale or permanently denied.
     */
    @SuppressLint("InlinedApi")
    fun classifyPermissions() {
        deniedForeverMessages.clear()
        specialPermissions.clear()
        rationalePermissions.clear()
        permanentlyDeniedPermissions.clear()
        grantedPermissions.clear()
        permissions?.forEachIndexed { index, permission ->
            if (permission in allSpecialPermissions) {
                when (permission) {
                    WRITE_SETTINGS -> {
                        // Uses the target SDK of the manager's activity; an app targeting below M
                        // has this permission counted as granted without checking.
                        if (permissionManager.activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M) {
                            if (Settings.System.canWrite(requireActivity())) {
                                grantedPermissions.add(permission)
                            } else {
                                specialPermissions.add(permission)
                            }
                        } else {
                            grantedPermissions.add(permission)
                        }
                    }

                    SYSTEM_ALERT_WINDOW -> {
                        if (permissionManager.activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M) {
                            if (Settings.canDrawOverlays(requireActivity())) {
                                grantedPermissions.add(permission)
                            } else {
                                specialPermissions.add(permission)
                            }
                        } else {
                            grantedPermissions.add(permission)
                        }
                    }

                    REQUEST_INSTALL_PACKAGES -> {
                        // Needs both a device and a target SDK of at least O; if either is older,
                        // the permission counts as granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && permissionManager.activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.O) {
                            if (requireActivity().packageManager.canRequestPackageInstalls()) {
                                grantedPermissions.add(permission)
                            } else {
                                specialPermissions.add(permission)
                            }
                        } else {
                            grantedPermissions.add(permission)
                        }
                    }

                    // Background location and background body sensors are checked as plain runtime
                    // grants but still queued as special permissions when missing.
                    ACCESS_BACKGROUND_LOCATION -> {
                        if (ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                            grantedPermissions.add(permission)
                        } else {
                            specialPermissions.add(permission)
                        }
                    }

                    POST_NOTIFICATIONS -> {
                        if (NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()) {
                            grantedPermissions.add(permission)
                        } else {
                            specialPermissions.add(permission)
                        }
                    }

                    MANAGE_EXTERNAL_STORAGE -> {
                        // Needs both a device and a target SDK of at least R for the all-files
                        // check to apply.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissionManager.activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.R) {
                            if (Environment.isExternalStorageManager()) {
                                grantedPermissions.add(permission)
                            } else {
                                specialPermissions.add(permission)
                            }
                        } else {
                            // 如果是老版本，就直接添加到授予的权限里
                            grantedPermissions.add(permission)
                        }
                    }

                    BODY_SENSORS_BACKGROUND -> {
                        if (ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                            grantedPermissions.add(permission)
                        } else {
                            specialPermissions.add(permission)
                        }
                    }
                }
                // Messages pair with permissions by index; a shorter messages list leaves the
                // later special permissions with no dialog title.
                if (messages != null && index < messages!!.size) {
                    requestMessages[permission] = messages!![index]
                }
            } else {
                if (ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                    grantedPermissions.add(permission)
                } else {
                    // The system returns true only after an earlier denial without "don't ask
                    // again". A permission never asked before also returns false, so it lands in
                    // permanentlyDeniedPermissions too.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                        rationalePermissions.add(permission)
                        sp.edit().putBoolean(permission, true).apply()
                    } else {
                        permanentlyDeniedPermissions.add(permission)
                    }
                    if (messages != null && index < messages!!.size) {
                        deniedForeverMessages[permission] = messages!![index]
                    }
                }
            }
        }
    }

    /**
     * Short toast naming the app and the group names of the given permissions, deduplicated by
     * joinPermissionNames.
     */
    fun showDeniedToast(deniedPermissions: ArrayList<String>) {
        Toast.makeText(requireActivity(), getString(R.string.permission_toast_while_denied, getAppName(), joinPermissionNames(deniedPermissions)), Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs the runner on the main thread via the main-looper handler, after any work already
     * queued there.
     */
    fun postResult(runner: PermissionRequestRunner) {
        handler.post { runner() }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
