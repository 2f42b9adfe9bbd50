/*
 * Lists the kinds of group message a live room exchanges; LiveRoomUtils sets one on each message
 * it builds.
 */
package com.ll.spicechat.business.liveroom.bean;

public enum GroupMessageType {
    None,
    /**
     * Plain chat text, built with a GroupAtMessage JSON body.
     */
    ChatMessage,
    /**
     * 进入房间
     */
    JoinRoom,
    /**
     * 离开房间
     */
    LeaveRoom,
    /**
     * 礼物消息
     */
    GiftMessage,
    /**
     * 静音
     */
    MuteMessage,
    /**
     * 取消静音
     */
    UnmuteMessage,
    /**
     * 踢出
     */
    Kickout,

    /**
     * 关注用户
     */
    Follow,
    /**
     * 语音识别
     */
    SeechRecognition,
    /**
     * 欢迎用户进房间
     */
    WelcomeMessage
}
