package app.analytics

import app.push2.NetworkUtils
import app.security.toSign
import kotlinx.serialization.KSerializer
import com.eldero.android.platform.network.requestPost
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.io.File
import java.util.UUID

class CrashReportCoroutine(private val reporter: CrashTrackData, private val crashFile: File) {

    suspend fun run(scope: CoroutineScope) :Boolean {
        val timestamp = System.currentTimeMillis()
        val nonce = UUID.randomUUID().toString()
        return scope.requestPost<ReportResponse2>(
            NetworkUtils.baseUrl + "/jpaas-jpoint-front-server/interface/point/jmuba/crashError"
        ) {
            val json = JSONObject(TrackScope.scope.encodeToString(CrashTrackDataSerializer.INSTANCE as KSerializer<CrashTrackData>, reporter))
            param("projectCode","jmuba")
            // Each top-level field of the serialized crash data is sent as its own string form
            // parameter.
            json.keys().forEach {
                param(it, json[it].toString())
            }
            param("file",crashFile)
            param("timestamp", timestamp)
            param("nonce", nonce)
            // The sign is built from the same timestamp and nonce sent above plus the literal
            // "jmuba", so all of them must stay in step.
            param("sign", "${timestamp}${nonce}jmuba".toSign())
            setConverter(JsonResponseConverter())
        }.await().success
    }

}
