/*
 * Builds the networking stack. It creates empty Retrofit and OkHttp builders and an OkHttpClient
 * with logging, host-routing and cache-header interceptors plus timeouts. From these it builds a
 * Retrofit bound to AppConfig.HOST_API with RxJava2 and Gson support, and the MainApis proxy
 * created from that Retrofit. Each method is a singleton binding, so the component builds each
 * once and passes results down the chain: builders → client → Retrofit → MainApis.
 */
package com.ll.spicechat.di.module;

import android.util.Log;

import com.ll.spicechat.AppConfig;
import com.ll.spicechat.module.http.api.MainApis;
import com.ll.spicechat.utils.LogUtil;
import com.ll.spicechat.utils.SystemUtil;

import dagger.Provides;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class HttpModule {
    @Provides
    @Singleton
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    // 提供主接口服务使用的Retrofit
    @Provides
    @Singleton
    Retrofit provideMainRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, AppConfig.HOST_API);
    }

    // 让Retrofit提供一个MainApis
    @Provides
    @Singleton
    MainApis provideMyService(Retrofit retrofit) {
        return retrofit.create(MainApis.class);
    }

    // 默认的OkHttp客户端
    @Provides
    @Singleton
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Logs full request and response bodies only when LogUtil.isDebug() is true; otherwise the
        // level is NONE and nothing is logged.
        interceptor.setLevel(LogUtil.isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(interceptor);

        // Wraps each call. It rewrites the target host from a "url_name" header, forces cache use
        // when offline, proceeds with the call, then replaces the response's Cache-Control header.
        Interceptor interceptor2 = chain -> {
            Request request = chain.request();
            String cacheControl;
            //根据路由更换不同的baseUrl
            HttpUrl originalHttpUrl = request.url();
            Request.Builder requestBuilder = request.newBuilder();
            // Only the first url_name value is read, and the header is removed so it is not sent
            // to the server.
            List<String> urlName = request.headers("url_name");
            if (urlName.size() > 0) {
                //移除 header urlname
                requestBuilder.removeHeader("url_name");

                String headerValue = urlName.get(0);
                // Any value other than "host1" or "host2" leaves httpUrl as the original URL, so
                // the rebuild below produces the same scheme, host and port.
                HttpUrl httpUrl = originalHttpUrl;
                if ("host1".equals(headerValue)) {
                    httpUrl = HttpUrl.parse(AppConfig.HOST_API_1);
                } else if ("host2".equals(headerValue)) {
                    httpUrl = HttpUrl.parse(AppConfig.HOST_API_2);
                }

                // Only scheme, host and port are replaced, so path and query carry over. For
                // example, a request for /a?b=1 with url_name "host1" goes to /a?b=1 on the
                // HOST_API_1 host.
                HttpUrl newHttpUrl = originalHttpUrl.newBuilder()
                    .scheme(httpUrl.scheme())
                    .host(httpUrl.host())
                    .port(httpUrl.port())
                    .build();

                Log.e("Url", "intercept: " + newHttpUrl.toString());
                request = requestBuilder.url(newHttpUrl).build();
            }

            // 无网络请求则强制使用缓存
            if (!SystemUtil.isNetworkConnected()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .addHeader("Connection", "close")
                        .build();
            }
            Response response = chain.proceed(request);

            // Connectivity is checked again after the call, so this branch can differ from the
            // earlier one if the network changed during the call.
            if (SystemUtil.isNetworkConnected()) {
                int maxAge = 0;//有网络时，设置缓存超时时间0个小时,意思是不读取缓存数据,只对get有用,post没有缓冲
                cacheControl = "public, max-age=" + maxAge;
                response = response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // 60 * 60 * 24 * 28 = 2,419,200 seconds, which is 28 days of accepted staleness
                // for offline reads.
                int maxStale = 60 * 60 * 24 * 28;//无网络时,设置超时为4周
                cacheControl = "public, only-if-cached, max-stale=" + maxStale;
                response = response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            }
            return response;
        };

        // The same lambda is registered both as a network interceptor and as an application
        // interceptor, so it runs at both levels within one call.
        builder.addNetworkInterceptor(interceptor2);
        builder.addInterceptor(interceptor2);

        // Connect gives up after 10 seconds; read and write after 20 seconds each.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        //容错机制:
        builder.retryOnConnectionFailure(true);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);

        // Builds from the singleton OkHttpClient.Builder, so the interceptors and timeouts above
        // are applied to that shared builder instance.
        return builder.build();
    }

    /**
     * Sets the base URL, client, RxJava2 call adapter and Gson converter on the passed builder,
     * which here is the shared singleton Retrofit.Builder, then builds it.
     */
    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String baseUrl) {
        return builder.baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }
}
