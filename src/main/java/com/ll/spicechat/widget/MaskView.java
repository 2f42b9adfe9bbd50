package com.ll.spicechat.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.faceunity.nama.entity.VideoBean;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.UiUtils;

/**
 * A rounded photo or video tile. Locked paid photos show blurred under a dark mask, videos carry
 * a play mark, and setNum puts "+n" (the items not shown) over the tile.
 */
public class MaskView extends FrameLayout {

    private final RoundImageView image;
    private final View mask;
    private final TextView label;

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new RoundImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mask = new View(context);
        UiUtils.setNormalBackgroundWithColor(context, mask, 0x66000000, 5);
        mask.setVisibility(GONE);
        addView(mask, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        label.setVisibility(GONE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static String photoUrl(VideoBean bean) {
        return bean.getImageType() == 4 ? bean.getImageUrl() : bean.getPhotoPath();
    }

    /** Shows the photo as it is, paid or not. */
    public void setPictureNoLuck(VideoBean bean) {
        mask.setVisibility(GONE);
        label.setVisibility(GONE);
        ImageUtil.showRoundImg(image, photoUrl(bean));
    }

    /** Shows the photo; a paid photo (type 5) not yet bought (purchaseFlag 1) stays blurred. */
    public void setPicture(VideoBean bean) {
        label.setVisibility(GONE);
        if (bean.getImageType() == 5 && bean.getPurchaseFlag() == 1) {
            mask.setVisibility(VISIBLE);
            ImageUtil.privateGaussImage(image, photoUrl(bean));
        } else {
            setPictureNoLuck(bean);
        }
    }

    /** Shows the video's screenshot with a play mark. */
    public void setStarVideo(VideoBean bean) {
        mask.setVisibility(GONE);
        label.setText("\u25B6");
        label.setVisibility(VISIBLE);
        ImageUtil.showRoundImg(image, bean.getScreenShot());
    }

    /** Covers the tile with "+num" when num is above 0. */
    public void setNum(int num) {
        if (num <= 0) return;
        mask.setVisibility(VISIBLE);
        label.setText("+" + num);
        label.setVisibility(VISIBLE);
    }
}
