/*
 * Supplies RetrofitHelper instances to Dagger: it holds a Provider for MainApis, and each get asks
 * that provider for a client and builds a new helper with it, while the static methods offer the
 * same construction directly.
 */
package com.ll.spicechat.module.http;

import com.ll.spicechat.module.http.api.MainApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<MainApis> mainApisProvider;

  public RetrofitHelper_Factory(Provider<MainApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  @Override
  public RetrofitHelper get() {
    return provideInstance(mainApisProvider);
  }

  public static RetrofitHelper provideInstance(Provider<MainApis> mainApisProvider) {
    return new RetrofitHelper(mainApisProvider.get());
  }

  public static RetrofitHelper_Factory create(Provider<MainApis> mainApisProvider) {
    return new RetrofitHelper_Factory(mainApisProvider);
  }

  public static RetrofitHelper newRetrofitHelper(MainApis mainApis) {
    return new RetrofitHelper(mainApis);
  }
}
