/*
 * Shows a live room's chat feed, a two-line speech recognition strip and stacked gift banners, all
 * driven by GroupMessage events from EventBus. onGroupMessageEvent sorts each message by type:
 * room, mute and kick events go to the LiveRoomUserListener, while chat-like messages are appended
 * to the main list. Gift messages also trigger the SVGA and banner animations inherited from
 * RoomBaseMessageView. Clicks on a translate tag, and each new speech line, start asynchronous
 * translation, whose result is written back into the message and refreshed in whichever adapter
 * still holds it.
 */
package com.ll.spicechat.business.liveroom.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.faceunity.nama.entity.UserBean;
import com.ll.spicechat.R;
import com.ll.spicechat.business.liveroom.LiveRoomConstants;
import com.ll.spicechat.business.liveroom.LiveRoomUtils;
import com.ll.spicechat.business.liveroom.bean.GroupAtMessage;
import com.ll.spicechat.business.liveroom.bean.GroupMessage;
import com.ll.spicechat.business.liveroom.bean.GroupMessageType;
import com.ll.spicechat.business.liveroom.listener.LiveRoomUserListener;
import com.ll.spicechat.business.liveroom.view.adapter.LiveRoomMessageAdapter;
import com.ll.spicechat.business.me.UserInfoUtils;
import com.ll.spicechat.databinding.ItemLiveRoomMessageGiftBinding;
import com.ll.spicechat.databinding.ViewLiveRoomMessageBinding;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.utils.JsonUtils;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.TranslateUtil;
import com.ll.spicechat.utils.UiUtils;
import com.ll.spicechat.widget.MagicTextView;
import com.ll.spicechat.widget.WrapLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间消息列表视图
 */
public class LiveRoomMessageView extends RoomBaseMessageView<ViewLiveRoomMessageBinding> {

    // 消息列表允许的最大长度
    private static final int MESSAGE_MAX_COUNT_LIMIT    = 10000;

    // 消息列表
    private LiveRoomMessageAdapter mAdapter;
    // 语音识别列表
    private LiveRoomMessageAdapter mSpeechAdapter;
    private TranslateUtil translateUtil;

    private String roomId;
    private LiveRoomUserListener userListener;

    public LiveRoomMessageView(Context context) {
        super(context);
    }

    public LiveRoomMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener may stay null; every callback below checks it before use.
     */
    public void setRoomInfoBean(String roomId, LiveRoomUserListener listener) {
        this.roomId = roomId;
        this.userListener = listener;
    }

    /**
     * 发送本地消息
     */
    public static void addLocalGroupMessage(GroupMessage message) {
        if (message == null) {
            return;
        }
        // Once marked local, the message goes through the default EventBus like a remote one, so
        // any registered view receives it in onGroupMessageEvent on the main thread.
        message.setFromLocal(true);
        EventBus.getDefault().post(message);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.view_live_room_message;
    }

    @Override
    protected void initView() {
        mAdapter = new LiveRoomMessageAdapter(context);
        mAdapter.setItemClickListener((groupMessage, position, tags) -> {
            // Tag 0 means the sender was clicked, and the sender is passed on as a string user id;
            // tag 1 translates the item in the main list; other tags and an empty array do
            // nothing.
            if (tags == null||tags.length<=0) {
                return;
            }
            int clickTag = tags[0];
            if (clickTag==0) {
                // 点击用户
                if (userListener!=null) {
                    userListener.userClick(String.valueOf(groupMessage.getSender().getUserId()));
                }
            } else if (clickTag==1) {
                // 消息翻译
                translateGroupMessage(1, groupMessage, position);
            }
        });
        binding.recyclerview.setAdapter(mAdapter);
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(context);
        // Stacking from the end keeps the newest chat lines at the bottom when the list is shorter
        // than the view.
        layoutManager.setStackFromEnd(true);
        binding.recyclerview.setLayoutManager(layoutManager);

        // A transparent divider only adds 8 dp of space between items.
        binding.recyclerview.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .color(context.getResources().getColor(R.color.transparent))
                        .size(UiUtils.dp2px(8))
                        .build()
        );

