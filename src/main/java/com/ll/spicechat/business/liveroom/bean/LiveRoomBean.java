package com.ll.spicechat.business.liveroom.bean;

import java.io.Serializable;

import lombok.Data;

/** A user in a live room (host, guest, ranking row) or a room summary when it closes. */
@Data
public class LiveRoomBean implements Serializable {
    private String userId;
    private String showId;
    private String nickName;
    private String portrait;
    /** "1" male; "3" marks the local "more guests" cell. */
    private String sex;
    private String vipSignSmallImg;
    private int memberSign;
    private int isFollow;
    private int isForbidden;
    private long score;
    private String guestId;
    /** When the user was muted or kicked. */
    private String time;
    private String liveTime;
    private int seePeopleNum;
    private int rewardTimes;
    private int newFansNum;
}
