/*
 * Dagger factory for PasswordPresenter. It holds a Provider of RetrofitHelper, and each get call
 * takes a helper from it and builds a new presenter.
 */
package com.ll.spicechat.business.login.password;

import com.ll.spicechat.module.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
    private final Provider<RetrofitHelper> helperProvider;

    public PasswordPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    @Override
    public PasswordPresenter get() {
        return provideInstance(helperProvider);
    }

    /**
     * Each call asks the provider for a helper and builds a new presenter.
     */
    public static PasswordPresenter provideInstance(Provider<RetrofitHelper> helperProvider) {
        return new PasswordPresenter(helperProvider.get());
    }

    public static PasswordPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
        return new PasswordPresenter_Factory(helperProvider);
    }

    /**
     * Builds a presenter directly from a helper, without a provider.
     */
    public static PasswordPresenter newPasswordPresenter(RetrofitHelper retrofitHelper) {
        return new PasswordPresenter(retrofitHelper);
    }
}
