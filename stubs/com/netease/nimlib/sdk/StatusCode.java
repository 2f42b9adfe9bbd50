// Stand-in for the NetEase NIM SDK (not served by Maven Central): only the members this app calls.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED, KICKOUT;

    /** True when the session ended for good (taken by another login). */
    public boolean wontAutoLogin() {
        return this == KICKOUT;
    }
}
