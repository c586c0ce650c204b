package app.network.bridge

import com.eldero.android.platform.network.utils.withIO
import network.GatewayClient
import kotlin.reflect.typeOf
import org.apache.cordova.CallbackContext
import org.json.JSONArray
import org.json.JSONObject

suspend fun withIoRequestCoroutine(
    baseUrl: String, url: String, param: String, callback: CallbackContext?
) {
    withIO {
        try {
            val response: String? = GatewayClient.request(
                baseUrl, url, param, type = typeOf<String>(), timeout = 5000L
            )
            // A null response is reported to the callback as an error.
            if (response != null) {
                // Hand JSON arrays and objects to Cordova as parsed JSON, anything else as plain text
                if (response.startsWith("[")) {
                    callback?.success(JSONArray(response))
                } else if (response.startsWith("{")) {
                    callback?.success(JSONObject(response))
                } else {
                    callback?.success(response)
                }
            } else {
                callback?.error("Empty response")
            }
        } catch (e: Throwable) {
            callback?.error(e.message ?: e.toString())
        }
    }
}
