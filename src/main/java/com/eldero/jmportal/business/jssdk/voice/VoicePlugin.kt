/*
 * Bridges page script to audio recording and playback. Recording starts through startVoice on the
 * UI thread. It stops by sending RecordService an intent with action_type 2 through
 * recorderHolder's context, and onDestroy sends the same intent. The recording flag blocks a
 * second start. Playback uses the process-wide MediaPlayerHolder instance, which is reset before
 * each new source, and its listeners receive this plugin and the callback.
 */
package com.eldero.jmportal.business.jssdk.voice

import android.content.Intent
import android.widget.Toast
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordService
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import voice.startVoice
import voice.upload.CompletionListener
import voice.upload.MediaPlayerHolder
import voice.upload.PreparedListener
import java.io.File
import java.io.IOException

class VoicePlugin : CordovaPlugin() {
    val player: MediaPlayerHolder
    var recorderHolder: RecordManager? = null
    var recordFile: File? = null
    var recording = false
    var callbackContext: CallbackContext? = null

    /**
     * The first plugin constructed creates the shared holder, and later instances reuse it. Two
     * plugins therefore drive the same MediaPlayer.
     */
    init {
        if (MediaPlayerHolder.instance == null) {
            MediaPlayerHolder.instance = MediaPlayerHolder()
        }
        player = MediaPlayerHolder.instance!!
    }

    override fun execute(
        action: String?,
        args: JSONArray?,
        callbackContext: CallbackContext?
    ): Boolean {
        this.callbackContext = callbackContext
        when (action) {
            "startVoice" -> {
                // A second start request while recording only shows a toast (on the UI thread, as
                // the bridge calls from its own) and still reports the action as handled.
                if (recording) {
                    cordova.activity.runOnUiThread { Toast.makeText(cordova.activity, "正在录音！", Toast.LENGTH_SHORT).show() }
                    return true
                }
                cordova.activity.runOnUiThread { startVoice(this, callbackContext) }
                return true
            }
            "stopVoice" -> {
                // The flag is cleared before the context check, so startVoice is allowed again
                // even when there is no recorder to stop.
                recording = false
                // A null recorderHolder or context returns without starting the service.
                val context = recorderHolder?.context ?: return true
                val intent = Intent(context, RecordService::class.java)
                // Same extra that onDestroy sends.
                intent.putExtra("action_type", 2)
                context.startService(intent)
                return true
            }
            "playVoice" -> {
                val voiceUri = args?.getString(0)
                // A missing argument, an empty string and the literal text "null" are all treated
                // as no audio. The result is reported through success, not error.
                if (voiceUri == null || voiceUri == "" || voiceUri == "null") {
                    callbackContext?.success("没有音频")
                    return true
                }
                try {
                    // The player is reset before the new data source is set.
                    player.mediaPlayer.reset()
                    player.mediaPlayer.setDataSource(voiceUri)
                    // Preparation is asynchronous, so execute returns before the player is ready.
                    player.mediaPlayer.prepareAsync()
                    player.mediaPlayer.setOnPreparedListener(PreparedListener(this, callbackContext))
                    player.mediaPlayer.setOnCompletionListener(CompletionListener(0, this))
                } catch (e: IOException) {
                    e.printStackTrace()
                    callbackContext?.error(e.toString())
                }
                return true
            }
            "stopPlayVoice" -> {
                // Reset stops playback and clears the source, so the next playVoice must supply a
                // new one.
                player.mediaPlayer.reset()
                return true
            }
        }
        return super.execute(action, args, callbackContext)
    }

    override fun onDestroy() {
        recorderHolder?.context?.let {
            val intent = Intent(it, RecordService::class.java)
            intent.putExtra("action_type", 2)
            it.startService(intent)
        }
        // Cleared even when no recorder context existed.
        recording = false
        super.onDestroy()
    }
}
