// Stand-in for SVGAPlayer-Android (not served by Maven Central): only the members this app calls.
// startAnimation plays the SVGADrawable's frames on the main Looper, one frame per 1/fps second,
// for the set number of loops (0 or less: endlessly), calling onStep per frame, onRepeat between
// loops and onFinished at the end. With clearsAfterStop the drawable is removed when it ends.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private int mLoops;
    private boolean mClearsAfterStop = true;
    private SVGACallback mCallback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        mLoops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        mClearsAfterStop = clearsAfterStop;
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    public void startAnimation() {
        mMain.removeCallbacksAndMessages(null);
        if (!(getDrawable() instanceof SVGADrawable)) return;
        SVGAVideoEntity item = ((SVGADrawable) getDrawable()).getVideoItem();
        step(item, 0, 1);
    }

    private void step(SVGAVideoEntity item, int frame, int loop) {
        int frames = Math.max(1, item.getFrames());
        if (mCallback != null) mCallback.onStep(frame, (frame + 1) / (double) frames);
        if (frame + 1 < frames) {
            mMain.postDelayed(() -> step(item, frame + 1, loop), 1000L / Math.max(1, item.getFPS()));
        } else if (mLoops <= 0 || loop < mLoops) {
            if (mCallback != null) mCallback.onRepeat();
            mMain.postDelayed(() -> step(item, 0, loop + 1), 1000L / Math.max(1, item.getFPS()));
        } else {
            if (mClearsAfterStop) setImageDrawable(null);
            if (mCallback != null) mCallback.onFinished();
        }
    }
}
