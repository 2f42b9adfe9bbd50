// Stand-in for the NetEase NIM SDK (not served by Maven Central): only the members this app calls.
package com.netease.nimlib.sdk.msg.attachment;

public class VideoAttachment extends FileAttachment {
    public VideoAttachment(String path, String url, long duration, int width, int height) {
        super(path, url, duration, width, height);
    }

    /** No separate cover is made: the video itself (its url, or the local file before upload). */
    public String getThumbUrl() {
        return getUrl() != null ? getUrl() : getPath();
    }
}
