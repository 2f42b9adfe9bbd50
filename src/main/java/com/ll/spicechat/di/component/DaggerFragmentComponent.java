/*
 * Builds per-fragment injectors. The Builder requires a FragmentModule and the parent
 * AppComponent. Each inject overload puts a newly constructed presenter into the fragment's
 * mPresenter field through BaseFragment_MembersInjector. Each presenter is created fresh for its
 * injection and receives the RetrofitHelper obtained from the parent component, so all presenters
 * share the app-wide helper. The hosting Activity comes from the FragmentModule and is cached
 * after its first request.
 */
package com.ll.spicechat.di.component;

import android.app.Activity;

import com.ll.spicechat.base.BaseFragment_MembersInjector;
import com.ll.spicechat.business.find.dynamic.DynamicFragment;
import com.ll.spicechat.business.find.dynamic.DynamicPresenter;
import com.ll.spicechat.business.home.HomeFragment;
import com.ll.spicechat.business.home.HomePresenter;
import com.ll.spicechat.business.home.fragment.CommonFragment;
import com.ll.spicechat.business.home.fragment.CommonFragmentPresenter;
import com.ll.spicechat.business.home.recommend.RecommendFragment;
import com.ll.spicechat.business.home.recommend.RecommendPresenter;
import com.ll.spicechat.business.me.MeFragment;
import com.ll.spicechat.business.me.MePresenter;
import com.ll.spicechat.business.message.MessageFragment;
import com.ll.spicechat.business.message.MessagePresenter;
import com.ll.spicechat.business.message.im.IMFragment;
import com.ll.spicechat.business.message.im.IMPresenter;
import com.ll.spicechat.di.module.FragmentModule;
import com.ll.spicechat.di.module.FragmentModule_ProvideActivityFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fragment组件的实现
 * 向各个Fragment注入对应的Presenter
 */
public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * Parent component; each presenter getter asks it for the RetrofitHelper.
     */
    private AppComponent appComponent;
    /**
     * Wrapped in DoubleCheck, so the value from the first getActivity() call is kept for this
     * component's lifetime.
     */
    private Provider<Activity> provideActivityProvider;

    private DaggerFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new presenter on every call, with no caching. If the parent returns null for
     * retrofitHelper, checkNotNull throws NullPointerException with the given message. The six
     * getters below follow the same pattern for their own presenter types.
     */
    private HomePresenter getHomePresenter() {
        return new HomePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private RecommendPresenter getRecommendPresenter() {
        return new RecommendPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private CommonFragmentPresenter getCommonFragmentPresenter() {
        return new CommonFragmentPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private MePresenter getMePresenter() {
        return new MePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private MessagePresenter getMessagePresenter() {
        return new MessagePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private DynamicPresenter getDynamicPresenter() {
        return new DynamicPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private IMPresenter getIMPresenter() {
        return new IMPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only captures the module and the parent; the fragment's getActivity() is not called until
     * getActivity() on this component runs.
     */
    private void initialize(Builder builder) {
        provideActivityProvider = DoubleCheck.provider(
                FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
        appComponent = builder.appComponent;
    }

    // 获取Fragment所在的Activity
    @Override
    public Activity getActivity() {
        // The first call asks the fragment for its Activity; later calls return that cached
        // result.
        return provideActivityProvider.get();
    }

    /**
     * Overloads are chosen by the argument's static type; each one delegates to its matching
     * private inject method.
     */
    @Override
    public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(RecommendFragment recommendFragment) {
        injectRecommendFragment(recommendFragment);
    }

    @Override
    public void inject(CommonFragment commonFragment) {
        injectCommonFragment(commonFragment);
    }

    @Override
    public void inject(MeFragment meFragment) {
        injectMeFragment(meFragment);
    }

    @Override
    public void inject(MessageFragment messageFragment) {
        injectMessageFragment(messageFragment);
    }

    @Override
    public void inject(DynamicFragment dynamicFragment) {
        injectDynamicFragment(dynamicFragment);
    }

    @Override
    public void inject(IMFragment imFragment) {
        injectIMFragment(imFragment);
    }

    /**
     * Sets mPresenter on the fragment; the instance is returned for chaining, but the inject
     * overloads ignore it.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
        return instance;
    }

    private RecommendFragment injectRecommendFragment(RecommendFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getRecommendPresenter());
        return instance;
    }

    private CommonFragment injectCommonFragment(CommonFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getCommonFragmentPresenter());
        return instance;
    }

    private MeFragment injectMeFragment(MeFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getMePresenter());
        return instance;
    }

    private MessageFragment injectMessageFragment(MessageFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getMessagePresenter());
        return instance;
    }

    private DynamicFragment injectDynamicFragment(DynamicFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getDynamicPresenter());
        return instance;
    }

    private IMFragment injectIMFragment(IMFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getIMPresenter());
        return instance;
    }

    public static final class Builder {
        private AppComponent appComponent;
        private FragmentModule fragmentModule;

        private Builder() {
        }

        /**
         * Both parts are mandatory. fragmentModule is checked first, so when both are missing the
         * message names FragmentModule.
         */
        public FragmentComponent build() {
            if (fragmentModule == null) {
                throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFragmentComponent(this);
        }

        /**
         * null is rejected immediately; the last call wins.
         */
        public Builder fragmentModule(FragmentModule module) {
            fragmentModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent component) {
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
