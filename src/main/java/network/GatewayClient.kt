/*
 * Calls the gateway and turns the reply into the type the caller asked for. call computes a
 * timestamp and a signature. If the signature is empty, it skips the network. Otherwise it runs
 * GatewayCall on IO under a cache key prefixed with "gateway-". The request, send,
 * startLoopRequest and async forms all end in call. They fill defaults, map a null header to "",
 * and pass the KType used for decoding.
 */
package network

import com.eldero.android.platform.jags_helper.GatewayBean
import com.eldero.android.platform.jags_helper.InterfaceOrigin
import com.eldero.android.platform.jags_helper.createSign
import com.eldero.android.platform.network.cache.CacheMode
import com.eldero.android.platform.network.utils.withIO
import json.GlobalJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object GatewayClient {
    /**
     * Included in every request as the origin parameter.
     */
    val origin: InterfaceOrigin = InterfaceOrigin.APP

    /**
     * 调用网关接口。结果类型不是 String 时把 data 按 JSON 反序列化，失败时返回 null。
     */
    suspend fun call(appId: String,
                     interfaceId: String,
                     bizContent: String,
                     header: String = "",
                     files: Map<String, Any?> = emptyMap(),
                     cacheMode: CacheMode = CacheMode.WRITE,
                     cacheKey: String = "$appId-$interfaceId-$bizContent",
                     path: String = "",
                     resultType: KType,
                     requestId: String = "",
                     group: String = "",
                     timeoutMillis: Long = 30000L,
                     uploadListener: ((Any?) -> Unit)? = null): Any? {
        // A String result starts as "". It stays "" when no signature is produced or the response
        // data is null.
        var dataString = ""
        var result: Any? = dataString
        // The same timestamp is both signed and sent, so they always agree.
        val timestamp = System.currentTimeMillis().toString()
        // "1.0" and "UTF-8" match the version and charset parameters sent by
        // PostRequestConfigurer.
        val sign = GatewayBean(appId,
                interfaceId,
                bizContent,
                header,
                "1.0",
                "UTF-8",
                timestamp,
                origin).createSign()
        if (sign.isNotEmpty()) {
            // With the default key, appId "a", interfaceId "b" and bizContent "{}" give
            // "gateway-a-b-{}".
            val key = "gateway-" + cacheKey
            val response = withIO {
                GatewayCall(timeoutMillis,
                        cacheMode,
                        path,
                        requestId,
                        group,
                        appId,
                        interfaceId,
                        bizContent,
                        header,
                        timestamp,
                        sign,
                        key,
                        files,
                        uploadListener).invoke(this)
            }
            val data = response.data
            if (data != null) {
                dataString = data
                result = dataString
            }
        }
        // Any other type is decoded from dataString. An empty string or malformed JSON raises
        // SerializationException and yields null. Other exceptions propagate.
        if (resultType.classifier != String::class) {
            result = null
            try {
                result = GlobalJson.json.decodeFromString(
                        Json.Default.serializersModule.serializer(resultType),
                        dataString)
            } catch (e: SerializationException) {
            }
        }
        return result
    }

    /**
     * The forms the callers use, over [call]: the result typed as the caller expects, header null
     * as "", params (text, File or List of Files) sent with the signed fields, timeoutMs or timeout.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> request(appId: String, interfaceId: String, bizContent: String, header: String? = "",
                            params: Map<String, Any?>? = null, type: KType, timeout: Long = 30000L,
                            timeoutMs: Int = timeout.toInt()): T? =
        call(appId, interfaceId, bizContent, header ?: "", params.orEmpty(), resultType = type,
                timeoutMillis = timeoutMs.toLong()) as T?

    suspend inline fun <reified T : Any> request(appId: String, interfaceId: String, bizContent: String,
                                                 header: String? = "", params: Map<String, Any?>? = null,
                                                 type: KClass<T>, timeout: Long = 30000L,
                                                 timeoutMs: Int = timeout.toInt()): T? =
        request(appId, interfaceId, bizContent, header, params, typeOf<T>(), timeout, timeoutMs)

    /**
     * Forwards unchanged to the KClass form of request.
     */
    suspend inline fun <reified T : Any> send(appId: String, interfaceId: String, bizContent: String,
                                              header: String?, params: Map<String, Any?>?, type: KClass<T>,
                                              timeout: Long): T? =
        request(appId, interfaceId, bizContent, header, params, type, timeout)

    /**
     * Makes a single request with the given arguments. Nothing here repeats it.
     */
    suspend fun <T> startLoopRequest(appId: String, interfaceId: String, bizContent: String, header: String? = "",
                                     params: Map<String, Any?>? = null, type: KType, timeout: Long = 30000L): T? =
        request(appId, interfaceId, bizContent, header, params, type, timeout)

    /**
     * tokenAlias fills the appId slot, appid the interfaceId slot and encryptParams the bizContent
     * slot. When both maps share a key, the fileListParams value replaces the fileParams one.
     */
    suspend inline fun <reified T> async(tokenAlias: String, appid: String, encryptParams: String,
                                         fileParams: Map<String, Any?>?, fileListParams: Map<String, Any?>?): T? =
        request(tokenAlias, appid, encryptParams, params = fileParams.orEmpty() + fileListParams.orEmpty(),
                type = typeOf<T>())
}
