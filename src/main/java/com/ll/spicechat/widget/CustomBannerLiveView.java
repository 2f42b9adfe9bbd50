package com.ll.spicechat.widget;

import android.content.Context;

import com.ll.spicechat.utils.ImageUtil;

/** Live-room banner page: one image url with rounded corners. */
public class CustomBannerLiveView extends CustomBannerImageView {

    @Override
    public void UpdateUI(Context context, int position, String url) {
        ImageUtil.showRoundImg(imageView, url);
    }
}
