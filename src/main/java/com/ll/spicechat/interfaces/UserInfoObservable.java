/*
 * Keeps a list of user-info observers. On notifyUserInfoChanged it delivers the changed accounts
 * to each observer on the main thread, through a Handler bound to the context's main looper.
 */
package com.ll.spicechat.interfaces;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 *  notifies registered observers of user info changes on the main thread
 */

public class UserInfoObservable {

    private List<UserInfoObserver> observers;
    private Handler uiHandler;

    public UserInfoObservable(Context context) {
        observers = new ArrayList<>();
        uiHandler = new Handler(context.getMainLooper());
    }

    public synchronized void registerObserver(UserInfoObserver o, boolean register) {
        if (o == null) {
            return;
        }
        if (register) {
            // Duplicates are not checked, so registering the same observer twice gives two
            // callbacks per change.
            observers.add(o);
        } else {
            observers.remove(o);
        }
    }

    public synchronized void notifyUserInfoChanged(final List<String> uaccounts) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                List<UserInfoObserver> snapshot;
                synchronized (UserInfoObservable.this) {
                    // Copied under the lock so callbacks can register or unregister without
                    // disturbing the loop, and the lock is not held while they run.
                    snapshot = new ArrayList<>(observers);
                }
                for (UserInfoObserver o : snapshot) {
                    o.onUserInfoChanged(uaccounts);
                }
            }
        });
    }
}