        // The speech list has its own adapter and a plain top-down layout.
        mSpeechAdapter = new LiveRoomMessageAdapter(context);
        binding.speechRecyclerview.setAdapter(mSpeechAdapter);
        binding.speechRecyclerview.setLayoutManager(new WrapLinearLayoutManager(context));
        binding.speechRecyclerview.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .color(context.getResources().getColor(R.color.transparent))
                        .size(UiUtils.dp2px(8))
                        .build()
        );

        translateUtil = new TranslateUtil();
    }

    // 获取礼物动效view
    @Override
    protected LinearLayout getGiftAnimLayout() {
        return binding.giftAnimLayout;
    }

    // 生成礼物item
    @Override
    protected View initGiftItemView(LiveRoomConstants.GiftDirection giftDirection, GiftBean giftBean, GroupMessage.ReceiverBean receiver, GroupMessage.SenderBean sender) {
        // Inflated without a parent; RoomBaseMessageView adds it to the gift layout with its own
        // layout params.
        ItemLiveRoomMessageGiftBinding giftItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_live_room_message_gift, null, false);
        UiUtils.setNormalBackgroundWithColor(context, giftItemBinding.contentLayout, Color.parseColor("#5b000000"), 20);
        giftItemBinding.avatarView.setImageURI(sender.getPortrait());
        giftItemBinding.nameView.setText(sender.getNickName());
        giftItemBinding.descView.setText(context.getString(R.string.live_send_out)+" " + giftBean.getPicName());
        giftItemBinding.giftView.setImageURI(giftBean.getPicUrl());
        // Starts at x1, matching the count of 1 that showGiftNumAnim stores for a new banner.
        giftItemBinding.numberView.setText("x1");
        return giftItemBinding.getRoot();
    }


    // 获取当前礼物item的数字控制view
    @Override
    protected MagicTextView getGiftItemNumberView(View itemView) {
        // Works only on roots made by initGiftItemView, since getBinding returns the binding that
        // DataBindingUtil attached to that root.
        ItemLiveRoomMessageGiftBinding giftItemBinding = DataBindingUtil.getBinding(itemView);
        return giftItemBinding.numberView;
    }


    // 消息总线回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupMessageEvent(GroupMessage message) {
        if(message == null){
            return;
        }
        Log.e("LiveRoomMsg", "onGroupMessageEvent " + "message=" + JsonUtils.toJSONString(message));
        // These checks are independent: a JoinRoom fires onlineUserChange and joinRoom and is then
        // also added to the list. The listener calls run before the discard check below, so a
        // discarded message still notifies.
        if(message.getTypeEnum() == GroupMessageType.JoinRoom || message.getTypeEnum() == GroupMessageType.LeaveRoom || message.getTypeEnum() == GroupMessageType.GiftMessage){
            if(userListener != null){
                userListener.onlineUserChange();
            }
        }
        if(message.getTypeEnum() == GroupMessageType.Kickout){
            if(userListener != null){
                userListener.kickOut();
            }
        }
        if(message.getTypeEnum() == GroupMessageType.JoinRoom){
            if(userListener != null){
                userListener.joinRoom();
            }
        }
        if (message.getTypeEnum() == GroupMessageType.ChatMessage
                || message.getTypeEnum() == GroupMessageType.GiftMessage
                || message.getTypeEnum() == GroupMessageType.JoinRoom
                || message.getTypeEnum() == GroupMessageType.WelcomeMessage) {
            // 添加到消息列表
            if (LiveRoomUtils.isDiscardMessage(message)) {
                return;
            }
            // Drops the oldest line before adding once the limit is reached, so the list never
            // holds more than 10000 items.
            if (mAdapter.getItemCount() >= MESSAGE_MAX_COUNT_LIMIT) {
                mAdapter.removeItem(0);
            }
            List<GroupMessage> addList = new ArrayList<>();
            addList.add(message);
            mAdapter.addData(addList, false);
            // Scrolls to the newly appended last item; gift messages then also start their
            // animations.
            binding.recyclerview.scrollToPosition(mAdapter.getItemCount() - 1);
            showGiftAnim(message);


        } else if (message.getTypeEnum() == GroupMessageType.MuteMessage ||
                message.getTypeEnum() == GroupMessageType.UnmuteMessage) {
            if (!TextUtils.isEmpty(message.getBody())) {
                ToastUtil.show(message.getBody());
            }
            if(userListener != null){
                userListener.muteMessage(message.getTypeEnum()==GroupMessageType.MuteMessage);
            }


        } else if (message.getTypeEnum() == GroupMessageType.SeechRecognition) {
            // Empty recognition text is ignored. At most two lines are kept: with two shown, the
            // oldest goes and the new one becomes index 1, which is the index handed to
            // translation.
            if (TextUtils.isEmpty(message.getBody())) {
                return;
            }
            // 显示语音识别消息
            if (mSpeechAdapter.getItemCount() >= 2) {
                mSpeechAdapter.removeItem(0);
            }
            List<GroupMessage> addList = new ArrayList<>();
            addList.add(message);
            mSpeechAdapter.addData(addList, false);

            // 消息翻译
            translateGroupMessage(2, message, mSpeechAdapter.getItemCount()-1);
        }
    }


    // 显示直播间消息列表的礼物动效
    private void showGiftAnim(GroupMessage message) {
        // 处理礼物进出动画
        if (message.getTypeEnum() != GroupMessageType.GiftMessage) {
            return;
        }
        // A body that does not parse as a GiftBean skips both the SVGA and the banner animation.
        GiftBean giftBean = JsonUtils.parseObject(message.getBody(), GiftBean.class);
        if (giftBean == null) {
            return;
        }
        // 显示SVGA动画
        showGiftSvga(giftBean);
        // 显示数字动画
        showGiftNumAnim(LiveRoomConstants.GiftDirection.In, giftBean, message.getReceiver(), message.getSender());
    }

    /**
     * 翻译直播间消息
     * @param adapterType 消息来源的适配器 1 消息列表  2 语音识别消息列表
     */
    private void translateGroupMessage(int adapterType, GroupMessage message, int position) {
        // Type 1 bodies are parsed as a GroupAtMessage whose content is translated, with the @
        // target's nickname prefixed to the result; type 2 bodies are translated as raw text.
        LiveRoomMessageAdapter adapter = adapterType==1 ? mAdapter : mSpeechAdapter;
        String srcMsg = null;
        String showPrefix = "";
        if (adapterType==1) {
            GroupAtMessage atMessage = JsonUtils.parseObject(message.getBody(), GroupAtMessage.class);
            if (atMessage != null) {
                srcMsg = atMessage.getContent();
                if (atMessage.getAtUser() != null && !TextUtils.isEmpty(atMessage.getAtUser().getNickName())) {
                // 有@的人
                    showPrefix = "@" + atMessage.getAtUser().getNickName();
                }
            }
        } else {
            srcMsg = message.getBody();
        }
        String finalShowPrefix = showPrefix;
        if (srcMsg != null) {
            UserBean userBean = UserInfoUtils.getUserBean();
            // The source language is detected automatically, and the target is the user's language
            // code, or en when none is set.
            translateUtil.translate(context, "auto", userBean.getLangCode() == null ? "en" : userBean.getLangCode(), srcMsg, targetStr -> {
                if (targetStr != null) {
                    message.setBodyTrans(finalShowPrefix + targetStr);
                }
                // The position is looked up again because the list may shift while translation
                // runs. For example, a speech item at index 1 moves to 0, or is dropped, when
                // newer lines arrive. The adapter type is passed as the change payload.
                int pos = findPositionByMessage(adapter, message);
                if (pos>=0) {
                    adapter.notifyItemChanged(pos, adapterType);
                }
            });
        } else {
            // 更新视图
            adapter.notifyItemChanged(position, adapterType);
        }
    }

    /**
     * Linear scan with equals, returning the first match's index, or -1 when the message or the
     * data list is null or no item matches.
     */
    private int findPositionByMessage(LiveRoomMessageAdapter adapter, GroupMessage message) {
        if (message == null || adapter.getDataList() == null) {
            return -1;
        }
        int pos = 0;
        for (GroupMessage msg : adapter.getDataList()) {
            if (msg.equals(message)) {
                return pos;
            }
            pos++;
        }
        return -1;
    }

}
