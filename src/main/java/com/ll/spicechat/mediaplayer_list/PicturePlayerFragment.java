/*
 * Shows one picture from a media list with its owner's profile strip and action buttons, and sends
 * the server requests behind those buttons: buying a locked picture, up-voting it, placing a paid
 * video call or opening text chat, sending a gift, and following the owner. initEventAndData fills
 * the views from two beans, the picture's VideoBean and the owner's UserBean. When the factory did
 * not supply them, it reads them from the fragment arguments and the hosting
 * PicturePlayerActivity. Each request goes through the shared helper with RxUtil's scheduler
 * transform, and its success branch updates these beans and views, handing changed beans back to
 * the activity.
 */
package com.ll.spicechat.mediaplayer_list;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.entity.VideoBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.R;
import com.ll.spicechat.a.communication.VideoCallActivity;
import com.ll.spicechat.base.SimpleMediaFragment;
import com.ll.spicechat.im.IMChatActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.module.bean.UpVoteBean;
import com.ll.spicechat.module.bean.com.VideoOrderBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.BalanceUtil;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.nim.UserInfoHelper;
import com.ll.spicechat.view.GiftDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The host must be a PicturePlayerActivity: several methods cast getActivity() to it for the owner
 * bean, the loading indicator, the gift view and navigation.
 */
