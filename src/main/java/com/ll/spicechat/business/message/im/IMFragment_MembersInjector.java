package com.ll.spicechat.business.message.im;

import com.ll.spicechat.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMFragment_MembersInjector implements MembersInjector<IMFragment> {
    private final Provider<IMPresenter> mPresenterProvider;

    public IMFragment_MembersInjector(Provider<IMPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<IMFragment> create(Provider<IMPresenter> mPresenterProvider) {
        return new IMFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(IMFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
