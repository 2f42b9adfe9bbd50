// Stand-in for the NetEase NIM SDK (not served by Maven Central): only the members this app calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    /** The open chat: its unread count is cleared, and its new messages neither count nor notify. */
    public void setChattingAccount(String account, SessionTypeEnum type) {
        NimCore.chatting = account;
        NimCore.clearUnread(account);
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        NimCore.parser = parser;
    }

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return NimCore.send(message);
    }

    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        return NimCore.receipt(sessionId, message.getTime());
    }

    /** Messages are kept in memory as the very objects the app holds, so its edits are already stored. */
    public void updateIMMessage(IMMessage message) {
    }

    public void updateIMMessageStatus(IMMessage message) {
    }

    public void clearUnreadCount(String account, SessionTypeEnum type) {
        NimCore.clearUnread(account);
    }

    public void deleteChattingHistory(IMMessage message) {
        NimCore.delete(message);
    }

    public void deleteRecentContact(RecentContact recent) {
        NimCore.deleteRecent(recent.getContactId());
    }

    public int getTotalUnreadCount() {
        return NimCore.totalUnread();
    }

    /** Newest first. */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return NimCore.done(NimCore.recents());
    }

    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        return NimCore.find(uuids);
    }

    /** Up to limit messages of the anchor session older (QUERY_OLD) or newer than the anchor. */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return NimCore.done(NimCore.query(anchor, direction == QueryDirectionEnum.QUERY_OLD, limit, asc));
    }
}
