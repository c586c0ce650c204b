/*
 * Builds a notification whose normal, expanded and heads-up views all use one RemoteViews.
 * NotificationFactory creates two lazy values on first access, with selectors 0 and 1. The second
 * one supplies the default builder when the caller passes none.
 */
package media.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import com.eldero.jmportal.business.music.service.AudioService;

import androidx.core.app.NotificationCompat.Builder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AudioNotificationHelper {
    public final Lazy notificationManager;
    public final Lazy customBuilder;
    public final Context context;
    public NotificationChannel channel;

    public AudioNotificationHelper(AudioService audioService) {
        Intrinsics.checkNotNullParameter(audioService, "context");
        this.context = audioService;
        this.notificationManager = LazyKt.lazy(new NotificationFactory(this, 0));
        this.customBuilder = LazyKt.lazy(new NotificationFactory(this, 1));
    }

    public final Notification buildNotification(RemoteViews remoteViews, PendingIntent pendingIntent, Builder notificationBuilder) {
        if (notificationBuilder == null) {
            // The lazy builder is reused across calls, so a content intent set by an earlier call
            // stays in place when this call passes null.
            notificationBuilder = (Builder) this.customBuilder.getValue();
        }
        if (pendingIntent != null) {
            notificationBuilder.setContentIntent(pendingIntent);
        }
        notificationBuilder.setCustomContentView(remoteViews);
        notificationBuilder.setCustomBigContentView(remoteViews);
        notificationBuilder.setCustomHeadsUpContentView(remoteViews);
        notificationBuilder.setDefaults(4);
        // A null build result fails the check below, with the builder expression as its message.
        Notification notificationBuild = notificationBuilder.build();
        Intrinsics.checkNotNullExpressionValue(notificationBuild, "builder\n            .set…点击跳转\n            .build()");
        return notificationBuild;
    }
}
