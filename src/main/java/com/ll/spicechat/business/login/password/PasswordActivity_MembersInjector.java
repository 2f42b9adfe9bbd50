/*
 * Dagger members injector for PasswordActivity: injectMembers takes a presenter from the provider
 * and hands it to BaseActivity_MembersInjector.injectMPresenter to fill the activity's mPresenter
 * field, while create wraps the provider.
 */
package com.ll.spicechat.business.login.password;

import com.ll.spicechat.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordActivity_MembersInjector implements MembersInjector<PasswordActivity> {
  private final Provider<PasswordPresenter> mPresenterProvider;

  public PasswordActivity_MembersInjector(Provider<PasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PasswordActivity> create(
      Provider<PasswordPresenter> mPresenterProvider) {
    return new PasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
