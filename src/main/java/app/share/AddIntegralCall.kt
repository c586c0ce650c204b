/*
 * Posts the share bizContent to the addIntegral method of the exampleorgdyh gateway and logs the
 * String result.
 */
package app.share

import com.eldero.android.platform.logdog.LogDog
import network.GatewayClient
import org.json.JSONObject
import kotlin.reflect.typeOf

suspend fun AddIntegralCall(bizContent: JSONObject) {
    val result = GatewayClient.request<String>(
        "exampleorgdyh",
        "addIntegral",
        bizContent.toString(),
        type = typeOf<String>()
    )
    LogDog.i(result, "lihua_分享增加积分接口")
}
