// Stand-in for Twitter Kit 3 (not served by Maven Central): only the members this app calls.
// Twitter cannot be reached here, so authorize() reports failure ("Twitter sign-in is unavailable")
// at once. The callback is kept: a result handed to onActivityResult with RESULT_OK and these
// extras signs in and calls success with that session:
//   EXTRA_USER_ID (long), EXTRA_USER_NAME (String), EXTRA_TOKEN (String), EXTRA_SECRET (String).
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    public static final String EXTRA_USER_ID = "twitter_user_id";
    public static final String EXTRA_USER_NAME = "twitter_user_name";
    public static final String EXTRA_TOKEN = "twitter_token";
    public static final String EXTRA_SECRET = "twitter_secret";

    private Callback<TwitterSession> mCallback;

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        mCallback = callback;
        callback.failure(new TwitterException("Twitter sign-in is unavailable"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mCallback == null || resultCode != Activity.RESULT_OK || data == null || !data.hasExtra(EXTRA_USER_ID)) return;
        TwitterSession session = new TwitterSession(
                new TwitterAuthToken(data.getStringExtra(EXTRA_TOKEN), data.getStringExtra(EXTRA_SECRET)),
                data.getLongExtra(EXTRA_USER_ID, 0), data.getStringExtra(EXTRA_USER_NAME));
        Callback<TwitterSession> callback = mCallback;
        mCallback = null;
        callback.success(new Result<>(session));
    }
}
