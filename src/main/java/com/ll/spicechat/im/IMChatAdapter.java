/*
 * Binds chat rows in a RecyclerView: each ChatMessageEntry's item type picks a layout registered
 * in the constructor, and convert fills that layout from the entry's IMMessage. For every row
 * except type 1121, convert loads the sender's avatar and shows a timestamp if enough time has
 * passed since the previous row. It then reads any stored translation from the message's local
 * extension and fills the text, audio, gift, image or video views. Long presses on the row and on
 * a text bubble both go to the single listener set through setItemLongClickListener, while avatar
 * and translate-button clicks use the adapter's child-click mechanism.
 */
package com.ll.spicechat.im;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.spicechat.R;
import com.ll.spicechat.im.emoji.MoonUtil;
import com.ll.spicechat.interfaces.SimpleCallback;
import com.ll.spicechat.module.bean.im.ChatMessageEntry;
import com.ll.spicechat.module.bean.im.CustomAttachment;
import com.ll.spicechat.utils.CalendarUtil;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.nim.NimUIKit;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class IMChatAdapter extends BaseMultiItemQuickAdapter<ChatMessageEntry, BaseViewHolder> {
    /**
     * Null until setItemLongClickListener is called; both long-click handlers check for null and
     * still consume the press.
     */
    private OnRecyclerViewItemLongClickListener itemLongClickListener;

    /**
     * Each code returned by ChatMessageEntry.getItemType selects the layout registered for it
     * here; own and other-party messages of one kind use separate codes and layouts.
     */
    public IMChatAdapter(List<ChatMessageEntry> data) {
        super(data);
        addItemType(1111, R.layout.item_chat_text_msg_me);
        addItemType(1112, R.layout.item_chat_text_msg_target);
        addItemType(1114, R.layout.item_chat_voice_msg_me);
        addItemType(1113, R.layout.item_chat_voice_msg_target);
        addItemType(1118, R.layout.item_chat_gift_msg_me);
        addItemType(1117, R.layout.item_chat_gift_msg_target);
        addItemType(1116, R.layout.item_chat_img_msg_target);
        addItemType(1115, R.layout.item_chat_img_msg_me);
        addItemType(1119, R.layout.item_chat_video_msg_me);
        addItemType(1120, R.layout.item_chat_video_msg_target);
        addItemType(1121, R.layout.item_chat_black_list);
    }

    public void setItemLongClickListener(OnRecyclerViewItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessageEntry item) {
        // Holds the previous row's send time, or 0 for the first row or when the previous entry
        // has no readable message, so the first row shows its timestamp.
        int position = helper.getAdapterPosition();
        long preTime = 0;
        if (position > 0) {
            try {
                preTime = getItem(position - 1).getImMessage().getTime();
            } catch (Exception e) {
                preTime = 0;
            }
        }
        // Rows of type 1121 skip all message binding and only get the row long-click below.
        if (item.getItemType() != 1121) {
            IMMessage imMessage = item.getImMessage();
            ImageView headPhoto = helper.getView(R.id.chat_user_photo);
            helper.addOnClickListener(R.id.chat_user_photo);
            UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(imMessage.getFromAccount());
            // The account is stored as a tag before any async lookup so that a late avatar
            // callback can tell whether this recycled view now shows another sender.
            headPhoto.setTag(R.id.chat_user_photo, imMessage.getFromAccount());
            if (info != null) {
                ImageUtil.showCircleImg(headPhoto, info.getAvatar());
            } else {
                NimUIKit.getUserInfoProvider().getUserInfoAsync(imMessage.getFromAccount(), new SimpleCallback<NimUserInfo>() {
                    @Override
                    public void onResult(boolean success, NimUserInfo result, int code) {
                        // Drops the result if it has no avatar or if the view has been rebound to
                        // a different account since the request.
                        if (result == null || TextUtils.isEmpty(result.getAvatar())
                                || !TextUtils.equals(imMessage.getFromAccount(), (CharSequence) headPhoto.getTag(R.id.chat_user_photo))) {
                            return;
                        }
                        ImageUtil.showCircleImg(headPhoto, result.getAvatar());
                    }
                });
            }
            TextView msgTime = helper.getView(R.id.msg_time_view);
            // Shows the time only when more than one minute separates this message from the
            // previous one: 10:00:00 then 10:00:59 is 59,000 ms and hides it, 10:01:01 is 61,000
            // ms and shows it, and exactly 60,000 ms also hides it.
            if (imMessage.getTime() - preTime > 1 * 60 * 1000) {
                msgTime.setVisibility(View.VISIBLE);
                msgTime.setText(CalendarUtil.imTime(imMessage.getTime()));
            } else {
                msgTime.setVisibility(View.GONE);
            }
            //translate
            Map<String, Object> map = item.getImMessage().getLocalExtension();
            boolean isTranslate = false;
            String translateContent = "";
            // A translation counts only if the local extension holds a non-empty string under
            // TRANSLATE_CONTENT; with no map or no key, isTranslate stays false.
            if (map != null) {
                if (map != null && map.containsKey(IMConstants.TRANSLATE_CONTENT)) {
                    translateContent = (String) map.get(IMConstants.TRANSLATE_CONTENT);
                }
                isTranslate = !TextUtils.isEmpty(translateContent);
            }

            if (imMessage.getMsgType().equals(MsgTypeEnum.text)) {
                TextView msgContent = helper.getView(R.id.content);
                //显示译文
                if (imMessage.getDirect().equals(MsgDirectionEnum.In)) {
                    // Only incoming messages get translation views: the button stays visible until
                    // a translation is stored, after which the translated text shows instead.
                    helper.addOnClickListener(R.id.translate_btn);
                    helper.setGone(R.id.translate_btn, !isTranslate);
                    helper.setText(R.id.translate, translateContent);
                    helper.setGone(R.id.translate, isTranslate);
                }
                msgContent.setMovementMethod(LinkMovementMethod.getInstance());
                // Replaces emoji codes in the content with image spans aligned to the bottom; the
                // link movement method keeps links in the result clickable.
                MoonUtil.identifyFaceExpression(NimUIKit.getContext(), msgContent, imMessage.getContent(), ImageSpan.ALIGN_BOTTOM);
                msgContent.setMovementMethod(LinkMovementMethod.getInstance());
                // The content view gets its own long-click handler, which reports the same message
                // and position as the row handler below.
                msgContent.setOnLongClickListener(v -> {
                    if (itemLongClickListener != null) {
                        itemLongClickListener.onItemLongClick(v, item.getImMessage(), helper.getAdapterPosition());
                    }
                    return true;
                });
            } else if (imMessage.getMsgType().equals(MsgTypeEnum.audio)) {
                //显示译文
                if (imMessage.getDirect().equals(MsgDirectionEnum.In)) {
                    helper.addOnClickListener(R.id.translate_btn);
                    helper.setGone(R.id.translate_btn, !isTranslate);
                    helper.setText(R.id.translate, translateContent);
                    helper.setGone(R.id.translate, isTranslate);
                }
                // Duration is in milliseconds and is integer-divided into whole seconds, so 5,400
                // ms shows as 5'.
                helper.setText(R.id.voice_time, ((AudioAttachment) imMessage.getAttachment()).getDuration() / 1000 + "'");
                // Incoming audio shows an unread marker until the message status becomes read.
                if (imMessage.getDirect().equals(MsgDirectionEnum.In))
                    helper.getView(R.id.voice_un).setVisibility(imMessage.getStatus().equals(MsgStatusEnum.read) ? View.GONE : View.VISIBLE);
            } else if (imMessage.getMsgType().equals(MsgTypeEnum.custom)) {
                CustomAttachment attachment = (CustomAttachment) imMessage.getAttachment();
                ImageView giftView = helper.getView(R.id.gift_img);
                try {
                    // The gift image and name come from the custom attachment's JSON; a missing
                    // key throws JSONException, which is only printed.
                    ImageUtil.showRoundImg(giftView, attachment.getData().getString("picUrl"));
                    helper.setText(R.id.gift_tips, attachment.getData().getString("picName"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (imMessage.getMsgType().equals(MsgTypeEnum.image)) {
                ImageView imageView = helper.getView(R.id.chat_img);
                // Incoming images load from the remote URL, and outgoing ones load from the local
                // file path the attachment saves to.
                if (imMessage.getDirect().equals(MsgDirectionEnum.In))
                    ImageUtil.showRoundImg(imageView, ((ImageAttachment) imMessage.getAttachment()).getUrl());
                else
                    ImageUtil.showRoundImg(imageView, new File(((ImageAttachment) imMessage.getAttachment()).getPathForSave()));
            } else if (imMessage.getMsgType().equals(MsgTypeEnum.video)) {
                // Videos show only the attachment's thumbnail URL, in both directions.
                ImageUtil.showRoundImg((ImageView) helper.getView(R.id.chat_img), ((VideoAttachment) imMessage.getAttachment()).getThumbUrl());
            }
        }
        // This handler is set on every row, including type 1121, and reads the position at press
        // time so it reflects later inserts or removals.
        helper.itemView.setOnLongClickListener(v -> {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, item.getImMessage(), helper.getAdapterPosition());
            }
            return true;
        });
    }

    /**
     * Callback for long presses; both handlers in this adapter pass exactly one position through
     * the varargs.
     */
    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View v, IMMessage imMessage, Integer... positions);
    }
}
