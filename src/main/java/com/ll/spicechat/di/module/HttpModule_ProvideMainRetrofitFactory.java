/*
 * Adapts HttpModule.provideMainRetrofit to the Factory interface. get() fetches the
 * Retrofit.Builder and the OkHttpClient from their providers, then calls the module and rejects a
 * null result. Fetching the client can trigger building it, and its builder, on first use. No
 * instance is kept here; reuse comes from the DoubleCheck wrapper that the component puts around
 * this factory.
 */
package com.ll.spicechat.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMainRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;
  private final Provider<Retrofit.Builder> builderProvider;
  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideMainRetrofitFactory(HttpModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, builderProvider, clientProvider);
  }

  public static Retrofit provideInstance(HttpModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    // Java evaluates arguments left to right, so the Retrofit.Builder is obtained before the
    // client is built.
    return proxyProvideMainRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static HttpModule_ProvideMainRetrofitFactory create(HttpModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideMainRetrofitFactory(module, builderProvider, clientProvider);
  }

  /**
   * Static entry for callers holding ready objects; it still applies the non-null check.
   */
  public static Retrofit proxyProvideMainRetrofit(HttpModule instance, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideMainRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
