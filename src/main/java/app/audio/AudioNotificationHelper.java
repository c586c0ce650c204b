/*
 * Plays a list of AudioItem and mirrors the current track in a custom notification. play wraps the
 * requested index into audios and marks the state as playing. It then builds RemoteViews with the
 * title, a play/stop icon and three broadcast buttons, posts them as notification 1 through the
 * helper's NotificationManager, and finally starts AudioPlayer on the item's url. currentPosition
 * and playing are the state that buildRemoteViews reads.
 */
package app.audio;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.eldero.jmportal.business.music.R;
import com.eldero.jmportal.business.music.service.AudioService;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import player.AudioPlayer;

public final class AudioNotificationHelper {
    public final Context context;
    public boolean playing;
    public final AudioPlayer player;
    /**
     * The playlist that play indexes into; it must hold at least one item before play is called.
     */
    public final ArrayList<AudioItem> audios;
    public int currentPosition;
    public final media.notify.AudioNotificationHelper notificationBuilder;
    public BroadcastReceiver receiver;

    public AudioNotificationHelper(@NotNull AudioService context) {
        this.context = context;
        this.player = new AudioPlayer(context);
        this.notificationBuilder = new media.notify.AudioNotificationHelper(context);
        this.audios = new ArrayList<>();
    }


    public final RemoteViews buildRemoteViews(AudioItem audio) {
        Context context = this.context;
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.notification_remoteview);
        String str = audio.title;
        // A null title is replaced by a fixed placeholder text, so the title view is never left
        // blank.
        if (str == null) str = "缓冲中...";
        Log.i("xyz", "getRemoteView: ".concat(str));
        view.setTextViewText(R.id.musicTitleTextView, str);
        // The icon follows playing as it is when the views are built, so play() sets it first.
        if (playing) {
            view.setImageViewResource(R.id.stopImageView, R.drawable.player_icon_plays);
        } else {
            view.setImageViewResource(R.id.stopImageView, R.drawable.player_icon_stop);
        }
        // Each button gets its own request code (1, 2, 3) and action, giving three distinct
        // immutable broadcast PendingIntents.
        int flags = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 1, new Intent("com.kpgs.remote_view.last"), flags);
        view.setOnClickPendingIntent(R.id.lastMusic_ll, broadcast);
        PendingIntent broadcast2 = PendingIntent.getBroadcast(context, 2, new Intent("com.kpgs.remote_view.pause"), flags);
        view.setOnClickPendingIntent(R.id.stop_ll, broadcast2);
        PendingIntent broadcast3 = PendingIntent.getBroadcast(context, 3, new Intent("com.kpgs.remote_view.next"), flags);
        view.setOnClickPendingIntent(R.id.nextMusic_ll, broadcast3);
        return view;
    }

    public final void play(int position) {
        ArrayList<AudioItem> arrayList = this.audios;
        int size = arrayList.size();
        // Wraps the index into range: with 5 items, position -1 gives 4 and position 5 gives 0.
        // This holds for positions from -size upward, and an empty list makes the modulo throw
        // ArithmeticException.
        currentPosition = (position + size) % size;
        AudioItem audio = arrayList.get(currentPosition);
        playing = true;

        RemoteViews view = this.buildRemoteViews(audio);
        media.notify.AudioNotificationHelper audioNotificationBuilder = notificationBuilder;
        Notification notify = audioNotificationBuilder.buildNotification(view, null, null);
        // getValue yields the manager held by the builder, cast here. Posting with the fixed id 1
        // replaces the previous track's notification instead of adding another.
        Object s = audioNotificationBuilder.notificationManager.getValue();
        ((NotificationManager) s).notify(1, notify);
        String playUrl = arrayList.get(currentPosition).url;
        // A null url throws here, after the notification has already been posted.
        Intrinsics.checkNotNull(playUrl);
        player.play(playUrl);
        Log.d("TAG", "play: " + currentPosition);
    }
}
