/*
 * Fills CommonFragment's presenter for Dagger. injectMembers takes a presenter from the provider
 * on each call and passes it to BaseFragment_MembersInjector.injectMPresenter. The fragment's
 * initEventAndData calls mPresenter, so this injection has to have run first.
 */
package com.ll.spicechat.business.home.fragment;

import com.ll.spicechat.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonFragment_MembersInjector implements MembersInjector<CommonFragment>
    {
        private final Provider<CommonFragmentPresenter> mPresenterProvider;

        public CommonFragment_MembersInjector(
                Provider<CommonFragmentPresenter> mPresenterProvider)
        {
            this.mPresenterProvider = mPresenterProvider;
        }

        public static MembersInjector<CommonFragment> create(
                Provider<CommonFragmentPresenter> mPresenterProvider)
        {
            return new CommonFragment_MembersInjector(mPresenterProvider);
        }

        @Override
        public void injectMembers(CommonFragment instance)
        {
            BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        }
    }
