/*
 * Runs router interceptors one after another as a coroutine chain. Each proceed call builds a
 * fresh chain for the next index, carrying the request it was given, and hands that chain to the
 * interceptor at the current index. That interceptor's intercept result becomes proceed's result.
 * A chain instance allows one proceed and fails once its index is past the list. Failures come out
 * through toNavigationException.
 */
package com.eldero.android.app.router.impl

import com.eldero.android.app.router.GRouter
import com.eldero.android.app.router.api.anno.IOThread
import com.eldero.android.app.router.api.anno.MainThread
import com.eldero.android.app.router.bean.InterceptorThreadType
import com.eldero.android.app.router.error.ignore.NavigationException
import com.eldero.android.app.router.support.toNavigationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 协程拦截器
 */
class InterceptorChain(val mInterceptors: List<RouterInterceptor>, val mIndex: Int, private val mRequest: RouterRequest) :
    RouterInterceptor.Chain {

    /**
     * Counts proceed calls on this instance. It is bumped before any check, so a call that throws
     * still counts toward the limit.
     */
    private var calls = 0

    //拦截器协程
    private val defaultContext: CoroutineDispatcher by lazy {
        // Read from the router config on the first proceed only, then reused for this chain.
        when (GRouter.requiredConfig().interceptorDefaultThread) {
            InterceptorThreadType.IO -> Dispatchers.IO
            InterceptorThreadType.Main -> Dispatchers.Main
        }
    }

    /**
     * 是否完成处理的流程
     */
    @Synchronized
    fun isCompletedProcess(): Boolean {
        // With three interceptors, a chain at index 3 has none left to run, so calling proceed on
        // it throws.
        return mIndex >= mInterceptors.size
    }

    override fun request(): RouterRequest {
        return mRequest
    }

    override suspend fun proceed(request: RouterRequest): RouterResult? = withContext(defaultContext) {
        try {
            calls++
            if (isCompletedProcess()) {
                throw NavigationException(
                    cause = IndexOutOfBoundsException("size = " + mInterceptors.size.toString() + ",index = " + mIndex.toString())
                )
            }
            if (calls > 1) { //不允许操作两次
                // This chain was built with index + 1, so mIndex - 1 is the interceptor that
                // received it and called proceed again.
                throw NavigationException("interceptor " + mInterceptors[mIndex - 1] + " must call proceed() exactly once")
            }
            val interceptor = mInterceptors[mIndex] //当前拦截器
            // The passed request, not mRequest, goes down the chain, so an interceptor may hand on
            // a different request.
            val interceptorChain = InterceptorChain(mInterceptors, mIndex + 1, request) //一个新的Chain,并且把下标往下递增
            interceptorChain.request()
                .syncUriToBundle()

            //根据注解选择执行线程
            val annotations: Array<Annotation> = interceptor.javaClass.annotations
            // MainThread wins when both annotations are present. Any other annotation falls back
            // to the default dispatcher, as no annotation does.
            if (annotations.isEmpty()) {
                //没有注解,在当前协程中执行
                interceptor.intercept(interceptorChain)
            } else {
                //存在注解
                if (interceptor.javaClass.isAnnotationPresent(MainThread::class.java)) {
                    //存在主线程的注解
                    withContext(Dispatchers.Main) {
                        interceptor.intercept(interceptorChain)
                    }
                } else {
                    if (interceptor.javaClass.isAnnotationPresent(IOThread::class.java)) {
                        //存在子线程的注解
                        withContext(Dispatchers.IO) {
                            interceptor.intercept(interceptorChain)
                        }
                    } else {
                        interceptor.intercept(interceptorChain)
                    }
                }
            }
        } catch (t: Exception) {
            // NavigationExceptions raised above are caught here too and pass through the same
            // conversion.
            throw toNavigationException(t)
        }
    }

}
