/*
 * Handles a MediaPlayer that has finished preparing, with behaviour chosen by the type passed
 * alongside an untyped target. For type 0 the target must be a MediaService. Playback starts and a
 * foreground notification is built, through a notification channel on API 26 and later or through
 * the c0_2 builder before that. The service then enters the foreground, and audio focus is
 * requested with an AudioFocusListener whose type matches the API branch. Any other type treats
 * the target as a uh.b_2 and only starts the player held in its c field.
 */
package media.playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.eldero.jmportal.business.music.MediaService;
import com.eldero.jmportal.business.music.R;
import com.xiaomi.push.service.i0_2;

import j.o_2;

import tb.a_2;

import w.c0_2;

public final class MediaPlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final int type;
    public final Object target;

    public MediaPlayerPreparedListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onPrepared(final MediaPlayer mp) {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException if type 0 was paired with anything other than
                // a MediaService.
                final MediaService target = (MediaService) this.target;
                final int defaultId = MediaService.DEFAULT_ID;
                a_2.K(target, "this$0");
                // Playback begins before focus is requested; the checks below pause it again if
                // the request is refused.
                mp.start();
                int sdk = Build.VERSION.SDK_INT;
                final Notification not;
                // The sdk value, read once, chooses both the notification branch and the
                // focus-request branch, so the two always take the same API-level path.
                if (sdk >= 26) {
                    //创建通知控制器配置信息（一个通知控制器可以拥有多个Notification）
                    o_2.u();
                    final NotificationChannel channel = i0_2.d();

                    //创建控制器
                    final Object systemService = target.getSystemService("notification");
                    final NotificationManager manager;
                    // If the lookup returns anything other than a NotificationManager, manager
                    // stays null and channel creation is skipped instead of failing.
                    if (systemService instanceof NotificationManager) {
                        manager = (NotificationManager) systemService;
                    } else {
                        manager = null;
                    }
                    // The channel is registered only when i0_2.e(manager) returns null.
                    if (manager != null && i0_2.e(manager) == null) {
                        manager.createNotificationChannel(channel);
                    }
                    //创建通知
                    r6.c_2.m();
                    final Context applicationContext = target;
                    final Notification.Builder builder =
                            i0_2.c(applicationContext).setContentTitle("音频播放")
                                    .setContentText("您的音频正在后台播放").setSmallIcon(R.drawable.logo);
                    a_2.J(builder, "Builder(this, channelId)…mallIcon(R.drawable.logo)");
                    not = builder.build();
                    a_2.J(not, "builder.build()");
                } else {
                    final c0_2 builder = new c0_2(target, null);
                    //设置 小图标
                    builder.v.icon = R.drawable.logo;
                    //设置 通知标题
                    builder.e = c0_2.c("音频播放");
                    //设置 通知内容
                    builder.f = c0_2.c("您的音频正在后台播放");
                    builder.j = 0;

                    //创建通知信息，版本兼容
                    not = builder.a();

                    a_2.J(not, "builder.build()");
                }
                // Uses notification id 1; a later startForeground with the same id replaces the
                // notification shown.
                target.startForeground(1, not);

                //请求音频焦点
                if (sdk >= 26) {
                    final AudioAttributes mAudioAttributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build();

                    i0_2.p();
                    // The listener is AudioFocusListener type 0, so a focus loss on this path
                    // pauses playback or stops the service but never releases the player.
                    final AudioFocusRequest mAudioFocusRequest = i0_2.i(
                            i0_2.h().setAudioAttributes(mAudioAttributes)
                    ).setOnAudioFocusChangeListener(
                            new AudioFocusListener(target, 0)
                    ).build();

                    final AudioManager audioManager = target.audioManager;
                    // A null audioManager goes to a_2.Q1 and then throw null, ending the callback
                    // with a NullPointerException after playback has already started.
                    if (audioManager == null) {
                        a_2.Q1("audioManager");
                        throw null;
                    }
                    final int focusResult = audioManager.requestAudioFocus(
                            mAudioFocusRequest);
                    // Only AUDIOFOCUS_REQUEST_GRANTED keeps playing; any other result pauses the
                    // player started above.
                    if (focusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        mp.pause();
                    }
                } else {

                    final AudioManager audioManager1 = target.audioManager;
                    if (audioManager1 == null) {
                        a_2.Q1("audioManager");
                        throw null;
                    }
                    // The legacy call passes 3 (AudioManager.STREAM_MUSIC) and 1
                    // (AUDIOFOCUS_GAIN), with an AudioFocusListener of type 1 that ducks instead
                    // of pausing.
                    final int focusResult = audioManager1.requestAudioFocus(
                            new AudioFocusListener(target, 1), 3, 1);
                    if (focusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        mp.pause();
                    }
                }
                return;
            default:
                // Any non-zero type casts the target to uh.b_2 and starts its c field as the
                // MediaPlayer; no notification or focus request is made.
                final uh.b_2 owner =
                        (uh.b_2) this.target;
                a_2.K(owner, "this$0");
                ((MediaPlayer) owner.c).start();
                return;
        }
    }
}
