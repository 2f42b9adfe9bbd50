/*
 * Runs one side of a paid one-to-one video call. It builds an RTC engine whose video comes from a
 * shared camera capture manager, whose preprocessor passes frames through a beauty renderer. It
 * shows a call popup and joins the channel named by the order id once the caller places the call
 * or the callee answers. When the peer joins, it starts the call timer and billing; if speech
 * translation is on, it also opens a socket to a real-time server and streams recorded audio
 * frames to it, and text coming back is translated and shown in the chat view. Hanging up, timing
 * out or the peer leaving each send an end message through socketService and then call finish(),
 * which releases capture, the engine and the socket, guarded by mFinished.
 */
package com.ll.spicechat.a.communication;

import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.faceunity.nama.FURenderer;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.AppConfig;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.a.communication.view.CallPopupWindow;
import com.ll.spicechat.a.communication.view.LoggerRecyclerView;
import com.ll.spicechat.faceunity.framework.PreprocessorFaceUnity;
import com.ll.spicechat.faceunity.framework.RtcVideoConsumer;
import com.ll.spicechat.faceunity.ui.BeautyControlView;
import com.ll.spicechat.im.emoji.EmoticonPickerView;
import com.ll.spicechat.interfaces.TranslateCallback;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.module.bean.com.VideoOrderBean;
import com.ll.spicechat.module.bean.im.CustomAttachment;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.GiftUtils;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.NotificationUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.TranslateUtil;
import com.ll.spicechat.view.GiftDialog;
import com.ll.spicechat.view.SpeechPopupWindow;
import com.ll.spicechat.z.RealTimeUserBean;
import com.ll.spicechat.z.StringProtocol;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.capture.video.camera.VideoCapture;
import io.agora.rtc.IAudioFrameObserver;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.smartboot.socket.MessageProcessor;
import org.smartboot.socket.StateMachineEnum;
import org.smartboot.socket.transport.AioQuickClient;
import org.smartboot.socket.transport.AioSession;

/**
 * Fields used below but not declared here (popupWindow, socketService, session, callEvent,
 * targetUserBean, timeRemaining, hasJoined and others) are inherited from CallActivity. The popup
 * callback interface delivers answer, hang-up and order-creation events, and the audio frame
 * observer is how recorded microphone frames reach onRecordFrame.
 */
public class VideoCallActivity extends CallActivity implements CallPopupWindow.CallPopupWindowCallBack, IAudioFrameObserver {

    /**
     * The camera captures at 1280x720 and 15 fps. The encoder set in initVideoModule sends 640x360
     * at the same frame rate, so frames are scaled down before they go out.
     */
    private static final int CAPTURE_FRAME_RATE = 15;
    private static final int CAPTURE_HEIGHT = 720;
    private static final int CAPTURE_WIDTH = 1280;
    private final static String TAG = VideoCallActivity.class.getSimpleName();
    public static final String EXTRA_CHANNEL_ID = "EXTRA_CHANNEL_ID";

