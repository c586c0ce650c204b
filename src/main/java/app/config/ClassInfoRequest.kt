/*
 * Performs a blocking GET for a path from inside a coroutine and returns the response body
 * converted to a String. The request is built first. The caller's optional config runs next, and
 * the global interceptor runs last, so it sees the caller's changes. Failures other than
 * cancellation and GNetException are wrapped in ConvertException.
 */
package app.config

import com.eldero.android.platform.network.GNetConfig
import com.eldero.android.platform.network.exception.ConvertException
import com.eldero.android.platform.network.exception.GNetException
import com.eldero.android.platform.network.extension.converter
import com.eldero.android.platform.network.extension.setKType
import com.eldero.android.platform.network.request.BaseRequest
import com.eldero.android.platform.network.request.RequestMethod
import com.eldero.android.platform.network.request.UrlRequest
import java.util.concurrent.CancellationException
import kf.u_2
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.ClassInfoRequest(
    path: String,
    tag: Any? = null,
    config: (BaseRequest.() -> Unit)? = null
): String {
    // Throws CancellationException if the scope is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val request = UrlRequest().apply {
        this.path = path
        this.method = RequestMethod.GET
        // Copies the context element keyed by u_2.a, which may be null, into the request's group.
        this.group = coroutineContext[u_2.a]
        tag(tag)
    }
    config?.invoke(request)

    GNetConfig.requestInterceptor?.interceptor(request)

    // Records String as the expected result type on the request before it is built.
    request.okHttpRequest.setKType(typeOf<String>())
    val okRequest = request.buildRequest()
    val okResponse = request.okHttpClient.newCall(okRequest).execute()

    return try {
        val converter = okResponse.request.converter()
        converter.onConvert<Any>(String::class.java, okResponse) as String
    } catch (e: CancellationException) {
        throw e
    } catch (http: GNetException) {
        throw http
    } catch (throwable: Throwable) {
        throw ConvertException(okResponse, cause = throwable)
    }
}
