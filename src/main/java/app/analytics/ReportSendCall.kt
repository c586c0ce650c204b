/*
 * Builds and executes one POST request synchronously and converts the response into a
 * ReportResponse2. The caller's block fills the body after the defaults are set, and the global
 * interceptor, if any, sees the request before it is built and sent.
 */
package app.analytics

import com.eldero.android.platform.network.GNetConfig
import com.eldero.android.platform.network.exception.ConvertException
import com.eldero.android.platform.network.exception.GNetException
import com.eldero.android.platform.network.extension.converter
import com.eldero.android.platform.network.extension.setKType
import com.eldero.android.platform.network.request.BodyRequest
import com.eldero.android.platform.network.request.RequestMethod
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.Request
import okhttp3.Response

/**
 * Analytics data report (POST JSON). Returns [ReportResponse] via the request's converter.
 */
class ReportSendCall(
    private val scope: CoroutineScope,
    private val path: String,
    private val tag: Any?,
    private val block: ((BodyRequest) -> Unit)?,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun send(): ReportResponse2 {
        // A cancelled scope throws here before any request is built.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest().apply {
            setPath(this@ReportSendCall.path)
            setMethod(RequestMethod.POST)
            setGroup(scope.coroutineContext[kotlinx.coroutines.Job])
            tag(this@ReportSendCall.tag)
            // Runs after the defaults, so the block may change them as well as add the body.
            block?.invoke(this)
        }
        GNetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<ReportResponse2>())
        val oRequest: Request = request.buildRequest()
        // execute() blocks the calling thread; both senders run this on Dispatchers.IO.
        val oResponse: Response = request.okHttpClient.newCall(oRequest).execute()
        // Cancellation and GNetException pass through unchanged; any other failure becomes a
        // ConvertException carrying the response, and the response is closed in every case.
        return try {
            oResponse.request.converter()
                .onConvert<ReportResponse2>(typeOf<ReportResponse2>().javaType, oResponse) as ReportResponse2
        } catch (e: CancellationException) {
            throw e
        } catch (e: GNetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(oResponse, cause = e)
        } finally {
            oResponse.close()
        }
    }
}
