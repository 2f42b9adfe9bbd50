package com.ll.spicechat.business.liveroom.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * A live room message; body holds the type's JSON (GroupAtMessage, GiftBean) or text. Equality
 * is identity, so a row is found by its own message object.
 */
@Getter
@Setter
public class GroupMessage {
    private GroupMessageType typeEnum;
    private String roomId;
    private String body;
    /** Translation of body, filled locally. */
    private String bodyTrans;
    private SenderBean sender;
    private ReceiverBean receiver;
    /** Added on this device; not sent. */
    private transient boolean fromLocal;

    @Getter
    @Setter
    public static class SenderBean {
        private int userId;
        private String showId;
        private String nickName;
        private String portrait;
        private int sex;
        private int memberSign;
    }

    @Getter
    @Setter
    public static class ReceiverBean {
        private int userId;
        private String showId;
        private String nickName;
        private String portrait;
        private int sex;
        private int memberSign;
    }
}
