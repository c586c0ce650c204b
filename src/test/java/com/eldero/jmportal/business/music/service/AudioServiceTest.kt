package com.eldero.jmportal.business.music.service

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.eldero.jmportal.business.music.MediaService
import com.eldero.jmportal.business.music.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val url = "http://example.test/song.mp3"

    @Test
    fun playsTheUrlWithItsTitleInTheNotificationPausesOnPlayOrPauseAndStops() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val music = MusicService()
        music.startPlayService(app, "Song A", url)
        val started: Intent = shadowOf(app).nextStartedService
        val controller = Robolectric.buildService(AudioService::class.java, started).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()

        val service = controller.get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
        val views = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("Song A", views.findViewById<TextView>(R.id.musicTitleTextView).text.toString())
        val player = playerOf(service)
        assertTrue(player.isPlaying)

        music.playOrPause(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.isPlaying)
        // next from a pause plays again, and the notification it posts shows the playing icon
        app.sendBroadcast(Intent("com.kpgs.remote_view.next").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        val icon = shown.contentView.apply(app, FrameLayout(app)).findViewById<ImageView>(R.id.stopImageView)
        assertEquals(R.drawable.player_icon_plays, shadowOf(icon.drawable).createdFromResId)

        music.stopService(app)
        assertEquals(AudioService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        controller.destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test
    fun mediaServicePlaysItsStreamOncePrepared() {
        val stream = "http://downsc.chinaz.net/Files/DownLoad/sound1/201906/11582.mp3"
        // a remote stream takes a while to prepare
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), ShadowMediaPlayer.MediaInfo(60_000, 500))
        val service = Robolectric.buildService(MediaService::class.java).create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val player = MediaService::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(service) as MediaPlayer
        assertTrue(player.isPlaying)
    }

    private fun playerOf(service: AudioService) =
        (AudioService::class.java.getDeclaredField("playerLazy").apply { isAccessible = true }
            .get(service) as Lazy<*>).value.let { (it as app.audio.AudioNotificationHelper).player.mediaPlayer }
}
