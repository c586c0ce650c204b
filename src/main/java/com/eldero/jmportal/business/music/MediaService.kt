/*
 * Plays one fixed audio stream from an unbound started service. onCreate builds the MediaPlayer
 * and begins async preparation, onStartCommand sets the prepared listener that starts playback,
 * and onDestroy stops and releases the player.
 */
package com.eldero.jmportal.business.music

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.IBinder

class MediaService : Service() {

    /**
     * Created in onCreate and released in onDestroy; onStartCommand can use it because onCreate
     * always runs first.
     */
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var audioManager : AudioManager

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onCreate() {
        super.onCreate()
        // prepareAsync() readies the stream off the main thread; the listener onStartCommand sets
        // starts playback once it is ready.
        mediaPlayer = MediaPlayer().apply {
            setDataSource("http://downsc.chinaz.net/Files/DownLoad/sound1/201906/11582.mp3")
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            prepareAsync()
        }

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    override fun onDestroy() {
        super.onDestroy()

        // stop() runs only while playing, but release() runs in every case so the player's
        // resources are freed.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }

        mediaPlayer.release()

        //清除(不使用) 通知
        stopForeground(true)
    }

    /**
     * Returning null means clients can only start this service, never bind to it.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    //start service
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Set again on each start command, replacing the previous listener.
        mediaPlayer.setOnPreparedListener { mediaPlayer.start() }

        return START_STICKY
    }

}
