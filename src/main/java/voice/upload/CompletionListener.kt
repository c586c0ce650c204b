package voice.upload

import android.media.MediaPlayer
import com.eldero.jmportal.business.jssdk.voice.VoicePlugin

/** playVoice's end (kind 0): the shared player is reset, ready for the next audio. */
class CompletionListener(private val kind: Int, private val plugin: VoicePlugin) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        mp.reset()
    }
}
