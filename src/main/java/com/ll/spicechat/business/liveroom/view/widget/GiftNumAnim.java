/*
 * Plays a short pulse on a view, scaling it from 1.3 back to 1.0 on both axes over 200 ms, and
 * keeps the last AnimatorSet so that a new pulse first stops the previous one.
 */
package com.ll.spicechat.business.liveroom.view.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

// 当收到礼物消息时，数字的放大动画
public class GiftNumAnim {

    private Animator lastAnimator = null;

    public void start(View targetView) {
        // 取消上一次动画。
        if (lastAnimator!=null) {
            // Listeners are dropped before end() so that the jump to the final 1.0 scale fires no
            // callbacks.
            lastAnimator.removeAllListeners();
            lastAnimator.end();
            lastAnimator.cancel();
        }
        // 开始动画
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(targetView, "scaleX", 1.3f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(targetView, "scaleY", 1.3f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        lastAnimator = animatorSet;
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.start();
    }
}
