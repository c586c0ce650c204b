/*
 * Sends an upload request to the gateway and reports the outcome to the plugin's Cordova callback.
 * A JSON header carrying the device id, unique code and token gets the common parameters appended
 * and goes to GatewayClient together with params. Success and failure both arrive through
 * callbackContext.success, distinguished by the "result" string.
 */
package app.camera.picker

import com.eldero.jmportal.business.jssdk.camera.ChooseImagePlugin
import jssdk.model.UploadFileResponse
import network.GatewayClient
import org.json.JSONObject
import util.appendCommonParams
import kotlin.coroutines.cancellation.CancellationException

/**
 * Exceptions are printed and reported to the callback as a failed result; cancellation is rethrown.
 */
suspend fun uploadRequest(
    params: Map<String, Any?>,
    uniqueCode: Long,
    tokenUuid: String,
    plugin: ChooseImagePlugin
) {
    try {
        val gateParams = JSONObject().apply {
            put("udid", "YOUR_UDID")
            put("uniquecode", uniqueCode)
            put("tokenuuid", tokenUuid)
        }

        // The common parameters are appended before serialising so that they become part of
        // jsonText.
        gateParams.appendCommonParams()
        val jsonText = gateParams.toString()
        val response = GatewayClient.request(
            "YOUR_APP_ID",
            "mtwjsc",
            jsonText,
            null,
            params,
            UploadFileResponse::class
        )

        // A null response sends nothing to the callback, so the caller receives no result for this
        // request.
        if (response != null) {
            val data = response.data
            // 检查result是否为true
            val isSuccess = data?.result != null && "true" == data.result
            // Without a callback context the response is dropped silently.
            val cc = plugin.callbackContext
            if (null != cc) {
                val resultObject = JSONObject()
                data?.videojson?.let { resultObject.put("videoPath", it) }
                // The picture paths are converted into a JSON array by the plugin before being
                // returned.
                data?.picjsonArray?.let { resultObject.put("picPath", plugin.splitToJsonArray(it)) }
                // The paths are added only when the response carries them.
                resultObject.put("result", isSuccess.toString())
                cc.success(resultObject)
            }
        }
    } catch (e: CancellationException) {
        // CancellationException is itself an Exception, so without this rethrow the catch below
        // would swallow coroutine cancellation.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        // A failure goes through success(), not error(), so callers have to inspect "result".
        // Nothing is sent when callbackContext is null.
        plugin.callbackContext?.success(JSONObject().put("result", "false"))
    }
}
