// Stand-in for the Facebook SDK (see FacebookSdk): hands a screen's activity results to the login callback registered
// with it. A result handed to onActivityResult with RESULT_OK and these extras signs that account in and calls
// onSuccess: EXTRA_USER_ID (String), EXTRA_USER_NAME (String).
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

public class CallbackManager {
    public static final String EXTRA_USER_ID = "facebook_user_id";
    public static final String EXTRA_USER_NAME = "facebook_user_name";

    private FacebookCallback<LoginResult> loginCallback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /** Where LoginManager.registerCallback puts the screen's callback. */
    public void setLoginCallback(FacebookCallback<LoginResult> callback) {
        loginCallback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (loginCallback == null || resultCode != Activity.RESULT_OK || data == null || !data.hasExtra(EXTRA_USER_ID)) return false;
        loginCallback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(EXTRA_USER_ID), data.getStringExtra(EXTRA_USER_NAME))));
        return true;
    }
}
