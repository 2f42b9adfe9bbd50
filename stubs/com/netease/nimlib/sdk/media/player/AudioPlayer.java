// Stand-in for the NetEase NIM SDK (not served by Maven Central): only the members this app calls.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.media.MediaPlayer;

/** Plays one audio file with MediaPlayer. */
public class AudioPlayer {
    private String path;
    private OnPlayListener listener;
    private MediaPlayer player;

    public AudioPlayer(Context context) {
    }

    public void setDataSource(String path) {
        this.path = path;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    /** True from start() until the clip ends, fails or is stopped. */
    public boolean isPlaying() {
        return player != null;
    }

    public void start(int audioStreamType) {
        release();
        MediaPlayer p = player = new MediaPlayer();
        p.setAudioStreamType(audioStreamType);
        p.setOnPreparedListener(mp -> {
            if (listener != null) listener.onPrepared();
            mp.start();
        });
        p.setOnCompletionListener(mp -> {
            release();
            if (listener != null) listener.onCompletion();
        });
        p.setOnErrorListener((mp, what, extra) -> {
            error("MediaPlayer error " + what);
            return true;
        });
        try {
            p.setDataSource(path);
            p.prepareAsync();
        } catch (Exception e) {
            error(String.valueOf(e));
        }
    }

    public void stop() {
        if (player == null) return;
        release();
        if (listener != null) listener.onInterrupt();
    }

    private void error(String error) {
        release();
        if (listener != null) listener.onError(error);
    }

    private void release() {
        if (player != null) player.release();
        player = null;
    }
}
