/*
 * Requests splash data from the gateway with a 5 second timeout, records the server's gray mode in
 * AppConfig, and returns the first splash picture.
 */
package splash

import android.util.Log
import com.eldero.jmportal.business.launch.data.model.SplashInfo
import app.prefs2.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import network.GatewayClient
import org.json.JSONObject
import request.fillRequestBody

class SplashRequest : suspend (CoroutineScope) -> SplashInfo.PicInfo? {
    override suspend fun invoke(scope: CoroutineScope): SplashInfo.PicInfo? {
        val result = try {
            GatewayClient.request(
                "kpgsjmportal", "splash", JSONObject().apply { fillRequestBody() }.toString(),
                type = SplashInfo::class,
                timeoutMs = 5000
            ) as SplashInfo
        } catch (e: Exception) {
            // A failed request becomes null, but if the coroutine was cancelled, ensureActive
            // rethrows the cancellation so it is not swallowed.
            currentCoroutineContext().ensureActive()
            null
        }
        Log.i("fhj", "requestSplash: $result")
        // Grayscale UI is switched on only when the server reports grayMode == 1
        val isGrayMode = result?.grayMode == 1
        // This is set on every call, so a failed request also turns grayscale off.
        AppConfig.isGrayscale = isGrayMode
        // Null when the request failed or pics is null or empty.
        return result?.pics?.getOrNull(0)
    }
}
