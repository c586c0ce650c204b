/*
 * Adapts a promise into a string callback that resolves or rejects depending on the mode fixed at
 * construction.
 */
package app.storage

import android.util.Log
import com.facebook.react.bridge.Promise

class ResultCallback(
    private val promise: Promise?,
    private val mode: Int // 0 = success, 1 = failure
) : (String) -> Unit {

    override operator fun invoke(message: String) {
        when (mode) {
            // Any mode other than 0 rejects with a fixed code and message and logs the incoming
            // message.
            0 -> promise?.resolve(message)
            else -> {
                promise?.reject("location_error", "获取位置信息失败")
                Log.e("dev", "${message}")
            }
        }
    }
}
