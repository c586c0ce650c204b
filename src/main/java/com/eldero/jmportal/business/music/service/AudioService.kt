/*
 * Runs a foreground service that plays one audio item from the start intent through an
 * AudioNotificationHelper and shows its notification. onStartCommand builds the item from the
 * "title" and "url" extras, adds it to the helper, and registers a RemoteViewReceiver for the four
 * remote-view actions. If the url is non-empty, it then plays index 0 and goes to the foreground
 * with a silent notification. onDestroy unregisters that receiver and stops and releases the
 * helper's MediaPlayer, and both methods share the one lazily created helper.
 */
package com.eldero.jmportal.business.music.service

import android.app.NotificationManager
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import app.audio.AudioItem
import app.audio.AudioNotificationHelper
import receiver.RemoteViewReceiver

class AudioService : LifecycleService() {
    //播放相关
    private val playerLazy = lazy {
        AudioNotificationHelper(this)
    }

    //销毁 service
    override fun onDestroy() {
        Log.d("TAG", "AudioService onDestroy: ")
        val player = playerLazy.value
        Log.d("TAG", "AudioPlayer onDestroy: ")
        // Unregisters the receiver that onStartCommand stored on the helper, through the same
        // context it was registered with.
        player.context.unregisterReceiver(player.receiver)
        val mediaPlayer = player.player.mediaPlayer
        // A positive currentPosition counts too, so a paused player also goes through stop().
        if (mediaPlayer.isPlaying || mediaPlayer.currentPosition > 0) {
            mediaPlayer.stop()
            mediaPlayer.prepareAsync()
        }
        mediaPlayer.release()
        super.onDestroy()
    }

    //service start, 获取传入intent数据进行播放
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The super call lets LifecycleService dispatch its lifecycle start event.
        super.onStartCommand(intent, flags, startId)

        // With a null intent, as after a sticky restart, the title falls back to the default
        // string and the url to "". An empty url means the item is queued, but play and
        // startForeground are skipped.
        val audios = mutableListOf<AudioItem>().apply {
            add(
                AudioItem(
                    1L,
                    intent?.getStringExtra("title") ?: "科普甘肃",
                    "",
                    "",
                    0L,
                    null,
                    intent?.getStringExtra("url") ?: "",
                    null
                )
            )
        }

        val player = playerLazy.value
        Log.d("TAG", "init: $audios")
        // addAll appends, so each start command adds one more item to the helper's list.
        player.audios.addAll(audios)
        val filter = IntentFilter()
        filter.addAction("com.kpgs.remote_view.last")
        filter.addAction("com.kpgs.remote_view.pause")
        filter.addAction("com.kpgs.remote_view.next")
        filter.addAction("com.kpgs.remote_view.play")
        val receiver = RemoteViewReceiver(player)
        // Stored on the helper so onDestroy can find it to unregister.
        player.receiver = receiver
        // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts from this app, which is why
        // MusicService.playOrPause sets its own package.
        ContextCompat.registerReceiver(player.context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        if (audios.isNotEmpty()) {
            val url = audios[0].url
            if (!url.isNullOrEmpty()) {
                playerLazy.value.play(0)
                val currentPlayer = playerLazy.value
                val audio = audios[0]
                val notificationHelper = currentPlayer.notificationBuilder
                //通知不响铃、不振动
                val builder = notificationHelper.customBuilder.value as NotificationCompat.Builder
                builder.setSound(null)
                builder.setVibrate(null)
                builder.setDefaults(0)
                // Notification channels exist from API 26, so there the channel's sound is cleared
                // and the channel is registered again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = notificationHelper.channel
                    channel.setSound(null, null)
                    (notificationHelper.notificationManager.value as NotificationManager).createNotificationChannel(channel)
                }
                val notification = notificationHelper.buildNotification(
                    currentPlayer.buildRemoteViews(audio),
                    null,
                    null
                )
                // From API 29 the overload takes a service type, and -1 equals
                // ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST, meaning the types declared in the
                // manifest.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(1, notification, -1)
                } else {
                    startForeground(1, notification)
                }
            }
        }

        return START_STICKY
    }
}
