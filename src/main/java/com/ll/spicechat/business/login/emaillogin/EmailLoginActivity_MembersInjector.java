/*
 * Fills EmailLoginActivity's presenter. It holds a provider of EmailPresenter, and injectMembers
 * takes one instance from it and stores it through the BaseActivity injector. The activity's
 * initInject reaches this through its Dagger component.
 */
package com.ll.spicechat.business.login.emaillogin;

import com.ll.spicechat.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailLoginActivity_MembersInjector implements MembersInjector<EmailLoginActivity> {
  private final Provider<EmailPresenter> mPresenterProvider;

  public EmailLoginActivity_MembersInjector(Provider<EmailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EmailLoginActivity> create(
      Provider<EmailPresenter> mPresenterProvider) {
    return new EmailLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EmailLoginActivity instance) {
    // The provider is asked on every call, so its scope decides whether separate activities share
    // one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
