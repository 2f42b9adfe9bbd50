/*
 * Adds gifting to the chat activity chain. initEventAndData builds a GiftDialog whose preview
 * callback plays an animation for a locally built gift message. Its send callback posts a signed
 * request and, only when the server returns result code 1, sends the same kind of message into the
 * chat and tells the dialog the send finished; any other result shows the server's message as a
 * toast. showGift and dismiss use the dialog created there, so initEventAndData must have run
 * first.
 */
package com.ll.spicechat.im;

import android.view.View;

import com.faceunity.nama.Constants;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.module.bean.im.CustomAttachment;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.view.GiftDialog;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class IMGiftActivity extends IMImageActivity {


    public GiftDialog giftDialog;
    /**
     * Copied into every gift message's JSON; when it is null, JSONObject.put removes the key
     * instead of storing a value.
     */
    public String chat_name;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        giftDialog = new GiftDialog();
        giftDialog.setGifListener(new GiftDialog.showActionGif() {
            @Override
            public void show(GiftBean bean) {
                try {
                    giftAnim(createMessageGift(bean));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void send(GiftBean bean, View sendView) {
                int userId = SharedPreferencesUtil.getInstance(mContext).getUserId();
                Map<String, Object> requestParams = new HashMap<>();
                requestParams.put("enjoy_no", bean.getId());
                requestParams.put("to_id", userBean.getUserId());
                requestParams.put("enjoy_time", System.currentTimeMillis());
                // The signature is an MD5 hash of fixed prefix and suffix strings around the gift
                // id, sender id and receiver id, in that order; changing the order or any piece
                // changes the hash.
                requestParams.put("secret", Tools.md5("imSecretPrix" + bean.getId() + userId + userBean.getUserId() + "imEnjoysecret"));
                requestParams.put("head", Tools.getUserHeadHttp(mContext));
                // enjoyType is 1 for a gift that carries a package id and 0 otherwise.
                requestParams.put("enjoyType", (bean.getPackageId() != null) ? 1 : 0);
                helper.sendGift(requestParams).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getResultCode() == 1) {
                            // The chat message is built and sent only after the server accepts the
                            // gift, so a refused gift never appears in the conversation.
                            sendMessage(createMessageGift(bean));
                            giftDialog.sendComplete(sendView);
                        } else {
                            ToastUtil.shortShow(data.getResultMessage());
                        }
                    }
                });
            }
        });
    }


    public void showGift() {
        giftDialog.show(this.getSupportFragmentManager(), "");
    }

    public void dismiss() {
        giftDialog.dismiss();
    }

    public IMMessage createMessageGift(GiftBean bean) {
        JSONObject giftObj = bean.toJson();
        try {
            giftObj.put("chat_name", chat_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The gift JSON, including chat_name, is serialized into a custom attachment of type
        // GIFT_ORTHER and addressed P2P to the current session.
        CustomAttachment attachment = new CustomAttachment(giftObj.toString(), Constants.GIFT_ORTHER);
        IMMessage imMessage = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, attachment);
        imMessage.setConfig(getCustomMessageConfig());
        // Existing local-extension entries are kept; only the type key is set, to 2.
        Map<String, Object> map = imMessage.getLocalExtension();
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("type", 2);
        imMessage.setLocalExtension(map);
        imMessage.setContent("发送礼物");
        // Direction and sender are set to the current user, so the adapter loads the user's own
        // avatar for this message.
        imMessage.setDirect(MsgDirectionEnum.Out);
        imMessage.setFromAccount(SharedPreferencesUtil.getInstance(mContext).getUserBean().getYunxinAccid());
        // chat_name is written again into the attachment's live JSON data, after the earlier copy
        // was serialized.
        try {
            ((CustomAttachment) imMessage.getAttachment()).getData().put("chat_name", chat_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return imMessage;
    }

}
