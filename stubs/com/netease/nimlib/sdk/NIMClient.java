// Stand-in for the NetEase NIM SDK (not served by Maven Central): only the members this app calls.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    /** Keeps the context (cache dir, notifications); logs in with info when it is given. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCore.context = context.getApplicationContext();
        if (options != null) NimCore.notifyConfig = options.statusBarNotificationConfig;
        if (info != null) NimCore.login(info);
    }

    /** Services hold no state of their own (it lives in NimCore). */
    public static <T> T getService(Class<T> service) {
        try {
            return service.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(service.getName(), e);
        }
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        NimCore.notifyConfig = config;
    }
}
