package com.eldero.android.platform.network

import com.eldero.android.platform.network.converter.GNetConverter
import com.eldero.android.platform.network.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

/**
 * GNet's global settings: the host that relative paths are prefixed with, the shared client, the
 * default converter and an interceptor that sees every request before it is built.
 */
object GNetConfig {
    var host: String = ""
    var okHttpClient: OkHttpClient = OkHttpClient()
    var converter: GNetConverter = GNetConverter
    var requestInterceptor: RequestInterceptor? = null

    /** Sets the host and builds the shared client with [config] (e.g. app.network.OkHttpConfigurer). */
    fun init(host: String, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
