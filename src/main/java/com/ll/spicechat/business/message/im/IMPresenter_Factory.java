package com.ll.spicechat.business.message.im;

import com.ll.spicechat.module.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMPresenter_Factory implements Factory<IMPresenter> {
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public IMPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public IMPresenter get() {
        return provideInstance(retrofitHelperProvider);
    }

    public static IMPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
        return new IMPresenter(retrofitHelperProvider.get());
    }

    public static IMPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
        return new IMPresenter_Factory(retrofitHelperProvider);
    }

    public static IMPresenter newIMPresenter(RetrofitHelper retrofitHelper) {
        return new IMPresenter(retrofitHelper);
    }
}
