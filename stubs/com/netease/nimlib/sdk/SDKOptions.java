// Stand-in for the NetEase NIM SDK (not served by Maven Central): only the members this app calls.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
