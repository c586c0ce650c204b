/*
 * Uploads the video file held by a VideoPlugin to the gateway, along with device, unique-code and
 * token parameters, and reports the outcome through the plugin's callback context. upload suspends
 * during the gateway call. A returned video path goes to the success callback, while any exception
 * is printed and sent to the error callback.
 */
package app.video

import com.eldero.jmportal.business.jssdk.video.VideoPlugin
import jssdk.model.UploadFileResponse
import network.GatewayClient
import org.json.JSONObject
import util.appendCommonParams

class VideoUploadTask(
    private val videoPlugin: VideoPlugin,
    private val uiniqueCode: Long,
    private val tokenUuid: String
) {
    suspend fun upload() {
        try {
            // Throws if no file is set; the catch below reports it through the error callback.
            val videoFileObj = videoPlugin.videoFile!!

            val params = JSONObject().apply {
                put("udid", "YOUR_DEVICE_UDID")
                put("uniquecode", uiniqueCode)
                put("tokenuuid", tokenUuid)
                appendCommonParams()
            }

            // Upload the video file through the gateway
            val uploadRes = GatewayClient.async<UploadFileResponse>(
                tokenAlias = "kpgsjmopen",
                appid = "YOUR_APP_ID",
                encryptParams = params.toString(),
                fileParams = mapOf("videofile" to videoFileObj),
                fileListParams = null
            )

            // If the response, its data or videojson is null, neither callback runs.
            val videoPath = uploadRes?.data?.videojson
            if (videoPath != null) {
                videoPlugin.callbackContext?.success(JSONObject().apply {
                    put("videoPath", videoPath)
                    put("result", "true")
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Uses the exception's string form when it has no message.
            videoPlugin.callbackContext?.error(e.message ?: e.toString())
        }
    }
}
