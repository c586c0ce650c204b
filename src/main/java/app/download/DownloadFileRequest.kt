/*
 * Builds a GET UrlRequest for one path, lets the caller's block and then the global interceptor
 * adjust it, executes it with OkHttp and turns the response into a File through the request's
 * converter. Conversion errors other than cancellation and GNetException are wrapped in a
 * ConvertException, which carries the response.
 */
package app.download

import ad.a0_2
import com.eldero.android.platform.network.GNetConfig
import com.eldero.android.platform.network.exception.ConvertException
import com.eldero.android.platform.network.exception.GNetException
import com.eldero.android.platform.network.extension.converter
import com.eldero.android.platform.network.extension.setKType
import com.eldero.android.platform.network.request.RequestMethod
import com.eldero.android.platform.network.request.UrlRequest
import kf.u_2
import kotlinx.coroutines.CoroutineScope
import tb.a_2
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

internal class DownloadFileRequest(
    private val scope: CoroutineScope,
    private val path: String,
    private val tag: Any?,
    private val configBlock: ((UrlRequest) -> Unit)?
) {
    suspend fun run(): File {
        a_2.r0(scope.coroutineContext)
        val request = UrlRequest()
        request.setPath(path)
        request.setMethod(RequestMethod.GET)
        request.setGroup(scope.coroutineContext.get(u_2.a))
        request.tag(tag)
        // The caller's block runs before the global interceptor, so the interceptor sees the
        // download settings the block added.
        configBlock?.invoke(request)
        GNetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<File>())
        val okRequest = request.buildRequest()
        val call = request.okHttpClient.newCall(okRequest)
        // execute blocks the calling thread until the response arrives; it does not suspend.
        val response = call.execute()

        return try {
            val converter = response.request.converter()
            converter.onConvert(a0_2.A(typeOf<File>()), response) as File
        } catch (e: CancellationException) {
            throw e
        } catch (e: GNetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(
                response,
                cause = e
            )
        }
    }
}
