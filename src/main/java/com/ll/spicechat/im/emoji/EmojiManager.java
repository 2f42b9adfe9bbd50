package com.ll.spicechat.im.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * The emoji set: the 27 Unicode smileys U+1F600..U+1F61A (one picker page). An emoji's key in
 * text is the character itself; its image is the character drawn from the system font.
 */
public class EmojiManager {
    private static final int FIRST = 0x1F600;
    private static final int COUNT = 27;

    public static int getDisplayCount() {
        return COUNT;
    }

    public static String getDisplayText(int index) {
        return new String(Character.toChars(FIRST + index));
    }

    // The emoji index of a code point, or -1.
    static int indexOf(int codePoint) {
        return codePoint >= FIRST && codePoint < FIRST + COUNT ? codePoint - FIRST : -1;
    }

    /** The emoji drawn on a 32dp square bitmap. */
    public static Drawable getDisplayDrawable(Context context, int index) {
        Resources res = context.getResources();
        int size = (int) (32 * res.getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        new Canvas(bitmap).drawText(getDisplayText(index), size / 2f, (size - fm.ascent - fm.descent) / 2f, paint);
        return new BitmapDrawable(res, bitmap);
    }
}
