/*
 * Supplies the presenter for InputUserInfoActivity. When the activity calls inject, injectMembers
 * takes an instance from the provider and stores it in the activity's mPresenter through the
 * BaseActivity injector.
 */
package com.ll.spicechat.business.login.InputUserInfo;

import com.ll.spicechat.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputUserInfoActivity_MembersInjector implements MembersInjector<InputUserInfoActivity> {
  private final Provider<InputUserInfoPresenter> mPresenterProvider;

  public InputUserInfoActivity_MembersInjector(Provider<InputUserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InputUserInfoActivity> create(
      Provider<InputUserInfoPresenter> mPresenterProvider) {
    return new InputUserInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InputUserInfoActivity instance) {
    // Whether get returns a new presenter or a shared one depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
