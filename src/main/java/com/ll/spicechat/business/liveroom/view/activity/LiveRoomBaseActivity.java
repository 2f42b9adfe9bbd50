/*
 * Sets up the screen shown before going live. It asks for the camera, starts a shared camera
 * capture with FaceUnity beauty preprocessing into the local preview, and lets the user name the
 * room. Pressing start sends the name through LiveRoomViewModel. The saveLiveRoomResult observer
 * then finishes this screen and opens LiveViewingActivity with the room name and id. Capture
 * starts in onStart and after a camera grant, and stops on a camera error, in finish, and in
 * onStop unless the screen is finishing.
 */
package com.ll.spicechat.business.liveroom.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.faceunity.nama.FURenderer;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.a.communication.FaceUUIUtil;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.liveroom.model.LiveRoomViewModel;
import com.ll.spicechat.databinding.ActLiveRoomLayoutBinding;
import com.ll.spicechat.faceunity.framework.PreprocessorFaceUnity;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.z.SocketService;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.capture.video.camera.VideoCapture;

public class LiveRoomBaseActivity extends SimpleActivity<ActLiveRoomLayoutBinding> {

    private static final String TAG = LiveRoomBaseActivity.class.getSimpleName();
    private LiveRoomViewModel viewModel;
    private SocketService mSocketService;//socket服务
    private String roomName;//房间名称
    /**
     * Passed unchanged as the type extra to LiveViewingActivity; nothing in this class changes it
     * from true.
     */
    private boolean type = true;
    //Faceunity高级功能
    private FURenderer mFURenderer;

    // 视频参数及模块
    private static final int CAPTURE_WIDTH = 1280;
    /**
     * The capture is requested at 1280x720 and 15 frames per second in initVideoModule.
     */
    private static final int CAPTURE_HEIGHT = 720;
    private static final int CAPTURE_FRAME_RATE = 15;
    private CameraVideoManager mVideoManager;

    @Override
    protected int getLayout() {
        return R.layout.act_live_room_layout;
    }

