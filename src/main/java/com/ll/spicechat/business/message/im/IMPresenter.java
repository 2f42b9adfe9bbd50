/*
 * Provides IMFragment with the one-line text of a conversation's last message and deletes
 * conversations through the NIM MsgService. It also fetches the newest visitor and pushes it to
 * the view only when the result code is 1.
 */
package com.ll.spicechat.business.message.im;

import android.content.Context;

import com.ll.spicechat.R;
import com.ll.spicechat.base.RxPresenter;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.VistorFollowBean;
import com.ll.spicechat.module.bean.im.CustomAttachment;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.nim.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import javax.inject.Inject;

/**
 * Conversation list: the one-line text of a conversation's last message, deleting a conversation,
 * and the newest visitor for the visitors row.
 */
public class IMPresenter extends RxPresenter<IMContract.View> implements IMContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    public IMPresenter(RetrofitHelper retrofitHelper) {
        this.helper = retrofitHelper;
    }

    // Text as sent; other kinds as "[kind]", a gift by its name.
    @Override
    public String descOfMsg(RecentContact entity) {
        // Labels come from NimUIKit's context, so the view is not needed.
        Context context = NimUIKit.getContext();
        switch (entity.getMsgType()) {
            case text:
                return entity.getContent();
            case image:
                return "[" + context.getString(R.string.text_picture) + "]";
            case audio:
                return "[" + context.getString(R.string.text_voice) + "]";
            case video:
                return "[" + context.getString(R.string.text_video) + "]";
            case custom:
                // Casts the attachment to CustomAttachment and reads "picName" from its data;
                // optString yields an empty string when the key is missing, giving "[]".
                return "[" + ((CustomAttachment) entity.getAttachment()).getData().optString("picName") + "]";
            default:
                // Any other message type shows an empty line.
                return "";
        }
    }

    // visitor is the request head (Tools.getUserHeadHttp).
    @Override
    public void getVistor(String visitor) {
        addSubscribe(helper.getVistorFollowOne(visitor)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<VistorFollowBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<VistorFollowBean> bean) {
                        // Any other code leaves the visitors row unchanged, with no message shown.
                        if (bean.getResultCode() == 1) {
                            mView.setVistor(bean.getDataCollection());
                        }
                    }
                }));
    }

    @Override
    public void deleteOne(RecentContact entity) {
        // Only deletes the conversation; refreshing the list is up to the caller.
        NIMClient.getService(MsgService.class).deleteRecentContact(entity);
    }
}
