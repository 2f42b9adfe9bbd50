/*
 * Callbacks by item position: playback prepared, playback released, URL lookup.
 */
package com.ll.spicechat.videoplayer;

public interface DkVideoPlayListener {

    void onPlayPrepare(int pos);

    void onPlayRelease(int pos);

    String getVideoUrl(int pos);
}
