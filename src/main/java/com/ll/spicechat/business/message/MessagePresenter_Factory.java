/*
 * Builds MessagePresenter instances. get() goes through provideInstance, which takes a
 * RetrofitHelper from the provider and calls the constructor. create wraps a provider in a
 * factory, and newMessagePresenter builds a presenter from a helper the caller already has.
 * Nothing is cached, so each get() returns a new presenter.
 */
package com.ll.spicechat.business.message;

import com.ll.spicechat.module.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
    private final Provider<RetrofitHelper> helperProvider;

    public MessagePresenter_Factory(Provider<RetrofitHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    @Override
    public MessagePresenter get() {
        return provideInstance(helperProvider);
    }

    public static MessagePresenter provideInstance(Provider<RetrofitHelper> helperProvider) {
        return new MessagePresenter(helperProvider.get());
    }

    public static MessagePresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
        return new MessagePresenter_Factory(helperProvider);
    }

    public static MessagePresenter newMessagePresenter(RetrofitHelper retrofitHelper) {
        return new MessagePresenter(retrofitHelper);
    }
}
