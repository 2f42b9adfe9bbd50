/*
 * Static helpers wrapping Google Sign-In: initGoogle launches the sign-in screen, and the caller's
 * onActivityResult must pass results on to onActivityResult here. A successful account then goes
 * to an OnLoginSuccessListener. Sign-in and sign-out build the same options, which request an ID
 * token for the google_app_id string resource plus the email address.
 */
package com.ll.spicechat.business.login.googlelogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ll.spicechat.R;

public class GoogleLoginManager {

    private static final String TAG = GoogleLoginManager.class.getSimpleName();

    public static void initGoogle(Activity activity) {
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.google_app_id))
                .requestEmail()
                .build();
        Intent signInIntent = GoogleSignIn.getClient(activity, gso).getSignInIntent();
        // The request code 11111 must match the check in onActivityResult, or the result is
        // ignored.
        activity.startActivityForResult(signInIntent, 11111);
    }

    public static void onActivityResult(int requestCode, Intent data, OnLoginSuccessListener mListener) {
        // Results with other request codes are left alone, so this can be called for every
        // activity result.
        if (requestCode == 11111) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task, mListener);
        }
    }

    private static void handleSignInResult(Task<GoogleSignInAccount> result, OnLoginSuccessListener mListener) {
        try {
            // getResult throws ApiException when sign-in did not succeed; then only the stack
            // trace is printed and the listener is never called.
            GoogleSignInAccount account = result.getResult(ApiException.class);
            mListener.onSuccessResult(account);
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    public static void GoogleSingOut(Context context, OnGoogleSignOutListener mListener) {
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.google_app_id))
                .requestEmail()
                .build();
        GoogleSignInClient client = GoogleSignIn.getClient(context, gso);
        // context is cast to Activity, so it must be one. The listener, if not null, runs when the
        // sign-out task completes, whether or not it succeeded.
        client.signOut().addOnCompleteListener((Activity) context, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (mListener != null) {
                    mListener.onSignOutSuccess();
                }
            }
        });
    }

}
