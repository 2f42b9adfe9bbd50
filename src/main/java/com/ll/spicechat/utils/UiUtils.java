/*
 * Converts dp to pixels and gives views rounded-corner GradientDrawable backgrounds, solid or
 * two-colour. Each call makes a new drawable, so no two views share one.
 */
package com.ll.spicechat.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class UiUtils {

    /**
     * Uses the system display density, so it works without a Context.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 5 dp at density 1.5 is 7.5 +
        // 0.5, so 8 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Solid background of one color with rounded corners of radiusDp. */
    public static void setNormalBackgroundWithColor(Context context, View view, int color, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // The radius is converted from dp, so corners keep the same physical size on every
        // density.
        drawable.setCornerRadius(dp2px(context, radiusDp));
        view.setBackground(drawable);
    }

    /** Left-to-right gradient from startColor to endColor with rounded corners of radiusDp. */
    public static void setGradientBackground(Context context, View view, int startColor, int endColor, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        drawable.setCornerRadius(dp2px(context, radiusDp));
        view.setBackground(drawable);
    }
}
