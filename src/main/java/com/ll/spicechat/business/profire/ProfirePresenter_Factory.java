/*
 * Builds ProfirePresenter instances for dependency injection. get() takes a RetrofitHelper from
 * the stored provider and constructs a new presenter on each call. The static create and
 * newProfirePresenter methods make the factory, or a presenter, directly.
 */
package com.ll.spicechat.business.profire;

import com.ll.spicechat.module.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfirePresenter_Factory implements Factory<ProfirePresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public ProfirePresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public ProfirePresenter get() {
    return provideInstance(helperProvider);
  }

  public static ProfirePresenter provideInstance(Provider<RetrofitHelper> helperProvider) {
    return new ProfirePresenter(helperProvider.get());
  }

  public static ProfirePresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new ProfirePresenter_Factory(helperProvider);
  }

  public static ProfirePresenter newProfirePresenter(RetrofitHelper helper) {
    return new ProfirePresenter(helper);
  }
}