    private CameraVideoManager mVideoManager;
    private FURenderer mFURenderer;
    /**
     * Set once, in finish(). It stops a second finish() from releasing the engine and capture
     * again, and it lets onStop skip stopCapture after finish has already done it.
     */
    private boolean mFinished;
    private boolean mCallEnd;
    /**
     * Local microphone mute state, toggled by onLocalAudioMuteClicked.
     */
    private boolean mMuted;
    RtcEngine mRtcEngine;
    /**
     * Final and built in the constructor, so it already exists when initRtcEngine passes it to
     * RtcEngine.create.
     */
    private final IRtcEngineEventHandler mRtcEventHandler;
    @BindView(R.id.local_video_view_container)
    TextureView mLocalView;
    @BindView(R.id.local_video_view_layout)
    RelativeLayout mLocalViewContainer;
    @BindView(R.id.remote_video_view_container)
    FrameLayout mRemoteViewContainer;
    @BindView(R.id.local_mask)
    View localMaskView;
    @BindView(R.id.follow_btn)
    TextView followBtn;
    @BindView(R.id.logger_view)
    LoggerRecyclerView mLogView;
    @BindView(R.id.fuzzy_btn)
    ImageView fuzzyBtn;
    @BindView(R.id.fast_gift_btn)
    ImageView fastGiftBtn;
    @BindView(R.id.beauty_btn)
    ImageView beautyBtn;
    @BindView(R.id.user_photo)
    ImageView userPhoto;
    @BindView(R.id.vip_view)
    ImageView vipView;
    @BindView(R.id.call_time)
    TextView callTime;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_layout)
    RelativeLayout userLayout;
    @BindView(R.id.mask)
    RelativeLayout maskView;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.chat_edt)
    EditText messageEditText;
    @BindView(R.id.fu_beauty_control)
    BeautyControlView controlView;
    @BindView(R.id.emoj_tab_view)
    EmoticonPickerView emoticonPickerView;
    @BindView(R.id.emoji_layout)
    LinearLayout emojiLayout;
    @BindView(R.id.gift_btn)
    ImageView giftBtn;
    @BindView(R.id.tip_text)
    TextView tipTv;
    @BindView(R.id.tip_text_1)
    TextView tipTv1;
    @BindView(R.id.sanjiaoxing)
    ImageView sanjiaoxing;
    @BindView(R.id.speech_tips)
    TextView speechTips;

    /**
     * Makes onWindowFocusChanged show the call popup only on the first focus gain, not each time
     * the window regains focus.
     */
    private boolean justShowOnlyOne = true;

    /**
     * True for the caller from the start and for the callee after onAnswer. While it is false,
     * dismissing the popup counts as rejecting the call and runs onHangup.
     */
    private boolean isAnswer = false;
    /**
     * Blur requested by the peer, set through onFuzzyAction; isFuzzy below is this user's own blur
     * toggle.
     */
    private boolean isTourBlur;
    private boolean isFuzzy;
    /**
     * False means the remote video is full screen and the local one small in the top-right corner;
     * true means the two are swapped.
     */
    private boolean isSwitch = false;

    /**
     * Order id. It also serves as the channel name for the caller and as the order key in
     * lifecycle and end messages. The caller takes it from videoOrderBean, the callee from
     * callEvent.
     */
    String orderId;

    private Socket mSocket;
    private OutputStream mOutputStream;
    /**
     * Volatile because a background thread assigns it while finish() on the UI thread reads and
     * clears it.
     */
    private volatile AioQuickClient<String> realTimeClient;

    /**
     * Request body for the fast gift. It is built on the first click and reused afterwards, so it
     * keeps the orderId that was current at that first click.
     */
    Map<String, Object> map;
    VideoOrderBean videoOrderBean;

    /**
     * Screen size in pixels, filled in initEventAndData and used to size the small video window.
     */
    int height;
    int width;

    /**
     * Recording parameters for the translation stream: 16 kHz mono, with samplesPerCall derived in
     * the constructor.
     */
    int samplingRate = 16000;
    int channels = 1;
    int samplesPerCall;

    @Override
    protected int getLayout() {
        return R.layout.act_video_call_layout;
    }

    /**
     * Restarts capture each time the activity becomes visible and queues the renderer's surface
     * setup on its own thread. It needs mVideoManager and mFURenderer to have been set by
     * initVideoModule; otherwise it throws NullPointerException.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mVideoManager.startCapture();
        mFURenderer.queueEvent(new Runnable() {
            @Override
            public void run() {
                mFURenderer.onSurfaceCreated();
            }
        });
    }

    /**
     * Stops the camera while the activity is hidden. If finish() has already run, capture was
     * stopped there.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!mFinished) {
            // if you only release engine, remember to stop preview first while your activity is invisible
            if (mVideoManager != null) {
                mVideoManager.stopCapture();
            }
        }
    }

    /**
     * Teardown runs in a fixed order: beauty renderer surface, then camera capture, then leaving
     * the channel before the engine is destroyed, then the translation socket. The mFinished guard
     * makes repeated calls (hang-up, timeout and peer offline can all reach here) do nothing.
     */
    @Override
    public void finish() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        if (mFURenderer != null) mFURenderer.onSurfaceDestroyed();
        // if you only release agora here, remember to stop preview first
        mVideoManager.stopCapture();
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
        }
        // The volatile field is read once into a local, so the null check and shutdown act on the
        // same client even if the field changes in between.
        AioQuickClient<String> rtClient = realTimeClient;
        if (rtClient != null) {
            realTimeClient = null;
            rtClient.shutdown();
        }
        super.finish();
    }


    /**
     * Only creates the engine and the video module; joining happens later in callAndJoinChannel,
     * onCreateComplete or onAnswer. The engine must exist first because initVideoModule sets its
     * video source. A stored beauty setting of 1 turns frame preprocessing on; any other value
     * turns it off.
     */
    private void initEngineAndJoinChannel() {
        initRtcEngine();
        initVideoModule();
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getBeautySettingState() == 1) {
            mVideoManager.getPreprocessor().enablePreProcess(true);
        } else {
            mVideoManager.getPreprocessor().enablePreProcess(false);
        }
    }

    /**
     * Any failure here becomes a RuntimeException, so a missing app id or an engine creation error
     * ends the activity instead of leaving a call with no engine.
     */
    private void initRtcEngine() {
        String appId = getString(R.string.agora_app_id);
        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
        }
        // Create RtcEngine in this application Activity
        try {
            mRtcEngine = RtcEngine.create(this, appId, mRtcEventHandler);
            mRtcEngine.enableVideo();//启用视频模块
            // Live-broadcasting profile with the broadcaster role, so this side both publishes and
            // receives video.
            mRtcEngine.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
            mRtcEngine.setLogFile(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "lailai/");
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Uses the capture manager held by the application rather than a new one. A camera error only
     * stops capture, with no retry.
     */
    private void initVideoModule() {
        mVideoManager = DefaultApplication.getInstance().videoManager();
        mVideoManager.setCameraStateListener(new VideoCapture.VideoCaptureStateListener() {
            @Override
            public void onFirstCapturedFrame(int width, int height) {
                Log.i(TAG, "onFirstCapturedFrame: " + width + "x" + height);
            }

            @Override
            public void onCameraCaptureError(int error, String message) {
                Log.i(TAG, "onCameraCaptureError: error:" + error + " " + message);
                if (mVideoManager != null) {
                    mVideoManager.stopCapture();
                }
            }
        });
        // The cast assumes the application set up the capture manager with PreprocessorFaceUnity;
        // any other preprocessor throws ClassCastException. The renderer taken from it is what
        // onStart, finish and the beauty panel drive.
        PreprocessorFaceUnity preprocessor = (PreprocessorFaceUnity) mVideoManager.getPreprocessor();
        mFURenderer = preprocessor.getFURenderer();
        mVideoManager.setPictureSize(CAPTURE_WIDTH, CAPTURE_HEIGHT);
        mVideoManager.setFrameRate(CAPTURE_FRAME_RATE);
        mVideoManager.setFacing(0);
        mVideoManager.setLocalPreviewMirror(0);
        mVideoManager.setLocalPreview(mLocalView);
        // Replaces the engine's own video source, so what is sent is the frames from the capture
        // manager after preprocessing.
        mRtcEngine.setVideoSource(new RtcVideoConsumer());
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        // The microphone stays off until a join path (callAndJoinChannel, onCreateComplete or
        // onAnswer) turns local audio on.
        mRtcEngine.enableLocalAudio(false);
    }

    /**
     * vibrator may still be null here, so it is checked before cancelling.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vibrator != null)
            vibrator.cancel();
    }

    /**
     * Swaps which video fills the screen and which sits in the small top-right window. The small
     * size is a fifth of the screen width by the screen height divided by 5.3; on a 1080x2340
     * screen that gives 216x441 (2340/5.3 = 441.5, cut to 441). The full-screen view drops its
     * alignment rules and margins; the small one gets them and is brought to the front so it draws
     * on top.
     */
    public void switchLocalAndRemote(View view) {
        int videoVideoViewWidth = width / 5;
        int videoVideoViewHeight = (int) (height / 5.3);
        int rightDp = (int) this.getResources().getDimension(R.dimen.activity_horizontal_margin);

        if (isSwitch) {
            isSwitch = false;
            //本地小视频
            RelativeLayout.LayoutParams localViewParam = (RelativeLayout.LayoutParams) mLocalViewContainer.getLayoutParams();
            localViewParam.height = videoVideoViewHeight;
            localViewParam.width = videoVideoViewWidth;
            localViewParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            localViewParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            localViewParam.rightMargin = rightDp;
            localViewParam.topMargin = rightDp;
            mLocalViewContainer.setLayoutParams(localViewParam);
            mLocalViewContainer.bringToFront();
            //远端全屏
            RelativeLayout.LayoutParams remoteViewParam = (RelativeLayout.LayoutParams) mRemoteViewContainer.getLayoutParams();
            remoteViewParam.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            remoteViewParam.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            remoteViewParam.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            remoteViewParam.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            remoteViewParam.rightMargin = 0;
            remoteViewParam.topMargin = 0;
            mRemoteViewContainer.setLayoutParams(remoteViewParam);
            mRemoteViewContainer.getParent().requestLayout();
        } else {
            isSwitch = true;
            //本地全屏
            RelativeLayout.LayoutParams localViewParam = (RelativeLayout.LayoutParams) mLocalViewContainer.getLayoutParams();
            localViewParam.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            localViewParam.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            localViewParam.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            localViewParam.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            localViewParam.rightMargin = 0;
            localViewParam.topMargin = 0;
            mLocalViewContainer.setLayoutParams(localViewParam);
            mLocalViewContainer.getParent().requestLayout();
            //远端小视频
            RelativeLayout.LayoutParams remoteViewParam = (RelativeLayout.LayoutParams) mRemoteViewContainer.getLayoutParams();
            remoteViewParam.height = videoVideoViewHeight;
            remoteViewParam.width = videoVideoViewWidth;
            remoteViewParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            remoteViewParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            remoteViewParam.rightMargin = rightDp;
            remoteViewParam.topMargin = rightDp;
            mRemoteViewContainer.setLayoutParams(remoteViewParam);

            mRemoteViewContainer.bringToFront();
        }
        // After the swap the two masks are put back at child indexes 1 and 3 of their parents, so
        // their drawing order is the same whichever video is in front.
        bringToIndex(maskView, 1);
        bringToIndex(localMaskView, 3);


        // The masks must be recomputed because the video each blur flag covers has just changed
        // position.
        setBlurView();

    }

    /**
     * Moves a view to a given child index by removing and re-adding it. A negative index does
     * nothing. The parent must be a ViewGroup, and an index greater than the child count makes
     * addView throw.
     */
    private void bringToIndex(View v, int index) {
        ViewGroup parent = (ViewGroup) v.getParent();
        if (index >= 0) {
            parent.removeView(v);
            parent.addView(v, index);
            parent.requestLayout();
            parent.invalidate();
        }
    }

    /**
     * Both masks are cleared first and then turned on from the two flags, so turning a blur off
     * needs no separate branch. isFuzzy turns on maskView when swapped and the small localMaskView
     * otherwise; isTourBlur does the reverse. If both flags are true, both masks show.
     */
    private void setBlurView() {
        maskView.setVisibility(View.GONE);
        localMaskView.setAlpha(0);
        if (isFuzzy) {
            if (isSwitch) {
                //远端视频遮罩
                maskView.setVisibility(View.VISIBLE);
            } else {
                //本地视频遮罩
                localMaskView.setAlpha(.9f);
            }
        }
        if (isTourBlur) {
            if (isSwitch) {
                //本地视频遮罩
                localMaskView.setAlpha(.9f);
            } else {
                //远端视频遮罩
                maskView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 默认16000 划分成  每秒100份
     */
    public VideoCallActivity() {
        // 16000 samples/s × 1 channel × 0.01 s = 160 samples per callback, so each recorded frame
        // holds 10 ms of audio.
        this.samplesPerCall = (int) (this.samplingRate * this.channels * 0.01); //audio frame size

        mRtcEventHandler = new IRtcEngineEventHandler() {

            @Override
            public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
                runOnUiThread(() -> {
                    Log.e("Join channel success, uid: ", "" + uid);
                    Log.e("Join channel success, channel: ", "" + channel);
                });
            }

            @Override
            public void onUserJoined(final int uid, int elapsed) {
                super.onUserJoined(uid, elapsed);
                Log.e("onUserJoined: ", "" + uid);
                runOnUiThread(() -> {
                    if (popupWindow != null) popupWindow.dismiss();

                    startTimeCountDown();
                    deduction();
                    hasJoined = true;

                    tipTv.setText(SharedPreferencesUtil.getInstance(VideoCallActivity.this).getTipVideo());
                    if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getSpeechFlag() == 0) {
                        ToastUtil.shortShowBlack(getString(R.string.call_speech_tip_1));
                    }

                    // Only the caller opens the translation stream here, and only when the
                    // caller's speech flag is 1; the callee opens its stream in onAnswer.
                    if (CALL_TYPE.equals("type_call")) {

                        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getSpeechFlag() == 1) {
                            List<String> touser_ids = new ArrayList<>();
                            touser_ids.add(videoOrderBean.getSellerId() + "");
                            String lang;
                            if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getLanguagesVo() == null) {
                                lang = Locale.getDefault().getLanguage();
                            } else {
                                lang = SharedPreferencesUtil.getInstance(mContext).getUserBean().getLanguagesVo().getLanguageCode();
                            }
                            // The socket is started on a new thread because it does network I/O,
                            // which Android does not allow on the UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        AioQuickClient<String> client = new AioQuickClient<>(AppConfig.HOST_SOCKET_REAL, 8790, new StringProtocol(), new MyMessageProcessor());
                                        realTimeClient = client;
                                        AioSession session = client.start();

                                        byte[] resOrderId = String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId()).getBytes();

                                        // 将数据长度写入数据
                                        Log.i("binding", resOrderId.toString());
                                        // Each frame is: an int total length, an int frame type,
                                        // then the payload. The length adds 8 for the two ints, so
                                        // a user id of "12345" (5 bytes) is sent with length 13.
                                        // Type 1 binds the connection to this user.
                                        session.writeBuffer().writeInt(resOrderId.length + 8);
                                        session.writeBuffer().writeInt(1);
                                        session.writeBuffer().write(resOrderId);

                                        // The type 2 start frame is "language|target ids|order
                                        // id", for example "en|678|A1" with one target.
                                        // deleteCharAt drops the trailing comma; the list always
                                        // holds exactly one id here, so there is always a comma to
                                        // drop.
                                        StringBuilder startEvent = new StringBuilder(lang);
                                        startEvent.append("|");
                                        for (String touser_id : touser_ids) {
                                            startEvent.append(touser_id);
                                            startEvent.append(",");
                                        }
                                        startEvent.deleteCharAt(startEvent.length() - 1);
                                        startEvent.append("|");
                                        startEvent.append(orderId);
                                        Log.i("startEvent", startEvent.toString());

                                        resOrderId = startEvent.toString().getBytes();
                                        session.writeBuffer().writeInt(resOrderId.length + 8);
                                        session.writeBuffer().writeInt(2);
                                        session.writeBuffer().write(resOrderId);
                                        session.writeBuffer().flush();
                                        // The shared session is set only after the binding and
                                        // start frames are flushed. Until then onRecordFrame sees
                                        // a null session and sends nothing, so audio never comes
                                        // before the start frame.
                                        VideoCallActivity.this.session = session;

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                            // The observer is registered right away on the UI thread, usually
                            // before the background thread has set the session, so the first few
                            // frames take the null-session branch in onRecordFrame.
                            mRtcEngine.registerAudioFrameObserver(VideoCallActivity.this);//开启回调
                            mRtcEngine.setRecordingAudioFrameParameters(samplingRate, channels, 0, samplesPerCall);
                        }
                    }


                });
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                runOnUiThread(() -> {
                    int callNum = SharedPreferencesUtil.getInstance(mContext).getFirstCallNumber() + 1;
                    SharedPreferencesUtil.getInstance(mContext).setCallNumber(callNum);
                    setResult(10086);
                    ToastUtil.shortShow(getString(R.string.dialog_hungup_tip));
                    endCall();
                    if (callNum == 1) {
                        getShareImageConfig();
                    }
                });

            }

            @Override
            public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
                runOnUiThread(() -> {
                    // Creates a remote video view for this uid
                    SurfaceView surface = RtcEngine.CreateRendererView(VideoCallActivity.this);
                    mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));

                    mRemoteViewContainer.addView(surface);
                });
            }
        };
    }

    /**
     * CALL_TYPE "type_call" means this user is placing the call; any other value takes the
     * incoming-call branch. The engine and video module are built before the layout work below,
     * which uses mLocalView through the capture manager.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mCommunicationType = "video";
        CALL_TYPE = getIntent().getStringExtra(Constants.EXTRA_KEY);
        initEngineAndJoinChannel();

        height = SystemUtil.getScreenHeight(mContext);
        width = SystemUtil.getScreenWidth(mContext);
        int videoVideoViewWidth = width / 5;
        int videoVideoViewHeight = (int) (height / 5.3);
        int rightDp = (int) this.getResources().getDimension(R.dimen.activity_horizontal_margin);
        // Sets the local video to the small top-right window at start, using the same sizes as
        // switchLocalAndRemote, so the initial state matches isSwitch being false.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoVideoViewWidth, videoVideoViewHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.rightMargin = rightDp;
        params.topMargin = rightDp;
        mLocalViewContainer.setLayoutParams(params);
        // The local mask gets the same small-window size; its layout params are changed in place.
        ViewGroup.LayoutParams maskParams = localMaskView.getLayoutParams();

        maskParams.height = (int) (height / 5.3);
        maskParams.width = width / 5;

        popupWindow = new CallPopupWindow(this, "video");
        popupWindow.setCallPopupWindowCallBack(this);
        // If the popup closes before the call is accepted (isAnswer still false), that counts as
        // hanging up. Either way any call notification is cleared.
        popupWindow.setOnDismissListener(() -> {
            if (!isAnswer) onHangup();
            NotificationUtil.cancelNotify();
        });

        popupWindow.setType("video", CALL_TYPE);
        if (CALL_TYPE.equals("type_call")) {
            // The caller is marked as answered at once, so closing the popup after the call is
            // placed does not hang up.
            isAnswer = true;
            targetUserBean = getIntent().getParcelableExtra(Constants.EXTRA_KEY_SOURCE);
            videoOrderBean = getIntent().getParcelableExtra(Constants.EXTRA_KEY_SOURCE_OTHER);
            if (targetUserBean.getPrice() > 0) {
                // Allowed talk time in ms is whole minutes of balance: floor(balance / price) ×
                // 60000. A balance of 95 at a price of 30 gives floor(3.17) = 3, so 180000. The
                // price > 0 check avoids dividing by zero; with a zero price timeRemaining stays
                // as it was.
                timeRemaining = (int) ((Math.floor(SharedPreferencesUtil.getInstance(mContext).getUserBean().getIntegerMoney() / targetUserBean.getPrice()) * 60 * 1000));
            }
            popupWindow.createOrder(targetUserBean);
            isFriend = targetUserBean.isFollowFlag();

            ImageUtil.showCircleImg(userPhoto, targetUserBean.getPortrait());
            userName.setText(targetUserBean.getNickName());

            sessionId = targetUserBean.getTargetYunxinAccid();
            showId = targetUserBean.getUserId();

            //真正发起呼叫
            callAndJoinChannel();
        } else {
            // Incoming call: ringtone and vibration each depend on this user's own notification
            // flags. The pattern waits 1 s, vibrates 0.5 s, waits 10 s, vibrates 0.5 s, and does
            // not repeat (-1).
            if (SharedPreferencesUtil.getInstance(mContext).getNotifyFlag(String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId()))) {
                voiceUtil.initVideo(this);
                voiceUtil.start();
            }
            if (SharedPreferencesUtil.getInstance(mContext).getNotifyDriveFlag(String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId())))
                vibrator.vibrate(new long[]{1000, 500, 10 * 1000, 500}, -1);
            callEvent = getIntent().getParcelableExtra(Constants.EXTRA_KEY_SOURCE_OTHER);
            orderId = callEvent.getOrderid();
            popupWindow.setToken(callEvent);
            isFriend = callEvent.isFollow();
            ImageUtil.showCircleImg(userPhoto, callEvent.getFromuserurl());
            if (!TextUtils.isEmpty(callEvent.getVipSignSmallImg())) {
                vipView.setVisibility(View.VISIBLE);
                ImageUtil.showImg(vipView, callEvent.getVipSignSmallImg());
            }
            userName.setText(callEvent.getFromnickname());

            sessionId = callEvent.getFromYunxinid();
            // Throws NumberFormatException if the caller id in the event is not numeric.
            showId = Integer.parseInt(callEvent.getFromuserid());
        }

        // For user type 1 the fast gift and blur buttons are hidden and beauty shows only when the
        // beauty setting is not 0; all other user types never see the beauty button.
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1) {
            fastGiftBtn.setVisibility(View.GONE);
            fuzzyBtn.setVisibility(View.GONE);
            if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getBeautySettingState() == 0) {
                beautyBtn.setVisibility(View.GONE);
            }
        } else {
            beautyBtn.setVisibility(View.GONE);
        }

        popupWindow.setBackgroundDrawable(new ColorDrawable());

        if (!isFriend) {
            followBtn.setText(getString(R.string.text_follow));
            followBtn.setTextColor(getColor(R.color.color_fff));
            followBtn.setBackground(getDrawable(R.drawable.login_facebook_btn_shape_bg));
        } else {
            followBtn.setText(getString(R.string.text_followed));
            followBtn.setTextColor(getColor(R.color.color_fff_20));
            followBtn.setBackground(getDrawable(R.drawable.shape_radio_check_bg));
            followBtn.setAlpha(0.4f);
        }
    }

    /**
     * showAtLocation needs the anchor's window to be attached, which is certain once focus
     * arrives; the flag limits this to the first time.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && justShowOnlyOne) {
            popupWindow.showAtLocation(callTime, Gravity.CENTER, 0, 0);
            justShowOnlyOne = false;
        }
    }

    /**
     * Returns early when calculateBalance(1) reports the user cannot pay. The request is signed
     * with an MD5 of the order id, gift number 7 and user id between fixed strings; the server
     * checks that, so the "7" in the signed string must match enjoy_no.
     */
    public void onFastClicked(View view) {
        if (calculateBalance(1)) return;
        if (map == null) {
            map = new HashMap<>();
            map.put("head", Tools.getUserHeadHttp(mContext));
            map.put("order_no", orderId);
            map.put("enjoy_no", 7);
            String secret = Tools.md5("SECRET_PREFIX_PLACEHOLDER" + orderId + "7" + SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId() + "SECRET_SUFFIX_PLACEHOLDER");
            map.put("secret", secret);

        }

        addSubscribe(helper.sendVideoFastGift(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<Double>>(this) {
            @Override
            public void onNext(BaseBean<Double> doubleBaseBean) {
                super.onNext(doubleBaseBean);
                if (doubleBaseBean.getResultCode() == 1) {
                    // On success (result code 1) the stored balance drops by 1 locally, and for a
                    // caller who is not user type 1 the remaining time is recomputed from the new
                    // balance with the same per-minute formula as initEventAndData.
                    double remainder = SharedPreferencesUtil.getInstance(mContext).getUserBean().getIntegerMoney() - 1;
                    UserBean userBean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
                    userBean.setIntegerMoney(remainder);
                    SharedPreferencesUtil.getInstance(mContext).setUserBean(userBean);
                    if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() != 1) {
                        if (CALL_TYPE.equals("type_call")) {
                            timeRemaining = (int) ((Math.floor(SharedPreferencesUtil.getInstance(mContext).getUserBean().getIntegerMoney() / targetUserBean.getPrice()) * 60 * 1000));
                        }
                    }
                }

            }
        }));
        // The animation is started right away, without waiting for the server reply, so it plays
        // even if the gift request fails.
        if (giftUtils == null) giftUtils = new GiftUtils(this);
        giftUtils.showSvgaAnimation("http://static.giftcdn.example/Lucky_clover.svga", bigGif);
    }


    /**
     * Builds a fresh request each time. enjoyType is 1 for a gift from the user's package and 0
     * otherwise, and the signature uses the chosen gift's id.
     */
    private void sendVideoGift(GiftBean giftBean) {
        if (calculateBalance(giftBean.getMoney())) return;
        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(mContext));
        map.put("order_no", orderId);
        map.put("enjoy_no", giftBean.getId());
        String secret = Tools.md5("SECRET_PREFIX_PLACEHOLDER" + orderId + giftBean.getId() + SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId() + "SECRET_SUFFIX_PLACEHOLDER");
        map.put("secret", secret);
        map.put("enjoyType", giftBean.getPackageId() != null ? 1 : 0);
        addSubscribe(helper.sendVideoFastGift(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<Double>>(this) {
            @Override
            public void onNext(BaseBean<Double> doubleBaseBean) {
                super.onNext(doubleBaseBean);
                // Only a result code of 1 sends the gift message to the peer and closes the
                // dialog. timeRemaining is recomputed from the balance as it is stored at that
                // moment.
                if (doubleBaseBean.getResultCode() == 1) {
                    sendMessageGift(giftBean);
                    giftDialog.dismiss();
                    if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() != 1) {
                        if (CALL_TYPE.equals("type_call")) {
                            timeRemaining = (int) ((Math.floor(SharedPreferencesUtil.getInstance(mContext).getUserBean().getIntegerMoney() / targetUserBean.getPrice()) * 60 * 1000));
                        }
                    }
                }
            }
        }));
    }

    /**
     * showId is the peer's user id, set in initEventAndData for either role.
     */
    public void onFollowAction(View view) {
        friend((TextView) view, showId);
    }

    /**
     * The icon's selected state records whether remote audio is muted, and that state is what gets
     * passed to muteAllRemoteAudioStreams.
     */
    public void onSwitchSpeakerphoneClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
            iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_volume));
        } else {
            iv.setSelected(true);
            iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_volume_off));
        }

        mRtcEngine.muteAllRemoteAudioStreams(iv.isSelected());
    }

    /**
     * Mutes only the sent microphone stream. Capture continues, so recorded frames still reach
     * onRecordFrame.
     */
    public void onLocalAudioMuteClicked(View view) {
        mMuted = !mMuted;
        mRtcEngine.muteLocalAudioStream(mMuted);
        int res = mMuted ? R.drawable.icon_video_mic_off : R.drawable.icon_video_mic;
        ((ImageView) view).setImageResource(res);
    }

    /**
     * The panel is attached on every click before its visibility is toggled.
     */
    public void onBeautyClicked(View v) {
        FaceUUIUtil.addBeautyPanel(this, controlView, mFURenderer);
        if (controlView.getVisibility() == View.VISIBLE) {
            controlView.setVisibility(View.GONE);
        } else {
            controlView.setVisibility(View.VISIBLE);
        }
    }

    public void onSwitchCameraClicked(View view) {
        mVideoManager.switchCamera();
    }

    /**
     * Toggles this user's own blur, redraws the masks, and tells the peer over the app socket. "1"
     * means on and "2" means off; onFuzzyAction treats "1" as on and any other value as off. The
     * peer id and order id depend on which side placed the call.
     */
    public void onFuzzyClicked(View view) {
        isFuzzy = !isFuzzy;

        int res = isFuzzy ? R.drawable.icon_video_fuzzy_off : R.drawable.icon_video_fuzzy;
        String isOpen = isFuzzy ? "1" : "2";
        ((ImageView) view).setImageResource(res);

        setBlurView();

        if (CALL_TYPE.equals("type_call")) {
            socketService.sendBlur(String.valueOf(targetUserBean.getUserId()), SharedPreferencesUtil.getInstance(mContext).getUserBean().getNickName(), videoOrderBean.getRedisOrderId(), "1", isOpen);
        } else {
            socketService.sendBlur(String.valueOf(callEvent.getFromuserid()), SharedPreferencesUtil.getInstance(mContext).getUserBean().getNickName(), callEvent.getOrderid(), "1", isOpen);
        }
    }

    /**
     * If the speech flag is 1 and a translation session exists, a type 5 frame with the user id is
     * sent before anything else so the server can end the stream. The status 3 end message then
     * names the peer and the order from this side's view, and finish() releases everything.
     */
    public void endCall() {
        vibrator.cancel();
        voiceUtil.stop();
        mCallEnd = true;
        Map<String, Object> map = new HashMap<>();
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getSpeechFlag() == 1) {
            try {
                if (session != null) {
                    byte[] orderId = String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId()).getBytes();
                    session.writeBuffer().writeInt(orderId.length + 8);
                    session.writeBuffer().writeInt(5);
                    session.writeBuffer().write(orderId);
                    session.writeBuffer().flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (CALL_TYPE.equals("type_answer")) {
            map.put("to_user_id", callEvent.getFromuserid());
            map.put("to_from_id", callEvent.getTouserid());
            map.put("order_id", callEvent.getOrderid());
        } else {
            map.put("to_user_id", targetUserBean.getUserId());
            map.put("to_from_id", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
            map.put("order_id", orderId);
        }
        map.put("status", "3");//音视频用消息类型是3
        socketService.endCommunicationCallMsg("video", map, true);
        finish();


    }

    /**
     * Confirming ends the call through endCall; cancelling only closes the dialog.
     */
    public void showDialog(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getString(R.string.dialog_leave_room))
                .setPositiveButton(getString(R.string.dialog_confirm), (dialog, id) -> {
                    endCall();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, id) -> {

                });
        builder.show();
    }

    /**
     * Sends lifecycle status 2 with isactive "1" for this user and order. Only the caller, and
     * only on the first call, also lowers the stored balance at once by half the per-minute price;
     * a balance of 100 at a price of 30 becomes 85.
     */
    @Override
    public void deduction() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", "2");
        map.put("userid", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
        map.put("orderid", orderId);
        map.put("usertype", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType());
        map.put("isactive", "1");
        Log.e("video - deduction", map.toString());
        socketService.changeCommunicationLifecycle("video", map);
        if (CALL_TYPE.equals("type_call") && isFirstDeduction) {
            isFirstDeduction = false;
            double remainder = SharedPreferencesUtil.getInstance(mContext).getUserBean().getIntegerMoney() - targetUserBean.getPrice() / 2.0;
            UserBean userBean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
            userBean.setIntegerMoney(remainder);
            SharedPreferencesUtil.getInstance(mContext).setUserBean(userBean);
        }
    }

    /**
     * Expects a CustomAttachment whose data holds "actionUrl"; a missing key throws JSONException
     * back to the caller.
     */
    @Override
    public void giftAnim(IMMessage message) throws JSONException {
        CustomAttachment customAttachment = (CustomAttachment) message.getAttachment();
        String filePath = customAttachment.getData().getString("actionUrl");

        new GiftUtils(this).showSvgaAnimation(filePath, bigGif);
    }

    @Override
    public UserBean getTargetUserBean() {
        return targetUserBean;
    }

    @Override
    public void hintTip() {
        tipTv.setVisibility(View.GONE);
        tipTv1.setVisibility(View.GONE);
        sanjiaoxing.setVisibility(View.GONE);
        speechTips.setVisibility(View.GONE);
    }

    /**
     * Only the caller is billed. As a side effect, translatePrice is set to 1.5 for the caller and
     * 0 for the callee.
     */
    @Override
    public boolean needDeduction() {
        boolean isDeduction = CALL_TYPE.equals("type_call");
        translatePrice = isDeduction ? 1.5 : 0;
        return isDeduction;
    }

    @Override
    public void forcedToHangup() {
        endCall();
    }

    /**
     * Does nothing once the peer has joined. Otherwise it sends end status 7 for the unanswered
     * call and closes; only the caller sees the no-answer toast.
     */
    @Override
    public void onCallTimeOut() {
        if (hasJoined) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        if (CALL_TYPE.equals("type_answer")) {
            map.put("to_user_id", callEvent.getFromuserid());
            map.put("to_from_id", callEvent.getTouserid());
            map.put("order_id", callEvent.getOrderid());
            map.put("status", "7");
        } else {
            map.put("to_user_id", targetUserBean.getUserId());
            map.put("to_from_id", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
            map.put("order_id", orderId);
            map.put("status", "7");
            ToastUtil.shortShow("无人接听");
        }
        socketService.endCommunicationCallMsg("video", map, true);
        finish();
    }

    /**
     * Blur from the peer, where "1" is on and anything else is off.
     */
    @Override
    public void onFuzzyAction(String i) {
        isTourBlur = i.equals("1");
        setBlurView();
    }

    /**
     * Toggles the picker and its container separately; they stay in step only if they start with
     * the same visibility.
     */
    @OnClick({R.id.speech_emoticon_iv, R.id.choose_emoticon_iv})
    void biaoqing() {
        emoticonPickerView.show(this);
        emoticonPickerView.setVisibility(emoticonPickerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        emojiLayout.setVisibility(emojiLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        closeKeyboard();
    }

    @OnClick(R.id.message_action)
    void messageAction() {
        editLayout.setVisibility(View.VISIBLE);
        messageEditText.requestFocus();
    }

    /**
     * A tap on the background closes the keyboard, the message box and any open gift dialog.
     */
    @OnClick(R.id.base_view)
    void outside() {
        closeKeyboard();
        editLayout.setVisibility(View.GONE);
        if (giftDialog != null) {
            giftDialog.dismiss();
        }
    }

    /**
     * A new dialog is created on each tap. isAdded stops the same instance from being added twice.
     */
    @OnClick(R.id.gift_btn)
    void giftAction() {
        giftDialog = new GiftDialog();
        giftDialog.initGifView(bigGif);
        giftDialog.setGifListener(new GiftDialog.showActionGif() {
            @Override
            public void send(GiftBean bean, View view) {
                sendVideoGift(bean);
            }

            @Override
            public void show(GiftBean bean) {
            }
        });
        if (!giftDialog.isAdded())
            giftDialog.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.send_chat_btn)
    void sendEmoji() {
        sendMessageHandler();
    }

    /**
     * These getters let CallActivity reach this layout's message box, timer label and chat list.
     */
    @Override
    public EditText getMessageEdit() {
        return messageEditText;
    }

    @Override
    public TextView getCallTimeView() {
        return callTime;
    }

    /**
     * Focusing the text box hides the emoji panel, so the two never share the screen.
     */
    @Override
    public void editTextOnClicked() {
        messageEditText.requestFocus();
        emojiLayout.setVisibility(View.GONE);
    }

    @Override
    public LoggerRecyclerView getChatView() {
        return mLogView;
    }

    /**
     * Stops the ringtone and vibration, sends end status 3 for this order from this side's view,
     * and closes the activity.
     */
    @Override
    public void onHangup() {
        voiceUtil.stop();
        vibrator.cancel();
        Map<String, Object> map = new HashMap<>();
        if (CALL_TYPE.equals("type_answer")) {
            map.put("to_user_id", callEvent.getFromuserid());
            map.put("order_id", callEvent.getOrderid());
            map.put("to_from_id", callEvent.getTouserid());
        } else {
            map.put("to_user_id", targetUserBean.getUserId());
            map.put("order_id", orderId);
            map.put("to_from_id", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
        }

        map.put("status", "3");//音视频用消息类型是3
        socketService.endCommunicationCallMsg("video", map, true);
        finish();
    }

    /**
     * Callee path. It stops the ringing, marks the call as answered so closing the popup will not
     * hang up, and reports lifecycle status 1 with isactive "2". It then turns on audio and joins
     * the channel named by the caller. Passing uid 0 lets the engine assign one.
     */
    @Override
    public void onAnswer(String channelId) {
        voiceUtil.stop();
        vibrator.cancel();
        isAnswer = true;
        Map<String, Object> map = new HashMap<>();
        map.put("status", "1");
        map.put("userid", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
        map.put("orderid", orderId);
        map.put("usertype", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType());
        map.put("isactive", "2");
        socketService.changeCommunicationLifecycle("video", map);

        mRtcEngine.enableAudio();
        mRtcEngine.enableLocalAudio(true);
        mRtcEngine.setAudioProfile(4, 3);

        mRtcEngine.joinChannel(null, channelId, "", 0); // if you do not specify the uid, we will generate the uid for you


        // Here translation depends on the incoming event's real-time flag, not on this user's
        // speech flag as on the caller side.
        if (!callEvent.getRealTimeTranslation()) {
            ToastUtil.shortShowBlack(getString(R.string.call_speech_tip_2));
        }

        //只有回调的是实时翻译才流程走下去
        if (callEvent.getRealTimeTranslation()) {
            List<String> touser_ids = new ArrayList<>();
            touser_ids.add(callEvent.getFromuserid() + "");
            String lang;
            if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getLanguagesVo() == null) {
                lang = Locale.getDefault().getLanguage();
            } else {
                lang = SharedPreferencesUtil.getInstance(mContext).getUserBean().getLanguagesVo().getLanguageCode();
            }
            // Opens the same stream as in onUserJoined, with the same type 1 and type 2 frames,
            // but the target id is the caller's. The session is published only after both frames
            // are flushed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AioQuickClient<String> client = new AioQuickClient<>(AppConfig.HOST_SOCKET_REAL, 8790, new StringProtocol(), new MyMessageProcessor());
                        realTimeClient = client;
                        AioSession session = client.start();

                        byte[] resOrderId = String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId()).getBytes();

                        // 将数据长度写入数据
                        Log.i("binding", resOrderId.toString());
                        session.writeBuffer().writeInt(resOrderId.length + 8);
                        session.writeBuffer().writeInt(1);
                        session.writeBuffer().write(resOrderId);

                        StringBuilder startEvent = new StringBuilder(lang);
                        startEvent.append("|");
                        for (String touser_id : touser_ids) {
                            startEvent.append(touser_id);
                            startEvent.append(",");
                        }
                        startEvent.deleteCharAt(startEvent.length() - 1);
                        startEvent.append("|");
                        startEvent.append(orderId);
                        Log.i("startEvent", startEvent.toString());

                        resOrderId = startEvent.toString().getBytes();
                        session.writeBuffer().writeInt(resOrderId.length + 8);
                        session.writeBuffer().writeInt(2);
                        session.writeBuffer().write(resOrderId);
                        session.writeBuffer().flush();
                        VideoCallActivity.this.session = session;

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            mRtcEngine.registerAudioFrameObserver(this);//开启回调
            mRtcEngine.setRecordingAudioFrameParameters(samplingRate, channels, 0, samplesPerCall);
        }
    }


    /**
     * The caller joins at once with uid 123, using the order's redis id as the channel name, and
     * then signals the callee with call message type 1.
     */
    private void callAndJoinChannel() {
        orderId = videoOrderBean.getRedisOrderId();

        mRtcEngine.enableAudio();
        mRtcEngine.enableLocalAudio(true);
        mRtcEngine.setAudioProfile(4, 3);

        mRtcEngine.joinChannel(null, orderId, "", 123);

        socketService.sendVideoCallMsg(1, targetUserBean, videoOrderBean);
    }

    /**
     * Runs when the popup finishes creating the order. The new order replaces videoOrderBean, and
     * its id becomes the channel to join.
     */
    @Override
    public void onCreateComplete(Object o) {
        videoOrderBean = (VideoOrderBean) o;
        orderId = videoOrderBean.getRedisOrderId();

        mRtcEngine.enableAudio();
        mRtcEngine.enableLocalAudio(true);
        mRtcEngine.setAudioProfile(4, 3);

        mRtcEngine.joinChannel(null, orderId, "", 123);
    }

    @Override
    public void call(Map<String, Object> map, Object orderBean) {
        socketService.sendVideoCallMsg(1, targetUserBean, (VideoOrderBean) orderBean);
    }

    /**
     * The back key is swallowed on both press and release, so the call can only be left through
     * the hang-up controls.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Translates from the user's chosen language, or "auto" if none is set, into the device
     * language. If the result matches the text once spaces are removed ("hello world" against
     * "helloworld"), no translation line is shown. The item is added to the chat only after the
     * translator calls back.
     */
    @Override
    public void transcriptEvent(String text) {
        LoggerRecyclerView.LogItem item = new LoggerRecyclerView.LogItem();
        item.setTranslated(true);
        item.setSelfMsg(false);
        item.setText(text);
        String from_lang;
        String to_lang = Locale.getDefault().getLanguage();
        if (SharedPreferencesUtil.getInstance(this).getUserBean().getLanguagesVo() != null) {
            from_lang = SharedPreferencesUtil.getInstance(this).getUserBean().getLanguagesVo().getLanguageCode();
        } else {
            from_lang = "auto";
        }
        TranslateCallback translateCallback = translation -> {
            Log.i("视频-翻译结果", translation);
            if (text.replace(" ", "").equals(translation.replace(" ", ""))) {
                item.setTranslate("");
            } else
                item.setTranslate(translation);
            mLogView.logS(item);
        };
        new TranslateUtil().translate(this, from_lang, to_lang, text, translateCallback);
    }

    /**
     * @param audioFrame        音频数据
     * @param type              帧的类型
     * @param samples           采样数
     * @param bytesPerSample    每个采样的字节数
     * @param channels          通道数 1单声道 2双声道
     */
    @Override
    public boolean onRecordFrame(byte[] audioFrame, int type, int samples, int bytesPerSample, int channels) {
        if (session != null) {
            try {
                if (!session.isInvalid()) {
                    session.writeBuffer().writeInt(audioFrame.length + 8);//推流、播流
                    session.writeBuffer().writeInt(4);
                    session.writeBuffer().write(audioFrame);
                    session.writeBuffer().flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("session2", orderId);
        }
        return true;
    }

    /**
     * Playback frames are not used; only the microphone is streamed.
     */
    @Override
    public boolean onPlaybackFrame(byte[] audioFrame, int type, int samples, int bytesPerSample, int channels) {
        return false;
    }

    /**
     * Receives text decoded by StringProtocol from the translation server and handles it the same
     * way as transcriptEvent: translate into the device language, then log.
     */
    class MyMessageProcessor implements MessageProcessor<String> {

        @Override
        public void process(AioSession session, String msg) {
            LoggerRecyclerView.LogItem item = new LoggerRecyclerView.LogItem();
            item.setTranslated(true);
            item.setSelfMsg(false);
            item.setText(msg);
            String from_lang;
            String to_lang = Locale.getDefault().getLanguage();
            if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getLanguagesVo() != null) {
                from_lang = SharedPreferencesUtil.getInstance(mContext).getUserBean().getLanguagesVo().getLanguageCode();
            } else {
                from_lang = "auto";
            }
            TranslateCallback translateCallback = translation -> {
                Log.i("视频-翻译结果", translation);
                if (msg.replace(" ", "").equals(translation.replace(" ", ""))) {
                    item.setTranslate("");
                } else
                    item.setTranslate(translation);
                mLogView.logS(item);
            };
            new TranslateUtil().translate(mContext, from_lang, to_lang, msg, translateCallback);
        }

        /**
         * Socket state changes, including errors and closes, are only logged; nothing reconnects.
         */
        @Override
        public void stateEvent(AioSession session, StateMachineEnum stateMachineEnum, Throwable throwable) {
            Log.d("stateEvent:Enum:", stateMachineEnum.name());
            Log.d("stateEvent:session:", session.toString());


        }


    }

    /**
     * After the user picks a language, a change request is sent naming the peer: the seller for
     * the caller, or the calling user for the callee.
     */
    public void chooseLanguage(View view) {
        SpeechPopupWindow speechPopupWindow = new SpeechPopupWindow(this);
        speechPopupWindow.setOnCompleteListener(bean -> {
            List<String> touser_ids = new ArrayList<>();
            if (CALL_TYPE.equals("type_call")) {
                touser_ids.add(videoOrderBean.getSellerId() + "");
            } else {
                touser_ids.add(callEvent.getFromuserid() + "");
            }
            changeLanguage(new RealTimeUserBean(touser_ids, bean.getLanguageCode()));
        });
        speechPopupWindow.show();
    }
}
