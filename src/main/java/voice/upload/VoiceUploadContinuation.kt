package voice.upload

import com.eldero.jmportal.business.jssdk.voice.VoicePlugin
import java.io.File
import jssdk.model.UploadFileResponse
import network.GatewayClient
import org.json.JSONObject
import util.appendCommonParams

/**
 * Uploads the plugin's recorded audio file and reports the returned audio path to the callback.
 */
class VoiceUploadContinuation(
    private val plugin: VoicePlugin,
    private val uniqueCode: Long,
    private val tokenUuid: String
) {
    suspend fun run() {
        try {
            val params = JSONObject()
            params.put("udid", "863654024080715")
            params.put("uniquecode", this.uniqueCode)
            params.put("tokenuuid", this.tokenUuid)
            params.appendCommonParams()
            val paramsJson: String = params.toString()
            // The !! throws when no recording exists; the catch below reports it to the callback
            // with a false result.
            val record: File = plugin.recordFile!!
            val filesMap = mapOf("audiofile" to record)
            val requestResult = GatewayClient.send(
                "kpgsjmopen",
                "mtwjsc",
                paramsJson,
                null,
                filesMap,
                UploadFileResponse::class,
                0L
            )


            // The callback fires only when the response, its data and voicejson are all non-null;
            // otherwise nothing is reported.
            val audioPath = requestResult?.data?.voicejson
            if (audioPath != null) {
                val callbackContext = plugin.callbackContext
                if (callbackContext != null) {
                    val responseJson = JSONObject()
                    responseJson.put("audioPath", audioPath)
                    responseJson.put("result", "true")
                    callbackContext.success(responseJson)
                }
            }
        } catch (e: Exception) {
            // Failures are logged and reported to the callback with a false result.
            e.printStackTrace()
            val callbackContext = plugin.callbackContext
            if (callbackContext != null) {
                val responseJson = JSONObject()
                responseJson.put("result", "false")
                callbackContext.success(responseJson)
            }
        }
    }
}
