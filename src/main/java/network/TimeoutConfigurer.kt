/*
 * Sets all three timeouts on an OkHttp builder. With GatewayClient's default of 30000, connect,
 * read and write each get 30 seconds.
 */
package network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * 为连接、读取和写入设置同一个超时时间（毫秒）。
 */
class TimeoutConfigurer(private val timeoutMillis: Long) : (OkHttpClient.Builder) -> Unit {
    override fun invoke(it: OkHttpClient.Builder) {
        it.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        it.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        it.writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
    }
}
