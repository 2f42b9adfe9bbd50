// Stand-in for the Facebook SDK's core and login (com.facebook.android:facebook-login 16.3.0 is served but needs
// FacebookActivity and Facebook's servers): only the members this app calls. Fresco's com.facebook.* packages stay real.
// Keeps the application context.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    private static Context sContext;

    public static void sdkInitialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return sContext;
    }
}
