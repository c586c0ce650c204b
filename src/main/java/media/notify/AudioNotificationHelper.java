package media.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import com.eldero.jmportal.business.music.service.AudioService;

import kotlinsupport.KotlinHelpers;

import lazyvalue.Lazy;

import notificationcompat.NotificationBuilder;

/**
 * Both builders are created only on their first getValue, and the same instance is reused after
 * that.
 */
public final class AudioNotificationHelper {
    public final Lazy compatBuilder;
    public final Lazy customBuilder;
    public final Context context;
    public NotificationChannel channel;

    public AudioNotificationHelper(AudioService audioService) {
        KotlinHelpers.checkNotNullParameter(audioService, "context");
        this.context = audioService;
        this.compatBuilder = KotlinHelpers.lazy(new NotificationFactory(this, 0));
        this.customBuilder = KotlinHelpers.lazy(new NotificationFactory(this, 1));
    }

    public final Notification buildNotification(RemoteViews remoteViews, PendingIntent pendingIntent, NotificationBuilder notificationBuilder) {
        // With no builder passed, the shared custom builder is used. A content intent from an
        // earlier call stays set when pendingIntent is null.
        if (notificationBuilder == null) {
            notificationBuilder = (NotificationBuilder) this.customBuilder.getValue();
        }
        if (pendingIntent != null) {
            notificationBuilder.contentIntent = pendingIntent;
        }
        // The same views serve the collapsed, expanded and heads-up layouts.
        notificationBuilder.contentView = remoteViews;
        notificationBuilder.bigContentView = remoteViews;
        notificationBuilder.headsUpContentView = remoteViews;
        Notification notification = notificationBuilder.notification;
        notification.contentView = remoteViews;
        // 4 is Notification.DEFAULT_LIGHTS and flag bit 1 is FLAG_SHOW_LIGHTS. Both are set on the
        // builder's notification before build().
        notification.defaults = 4;
        notification.flags |= 1;
        Notification notificationBuild = notificationBuilder.build();
        KotlinHelpers.checkNotNullExpressionValue(notificationBuild, "builder\n            .set…点击跳转\n            .build()");
        return notificationBuild;
    }
}
