package com.meltetec.musiclink.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * ================================================
 * 允许应用程序通过此接口向框架中注入一些自定义的特征与操作.
 * <p>
 * ================================================
 */
public final class GlobalConfiguration implements ConfigModule {
    public GlobalConfiguration() {
    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

        // Logging is turned off, so request and response bodies do not appear in logs.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);

        // Paths in service interfaces resolve against this base URL. The trailing slash is needed
        // so relative paths append to it instead of replacing "2.0/". The setting musiclink.api.url
        // points the app at another server, e.g. the stand-in on this machine.
        builder.baseurl(System.getProperty("musiclink.api.url", "https://api.sample-app.example/v/2.0/"))

                .imageLoaderStrategy(new GlideImageLoaderStrategy())

                .globalHttpHandler(new GlobalHttpHandlerImpl())

                .responseErrorListener(new ResponseErrorListenerImpl())

                .gsonConfiguration((appContext, gsonBuilder) -> {//这里可以自己自定义配置Gson的参数
                    // serializeNulls sends null fields explicitly instead of leaving them out.
                    gsonBuilder
                            .serializeNulls()//支持序列化null的参数
                            .enableComplexMapKeySerialization()//支持将序列化key为object的map,默认只能序列化key为string的map

                            .registerTypeAdapter(new TypeToken<Map<String, Object>>() { //map接口支持
                            }.getType(), new MapTypeAdapter());
                })

                .retrofitConfiguration((appContext, retrofitBuilder) -> {//这里可以自己自定义配置Retrofit的参数
                })

                .okhttpConfiguration((appContext, okhttpBuilder) -> {//这里可以自己自定义配置Okhttp的参数
                    // All three timeouts are 60 seconds, much longer than the OkHttp defaults, so
                    // slow requests wait a full minute before failing.
                    okhttpBuilder.connectTimeout(60, TimeUnit.SECONDS)//自己根据需求添加
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS);
                })


                .rxCacheConfiguration((appContext, rxCacheBuilder) -> {
                    // Cached data is served even after it expires if the loader cannot fetch fresh
                    // data.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    // Returning null means the framework builds the RxCache itself with the
                    // configured builder.
                    return null;
                });
    }

    /**
     * These callbacks are registered in code, so no manifest entries are needed.
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        //Add a class that has a life cycle agreement with the application by implementing the AppLifecycles interface through the new AppLifecyclesImpl() method without Manifest.
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        //Add through the new ActivityLifecycleCallbacksImpl() method to implement the ActivityLifecycleCallbacks interface and let the Activity have a life cycle Protocol classes, such as some Log classes without Manifest
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        //application side implements the FragmentManager.FragmentLifecycleCallbacks interface to give the class a life cycle agreement and read FragmentManager.FragmentLifecycleCallbacks API documentation to know how to use it

        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }

}
