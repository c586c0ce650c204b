/*
 * Starts a voice upload from the recorder's state. It reads the recorder's holder and file and
 * stores the file on the plugin. If the file exists and the network is connected, it runs
 * VoiceUploadContinuation inside scope. With no network it shows a short toast instead. Without a
 * holder it does nothing.
 */
package voice

import android.util.Log
import android.widget.Toast
import app.crash.report.AesUtils
import app.push2.NetworkUtils
import com.eldero.android.platform.network.utils.scope
import com.eldero.jmportal.business.jssdk.voice.VoicePlugin
import java.io.File
import java.util.Date
import voice.upload.VoiceUploadContinuation

class VoiceStartRunnable(val owner: VoiceRecorder) : Runnable {

    override fun run() {
        val recording = owner
        // Without a holder there is no plugin to work with, so the runnable stops here.
        val holder = recording.holder ?: return
        val file: File? = recording.file
        val plugin = holder.plugin as VoicePlugin
        Log.i("voice", "start: ${file?.absolutePath}")
        // The file is stored even when it is null or missing, before any checks run.
        plugin.recordFile = file
        if (file != null && file.exists()) {
            if (!NetworkUtils.isNetworkConnected()) {
                Toast.makeText(
                    plugin.cordova.activity,
                    "网络连接异常！",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val date = Date().time
                // The sign is a hash of the millisecond timestamp joined with a fixed suffix. date
                // and sign are passed together, so they come from the same moment.
                val sign = AesUtils.hashKey("${date}YOUR_SIGN_KEY")
                val recordFile = plugin.recordFile
                // The plugin's field is read again, and the upload starts only if it is still a
                // non-null, existing file.
                if (recordFile != null && recordFile.exists()) {
                    scope {
                        VoiceUploadContinuation(
                            plugin,
                            date,
                            sign
                        ).run()
                    }
                }
            }
        }
    }
}
