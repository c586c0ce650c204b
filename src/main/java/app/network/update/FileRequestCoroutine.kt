/*
 * Builds a GET request inside a suspend function, executes it synchronously and converts the
 * response body to a File. Settings are applied in a fixed order: defaults from the scope, then
 * the caller's initializer, then the global interceptor. The response is closed whether the
 * conversion succeeds or fails.
 */
package app.network.update

import com.eldero.android.platform.network.GNetConfig
import com.eldero.android.platform.network.exception.ConvertException
import com.eldero.android.platform.network.exception.GNetException
import com.eldero.android.platform.network.extension.converter
import com.eldero.android.platform.network.extension.setKType
import com.eldero.android.platform.network.request.BaseRequest
import com.eldero.android.platform.network.request.RequestMethod
import com.eldero.android.platform.network.request.UrlRequest
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Executes a GET file request on the calling thread and converts the response to a [File].
 *
 * Conversion failures other than cancellation and [GNetException] are wrapped in a
 * [ConvertException].
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun fileRequestCoroutine(
    scope: CoroutineScope,
    path: String,
    tag: Any? = null,
    initializer: (BaseRequest.() -> Unit)? = null,
): File {
    // Throws CancellationException if the scope is already cancelled, before any request is built.
    scope.coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(path)
    request.method = RequestMethod.GET
    request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    // Runs after the defaults and before the interceptor, so the interceptor sees the caller's
    // settings.
    initializer?.invoke(request)
    GNetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<File>())
    val built = request.buildRequest()
    val client = request.okHttpClient
    // execute() blocks the current thread, so the caller must provide a background dispatcher.
    val response = client.newCall(built).execute()
    return try {
        val converted: Any? = response.request.converter().onConvert(typeOf<File>().javaType, response)
        converted as File
    } catch (e: CancellationException) {
        throw e
    } catch (e: GNetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, null, e)
    } finally {
        response.close()
    }
}
