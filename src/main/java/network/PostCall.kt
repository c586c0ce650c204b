/*
 * Builds a POST BodyRequest, runs it and converts the reply to a GatewayResponse. The steps go in
 * this order: path, method, group and tag, then the caller's configurer, then the global
 * interceptor, then a blocking execute on the calling thread. GatewayCall invokes it on the IO
 * dispatcher.
 */
package network

import com.eldero.android.platform.network.GNetConfig
import com.eldero.android.platform.network.exception.ConvertException
import com.eldero.android.platform.network.exception.GNetException
import com.eldero.android.platform.network.extension.converter
import com.eldero.android.platform.network.extension.setKType
import com.eldero.android.platform.network.request.BodyRequest
import com.eldero.android.platform.network.request.RequestMethod
import com.eldero.jmportal.base.data.model.jags.GatewayResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PostCall(
    private val path: String,
    private val tag: Any?,
    private val config: ((BodyRequest) -> Unit)?,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): GatewayResponse {
        // Fails fast with a cancellation exception if the scope is already cancelled, before any
        // request work.
        scope.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.setMethod(RequestMethod.POST)
        // The group is the scope's CoroutineExceptionHandler, which can be null.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        // The configurer runs before the interceptor, so the interceptor sees every parameter.
        config?.invoke(request)
        GNetConfig.requestInterceptor?.interceptor(request)

        request.okHttpRequest.setKType(typeOf<GatewayResponse>())
        // execute blocks this thread until the reply arrives.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return response.request.converter()
                .onConvert<GatewayResponse>(typeOf<GatewayResponse>().javaType, response) as GatewayResponse
        } catch (e: CancellationException) {
            throw e
        } catch (e: GNetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
