/*
 * Shows a live room to either the host or a viewer. The room is played one of two ways: a media
 * URL goes to the VideoView player, and without one the activity joins a real-time engine channel,
 * using camera capture and beauty processing when broadcasting. initEventAndData reads the intent
 * extras, attaches the LiveData observers, asks for the room's guests and wires every button.
 * Everything else is driven by those observers: the guests result fills hostUser, the header and
 * the online grid, and a successful close or leave result tears down the engine or player and
 * finishes. initRtcEngine must run before initVideoModule, because the second configures
 * mRtcEngine.
 */
package com.ll.spicechat.business.liveroom.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.faceunity.nama.FURenderer;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.a.communication.FaceUUIUtil;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseItemClickListener;
import com.ll.spicechat.business.integral.view.activity.IntegralTaskActivity;
import com.ll.spicechat.business.liveroom.LiveRoomUtils;
import com.ll.spicechat.business.liveroom.bean.GroupMessage;
import com.ll.spicechat.business.liveroom.bean.GroupMessageType;
import com.ll.spicechat.business.liveroom.bean.LiveRoomBean;
import com.ll.spicechat.business.liveroom.bean.LiveRoomGuestsBean;
import com.ll.spicechat.business.liveroom.listener.LiveRoomUserListener;
import com.ll.spicechat.business.liveroom.model.LiveRoomViewModel;
import com.ll.spicechat.business.liveroom.view.manager.SpeechRecognitionHelper;
import com.ll.spicechat.business.liveroom.view.popup.AnchorOperationPopupWindow;
import com.ll.spicechat.business.liveroom.view.popup.LiveRankingPopupWindow;
import com.ll.spicechat.business.liveroom.view.popup.LiveRoomPopupWindow;
import com.ll.spicechat.business.liveroom.view.popup.LiveTranslatePopup;
import com.ll.spicechat.business.liveroom.view.popup.UserOnlinePopupWindow;
import com.ll.spicechat.business.liveroom.view.widget.LiveRoomMessageView;
import com.ll.spicechat.business.me.UserInfoUtils;
import com.ll.spicechat.databinding.ActLiveViewingLayoutBinding;
import com.ll.spicechat.faceunity.framework.PreprocessorFaceUnity;
import com.ll.spicechat.faceunity.framework.RtcVideoConsumer;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.utils.DialogUtil;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.view.GiftDialog;
import com.ll.spicechat.z.SocketService;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 观看主播直播间
 */
public class LiveViewingActivity extends SimpleActivity<ActLiveViewingLayoutBinding> {

    /**
     * Null on the player path, and also if engine creation threw. Several handlers test it for
     * null to tell the two playback paths apart.
     */
    private RtcEngine mRtcEngine;

    /**
     * Camera capture settings passed to the video manager. The encoder is configured separately at
     * 640x360 and 15 fps in initVideoModule.
     */
    private static final int CAPTURE_WIDTH = 1280;
    private static final int CAPTURE_HEIGHT = 720;
    private static final int CAPTURE_FRAME_RATE = 15;

    /**
     * Taken from the "roomId" intent extra. It is both the engine channel name and the room key
     * for every view model request and local message.
     */
    String roomId;
    private CameraVideoManager mVideoManager;

    private boolean mMuted;
    private SocketService mSocketService;
    LiveRoomViewModel viewModel;

    private boolean type;//true 串流    false 不串流
    /**
     * Total guest count from the last guests result, shown as text in the overflow cell of the
     * online grid.
     */
    private int guestsNum;

    FURenderer mFURenderer;

    /**
     * A non-null value selects the player path instead of the engine path, in setup, onStart, the
     * receiver button and both teardown observers.
     */
    private String videoUrl;

    /**
     * Starts from the intent extra and is later overwritten by the message view's muteMessage
     * callback. While true, tapping the message box only shows a toast.
     */
    private boolean isForbiddenSpeech;

    /**
     * Stays null until the first successful guests result. Some handlers check for null and skip,
     * while others (userClick, the grid's number cell, onRemoteUserLeft, liveUserOnline) call it
     * directly.
     */
    private LiveRoomBean hostUser;

    /**
     * Data set for the online grid, holding at most six entries. With more than five guests it
     * holds the first five plus a placeholder whose sex is "3": 8 guests give 5 guests plus 1
     * placeholder, so 6 cells. The portrait click handler indexes it by adapter position.
     */
    private List<LiveRoomBean> liveRoomBeanList;

