/*
 * Builds RecommendPresenter for dependency injection from a provider of RetrofitHelper. Each get()
 * call makes a new presenter with the helper the provider returns.
 */
package com.ll.spicechat.business.home.recommend;

import com.ll.spicechat.module.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendPresenter_Factory implements Factory<RecommendPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public RecommendPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public RecommendPresenter get() {
    // get() fetches a helper from the provider on every call, so nothing is cached here.
    return provideInstance(helperProvider);
  }

  public static RecommendPresenter provideInstance(
      Provider<RetrofitHelper> helperProvider) {
    return new RecommendPresenter(helperProvider.get());
  }

  public static RecommendPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new RecommendPresenter_Factory(helperProvider);
  }

  /**
   * Builds a presenter directly from a helper, with no provider involved.
   */
  public static RecommendPresenter newRecommendPresenter(RetrofitHelper helper) {
    return new RecommendPresenter(helper);
  }
}
