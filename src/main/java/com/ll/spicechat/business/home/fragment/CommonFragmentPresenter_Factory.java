/*
 * Builds CommonFragmentPresenter instances for Dagger from a RetrofitHelper provider. get and
 * provideInstance take a helper from the provider and construct a new presenter on each call, so
 * nothing is cached. create wraps a provider in a factory, and newCommonFragmentPresenter builds a
 * presenter directly from a helper already in hand.
 */
package com.ll.spicechat.business.home.fragment;

import com.ll.spicechat.module.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonFragmentPresenter_Factory implements Factory<CommonFragmentPresenter>
    {
        private final Provider<RetrofitHelper> helperProvider;

        public CommonFragmentPresenter_Factory(Provider<RetrofitHelper> helperProvider)
        {
            this.helperProvider = helperProvider;
        }

        @Override
        public CommonFragmentPresenter get()
        {
            return provideInstance(helperProvider);
        }

        public static CommonFragmentPresenter provideInstance(Provider<RetrofitHelper> helperProvider)
        {
            return new CommonFragmentPresenter(helperProvider.get());
        }

        public static CommonFragmentPresenter_Factory create(Provider<RetrofitHelper> helperProvider)
        {
            return new CommonFragmentPresenter_Factory(helperProvider);
        }

        public static CommonFragmentPresenter newCommonFragmentPresenter(RetrofitHelper helper)
        {
            return new CommonFragmentPresenter(helper);
        }
    }
