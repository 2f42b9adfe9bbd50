/*
 * Builds one lazily created Retrofit whose OkHttp client first adds the user's head to form
 * requests, then reroutes by the url_name header. Services are created from getRetrofit.
 */
package com.ll.spicechat.module.network;

import com.ll.spicechat.AppConfig;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.utils.Tools;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit of the ViewModel services: base AppConfig.HOST_API; a url_name header of host1 or
 * host2 sends the request to HOST_API_1 or HOST_API_2, as in HttpModule. A form without a "head" field
 * (the VIP record and offer-wall services) gets the signed-in user's head, by which the server knows the user.
 */
public class NetWorkManager {
    private static NetWorkManager instance;
    private final Retrofit retrofit;

    private NetWorkManager() {
        // The head is added before rerouting, so host1 and host2 form requests get it as well.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = withHead(chain.request());
            String urlName = request.header("url_name");
            // Without url_name the request keeps the address built on AppConfig.HOST_API.
            if (urlName == null) {
                return chain.proceed(request);
            }
            HttpUrl url = request.url();
            // Any other url_name value keeps the original url, but the header is still removed
            // below.
            HttpUrl host = "host1".equals(urlName) ? HttpUrl.parse(AppConfig.HOST_API_1)
                    : "host2".equals(urlName) ? HttpUrl.parse(AppConfig.HOST_API_2) : url;
            // Only scheme, host and port are swapped; path and query stay as built against
            // HOST_API, so any path in HOST_API_1 or HOST_API_2 is not applied.
            return chain.proceed(request.newBuilder().removeHeader("url_name")
                    .url(url.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build())
                    .build());
        }).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.HOST_API)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static Request withHead(Request request) {
        // GET requests and JSON or multipart bodies pass through unchanged.
        if (!(request.body() instanceof FormBody)) return request;
        FormBody form = (FormBody) request.body();
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.size(); i++) {
            // A form that already has head is returned as it is, and the half-built copy is
            // dropped.
            if ("head".equals(form.name(i))) return request;
            // Names and values are copied in encoded form, so nothing is encoded twice.
            body.addEncoded(form.encodedName(i), form.encodedValue(i));
        }
        body.add("head", Tools.getUserHeadHttp(DefaultApplication.getInstance()));
        return request.newBuilder().method(request.method(), body.build()).build();
    }

    /**
     * Synchronized, so concurrent first calls build only one instance.
     */
    public static synchronized NetWorkManager getInstance() {
        if (instance == null) {
            instance = new NetWorkManager();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
