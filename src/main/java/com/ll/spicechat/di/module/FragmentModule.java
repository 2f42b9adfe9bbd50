/*
 * Exposes the Activity hosting the fragment given at construction. It reads the Activity only when
 * provideActivity is called, so the result depends on whether the fragment is attached at that
 * moment.
 */
package com.ll.spicechat.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ll.spicechat.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class FragmentModule {
    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    @FragmentScope
    @Provides
    public Activity provideActivity() {
        return mFragment.getActivity();
    }
}
