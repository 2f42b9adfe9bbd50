// Stand-in for Twitter Kit 3 (not served by Maven Central): a failed kit call.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
