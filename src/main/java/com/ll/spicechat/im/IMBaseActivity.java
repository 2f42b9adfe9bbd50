/*
 * Abstract base for a one-to-one chat screen built on the NetEase IM SDK; subclasses supply the
 * adapter, the user data and the list refresh and progress callbacks. initEventAndData reads the
 * peer account from the intent, marks it as the current chat with MsgService and registers five
 * observers, and onDestroy unregisters them through the same method. Incoming messages from the
 * peer are stamped with a local read time, persisted, receipted and appended to the shared
 * imMessageList before the subclass is told to refresh. Outgoing messages pass through
 * sendMessage, which attaches local and remote extension maps and may trigger a push request; a
 * message joins the list only once the SDK reports success. sendMessage reads userBean without a
 * null check, so userBean must be assigned before anything is sent.
 */
package com.ll.spicechat.im;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.AppConfig;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.me.UserInfoUtils;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.im.ChatMessageEntry;
import com.ll.spicechat.module.bean.im.CustomAttachment;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.GiftUtils;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class IMBaseActivity extends SimpleActivity {
    public LinearLayoutManager linearLayoutManager;
    public IMChatAdapter adapter;
    /**
     * Peer account taken from the "ContactId" intent extra; received messages from any other
     * account are ignored, and receipts, unread clearing and history queries all use this id.
     */
    public String sessionId;
    //用户信息
    public UserBean userBean;
    /**
     * Shared message list handed to the subclass: received messages are appended at the end,
     * history is inserted at the front, and sent messages are appended only after the SDK confirms
     * them.
     */
    public List<IMMessage> imMessageList = new ArrayList<>();
    /**
     * Received image URLs, each followed by a comma; two images give "u1,u2," with a trailing
     * separator.
     */
    public StringBuffer allImgUrl = new StringBuffer();
    /**
     * Local-extension key marking a message for resending; sendMessage strips it and passes true
     * as the SDK resend flag instead.
     */
    public static final String MSG_RESEND = "MSG_RESEND";
    /**
     * Local-extension key that statusObserver sets to true when an outgoing attachment fails.
     */
    public static final String MSG_ERROR = "MSG_ERROR";
    public int userType = 0;
    /**
     * Session account for which sendMessage skips the push request; the value depends on
     * AppConfig.isTestMode.
     */
    private String yxid = AppConfig.isTestMode ? "sechax-yxspicechatmsgid-95560" : "sechax-yxspiceliveid-95560";
    public String userYunxinID;
    public GiftUtils giftUtils;
    /**
     * sessionId and sessionType are assigned before setChattingAccount and before the observers
     * are registered, because both the SDK call and imMessageObserver read them.
     */
    @Override
    protected void initEventAndData() {
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        sessionId = getIntent().getStringExtra("ContactId");
        sessionType = SessionTypeEnum.P2P;
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
        addObserveMessageReceipt(true);
        giftUtils = new GiftUtils(this);
    }

    public SessionTypeEnum sessionType;


    /**
     * The same method registers (true) and unregisters (false), so it must receive the same
     * observer instances in both calls; the observers are final-like fields created once per
     * activity.
     */
    public void addObserveMessageReceipt(boolean register) {
        // 注册消息收取方法
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(imMessageObserver, register);
        // 注册消息已读方法
        NIMClient.getService(MsgServiceObserve.class).observeMessageReceipt(iiMessageReceiptObserver1, register);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
        // 注册消息状态修改监听
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(progressObserver, register);
    }


    //收到远程消息
    public Observer<List<IMMessage>> imMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            // Walks the batch from last to first, so a batch [m1, m2] is appended as m2 then m1,
            // and the subclass is refreshed once per message rather than once per batch.
            for (int i = imMessages.size() - 1; i >= 0; i--) {
                IMMessage message = imMessages.get(i);
                String sid = message.getFromAccount();
                if (!sid.equals(sessionId)) {
                    continue;
                }

                switch (message.getMsgType()) {
                    case custom:
                        // Assumes every custom message carries a CustomAttachment; only the
                        // GIFT_ORTHER type starts giftAnim, and a JSONException from it is printed
                        // while the rest of the message is still processed.
                        CustomAttachment attachment = (CustomAttachment) message.getAttachment();
                        if (attachment.getType() == Constants.GIFT_ORTHER) {
                            try {
                                giftAnim(message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case image:
                        ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();
                        allImgUrl.append(imageAttachment.getUrl()).append(",");
                        break;
                    default:
                        break;
                }
                //设置已读
                Map<String, Object> extension = message.getLocalExtension();
                if (extension == null) extension = new HashMap<>();
                // The current time in milliseconds is written as readTime; audio messages also get
                // voice_unread = 1, and updateIMMessage persists the local extension.
                extension.put("readTime", System.currentTimeMillis());
                if (message.getMsgType().equals(MsgTypeEnum.audio)) {
                    extension.put("voice_unread", 1);
                }
                message.setLocalExtension(extension);
                NIMClient.getService(MsgService.class).updateIMMessage(message);

                //刷新消息列表
                imMessageList.add(message);
                // The read receipt and the list refresh happen for every accepted message,
                // whatever its type.
                sendMessageReceipt(message);
                notifyDataSetChanged(imMessageList);
            }
        }

    };
    /**
     * Only outgoing messages matter here. A failed attachment sets MSG_ERROR, persists it and
     * triggers a full refresh, then returns before any row-level update.
     */
    public Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage imMessage) {
            //出去的消息
            if (imMessage.getDirect().equals(MsgDirectionEnum.Out)) {
                if (imMessage.getAttachStatus().equals(AttachStatusEnum.fail)) {
                    Map<String, Object> extension = imMessage.getLocalExtension();
                    if (extension == null) extension = new HashMap<>();
                    extension.put(MSG_ERROR, true);
                    imMessage.setLocalExtension(extension);
                    NIMClient.getService(MsgService.class).updateIMMessage(imMessage);
                    notifyDataSetChanged();
                    return;
                }

                // Row-level updates are skipped unless IMChatActivity is the foreground activity.
                if (!SystemUtil.isForeground(IMBaseActivity.this, IMChatActivity.class.getName()))
                    return;
                List<ChatMessageEntry> list = adapter.getData();
                // No break, so every row whose message uuid matches is refreshed, duplicates
                // included.
                for (int i = 0; i < list.size(); i++) {
                    String id = list.get(i).getImMessage().getUuid();
                    if (id.equals(imMessage.getUuid())) {
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    };
    public Observer<AttachmentProgress> progressObserver = new Observer<AttachmentProgress>() {
        @Override
        public void onEvent(AttachmentProgress attachmentProgress) {
            Log.i(attachmentProgress.getUuid() + ".progress:", attachmentProgress.getTransferred() + "/" + attachmentProgress.getTotal());
            // Percentage as a float: 512 of 2048 bytes gives 25.0, which the cast truncates to 25;
            // with a total of 0 the division gives Infinity or NaN, which the cast turns into
            // Integer.MAX_VALUE or 0.
            float value = attachmentProgress.getTransferred() * 100F / attachmentProgress.getTotal();
            setProgress(attachmentProgress.getUuid(), (int) value);
        }
    };


    /**
     * Receives the message uuid and a whole-number percentage for the subclass to show on the
     * matching row.
     */
    public abstract void setProgress(String i, int val);

    //服务器端消息已读回执方法
    public Observer<List<MessageReceipt>> iiMessageReceiptObserver1 = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> messageReceipts) {
            // Any receipt batch clears the unread count of this session, without inspecting which
            // messages it covers.
            clearUnreadCount();
        }
    };

    //自定义通知
    public Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            try {
                // Content that is not valid JSON throws JSONException, which is printed and
                // otherwise ignored; a missing or empty "type" ends handling.
                JSONObject notice = new JSONObject(customNotification.getContent());
                if (!notice.isNull("type")) {
                    String type = notice.getString("type");
                    if (TextUtils.isEmpty(type)) return;

                    switch (type) {
                        case "2":
                            break;

                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observers registered in initEventAndData, using the same instances.
        addObserveMessageReceipt(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-declares this session as the current chat whenever the screen returns, undoing the
        // clear done in onPause.
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the current chat account while the screen is not visible.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    /**
     * 发送消息回执
     */
    public void sendMessageReceipt( final IMMessage message) {
        // Receipts are sent against sessionId for the given message; success and failure are both
        // ignored.
        NIMClient.getService(MsgService.class).sendMessageReceipt(sessionId, message)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }

                    @Override
                    public void onFailed(int i) {
                    }

                    @Override
                    public void onException(Throwable throwable) {
                    }
                });
    }

    /**
     * Called only for received custom messages of type GIFT_ORTHER; a thrown JSONException is
     * caught by imMessageObserver.
     */
    public abstract void giftAnim(IMMessage message) throws JSONException;

    /**
     * Full refresh used after an outgoing attachment fails.
     */
    public abstract void notifyDataSetChanged();

    public void clearUnreadCount() {
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
    }

    /**
     * Single-message refresh used after a send succeeds or a blacklisted message is shown locally.
     */
    public abstract void notifyDataSetChanged(IMMessage message);

    /**
     * Whole-list refresh used after received messages and after loading history.
     */
    public abstract void notifyDataSetChanged(List<IMMessage> imMessageList);

    /**
     * 删除消息
     */
    public void deleteMsg(IMMessage item) {
        // Removes the message from the SDK's local history only; imMessageList is left unchanged.
        NIMClient.getService(MsgService.class).deleteChattingHistory(item);
    }


    public void sendMessage(IMMessage msg) {
        //判断是不是黑名单
        boolean mm = userBean.getIsBlacklisted() == 1;
        if (mm && !msg.getContent().equals("发送礼物")) {
            Map<String, Object> extension = new HashMap<>();
            if (msg.getLocalExtension() != null) {
                extension = msg.getLocalExtension();
            }
            extension.put("isBlack", true);
            msg.setLocalExtension(extension);
            imMessageList.add(msg);
            notifyDataSetChanged(msg);
            return;
        }

        // The resend marker is removed from the local extension before sending, and its presence
        // becomes the SDK's resend argument.
        Map<String, Object> extension = msg.getLocalExtension();
        boolean resend = extension != null && extension.containsKey(MSG_RESEND);
        if (resend) {
            extension.remove(MSG_RESEND);
        }
        // The remote extension is replaced by a fresh map holding only head_url, so any earlier
        // remote extension is discarded; setExtendInfo then adds to this map, so it must run after
        // this line.
        msg.setRemoteExtension(selfMap());
        // 会话对象不是 yxid 账号时才推送
        if (!sessionId.equals(yxid)) {
            //推送
            helper.pushImZhiwei(Tools.getUserHeadHttp(mContext), userBean.getUserId())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean>() {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            super.onNext(baseBean);
                        }
                    });
        }
        setExtendInfo(msg);
        // Only onSuccess adds the message to the list; on failure or exception the user sees a
        // toast with the code or message, and the message is not listed.
        NIMClient.getService(MsgService.class)
                .sendMessage(msg,
                        resend).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                imMessageList.add(msg);
                notifyDataSetChanged(msg);
            }

            @Override
            public void onFailed(int i) {
                ToastUtil.shortShow("sendMessage-onFailed--" + i);
                Log.e("sendMessage-onFailed", "--" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                ToastUtil.shortShow("sendMessage-onException--" + throwable.getMessage());
                throwable.printStackTrace();
            }
        });

    }

    /**
     * Local extension gets the receiver's small VIP icon (null when userBean is null); the remote
     * extension gets the sender's own icon from the stored profile plus the user's language code.
     */
    private void setExtendInfo(IMMessage msg) {
        Map<String, Object> extension = msg.getLocalExtension();
        if (extension == null) extension = new HashMap<>();
        // 接收方的VIP小图标地址
        extension.put("recevier_vip", userBean != null ? userBean.getVipSignSmallImg() : null);
        msg.setLocalExtension(extension);

        //在消息的远程扩展字段，打上发送方的会员标识
        Map<String, Object> pushContent = msg.getRemoteExtension();
        if (pushContent == null) {
            pushContent = new HashMap<>();
        }
        pushContent.put("sender", SharedPreferencesUtil.getInstance(mContext).getUserBean().getVipSignSmallImg());
        pushContent.put("languageCode", UserInfoUtils.getMyLanguageCode());
        msg.setRemoteExtension(pushContent);

    }

    //获取消息扩展字段中的VIP标识
    public static String getVipInfo(IMMessage message) {
        if (message == null) {
            return null;
        }
        Map<String, Object> pushContent = message.getRemoteExtension();
        //收到的消息，获取发送方的会员标识
        if (message.getDirect() == MsgDirectionEnum.In && pushContent != null && pushContent.containsKey("sender")) {
            return (String) pushContent.get("sender");
        }

        //已发送消息,获取接收方的VIP标识
        Map<String, Object> extension = message.getLocalExtension();
        if (message.getDirect() == MsgDirectionEnum.Out && extension != null && extension.containsKey("recevier_vip")) {
            return (String) extension.get("recevier_vip");
        }
        return null;
    }

    /**
     * 自定义消息配置选项，关闭漫游
     */
    public CustomMessageConfig getCustomMessageConfig() {
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableRoaming = false;
        return config;
    }

    /**
     * Builds a new map on each call holding the stored profile's portrait under "head_url".
     */
    public Map<String, Object> selfMap() {
        Map<String, Object> pushContent = new HashMap<>();
        pushContent.put("head_url", SharedPreferencesUtil.getInstance(mContext).getUserBean().getPortrait());
        return pushContent;
    }

    /**
     * 查询本地聊天纪录
     */
    public void queryMessageList() {
        // The anchor is an empty message stamped with the current time, so the query returns up to
        // 100 of the newest stored messages older than now.
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, System.currentTimeMillis());
        Log.d("query-message-anchor :", anchor.getSessionId() + "--" + anchor.getUuid());

        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 100, false)
                .setCallback(new RequestCallback<List<IMMessage>>() {

                    @Override
                    public void onSuccess(List<IMMessage> imMessages) {
                        Log.d("queryMessageList-size:", String.valueOf(imMessages.size()));
                        for (int i = 0; i < imMessages.size(); i++) {

                            IMMessage message = imMessages.get(i);
                            //设置已读
                            Map<String, Object> extension = message.getLocalExtension();
                            if (extension == null) extension = new HashMap<>();
                            extension.put("readTime", System.currentTimeMillis());
                            if (message.getMsgType().equals(MsgTypeEnum.audio)) {
                                extension.put("voice_unread", 1);
                            }
                            extension.put("readTime", System.currentTimeMillis());
                            imMessages.get(i).setLocalExtension(extension);
                            NIMClient.getService(MsgService.class).updateIMMessage(imMessages.get(i));

                            // Each message is inserted at index 0, so a result [a, b, c] puts c,
                            // b, a ahead of the existing list, reversing the returned order.
                            imMessageList.add(0, imMessages.get(i));
                        }
                        // The full-list refresh is posted 200 ms later on a Handler bound to the
                        // calling thread's looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataSetChanged(imMessageList);
                            }
                        }, 200);
                    }

                    @Override
                    public void onFailed(int i) {
                        Log.e(" 失败代码：", String.valueOf(i));
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
