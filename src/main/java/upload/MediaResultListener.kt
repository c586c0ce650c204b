package upload

import com.eldero.jmportal.business.jssdk.upload.UploadPlugin
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

/**
 * The jsmcUpload picker's answer (kind 0 the camera, 1 the album; both alike): each chosen file,
 * its compressed copy when there is one, joins the selection, which then goes to the upload. A
 * closed picker answers cancel.
 */
class MediaResultListener(private val plugin: UploadPlugin, private val kind: Int) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        result.forEach { plugin.selectedFiles.add(File(it.compressPath ?: it.realPath)) }
        plugin.checkAndUpload()
    }

    override fun onCancel() = plugin.sendCancel()
}
