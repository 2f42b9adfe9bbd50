/*
 * Base for MVP fragments: the presenter is injected and attached in onViewCreated and detached in
 * onDestroyView, so its link follows the fragment's view and not the fragment itself. Subclasses
 * implement initInject, usually through getFragmentComponent.
 */
package com.ll.spicechat.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.di.component.DaggerFragmentComponent;
import com.ll.spicechat.di.component.FragmentComponent;
import com.ll.spicechat.di.module.FragmentModule;

import javax.inject.Inject;

/**
 * MVP fragment: its presenter is injected and attached before initEventAndData() runs.
 */
public abstract class BaseFragment<T extends BasePresenter> extends SimpleFragment {

    @Inject
    protected T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initInject must set mPresenter before attachView; both run before super.onViewCreated.
        initInject();
        mPresenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Detaching with the view means a fragment whose view is rebuilt goes through
        // onViewCreated again, and is re-injected and re-attached there.
        mPresenter.detachView();
        super.onDestroyView();
    }

    /**
     * Builds a new component on each call, combining the shared AppComponent with a module for
     * this fragment.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(DefaultApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    protected abstract void initInject();
}
