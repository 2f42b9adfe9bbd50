/*
 * Dagger factory for HomePresenter. get and provideInstance build a new presenter on every call
 * from the RetrofitHelper the provider returns, create wraps a provider, and newHomePresenter
 * builds one directly from a helper.
 */
package com.ll.spicechat.business.home;

import com.ll.spicechat.module.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Asked again on each get call, so this provider decides how helpers are shared.
   */
  private final Provider<RetrofitHelper> helperProvider;

  public HomePresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public HomePresenter get() {
    return provideInstance(helperProvider);
  }

  public static HomePresenter provideInstance(Provider<RetrofitHelper> helperProvider) {
    return new HomePresenter(helperProvider.get());
  }

  public static HomePresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new HomePresenter_Factory(helperProvider);
  }

  /** Proxies {@link HomePresenter#HomePresenter(RetrofitHelper)}. */
  public static HomePresenter newHomePresenter(RetrofitHelper helper) {
    return new HomePresenter(helper);
  }
}
