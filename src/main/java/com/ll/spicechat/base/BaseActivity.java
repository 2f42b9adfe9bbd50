/*
 * Base for MVP screens: it injects the presenter through a fresh ActivityComponent, attaches it,
 * and detaches it on destroy. Subclasses provide initInject, usually by calling
 * getActivityComponent and injecting themselves.
 */
package com.ll.spicechat.base;

import android.os.Bundle;

import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.di.component.ActivityComponent;
import com.ll.spicechat.di.component.DaggerActivityComponent;
import com.ll.spicechat.di.module.ActivityModule;

import javax.inject.Inject;

/**
 * MVP screen: its presenter is injected and attached before initEventAndData() runs.
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity {

    @Inject
    protected T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initInject must set mPresenter, or attachView throws, and both must
        // happen before super.onCreate.
        initInject();
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaches before the base teardown runs, so the presenter no longer holds this screen.
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Builds a new component on each call, tied to the shared AppComponent and this activity.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(DefaultApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    protected abstract void initInject();
}
