/*
 * Supplies one of two objects for an AudioNotificationHelper, selected by kind. The builder path
 * reads owner.notificationManager.value, so that manager must be resolvable first. It also writes
 * the channel it uses back to owner.channel. The builder it returns has the channel id, small and
 * large icon, default priority and no defaults already set, and callers add content to it.
 */
package media.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.eldero.jmportal.business.music.R

/**
 * kind 为 0 时返回系统通知服务；否则准备通知渠道并返回通知构建器。
 */
internal class NotificationFactory(owner: AudioNotificationHelper, private val kind: Int) :
    () -> Any {
    /**
     * The helper supplies the context and the manager, and it receives the resolved channel.
     */
    private val owner: AudioNotificationHelper

    init {
        this.owner = owner
    }

    override fun invoke(): Any {
        if (this.kind == 0) {
            val manager = this.owner.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            return (manager as NotificationManager?)!!
        } else {
            // Notification channels exist only from API 26. Below that, nothing is created and the
            // builder's channel id is not used for a channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel: NotificationChannel
                // An existing channel with this id is reused as is, so its current settings are
                // kept.
                if ((this.owner.notificationManager.value as NotificationManager).getNotificationChannel("channel_kpgs_notification_id") != null) {
                    channel = ((this.owner.notificationManager.value as NotificationManager).getNotificationChannel(
                        "channel_kpgs_notification_id"
                    ) as NotificationChannel?)!!
                } else {
                    // 3 is NotificationManager.IMPORTANCE_DEFAULT. Lights, vibration, sound and
                    // badge are all switched off.
                    channel = NotificationChannel(
                        "channel_kpgs_notification_id",
                        "channel_kpgs_notification_name",
                        3
                    )
                    channel.enableLights(false)
                    channel.enableVibration(false)
                    channel.vibrationPattern = null
                    channel.setSound(null, null)
                    channel.setShowBadge(false)
                }
                // The reused or new channel is recorded on the owner and then registered.
                this.owner.channel = channel
                (this.owner.notificationManager.value as NotificationManager).createNotificationChannel(channel)
            }
            val context = this.owner.context
            val builder = NotificationCompat.Builder(context, "channel_kpgs_notification_id")
            builder.setSmallIcon(R.drawable.logo)
            var bitmap: Bitmap? =
                BitmapFactory.decodeResource(context.getResources(), R.drawable.logo)
            // Below API 27 the logo is shrunk to fit the compat large-icon limits. At API 27 and
            // above it is passed as decoded.
            if (bitmap != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                val resources: Resources = context.getResources()
                val dimensionPixelSize: Int =
                    resources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_width)
                val dimensionPixelSize2: Int =
                    resources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_height)
                if (bitmap.getWidth() > dimensionPixelSize || bitmap.getHeight() > dimensionPixelSize2) {
                    // The smaller of the two ratios keeps the aspect ratio. For example, with
                    // limits of 100x100 a 200x100 bitmap gives min(0.5, 1.0) = 0.5, which yields
                    // 100x50. max(1, …) prevents division by zero.
                    val min: Double = Math.min(
                        dimensionPixelSize / Math.max(1, bitmap.getWidth())
                            .toDouble(), dimensionPixelSize2 / Math.max(
                            1, bitmap.getHeight()
                        ).toDouble()
                    )
                    // Math.ceil rounds each scaled side up.
                    bitmap = Bitmap.createScaledBitmap(
                        bitmap, Math.ceil(bitmap.getWidth() * min).toInt(), Math.ceil(
                            bitmap.getHeight().toLong() * min
                        ).toInt(), true
                    )
                }
            }
            // bitmap is null here if decoding failed.
            builder.setLargeIcon(bitmap)
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            // 0 requests no default sound, vibration or lights.
            builder.setDefaults(0)
            return builder
        }
    }
}
