package com.ll.spicechat.business.liveroom;

public interface LiveRoomConstants {
    /**
     * @see LiveRoomBean 直播房间数据
     */
    String EXTRA_ROOM_DATA = "room_data";
    /**
     * @see String 直播间ID
     */
    String EXTRA_ROOM_ID = "room_id";

    /**
     * 礼物动画的来去方向
     */
    enum GiftDirection {
        In,
        Out
    }

}
