/*
 * Builds and holds the application-wide object graph. A Builder takes an AppModule, which is
 * required, and an HttpModule, which defaults to a new instance, and initialize wires one provider
 * per binding. Each provider pulls its inputs from providers assigned before it. Every provider is
 * wrapped in DoubleCheck, so each object is created on its first get() and the same instance is
 * returned after that. The first retrofitHelper() call walks the chain MainApis → Retrofit →
 * Retrofit.Builder plus OkHttpClient → OkHttpClient.Builder, building whatever has not been built
 * yet.
 */
package com.ll.spicechat.di.component;

import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.di.module.AppModule;
import com.ll.spicechat.di.module.AppModule_ProvideApplicationContextFactory;
import com.ll.spicechat.di.module.AppModule_ProvideHttpHelperFactory;
import com.ll.spicechat.di.module.HttpModule;
import com.ll.spicechat.di.module.HttpModule_ProvideClientFactory;
import com.ll.spicechat.di.module.HttpModule_ProvideMainRetrofitFactory;
import com.ll.spicechat.di.module.HttpModule_ProvideMyServiceFactory;
import com.ll.spicechat.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.ll.spicechat.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.module.http.api.MainApis;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 应用全局组件的实现
 * 所有依赖均为单例
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Caching providers, one per binding; they are assigned only in initialize and never
     * reassigned afterwards.
     */
    private Provider<DefaultApplication> provideApplicationContextProvider;
    private Provider<OkHttpClient> provideClientProvider;
    private Provider<RetrofitHelper> provideHttpHelperProvider;
    private Provider<Retrofit> provideMainRetrofitProvider;
    private Provider<MainApis> provideMyServiceProvider;
    private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;
    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    /**
     * Reached only through Builder.build, after its checks have run.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each factory captures the provider objects of its dependencies when
     * create is called. For example, provideClientProvider must be assigned before
     * provideMainRetrofitProvider is created, or a null field would be captured. Nothing is built
     * here; the factories run on the first get().
     */
    private void initialize(Builder builder) {
        provideApplicationContextProvider = DoubleCheck.provider(
                AppModule_ProvideApplicationContextFactory.create(builder.appModule));
        provideRetrofitBuilderProvider = DoubleCheck.provider(
                HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));
        provideOkHttpBuilderProvider = DoubleCheck.provider(
                HttpModule_ProvideOkHttpBuilderFactory.create(builder.httpModule));
        provideClientProvider = DoubleCheck.provider(
                HttpModule_ProvideClientFactory.create(builder.httpModule, provideOkHttpBuilderProvider));
        provideMainRetrofitProvider = DoubleCheck.provider(
                HttpModule_ProvideMainRetrofitFactory.create(builder.httpModule,
                        provideRetrofitBuilderProvider, provideClientProvider));
        provideMyServiceProvider = DoubleCheck.provider(
                HttpModule_ProvideMyServiceFactory.create(builder.httpModule, provideMainRetrofitProvider));
        provideHttpHelperProvider = DoubleCheck.provider(
                AppModule_ProvideHttpHelperFactory.create(builder.appModule, provideMyServiceProvider));
    }

    // APP 上下文
    @Override
    public DefaultApplication getContext() {
        // Returns the same application object that the AppModule was constructed with, on every
        // call.
        return provideApplicationContextProvider.get();
    }

    // 网络助手
    @Override
    public RetrofitHelper retrofitHelper() {
        // The first call builds the whole HTTP chain; later calls return the cached helper.
        return provideHttpHelperProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;
        private HttpModule httpModule;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException when appModule was never set, since there is no
         * default for it.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // HttpModule 无参数，未设置时使用默认实例
            if (httpModule == null) {
                httpModule = new HttpModule();
            }
            return new DaggerAppComponent(this);
        }

        /**
         * checkNotNull rejects null at once, so a set module is never null; calling this twice
         * keeps the last module.
         */
        public Builder appModule(AppModule module) {
            appModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder httpModule(HttpModule module) {
            httpModule = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
