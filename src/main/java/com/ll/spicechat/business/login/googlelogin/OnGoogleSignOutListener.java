/*
 * Callback run when a Google sign-out task completes.
 */
package com.ll.spicechat.business.login.googlelogin;

public interface OnGoogleSignOutListener {

    void onSignOutSuccess();

}
