/*
 * Streams a URL into a new entry in the shared Downloads collection and reports the outcome to a
 * Cordova callback. The entry is created first, then filled from an HttpURLConnection, and deleted
 * again if any step of the transfer fails. On success, prefix plus the display name is reported as
 * the path.
 */
package app.download

import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import com.eldero.jmportal.business.jssdk.download.DownPlugin
import org.apache.cordova.CallbackContext
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL

internal class MediaStoreDownload(
    private val plugin: DownPlugin,
    private val displayName: String?,
    private val url: String,
    private val callback: CallbackContext,
    private val prefix: String
) {
    suspend fun run() {
        val resolver = plugin.cordova.activity.contentResolver
        val values = ContentValues()
        values.put(MediaStore.Downloads.DISPLAY_NAME, displayName)
        values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)

        // insert returns null when no entry can be created. In that case false with an empty path is
        // sent to callback.
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        if (uri != null) {
            var connection: HttpURLConnection? = null
            // Failures from opening the URL, connecting or copying all end up in onFailure below.
            kotlin.runCatching {
                val urlConn = (URL(url).openConnection() as HttpURLConnection).apply {
                    requestMethod = "GET"
                    connectTimeout = 8000
                    readTimeout = 8000
                }
                // The connection is stored outside runCatching so it can be disconnected after
                // either outcome; it stays null if the URL could not be opened.
                connection = urlConn
                val inputStream = BufferedInputStream(urlConn.inputStream)
                resolver.openOutputStream(uri)?.use { os ->
                    inputStream.use { `is` ->
                        `is`.copyTo(os)
                    }
                }
            }.fold(onSuccess = {
                DownPlugin.sendResult(callback, true, prefix + displayName)
            }, onFailure = {
                runCatching { resolver.delete(uri, null, null) }
                DownPlugin.sendResult(callback, false, "")
            })
            connection?.disconnect()
        } else {
            DownPlugin.sendResult(callback, false, "")
        }
    }
}
