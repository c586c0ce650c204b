package upload

import android.Manifest
import android.app.AlertDialog
import com.eldero.jmportal.business.jssdk.upload.UploadPlugin
import launcher.ActivityLauncher

/**
 * Starts a jsmcUpload pick on the UI thread. Kind 0 (pictures) and 1 (videos) offer the camera or
 * the album: the camera after the camera permission (PermissionResultHandler 3 takes a picture, 2
 * records a video), the album through UploadPlugin.showPickerDialog. Kind 2 (a PDF) opens the
 * system file picker after the storage permission. Closing the menu answers cancel.
 */
class UploadStarter(private val plugin: UploadPlugin, private val kind: Int) : Runnable {
    override fun run() {
        val activity = plugin.cordova.activity
        if (kind == 2) {
            ActivityLauncher.from(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale("用于选择文件").request(PermissionResultHandler(1, plugin))
            return
        }
        val items = if (kind == 0) arrayOf("拍照", "从相册中获取") else arrayOf("拍摄", "从相册中获取")
        AlertDialog.Builder(activity).setItems(items) { _, which ->
            if (which == 1) {
                plugin.showPickerDialog()
            } else {
                ActivityLauncher.from(activity).permissions(Manifest.permission.CAMERA)
                    .rationale(if (kind == 0) "用于拍照" else "用于拍摄视频")
                    .request(PermissionResultHandler(if (kind == 0) 3 else 2, plugin))
            }
        }.setOnCancelListener { plugin.sendCancel() }.show()
    }
}
