package voice.upload

import android.media.MediaPlayer
import com.eldero.jmportal.business.jssdk.voice.VoicePlugin
import org.apache.cordova.CallbackContext

/** playVoice: once the audio is prepared it plays, and the caller hears "开始播放". */
class PreparedListener(private val plugin: VoicePlugin, private val callbackContext: CallbackContext?) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
        callbackContext?.success("开始播放")
    }
}
