/*
 * Builds MainPresenter for Dagger: get() asks the stored provider for a RetrofitHelper on each
 * call and passes it to the constructor, so every call yields a new presenter. The static helpers
 * build the same from a provider or a ready helper, and create wraps a provider.
 */
package com.ll.spicechat.business.main;

import com.ll.spicechat.module.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public MainPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(helperProvider);
  }

  public static MainPresenter provideInstance(Provider<RetrofitHelper> helperProvider) {
    return new MainPresenter(helperProvider.get());
  }

  public static MainPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new MainPresenter_Factory(helperProvider);
  }

  public static MainPresenter newMainPresenter(RetrofitHelper helper) {
    return new MainPresenter(helper);
  }
}
