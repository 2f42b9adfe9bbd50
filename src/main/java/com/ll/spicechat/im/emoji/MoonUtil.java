package com.ll.spicechat.im.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

/** Shows the emoji of a text as EmojiManager's images (ImageSpans over the characters). */
public class MoonUtil {

    /** Sets value on textView with its emoji drawn at the view's text size. */
    public static void identifyFaceExpression(Context context, TextView textView, String value, int align) {
        SpannableString text = new SpannableString(value);
        span(context, text, 0, text.length(), align, (int) textView.getTextSize());
        textView.setText(text);
    }

    /** Draws the emoji in the just-changed range [start, start + count) of an edited text. */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        if (count <= 0 || editable.length() < start + count) return;
        span(context, editable, start, start + count, ImageSpan.ALIGN_BOTTOM,
                (int) (20 * context.getResources().getDisplayMetrics().density));
    }

    private static void span(Context context, Spannable text, int start, int end, int align, int size) {
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(text, i);
            int n = Character.charCount(codePoint);
            int index = EmojiManager.indexOf(codePoint);
            if (index >= 0) {
                Drawable drawable = EmojiManager.getDisplayDrawable(context, index);
                drawable.setBounds(0, 0, size, size);
                text.setSpan(new ImageSpan(drawable, align), i, i + n, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i += n;
        }
    }
}
