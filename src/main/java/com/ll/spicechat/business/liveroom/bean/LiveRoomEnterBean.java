package com.ll.spicechat.business.liveroom.bean;

import lombok.Data;

/** Answer of entering a room: a pull URL (empty for RTC rooms) and whether I am muted (1). */
@Data
public class LiveRoomEnterBean {
    private String videoUrl;
    private int isForbidden;
}
