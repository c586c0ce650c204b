package voice.upload

import android.media.MediaPlayer

/** The one MediaPlayer the voice plugins share (the first VoicePlugin sets [instance]). */
class MediaPlayerHolder {
    val mediaPlayer = MediaPlayer()

    companion object {
        @JvmStatic
        var instance: MediaPlayerHolder? = null
    }
}
