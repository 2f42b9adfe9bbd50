// Stand-in for Twitter Kit 3 (not served by Maven Central): the result of a kit call.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
