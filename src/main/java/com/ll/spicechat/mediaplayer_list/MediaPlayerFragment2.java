/*
 * Shows one video from a list inside a MediaPlayerActivity page and lets the viewer pay for it,
 * play and pause it, like it, follow its owner, send a gift, or start a chat or a paid video call.
 * initEventAndData fills the header from the host activity's UserBean (the video's owner) and from
 * the item's VideoBean, then isPrepared decides whether to play at once, buy without asking, or
 * ask first in a dialog. Visibility changes and onPause pause playback, and onDestroyView releases
 * the player. Server calls go through the inherited helper and RxUtil's scheduler transformer; a
 * result code other than 1 mostly ends in a toast with the server's message.
 */
package com.ll.spicechat.mediaplayer_list;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * View fields are filled by MediaPlayerFragment2_ViewBinding and set back to null when it unbinds.
 * The like, call, gift and follow handlers dereference userBean or itemData, which
 * initEventAndData sets.
 */
public class MediaPlayerFragment2 extends SimpleMediaFragment {
    @BindView(R.id.video_view)
    SuperPlayerView mTextureVideoView;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.is_loading)
    ProgressBar isLoading;
    @BindView(R.id.start)
    ImageView start;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.state)
    TextView onlineState;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.is_friend)
    ImageView isFriend;
    @BindView(R.id.star1)
    RadioButton isFollow;
    @BindView(R.id.star_number)
    TextView starNumber;
    @BindView(R.id.mili)
    TextView mili;
    @BindView(R.id.user_layout)
    LinearLayout userLayout;
    @BindView(R.id.right_menu_layout)
    LinearLayout rightLayout;
    @BindView(R.id.player_video)
    TextView videoBtn;
    @BindView(R.id.stop_layout)
    RelativeLayout stopLayout;
    private String url;
    private int mPlayingPos;
    /**
     * Owner of the shown video, read from the host activity; follow() changes it and hands it back
     * through setUserBean.
     */
    private UserBean userBean;
    /**
     * The video on this page, changed in place (viewed flag, like count) and pushed back to the
     * host through upDataBean after a like.
     */
    private VideoBean itemData;
    @Override
    protected int getLayoutId() {
        return R.layout.act_player_2;
    }

    /**
     * The field is set directly for the normal path; initEventAndData reads the argument only when
     * the field is null.
     */
    public static MediaPlayerFragment2 getInstance(VideoBean itemData) {
        MediaPlayerFragment2 f = new MediaPlayerFragment2();
        f.itemData = itemData;
        // Kept in the arguments too, so a fragment that the system recreates gets it back.
        Bundle args = new Bundle();
        args.putParcelable("itemData", itemData);
        f.setArguments(args);
        return f;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        if (isViewInitiated && isVisibleToUser) {
            isCanLoadData();
        } else {
            stop();
        }
    }

    @Override
    protected void initEventAndData() {
        // itemData is null after the system recreates the fragment, since only the arguments
        // survive.
        if (itemData == null) {
            itemData = getArguments().getParcelable("itemData");
        }
        // Throws if the fragment is detached, and the cast needs the host to be a
        // MediaPlayerActivity.
        userBean = ((MediaPlayerActivity) Objects.requireNonNull(getActivity())).getUserBean();
        isFollow.setChecked(itemData.isUpVote());
        starNumber.setText(String.valueOf(itemData.getUpVoteCount()));
        mili.setText(String.valueOf(userBean.getUpVoteMoney()));
        name.setText("@" + userBean.getNickName());
        ImageUtil.showCircleImg(photo, userBean.getPortrait());
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.player_video);
        Drawable drawable1 = ContextCompat.getDrawable(getActivity(), R.drawable.icon_star_message);
        // setCompoundDrawables draws nothing for a drawable without bounds, so each one is sized
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        // Chat icon and text_chat when both states are 1 or either is 3; otherwise the video icon,
        // keeping the layout's text. Example: chat 1 and voice 2 match neither test, so the video
        // icon shows.
        if (userBean.getChatState() == 1 && userBean.getVoiceChatState() == 1) {
            videoBtn.setCompoundDrawables(null, drawable1, null, null);
            videoBtn.setText(getString(R.string.text_chat));
        } else if (userBean.getChatState() == 3 || userBean.getVoiceChatState() == 3) {
            videoBtn.setCompoundDrawables(null, drawable1, null, null);
            videoBtn.setText(getString(R.string.text_chat));
        } else {
            videoBtn.setCompoundDrawables(null, drawable, null, null);
        }
        // Same two tests as above: both 1 gives text_offline with a grey dot, either 3 gives
        // text_busy with a red dot, anything else gives text_online with a green dot.
        if (userBean.getChatState() == 1 && userBean.getVoiceChatState() == 1) {
            onlineState.setText(getString(R.string.text_offline));
            Drawable drawable2 = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.grey);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            onlineState.setCompoundDrawables(drawable2, null, null, null);
        } else if (userBean.getChatState() == 3 || userBean.getVoiceChatState() == 3) {
            onlineState.setText(getString(R.string.text_busy));
            Drawable drawable2 = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.red);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            onlineState.setCompoundDrawables(drawable2, null, null, null);
        } else {
            onlineState.setText(getString(R.string.text_online));
            Drawable drawable2 = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.green);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            onlineState.setCompoundDrawables(drawable2, null, null, null);
        }
        // The follow icon shows only while the owner isn't yet a friend; follow() hides it on
        // success.
        isFriend.setVisibility(userBean.isFriend() ? View.GONE : View.VISIBLE);
        // The action menu and owner header show only when the owner's userType is 1 and the
        // signed-in user's stored userType is 0. INVISIBLE, not GONE, keeps their space in the
        // layout.
        if (userBean.getUserType() == 1 && SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 0) {
            rightLayout.setVisibility(View.VISIBLE);
            userLayout.setVisibility(View.VISIBLE);
        } else {
            rightLayout.setVisibility(View.INVISIBLE);
            userLayout.setVisibility(View.INVISIBLE);
        }
        // The screenshot fills the picture view while the player loads.
        ImageUtil.showImg(picture, itemData.getScreenShot());
        isPrepared();
    }

    /**
     * Type 2 plays without any purchase, and viewed == 2 means already bought (buy() sets it). For
     * anything else, the stored remind flag picks the path: unset shows the confirm dialog and
     * sets the flag, set calls buy() without asking. Example: the first paid video opened shows
     * the dialog, and every later unbought one is bought at once.
     */
    public void isPrepared() {
        if (itemData.getType() == 2) {
            mTextureVideoView.play(itemData.getOriginalPath(), false);
        } else {
            if (itemData.getViewed() == 2) {
                mTextureVideoView.play(itemData.getOriginalPath(), false);
            } else {
                if (SharedPreferencesUtil.getInstance(mContext).isRemind()) {
                    buy();
                } else {
                    showDialog(itemData);
                    SharedPreferencesUtil.getInstance(mContext).setRemind(true);
                }
            }
        }
    }

    /**
     * Returns without a dialog when BalanceUtil.isEnough says the balance can't cover the price.
     * The dialog can't be cancelled, so the viewer must confirm, which calls buy() (it checks the
     * balance again), or cancel, which sets the flag and leaves through the host's back().
     */
    private void showDialog(VideoBean videoBean) {
        if (!BalanceUtil.isEnough(getActivity(), videoBean.getPrice()))
            return;
        AlertDialog.Builder alterDialog = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        alterDialog.setMessage(getString(R.string.text_buy_video_tip, videoBean.getPrice()))
                .setPositiveButton(getString(R.string.dialog_confirm), (dialog, which) -> buy())
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    SharedPreferencesUtil.getInstance(mContext).setRemind(true);
                    ((MediaPlayerActivity) getActivity()).back();
                })
                .setCancelable(false);
        alterDialog.show();
    }

    /**
     * The secret is the MD5 of a fixed prefix, the owner id, video id, price and a fixed suffix,
     * joined with no separators in that order, so the order must match the other three fields
     * sent.
     */
    private void buy() {
        if (!BalanceUtil.isEnough(getActivity(), itemData.getPrice()))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(getActivity()));
        map.put("viewed_id", userBean.getUserId());
        map.put("video_id", itemData.getId());
        map.put("unit_price", itemData.getPrice());
        String s = Tools.md5("videoOrderPrefix"
                + userBean.getUserId()
                + itemData.getId()
                + itemData.getPrice()
                + "videoOrderSuffix");
        map.put("secret", s);
        helper.buyVideo(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            // Marking the item bought makes isPrepared play it directly next time
                            // without another charge.
                            itemData.setViewed(2);
                            // The response can arrive after unbind has set the player to null.
                            if (mTextureVideoView != null) {
                                mTextureVideoView.play(itemData.getOriginalPath(), false);
                            }
                        } else {
                            ToastUtil.shortShow(bean.getResultMessage());
                        }
                    }
                });
    }

    /**
     * Pairs with stop(): stop shows the start icon over a paused video, and this hides it and
     * resumes the same player.
     */
    private void startPlay() {
        Log.e("startPlay", "startPlay");
        start.setVisibility(View.GONE);
        if (mTextureVideoView != null) {
            mTextureVideoView.onResume();
        }
    }

    // 停止播放
    private void stopMedia() {
        Log.e("stopPlay", "stopPlay");
        // Runs from onDestroyView, so the player is freed whenever the page's view is torn down,
        // even though onPause only pauses it.
        if (mTextureVideoView != null) {
            mTextureVideoView.getPlayerState();
            mTextureVideoView.release();
        }
    }

    private void onStopMediaPlayer() {
        Log.e("onStopMediaPlayer", "onStopMediaPlayer");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onStopMediaPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses, so playback doesn't go on while the fragment is not resumed.
        stop();
    }

    @Override
    public void onDestroyView() {
        stopMedia();
        super.onDestroyView();
    }

    @OnClick(R.id.start)
    void start() {
        startPlay();
    }

    @OnClick(R.id.stop_layout)
    void stop() {
        if (mTextureVideoView != null) {
            if (mTextureVideoView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                mTextureVideoView.onPause();
                start.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.star1)
    void upVote() {
        if (itemData.isUpVote()) {
            return;
        }
        helper.upVote(Tools.getUserHeadHttp(getActivity()), userBean.getUserId(), String.valueOf(itemData.getId()), itemData.getType())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UpVoteBean>>() {
                    @Override
                    public void onNext(BaseBean<UpVoteBean> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            // The new count is the displayed number plus one, then copied into
                            // itemData. Example: "12" becomes "13" and setUpVoteCount(13). This
                            // relies on the text being the integer written in initEventAndData.
                            starNumber.setText(String.valueOf(Integer.parseInt(starNumber.getText().toString())+1));
                            itemData.setUpVoteCount(Integer.parseInt(starNumber.getText().toString()));
                            ((MediaPlayerActivity) Objects.requireNonNull(getActivity())).upDataBean(itemData);
                            isFollow.setChecked(true);
                            // The response carries the balance as a string; it is parsed to a
                            // double and put on the stored user bean.
                            SharedPreferencesUtil.getInstance(mContext).getUserBean().setIntegerMoney(Double.parseDouble(bean.getDataCollection().getBalance()));
                        } else {
                            ToastUtil.shortShow(bean.getResultMessage());
                        }
                    }
                });
    }

    @OnClick(R.id.player_video)
    void callVideo(View view) {
        if (userBean.getChatState() == 1 || userBean.getChatState() == 3 || userBean.getVoiceChatState() == 1 || userBean.getVoiceChatState() == 3) {
            Intent intent = new Intent(getActivity(), IMChatActivity.class);
            intent.putExtra("ContactId", userBean.getTargetYunxinAccid());
            intent.putExtra("name", UserInfoHelper.getUserName(userBean.getYunxinAccid()));
            startActivity(intent);
        } else {
            ((MediaPlayerActivity) Objects.requireNonNull(getActivity())).showLoading("");
            int price = userBean.getPrice();
            Map<String, Object> networkMap = new HashMap<>();
            networkMap.put("from_id", SharedPreferencesUtil.getInstance(mContext).getUserId());
            networkMap.put("to_id", userBean.getUserId());
            networkMap.put("unit_price", price);
            networkMap.put("to_sex", userBean.getSex());
            networkMap.put("target_yx", userBean.getTargetYunxinAccid());
            networkMap.put("is_friend", userBean.isFollowFlag());
            networkMap.put("type", userBean.getUserType());
            networkMap.put("head", Tools.getUserHeadHttp(mContext));

            // Signed as MD5 of a prefix, caller id, owner id, price, owner sex, owner userType and
            // a suffix, joined with no separators.
            String s = Tools.md5("videoCreatesecrt"
                    + SharedPreferencesUtil.getInstance(mContext).getUserId()
                    + userBean.getUserId()
                    + price
                    + userBean.getSex()
                    + userBean.getUserType()
                    + "createscretSuffix");

            networkMap.put("secret", s);
            helper.createVideoOrder(networkMap)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean<VideoOrderBean>>() {
                        @Override
                        public void onNext(BaseBean<VideoOrderBean> bean) {
                            super.onNext(bean);
                            ((MediaPlayerActivity) Objects.requireNonNull(getActivity())).dismissLoading();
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
                            if (getActivity() != null) {
                                ((MediaPlayerActivity) getActivity()).dismissLoading();
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.send_gift)
    void sendGift() {
        GiftDialog giftDialog = new GiftDialog();
        giftDialog.initGifView(((MediaPlayerActivity)Objects.requireNonNull(getActivity())).getGiftView());
        giftDialog.setGifListener(new GiftDialog.showActionGif() {
            @Override
            public void send(GiftBean bean, View view) {

                int userId = SharedPreferencesUtil.getInstance(getActivity()).getUserId();
                Map<String, Object> map = new HashMap<>();
                map.put("enjoy_no", bean.getId());
                map.put("to_id", userBean.getUserId());
                map.put("enjoy_time", System.currentTimeMillis());
                // The secret covers gift id, sender id and owner id; enjoy_time is sent but not
                // signed.
                String s = Tools.md5("imSecretPrix"
                        + bean.getId()
                        + userId
                        + userBean.getUserId()
                        + "imEnjoysecret");
                map.put("secret", s);
                map.put("head", Tools.getUserHeadHttp(getActivity()));
                // 1 when the gift has a package id, else 0.
                map.put("enjoyType", (bean.getPackageId() == null) ? 0 : 1);
                helper.sendGift(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean result) {
                                super.onNext(result);
                                if (result.getResultCode() != 1) {
                                    ToastUtil.shortShow(result.getResultMessage());
                                    return;
                                }
                                GiftDialog.sendGiftMessageAnyWhere(getActivity(), userBean.getYunxinAccid(), bean);
                                giftDialog.sendComplete(view);
                                giftDialog.dismiss();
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
        helper.addFollow(Tools.getUserHeadHttp(getActivity()), String.valueOf(userBean.getUserId()))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() != 1) {
                            ToastUtil.shortShow(bean.getResultMessage());
                            return;
                        }
                        isFriend.setVisibility(View.GONE);
                        // Writing the changed bean back to the host keeps the host's copy marked
                        // as a friend.
                        userBean.setFriend(true);
                        ((MediaPlayerActivity) Objects.requireNonNull(getActivity())).setUserBean(userBean);
                    }
                });
    }
}
