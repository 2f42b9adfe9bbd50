package com.ll.spicechat.business.liveroom.listener;

public interface LiveRoomUserListener {
    /**
     * 加入房间
     */
    void joinRoom();

    /**
     * 是否静音操作
     * @param isMute  true: 静音  false：取消静音
     */
    void muteMessage(boolean isMute);

    /**
     * 在线人员变化
     */
    void onlineUserChange();

    /**
     * 用户被踢出房间
     */
    void kickOut();

    /**
     * 用户被点击
     */
    void userClick(String guestId);
}
