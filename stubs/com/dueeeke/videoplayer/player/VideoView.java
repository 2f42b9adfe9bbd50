// Stand-in for DKPlayer 3 (com.dueeeke, not served by Maven Central): only the members this app
// calls. No video is decoded; the view keeps its settings and play state and tells the state
// listeners of each change: start() goes PREPARING, then (posted to the main Looper) PREPARED and
// PLAYING; pause/resume go PAUSED/PLAYING; release goes back to IDLE. Never full screen.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

import java.util.ArrayList;
import java.util.List;

public class VideoView<P> extends FrameLayout {
    public static final int SCREEN_SCALE_CENTER_CROP = 5;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<OnStateChangeListener> mListeners = new ArrayList<>();
    private BaseVideoController mController;
    private AndroidMediaPlayerFactory mPlayerFactory;
    private String mUrl;
    private boolean mLooping, mMute;
    private int mScreenScaleType;
    private int mState = STATE_IDLE;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void setScreenScaleType(int type) {
        mScreenScaleType = type;
    }

    public void setPlayerBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setPlayerFactory(AndroidMediaPlayerFactory factory) {
        mPlayerFactory = factory;
    }

    /** Shows the controller over the video; null removes it. */
    public void setVideoController(BaseVideoController controller) {
        if (mController != null) removeView(mController);
        mController = controller;
        if (controller != null) addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListeners.clear();
        mListeners.add(listener);
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        if (mState == STATE_PAUSED) {
            setState(STATE_PLAYING);
        } else if (mState == STATE_IDLE && mUrl != null) {
            setState(STATE_PREPARING);
            mMain.post(() -> {
                if (mState != STATE_PREPARING) return;
                setState(STATE_PREPARED);
                setState(STATE_PLAYING);
            });
        }
    }

    public void pause() {
        if (mState == STATE_PLAYING) setState(STATE_PAUSED);
    }

    public void resume() {
        if (mState == STATE_PAUSED) setState(STATE_PLAYING);
    }

    public void release() {
        if (mState != STATE_IDLE) setState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public boolean isFullScreen() {
        return false;
    }

    public void stopFullScreen() {
    }

    /** True if the player used the back press (to leave full screen); never here. */
    public boolean onBackPressed() {
        return false;
    }

    private void setState(int state) {
        mState = state;
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) l.onPlayStateChanged(state);
    }

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }
}
