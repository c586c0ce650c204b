/*
 * Applied to an OkHttp builder, it sets 15-second connect, read and write timeouts, a disk cache
 * and a logging interceptor.
 */
package app.network

import android.content.Context
import com.eldero.android.platform.network.interceptor.LogRecordInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class OkHttpConfigurer(private val context: Context) : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        builder.connectTimeout(15L, TimeUnit.SECONDS)
        builder.readTimeout(15L, TimeUnit.SECONDS)
        builder.writeTimeout(15L, TimeUnit.SECONDS)
        // The size is 128L shl 20, which is 128 × 1,048,576 bytes, a 128 MiB cache in the app's
        // cache directory.
        builder.cache(Cache(context.cacheDir, 128L shl 20))
        builder.addInterceptor(LogRecordInterceptor(false))
    }
}
