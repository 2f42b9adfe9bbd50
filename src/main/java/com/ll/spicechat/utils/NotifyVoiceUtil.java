/*
 * Keeps at most one looping MediaPlayer: either init method builds it, start plays it, and stop
 * releases it and clears the field.
 */
package com.ll.spicechat.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.ll.spicechat.R;

/** Loops the ring tone for an incoming video or voice call until stop(). */
public class NotifyVoiceUtil {

    private MediaPlayer player;

    public void initVideo(Context context) {
        init(context);
    }

    public void initVoice(Context context) {
        init(context);
    }

    private void init(Context context) {
        // Releases any earlier player first, so repeated init calls never leave one playing.
        stop();
        player = MediaPlayer.create(context, R.raw.rings);
        // MediaPlayer.create returns null when the tone can't be prepared; start and stop then do
        // nothing.
        if (player != null) {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build());
            player.setLooping(true);
        }
    }

    public void start() {
        if (player != null) player.start();
    }

    public void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
