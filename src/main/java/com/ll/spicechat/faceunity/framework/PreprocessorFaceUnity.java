/*
 * Keeps a FaceUnity FURenderer, built with the builder's defaults from the given context, which
 * callers reach through getFURenderer. It also records the on or off flag passed to
 * enablePreProcess.
 */
package com.ll.spicechat.faceunity.framework;

import android.content.Context;

import com.faceunity.nama.FURenderer;

import io.agora.capture.framework.modules.processors.IPreprocessor;

/**
 * The camera's frame preprocessor: runs captured frames through the FaceUnity renderer while
 * enabled.
 */
public class PreprocessorFaceUnity implements IPreprocessor {

    private final FURenderer mFURenderer;
    private boolean mEnabled;

    public PreprocessorFaceUnity(Context context) {
        // Built once per instance, so getFURenderer always returns this same renderer.
        mFURenderer = new FURenderer.Builder(context).build();
    }

    public FURenderer getFURenderer() {
        return mFURenderer;
    }

    @Override
    public void enablePreProcess(boolean enabled) {
        mEnabled = enabled;
    }
}
