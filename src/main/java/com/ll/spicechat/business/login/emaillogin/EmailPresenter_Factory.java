/*
 * Dagger factory for EmailPresenter: get() and provideInstance build a fresh presenter on every
 * call, taking RetrofitHelper from the provider at that moment, while create wraps a provider and
 * newEmailPresenter builds from a ready helper.
 */
package com.ll.spicechat.business.login.emaillogin;

import com.ll.spicechat.module.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailPresenter_Factory implements Factory<EmailPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public EmailPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public EmailPresenter get() {
    return provideInstance(helperProvider);
  }

  public static EmailPresenter provideInstance(Provider<RetrofitHelper> helperProvider) {
    return new EmailPresenter(helperProvider.get());
  }

  public static EmailPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new EmailPresenter_Factory(helperProvider);
  }

  public static EmailPresenter newEmailPresenter(RetrofitHelper retrofitHelper) {
    return new EmailPresenter(retrofitHelper);
  }
}
