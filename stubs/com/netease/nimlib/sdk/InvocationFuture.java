// Stand-in for the NetEase NIM SDK (not served by Maven Central): only the members this app calls.
package com.netease.nimlib.sdk;

/** Result of an asynchronous call; the callback runs on the main thread (done() is called there). */
public class InvocationFuture<T> {
    private RequestCallback<T> callback;
    private boolean done;
    private int code;
    private T result;

    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        fire();
    }

    public void done(int code, T result) {
        this.code = code;
        this.result = result;
        done = true;
        fire();
    }

    private void fire() {
        if (!done || callback == null) return;
        RequestCallback<T> c = callback;
        callback = null;
        if (code == ResponseCode.RES_SUCCESS) c.onSuccess(result);
        else c.onFailed(code);
    }
}
