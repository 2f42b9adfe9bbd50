/*
 * Builds outgoing live-room group messages and filters incoming ones. Each public create method
 * turns its payload into a body, JSON or plain, and hands it to createGroupMessage, which stamps
 * the room id, the message type and the current user as sender. isDiscardMessage is the check on
 * the receiving side.
 */
package com.ll.spicechat.business.liveroom;

import com.faceunity.nama.entity.UserBean;
import com.ll.spicechat.business.liveroom.bean.GroupAtMessage;
import com.ll.spicechat.business.liveroom.bean.GroupMessage;
import com.ll.spicechat.business.liveroom.bean.GroupMessageType;
import com.ll.spicechat.business.liveroom.bean.LiveRoomBean;
import com.ll.spicechat.business.me.UserInfoUtils;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.utils.JsonUtils;

public class LiveRoomUtils {
    /**
     * Returns true only for a message that came from elsewhere yet names the current user as
     * sender, so a message already shown locally is not shown a second time. A message with no
     * sender is always kept.
     */
    public static boolean isDiscardMessage(GroupMessage message) {
        // 丢弃不是来自本地、但发送者是自己的消息
        boolean isDiscard = !message.isFromLocal()
                && message.getSender() != null
                && UserInfoUtils.getUserId() == message.getSender().getUserId();
        return isDiscard;
    }

    /**
     * The @ target travels inside the JSON body as the atUser of a GroupAtMessage, never in the
     * receiver field, which is passed as null. Example: a null userToBean gives a body holding
     * only the content.
     */
    public static GroupMessage createGroupChatMessage(String roomId, String body, LiveRoomBean userToBean) {
        GroupAtMessage groupAtMessage = new GroupAtMessage();
        groupAtMessage.setContent(body);
        GroupMessage.ReceiverBean userTo = null;
        if (userToBean != null) {
            try {
                userTo = new GroupMessage.ReceiverBean();
                userTo.setUserId(Integer.parseInt(userToBean.getUserId()));
                userTo.setShowId(userToBean.getShowId());
                userTo.setNickName(userToBean.getNickName());
                userTo.setPortrait(userToBean.getPortrait());
                userTo.setSex(Integer.parseInt(userToBean.getSex()));
                userTo.setMemberSign(userToBean.getMemberSign());
                groupAtMessage.setAtUser(userTo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String jsonStr = JsonUtils.toJSONString(groupAtMessage);
        return createGroupMessage(roomId, jsonStr, GroupMessageType.ChatMessage, null);
    }

    public static GroupMessage createGroupGiftMessage(String roomId, GiftBean giftBean){
        String body = JsonUtils.toJSONString(giftBean);
        return createGroupMessage(roomId, body, GroupMessageType.GiftMessage, null);
    }

    public static GroupMessage createGroupJoinRoom(String roomId, String body) {
        return createGroupMessage(roomId, body, GroupMessageType.JoinRoom, null);
    }

    public static GroupMessage createGroupWelcomeMessage(String roomId, String body) {
        return createGroupMessage(roomId, body, GroupMessageType.WelcomeMessage, null);
    }

    /**
     * Every message gets the current user id as sender. Show id, nickname, portrait, sex and
     * member sign are filled only when a user profile exists, so a sender may carry just the id.
     */
    private static GroupMessage createGroupMessage(String roomId, String body, GroupMessageType typeEnum, GroupMessage.ReceiverBean userTo) {
        GroupMessage groupMessage = new GroupMessage();
        groupMessage.setTypeEnum(typeEnum);
        groupMessage.setRoomId(roomId);
        groupMessage.setBody(body);
        groupMessage.setReceiver(userTo);
        //sender
        GroupMessage.SenderBean userFrom = new GroupMessage.SenderBean();
        userFrom.setUserId(UserInfoUtils.getUserId());
        UserBean userBean = UserInfoUtils.getUserBean();
        if (userBean != null) {
            userFrom.setShowId(String.valueOf(userBean.getShowId()));
            userFrom.setNickName(userBean.getNickName());
            userFrom.setPortrait(userBean.getPortrait());
            userFrom.setSex(userBean.getSex());
            userFrom.setMemberSign(userBean.getMemberSign());
        }
        groupMessage.setSender(userFrom);
        return groupMessage;
    }
}
