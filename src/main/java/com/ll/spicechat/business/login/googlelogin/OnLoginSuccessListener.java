/*
 * Callback that receives the Google account after a successful sign-in.
 */
package com.ll.spicechat.business.login.googlelogin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface OnLoginSuccessListener {

    void onSuccessResult(GoogleSignInAccount account);

}