    /**
     * Kept from the guests result only so it can be handed to the anchor close screen.
     */
    private String roomRevenue;

    /**
     * Created lazily, and only when the current user is the host. It is released in onDestroy.
     */
    private SpeechRecognitionHelper speechRecognitionHelper;

    /**
     * Engine callbacks arrive off the main thread, so every callback that touches views or the
     * message list posts its work with runOnUiThread.
     */
    private IRtcEngineEventHandler engineEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Masking with 0xFFFFFFFFL logs the uid as unsigned, so -1 prints as
                    // 4294967295.
                    Log.i("LiveViewing-------", "First remote video decoded, uid: " + (uid & 0xFFFFFFFFL));
                    // Runs once per remote stream's first decoded frame, and each call adds a new
                    // surface to the container.
                    setupRemoteVideo(uid);
                }
            });

        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("LiveViewing-------", "Join channel success, uid: " + (uid & 0xFFFFFFFFL));
                    // On the engine path the welcome and join messages are added locally only
                    // after the join succeeds. On the player path the delayed message in
                    // initEventAndData stands in for this.
                    LiveRoomMessageView.addLocalGroupMessage(LiveRoomUtils.createGroupWelcomeMessage(roomId, getString(R.string.live_welcome)));
                    LiveRoomMessageView.addLocalGroupMessage(LiveRoomUtils.createGroupJoinRoom(roomId, getString(R.string.live_join)));

                }
            });

        }

        @Override
        public void onUserJoined(int i, int i1) {
            Log.i("LiveViewing-------", "User Join channel success, uid: " + (i & 0xFFFFFFFFL));
        }

        @Override
        public void onUserOffline(int uid, int reason) {//其他人离开

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("LiveViewing-------", "User offline, uid: " + (uid & 0xFFFFFFFFL));
                    // onRemoteUserLeft acts only when the departing uid matches the host's user
                    // id; other viewers leaving are ignored.
                    onRemoteUserLeft(uid);
                }
            });
        }


        @Override
        public void onRtmpStreamingStateChanged(String url, int state, int i1) {
            Log.i("LiveViewing-------", "Rtmp Streaming " + url + " state " + state);
        }


    };

    @Override
    protected void initEventAndData() {
        // The shared socket service, used later to send speech messages and to set the ping status
        // on close.
        mSocketService = SocketService.getInstance();
        viewModel = new ViewModelProvider(this).get(LiveRoomViewModel.class);

        // The observers are attached before initAnchorUser starts the first guests request.
        liveRoomGuestsObserver();
        roomId = getIntent().getStringExtra("roomId");
        type = getIntent().getBooleanExtra("type", false);
        videoUrl = getIntent().getStringExtra("videoUrl");

        // The extra is an int, and only the value 1 means muted. A missing extra defaults to 0,
        // which means not muted.
        boolean isForbiddenSpeechIntent = getIntent().getIntExtra("isForbiddenSpeech", 0) == 1;

        if (isForbiddenSpeechIntent) {
            isForbiddenSpeech = true;
            binding.userMessage.setText(getString(R.string.live_message_mute));
        } else {
            isForbiddenSpeech = false;
            binding.userMessage.setText("Hi...");

        }
        // An audit value of 2 hides the gift box. The block after initUserOnline sets the gift box
        // visibility again from the same value.
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getIsVideoAudit() == 2) {
            binding.giftBox.setVisibility(View.GONE);
        }


        initAnchorUser();
        // A broadcaster (type true) gets the anchor tool and host gift button, and loses the
        // viewer controls: message box, fast gift, gift dialog, translate and receiver. A viewer
        // gets the reverse.
        if (type) {
            binding.anchorTool.setVisibility(View.VISIBLE);
            binding.giftBtn.setVisibility(View.VISIBLE);
            binding.userMessage.setVisibility(View.GONE);
            binding.fastGiftBtn.setVisibility(View.GONE);
            binding.giftBtn1.setVisibility(View.GONE);
            binding.userTranslate.setVisibility(View.GONE);
            binding.liveReceiver.setVisibility(View.GONE);
        } else {
            binding.anchorTool.setVisibility(View.GONE);
            binding.giftBtn.setVisibility(View.GONE);
            binding.userMessage.setVisibility(View.VISIBLE);
            binding.fastGiftBtn.setVisibility(View.VISIBLE);
            binding.giftBtn1.setVisibility(View.VISIBLE);
            binding.userTranslate.setVisibility(View.VISIBLE);
            binding.liveReceiver.setVisibility(View.VISIBLE);
        }


        // The order matters: initRtcEngine creates mRtcEngine, which initVideoModule then
        // configures with a video source and encoder.
        if (videoUrl != null) {
            initVideo();
        } else {
            initRtcEngine();
            initVideoModule();
        }


        initBtn();
        initUserOnline();

        // The popup opens 8000 ms after setup, and only when the audit value is not 2. Nothing
        // cancels it if the activity finishes first.
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getIsVideoAudit() != 2) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    new LiveRoomPopupWindow(LiveViewingActivity.this, 3).showFullScreen();
                }
            }, 8000);

            binding.giftBox.setVisibility(View.VISIBLE);
        } else {
            binding.giftBox.setVisibility(View.GONE);
        }

        // mRtcEngine is null on the player path, where no join callback will arrive. The welcome
        // message is therefore added after a 1000 ms delay instead.
        if (mRtcEngine == null) {
            /**
             * 延迟添加欢迎语
             */
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LiveRoomMessageView.addLocalGroupMessage(LiveRoomUtils.createGroupWelcomeMessage(roomId, getString(R.string.live_welcome)));
                }
            }, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper exists only if this user was recognised as host, hence the null check.
        if (speechRecognitionHelper != null)
            speechRecognitionHelper.onDestroy();
    }

    private void initVideo() {
        // The player replaces the remote video container, so the container is hidden.
        binding.remoteVideoViewContainer.setVisibility(View.GONE);
        binding.dkVideoPlayer.setVideoController(null);

        binding.dkVideoPlayer.setUrl(videoUrl);
        binding.dkVideoPlayer.start();
        binding.dkVideoPlayer.setScreenScaleType(5);
        // Only play states 2 and 3 make the player visible; any other state leaves its visibility
        // unchanged.
        binding.dkVideoPlayer.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {

            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoView播放状态
                switch (playState) {
                    case 2:
                        binding.dkVideoPlayer.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        binding.dkVideoPlayer.setVisibility(View.VISIBLE);
                        break;
                }


            }

            @Override
            public void onPlayerStateChanged(int playerState) {
                //监听播放器 小屏，正常，全屏 状态
            }
        });
    }

    private void initVideoModule() {

        // The video manager comes from the application instance rather than being created here.
        mVideoManager = DefaultApplication.getInstance().videoManager();

        mVideoManager.getPreprocessor().enablePreProcess(true);

        // This cast assumes the preprocessor is a PreprocessorFaceUnity. The renderer is kept for
        // the beauty panel, the anchor popup and onStart.
        mFURenderer = ((PreprocessorFaceUnity) mVideoManager.getPreprocessor()).getFURenderer();

        mVideoManager.setPictureSize(CAPTURE_WIDTH, CAPTURE_HEIGHT);
        mVideoManager.setFrameRate(CAPTURE_FRAME_RATE);
        mVideoManager.setFacing(0);
        mVideoManager.setLocalPreviewMirror(0);
        // Only a broadcaster binds a local preview to binding.sv; a viewer captures without
        // showing a preview.
        if (type) {
            mVideoManager.setLocalPreview(binding.sv);
            Log.i("LiveViewing-------type", String.valueOf(type));
        }
        // The engine takes its frames from RtcVideoConsumer, so its video comes from the
        // preprocessed camera pipeline configured above.
        mRtcEngine.setVideoSource(new RtcVideoConsumer());

        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,//帧数
                0, //码率
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT); //设置为手机竖屏


        mRtcEngine.setVideoEncoderConfiguration(configuration);

        mRtcEngine.enableLocalAudio(true);
    }

    private void initRtcEngine() {
        // Ensure need to set your app ID
        String appId = getString(R.string.agora_app_id);
        // This exception is thrown before the try block, so the catch below does not swallow it
        // and activity setup stops.
        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
        }

        // Init RTC engine
        try {
            // engineEventHandler receives every channel callback for this engine.
            mRtcEngine = RtcEngine.create(this, appId, engineEventHandler);

            mRtcEngine.enableVideo();

            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);


            Log.i("LiveViewing----roomId", roomId);
            // Asks for volume reports every 200 ms with a smoothing factor of 3, without voice
            // activity detection.
            mRtcEngine.enableAudioVolumeIndication(200, 3, false);
            // The client role follows type: a broadcaster publishes, an audience member only
            // receives.
            if (type) {
                mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            } else {
                mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            }
            // Joins with a null token, roomId as the channel name and the stored user id as the
            // uid. Success is reported asynchronously through onJoinChannelSuccess. Any exception
            // is only printed, which leaves the engine partly set up.
            mRtcEngine.joinChannel(null, roomId, "", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 初始主播信息
     */
    private void initAnchorUser() {
        // The response arrives through liveRoomGuestsResult, which fills hostUser and the online
        // grid.
        viewModel.getLiveRoomGuests(Tools.getUserHeadHttp(mContext), roomId);
    }

    private void initBtn() {
        binding.anchorPortrait.setOnClickListener(view -> {

            // The host's profile popup opens only when a host is known and it is not the current
            // user. The last argument tells the popup whether the current user is the host.
            if (hostUser != null && !hostUser.getUserId().equals(String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserId()))) {
                new UserOnlinePopupWindow(LiveViewingActivity.this, hostUser.getUserId(), roomId, hostUser.getUserId().equals(String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId()))).showFullScreen(1);
            }

        });

        binding.anchorTool.setOnClickListener(view -> {
            // The popup receives the camera manager and beauty renderer, so it can act on the
            // capture pipeline directly.
            AnchorOperationPopupWindow anchorOperationPopupWindow = new AnchorOperationPopupWindow(LiveViewingActivity.this, roomId, mVideoManager, mFURenderer, hostUser);

            anchorOperationPopupWindow.showFullScreen(1);
            anchorOperationPopupWindow.setOnSelectItemListener(new BaseItemClickListener() {
                @Override
                public void onItemClick(Object object, int position, Integer... integers) {
                    // Only the item reported with position 3325 is handled. It adds the beauty
                    // panel to fuBeautyControl, then flips the panel's visibility.
                    if (position == 3325) {
                        //美颜
                        FaceUUIUtil.addBeautyPanel(mContext, binding.fuBeautyControl, mFURenderer);
                        if (binding.fuBeautyControl.getVisibility() == View.VISIBLE) {
                            binding.fuBeautyControl.setVisibility(View.GONE);
                        } else {
                            binding.fuBeautyControl.setVisibility(View.VISIBLE);
                        }

                    }
                }
            });
        });

        // Tapping the video surface closes the edit layout and the beauty panel.
        binding.sv.setOnClickListener(view -> {
            binding.editLayout.setVisibility(View.GONE);
            binding.fuBeautyControl.setVisibility(View.GONE);
        });


        // Host-side gift dialog. Both listener methods are empty, so choosing a gift here triggers
        // nothing in this activity.
        binding.giftBtn.setOnClickListener(view -> {
            GiftDialog giftDialog = new GiftDialog();
            giftDialog.initGifView(binding.bigGif);
            giftDialog.setGifListener(new GiftDialog.showActionGif() {
                @Override
                public void send(GiftBean giftBean, View view) {
                }

                @Override
                public void show(GiftBean giftBean) {

                }
            });
            // The isAdded check keeps the same dialog instance from being shown twice.
            if (!giftDialog.isAdded()) {
                giftDialog.show(getSupportFragmentManager(), "");
            }

        });


        binding.userMessage.setOnClickListener(view -> {

            // While the host has forbidden flag 1, taps are ignored without any feedback.
            if (hostUser != null && hostUser.getIsForbidden() == 1) return;

            if (isForbiddenSpeech) {
                ToastUtil.shortShow(getString(R.string.live_message_mute));
            } else {
                LiveRoomTextSendActivity.gotoActivity(this, roomId, null);
            }

        });

        // The fast gift is built locally with the fixed id "7" rather than chosen from the gift
        // list.
        binding.fastGiftBtn.setOnClickListener(view -> {
            GiftBean fastGift = new GiftBean();
            fastGift.setId("7");
            fastGift.setPicUrl("http://static.cdn.example/Lucky_clover.png");
            fastGift.setActionUrl("http://static.cdn.example/Lucky_clover.svga");
            fastGift.setPicName("fast");

            // The first tap stores the flag and then shows a confirmation dialog that sends on
            // confirm. Because the flag is saved before the dialog appears, every later tap sends
            // straight away, even if the first dialog was dismissed.
            boolean fastClick = (boolean) SharedPreferencesUtil.getInstance(this).get("live_fast_click", false);

            // With an audit value of 2 the fast gift button does nothing.
            if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getIsVideoAudit() != 2) {
                if (!fastClick) {

                    SharedPreferencesUtil.getInstance(this).put("live_fast_click", true);

                    DialogUtil.initDialog(this, getString(R.string.live_fast_click_hint), null, null, getString(R.string.text_giving), null, v -> sendGift(fastGift));
                } else {
                    sendGift(fastGift);
                }
            }
        });

        binding.giftBtn1.setOnClickListener(view -> {

            GiftDialog giftDialog = new GiftDialog();
            giftDialog.setGifListener(new GiftDialog.showActionGif() {
                @Override
                public void send(GiftBean giftBean, View view) {

                    // With an audit value of 2 a toast is shown and the gift is not sent.
                    if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getIsVideoAudit() != 2) {
                        sendGift(giftBean);
                    } else {
                        ToastUtil.shortShow(getString(R.string.live_not_anchor_presents));
                    }
                }

                @Override
                public void show(GiftBean giftBean) {

                }
            });
            if (!giftDialog.isAdded()) {
                giftDialog.show(getSupportFragmentManager(), "");
            }

        });


        binding.userTranslate.setOnClickListener(view -> {
            LiveTranslatePopup liveTranslatePopup = new LiveTranslatePopup(this);
            liveTranslatePopup.showFullScreen(1);
        });

        /**
         * 挂断
         */
        binding.hangupBtn.setOnClickListener(view -> {
            // The host must confirm and then closes the room; a viewer leaves immediately. The
            // result observers do the actual teardown.
            if (type) {
                DialogUtil.initDialog(this, getString(R.string.title_prompt), getString(R.string.live_close_tip) + "\n" + getString(R.string.live_close_tip1),
                        getString(R.string.live_determine), getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                viewModel.closeLiveRoom(Tools.getUserHeadHttp(mContext), roomId);
                            }
                        }, null).show();
            } else {
                viewModel.leaveLiveRoom(Tools.getUserHeadHttp(mContext), roomId);
            }
        });
        /**
         * 接收器
         */
        binding.liveReceiver.setOnClickListener(v -> {
            ImageView btn = binding.liveReceiver;
            // The selected state is what mutes: selected means muted. On the engine path all
            // remote audio is muted, and on the player path the player itself is muted.
            if (mRtcEngine != null) {
                if (btn.isSelected()) {
                    btn.setSelected(false);
                    btn.clearColorFilter();
                    btn.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_volume));
                } else {
                    btn.setSelected(true);
                    btn.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_volume_off));
                }
                mRtcEngine.muteAllRemoteAudioStreams(btn.isSelected());

            } else {
                if (btn.isSelected()) {
                    btn.setSelected(false);
                    btn.clearColorFilter();
                    btn.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_volume));
                    binding.dkVideoPlayer.setMute(false);

                } else {
                    btn.setSelected(true);
                    btn.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_volume_off));
                    binding.dkVideoPlayer.setMute(true);

                }

            }


        });

        // 直播间礼物收益
        binding.liveRoomRevenue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ranking popup needs the host's id, so taps are ignored until the guests
                // result has arrived.
                if (hostUser != null) {
                    new LiveRankingPopupWindow(LiveViewingActivity.this, hostUser.getUserId()).showFullScreen(1);
                }
            }
        });

        binding.messageView.setSvgaLayout(binding.svgaLayout);
        // Both the flag and the hint text follow haveMessage.
        binding.messageView.setRoomInfoBean(roomId, new LiveRoomUserListener() {
            @Override
            public void muteMessage(boolean haveMessage) {
                binding.userMessage.setText(haveMessage ? getString(R.string.live_message_mute) : "Hi...");

                isForbiddenSpeech = haveMessage;
            }

            @Override
            public void joinRoom() {

            }

            @Override
            public void onlineUserChange() {
                // Refetches the guests, which refreshes the header, the follow button and the grid
                // through the observer.
                viewModel.getLiveRoomGuests(Tools.getUserHeadHttp(mContext), roomId);
            }

            @Override
            public void userClick(String userId) {
                // Taps on the host or on the current user are ignored. hostUser must already be
                // set here.
                if (!hostUser.getUserId().equals(userId) && !userId.equals(String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserId()))) {
                    new UserOnlinePopupWindow(LiveViewingActivity.this, userId, roomId, hostUser.getUserId().equals(String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserId()))).showFullScreen(1);
                }

            }

            @Override
            public void kickOut() {
                // Being kicked out goes through the same leave request and teardown as a voluntary
                // leave.
                viewModel.leaveLiveRoom(Tools.getUserHeadHttp(mContext), roomId);
            }
        });

        binding.giftBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LiveViewingActivity.this, IntegralTaskActivity.class);
                if (videoUrl != null) {
                    // The player is paused before the task screen opens; onStart resumes it on
                    // return.
                    binding.dkVideoPlayer.pause();
                }
                startActivity(intent);
            }
        });

    }


    private void initUserOnline() {

        // Six columns fit the at most six entries prepared in the guests observer.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 6);
        binding.liveOnlineUser.init(manager, new BaseQuickAdapter<LiveRoomBean, BaseViewHolder>(R.layout.item_live_online_user, null) {
            @Override
            protected void convert(BaseViewHolder helper, LiveRoomBean item) {

                helper.setVisible(R.id.live_contribution_header, false);

                // Sex "3" marks the placeholder entry. It shows the total guest count instead of a
                // portrait and has no contribution badge.
                if (!item.getSex().equals("3")) {
                    ((SimpleDraweeView) helper.getView(R.id.live_user_portrait)).setImageURI(Uri.parse(item.getPortrait()));

                    // A non-zero score shows the contribution label. The first three entries of
                    // liveRoomBeanList, matched by user id, also get first, second or third place
                    // styling.
                    if (item.getScore() != 0) {
                        helper.setVisible(R.id.live_user_contribution, true);

                        helper.setText(R.id.live_user_contribution, String.valueOf(item.getScore()));
                        TextView liveUserContribution = helper.getView(R.id.live_user_contribution);

                        if (item.getUserId().equals(liveRoomBeanList.get(0).getUserId())) {

                            liveUserContribution.setBackgroundResource(R.drawable.shape_live_contribution_round);

                            helper.setGone(R.id.live_contribution_header, true);

                            helper.setImageResource(R.id.live_contribution_header, R.drawable.live_contribution_first);
                        } else if (item.getUserId().equals(liveRoomBeanList.get(1).getUserId())) {

                            liveUserContribution.setBackgroundResource(R.drawable.shape_live_contribution_scond);

                            helper.setGone(R.id.live_contribution_header, true);

                            helper.setImageResource(R.id.live_contribution_header, R.drawable.live_contribution_second);
                        } else if (item.getUserId().equals(liveRoomBeanList.get(2).getUserId())) {

                            liveUserContribution.setBackgroundResource(R.drawable.shape_live_contribution_third);

                            helper.setGone(R.id.live_contribution_header, true);

                            helper.setImageResource(R.id.live_contribution_header, R.drawable.live_contribution_third);
                        }


                    } else {
                        helper.getView(R.id.live_user_contribution).setVisibility(View.GONE);
                    }

                    helper.setGone(R.id.live_user_portrait, true);
                    helper.setGone(R.id.live_user_number, false);
                } else {
                    helper.setGone(R.id.live_user_contribution, false);
                    helper.setGone(R.id.live_user_portrait, false);
                    helper.setGone(R.id.live_contribution_header, false);
                    helper.setGone(R.id.live_user_number, true);
                    helper.setText(R.id.live_user_number, String.valueOf(guestsNum));
                }

                // Both child views are registered for clicks, and onSimpleItemChildClick below
                // tells them apart by view id.
                helper.addOnClickListener(R.id.live_user_portrait);
                helper.addOnClickListener(R.id.live_user_number);
            }


        }, false).removeItemDecoration().addOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The count cell opens the full online user list, passing the room and the
                    // host's id.
                    case R.id.live_user_number:
                        Intent intent = new Intent(mContext, LiveOnlineUserActivity.class);
                        intent.putExtra("roomId", roomId);
                        intent.putExtra("hostUserId", hostUser.getUserId());
                        startActivity(intent);
                        break;
                    // The position indexes liveRoomBeanList, which is the data set last given to
                    // the grid.
                    case R.id.live_user_portrait:
                        //在线用户
                        liveUserOnline(liveRoomBeanList.get(position));

                        break;
                    default:
                        break;
                }

            }
        });


    }

    private void liveUserOnline(LiveRoomBean byUserId) {
        // Tapping your own portrait does nothing. The popup's last argument tells it whether the
        // current user is the host.
        if (!byUserId.getUserId().equals(String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserId()))) {
            new UserOnlinePopupWindow(LiveViewingActivity.this, byUserId.getUserId(), roomId,
                    hostUser.getUserId().equals(String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserId()))).showFullScreen(1);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart resumes the player, recreates the beauty renderer's surface state on its own
        // queue, and restarts camera capture. onStop stops capture again.
        if (videoUrl != null) {
            binding.dkVideoPlayer.resume();
        }
        if (mFURenderer != null) {
            // queueEvent runs onSurfaceCreated on the renderer's queue rather than on the main
            // thread.
            mFURenderer.queueEvent(new Runnable() {
                @Override
                public void run() {
                    mFURenderer.onSurfaceCreated();
                }
            });
        }

        if (mVideoManager != null) {
            mVideoManager.startCapture();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mVideoManager != null) {
            mVideoManager.stopCapture();
        }


    }

    @Override
    public void onBackPressed() {
        // Back press repeats the hangup button. super is not called, so the activity finishes only
        // after a successful close or leave result.
        if (type) {
            DialogUtil.initDialog(this, getString(R.string.title_prompt), getString(R.string.live_close_tip) + "\n" + getString(R.string.live_close_tip1),
                    getString(R.string.live_determine), getString(R.string.cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewModel.closeLiveRoom(Tools.getUserHeadHttp(mContext), roomId);
                        }
                    }, null).show();
        } else {
            viewModel.leaveLiveRoom(Tools.getUserHeadHttp(mContext), roomId);
        }
    }

    private void setupRemoteVideo(int uid) {


        // Each call makes a new renderer view. It is placed as a media overlay, and hidden render
        // mode fills the view by cropping rather than letterboxing.
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);
        binding.remoteVideoViewContainer.addView(surface);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    private void onRemoteUserLeft(int uid) {
        // The host is matched by comparing its userId with the decimal string of the uid. If the
        // host leaves, the activity opens the host-closed screen, leaves the channel, destroys the
        // engine and finishes.
        if (hostUser.getUserId().equals(String.valueOf(uid))) {
            Intent intent = new Intent(this, LiveRoomUserCloseActivity.class);
            intent.putExtra("roomId", roomId);
            intent.putExtra("userId", hostUser.getUserId());
            startActivity(intent);
            if (mRtcEngine != null) {
                mRtcEngine.leaveChannel();
            }
            RtcEngine.destroy();
            finish();
        }
    }

    private void liveRoomGuestsObserver() {

        // On success this sets hostUser and the header, the follow button, speech recognition and
        // the grid. On failure it only toasts the server message.
        viewModel.liveRoomGuestsResult.observe(this, liveRoomGuestsBeanBaseBean -> {

            if (liveRoomGuestsBeanBaseBean.isSuccess()) {
                LiveRoomGuestsBean liveRoomGuestsBean = liveRoomGuestsBeanBaseBean.getDataCollection();
                hostUser = liveRoomGuestsBean.getHostUser();
                ImageUtil.showCircleImg(binding.anchorPortrait, liveRoomGuestsBean.getHostUser().getPortrait());
                binding.anchorShowId.setText(String.valueOf("ID:" + liveRoomGuestsBean.getHostUser().getShowId()));
                binding.anchorNickName.setText(String.valueOf(liveRoomGuestsBean.getHostUser().getNickName()));
                // The host's score is shown padded with one space on each side.
                binding.liveRoomRevenue.setText(" " + hostUser.getScore() + " ");

                // Only viewers see the follow button, and it stays hidden once the host is already
                // followed.
                if (!type) {
                    binding.liveFollow.setVisibility(liveRoomGuestsBean.getHostUser().getIsFollow() == 1 ? View.GONE : View.VISIBLE);
                    binding.liveFollow.setOnClickListener(v -> viewModel.addFollow(Tools.getUserHeadHttp(mContext), hostUser.getUserId()));
                }

                // Speech recognition starts only when the current user is the host. The helper is
                // created once, but startRecongnition is called again on every successful guests
                // result.
                if (hostUser.getUserId().equals(String.valueOf(UserInfoUtils.getUserId()))){
                    if (speechRecognitionHelper ==null){
                        // Each transcript goes to the room as a speech line, and to the host's own list.
                        speechRecognitionHelper = new SpeechRecognitionHelper(LiveViewingActivity.this, s -> runOnUiThread(() -> {
                            GroupMessage speech = new GroupMessage();
                            speech.setTypeEnum(GroupMessageType.SeechRecognition);
                            speech.setRoomId(roomId);
                            speech.setBody(s);
                            mSocketService.sendGroupMessageEvent(speech);
                            LiveRoomMessageView.addLocalGroupMessage(speech);
                        }));
                    }

                    speechRecognitionHelper.startRecongnition(mRtcEngine,null);
                }

                // Stored for the grid's overflow cell, which reads guestsNum when it is bound.
                guestsNum = liveRoomGuestsBean.getGuestsNum();
                roomRevenue = liveRoomGuestsBean.getRoomRevenue();

                List<LiveRoomBean> roomGuests = liveRoomGuestsBean.getRoomGuests();

                // setNewData first receives the full guest list and is then replaced by the
                // trimmed liveRoomBeanList, so the grid ends up showing the trimmed list. An empty
                // result clears the grid but leaves liveRoomBeanList as it was.
                if (!roomGuests.isEmpty()){
                    binding.liveOnlineUser.setNewData(roomGuests);


                    if (roomGuests.size() > 5) {
                        liveRoomBeanList = new ArrayList<>();
                        liveRoomBeanList.addAll(roomGuests.subList(0, 5));
                        LiveRoomBean liveRoomBean = new LiveRoomBean();
                        liveRoomBean.setSex("3");
                        liveRoomBeanList.add(liveRoomBean);

                    } else {
                        liveRoomBeanList = new ArrayList<>();
                        liveRoomBeanList.addAll(roomGuests);
                    }
                    binding.liveOnlineUser.setNewData(liveRoomBeanList);
                }else {
                    binding.liveOnlineUser.setNewData(null);
                }

            } else {
                ToastUtil.shortShow(liveRoomGuestsBeanBaseBean.getResultMessage());
            }
        });

        viewModel.sendGiftResult.observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(BaseBean giftBeanBaseBean) {
                if (giftBeanBaseBean.isSuccess()) {
                    // A successful send adds a gift message locally, built from the GiftBean
                    // carried in the result's extend object.
                    LiveRoomMessageView.addLocalGroupMessage(LiveRoomUtils.createGroupGiftMessage(roomId, (GiftBean) giftBeanBaseBean.getExtendObject()));

                }
            }
        });

        viewModel.addFollowResult.observe(this, result -> {
            if (result.isSuccess()) binding.liveFollow.setVisibility(View.GONE);
        });

        viewModel.closeLiveRoomResult.observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(BaseBean baseBean) {
                // On success the activity leaves the channel, or releases the player when there is
                // no engine. It then sets ping status "2", destroys the engine, unregisters from
                // EventBus, and opens the anchor close screen with the room bean, host and revenue
                // before finishing.
                if (baseBean.isSuccess()) {

                    if (mRtcEngine != null) {
                        mRtcEngine.leaveChannel();
                    } else {
                        binding.dkVideoPlayer.release();
                    }


                    mSocketService.setPingStatus("2");
                    RtcEngine.destroy();
                    EventBus.getDefault().unregister(LiveViewingActivity.this);

                    Intent intent = new Intent(mContext, LiveRoomAnchorCloseActivity.class);
                    intent.putExtra("roomBean", (LiveRoomBean) baseBean.getDataCollection());
                    intent.putExtra("hostUser", hostUser);
                    intent.putExtra("roomRevenue", roomRevenue);
                    startActivity(intent);
                    finish();
                }
            }
        });
        viewModel.leaveLiveRoomResult.observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(BaseBean baseBean) {
                // This is the same teardown as closing, but without the ping status or the summary
                // screen. The leaveChannel return code is logged.
                if (baseBean.isSuccess()) {

                    if (mRtcEngine != null) {

                        int leaveChannel = mRtcEngine.leaveChannel();
                        Log.e("leaveChannel", String.valueOf(leaveChannel));
                    } else {
                        binding.dkVideoPlayer.release();
                    }

                    // The static destroy is called on both playback paths, including when no
                    // engine was ever created.
                    RtcEngine.destroy();
                    EventBus.getDefault().unregister(LiveViewingActivity.this);
                    finish();
                }
            }
        });
    }

    /**
     * 发送礼物
     */
    final void sendGift(GiftBean giftBean) {

        // Before the host is known a gift is dropped silently. Otherwise the outcome comes back
        // through sendGiftResult.
        if (hostUser != null) {
            viewModel.sendGift(roomId, hostUser.getUserId(), giftBean);
        }
    }

    @Override
    protected int getLayout() {
        // The layout resource that supplies the binding's views.
        return R.layout.act_live_viewing_layout;
    }
}
