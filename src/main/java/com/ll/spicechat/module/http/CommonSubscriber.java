package com.ll.spicechat.module.http;

import com.ll.spicechat.base.BaseView;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Subscriber for API calls: callers override onNext; a failed call puts the view, when one is
 * given, into its error state.
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {
    private BaseView mView;

    protected CommonSubscriber() {
    }

    protected CommonSubscriber(BaseView view) {
        this.mView = view;
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            mView.stateError();
        }
    }
}
