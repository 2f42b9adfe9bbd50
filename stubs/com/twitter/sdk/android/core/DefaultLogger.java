// Stand-in for Twitter Kit 3 (not served by Maven Central): the log level for the kit's own logs.
package com.twitter.sdk.android.core;

public class DefaultLogger {
    private final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }
}
