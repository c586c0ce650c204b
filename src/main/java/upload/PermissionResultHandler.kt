/*
 * Callback that the upload plugin uses in two roles. For kinds 0 to 3 it receives a
 * permission-grant flag and opens the matching gallery, file picker or capture screen. For any
 * other kind it receives the upload BodyRequest and attaches the plugin's selected files. Picker
 * results return through MediaResultListener or the plugin's activity-result handling, and a
 * refusal is reported through sendResult with a message.
 */
package upload

import android.content.Intent
import android.provider.MediaStore
import com.eldero.android.platform.network.request.BodyRequest
import com.eldero.jmportal.business.jssdk.upload.UploadPlugin
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import compress.ImageCompressEngine
import engine.PictureImageEngine

class PermissionResultHandler(
    val kind: Int,
    val plugin: UploadPlugin,
) : (Any?) -> Unit {

    // 0-3 处理权限申请结果，其余用于配置上传请求的参数
    override fun invoke(argument: Any?) {
        when (this.kind) {
            // The cast relies on the caller pairing kind with the right argument type; a mismatch
            // throws ClassCastException.
            0, 1, 2, 3 -> onPermissionResult(argument as Boolean)
            else -> {
                val request = argument as BodyRequest
                val files = this.plugin.selectedFiles
                // The whole selectedFiles list is sent as the "files" param, so it must already
                // hold the chosen files when the request is configured.
                request.param("files", files)
            }
        }
    }

    fun onPermissionResult(granted: Boolean) {
        when (this.kind) {
            0 -> {
                if (granted) {
                    // Clearing first keeps files from an earlier pick out of this selection.
                    plugin.selectedFiles.clear()
                    // Any fileType other than exactly "IMAGE", including null, opens the video
                    // gallery.
                    val mimeType = if ("IMAGE" == plugin.fileType) SelectMimeType.ofImage() else SelectMimeType.ofVideo()
                    PictureSelector.create(plugin.cordova.activity)
                        .openGallery(mimeType)
                        .setImageEngine(PictureImageEngine())
                        .setMaxSelectNum(plugin.maxCount)
                        .setCompressEngine(ImageCompressEngine(6))
                        .forResult(MediaResultListener(this.plugin, 1))
                } else {
                    plugin.sendResult("未开启读取存储权限")
                }
            }
            1 -> {
                if (granted) {
                    val intent = Intent("android.intent.action.GET_CONTENT")
                    intent.type = "*/*"
                    plugin.cordova.startActivityForResult(plugin, intent, 103)
                } else {
                    plugin.sendResult("未开启读写权限")
                }
            }
            2 -> {
                if (granted) {
                    val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                    // 524288000 bytes is 500 × 1024 × 1024, that is 500 MiB. The duration limit is
                    // in seconds, so recording stops at 15 s.
                    intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 524288000L)
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
                    plugin.cordova.startActivityForResult(plugin, intent, 102)
                } else {
                    plugin.sendResult("未开启相机权限")
                }
            }
            else -> {
                // Reached for kind 3, and for any other kind if onPermissionResult is called
                // directly.
                if (granted) {
                    plugin.selectedFiles.clear()
                    PictureSelector.create(plugin.cordova.activity)
                        .openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(ImageCompressEngine(5))
                        .forResult(MediaResultListener(this.plugin, 0))
                } else {
                    plugin.sendResult("未开启相机及存储权限")
                }
            }
        }
    }
}
