/*
 * Records an upload with the gateway, sending common params in the body and the given params
 * alongside. On success it returns the file's url and name to the plugin callback. An unsuccessful
 * reply, a missing callback context or a thrown exception is reported as an upload failure.
 */
package upload

import com.eldero.jmportal.business.jssdk.upload.UploadPlugin
import jssdk.model.UploadPdfResponse
import network.GatewayClient
import org.json.JSONObject
import util.appendCommonParams
import java.io.File
import kotlin.reflect.typeOf

class UploadRecordTask(
    val params: Map<String, Any?>,
    val plugin: UploadPlugin,
) {

    suspend fun record() {
        try {
            val json = JSONObject()
            json.appendCommonParams()
            val body = json.toString()
            val response = GatewayClient.request(
                "gsskxjsxhdyh",
                "uploadRz",
                body,
                params = params,
                type = typeOf<UploadPdfResponse>(),
            ) as UploadPdfResponse?
            val callbackContext = plugin.callbackContext
            if (response?.success == true && callbackContext != null) {
                val result = JSONObject()
                val pcData = response.data
                if (pcData != null) {
                    val url = pcData.url
                    if (url != null) {
                        result.put("path", url)
                        // Uses the first selected file's name. An empty list or a non-File entry
                        // throws, and the catch below handles it.
                        result.put("fileName", (plugin.selectedFiles[0] as File).name)
                    }
                }
                // Set even when data or url is absent, so a success reply may carry only "result".
                result.put("result", "true")
                callbackContext.success(result)
            } else {
                plugin.sendResult("上传失败")
            }
        } catch (e: Exception) {
            plugin.sendResult("上传失败")
            e.printStackTrace()
        }
    }
}
