package receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.audio.AudioNotificationHelper

/** The notification's buttons (and MusicService.playOrPause): last/next step through the list, pause toggles, play resumes. */
class RemoteViewReceiver(private val helper: AudioNotificationHelper) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val mediaPlayer = helper.player.mediaPlayer
        when (intent.action) {
            "com.kpgs.remote_view.last" -> return helper.play(helper.currentPosition - 1)
            "com.kpgs.remote_view.next" -> return helper.play(helper.currentPosition + 1)
            "com.kpgs.remote_view.pause" -> if (mediaPlayer.isPlaying) mediaPlayer.pause() else mediaPlayer.start()
            "com.kpgs.remote_view.play" -> mediaPlayer.start()
            else -> return
        }
        helper.playing = mediaPlayer.isPlaying
        val views = helper.buildRemoteViews(helper.audios[helper.currentPosition])
        (helper.notificationBuilder.notificationManager.value as NotificationManager)
            .notify(1, helper.notificationBuilder.buildNotification(views, null, null))
    }
}
