/*
 * Runs SaveBitmapTask inside withIO and sends its outcome to the Cordova callback with an empty
 * message, treating a null result (no bitmap obtained) as false.
 */
package app.download

import com.eldero.android.platform.network.utils.withIO
import com.eldero.jmportal.business.jssdk.download.DownPlugin
import org.apache.cordova.CallbackContext

internal class SaveImageTask(
    private val plugin: DownPlugin,
    private val callback: CallbackContext,
    private val imagePath: String
) {
    suspend fun run() {
        val result = withIO {
            SaveBitmapTask(
                plugin,
                imagePath
            ).run()
        } ?: false
        DownPlugin.sendResult(callback, result, "")
    }
}
