/*
 * Runs a camera preview with FaceUnity beauty effects and sends the processed video into an Agora
 * live channel. Setup runs in a fixed order: create the RTC engine, configure the application's
 * shared camera manager and take its FaceUnity renderer, hand the engine a custom video source,
 * join the channel, then attach the beauty panel to that renderer. onStart starts capture and
 * queues renderer surface creation, and finish tears down in reverse. The mFinished flag lets
 * onStop and onDestroy skip any work that finish has already done.
 */
package com.ll.spicechat.faceunity;

import android.content.Context;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.faceunity.nama.FURenderer;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.a.communication.FaceUUIUtil;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.faceunity.framework.PreprocessorFaceUnity;
import com.ll.spicechat.faceunity.framework.RtcVideoConsumer;
import com.ll.spicechat.faceunity.ui.BeautyControlView;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.capture.video.camera.VideoCapture;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class FaceUnityNewActivity extends SimpleActivity {
    String TAG = "FaceUnityNewActivity";
    private RtcEngine mRtcEngine;
    private FrameLayout mRemoteViewContainer;
    private int mRemoteUid = -1;
    private boolean mFinished;
    private CameraVideoManager mVideoManager;

    private static final int CAPTURE_WIDTH = 1280;
    private static final int CAPTURE_HEIGHT = 720;
    private static final int CAPTURE_FRAME_RATE = 24;
    private int mCameraFace = 1;
    private FURenderer mFURenderer;
    private SensorManager mSensorManager;
    private TextView mTrackingText;

    @BindView(R.id.local_video_view)
    TextureView localVideo;
    @BindView(R.id.effect_panel_container)
    LinearLayout mEffectPanel;//美颜道具选择
    @BindView(R.id.fu_beauty_control)
    BeautyControlView  controlView;

    public void onBack(View view) {
        finish();
    }

    /**
     * Engine creation must come first, because initRoom reads mRtcEngine through rtcEngine() and
     * would fail on null. initRoom must come before addBeautyPanel, which needs the mFURenderer
     * set in initVideoModule.
     */
    @Override
    protected void initEventAndData() {
        initRtcEngine();

        initRoom();
        addBeautyPanel();
    }

    private void initRoom() {
        initVideoModule();

        // The engine takes its frames from this consumer instead of opening the camera itself, so
        // FaceUnity-processed frames reach the channel rather than raw camera frames.
        rtcEngine().setVideoSource(new RtcVideoConsumer());

        joinChannel();
    }

    private void initVideoModule() {
        // The manager is owned by the application, not this activity, so its listener is cleared
        // again in onDestroy to keep it from holding the activity.
        mVideoManager = DefaultApplication.getInstance().videoManager();
        mVideoManager.setCameraStateListener(new VideoCapture.VideoCaptureStateListener() {
            @Override
            public void onFirstCapturedFrame(int width, int height) {
                Log.i(TAG, "onFirstCapturedFrame: " + width + "x" + height);
            }

            @Override
            public void onCameraCaptureError(int error, String message) {
                // On any capture error, capture is stopped, and onStart is the only place that
                // restarts it.
                Log.i(TAG, "onCameraCaptureError: error:" + error + " " + message);
                if (mVideoManager != null) {
                    mVideoManager.stopCapture();
                }
            }
        });
        // The shared manager must have been built with a PreprocessorFaceUnity, or this cast
        // throws ClassCastException; the renderer taken here is the one the beauty panel, onStart
        // and finish all use.
        PreprocessorFaceUnity preProcessor = ((PreprocessorFaceUnity)mVideoManager.getPreprocessor());
        mFURenderer =  preProcessor.getFURenderer();
        // Capture runs at 1280x720 and 24 fps, while joinChannel encodes at 640x480 and 15 fps, so
        // the sent stream is scaled down and thinned out from the camera frames.
        mVideoManager.setPictureSize(CAPTURE_WIDTH, CAPTURE_HEIGHT);
        mVideoManager.setFrameRate(CAPTURE_FRAME_RATE);
        mVideoManager.setFacing(0);
        mVideoManager.setLocalPreviewMirror(0);
        mVideoManager.setLocalPreview(localVideo);
    }

    private void joinChannel() {
        // The encoder is fixed to portrait orientation, so the sent video keeps a portrait layout
        // whatever the device rotation.
        rtcEngine().setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x480,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));

        rtcEngine().setClientRole(1);
        // Only local audio capture is turned off, so the channel carries video from this side.
        rtcEngine().enableLocalAudio(false);
        // A null token and uid 0 let the SDK assign the user id, which onJoinChannelSuccess then
        // logs.
        rtcEngine().joinChannel(null, "123", null, 0);
    }

    public RtcEngine rtcEngine() {
        return mRtcEngine;
    }

    /**
     * Each callback posts its work to the UI thread with runOnUiThread before touching anything
     * there.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            runOnUiThread(() -> Log.e("Join channel success, uid: ", uid+""));
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            runOnUiThread(() -> {
                Log.e("onFirstRemoteVideoDecoded", "onFirstRemoteVideoDecoded");
                }
            );
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            Log.e("onUserJoined: ", uid+"");
            runOnUiThread(() -> {
                    }
            );
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(() -> {
            });
        }
    };

    private void initRtcEngine() {
        String appId = getString(R.string.agora_app_id);
        // A missing or empty app id stops startup at once, before any engine is created.
        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
        }
        try {
            mRtcEngine = RtcEngine.create(this, appId, mRtcEventHandler);

            mRtcEngine.enableVideo();

            // 直播模式
            mRtcEngine.setChannelProfile(1);

        } catch (Exception e) {
            // Any failure in create, enableVideo or setChannelProfile is rethrown unchecked with
            // the full stack trace in its message, which ends the activity's setup.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void initVideoCaptureAsync() {

        Context applicationContext = getApplicationContext();
        FURenderer.setup(applicationContext);
        mVideoManager = new CameraVideoManager(applicationContext, new PreprocessorFaceUnity(applicationContext));
    }

    public CameraVideoManager videoManager() {
        return mVideoManager;
    }

    /**
     * 添加美颜界面
     */
    private void addBeautyPanel() {
        FaceUUIUtil.addBeautyPanel(this, controlView, mFURenderer);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Capture starts on each onStart, while onStop stops it only when the activity is not
        // finishing, since finish has already stopped it.
        mVideoManager.startCapture();
        // Surface setup is queued onto the renderer's own thread, not called directly, so it runs
        // where the renderer's later work runs; onSurfaceDestroyed in finish undoes it.
        mFURenderer.queueEvent(new Runnable() {
            @Override
            public void run() {
                mFURenderer.onSurfaceCreated();
            }
        });
    }

    @Override
    public void finish() {
        // Setting the flag first tells onStop and onDestroy not to stop capture or destroy the
        // engine a second time.
        mFinished = true;
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // The latch blocks the calling thread until the renderer thread has released its surface
        // resources, so capture stops only after the renderer is done with them.
        mFURenderer.queueEvent(new Runnable() {
            @Override
            public void run() {
                mFURenderer.onSurfaceDestroyed();
            countDownLatch.countDown();
            }
        }
        );

        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            // If the wait is interrupted, teardown goes on anyway without waiting for the
            // renderer.
            e.printStackTrace();
        }
        mVideoManager.stopCapture();
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            // leaveChannel runs before the static destroy, since after destroy the engine instance
            // cannot be used.
            RtcEngine.destroy();
        }
        super.finish();
    }
    @Override
    public void onStop() {
        super.onStop();
        if (!mFinished) {
            mVideoManager.stopCapture();
        }
    }

    @Override
    protected void onDestroy() {
        // This path covers the activity being destroyed without finish having run, so the channel
        // is still left and the engine released.
        if (!mFinished && mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
        }
        if (mVideoManager != null) {
            mVideoManager.setCameraStateListener(null);
        }
        super.onDestroy();
    }

    /**
     * 设置需要中文资源的字符串
     */
    private void setInternationalization() {
        controlView.setTextString(
                getString(R.string.beauty_radio_skin_beauty),
                getString(R.string.beauty_radio_face_shape),
                getString(R.string.beauty_radio_filter)
        );

        //美型
        List<String> beautyList = new ArrayList<>();
        beautyList.add(getString(R.string.beauty_box_eye_enlarge));
        beautyList.add(getString(R.string.beauty_box_cheek_thinning));
        beautyList.add(getString(R.string.beauty_box_cheek_v));
        beautyList.add(getString(R.string.beauty_box_cheek_narrow));
        beautyList.add(getString(R.string.beauty_box_cheek_small));
        beautyList.add(getString(R.string.beauty_box_intensity_chin));
        beautyList.add(getString(R.string.beauty_box_intensity_forehead));
        beautyList.add(getString(R.string.beauty_box_intensity_nose));
        beautyList.add(getString(R.string.beauty_box_intensity_mouth));
        beautyList.add(getString(R.string.recover));
        controlView.setBeautyText(beautyList);

        //滤镜
        List<String> filterList = new ArrayList<>();
        filterList.add(getString(R.string.origin));
        filterList.add(getString(R.string.bailiang));
        filterList.add(getString(R.string.fennen));
        filterList.add(getString(R.string.qingxin));
        filterList.add(getString(R.string.lengsediao));
        filterList.add(getString(R.string.nuansediao));
        controlView.setFilters(filterList);

        //美肤
        List<String> skinList = new ArrayList<>();
        skinList.add(getString(R.string.beauty_box_skin_detect));
        skinList.add(getString(R.string.beauty_box_heavy_blur_normal));
        skinList.add(getString(R.string.beauty_box_blur_level));
        skinList.add(getString(R.string.beauty_box_color_level));
        skinList.add(getString(R.string.beauty_box_red_level));
        skinList.add(getString(R.string.beauty_box_eye_bright));
        skinList.add(getString(R.string.beauty_box_tooth_whiten));
        controlView.setSkinText(skinList);
    }
    @Override
    protected int getLayout() {
        return R.layout.act_face;
    }


}
