/*
 * Dagger factory that creates CaptchaPresenter from a RetrofitHelper provider. get and
 * provideInstance ask the provider for a helper on each call and construct a new presenter, so no
 * instance is cached here. newCaptchaPresenter builds one directly from a helper supplied by the
 * caller.
 */
package com.ll.spicechat.business.login.captcha;

import com.ll.spicechat.module.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaPresenter_Factory implements Factory<CaptchaPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public CaptchaPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public CaptchaPresenter get() {
    return provideInstance(helperProvider);
  }

  public static CaptchaPresenter provideInstance(Provider<RetrofitHelper> helperProvider) {
    return new CaptchaPresenter(helperProvider.get());
  }

  public static CaptchaPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new CaptchaPresenter_Factory(helperProvider);
  }

  public static CaptchaPresenter newCaptchaPresenter(RetrofitHelper helper) {
    return new CaptchaPresenter(helper);
  }
}
