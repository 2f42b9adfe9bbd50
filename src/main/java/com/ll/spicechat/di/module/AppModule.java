/*
 * Supplies the application instance given to its constructor and builds a RetrofitHelper from the
 * MainApis binding. Both are singleton bindings, so the component creates each only once.
 */
package com.ll.spicechat.di.module;

import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.module.http.api.MainApis;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    /**
     * Stored as given, with no null check here; the factory's checkNotNull rejects a null when it
     * is requested.
     */
    private final DefaultApplication application;

    public AppModule(DefaultApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    DefaultApplication provideApplicationContext() {
        return application;
    }

    // 依赖于HttpModule中的MainApis
    @Provides
    @Singleton
    RetrofitHelper provideHttpHelper(MainApis apis) {
        return new RetrofitHelper(apis);
    }
}
