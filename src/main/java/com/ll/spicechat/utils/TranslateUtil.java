package com.ll.spicechat.utils;

import android.content.Context;

import com.ll.spicechat.AppConfig;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.interfaces.TranslateCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Text translation through MainApis.translateApi (GET AppConfig.HOST_API + "translate" with from,
 * to and q). The callback gets the translated text on the main thread, or null when the request
 * fails (callers treat null as "no translation").
 */
public class TranslateUtil {

    public void translate(Context context, String from, String to, String text, TranslateCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("from", from == null ? "auto" : from);
        params.put("to", to == null ? "en" : to);
        params.put("q", text == null ? "" : text);
        DefaultApplication.getAppComponent().retrofitHelper().translateApi(AppConfig.HOST_API + "translate", params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> callback.onTranslateDone(bean.getText()), e -> callback.onTranslateDone(null));
    }
}
