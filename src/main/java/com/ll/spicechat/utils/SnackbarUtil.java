/*
 * Shows a message in a Material Snackbar anchored on the given view, for the long or short
 * standard duration.
 */
package com.ll.spicechat.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtil {
    public static void show(View view, String msg) {
        Snackbar.make(view, msg,
                Snackbar.LENGTH_LONG)
                .show();
    }

    public static void showShort(View view, String msg) {
        Snackbar.make(view, msg,
                Snackbar.LENGTH_SHORT)
                .show();
    }
}
