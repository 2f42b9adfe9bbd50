package com.ll.spicechat.business.liveroom.bean;

import lombok.Data;

/** Body of a room chat message, optionally addressed to a user (@). */
@Data
public class GroupAtMessage {
    private String content;
    private GroupMessage.ReceiverBean atUser;
}
