/*
 * Sends one HTTP call for a Cordova bridge and passes the reply to a Cordova callback. The two
 * JSON strings are decoded into maps, and dataRouter chooses a GET UrlRequest or a POST
 * BodyRequest for the path in dataParams. Each branch builds the request in an async job on the IO
 * dispatcher, runs the global interceptor, executes the request and converts the body to a String.
 * Any thrown error goes to callback.error.
 */
package app.network.bridge

import com.google.gson.Gson
import com.eldero.android.platform.network.GNetConfig
import com.eldero.android.platform.network.exception.ConvertException
import com.eldero.android.platform.network.exception.GNetException
import com.eldero.android.platform.network.extension.converter
import com.eldero.android.platform.network.extension.setKType
import com.eldero.android.platform.network.internal.GNetDeferred
import com.eldero.android.platform.network.request.BodyRequest
import com.eldero.android.platform.network.request.RequestMethod
import com.eldero.android.platform.network.request.UrlRequest
import com.eldero.android.platform.network.utils.withIO
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException
import org.apache.cordova.CallbackContext
import org.json.JSONArray
import org.json.JSONObject

@OptIn(ExperimentalStdlibApi::class)
suspend fun parseAndRequestCoroutine(
    headerRouterData: String?, headerParams: String?, dataRouter: String, dataParams: String,
    callback: CallbackContext?
) {
    val gson = Gson()
    // The first JSON string holds the request parameters, the second one the request headers
    val headerRouterMap = headerRouterData?.let { gson.fromJson(it, HashMap::class.java) as HashMap<String, Any>? }
    val headerParamsMap = headerParams?.let { gson.fromJson(it, HashMap::class.java) as HashMap<String, Any>? }
    withIO {
        try {
            val response: String
            // Only the exact lowercase "get" selects GET; any other value, including "GET", sends
            // a POST.
            if (dataRouter == "get") {
                // With a fresh SupervisorJob as parent, a failure here does not cancel the withIO
                // scope; the exception resurfaces from await and reaches the outer catch.
                response = GNetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                    coroutineContext.ensureActive()
                    val request = UrlRequest()
                    request.setPath(dataParams)
                    request.method = RequestMethod.GET
                    request.setGroup(coroutineContext[CoroutineExceptionHandler])
                    request.tag(null)
                    headerParamsMap?.forEach { request.addHeader(it.key.toString(), it.value.toString()) }
                    headerRouterMap?.forEach { request.param(it.key.toString(), it.value.toString()) }
                    // The interceptor runs after headers and params are set, so it sees them and
                    // may change them before the request is built.
                    GNetConfig.requestInterceptor?.interceptor(request)
                    request.okHttpRequest.setKType(typeOf<String>())
                    val okHttpRequest = request.buildRequest()
                    // execute blocks the calling thread, which is why this work runs on
                    // Dispatchers.IO.
                    val okHttpResponse = request.okHttpClient.newCall(okHttpRequest).execute()
                    try {
                        okHttpResponse.request.converter()
                            .onConvert<String>(typeOf<String>().javaType, okHttpResponse) as String
                    } catch (e: CancellationException) {
                        // Cancellation and library errors pass through unchanged; only other
                        // failures are wrapped in a ConvertException that carries the response.
                        throw e
                    } catch (e: GNetException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ConvertException(okHttpResponse, cause = e)
                    } finally {
                        // The response is closed whether conversion succeeds or fails.
                        okHttpResponse.close()
                    }
                }).await()
            } else {
                // Same steps as the GET branch, but with a BodyRequest sent as POST.
                response = GNetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                    coroutineContext.ensureActive()
                    val request = BodyRequest()
                    request.setPath(dataParams)
                    request.method = RequestMethod.POST
                    request.setGroup(coroutineContext[CoroutineExceptionHandler])
                    request.tag(null)
                    headerParamsMap?.forEach { request.addHeader(it.key.toString(), it.value.toString()) }
                    headerRouterMap?.forEach { request.param(it.key.toString(), it.value.toString()) }
                    GNetConfig.requestInterceptor?.interceptor(request)
                    request.okHttpRequest.setKType(typeOf<String>())
                    val okHttpRequest = request.buildRequest()
                    val okHttpResponse = request.okHttpClient.newCall(okHttpRequest).execute()
                    try {
                        okHttpResponse.request.converter()
                            .onConvert<String>(typeOf<String>().javaType, okHttpResponse) as String
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: GNetException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ConvertException(okHttpResponse, cause = e)
                    } finally {
                        okHttpResponse.close()
                    }
                }).await()
            }
            // Only the first character decides. "[1,2]" becomes a JSONArray, while "[oops" throws
            // a JSONException that the catch below reports as an error.
            if (response.startsWith("[")) {
                callback?.success(JSONArray(response))
            } else if (response.startsWith("{")) {
                callback?.success(JSONObject(response))
            } else {
                callback?.success(response)
            }
        } catch (e: Throwable) {
            // Falls back to toString when the exception has no message, so the callback always
            // gets a string.
            callback?.error(e.message ?: e.toString())
        }
    }
}
