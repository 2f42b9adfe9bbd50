/*
 * Banner page holder: createView builds one ImageView and keeps it in a field, and UpdateUI then
 * loads the page's url into it, so createView must run first.
 */
package com.ll.spicechat.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.ll.spicechat.utils.ImageUtil;

/** Banner page showing one image url, cropped to fill. */
public class CustomBannerImageView implements Holder<String> {

    /**
     * Protected so subclasses can load into the same view their own way.
     */
    protected ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String url) {
        ImageUtil.showImg(imageView, url);
    }
}
