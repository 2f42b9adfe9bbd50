// Stand-in for Facebook login (facebook-login 16.3.0 is served but needs FacebookActivity and Facebook's servers):
// only the members this app calls. Facebook cannot be reached here, so logInWithReadPermissions answers onCancel at
// once to the callback registered last. A result handed to the screen's CallbackManager (see there) signs in.
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.lang.ref.WeakReference;
import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private WeakReference<FacebookCallback<LoginResult>> lastCallback = new WeakReference<>(null);

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setLoginCallback(callback);
        lastCallback = new WeakReference<>(callback);
    }

    /** One way of signing in here: the behaviour changes nothing. */
    public void setLoginBehavior(LoginBehavior loginBehavior) {
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> callback = lastCallback.get();
        if (callback != null) callback.onCancel();
    }
}
