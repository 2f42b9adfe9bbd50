/*
 * Builds PhonePresenter instances for Dagger by pulling a RetrofitHelper from a provider each time
 * get is called.
 */
package com.ll.spicechat.business.login.phonelogin;

import com.ll.spicechat.module.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhonePresenter_Factory implements Factory<PhonePresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public PhonePresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public PhonePresenter get() {
    return provideInstance(helperProvider);
  }

  public static PhonePresenter provideInstance(Provider<RetrofitHelper> helperProvider) {
    return new PhonePresenter(helperProvider.get());
  }

  public static PhonePresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new PhonePresenter_Factory(helperProvider);
  }

  /**
   * Bypasses the provider and takes an existing RetrofitHelper directly.
   */
  public static PhonePresenter newPhonePresenter(RetrofitHelper retrofitHelper) {
    return new PhonePresenter(retrofitHelper);
  }
}
