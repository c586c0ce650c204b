/*
 * Takes PictureSelector results and turns each picked item into a File in the plugin's
 * selectedFiles. It then either calls plugin.uploadFiles or reads every file as Base64 and sends
 * the array through sendPictures. Both modes run identical steps. A single oversized item aborts
 * the whole batch with an error message.
 */
package app.camera.picker

import com.eldero.android.platform.network.utils.scope
import com.eldero.android.platform.network.utils.withIO
import com.eldero.jmportal.business.jssdk.camera.ChooseImagePlugin
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

class PickerResultListener(private val plugin: ChooseImagePlugin, private val mode: Int) : OnResultCallbackListener<LocalMedia?> {
    override fun onCancel() {
        when (mode) {
            // Cancellation is reported the same way in both modes.
            0 -> plugin.sendCancel()
            else -> plugin.sendCancel()
        }
    }

    override fun onResult(result: ArrayList<LocalMedia?>) {
        val selectedFiles = plugin.selectedFiles

        when (mode) {
            0 -> {
                val readBase64 = plugin.compress

                val base64List = JSONArray()

                for (media in result) {
                    // Null entries and entries without a size are skipped silently rather than
                    // rejected.
                    val size = media?.size?.toDouble() ?: continue

                    // The limit is in bytes. With maxSizeMb 2 it is 2 × 1024 × 1024 = 2097152, so
                    // a 3000000-byte image aborts the batch. Files added before that item stay in
                    // selectedFiles. The message truncates with toInt, so a limit of 2.5 reads
                    // "2M".
                    if (size > plugin.maxSizeMb * 1024.0 * 1024.0) {
                        plugin.sendResult("图片大小不能超过${plugin.maxSizeMb.toInt()}M")
                        return
                    }

                    val path: String
                    // A cropped item uses its compressed path only when it is marked compressed
                    // and compressPath is non-null, otherwise cutPath. An uncropped item uses
                    // compressPath, falling back to realPath.
                    if (media.isCut) {
                        path = if (media.isCompressed) {
                            media.compressPath ?: media.cutPath
                        } else {
                            media.cutPath
                        }
                    } else {
                        path = media.compressPath ?: media.realPath
                    }

                    // 把处理好的路径加入文件列表
                    selectedFiles.add(File(path))
                }

                // Exactly "0" means upload. Any other value returns Base64 strings to the caller
                // instead.
                if (readBase64 == "0") {
                    plugin.uploadFiles()
                } else {
                    scope {
                        for (file in selectedFiles) {
                            // The files are read one after another, so the Base64 array keeps the
                            // same order as selectedFiles.
                            val base64String = withIO(ReadBase64Task(file.path, null) as suspend CoroutineScope.() -> String)
                            base64List.put(base64String)
                        }
                        // All strings are sent together once every file has been read.
                        plugin.sendPictures(base64List)
                    }
                }
            }

            else -> {
                val readBase64 = plugin.compress

                val base64List = JSONArray()

                for (i in result.indices) {
                    val localMedia = result[i]
                    val size = localMedia?.size?.toDouble() ?: continue

                    if (size > plugin.maxSizeMb * 1024.0 * 1024.0) {
                        plugin.sendResult("图片大小不能超过${plugin.maxSizeMb.toInt()}M")
                        return
                    }

                    val path: String
                    if (localMedia.isCut) {
                        path = if (localMedia.isCompressed) {
                            localMedia.compressPath ?: localMedia.cutPath
                        } else {
                            localMedia.cutPath
                        }
                    } else {
                        path = localMedia.compressPath ?: localMedia.realPath
                    }

                    selectedFiles.add(File(path))
                }

                if (readBase64 == "0") {
                    plugin.uploadFiles()
                } else {
                    scope {
                        for (file in selectedFiles) {
                            val base64String = withIO(ReadBase64Task(file.path, null) as suspend CoroutineScope.() -> String)
                            base64List.put(base64String)
                        }
                        plugin.sendPictures(base64List)
                    }
                }
            }
        }
    }
}
