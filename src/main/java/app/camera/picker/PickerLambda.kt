/*
 * A permission callback that, once invoked with whether permission was granted, starts the flow
 * chosen by mode: 0 opens gallery multi-select, 1 opens system video recording, and any other
 * value opens the camera for a photo. The gallery and camera paths launch PictureSelector and pass
 * its results to PickerResultListener. The video path hands the system recorder to Cordova, so its
 * result comes back through the plugin's activity-result handling. A denied permission sends an
 * error message through plugin.sendResult, and nothing is launched.
 */
package app.camera.picker

import android.content.Intent
import android.provider.MediaStore
import com.eldero.jmportal.business.jssdk.camera.ChooseImagePlugin
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import compress.ImageCompressEngine
import engine.PictureImageEngine

class PickerLambda(private val plugin: ChooseImagePlugin, private val mode: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        launchPicker(granted)
    }

    // 0：相册选图，1：录像，其他：拍照
    private fun launchPicker(granted: Boolean) {
        when (mode) {
            0 -> {
                if (granted) {
                    // PickerResultListener appends to this same list, so clearing it first keeps
                    // files from an earlier pick out of this result.
                    plugin.selectedFiles.clear()
                    val selectionModel = PictureSelector.create(plugin.cordova.activity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(PictureImageEngine())
                        .setMaxSelectNum(plugin.maxCount)
                        .setCompressEngine(ImageCompressEngine(4))
                    // Cropping is attached only when maxSizeMb equals exactly 2.0. A limit of 5,
                    // for example, skips the crop step.
                    if (plugin.maxSizeMb.toDouble() == 2.0) {
                        selectionModel.setCropEngine(PictureCropEngine())
                    }
                    // Gallery results use listener mode 1 and camera results use mode 0.
                    // PickerResultListener runs the same steps for both.
                    selectionModel.forResult(PickerResultListener(plugin, 1))
                } else {
                    plugin.sendResult("未开启读取存储权限")
                }
            }

            1 -> {
                if (granted) {
                    val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    // Per MediaStore, quality 1 requests high quality, the size limit is in bytes,
                    // and the duration limit of 15 is in seconds.
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                    intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1048576011L)
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
                    // Cordova routes the result to this plugin's onActivityResult, tagged with
                    // request code 102.
                    plugin.cordova.startActivityForResult(plugin, intent, 102)
                } else {
                    plugin.sendResult("未开启相机权限")
                }
            }

            else -> {
                if (granted) {
                    plugin.selectedFiles.clear()
                    val selectionModel = PictureSelector.create(plugin.cordova.activity)
                        .openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(ImageCompressEngine(3))
                    if (plugin.maxSizeMb.toDouble() == 2.0) {
                        selectionModel.setCropEngine(PictureCropEngine())
                    }
                    selectionModel.forResult(PickerResultListener(plugin, 0))
                } else {
                    plugin.sendResult("未开启相机及存储权限")
                }
            }
        }
    }
}
