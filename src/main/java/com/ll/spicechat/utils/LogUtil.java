/*
 * Thin wrappers over android.util.Log that log only while isDebug is true and the message is
 * non-empty, returning 0 when skipped.
 */
package com.ll.spicechat.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    private static boolean isDebug = true;


    public static String makeLogTag(Class<?> cls) {
        // Prefixes "LogUtil" directly, e.g. MainActivity gives "LogUtilMainActivity".
        return TAG + cls.getSimpleName();
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static int d(String tag, String msg) {
        return isDebug && !TextUtils.isEmpty(msg) ? Log.d(tag, msg) : 0;
    }

    public static int i(String tag, String msg) {
        return isDebug && !TextUtils.isEmpty(msg) ? Log.i(tag, msg) : 0;
    }

    public static int i(String tag, Object msg) {
        // The Object overloads call msg.toString(), so a null msg throws NullPointerException.
        return isDebug && !TextUtils.isEmpty(msg.toString()) ? Log.i(tag, msg.toString()) : 0;
    }

    public static int e(String tag, Object msg) {
        return isDebug && !TextUtils.isEmpty(msg.toString()) ? Log.e(tag, msg.toString()) : 0;
    }
}
