// Stand-in for AndroidVideoCache (not served by Maven Central): only the members this app calls.
// A pass-through: no local caching proxy runs, so getProxyUrl returns the original URL and the
// player reads the video from there directly, uncached.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
