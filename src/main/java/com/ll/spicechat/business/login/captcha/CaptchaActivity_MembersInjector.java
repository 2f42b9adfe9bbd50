/*
 * Injects CaptchaActivity's presenter, taking it from a provider and setting it through
 * BaseActivity's injector.
 */
package com.ll.spicechat.business.login.captcha;

import com.ll.spicechat.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptchaActivity_MembersInjector implements MembersInjector<CaptchaActivity> {
  private final Provider<CaptchaPresenter> mPresenterProvider;

  public CaptchaActivity_MembersInjector(Provider<CaptchaPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CaptchaActivity> create(
      Provider<CaptchaPresenter> mPresenterProvider) {
    return new CaptchaActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CaptchaActivity instance) {
    // A presenter is fetched from the provider on each injection, so two injections may receive
    // different presenters depending on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
