package com.ll.spicechat.business.me;

import com.ll.spicechat.module.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MePresenter_Factory implements Factory<MePresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public MePresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public MePresenter get() {
    return provideInstance(helperProvider);
  }

  public static MePresenter provideInstance(Provider<RetrofitHelper> helperProvider) {
    return new MePresenter(helperProvider.get());
  }

  public static MePresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new MePresenter_Factory(helperProvider);
  }

  public static MePresenter newMePresenter(RetrofitHelper helper) {
    return new MePresenter(helper);
  }
}
