/*
 * Turns the AppModule helper binding into a Factory. Each get() first pulls MainApis from the
 * supplied provider, then passes it to provideHttpHelper, and rejects a null result. get() does
 * not cache, so repeated calls on this factory alone would create a new RetrofitHelper each time;
 * the single instance comes from the component's DoubleCheck wrapper.
 */
package com.ll.spicechat.di.module;

import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.module.http.api.MainApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHttpHelperFactory implements Factory<RetrofitHelper> {

    private final AppModule module;
    private final Provider<MainApis> apisProvider;

    public AppModule_ProvideHttpHelperFactory(AppModule module, Provider<MainApis> apisProvider) {
        this.module = module;
        this.apisProvider = apisProvider;
    }

    @Override
    public RetrofitHelper get() {
        return provideInstance(module, apisProvider);
    }

    public static RetrofitHelper provideInstance(AppModule module, Provider<MainApis> apisProvider) {
        // apisProvider.get() runs before the module method, so building the helper forces the
        // MainApis → Retrofit → OkHttpClient chain to be built first.
        return proxyProvideHttpHelper(module, apisProvider.get());
    }

    public static AppModule_ProvideHttpHelperFactory create(AppModule module, Provider<MainApis> apisProvider) {
        return new AppModule_ProvideHttpHelperFactory(module, apisProvider);
    }

    public static RetrofitHelper proxyProvideHttpHelper(AppModule instance, MainApis apis) {
        return Preconditions.checkNotNull(instance.provideHttpHelper(apis), "Cannot return null from a non-@Nullable @Provides method");
    }
}
