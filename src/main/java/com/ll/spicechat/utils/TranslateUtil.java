package com.ll.spicechat.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ll.spicechat.interfaces.TranslateCallback;

/**
 * Text translation. The app's server offers no translation path, so every request fails: the
 * callback gets null (callers treat null as "no translation") on the main thread.
 */
public class TranslateUtil {

    public void translate(Context context, String from, String to, String text, TranslateCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onTranslateDone(null));
    }
}
