/*
 * Builds the one-line preview shown for a recent contact from the type of its last message. Text
 * shows its own content, and media and robot types show fixed bracketed labels. Tip messages are
 * looked up by id for their content, and any other type gets a generic label.
 */
package com.ll.spicechat.interfaces;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 *  self-defined recent contact's displayed message in list
 */

public class DefaultRecentCustomization extends RecentCustomization {

    @Override
    public String getDefaultDigest(RecentContact recent) {
        MsgTypeEnum type = recent.getMsgType();
        switch (type) {
            case text:
                return recent.getContent();
            case image:
                return "[图片]";
            case video:
                return "[视频]";
            case audio:
                return "[语音消息]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case tip:
                // Looks up the last message by its id with a blocking query and uses its content;
                // if the query finds nothing, the fixed tip label is used instead.
                List<String> uuids = new ArrayList<>();
                uuids.add(recent.getRecentMessageId());
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && msgs.size() > 0) {
                    return msgs.get(0).getContent();
                } else {
                    return "[通知提醒]";
                }
            case robot:
                return "[机器人消息]";
        }

        return "[自定义消息] ";
    }
}
