/*
 * Supplies PhoneLoginActivity with its presenter. Each injectMembers call takes a PhonePresenter
 * from the stored provider and sets it through BaseActivity_MembersInjector. PhoneLoginActivity
 * triggers this from initInject through its activity component.
 */
package com.ll.spicechat.business.login.phonelogin;

import com.ll.spicechat.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneLoginActivity_MembersInjector implements MembersInjector<PhoneLoginActivity> {
    private final Provider<PhonePresenter> mPresenterProvider;

    public PhoneLoginActivity_MembersInjector(Provider<PhonePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PhoneLoginActivity> create(Provider<PhonePresenter> mPresenterProvider) {
        return new PhoneLoginActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PhoneLoginActivity instance) {
        // The provider is asked on every call, so whether instances are shared depends on how that
        // provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
