/*
 * Downloads a file through asyncFileFetchCoroutine and reports to the Cordova callback: success
 * with the file's absolute path, or failure with an empty message when no file comes back.
 */
package app.download

import app.network.update.asyncFileFetchCoroutine
import com.eldero.android.platform.network.utils.withIO
import com.eldero.jmportal.business.jssdk.download.DownPlugin
import java.io.File
import org.apache.cordova.CallbackContext

suspend fun downloadFileCoroutine(
    plugin: DownPlugin,
    url: String,
    dir: String?,
    fileName: String?,
    callback: CallbackContext
) {
    val file: File? = withIO {
        asyncFileFetchCoroutine(this, url, dir, fileName)
    }
    if (file != null) {
        DownPlugin.sendResult(callback, true, file.absolutePath)
    } else {
        DownPlugin.sendResult(callback, false, "")
    }
}
