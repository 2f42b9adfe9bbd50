/*
 * Plays the video of one list item at a time inside a RecyclerView, using the one player held by
 * DkVideoManager. setRecyclerView passes the listener to the manager and registers two callbacks.
 * When scrolling stops, autoPlayVideo looks for the first item whose container is fully visible
 * and starts that item's URL. When the row holding the player is detached, the player is released
 * unless it is in full screen. setRecyclerView must run before initData, autoPlayVideo, onPause or
 * onResume, since they use the stored RecyclerView and listener.
 */
package com.ll.spicechat.videoplayer;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.spicechat.utils.NetworkUtils;

public class DkVideoListHelper {


    /**
     * Gives the URL for an item position; autoPlayVideo calls it without a null check, so
     * setRecyclerView must have stored it first.
     */
    private DkVideoPlayListener playListener;

    private RecyclerView recyclerView;

    private Context context;

    /**
     * Id of the per-item container that hosts the player; autoPlayVideo casts its tag to int and
     * uses it as the item position.
     */
    private int containerId;

    public DkVideoListHelper(Context context, int containerId) {
        this.context = context;
        this.containerId = containerId;
    }

    // 设置RecyclerView
    public void setRecyclerView(RecyclerView recyclerView, DkVideoPlayListener listener) {
        this.recyclerView = recyclerView;
        this.playListener = listener;
        // With a null controller the manager builds a StandardVideoController; later calls only
        // replace the listener.
        DkVideoManager.getInstance().initVideoView(context, null, listener);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Rows without the container, or with an empty container, are left alone.
                ViewGroup contentView = view.findViewById(containerId);
                if (contentView == null) {
                    return;
                }
                View viewLayout = contentView.getChildAt(0);
                if (viewLayout == null) {
                    return;
                }
                // Release only when the container's first child is the shared player, the slot
                // startPlayList inserts it into; a full-screen player keeps playing after its row
                // scrolls away.
                if (viewLayout != DkVideoManager.getInstance().getVideoView()
                        || DkVideoManager.getInstance().getVideoView().isFullScreen()) {
                    return;
                }
                if (contentView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) contentView.getParent();
                    parent.setBackground(null);
                }
                DkVideoManager.getInstance().releaseVideoView();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scanning only once scrolling settles means no item is started mid-fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }
        });
    }

    public void initData() {
        // The 500 ms delay gives the list time to lay out children; with no children the scan
        // finds nothing and nothing plays.
        recyclerView.postDelayed(() -> autoPlayVideo(recyclerView), 500);
    }

    public void onPause() {
        DkVideoManager.getInstance().pause();
    }

    public void onResume() {
        DkVideoManager.getInstance().resume();
    }

    private void autoPlayVideo(RecyclerView view) {
        if (view == null) {
            return;
        }
        // Autoplay happens only on Wi-Fi; otherwise no item is started.
        if (!NetworkUtils.isWifiConnect()) {
            return;
        }
        for (int i = 0; i < view.getChildCount(); i++) {
            View viewChild = view.getChildAt(i);
            if (viewChild == null) {
                continue;
            }
            Rect rect = new Rect();
            ViewGroup contentView = viewChild.findViewById(containerId);
            if (contentView != null) {
                int tag = (int) contentView.getTag();
                // The visible rect is in the container's own coordinates, so full visibility means
                // top 0 and bottom equal to height; a 300 px container with its top 40 px scrolled
                // off gives top 40 and is skipped.
                contentView.getLocalVisibleRect(rect);
                int height = contentView.getHeight();
                // 完全可见的时候开始播放视频
                if (rect.top == 0 && rect.bottom == height) {
                    String url = playListener.getVideoUrl(tag);
                    if (!TextUtils.isEmpty(url)) {
                        DkVideoManager.getInstance().startPlayList(url, tag, contentView);
                    }
                    // The scan stops at the first fully visible container even when its URL is
                    // empty, so at most one item is started per scan.
                    break;
                }
            }
        }
    }

}
