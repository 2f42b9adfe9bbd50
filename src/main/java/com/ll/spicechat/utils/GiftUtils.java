/*
 * Plays an SVGA animation loaded from a URL inside a RelativeLayout that the caller supplies. Each
 * call creates a new SVGAImageView. It sets the loop count, which is 1 unless the first varargs
 * value gives another count, and adds the view to the layout centered at full size. Playback
 * starts only when the SVGAParser callback delivers the parsed entity. The view clears its frame
 * after it stops.
 */
package com.ll.spicechat.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

/*
 * 礼物动画默认播放1遍，可以通过参数设置播放次数
 * */
public class GiftUtils {

    private SVGAParser svgaParser;
    private Context context;

    public GiftUtils(Context context) {
        this.context = context;
        // One parser per instance, reused by every call on it.
        svgaParser = new SVGAParser(context);
    }

    public void showSvgaAnimation(String url, final RelativeLayout mLayout,
                                  Integer... loops) {
        // An empty URL or a null layout returns before any view is created.
        if (TextUtils.isEmpty(url) || mLayout == null) return;
        int repeat = 1;
        if (loops != null && loops.length > 0) {
            //设置循环次数
            repeat = loops[0];
        }
        final SVGAImageView svgaImageView = new SVGAImageView(context);
        svgaImageView.setClearsAfterStop(true);
        svgaImageView.setLoops(repeat);
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                try {
                    if (context != null && context instanceof Activity) {
                        ((Activity) context).isFinishing();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
        try {
            // Drawing starts only in onComplete. A malformed URL throws from new URL and is caught
            // below, and onError does nothing; in both cases the empty view is still added to the
            // layout.
            svgaParser.parse(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    try {
                        // 注意view的大小
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.
                LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        svgaImageView.setLayoutParams(params);
        // The layout is made visible and gets a new child on every call, so repeated calls stack
        // views in it.
        mLayout.setVisibility(View.VISIBLE);
        mLayout.addView(svgaImageView);

    }


    public void showExplodeAnimation(Context context, int bitmapResId, final RelativeLayout mLayout) {
    }
}
