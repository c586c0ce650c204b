/*
 * Uploads the plugin's selected files to a fixed gateway path and passes the "data" array of the
 * JSON reply to the plugin's callback. Any failure, whether network or JSON parsing, is logged and
 * reported as an upload failure through sendResult.
 */
package upload

import com.eldero.android.platform.logdog.LogDog
import com.eldero.android.platform.network.internal.GNetDeferred
import com.eldero.jmportal.business.jssdk.upload.UploadPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.json.JSONObject

class UploadFileTask(val plugin: UploadPlugin) {

    suspend fun upload(scope: CoroutineScope) {
        try {
            // The SupervisorJob becomes the async block's parent instead of the scope's job, so a
            // failure here doesn't cancel the caller's scope. The failure surfaces from await
            // instead.
            val res = GNetDeferred(
                scope.async(
                    Dispatchers.IO + SupervisorJob(),
                    block = {
                        // A relative path: GNet puts GNetConfig.host (the gatewayHost setting) in front.
                        PostStringRequest(
                            "api-gateway/gsskxjsxh-jsmc-web-server/interface/file/upload-content-pics",
                            null,
                            PermissionResultHandler(4, plugin)
                        ).send(this)
                    }
                )
            ).await()
            LogDog.i(res, "uploader")
            val json = JSONObject(res)
            // The array is null when "data" is missing or is not an array, and it is passed on as
            // is.
            val array = json.optJSONArray("data")
            val callbackContext = plugin.callbackContext
            callbackContext?.success(array)
        } catch (e: Exception) {
            LogDog.i(e.message, "uploader")
            plugin.sendResult("上传失败")
            e.printStackTrace()
        }
    }
}
