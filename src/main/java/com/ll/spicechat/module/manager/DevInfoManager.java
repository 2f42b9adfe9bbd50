/*
 * Eagerly created singleton that supplies the userAgent string for requests.
 */
package com.ll.spicechat.module.manager;

import android.os.Build;

/**
 * 设备信息：请求头里的 userAgent
 */
public class DevInfoManager {

    private static final DevInfoManager INSTANCE = new DevInfoManager();

    public static DevInfoManager getInstance() {
        return INSTANCE;
    }

    public String getUserAgent() {
        String agent = System.getProperty("http.agent");
        // Falls back to "Android <release>; <model>" when the http.agent system property is unset.
        return agent != null ? agent : "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL;
    }
}
