/*
 * Shows toasts through the application instance, so callers need no Context. shortShow and show
 * differ only in duration, and shortShowBlack builds its own styled TextView as the toast view.
 */
package com.ll.spicechat.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.ll.spicechat.DefaultApplication;

public class ToastUtil {

    public static void shortShow(String msg) {
        Toast.makeText(DefaultApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg) {
        Toast.makeText(DefaultApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    /** Short toast with white text on a rounded black background, centred on screen. */
    public static void shortShowBlack(String msg) {
        Context context = DefaultApplication.getInstance();
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        // 12 dp of side padding and half that above and below, so density 3 gives 36 px and 18 px.
        int pad = UiUtils.dp2px(context, 12);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, about 80% opaque black.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(UiUtils.dp2px(context, 8));
        text.setBackground(bg);
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
