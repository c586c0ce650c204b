package com.eldero.android.platform.network.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each call's method, URL, status and time when [enabled]. */
class LogRecordInterceptor(private val enabled: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!enabled) return chain.proceed(request)
        val start = System.nanoTime()
        val response = chain.proceed(request)
        Log.d("GNet", "${request.method} ${request.url} -> ${response.code} (${(System.nanoTime() - start) / 1_000_000} ms)")
        return response
    }
}
