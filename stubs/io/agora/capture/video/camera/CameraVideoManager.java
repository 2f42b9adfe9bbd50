// Stand-in for Agora's video capture framework (not served by any registry): only the members this
// app calls. No camera is opened and no frame is captured, so the state listener is never called;
// it keeps the capture settings and whether capture runs.
package io.agora.capture.video.camera;

import android.content.Context;
import android.view.TextureView;

import io.agora.capture.framework.modules.processors.IPreprocessor;

public class CameraVideoManager {
    private final IPreprocessor mPreprocessor;
    private VideoCapture.VideoCaptureStateListener mListener;
    private TextureView mPreview;
    private int mWidth, mHeight, mFrameRate, mFacing, mMirror;
    private boolean mCapturing;

    public CameraVideoManager(Context context, IPreprocessor preprocessor) {
        mPreprocessor = preprocessor;
    }

    public IPreprocessor getPreprocessor() {
        return mPreprocessor;
    }

    public void setCameraStateListener(VideoCapture.VideoCaptureStateListener listener) {
        mListener = listener;
    }

    public void setPictureSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void setFrameRate(int frameRate) {
        mFrameRate = frameRate;
    }

    /** Facing 0 or 1; switchCamera turns to the other one. */
    public void setFacing(int facing) {
        mFacing = facing;
    }

    public void switchCamera() {
        mFacing = 1 - mFacing;
    }

    public void setLocalPreviewMirror(int mode) {
        mMirror = mode;
    }

    public void setLocalPreview(TextureView view) {
        mPreview = view;
    }

    public void startCapture() {
        mCapturing = true;
    }

    public void stopCapture() {
        mCapturing = false;
    }
}
