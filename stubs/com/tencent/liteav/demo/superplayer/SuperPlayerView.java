// Stand-in for Tencent's LiteAV super player demo module (not served by any registry): only the
// members this app calls. No video is decoded here; the view keeps the url and the player state
// (END until play, PLAYING, PAUSE, END again after release).
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperPlayerView extends FrameLayout {
    private String mUrl;
    private boolean mLoop;
    private SuperPlayerDef.PlayerState mState = SuperPlayerDef.PlayerState.END;

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(String url) {
        play(url, false);
    }

    public void play(String url, boolean loop) {
        mUrl = url;
        mLoop = loop;
        mState = SuperPlayerDef.PlayerState.PLAYING;
    }

    public void onPause() {
        if (mState == SuperPlayerDef.PlayerState.PLAYING) mState = SuperPlayerDef.PlayerState.PAUSE;
    }

    public void onResume() {
        if (mState == SuperPlayerDef.PlayerState.PAUSE) mState = SuperPlayerDef.PlayerState.PLAYING;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return mState;
    }

    public void release() {
        mUrl = null;
        mState = SuperPlayerDef.PlayerState.END;
    }

    public void destroy() {
        release();
    }
}
