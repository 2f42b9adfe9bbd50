// Stand-in for the NetEase NIM SDK (not served by Maven Central): only the members this app calls.
package com.netease.nimlib.sdk.msg.attachment;

public class AudioAttachment extends FileAttachment {
    public AudioAttachment(String path, String url, long duration) {
        super(path, url, duration, 0, 0);
    }

    /** Milliseconds. */
    public long getDuration() {
        return duration;
    }
}
