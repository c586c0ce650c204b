/*
 * Reacts to audio focus changes for a MediaService's mediaPlayer, with behaviour chosen by the
 * type given at construction. The prepared callback attaches type 0 to its API 26+ focus request
 * and passes type 1 to the older requestAudioFocus call. Both types lower the volume on a
 * transient loss and restore full volume on gain. Type 0 also pauses and resumes playback, and on
 * a full loss it only stops the service. The other type releases the player and leaves the
 * foreground state before it stops.
 */
package media.playback;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.eldero.jmportal.business.music.MediaService;

import tb.a_2;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final int type;
    public final MediaService service;

    public AudioFocusListener(final MediaService service, final int type) {
        this.type = type;
        this.service = service;
    }

    @Override
    public final void onAudioFocusChange(final int focusChange) {
        // Focus codes follow AudioManager: -3 is a transient loss that may duck, -2 a transient
        // loss, -1 a permanent loss and 1 a gain; any other value falls through to a plain return.
        switch (this.type) {
            case 0:
                final MediaService target = this.service;
                final int defaultId = MediaService.DEFAULT_ID;
                a_2.K(target, "this$0");
                if (focusChange != -3 && focusChange != -2) {
                    if (focusChange != -1) {
                        if (focusChange == 1) {
                            // On gain, playback resumes before full volume is restored, undoing
                            // the pause made on a transient loss.
                            final MediaPlayer playMusic = target.mediaPlayer;
                            if (playMusic != null) {
                                playMusic.start();
                                final MediaPlayer mediaPlayer = target.mediaPlayer;
                                if (mediaPlayer != null) {
                                    mediaPlayer.setVolume(1.0f, 1.0f);
                                    //设置最大音量
                                    return;
                                } else
                                    a_2.Q1("mediaPlayer");
                                // A null mediaPlayer is never tolerated: a_2.Q1 gets the field
                                // name, and if that call returns, throw null raises a
                                // NullPointerException.
                                throw null;
                            }
                            a_2.Q1("mediaPlayer");
                            throw null;
                        }
                        return;
                    } else {
                        // In this variant a permanent loss stops the service without pausing or
                        // releasing the player.
                        target.stopSelf();
                        //失去音频焦点，直接关闭service
                        return;
                    }
                }
                // Reached for -3 and -2: playback pauses and the volume drops to 0.1, so a later
                // gain must call start again.
                final MediaPlayer pauseMusic = target.mediaPlayer;
                if (pauseMusic != null) {
                    pauseMusic.pause();
                    final MediaPlayer mediaPlayer1 = target.mediaPlayer;
                    if (mediaPlayer1 != null) {
                        mediaPlayer1.setVolume(0.1f, 0.1f);
                        //降低音量
                        return;
                    }
                    a_2.Q1("mediaPlayer");
                    throw null;
                }
                a_2.Q1("mediaPlayer");
                throw null;
            default:
                final MediaService owner = this.service;
                final int defaultId2 = MediaService.DEFAULT_ID;
                a_2.K(owner, "this$0");
                if (focusChange != -3 && focusChange != -2) {
                    if (focusChange != -1) {
                        // Gain here only restores the volume, because a transient loss in this
                        // variant never paused playback.
                        if (focusChange == 1) {
                            final MediaPlayer mediaPlayer2 = owner.mediaPlayer;
                            if (mediaPlayer2 != null) {
                                mediaPlayer2.setVolume(1.0f, 1.0f);
                                //设置最大音量
                                return;
                            }
                            a_2.Q1("mediaPlayer");
                            throw null;
                        }
                        return;
                    }
                    //释放播放器
                    final MediaPlayer mediaPlayer3 = owner.mediaPlayer;
                    if (mediaPlayer3 != null) {
                        // The player is released first, then stopForeground(true) removes the
                        // notification and stopSelf ends the service; the released player cannot
                        // be started again.
                        mediaPlayer3.release();
                        //完全失去焦点，直接关闭服务
                        owner.stopForeground(true);
                        owner.stopSelf();
                        return;
                    }
                    a_2.Q1("mediaPlayer");
                    throw null;
                }
                // For -3 and -2 this variant keeps playing at 0.1 volume instead of pausing.
                final MediaPlayer mediaPlayer4 = owner.mediaPlayer;
                if (mediaPlayer4 != null) {
                    mediaPlayer4.setVolume(0.1f, 0.1f);
                    //降低音量
                    return;
                }
                a_2.Q1("mediaPlayer");
                throw null;
        }
    }
}
