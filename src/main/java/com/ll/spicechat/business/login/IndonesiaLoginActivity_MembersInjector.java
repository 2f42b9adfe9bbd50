/*
 * Dagger injector for IndonesiaLoginActivity. It holds a LoginPresenter provider and, on each
 * injectMembers call, puts a presenter from it into the activity's inherited mPresenter.
 */
package com.ll.spicechat.business.login;

import com.ll.spicechat.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndonesiaLoginActivity_MembersInjector
    implements MembersInjector<IndonesiaLoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public IndonesiaLoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IndonesiaLoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new IndonesiaLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IndonesiaLoginActivity instance) {
    // get() runs on every injection, so the provider's scoping decides whether activities share
    // one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
