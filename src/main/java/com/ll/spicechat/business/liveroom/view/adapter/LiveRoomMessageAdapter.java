/*
 * Binds live-room messages to one row layout, choosing what to show from each message's type:
 * welcome text, join notices, chat lines with an optional @-mention and translation, gift notices,
 * and speech-recognition text. onBindItem resets every optional view, fills the parts for the
 * type, and calls bindUserInfo for the types that have a sender. User actions go to the inherited
 * item click listener with a code as the third argument: 0 for a tap on the sender name, 1 for a
 * translation request from a VIP user.
 */
package com.ll.spicechat.business.liveroom.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerAdapter;
import com.ll.spicechat.business.liveroom.bean.GroupAtMessage;
import com.ll.spicechat.business.liveroom.bean.GroupMessage;
import com.ll.spicechat.business.liveroom.bean.GroupMessageType;
import com.ll.spicechat.business.me.UserInfoUtils;
import com.ll.spicechat.business.vip.VipActivity;
import com.ll.spicechat.databinding.ItemLiveRoomMessageBinding;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.utils.DialogUtil;
import com.ll.spicechat.utils.JsonUtils;
import com.ll.spicechat.utils.ScreenUtils;
import com.ll.spicechat.utils.UiUtils;
import com.ll.spicechat.utils.ViewUtils;

public class LiveRoomMessageAdapter extends BaseRecyclerAdapter<GroupMessage, ItemLiveRoomMessageBinding> {

    public LiveRoomMessageAdapter(Context context) {
        super(context);
        ScreenUtils.getScreenWidth(context);
    }

    @Override
    protected void onBindItem(ItemLiveRoomMessageBinding bind, GroupMessage item, int position) {
        // Recycled rows keep the previous message's state, so the background, every optional view,
        // the text colour and the text are reset before the type branch runs. A type that matches
        // no branch shows an empty white line.
        UiUtils.setNormalBackgroundWithColor(mContext, bind.contentLayout, Color.parseColor("#4c000000"), 10);
        bind.vipView.setVisibility(View.GONE);
        bind.nameView.setVisibility(View.GONE);
        bind.speechView.setVisibility(View.GONE);
        bind.translateView.setVisibility(View.GONE);
        bind.contentTransView.setVisibility(View.GONE);
        bind.contentView.setTextColor(Color.WHITE);
        bind.contentView.setText("");
        GroupMessageType type = item.getTypeEnum();
        if (type == GroupMessageType.WelcomeMessage) {
            bind.contentView.setTextColor(Color.parseColor("#BCD9FE"));
            bind.contentView.setText(item.getBody());
        } else if (type == GroupMessageType.JoinRoom) {
            bindUserInfo(bind, item, position);
            bind.contentView.setText(mContext.getString(R.string.live_join));
            //加入房间
        } else if (type == GroupMessageType.ChatMessage) {
            bindUserInfo(bind, item, position);
            //消息
            GroupAtMessage groupMsg = JsonUtils.parseObject(item.getBody(), GroupAtMessage.class);
            if (groupMsg != null && groupMsg.getAtUser() != null && !TextUtils.isEmpty(groupMsg.getAtUser().getNickName())) {
                bind.contentView.setText("@" + groupMsg.getAtUser().getNickName() + groupMsg.getContent());
            } else {
                bind.contentView.setText(groupMsg != null ? groupMsg.getContent() : "");
            }
            // A stored translation is shown under the text and hides the translate button; without
            // one, the button is offered instead.
            if (!TextUtils.isEmpty(item.getBodyTrans())) {
                bind.translateView.setVisibility(View.GONE);
                bind.contentTransView.setVisibility(View.VISIBLE);
                bind.contentTransView.setText(item.getBodyTrans());
            } else {
                bind.translateView.setVisibility(View.VISIBLE);
                // Non-VIP users get a dialog whose confirm button opens VipActivity. For VIP users
                // the button hides at once and code 1 goes to the item listener with this message
                // and position; no translation is fetched here.
                bind.translateView.setOnClickListener(v -> {
                    if (!UserInfoUtils.isVip()) {
                        DialogUtil.initDialog(mContext, mContext.getString(R.string.member_text_translate_hint), null, null, mContext.getString(R.string.member_buy), null, dialog -> {
                            Intent intent = new Intent(mContext, VipActivity.class);
                            mContext.startActivity(intent);
                        });
                    } else {
                        bind.translateView.setVisibility(View.GONE);
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(item, position, 1);
                        }
                    }
                });
            }
        } else if (type == GroupMessageType.GiftMessage) {
            bindUserInfo(bind, item, position);
            //礼物
            GiftBean giftBean = JsonUtils.parseObject(item.getBody(), GiftBean.class);
            if (giftBean != null) {
                bind.contentView.setTextColor(Color.parseColor("#FFDC00"));
                bind.contentView.setText(mContext.getString(R.string.live_send_out) + " " + giftBean.getPicName());
            }
        } else if (type == GroupMessageType.SeechRecognition) {
            bind.contentView.setText(item.getBody());
            if (!TextUtils.isEmpty(item.getBodyTrans())) {
                bind.contentTransView.setVisibility(View.VISIBLE);
                bind.contentTransView.setText(item.getBodyTrans());
            }
            bind.speechView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The value received as position acts as an update code, not an index. 1 shows a translation
     * if one is present, or else brings the translate button back. 2 only reveals a translation
     * that is present. Any other value changes nothing.
     */
    @Override
    protected void onUpdateItem(ItemLiveRoomMessageBinding bind, GroupMessage item, int position) {
        if (position == 1) {
            if (!TextUtils.isEmpty(item.getBodyTrans())) {
                bind.translateView.setVisibility(View.GONE);
                bind.contentTransView.setVisibility(View.VISIBLE);
                bind.contentTransView.setText(item.getBodyTrans());
            } else {
                bind.translateView.setVisibility(View.VISIBLE);
            }
        } else if (position == 2 && !TextUtils.isEmpty(item.getBodyTrans())) {
            bind.contentTransView.setVisibility(View.VISIBLE);
            bind.contentTransView.setText(item.getBodyTrans());
        }
    }

    /**
     * Shows the sender's name and VIP badge; with no sender, both stay hidden from the reset in
     * onBindItem. The name is light blue when sex is 1 and pink for any other value.
     */
    private void bindUserInfo(ItemLiveRoomMessageBinding bind, GroupMessage item, int position) {
        if (item != null && item.getSender() != null) {
            GroupMessage.SenderBean sender = item.getSender();
            bind.nameView.setVisibility(View.VISIBLE);
            bind.nameView.setTextColor(Color.parseColor(sender.getSex() == 1 ? "#BCD9FE" : "#FFBBC5"));
            bind.nameView.setText(sender.getNickName() != null ? sender.getNickName() : "");
            bind.nameView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(item, position, 0);
                }
            });
            ViewUtils.setVipView(bind.vipView, sender.getMemberSign(), sender.getUserId());
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_live_room_message;
    }
}
