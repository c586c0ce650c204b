/*
 * Applies the gateway fields to a BodyRequest for PostCall. It sets the client timeouts, an
 * optional id and group, and the fixed signed parameters followed by the file entries. It also
 * sets caching, upload progress and the serialization converter. The parameter values must match
 * those GatewayClient signed.
 */
package network

import com.eldero.android.platform.network.cache.CacheMode
import com.eldero.android.platform.network.converter.SerializationConverter
import com.eldero.android.platform.network.progress.Progress
import com.eldero.android.platform.network.progress.ProgressListener
import com.eldero.android.platform.network.request.BodyRequest
import java.io.File
import java.util.concurrent.TimeUnit

class PostRequestConfigurer(
    private val reqId: String,
    private val reqGroup: String,
    private val appId: String,
    private val interfaceId: String,
    private val bizContent: String,
    private val header: String,
    private val timestamp: String,
    private val sign: String,
    private val files: Map<String, Any?>,
    private val mode: CacheMode,
    private val key: String,
    private val timeoutMillis: Long,
    private val uploadListener: ((Any?) -> Unit)?,
) : (BodyRequest) -> Unit {
    override fun invoke(it: BodyRequest) {
        // Connect, read and write each get timeoutMillis.
        it.setClient(TimeoutConfigurer(timeoutMillis))
        // An empty id or group leaves the request's own value in place.
        if (reqId.isNotEmpty()) {
            it.setId(reqId)
        }
        if (reqGroup.isNotEmpty()) {
            it.setGroup(reqGroup)
        }
        it.param("app_id", appId)
        it.param("interface_id", interfaceId)
        it.param("version", "1.0")
        it.param("biz_content", bizContent)
        it.param("header", header)
        it.param("charset", "UTF-8")
        it.param("timestamp", timestamp)
        it.param("origin", GatewayClient.origin.value)
        it.param("sign", sign)
        // File entries are added after the signed fields, in map order.
        files.forEach { (key, value) ->
            it.param(key, value)
        }
        it.setCacheMode(mode)
        it.setCacheKey(key)
        // A cached reply stays valid for 30 days.
        it.setCacheValidTime(30L, TimeUnit.DAYS)
        // A listener is always attached. It forwards each Progress only when uploadListener is
        // non-null.
        it.addUploadListener(object : ProgressListener() { override fun onProgress(p: Progress) { uploadListener?.invoke(p) } })
        it.setConverter(SerializationConverter())
    }
}
