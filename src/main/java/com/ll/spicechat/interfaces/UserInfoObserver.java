/*
 * Callback that UserInfoObservable invokes on the main thread with the changed accounts.
 */
package com.ll.spicechat.interfaces;

import java.util.List;

/**
 *  observer interface
 */

public interface UserInfoObserver {
    void onUserInfoChanged(List<String> accounts);
}