    @Override
    protected void initEventAndData() {

        Window window = getWindow();
        window.getAttributes();
        // ADJUST_NOTHING keeps the preview layout from resizing or panning when the soft keyboard
        // opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        //直播储存房间信息订阅
        saveLiveRoomObserver();

        mSocketService = SocketService.getInstance();

        // Request code 50 must match the check in onRequestPermissionsResult, which starts capture
        // once the camera is granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{
                    Manifest.permission.CAMERA
            },50);
        }

        binding.liveClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                closeKeyboard();
                finish();
            }
        });

        //摄像头翻转
        binding.cameraFlip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mVideoManager is assigned by initVideoModule at the end of initEventAndData, so
                // it is set by the time a click arrives.
                mVideoManager.switchCamera();

                if(binding.fuBeautyControl.getVisibility() == View.VISIBLE){
                    binding.fuBeautyControl.setVisibility(View.GONE);
                }
            }
        });
        //美颜开放
        binding.beautifySkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is attached with the current renderer on every click, before its
                // visibility is toggled.
                FaceUUIUtil.addBeautyPanel(mContext,binding.fuBeautyControl,mFURenderer);
                if(binding.fuBeautyControl.getVisibility() == View.VISIBLE) {

                        binding.fuBeautyControl.setVisibility(View.GONE);
                    }else{
                        binding.fuBeautyControl.setVisibility(View.VISIBLE);
                    }

            }
        });

        //美颜位置响应点击空白区域
        binding.liveRoomName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(binding.fuBeautyControl.getVisibility() == View.VISIBLE){
                    binding.fuBeautyControl.setVisibility(View.GONE);
                }
            }
        });

        //响应点击空白区域
        binding.remoteVideoViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.fuBeautyControl.getVisibility() == View.VISIBLE){
                    binding.fuBeautyControl.setVisibility(View.GONE);
                }
            }
        });

        //开始直播
        binding.startLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.fuBeautyControl.getVisibility() == View.VISIBLE){
                    binding.fuBeautyControl.setVisibility(View.GONE);

                }
                // The name is kept in roomName because the saveLiveRoomResult observer reads it
                // later, when it builds the intent for LiveViewingActivity.
                String s = String.valueOf(binding.liveRoomName.getText());
                roomName = s;
                viewModel.saveLiveRoom(Tools.getUserHeadHttp(mContext),s);
            }
        });
        // onStart uses mVideoManager and mFURenderer without null checks, so both must be assigned
        // here before it runs.
        initVideoModule();
    }

    private void initVideoModule() {
        mVideoManager = DefaultApplication.getInstance().videoManager();
        // Turns on the preprocessor whose FURenderer is fetched below, so beauty settings apply to
        // captured frames.
        mVideoManager.getPreprocessor().enablePreProcess(true);
        mVideoManager.setCameraStateListener(new VideoCapture.VideoCaptureStateListener() {
            @Override
            public void onFirstCapturedFrame(int width, int height) {
                Log.i(TAG, "onFirstCapturedFrame: " + width + "x" + height);
            }

            @Override
            public void onCameraCaptureError(int error, String msg) {
                Log.i(TAG, "onCameraCaptureError: error:" + error + " " + msg);
                if (mVideoManager != null) {
                    mVideoManager.stopCapture();
                }
            }
        });
        // The cast needs the application's video manager to hold a PreprocessorFaceUnity; any
        // other preprocessor throws ClassCastException here.
        mFURenderer = ((PreprocessorFaceUnity) mVideoManager.getPreprocessor()).getFURenderer();
        mVideoManager.setPictureSize(CAPTURE_WIDTH, CAPTURE_HEIGHT);
        mVideoManager.setFrameRate(CAPTURE_FRAME_RATE);
        mVideoManager.setFacing(0);
        mVideoManager.setLocalPreviewMirror(0);
        mVideoManager.setLocalPreview(binding.sv);


    }


    @Override
    protected void onStart() {
        super.onStart();
        // The surface-created call is queued on the renderer's own event queue rather than run
        // directly on the main thread.
        mFURenderer.queueEvent(() -> mFURenderer.onSurfaceCreated());
        mVideoManager.startCapture();
    }

    /**
     * A camera granted in the dialog starts the capture that failed without it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 50 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mVideoManager.startCapture();
        }
    }

    /**
     * The capture is shared, so a finishing screen leaves it to finish(): the live screen it opens
     * starts the capture before this onStop runs.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!isFinishing()) {
            mVideoManager.stopCapture();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Releases what onStart set up: the capture and the renderer surface.
        mVideoManager.stopCapture();
        if(mFURenderer != null){
            mFURenderer.onSurfaceDestroyed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(mFURenderer != null){
            mFURenderer.onSurfaceDestroyed();
        }
    }

    /**
     * 存储直播房间信息订阅
     */
    private void saveLiveRoomObserver() {

        viewModel = new ViewModelProvider(this).get(LiveRoomViewModel.class);

        viewModel.saveLiveRoomResult.observe(this,bean->{
            if (bean.isSuccess()){
                // finish() runs before startActivity, so its stop of the shared capture happens
                // before the live screen starts capturing again.
                finish();
                mSocketService.setPingStatus("3");
                String roomId = String.valueOf(bean.getDataCollection());
                Intent intent = new Intent(this,LiveViewingActivity.class);
                intent.putExtra("roomName",roomName);
                // String.valueOf on a numeric id gives text such as 123.0, and replace turns it
                // into 123. replace removes every occurrence of .0 in the text.
                intent.putExtra("roomId",roomId.replace(".0",""));
                intent.putExtra("type",type);
                startActivity(intent);
            }else {
                // On failure the screen stays open and shows the server's message.
                ToastUtil.shortShow(bean.getResultMessage());
            }
        });
    }
}
