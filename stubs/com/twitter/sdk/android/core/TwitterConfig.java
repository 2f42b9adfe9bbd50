// Stand-in for Twitter Kit 3 (not served by Maven Central): only the members this app calls.
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {
    private DefaultLogger logger;
    private TwitterAuthConfig authConfig;
    private boolean debug;

    public static class Builder {
        private final TwitterConfig config = new TwitterConfig();

        /**
         * Context is ignored here; Twitter Kit's builder keeps it and rejects null.
         */
        public Builder(Context context) {
        }

        public Builder logger(DefaultLogger logger) {
            config.logger = logger;
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            config.authConfig = authConfig;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public TwitterConfig build() {
            return config;
        }
    }
}
