/*
 * Builds InputUserInfoPresenter instances for dependency injection from a RetrofitHelper provider.
 */
package com.ll.spicechat.business.login.InputUserInfo;

import com.ll.spicechat.module.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputUserInfoPresenter_Factory implements Factory<InputUserInfoPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public InputUserInfoPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public InputUserInfoPresenter get() {
    // Each get asks the provider for a helper and builds a new presenter, so presenters are not
    // shared between calls.
    return provideInstance(helperProvider);
  }

  public static InputUserInfoPresenter provideInstance(Provider<RetrofitHelper> helperProvider) {
    return new InputUserInfoPresenter(helperProvider.get());
  }

  public static InputUserInfoPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new InputUserInfoPresenter_Factory(helperProvider);
  }

  /**
   * Builds a presenter directly from a helper, bypassing any provider.
   */
  public static InputUserInfoPresenter newInputUserInfoPresenter(RetrofitHelper helper) {
    return new InputUserInfoPresenter(helper);
  }
}
