/*
 * Sends one signed gateway POST and suspends until its GatewayResponse is ready. The constructor
 * holds every request field. invoke bundles them into a PostRequestConfigurer, runs a PostCall on
 * the IO dispatcher, and wraps the resulting Deferred in a GNetDeferred to await it.
 */
package network

import com.eldero.android.platform.network.cache.CacheMode
import com.eldero.android.platform.network.internal.GNetDeferred
import com.eldero.jmportal.base.data.model.jags.GatewayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import java.io.File

class GatewayCall(
    private val timeoutMillis: Long,
    private val cacheMode: CacheMode,
    private val path: String,
    private val requestId: String,
    private val group: String,
    private val appId: String,
    private val interfaceId: String,
    private val bizContent: String,
    private val header: String,
    private val timestamp: String,
    private val sign: String,
    private val cacheKey: String,
    private val files: Map<String, Any?>,
    private val configure: ((Any?) -> Unit)?,
) {
    suspend operator fun invoke(scope: CoroutineScope): GatewayResponse {
        // 未指定路径时使用默认网关地址
        val resolvedPath = path.ifEmpty { "jpaas-jags-server/interface/gateway.do" }
        // The configurer receives all the request fields and applies them to the BodyRequest
        // inside PostCall.
        val config = PostRequestConfigurer(requestId,
                group,
                appId,
                interfaceId,
                bizContent,
                header,
                timestamp,
                sign,
                files,
                cacheMode,
                cacheKey,
                timeoutMillis,
                configure)
        return GNetDeferred<GatewayResponse>(run {
            // The SupervisorJob in the context replaces the scope's job as parent. Cancelling
            // scope therefore does not cancel this call, and a failure here does not fail scope.
            val deferred = scope.async(Dispatchers.IO + SupervisorJob()) {
                PostCall(resolvedPath, null, config).invoke(this)
            }
            deferred
        }).await()
    }
}
