// Stand-in for the NetEase NIM SDK (not served by Maven Central): only the members this app calls.
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
    public ImageAttachment(String path, String url) {
        super(path, url, 0, 0, 0);
    }

    public String getPathForSave() {
        return getPath();
    }
}
