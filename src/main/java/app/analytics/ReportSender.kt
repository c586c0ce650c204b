/*
 * Sends one NormalTrackData to the report endpoint and returns the response's success flag.
 */
package app.analytics

import com.eldero.android.platform.network.internal.GNetDeferred
import app.push2.NetworkUtils
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/** 上报 [NormalTrackData] 埋点数据的发送器，返回上报响应的结果。 */
class ReportSender(private val params: NormalTrackData) {

    suspend fun send(scope: CoroutineScope): Boolean {
        val timestamp = System.currentTimeMillis()
        val nonce = UUID.randomUUID().toString()
        val path = NetworkUtils.baseUrl + "/jpaas-jpoint-front-server/interface/point/report"
        // Kind 0 makes the body builder serialize the data as NormalTrackData.
        val block = ReportBodyInitializer(params, timestamp, nonce, 0)
        val call = GNetDeferred(
            scope.async(Dispatchers.IO + SupervisorJob()) {
                ReportSendCall(this, path, null, block).send()
            },
        )
        return call.await().success
    }
}
