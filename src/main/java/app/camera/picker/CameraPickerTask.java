/*
 * Runnable that, depending on action, either opens an image-source bottom sheet for the chooser
 * plugin or goes straight to its camera permission request. Action 0 shows two items wired to
 * PermissionCallback modes 0 and 1. Action 1 shows three items wired to modes 2 and 3. Any other
 * value skips the sheet.
 */
package app.camera.picker;

import app.support.ItemPickerConfig;

import com.eldero.jmportal.business.jssdk.camera.ChooseImagePlugin;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPickerTask implements Runnable {
    public final int action;
    public final ChooseImagePlugin plugin;

    public CameraPickerTask(ChooseImagePlugin chooseImagePlugin, int i) {
        this.action = i;
        this.plugin = chooseImagePlugin;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = action;
        ChooseImagePlugin chooser = plugin;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                ItemPickerConfig picker = new ItemPickerConfig(chooser.cordova.getActivity());
                // Item order matters: PermissionCallback mode 0 maps index 0 to the camera
                // permission request and index 1 to the storage one.
                picker.items = new String[]{"拍照", "从相册中获取"};
                picker.selectionListener = new PermissionCallback(chooser, 0);
                picker.cancelListener = new PermissionCallback(chooser, 1);
                picker.build().show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                ItemPickerConfig picker2 = new ItemPickerConfig(chooser.cordova.getActivity());
                // The extra first item shifts the others down: the three-item handler maps index 0
                // to a direct CAMERA permission request, 1 to the camera request and 2 to storage.
                picker2.items = new String[]{"拍摄", "拍照", "从相册中获取"};
                picker2.selectionListener = new PermissionCallback(chooser, 2);
                picker2.cancelListener = new PermissionCallback(chooser, 3);
                picker2.build().show();
                return;
            default:
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                chooser.requestCameraPermission();
                return;
        }
    }
}
