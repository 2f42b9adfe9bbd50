/*
 * Adapts AppModule.provideApplicationContext to the Factory interface. get() asks the module on
 * every call and keeps nothing itself; a null result throws NullPointerException with the given
 * message. Single creation comes from the DoubleCheck wrapper in the component.
 */
package com.ll.spicechat.di.module;

import com.ll.spicechat.DefaultApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Use this class to get a APPContext
 */
public final class AppModule_ProvideApplicationContextFactory implements Factory<DefaultApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DefaultApplication get() {
    return provideInstance(module);
  }

  /**
   * Static path that lets callers holding only a module get the value without a factory instance.
   */
  public static DefaultApplication provideInstance(AppModule module) {
    return proxyProvideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  public static DefaultApplication proxyProvideApplicationContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
