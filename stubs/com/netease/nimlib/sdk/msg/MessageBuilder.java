// Stand-in for the NetEase NIM SDK (not served by Maven Central): only the members this app calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.UUID;

/** New outgoing messages from the logged-in account, stamped now. */
public class MessageBuilder {
    /**
     * The session type is ignored here, so the message records none. In the NIM SDK every builder
     * stores it on the message.
     */
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        IMMessage m = create(sessionId, MsgTypeEnum.text, null, System.currentTimeMillis());
        m.setContent(text);
        return m;
    }

    /**
     * The displayName is dropped, and the image's width and height stay 0. The NIM SDK keeps the
     * display name and fills in the size.
     */
    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        return create(sessionId, MsgTypeEnum.image, new ImageAttachment(file.getPath(), null), System.currentTimeMillis());
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum type, File file, long duration, int width, int height, String displayName) {
        return create(sessionId, MsgTypeEnum.video, new VideoAttachment(file.getPath(), null, duration, width, height), System.currentTimeMillis());
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum type, File file, long duration) {
        return create(sessionId, MsgTypeEnum.audio, new AudioAttachment(file.getPath(), null, duration), System.currentTimeMillis());
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, MsgAttachment attachment) {
        return create(sessionId, MsgTypeEnum.custom, attachment, System.currentTimeMillis());
    }

    /** A query anchor only. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        return create(sessionId, null, null, time);
    }

    private static IMMessage create(String sessionId, MsgTypeEnum type, MsgAttachment attachment, long time) {
        IMMessage m = new IMMessage(UUID.randomUUID().toString(), sessionId, type, time, attachment);
        m.setFromAccount(NimCore.account);
        return m;
    }
}
