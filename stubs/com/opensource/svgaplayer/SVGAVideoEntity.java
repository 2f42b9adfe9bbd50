// Stand-in for SVGAPlayer-Android (not served by Maven Central): a parsed animation, its frame rate
// and frame count.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int mFps;
    private final int mFrames;

    SVGAVideoEntity(int fps, int frames) {
        mFps = fps;
        mFrames = frames;
    }

    public int getFPS() {
        return mFps;
    }

    public int getFrames() {
        return mFrames;
    }
}
