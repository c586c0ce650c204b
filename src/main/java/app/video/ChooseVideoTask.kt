package app.video

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.provider.MediaStore
import com.eldero.jmportal.business.jssdk.video.VideoPlugin
import launcher.ActivityLauncher
import org.json.JSONObject

/**
 * chooseVideo's menu: record a video (after the camera permission; the recording comes back under
 * request 102) or pick one from the album (101). Closing the menu answers cancel.
 */
class ChooseVideoTask(private val plugin: VideoPlugin) {
    operator fun invoke() {
        val activity = plugin.cordova.activity
        AlertDialog.Builder(activity).setItems(arrayOf("拍摄", "从相册中获取")) { _, which ->
            if (which == 0) {
                ActivityLauncher.from(activity).permissions(Manifest.permission.CAMERA).rationale("用于拍摄视频").request { granted ->
                    if (granted) {
                        plugin.cordova.startActivityForResult(plugin, Intent(MediaStore.ACTION_VIDEO_CAPTURE), 102)
                    } else {
                        plugin.callbackContext?.success(JSONObject().put("result", "未开启相机权限"))
                    }
                }
            } else {
                plugin.cordova.startActivityForResult(plugin, Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 101)
            }
        }.setOnCancelListener {
            plugin.callbackContext?.success(JSONObject().put("result", "cancel").put("message", "用户已取消"))
        }.show()
    }
}
