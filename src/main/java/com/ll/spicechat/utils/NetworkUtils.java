/*
 * Reads the active network through ConnectivityManager's NetworkInfo, either to name it or to
 * check whether it is Wi-Fi.
 */
package com.ll.spicechat.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ll.spicechat.DefaultApplication;

public class NetworkUtils {

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or no network is active; both callers treat null as
        // offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** "无网络" when offline, otherwise the network's type name (for example "WIFI" or "MOBILE"; "" when it has none). */
    public static String getCurrentNetType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) return "无网络";
        return info.getTypeName() == null ? "" : info.getTypeName();
    }

    public static boolean isWifiConnect() {
        // Uses the application context, so callers need no context of their own.
        NetworkInfo info = activeInfo(DefaultApplication.getInstance());
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
