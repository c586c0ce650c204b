package player

import android.content.Context
import android.media.MediaPlayer

/** The audio service's media player: play() replaces the current source and starts once it is prepared. */
class AudioPlayer(val context: Context) {
    val mediaPlayer = MediaPlayer()

    fun play(url: String) {
        mediaPlayer.reset()
        mediaPlayer.setDataSource(url)
        mediaPlayer.setOnPreparedListener { it.start() }
        mediaPlayer.prepareAsync()
    }
}
