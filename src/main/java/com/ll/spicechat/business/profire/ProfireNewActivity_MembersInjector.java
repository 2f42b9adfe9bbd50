/*
 * Gives a ProfireNewActivity its presenter: injectMembers takes a value from the provider and
 * hands it to the base-activity injector, which sets mPresenter.
 */
package com.ll.spicechat.business.profire;

import com.ll.spicechat.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfireNewActivity_MembersInjector implements MembersInjector<ProfireNewActivity> {
  private final Provider<ProfirePresenter> mPresenterProvider;

  public ProfireNewActivity_MembersInjector(Provider<ProfirePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory used by Dagger; it wraps the given provider without calling it.
   */
  public static MembersInjector<ProfireNewActivity> create(
      Provider<ProfirePresenter> mPresenterProvider) {
    return new ProfireNewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfireNewActivity instance) {
    // The provider is called on each injection, not when this injector is built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
