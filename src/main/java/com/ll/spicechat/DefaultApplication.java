/*
 * Sets up the process once in onCreate: NIM, Fresco, the Facebook SDK, and a lifecycle hook that
 * keeps a list of live activities. exitApp finishes every activity in that list. The Dagger
 * AppComponent, the FaceUnity camera manager and the billing lifecycle are each built lazily on
 * first request and then reused, and the static getInstance and getAppComponent let code without a
 * Context reach them.
 */
package com.ll.spicechat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.faceunity.nama.FURenderer;
import com.ll.spicechat.billing.BillingClientLifecycle;
import com.ll.spicechat.di.component.AppComponent;
import com.ll.spicechat.di.component.DaggerAppComponent;
import com.ll.spicechat.di.module.AppModule;
import com.ll.spicechat.di.module.HttpModule;
import com.ll.spicechat.faceunity.framework.PreprocessorFaceUnity;
import com.netease.nimlib.sdk.NIMClient;

import java.util.ArrayList;
import java.util.List;

import io.agora.capture.video.camera.CameraVideoManager;

public class DefaultApplication extends Application {

    /**
     * Assigned at the start of onCreate; anything that reads it earlier gets null.
     */
    private static DefaultApplication instance;
    private static AppComponent appComponent;
    /**
     * Activities added in onActivityCreated and removed in onActivityDestroyed, so it holds those
     * created but not yet destroyed.
     */
    private final List<Activity> activities = new ArrayList<>();
    private CameraVideoManager videoManager;
    private BillingClientLifecycle billingClientLifecycle;

    public static DefaultApplication getInstance() {
        return instance;
    }

    /**
     * Builds the component on first call and caches it. AppModule receives instance, so the first
     * call has to come after onCreate has set it.
     */
    public static AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(instance))
                    .httpModule(new HttpModule())
                    .build();
        }
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Drops any component cached before, so the next getAppComponent builds one around this
        // Application instance.
        appComponent = null;
        NIMClient.init(this, null, null);
        // Java-heap buffers and Java transcoding: the pipeline decodes without Fresco's native libraries.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true).build());
        FacebookSdk.sdkInitialize(this);
        // Only created and destroyed are handled; the other callbacks are required by the
        // interface and left empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        });
    }

    // 退出应用：关闭所有页面
    public void exitApp() {
        // Iterates over a copy, so removals made by onActivityDestroyed cannot change the list
        // while the loop is running.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    // 相机采集（美颜预处理）
    public CameraVideoManager videoManager() {
        // Lazy: FURenderer.setup runs only on the first request, just before the camera manager
        // that uses the FaceUnity preprocessor is made.
        if (videoManager == null) {
            FURenderer.setup(this);
            videoManager = new CameraVideoManager(this, new PreprocessorFaceUnity(this));
        }
        return videoManager;
    }

    public BillingClientLifecycle getBillingClientLifecycle() {
        // Created on first use and reused afterwards.
        if (billingClientLifecycle == null) {
            billingClientLifecycle = new BillingClientLifecycle(this);
        }
        return billingClientLifecycle;
    }
}
