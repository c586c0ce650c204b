/*
 * Sends a POST to path p from a suspend call and returns the body converted to ReportResponse. The
 * request is tagged with t and grouped by an element of the coroutine context, and the optional
 * callback c adjusts it before the global interceptor runs. Conversion failures other than
 * cancellation and GNetException become ConvertException.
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
import kf.u_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalStdlibApi::class)
class ReportPostCoroutine(
    private val p: String,
    private val t: Any?,
    private val c: ((BodyRequest) -> Unit)?
) {

    private var s: CoroutineScope? = null

    suspend operator fun invoke(s: CoroutineScope): ReportResponse {
        this.s = s
        tb.a_2.r0(s.coroutineContext)
        val request = BodyRequest().apply {
            setPath(p)
            method = RequestMethod.POST
            setGroup(s.coroutineContext[u_2.a])
            tag(t)
        }
        // c runs before the interceptor, so the interceptor sees the caller's changes.
        c?.invoke(request)
        GNetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<ReportResponse>())
        // execute blocks the current thread inside this suspend function, and its exceptions sit
        // outside the try, so they leave invoke unwrapped.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return response.request.converter()
                .onConvert<ReportResponse>(typeOf<ReportResponse>().javaType, response) as ReportResponse
        } catch (e: CancellationException) {
            throw e
        } catch (e: GNetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
