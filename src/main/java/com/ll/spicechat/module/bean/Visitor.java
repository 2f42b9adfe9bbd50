/*
 * Adapts a visitor summary to the NetEase NIM RecentContact interface so it can be handled as a
 * recent contact. Only the unread count, content and time carry data. Every other getter returns
 * null or 0, and the three interface setters discard their argument.
 */
package com.ll.spicechat.module.bean;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

public class Visitor implements RecentContact {
    private String msg;
    private long dtime;
    private String nike_name;
    private int unreadNum;

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public void setDtime(long dtime) {
        this.dtime = dtime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNike_name(String nike_name) {
        this.nike_name = nike_name;
    }

    @Override
    public int getUnreadCount() {
        return unreadNum;
    }

    /**
     * Builds the text from the nickname, two spaces and the message: nike_name "n" with msg "hi"
     * gives "n  hi". A null part is rendered as the text null by string concatenation.
     */
    @Override
    public String getContent() {
        return nike_name + "  " + msg;
    }

    @Override
    public long getTime() {
        return dtime;
    }

    @Override
    public MsgAttachment getAttachment() {
        return null;
    }

    /**
     * Returns null, so any code that keys recent contacts by id must handle this case.
     */
    @Override
    public String getContactId() {
        return null;
    }

    @Override
    public Map<String, Object> getExtension() {
        return null;
    }

    @Override
    public String getFromAccount() {
        return null;
    }

    @Override
    public String getFromNick() {
        return null;
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return null;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return null;
    }

    @Override
    public String getRecentMessageId() {
        return null;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return null;
    }

    /**
     * setTag ignores its argument, so this always returns 0 regardless of earlier calls.
     */
    @Override
    public long getTag() {
        return 0;
    }

    @Override
    public void setExtension(Map<String, Object> map) {
    }

    @Override
    public void setMsgStatus(MsgStatusEnum status) {
    }

    @Override
    public void setTag(long tag) {
    }

}
