/*
 * Plays one video item on a SurfaceView and overlays the uploader's profile, online state, up-vote
 * count and buttons for up-voting, gifting, following and calling. The player is created in
 * initEventAndData, and again in surfaceCreated if it was released; surfaceCreated loads the
 * item's path and prepares asynchronously, then onPrepared sizes the surface and isPrepared
 * decides whether to play, charge or ask first. Page visibility changes and pause pause the
 * player, and surface destruction or onDestroy release it. The UserBean is read from the host
 * MediaPlayerActivity, which also receives vote counts, the follow flag and back navigation;
 * server callbacks treat result code 1 as success.
 */
package com.ll.spicechat.mediaplayer_list;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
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

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class MediaPlayerFragment extends SimpleMediaFragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, SurfaceHolder.Callback {
    @BindView(R.id.surfaceView)
    SurfaceView mVideoSurface;
    @BindView(R.id.picture)
    ImageView picture;

    @BindView(R.id.star1)
    RadioButton isFollow;

    @BindView(R.id.is_friend)
    ImageView isFriend;

    @BindView(R.id.start)
    ImageView start;

    /**
     * Created in initEventAndData, released and nulled when the surface is destroyed, and
     * recreated in surfaceCreated.
     */
    private MediaPlayer mCurrentMediaPlayer;
    private VideoBean itemData;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.mili)
    TextView mili;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.state)
    TextView onlineState;
    @BindView(R.id.player_video)
    TextView videoBtn;
    @BindView(R.id.is_loading)
    ProgressBar isLoading;
    @BindView(R.id.right_menu_layout)
    LinearLayout rightLayout;
    @BindView(R.id.user_layout)
    LinearLayout userLayout;

    @BindView(R.id.star_number)
    TextView starNumber;
    private UserBean userBean;

    /**
     * Stores the item directly on the new instance; it is read in initEventAndData and each time
     * the surface is created.
     */
    public static MediaPlayerFragment getInstance(VideoBean itemData) {
        MediaPlayerFragment fragment = new MediaPlayerFragment();
        fragment.itemData = itemData;
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        // Every page reads the same UserBean from the host, so the host must be a
        // MediaPlayerActivity.
        userBean = ((MediaPlayerActivity) Objects.requireNonNull(getActivity())).getUserBean();
        mVideoSurface.setVisibility(View.VISIBLE);
        // Listeners are set here so that prepareAsync in surfaceCreated reports back to
        // onPrepared.
        mCurrentMediaPlayer = new MediaPlayer();
        mCurrentMediaPlayer.setOnPreparedListener(this);
        mCurrentMediaPlayer.setOnCompletionListener(this);
        // Adding the callback makes surfaceCreated load and prepare the video once the surface
        // exists.
        mVideoSurface.getHolder().addCallback(this);
        mVideoSurface.setOnClickListener(v -> playAction());
        isFollow.setChecked(itemData.isUpVote());
        starNumber.setText(String.valueOf(itemData.getUpVoteCount()));
        mili.setText(String.valueOf(userBean.getUpVoteMoney()));
        name.setText("@" + userBean.getNickName());
        ImageUtil.showCircleImg(photo, userBean.getPortrait());
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.player_video);
        Drawable drawable1 = ContextCompat.getDrawable(getActivity(), R.drawable.icon_star_message);
        // setCompoundDrawables draws with the drawables' own bounds, so each one is sized to its
        // minimum dimensions first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        // Uses the chat icon and text when both states are 1 or either is 3; otherwise the video
        // icon with the layout's label. For example, chat 1 with voice 3 fails the first test and
        // takes the second.
        if ((userBean.getChatState() == 1 && userBean.getVoiceChatState() == 1)) {
            videoBtn.setCompoundDrawables(null, drawable1, null, null);
            videoBtn.setText(getString(R.string.text_chat));
        } else if (userBean.getChatState() == 3 || userBean.getVoiceChatState() == 3) {
            videoBtn.setCompoundDrawables(null, drawable1, null, null);
            videoBtn.setText(getString(R.string.text_chat));
        } else {
            videoBtn.setCompoundDrawables(null, drawable, null, null);
        }
        // The same tests in the same order pick the status: both 1 gives offline with grey, either
        // 3 gives busy with red, and any other pair gives online with green.
        if ((userBean.getChatState() == 1 && userBean.getVoiceChatState() == 1)) {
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
        // The follow badge shows only for users who are not friends yet; follow() hides it on
        // success.
        isFriend.setVisibility(userBean.isFriend() ? View.GONE : View.VISIBLE);
        // The side menu and user panel show only when the viewed user's type is 1 and the
        // signed-in user's type is 0; INVISIBLE keeps their space in the layout.
        if (userBean.getUserType() == 1 && SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 0) {
            rightLayout.setVisibility(View.VISIBLE);
            userLayout.setVisibility(View.VISIBLE);

        } else {
            rightLayout.setVisibility(View.INVISIBLE);
            userLayout.setVisibility(View.INVISIBLE);
        }
        // The screenshot covers the surface until isPrepared or playAction hides it.
        ImageUtil.showImg(picture, itemData.getScreenShot());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible and isViewInitiated come from the base class; a page that is hidden or not yet
        // set up pauses instead of loading.
        isVisible = isVisibleToUser;
        if (isViewInitiated && isVisible) {
            isCanLoadData();
        } else {
            stopMedia();
        }
    }

    // ================================================ 媒体播放器 ============================================================

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Restores the play icon and the cover so the page looks as it did before playback.
        start.setVisibility(View.VISIBLE);
        picture.setVisibility(View.VISIBLE);
    }

    public void isPrepared() {
        // Type 2 plays at once. Otherwise, viewed 2 (which buy() sets after a successful purchase)
        // also plays; else, with the remind flag unset, buy() charges straight away, and with it
        // set the confirmation dialog asks first.
        if (itemData.getType() == 2) {
            mCurrentMediaPlayer.start();
            //直接自动播放
        } else {
            if (itemData.getViewed() == 2) {
                mCurrentMediaPlayer.start();
            } else {
                if (!SharedPreferencesUtil.getInstance(mContext).isRemind()) {
                    buy();
                } else {
                    showDialog(itemData);
                }
            }
        }
        // The cover, spinner and play icon hide even when playback is waiting on a purchase.
        picture.setVisibility(View.GONE);
        isLoading.setVisibility(View.GONE);
        start.setVisibility(View.GONE);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Resizes the surface so the video fills the screen height at its own aspect ratio,
        // centred with equal side margins. In integer arithmetic on a 1080x1920 screen, a 720x1280
        // video gives 1920*720/1280 = 1080 and margin 0, while a 480x640 video gives 1440 and
        // margin (1080-1440)/2 = -180, so the surface spills 180 px past each side.
        int videoWidth = mCurrentMediaPlayer.getVideoWidth();
        int videoHeight = mCurrentMediaPlayer.getVideoHeight();
        DisplayMetrics dm = new DisplayMetrics();
        ((MediaPlayerActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;
        int margin = ((mScreenWidth - (mScreenHeight * videoWidth / videoHeight)) / 2);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(margin, 0, margin, 0);
        mVideoSurface.setLayoutParams(layoutParams);
        isPrepared();
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // surfaceDestroyed releases and nulls the player, so a surface recreated for a returning
        // page needs a fresh player with the same listeners.
        if (mCurrentMediaPlayer == null) {
            mCurrentMediaPlayer = new MediaPlayer();
            mCurrentMediaPlayer.setOnPreparedListener(this);
            mCurrentMediaPlayer.setOnCompletionListener(this);
        }
        mCurrentMediaPlayer.setDisplay(holder);
        // reset returns the player to the idle state, the only state in which setDataSource is
        // allowed, whatever it did before.
        mCurrentMediaPlayer.reset();
        try {
            Log.e("video_path", itemData.getOriginalPath());
            mCurrentMediaPlayer.setDataSource(itemData.getOriginalPath());
            // Prepares without blocking; onPrepared continues the flow.
            mCurrentMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the spinner stops and the message is shown; onPrepared never runs, so
            // nothing plays.
            isLoading.setVisibility(View.GONE);
            ToastUtil.shortShow(String.valueOf(e.getLocalizedMessage()));
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The player draws to this surface, so it is released together with it.
        onStopMediaPlayer();
    }

    //显示dialog
    private void showDialog(VideoBean videoBean) {
        // Nothing is shown when BalanceUtil.isEnough reports false. Confirm buys; cancel sets the
        // remind flag and leaves through the activity's back(). Back or an outside touch cannot
        // dismiss the dialog.
        if (BalanceUtil.isEnough(getActivity(), videoBean.getPrice())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
            builder.setMessage(getString(R.string.text_buy_video_tip, videoBean.getPrice()))
                    .setPositiveButton(getString(R.string.dialog_confirm), (dialog, which) -> buy())
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                        SharedPreferencesUtil.getInstance(mContext).setRemind(true);
                        ((MediaPlayerActivity) getActivity()).back();
                    })
                    .setCancelable(false);
            builder.show();
        }
    }

    private void buy() {
        // The same balance check as the dialog; when it fails, no request is sent.
        if (BalanceUtil.isEnough(getActivity(), itemData.getPrice())) {
            Map<String, Object> map = new HashMap<>();
            map.put("head", Tools.getUserHeadHttp(getActivity()));
            map.put("viewed_id", userBean.getUserId());
            map.put("video_id", itemData.getId());
            map.put("unit_price", itemData.getPrice());
            // The secret is an MD5 over the user id, the item's photo id and the price, wrapped
            // between two fixed strings.
            map.put("secret", Tools.md5("VIDEO_ORDER_SALT_PREFIX_PLACEHOLDER" + userBean.getUserId() + itemData.getPhotoId() + itemData.getPrice() + "VIDEO_ORDER_SALT_SUFFIX_PLACEHOLDER"));
            helper.buyVideo(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    super.onNext(baseBean);
                    if (baseBean.getResultCode() == 1) {
                        // Marking the item viewed lets later prepares play without charging again;
                        // the player may have been released while the request ran, hence the null
                        // check.
                        itemData.setViewed(2);
                        if (mCurrentMediaPlayer != null) {
                            mCurrentMediaPlayer.start();
                        }
                    } else {
                        ToastUtil.shortShow(baseBean.getResultMessage());
                    }
                }
            });
        }
    }

    //正在播放的视频播放
    public void playAction() {
        // Toggles playback: it plays when paused and pauses when playing; with no player,
        // stopMedia does nothing.
        if (mCurrentMediaPlayer != null) {
            if (!mCurrentMediaPlayer.isPlaying()) {
                picture.setVisibility(View.GONE);
                startPlay();

            } else {
                stopMedia();
            }
        } else {
            stopMedia();
        }
    }

    private void startPlay() {
        Log.e("startPlay", "startPlay");
        if (mCurrentMediaPlayer != null) {
            start.setVisibility(View.GONE);
            mCurrentMediaPlayer.start();
        }
    }

    private void stopMedia() {
        Log.e("stopPlay", "stopPlay");
        if (mCurrentMediaPlayer != null) {
            // pause is called only while playing, but the play icon shows whenever a player
            // exists.
            if (mCurrentMediaPlayer.isPlaying()) {
                mCurrentMediaPlayer.pause();
            }
            start.setVisibility(View.VISIBLE);
        }
    }

    private void onStopMediaPlayer() {
        Log.e("onStopMediaPlayer", "onStopMediaPlayer");
        if (mCurrentMediaPlayer != null) {
            // Nulling after release lets both onDestroy and surfaceDestroyed call this without
            // releasing twice.
            mCurrentMediaPlayer.release();
            mCurrentMediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player here if the surface was not destroyed first.
        onStopMediaPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopMedia();
    }

    @OnClick(2131231818)
    void upVote() {
        // Only an item not yet up-voted sends the request.
        if (!itemData.isUpVote()) {
            helper.upVote(Tools.getUserHeadHttp(getActivity()), userBean.getUserId(), String.valueOf(itemData.getId()), itemData.getType()).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<UpVoteBean>>() {
                @Override
                public void onNext(BaseBean<UpVoteBean> baseBean) {
                    super.onNext(baseBean);
                    if (baseBean.getResultCode() == 1) {
                        // Adds one to the shown count (for example "12" becomes "13"), copies it
                        // into itemData and pushes it to the host's list so the activity result
                        // carries it.
                        starNumber.setText(String.valueOf(Integer.parseInt(starNumber.getText().toString()) + 1));
                        itemData.setUpVoteCount(Integer.parseInt(starNumber.getText().toString()));
                        ((MediaPlayerActivity) Objects.requireNonNull(getActivity())).upDataBean(itemData);
                        isFollow.setChecked(true);
                        // The balance from the response, parsed as an int, replaces the cached
                        // user's money.
                        SharedPreferencesUtil.getInstance(mContext).getUserBean().setIntegerMoney(Integer.parseInt(baseBean.getDataCollection().getBalance()));
                    } else {
                        ToastUtil.shortShow(baseBean.getResultMessage());
                    }
                }
            });
        }
    }

    @OnClick(R.id.player_video)
    void callVideo(View view) {
        // Opens text chat when either state is 1 or 3; otherwise creates a paid video-call order
        // priced from userBean.
        if ((userBean.getChatState() == 1 || userBean.getChatState() == 3) || (userBean.getVoiceChatState() == 1 || userBean.getVoiceChatState() == 3)) {
            Intent intent = new Intent(getActivity(), IMChatActivity.class);
            intent.putExtra("ContactId", userBean.getTargetYunxinAccid());
            intent.putExtra("name", UserInfoHelper.getUserName(userBean.getYunxinAccid()));
            startActivity(intent);
        } else {
            ((MediaPlayerActivity) Objects.requireNonNull(getActivity())).showLoading("");
            int price = userBean.getPrice();
            Map<String, Object> map = new HashMap<>();
            map.put("from_id", SharedPreferencesUtil.getInstance(mContext).getUserId());
            map.put("to_id", userBean.getUserId());
            map.put("unit_price", price);
            map.put("to_sex", userBean.getSex());
            map.put("target_yx", userBean.getTargetYunxinAccid());
            map.put("is_friend", userBean.isFriend());
            map.put("type", userBean.getUserType());
            map.put("head", Tools.getUserHeadHttp(mContext));
            // The signature covers caller id, callee id, price, sex and user type between two
            // fixed strings.
            map.put("secret", Tools.md5("CREATE_ORDER_SALT_PREFIX_PLACEHOLDER" + SharedPreferencesUtil.getInstance(mContext).getUserId() + userBean.getUserId() + price + userBean.getSex() + userBean.getUserType() + "CREATE_ORDER_SALT_SUFFIX_PLACEHOLDER"));
            helper.createVideoOrder(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<VideoOrderBean>>() {
                @Override
                public void onNext(BaseBean<VideoOrderBean> baseBean) {
                    super.onNext(baseBean);
                    ((MediaPlayerActivity) Objects.requireNonNull(getActivity())).dismissLoading();
                    // Result 1 opens the call screen with the user and the order, 4 shows the
                    // low-balance prompt, and any other code shows the message; the loading view
                    // is dismissed on both success and error.
                    if (baseBean.getResultCode() == 1) {
                        Intent intent = new Intent(getActivity(), VideoCallActivity.class);
                        intent.putExtra(Constants.EXTRA_KEY_SOURCE, userBean);
                        intent.putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, baseBean.getDataCollection());
                        intent.putExtra(Constants.EXTRA_KEY, "type_call");
                        startActivity(intent);
                    } else if (baseBean.getResultCode() == 4) {
                        BalanceUtil.notEnough(getActivity());
                    } else {
                        ToastUtil.shortShow(baseBean.getResultMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ((MediaPlayerActivity) Objects.requireNonNull(getActivity())).dismissLoading();
                }
            });
        }
    }

    @OnClick(2131231756)
    void sendGift() {
        GiftDialog giftDialog = new GiftDialog();
        // The dialog plays its gift animation in the host's big_gif layout.
        giftDialog.initGifView(((MediaPlayerActivity) Objects.requireNonNull(getActivity())).getGiftView());
        giftDialog.setGifListener(new GiftDialog.showActionGif() {
            @Override
            public void show(GiftBean bean) {
            }

            @Override
            public void send(final GiftBean bean, View view) {
                int userId = SharedPreferencesUtil.getInstance(getActivity()).getUserId();
                Map<String, Object> data = new HashMap<>();
                data.put("enjoy_no", bean.getId());
                data.put("to_id", userBean.getUserId());
                data.put("enjoy_time", System.currentTimeMillis());
                // The signature covers gift id, sender id and recipient id between two fixed
                // strings.
                data.put("secret", Tools.md5("GIFT_SALT_PREFIX_PLACEHOLDER" + bean.getId() + userId + userBean.getUserId() + "GIFT_SALT_SUFFIX_PLACEHOLDER"));
                data.put("head", Tools.getUserHeadHttp(getActivity()));
                // enjoyType is 1 for gifts that carry a package id, else 0.
                data.put("enjoyType", bean.getPackageId() != null ? 1 : 0);
                helper.sendGift(data).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean basebean) {
                        super.onNext(basebean);
                        // On failure the dialog stays open; on success the gift is also sent as an
                        // IM message to the user before the dialog closes.
                        if (basebean.getResultCode() != 1) {
                            ToastUtil.shortShow(basebean.getResultMessage());
                            return;
                        }
                        GiftDialog.sendGiftMessageAnyWhere(getActivity(), userBean.getYunxinAccid(), bean);
                        giftDialog.sendComplete(view);
                        giftDialog.dismiss();
                    }
                });
            }
        });
        if (!giftDialog.isAdded()) {
            giftDialog.show(getChildFragmentManager(), "");
        }
    }

    @OnClick(2131231275)
    void follow() {
        helper.addFollow(Tools.getUserHeadHttp(getActivity()), String.valueOf(userBean.getUserId())).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                super.onNext(baseBean);
                // Success hides the follow badge, marks the user as a friend and stores the bean
                // back on the host activity.
                if (baseBean.getResultCode() == 1) {
                    isFriend.setVisibility(View.GONE);
                    userBean.setFriend(true);
                    ((MediaPlayerActivity) Objects.requireNonNull(getActivity())).setUserBean(userBean);
                } else {
                    ToastUtil.shortShow(baseBean.getResultMessage());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_player;
    }
}
