package com.ll.spicechat.videoplayer;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * One video cache proxy for the whole app, made on first use.
 */
public class ProxyVideoCacheManager {

    private static HttpProxyCacheServer sharedProxy;

    public static HttpProxyCacheServer getProxy(Context context) {
        if (sharedProxy == null) {
            sharedProxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return sharedProxy;
    }
}
