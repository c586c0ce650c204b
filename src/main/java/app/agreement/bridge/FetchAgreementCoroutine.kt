/*
 * Reads four string params, treating missing ones as empty, sends them through
 * GatewayClient.request with a 5000 ms timeout, and settles the optional promise with the parsed
 * reply as a native map. With a null promise the request still runs, but nothing is reported.
 */
package app.agreement.bridge

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import network.GatewayClient

class FetchAgreementCoroutine(
    private val params: ReadableMap,
    private val promise: Promise?,
) {
    suspend fun fetch() {
        try { 
            // 从 params 从获取请求参数
            val appId = params.getString("appId") ?: ""
            val interfaceId = params.getString("interfaceId") ?: ""
            val bizContent = params.getString("bizContent") ?: ""
            val header = params.getString("header") ?: ""

            val response = GatewayClient.request(
                appId = appId,
                interfaceId = interfaceId, 
                bizContent = bizContent, 
                header = header,
                type = String::class,
                timeout = 5000L
            )
            val result = response?.let { 
                Gson().fromJson<Any>(it, MapTypeToken().type) as Map<String, Any>
            }
            // A null response rejects the promise.
            if (result != null) promise?.resolve(Arguments.makeNativeMap(result)) else promise?.reject("empty response")
        } catch (e: Throwable) {
            // Any failure, including a Gson parse failure of the reply, rejects with its message
            // or an empty string.
            promise?.reject(e.message ?: "")
        }
    }
}
