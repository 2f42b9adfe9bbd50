/*
 * Draws the capital letters A to Z down the view in gray at 11 dp, each letter centred across the
 * width in its own equal slice of the height.
 */
package com.ll.spicechat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ll.spicechat.utils.UiUtils;

/** The A to Z index strip drawn beside the area-code list. */
public class LetterView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextSize(UiUtils.dp2px(context, 11));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets one 26th of the height, so a 520 px tall view has 20 px cells.
        float cell = getHeight() / 26f;
        for (int i = 0; i < 26; i++) {
            // The baseline sits a quarter cell above each cell's bottom. With 20 px cells, A is
            // drawn at y 15 and Z at y 515.
            canvas.drawText(String.valueOf((char) ('A' + i)), getWidth() / 2f, cell * (i + 1) - cell / 4, paint);
        }
    }
}
