/*
 * Declares the fragment-scoped Dagger injector: it depends on AppComponent, uses FragmentModule,
 * exposes the host Activity and fills the dependencies of the listed fragments through its inject
 * methods.
 */
package com.ll.spicechat.di.component;

import android.app.Activity;

import com.ll.spicechat.business.find.dynamic.DynamicFragment;
import com.ll.spicechat.business.home.HomeFragment;
import com.ll.spicechat.business.home.fragment.CommonFragment;
import com.ll.spicechat.business.home.recommend.RecommendFragment;
import com.ll.spicechat.business.me.MeFragment;
import com.ll.spicechat.business.message.MessageFragment;
import com.ll.spicechat.business.message.im.IMFragment;
import com.ll.spicechat.di.module.FragmentModule;
import com.ll.spicechat.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Provided by FragmentModule; FragmentModule_ProvideActivityFactory rejects a null Activity
     * with a NullPointerException.
     */
    Activity getActivity();

    void inject(HomeFragment homeFragment);

    void inject(RecommendFragment recommendFragment);

    void inject(CommonFragment commonFragment);

    void inject(MeFragment meFragment);

    void inject(MessageFragment messageFragment);

    void inject(DynamicFragment dynamicFragment);

    void inject(IMFragment imFragment);
}
