// Stand-in for the FaceUnity Nama renderer (not served by any registry): only the members this app calls.
// No GL and no beauty effect: it holds the beauty settings and runs queued events on its own thread
// (the stand-in for the GL thread).
package com.faceunity.nama;

import android.content.Context;

import com.faceunity.nama.module.FaceBeautyModule;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FURenderer {
    private static boolean sSetup;
    private final ExecutorService mGlThread = Executors.newSingleThreadExecutor();
    private final FaceBeautyModule mFaceBeautyModule = new FaceBeautyModule();
    private boolean mSurfaceCreated;

    /** Loads the SDK once per process. */
    public static void setup(Context context) {
        sSetup = true;
    }

    private FURenderer() {
    }

    public void queueEvent(Runnable r) {
        mGlThread.execute(r);
    }

    public void onSurfaceCreated() {
        mSurfaceCreated = true;
    }

    public void onSurfaceDestroyed() {
        mSurfaceCreated = false;
    }

    public FaceBeautyModule getFaceBeautyModule() {
        return mFaceBeautyModule;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public FURenderer build() {
            return new FURenderer();
        }
    }
}
