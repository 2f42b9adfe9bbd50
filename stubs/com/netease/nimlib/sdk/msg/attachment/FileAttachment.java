// Stand-in for the NetEase NIM SDK (not served by Maven Central): only the members this app calls.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/** A file sent with a message: local path (sender, or a downloaded copy) and its uploaded url. */
public abstract class FileAttachment implements MsgAttachment {
    private String path;
    private String url;
    protected final long duration;
    private final int width;
    private final int height;

    FileAttachment(String path, String url, long duration, int width, int height) {
        this.path = path;
        this.url = url;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** {"url", "dur" (ms), "w", "h"}, read back by NimCore.attachment. */
    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("url", url).put("dur", duration).put("w", width).put("h", height).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
