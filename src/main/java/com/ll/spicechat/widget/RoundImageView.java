/*
 * Clips the ImageView's drawing to a rounded rectangle the size of the view, then restores the
 * canvas so that drawing after this view is not clipped.
 */
package com.ll.spicechat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ll.spicechat.utils.UiUtils;

/** An ImageView whose content is clipped to rounded corners (radius in dp, 5 by default). */
public class RoundImageView extends AppCompatImageView {

    private float radius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = UiUtils.dp2px(context, 5);
    }

    /**
     * Takes dp, stores the value converted to pixels, and redraws. onDraw always uses the pixel
     * value.
     */
    public void setRadius(int dp) {
        radius = UiUtils.dp2px(getContext(), dp);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The path is reset and rebuilt from the current size on every draw, so the clip follows
        // any resize of the view.
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
