/*
 * Builds AuthenticationPresenter instances for Dagger: each get() takes a fresh RetrofitHelper
 * from the held provider and passes it to the presenter constructor, so every call makes a new
 * presenter.
 */
package com.ll.spicechat.business.me.authentication;

import com.ll.spicechat.module.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationPresenter_Factory implements Factory<AuthenticationPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public AuthenticationPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public AuthenticationPresenter get() {
    return provideInstance(helperProvider);
  }

  /**
   * The provider is resolved at call time, so the helper's scope depends on what the provider
   * returns.
   */
  public static AuthenticationPresenter provideInstance(Provider<RetrofitHelper> helperProvider) {
    return new AuthenticationPresenter(helperProvider.get());
  }

  public static AuthenticationPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new AuthenticationPresenter_Factory(helperProvider);
  }

  public static AuthenticationPresenter newAuthenticationPresenter(RetrofitHelper helper) {
    return new AuthenticationPresenter(helper);
  }
}