public class PicturePlayerFragment extends SimpleMediaFragment {
    @BindView(R.id.picture)
    ImageView mPicture;
    @BindView(R.id.is_loading)
    ProgressBar isLoading;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.state)
    TextView onlineState;
    @BindView(R.id.photo)
    ImageView photo;
    /**
     * Shown only while the owner is not yet a friend; tapping it runs follow.
     */
    @BindView(R.id.is_friend)
    ImageView isFriend;
    /**
     * Despite its name, this radio button shows and triggers the up-vote of the picture, not a
     * follow.
     */
    @BindView(R.id.star1)
    RadioButton isFollow;
    @BindView(R.id.star_number)
    TextView starNumber;
    /**
     * Shows the owner's up-vote price followed by the currency unit string.
     */
    @BindView(R.id.mili)
    TextView mili;
    /**
     * This strip and the right-hand menu are visible only for the user-type pairing tested at the
     * end of initEventAndData.
     */
    @BindView(R.id.user_layout)
    LinearLayout userLayout;
    @BindView(R.id.right_menu_layout)
    LinearLayout rightLayout;
    /**
     * Its icon and label switch between video call and text chat, depending on the owner's chat
     * states.
     */
    @BindView(R.id.player_video)
    TextView videoBtn;


    /**
     * Picture being shown: type 4 reads imageUrl and other types read photoPath. Type 5 with
     * purchaseFlag 1 stays hidden until buy succeeds and sets the flag to 2.
     */
    private VideoBean itemData;
    private UserBean userBean;

    public static PicturePlayerFragment getInstance(VideoBean bean) {
        PicturePlayerFragment fragment = new PicturePlayerFragment();
        fragment.itemData = bean;
        // Kept in the arguments too, so a fragment that the system recreates gets it back.
        Bundle args = new Bundle();
        args.putParcelable("itemData", bean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets both beans on the instance only; with userBean given, initEventAndData skips the lookup
     * in the host activity.
     */
    public static PicturePlayerFragment getInstance(VideoBean bean, UserBean userBean) {
        PicturePlayerFragment fragment = new PicturePlayerFragment();
        fragment.itemData = bean;
        fragment.userBean = userBean;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_picture_player;
    }

    @Override
    protected void initEventAndData() {
        // The field is null after the system recreates the fragment, so the parcel put in the
        // arguments by the one-argument factory restores it.
        if (itemData == null) {
            itemData = getArguments().getParcelable("itemData");
        }
        // Falls back to the owner bean held by the host activity; requireNonNull fails fast if the
        // fragment is already detached.
        if (userBean == null) userBean = ((PicturePlayerActivity) Objects.requireNonNull(getActivity())).getUserBean();
        // A type 5 picture with purchaseFlag 1 is not drawn here. If the remind preference is set
        // it is bought at once, otherwise showDialog asks first. Until showPicture runs, the
        // progress bar stays visible.
        if (itemData.getImageType() == 5) {
            //仅星球显示已购买的图片
            if (itemData.getPurchaseFlag() == 1) {
                if (SharedPreferencesUtil.getInstance(mContext).isRemind()) {
                    buy();
                } else {
                    showDialog(itemData);
                }
            } else {
                showPicture();
            }
        } else {
            //其他显示所有的图片
            showPicture();
        }
        isFollow.setChecked(itemData.isUpVote());
        starNumber.setText(String.valueOf(itemData.getUpVoteCount()));
        mili.setText(userBean.getUpVoteMoney() + getString(R.string.text_unit));
        name.setText("@" + userBean.getNickName());
        ImageUtil.showCircleImg(photo, userBean.getPortrait());
        //判断在线状态
        Drawable video_drawable = ContextCompat.getDrawable(getActivity(), R.drawable.player_video);
        Drawable videoChat = ContextCompat.getDrawable(getActivity(), R.drawable.icon_star_message);
        // setCompoundDrawables draws nothing for a drawable with empty bounds, so each icon is
        // first given its minimum size.
        video_drawable.setBounds(0, 0, video_drawable.getMinimumWidth(), video_drawable.getMinimumHeight());
        videoChat.setBounds(0, 0, videoChat.getMinimumWidth(), videoChat.getMinimumHeight());
        // State 1 on both chat and voice chat, or 3 on either, turns the button into a text-chat
        // entry. Any other pair keeps the video icon and the label from the layout.
        if (userBean.getChatState() == 1 && userBean.getVoiceChatState() == 1) {
            //只能文字
            videoBtn.setCompoundDrawables(null, videoChat, null, null);
            videoBtn.setText(getString(R.string.text_chat));
        } else if (userBean.getChatState() == 3 || userBean.getVoiceChatState() == 3) {
            videoBtn.setCompoundDrawables(null, videoChat, null, null);
            videoBtn.setText(getString(R.string.text_chat));
        } else {
            videoBtn.setCompoundDrawables(null, video_drawable, null, null);
        }
        // The same tests map the state pair to offline (grey dot), busy (red) or online (green);
        // for example, chat 1 with voice 2 passes neither test and shows online.
        if (userBean.getChatState() == 1 && userBean.getVoiceChatState() == 1) {
            onlineState.setText(getString(R.string.text_offline));
            Drawable grey = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.grey);
            grey.setBounds(0, 0, grey.getMinimumWidth(), grey.getMinimumHeight());
            onlineState.setCompoundDrawables(grey, null, null, null);
        } else if (userBean.getChatState() == 3 || userBean.getVoiceChatState() == 3) {
            onlineState.setText(getString(R.string.text_busy));
            Drawable red = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.red);
            red.setBounds(0, 0, red.getMinimumWidth(), red.getMinimumHeight());
            onlineState.setCompoundDrawables(red, null, null, null);
        } else {
            onlineState.setText(getString(R.string.text_online));
            Drawable green = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.green);
            green.setBounds(0, 0, green.getMinimumWidth(), green.getMinimumHeight());
            onlineState.setCompoundDrawables(green, null, null, null);
        }
        //显示是否关注此用户
        isFriend.setVisibility(userBean.isFriend() ? View.GONE : View.VISIBLE);
        // The owner's user type must be 1 and the signed-in user's type must be 0. INVISIBLE
        // rather than GONE keeps the hidden views' space in the layout.
        if (userBean.getUserType() == 1 && SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 0) {
            rightLayout.setVisibility(View.VISIBLE);
            userLayout.setVisibility(View.VISIBLE);
        }else{
            rightLayout.setVisibility(View.INVISIBLE);
            userLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Records visibility for the base class's lazy-loading flags; isCanLoadData runs only once the
     * view is set up and the page is visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isViewInitiated && isVisible) {
            isCanLoadData();
        }
    }

    private void showPicture() {
        // The spinner is hidden right after the image request is issued, not when the image
        // finishes loading.
        ImageUtil.showImg(mPicture, itemData.getImageType() == 4 ? itemData.getImageUrl() : itemData.getPhotoPath());
        isLoading.setVisibility(View.GONE);
    }

    private void showDialog(VideoBean bean) {
        // Returns without any dialog when BalanceUtil.isEnough is false for the photo price.
        if (!BalanceUtil.isEnough(getActivity(), bean.getPhotoPrice())) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        // Not cancelable, so the user must choose. The positive button buys; the negative one sets
        // the remind preference and leaves through the activity's back().
        builder.setMessage(getString(R.string.dialog_tips_1) + "\n" + getString(R.string.dialog_tips_2) + bean.getPhotoPrice() + getString(R.string.text_unit))
                .setPositiveButton(getString(R.string.dialog_notify), (dialog, which) -> buy())
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    SharedPreferencesUtil.getInstance(mContext).setRemind(true);
                    ((PicturePlayerActivity) getActivity()).back();
                })
                .setCancelable(false);
        builder.show();
    }

    /**
     * Picks between asking and buying by the remind preference: when it is set, the price dialog
     * is shown first.
     */
    private void preparedBuy() {
        if (SharedPreferencesUtil.getInstance(mContext).isRemind()) {
            showDialog(itemData);
        } else {
            buy();
        }
    }

    /**
     * 购买此张照片
     */

    private void buy() {
        // The request carries the viewer's auth head, owner id, photo id and price. The secret is
        // the MD5 of owner id, photo id and price, concatenated in that order between two fixed
        // strings, so the digest must change whenever those values or their order change.
        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(getActivity()));
        map.put("viewed_id", userBean.getUserId());
        map.put("photo_id", itemData.getPhotoId());
        map.put("unit_price", itemData.getPhotoPrice());
        map.put("secret", Tools.md5("<PHOTO_ORDER_SALT_PREFIX>" + userBean.getUserId() + itemData.getPhotoId() + itemData.getPhotoPrice() + "<PHOTO_ORDER_SALT_SUFFIX>"));
        helper.buyPicture(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        // Code 1 means bought: purchaseFlag 2 records it and the picture is
                        // revealed. Any other code only toasts the server message, and the picture
                        // stays hidden.
                        if (bean.getResultCode() == 1) {
                            itemData.setPurchaseFlag(2);
                            showPicture();
                        } else {
                            ToastUtil.shortShow(bean.getResultMessage());
                        }
                    }
                });
    }

    @OnClick(R.id.star1)
    void upVote() {
        // Type 4 items are identified by their image URL, others by their numeric id as a string;
        // the image type is sent alongside.
        String id;
        if (itemData.getImageType() == 4) {
            id = itemData.getImageUrl();
        } else {
            id = String.valueOf(itemData.getId());
        }
        helper.upVote(Tools.getUserHeadHttp(getActivity()), userBean.getUserId(), id, itemData.getImageType())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UpVoteBean>>() {
                    @Override
                    public void onNext(BaseBean<UpVoteBean> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            // The new count comes from the label, not from itemData: "12" becomes
                            // "13", which is then written into itemData and given to the activity
                            // so its bean matches.
                            starNumber.setText(String.valueOf(Integer.parseInt(starNumber.getText().toString()) + 1));
                            itemData.setUpVoteCount(Integer.parseInt(starNumber.getText().toString()));
                            ((PicturePlayerActivity) Objects.requireNonNull(getActivity())).upDataBean(itemData);
                            isFollow.setChecked(true);
                            // The balance arrives as a string; it is parsed and set on the user
                            // bean returned by the preferences helper.
                            SharedPreferencesUtil.getInstance(mContext).getUserBean().setIntegerMoney(Double.parseDouble(bean.getDataCollection().getBalance()));
                        } else {
                            ToastUtil.shortShow(bean.getResultMessage());
                        }
                    }
                });
    }

    @OnClick(R.id.player_video)
    void callVideo(View v) {
        // A 1 or 3 in either the chat or the voice-chat state opens text chat with the owner's
        // target account instead of placing a call.
        if (userBean.getChatState() == 1 || userBean.getChatState() == 3 || userBean.getVoiceChatState() == 1 || userBean.getVoiceChatState() == 3) {
            Intent intent = new Intent(getActivity(), IMChatActivity.class);
            intent.putExtra("ContactId", userBean.getTargetYunxinAccid());
            intent.putExtra("name", UserInfoHelper.getUserName(userBean.getYunxinAccid()));
            startActivity(intent);
        } else {
            ((PicturePlayerActivity) Objects.requireNonNull(getActivity())).showLoading("");
            int unit = userBean.getPrice();
            // Call type is 1 when the signed-in user's type is 0, otherwise 2; it is sent in the
            // body and also covered by the secret.
            int type = SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 0 ? 1 : 2;
            Map<String, Object> map = new HashMap<>();
            map.put("from_id", SharedPreferencesUtil.getInstance(mContext).getUserId());
            map.put("to_id", userBean.getUserId());
            map.put("unit_price", unit);
            map.put("to_sex", userBean.getSex());
            map.put("target_yx", userBean.getTargetYunxinAccid());
            map.put("is_friend", userBean.isFollowFlag());
            map.put("type", type);
            map.put("head", Tools.getUserHeadHttp(mContext));
            // The secret is the MD5 of caller id, callee id, unit price, callee sex and type, in
            // that order, between two fixed strings.
            map.put("secret", Tools.md5("<VIDEO_ORDER_SALT_PREFIX>" + SharedPreferencesUtil.getInstance(mContext).getUserId() + userBean.getUserId() + unit + userBean.getSex() + type + "<VIDEO_ORDER_SALT_SUFFIX>"));
            helper.createVideoOrder(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean<VideoOrderBean>>() {
                        @Override
                        public void onNext(BaseBean<VideoOrderBean> bean) {
                            super.onNext(bean);
                            ((PicturePlayerActivity) Objects.requireNonNull(getActivity())).dismissLoading();
                            // Code 1 opens VideoCallActivity as the caller with the owner bean and
                            // the returned order. Code 4 means the balance is short and is handed
                            // to BalanceUtil; other codes toast the message.
                            if (bean.getResultCode() == 1) {
                                Intent intent = new Intent(getActivity(), VideoCallActivity.class);
                                intent.putExtra(Constants.EXTRA_KEY_SOURCE, userBean);
                                intent.putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, bean.getDataCollection());
                                intent.putExtra(Constants.EXTRA_KEY, "type_call");
                                startActivity(intent);
                            } else if (bean.getResultCode() == 4) {
                                BalanceUtil.notEnough(getActivity());
                            } else {
                                ToastUtil.shortShow(bean.getResultMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ((PicturePlayerActivity) Objects.requireNonNull(getActivity())).dismissLoading();
                        }
                    });
        }
    }

    @OnClick(R.id.send_gift)
    void sendGift() {
        // A new dialog is built on each tap and filled from the gift view kept by the host
        // activity.
        GiftDialog giftDialog = new GiftDialog();
        //加载数据
        giftDialog.initGifView(((PicturePlayerActivity) Objects.requireNonNull(getActivity())).getGiftView());
        giftDialog.setGifListener(new GiftDialog.showActionGif() {
            @Override
            public void send(GiftBean item, View view) {
                int userId = SharedPreferencesUtil.getInstance(getActivity()).getUserId();
                Map<String, Object> map = new HashMap<>();
                map.put("enjoy_no", item.getId());
                map.put("to_id", userBean.getUserId());
                // enjoy_time is the local clock in milliseconds. The secret covers gift id, sender
                // id and owner id only, not the time.
                map.put("enjoy_time", System.currentTimeMillis());
                map.put("secret", Tools.md5("<GIFT_SALT_PREFIX>" + item.getId() + userId + userBean.getUserId() + "<GIFT_SALT_SUFFIX>"));
                map.put("head", Tools.getUserHeadHttp(getActivity()));
                // enjoyType is 1 for a gift that has a package id and 0 for one without.
                map.put("enjoyType", item.getPackageId() != null ? 1 : 0);
                helper.sendGift(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean bean) {
                                // Only after the server accepts the gift does the message go to
                                // the owner and the dialog close; on failure the dialog stays open
                                // with a toast.
                                if (bean.getResultCode() == 1) {
                                    //发送成功后本地消息发送成功，
                                    GiftDialog.sendGiftMessageAnyWhere(getActivity(), userBean.getYunxinAccid(), item);
                                    giftDialog.sendComplete(view);
                                    giftDialog.dismiss();
                                } else {
                                    ToastUtil.shortShow(bean.getResultMessage());
                                }
                            }
                        });
            }

            @Override
            public void show(GiftBean bean) {

            }
        });
        if (!giftDialog.isAdded()) {
            giftDialog.show(getChildFragmentManager(), "");
        }
    }

    @OnClick(R.id.is_friend)
    void follow() {
        // The owner id is sent as a string. On success, the friend flag is set, the follow icon
        // hidden and the updated bean given back to the activity.
        helper.addFollow(Tools.getUserHeadHttp(getActivity()), String.valueOf(userBean.getUserId()))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getResultCode() == 1) {
                            isFriend.setVisibility(View.GONE);
                            userBean.setFriend(true);
                            ((PicturePlayerActivity) Objects.requireNonNull(getActivity())).setUserBean(userBean);
                        } else {
                            ToastUtil.shortShow(bean.getResultMessage());
                        }
                    }
                });
    }
}
