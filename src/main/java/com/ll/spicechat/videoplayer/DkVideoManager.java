/*
 * Holds one process-wide VideoView and moves it between list item containers. initVideoView builds
 * the view once. startPlayList detaches it from its old parent, inserts it at index 0 of the new
 * container, sets a proxied looping URL and starts it muted. mCurPos holds the playing position,
 * -1 meaning none. A per-play state listener reports the prepared position to DkVideoPlayListener;
 * when the player returns to idle, it detaches the view and clears mCurPos. initVideoView must run
 * before startPlayList or releaseVideoView, which use the view without a null check.
 */
package com.ll.spicechat.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.ll.spicechat.DefaultApplication;

public class DkVideoManager {

    private static DkVideoManager instance = null;

    private VideoView mVideoView;

    /**
     * Tag under which the view is registered with VideoViewManager; release frees the view added
     * under it.
     */
    public static final String TAG_LIST = "tag_dk_list";//列表播放器在VideoViewManager中的标签
    /**
     * While this is -1, pause and resume do nothing.
     */
    private int mCurPos = -1;//当前播放位置

    private DkVideoPlayListener dkVideoPlayListener;

    /**
     * Listener of the current play, kept so it can be removed before the next one is added and
     * callbacks from earlier plays do not pile up.
     */
    private VideoView.SimpleOnStateChangeListener mListStateListener;

    public static DkVideoManager getInstance() {
        synchronized (DkVideoManager.class) {
            if (instance == null) {
                synchronized (DkVideoManager.class) {
                    instance = new DkVideoManager();
                }
            }
        }
        return instance;
    }

    public VideoView getVideoView() {
        return mVideoView;
    }


    /**
     * The listener is replaced on every call, but the view, controller and settings are set only
     * on the first, so a controller passed later is ignored.
     */
    public void initVideoView(Context context, BaseVideoController controller, DkVideoPlayListener playListener) {
        dkVideoPlayListener = playListener;
        if (mVideoView == null) {
            mVideoView = new VideoView<>(context);
            mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {

                }
            });
            if (controller == null) {
                controller = getStandardVideoController(context);
            }
            mVideoView.setVideoController(controller);
            mVideoView.setPlayerFactory(AndroidMediaPlayerFactory.create());
            mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
            mVideoView.setPlayerBackgroundColor(Color.TRANSPARENT);
        }
    }

    public StandardVideoController getStandardVideoController(final Context context) {
        //创建控制器
        StandardVideoController controller = new StandardVideoController(context);
        controller.setEnableOrientation(false);
        return controller;
    }


    public void startPlayList(String url, int pos, ViewGroup parent) {
        // Asking for the position already playing is a no-op, so a repeated autoplay scan does not
        // restart it.
        if (mCurPos == pos) {
            return;
        }
        // Switching from position 2 to 5 first releases 2, reporting onPlayRelease(2), then starts
        // 5.
        if (mCurPos != -1) {
            releaseVideoView();
        }
        // The URL is played through the cache proxy, obtained with the application context.
        String proxyUrl = ProxyVideoCacheManager.getProxy(
                DefaultApplication.getInstance()).getProxyUrl(url);
        mVideoView.setUrl(proxyUrl);
        mVideoView.setLooping(true);
        if (mListStateListener != null) {
            mVideoView.removeOnStateChangeListener(mListStateListener);
        }
        mListStateListener = new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_PREPARED) {
                    if (dkVideoPlayListener != null) {
                        // mCurPos is read when the callback fires, so it reports the position
                        // stored at the end of startPlayList.
                        dkVideoPlayListener.onPlayPrepare(mCurPos);
                    }
                } else if (playState == VideoView.STATE_IDLE) {
                    // When the player goes back to idle, its view is taken out of the container
                    // and nothing counts as playing.
                    removeViewFormParent(mVideoView);
                    mCurPos = -1;
                }
            }
        };
        mVideoView.addOnStateChangeListener(mListStateListener);
        // A view can have only one parent, so it is removed from the old container before addView;
        // index 0 is the child the list helper checks on detach.
        removeViewFormParent(mVideoView);
        parent.addView(mVideoView, 0);
        VideoViewManager.instance().add(mVideoView, TAG_LIST);
        mVideoView.start();
        // Mute is set right after start, so list playback is silent.
        mVideoView.setMute(true);
        mCurPos = pos;
    }

    public void pause() {
        if (mCurPos == -1) {
            return;
        }
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    public void resume() {
        if (mCurPos == -1) {
            return;
        }
        if (mVideoView != null && !mVideoView.isPlaying()) {
            mVideoView.resume();
        }
    }

    public void release() {
        VideoViewManager.instance().releaseByTag(TAG_LIST);
    }

    public void releaseVideoView() {
        // The listener gets the position before it is reset to -1.
        if (dkVideoPlayListener != null) {
            dkVideoPlayListener.onPlayRelease(mCurPos);
        }
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        mCurPos = -1;
    }

    /**
     * Detaches the view only when its parent is a FrameLayout, RelativeLayout or LinearLayout;
     * under any other parent it stays attached.
     */
    private static void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        } else if (parent instanceof RelativeLayout) {
            ((RelativeLayout) parent).removeView(v);
        } else if (parent instanceof LinearLayout) {
            ((LinearLayout) parent).removeView(v);
        }
    }


}
