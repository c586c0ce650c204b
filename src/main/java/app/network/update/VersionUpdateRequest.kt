/*
 * Runs the version-update check through the gateway's versionupdate call. It builds the same
 * encoded phone/email JSON body as the same-version flag request. Unlike that request, it logs the
 * result before returning it. Any Exception is logged and turned into null.
 */
package app.network.update

import android.util.Log
import com.eldero.android.platform.encrypt_gm.sm2Encode
import com.eldero.jmportal.business.versionupdate.data.model.VersionUpdateData
import kotlin.reflect.typeOf
import network.GatewayClient
import org.json.JSONObject
import util.appendCommonParams

/**
 * 版本更新检查请求
 *
 * 参数: 手机号、邮箱（非空时经 SM2 加密）、地区编号
 * 接口超时时间: 5秒
 */
suspend fun requestVersionUpdate(
    mobile: String?,
    email: String?
): VersionUpdateData? {
    return try {
        // Blank or null input is skipped. The null then makes put omit the phone key.
        val encryptPhone = mobile?.takeIf { it.isNotEmpty() }?.let {
            it.sm2Encode(
                "041dc7a1a88322a2dfe62ca7bc06f7fa802cede44656b48ffac2e5a117b12e2e62621cc420194134fc79acada07aa28c3dce35c3b76debf820216580f4d99eee01"
            )
        }
        // The email follows the same rule: null or empty input is not encoded, and its key is left
        // out of the body.
        val encryptEmail = email?.takeIf { it.isNotEmpty() }?.let {
            it.sm2Encode(
                "041dc7a1a88322a2dfe62ca7bc06f7fa802cede44656b48ffac2e5a117b12e2e62621cc420194134fc79acada07aa28c3dce35c3b76debf820216580f4d99eee01"
            )
        }
        // The response type is passed both as a type argument and as type.
        GatewayClient.startLoopRequest<VersionUpdateData>(
            "kpgsjmportal",
            "versionupdate",
            JSONObject().apply {
                put("phone", encryptPhone)
                put("email", encryptEmail)
                put("districtId", "320102")
                put("operator", "1")
                put("time", System.currentTimeMillis())
                appendCommonParams()
            }.toString(),
            type = typeOf<VersionUpdateData>(),
            timeout = 5000L,
        ).also {
            // Logging inside also leaves the returned value unchanged.
            Log.i("fhj", "requestVersionUpdate: $it")
        }
    } catch (e: Exception) {
        Log.e("fhj", "requestVersionUpdate: ${e.message}", e)
        null
    }
}
