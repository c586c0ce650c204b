/*
 * Performs one POST through the network library's BodyRequest and decodes the reply as
 * ReportResponse2. The path, tag and optional configure block are fixed at construction. execute
 * applies them in a fixed order: first the caller's configuration, then the global request
 * interceptor, and finally the expected result type that the response converter reads.
 */
package app.analytics

import com.eldero.android.platform.network.GNetConfig
import com.eldero.android.platform.network.exception.ConvertException
import com.eldero.android.platform.network.exception.GNetException
import com.eldero.android.platform.network.extension.converter
import com.eldero.android.platform.network.extension.setKType
import com.eldero.android.platform.network.request.BodyRequest
import com.eldero.android.platform.network.request.RequestMethod
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class ReportPostRequest(
    private val path: String,
    private val tag: Any,
    private val configure: (BodyRequest.() -> Unit)?
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun execute(scope: CoroutineScope): ReportResponse2 {
        // This check comes first, so a cancelled scope never starts a request.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = RequestMethod.POST
        // The request is grouped by the scope's CoroutineExceptionHandler, which is null when the
        // context has none.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)

        configure?.invoke(request)
        // This runs after configure, so the interceptor sees the caller's settings.
        GNetConfig.requestInterceptor?.interceptor(request)

        // This must be set before buildRequest so the converter knows the target type.
        request.okHttpRequest.setKType(typeOf<ReportResponse2>())
        val okHttpRequest = request.buildRequest()
        // The call blocks the current thread. Errors thrown here are outside the try below and are
        // not wrapped.
        val response = request.okHttpClient
            .newCall(okHttpRequest)
            .execute()

        try {
            return response.request.converter()
                .onConvert<ReportResponse2>(typeOf<ReportResponse2>().javaType, response) as ReportResponse2
        } catch (e: CancellationException) {
            throw e
        } catch (e: GNetException) {
            throw e
        } catch (e: Throwable) {
            // Cancellation and library exceptions pass through unchanged. Any other conversion
            // failure is wrapped together with the response.
            throw ConvertException(response, cause = e)
        }
    }
}
