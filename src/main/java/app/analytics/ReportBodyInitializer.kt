/*
 * Builds the signed JSON body of an analytics report request and sets its response converter. It
 * serves as the block that ReportSendCall applies to each BodyRequest, with kind choosing how data
 * is serialized.
 */
package app.analytics

import com.eldero.android.platform.network.request.BodyRequest
import org.json.JSONArray
import org.json.JSONObject
import app.security.toSign
import kotlinx.serialization.KSerializer

/**
 * 把上报数据 [data] 序列化，连同时间戳、nonce 和签名拼成上报 JSON body，并设置 JSON converter。
 */
class ReportBodyInitializer(
    private val data: Any,
    private val timestamp: Long,
    private val nonce: String,
    private val kind: Int,
) : (BodyRequest) -> Unit {

    /**
     * Kind 0 casts data to NormalTrackData, any other kind to AccessDepthTrackData; a mismatched
     * data type throws ClassCastException.
     */
    fun applyJsonBody(request: BodyRequest) {
        when (kind) {
            0 -> {
                val normalData = data as NormalTrackData
                val attr = TrackScope.scope.encodeToString(NormalTrackDataSerializer.INSTANCE as KSerializer<NormalTrackData>, normalData)
                // The one serialized record is sent as the only element of the attrs array.
                val attrs = JSONArray().put(JSONObject(attr))
                // The signed text is the timestamp digits, the nonce and the project code joined:
                // timestamp 42 with nonce "ab" signs "42ab" followed by the project code.
                val sign = (timestamp.toString() + nonce + "your-project-code").toSign()
                request.json(
                    "projectCode" to "your-project-code",
                    "attrs" to attrs,
                    "timestamp" to timestamp,
                    "nonce" to nonce,
                    "sign" to sign,
                )
                // ReportSendCall later converts the response through the request's converter.
                request.setConverter(JsonResponseConverter())
            }
            else -> {
                val normalData = data as AccessDepthTrackData
                val attr = TrackScope.scope.encodeToString(AccessDepthTrackDataSerializer.instance as KSerializer<AccessDepthTrackData>, normalData)
                val attrs = JSONArray().put(JSONObject(attr))
                val sign = (timestamp.toString() + nonce + "your-project-code").toSign()
                request.json(
                    "projectCode" to "your-project-code",
                    "attrs" to attrs,
                    "timestamp" to timestamp,
                    "nonce" to nonce,
                    "sign" to sign,
                )
                request.setConverter(JsonResponseConverter())
            }
        }
    }

    override fun invoke(request: BodyRequest) = applyJsonBody(request)
}
