// Stand-in for Twitter Kit 3 (not served by Maven Central): only the members this app calls.
package com.twitter.sdk.android.core;

public class Twitter {
    private static TwitterConfig sConfig;

    public static void initialize(TwitterConfig config) {
        sConfig = config;
    }
}
