package com.eldero.android.platform.network

import com.eldero.android.platform.network.exception.ConvertException
import com.eldero.android.platform.network.exception.GNetException
import com.eldero.android.platform.network.extension.converter
import com.eldero.android.platform.network.extension.setKType
import com.eldero.android.platform.network.request.BodyRequest
import com.eldero.android.platform.network.request.RequestMethod
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * POSTs [path] on the IO dispatcher and converts the answer to [T]: the caller's [block], then
 * GNetConfig.requestInterceptor, then the request's converter. Its failure comes from await().
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CoroutineScope.requestPost(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): Deferred<T> = SupervisorJob(coroutineContext[Job]).let { job -> async(Dispatchers.IO + job) {
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.setMethod(RequestMethod.POST)
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    GNetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<T>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        response.request.converter().onConvert<T>(typeOf<T>().javaType, response) as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: GNetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    } finally {
        response.close()
    }
}.also { job.complete() } }
