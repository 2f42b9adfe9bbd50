// Stand-in for the Tenjin attribution SDK (not served by Maven Central): only the members this app
// calls. No attribution service runs here, so nothing is reported.
package com.tenjin.android;

import android.content.Context;

public class TenjinSDK {
    private static TenjinSDK sInstance;

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (sInstance == null) sInstance = new TenjinSDK();
        return sInstance;
    }

    /** Would report an app open. */
    public void connect() {
    }
}
