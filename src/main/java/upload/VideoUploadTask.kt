package upload

import com.eldero.jmportal.business.jssdk.upload.UploadPlugin
import jssdk.model.UploadPdfResponse
import network.GatewayClient
import org.json.JSONObject
import util.appendCommonParams
import kotlin.reflect.typeOf

/**
 * Uploads the picked video ([params]' "file") through the gateway interface the other jsmcUpload
 * files use, and answers {result: "true", path, fileName}; a failed upload answers "上传失败".
 */
class VideoUploadTask(val params: Map<String, Any?>, val plugin: UploadPlugin) {
    suspend fun upload() {
        try {
            val response = GatewayClient.request<UploadPdfResponse>("gsskxjsxhdyh", "uploadRz",
                JSONObject().appendCommonParams().toString(), params = params, type = typeOf<UploadPdfResponse>())
            if (response?.success == true) {
                plugin.callbackContext?.success(JSONObject().put("result", "true").put("path", response.data?.url)
                    .put("fileName", plugin.selectedFiles[0].name))
            } else {
                plugin.sendResult("上传失败")
            }
        } catch (e: Exception) {
            plugin.sendResult("上传失败")
            e.printStackTrace()
        }
    }
}
