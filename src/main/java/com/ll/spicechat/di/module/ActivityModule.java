/*
 * Dagger module that holds the Activity given at construction and provides it, once per
 * ActivityScope component, as the Activity binding.
 */
package com.ll.spicechat.di.module;

import android.app.Activity;

import com.ll.spicechat.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
