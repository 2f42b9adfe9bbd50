/*
 * Builds DynamicPresenter instances for Dagger, taking the RetrofitHelper from the provider each
 * time one is needed.
 */
package com.ll.spicechat.business.find.dynamic;

import com.ll.spicechat.module.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicPresenter_Factory implements Factory<DynamicPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public DynamicPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public DynamicPresenter get() {
    // Each call creates a new presenter and fetches a fresh helper from the provider; nothing is
    // cached.
    return provideInstance(helperProvider);
  }

  public static DynamicPresenter provideInstance(Provider<RetrofitHelper> helperProvider) {
    return new DynamicPresenter(helperProvider.get());
  }

  public static DynamicPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new DynamicPresenter_Factory(helperProvider);
  }

  /**
   * Creates a presenter directly from a helper the caller already has, without going through a
   * provider.
   */
  public static DynamicPresenter newDynamicPresenter(RetrofitHelper helper) {
    return new DynamicPresenter(helper);
  }
}
