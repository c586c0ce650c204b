/*
 * Handles a click in a permission dialog; mode decides how owner is read. In mode 0, owner is an
 * Activity, and the permission string is parsed as a URI and opened with ACTION_VIEW. In any other
 * mode, owner is a PermissionRequestFragment, and the permission name picks a settings screen or
 * runtime request, launched through one of the fragment's launchers. When the permission is
 * already held or the screen does not apply on this Android version, the name is dropped through
 * removeSpecialPermission instead. Both paths dismiss the dialog first.
 */
package ui.listener;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import app.permission.PermissionRequestFragment;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * An Activity when mode is 0, otherwise a PermissionRequestFragment; a mismatch fails with a
     * ClassCastException on click.
     */
    public final Object owner;
    public final String permission;
    /**
     * 0 from the Activity constructor, 1 from the fragment constructor; onClick tests only for 0.
     */
    public final int mode;

    public PermissionDialogClickListener(PermissionRequestFragment fragment, String permission) {
        owner = fragment;
        this.permission = permission;
        mode = 1;
    }

    public PermissionDialogClickListener(Activity activity, String permission) {
        this.owner = activity; this.permission = permission; this.mode = 0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object owner = this.owner;
        int mode = this.mode;
        String permission = this.permission;
        switch (mode) {
            case 0: {
                Context activity = (Activity) owner;
                dialogInterface.dismiss();
                // permission must hold a URI string here, not a permission name.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(permission)));
                return;
            }
            default: {
                PermissionRequestFragment fragment = (PermissionRequestFragment) owner;
                dialogInterface.dismiss();
                // Stays null, so if the fragment is detached from its activity the appended name
                // is null and the data becomes "package:null".
                String packageName = null;
                switch (permission) {
                    case "android.permission.WRITE_SETTINGS":
                        // Opens the modify-system-settings screen only while writing is not yet
                        // allowed; otherwise the permission counts as done.
                        if (!Settings.System.canWrite(fragment.requireContext())) {
                            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                            // The URI is package: followed by the activity's package name, e.g.
                            // package:app.demo.
                            StringBuilder builder = new StringBuilder("package:");
                            Context activity = fragment.getActivity();
                            intent.setData(Uri.parse(builder.append(activity != null ? activity.getPackageName() : packageName)
                                    .toString()));
                            fragment.getWriteSettingsLauncher().launch(intent);
                            break;
                        }
                        fragment.removeSpecialPermission("android.permission.WRITE_SETTINGS");
                        break;
                    case "android.permission.POST_NOTIFICATIONS":
                        // From Android 8 (API 26), the app notification settings screen is opened
                        // whatever the current notification state; earlier versions just drop the
                        // entry.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                            Context activity = fragment.getActivity();
                            intent.putExtra("android.provider.extra.APP_PACKAGE",
                                    activity != null ? activity.getPackageName() : packageName);
                            fragment.getNotificationLauncher().launch(intent);
                            break;
                        }
                        fragment.removeSpecialPermission("android.permission.POST_NOTIFICATIONS");
                        break;
                    case "android.permission.MANAGE_EXTERNAL_STORAGE":
                        // Below Android 11 (API 30), or once all-files access is granted, the
                        // entry is dropped instead of opening a screen.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                            StringBuilder builder = new StringBuilder("package:");
                            Context activity = fragment.getActivity();
                            intent.setData(Uri.parse(builder.append(activity != null ? activity.getPackageName() : packageName)
                                    .toString()));
                            // Fall back to the general all-files screen when the per-app one is unavailable
                            Intent target = intent.resolveActivity(fragment.requireActivity().getPackageManager())
                                    == null ? new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION")
                                    : intent;
                            fragment.getStorageLauncher().launch(target);
                            break;
                        }
                        fragment.removeSpecialPermission("android.permission.MANAGE_EXTERNAL_STORAGE");
                        break;
                    case "android.permission.SYSTEM_ALERT_WINDOW":
                        // Opens the overlay permission screen only while drawing over other apps
                        // is not allowed.
                        if (!Settings.canDrawOverlays(fragment.requireContext())) {
                            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                            StringBuilder builder = new StringBuilder("package:");
                            Context activity = fragment.getActivity();
                            intent.setData(Uri.parse(builder.append(activity != null ? activity.getPackageName() : packageName)
                                    .toString()));
                            fragment.getSystemAlertWindowLauncher().launch(intent);
                            break;
                        }
                        fragment.removeSpecialPermission("android.permission.SYSTEM_ALERT_WINDOW");
                        break;
                    // Background body sensors and, further down, background location go through
                    // launchers given the permission name itself, with no settings screen and no
                    // removeSpecialPermission call here.
                    case "android.permission.BODY_SENSORS_BACKGROUND":
                        fragment.getBodySensorsLauncher().launch("android.permission.BODY_SENSORS_BACKGROUND");
                        break;
                    case "android.permission.REQUEST_INSTALL_PACKAGES":
                        // Opens the unknown-sources screen from Android 8 (API 26); below that,
                        // the entry is dropped.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                            StringBuilder builder = new StringBuilder("package:");
                            Context activity = fragment.getActivity();
                            intent.setData(Uri.parse(builder.append(activity != null ? activity.getPackageName() : packageName)
                                    .toString()));
                            fragment.getInstallPackagesLauncher().launch(intent);
                            break;
                        }
                        fragment.removeSpecialPermission("android.permission.REQUEST_INSTALL_PACKAGES");
                        break;
                    case "android.permission.ACCESS_BACKGROUND_LOCATION":
                        fragment.getBackgroundLocationLauncher().launch("android.permission.ACCESS_BACKGROUND_LOCATION");
                        break;
                    // Any other name only dismisses the dialog.
                    default:
                        break;
                }
                return;
            }
        }
    }
}
