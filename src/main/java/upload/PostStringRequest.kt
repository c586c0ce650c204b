/*
 * Builds and runs a POST through the platform network layer and converts the response body to a
 * String with the request's converter. execute() blocks the calling thread, so callers run send on
 * an IO dispatcher.
 */
package upload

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

/**
 * 以 POST 方式发送请求，并把响应转换为字符串返回。
 */
class PostStringRequest(
    val url: String,
    val tag: Any?,
    val configure: ((BodyRequest) -> Unit)?,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun send(scope: CoroutineScope): String {
        // Fails fast if the scope is already cancelled, before any request is built.
        scope.coroutineContext.ensureActive()
        val req = BodyRequest()
        req.path = url
        req.method = RequestMethod.POST
        // The group is the scope's CoroutineExceptionHandler, or null when the context carries
        // none.
        req.group = scope.coroutineContext[CoroutineExceptionHandler]
        req.tag(tag)
        configure?.invoke(req)

        // 交给全局请求拦截器处理
        GNetConfig.requestInterceptor?.interceptor(req)

        // 声明期望的返回类型为 String
        req.okHttpRequest.setKType(typeOf<String>())

        val request = req.buildRequest()
        val response = req.okHttpClient.newCall(request).execute()
        // 取消和网络异常原样抛出，其他异常包装为 ConvertException
        try {
            val converter = response.request.converter()
            val result = converter.onConvert<String>(typeOf<String>().javaType, response)
            return result as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: GNetException) {
            throw e
        } catch (t: Throwable) {
            // The response is kept in the wrapper, so handlers can still inspect it.
            throw ConvertException(response, null, t)
        }
    }
}
