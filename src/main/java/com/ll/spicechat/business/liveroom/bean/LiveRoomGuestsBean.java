/*
 * Holds the getLiveRoomGuests payload: the host, the guests on stage, revenue kept as text, and
 * the online count.
 */
package com.ll.spicechat.business.liveroom.bean;

import java.util.List;

import lombok.Data;

@Data
public class LiveRoomGuestsBean {
    /**
     * 房间收益
     */
    private String roomRevenue;
    /**
     * 场上的用户列表
     */
    private List<LiveRoomBean> roomGuests;
    /**
     * 房主信息
     */
    private LiveRoomBean hostUser;

    /**
     * 在线用户数
     */
    private int guestsNum;

}
