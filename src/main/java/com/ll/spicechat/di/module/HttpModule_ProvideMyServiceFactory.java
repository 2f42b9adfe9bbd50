/*
 * Adapts HttpModule.provideMyService to the Factory interface. get() pulls the Retrofit from its
 * provider, asks the module to create the MainApis proxy from it, and rejects null. It caches
 * nothing; the component's DoubleCheck wrapper keeps the single proxy.
 */
package com.ll.spicechat.di.module;

import com.ll.spicechat.module.http.api.MainApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMyServiceFactory implements Factory<MainApis> {

  private final HttpModule module;
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideMyServiceFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainApis get() {
    return provideInstance(module, retrofitProvider);
  }

  public static MainApis provideInstance(HttpModule module, Provider<Retrofit> retrofitProvider) {
    // Getting the Retrofit first may build the client and the Retrofit on first use.
    return proxyProvideMyService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideMyServiceFactory create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideMyServiceFactory(module, retrofitProvider);
  }

  public static MainApis proxyProvideMyService(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideMyService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
