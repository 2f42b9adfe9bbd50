// Stand-in for the NetEase NIM SDK (not served by Maven Central): only the members this app calls.
package com.netease.nimlib.sdk;

public class ResponseCode {
    public static final int RES_SUCCESS = 200;
    /** No server configured, network failure or a bad answer. */
    public static final int RES_EXCEPTION = 1000;
}
