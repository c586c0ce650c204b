package com.eldero.android.platform.network.interceptor

import com.eldero.android.platform.network.request.BaseRequest

/** Sees (and may change) every request after its caller's configuration, before it is built. */
fun interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
