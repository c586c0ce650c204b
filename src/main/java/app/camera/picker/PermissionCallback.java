/*
 * Receives a choice or a dismissal from the bottom sheets built by CameraPickerTask and turns it
 * into a permission request on the chooser plugin. Mode 0 serves the two-item sheet; any other
 * mode serves the three-item sheet. In that sheet, the extra first item asks for the CAMERA
 * permission through ActivityLauncher with a rationale and hands the result to PickerLambda mode
 * 1. Cancel behaves the same in every mode and calls sendCancel.
 */
package app.camera.picker;

import bottomsheet.CancelListener;
import bottomsheet.SelectionListener;

import com.eldero.jmportal.business.jssdk.camera.ChooseImagePlugin;

import launcher.ActivityLauncher;
import request.PermissionRequest;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionCallback implements SelectionListener, CancelListener {
    public final int action;
    public final ChooseImagePlugin plugin;

    public PermissionCallback(ChooseImagePlugin chooseImagePlugin, int i) {
        this.action = i;
        this.plugin = chooseImagePlugin;
    }

    @Override // bottomsheet.SelectionListener
    public final void onSelected(int i) {
        int mode = this.action;
        ChooseImagePlugin chooser = this.plugin;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                // Index 0 asks for the camera permission and index 1 for storage; any other index
                // does nothing.
                if (i != 0) {
                    if (i == 1) {
                        chooser.requestStoragePermission();
                        return;
                    }
                    return;
                }
                chooser.requestCameraPermission();
                return;
            default:
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                // In the three-item sheet, indices 0 and 1 both lead to the camera: 0 uses a
                // direct CAMERA permission request and 1 the plugin's camera request. Index 2 goes
                // to storage, and other indices are ignored.
                if (i == 0) {
                    androidx.appcompat.app.AppCompatActivity cordovaActivity = chooser.cordova.getActivity();
                    Intrinsics.checkNotNullExpressionValue(cordovaActivity, "cordova.cordovaActivity");
                    // The builder collects the permission and the rationale; request starts it
                    // with PickerLambda mode 1 as the result handler.
                    PermissionRequest request = ActivityLauncher.from(cordovaActivity);
                    request.permissions("android.permission.CAMERA");
                    request.rationale("用于拍摄视频");
                    request.request(new PickerLambda(chooser, 1));
                    return;
                } else if (i == 1) {
                    chooser.requestCameraPermission();
                    return;
                } else if (i != 2) {
                    return;
                } else {
                    chooser.requestStoragePermission();
                    return;
                }
        }
    }

    @Override // bottomsheet.CancelListener
    public final void cancel() {
        int mode = this.action;
        ChooseImagePlugin chooser = this.plugin;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                chooser.sendCancel();
                return;
            default:
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                chooser.sendCancel();
                return;
        }
    }
}
