/*
 * App-wide singleton Dagger component built from AppModule and HttpModule. It exposes the
 * application and the RetrofitHelper to dependent components such as ActivityComponent and
 * FragmentComponent.
 */
package com.ll.spicechat.di.component;

import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.di.module.AppModule;
import com.ll.spicechat.di.module.HttpModule;
import com.ll.spicechat.module.http.RetrofitHelper;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    DefaultApplication getContext();  // 提供App的Context

    RetrofitHelper retrofitHelper();  //提供http的帮助类
}
