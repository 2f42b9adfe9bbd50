package com.ll.spicechat.interfaces;

/**
 *  get user info simple callback
 */

public interface SimpleCallback<T> {

    /**
     * success tells whether the call worked; code carries the raw response code for finer
     * handling.
     */
    void onResult(boolean success, T result, int code);
}
