// Stand-in for the MVPArms framework's Dagger-built AppComponent: a hand-wired graph, written from the app's calls.
package com.jess.arms.di.component;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The AppComponent that BaseApplication builds from the ConfigModules' options. Each object is
 * created on first use and then reused:
 * Gson (gsonConfiguration applied), OkHttpClient (RequestInterceptor with the GlobalHttpHandler,
 * then okhttpConfiguration), Retrofit (baseUrl, that client, RxJava2 call adapter, Gson converter
 * with the same Gson, then retrofitConfiguration), RepositoryManager over that Retrofit,
 * RxErrorHandler (the ResponseErrorListener), ImageLoader (the image loader strategy) and the
 * AppManager singleton.
 */
public final class AppComponentImpl implements AppComponent {

    private final Application mApplication;
    private final GlobalConfigModule mConfig;

    private Gson mGson;
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;
    private IRepositoryManager mRepositoryManager;
    private RxErrorHandler mRxErrorHandler;
    private ImageLoader mImageLoader;

    public AppComponentImpl(@NonNull Application application, @NonNull GlobalConfigModule config) {
        this.mApplication = application;
        this.mConfig = config;
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public synchronized Gson gson() {
        if (mGson == null) {
            GsonBuilder builder = new GsonBuilder();
            if (mConfig.getGsonConfiguration() != null) {
                mConfig.getGsonConfiguration().configGson(mApplication, builder);
            }
            mGson = builder.create();
        }
        return mGson;
    }

    @Override
    public synchronized OkHttpClient okHttpClient() {
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new RequestInterceptor(mConfig.getGlobalHttpHandler(), mConfig.getPrintHttpLogLevel()));
            if (mConfig.getOkhttpConfiguration() != null) {
                mConfig.getOkhttpConfiguration().configOkhttp(mApplication, builder);
            }
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }

    /** The app's single Retrofit. */
    private synchronized Retrofit retrofit() {
        if (mRetrofit == null) {
            if (mConfig.getBaseUrl() == null) {
                // MVPArms's GlobalConfigModule supplies a default base URL where this stub throws,
                // and the throw comes on the first obtainRetrofitService call, not at startup.
                throw new IllegalStateException("No base URL: a ConfigModule must call "
                        + "GlobalConfigModule.Builder.baseurl(...) in applyOptions");
            }
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(mConfig.getBaseUrl())
                    .client(okHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson()));
            if (mConfig.getRetrofitConfiguration() != null) {
                mConfig.getRetrofitConfiguration().configRetrofit(mApplication, builder);
            }
            mRetrofit = builder.build();
        }
        return mRetrofit;
    }

    @Override
    public synchronized IRepositoryManager repositoryManager() {
        if (mRepositoryManager == null) {
            mRepositoryManager = new RepositoryManager(this::retrofit);
        }
        return mRepositoryManager;
    }

    @Override
    public synchronized RxErrorHandler rxErrorHandler() {
        if (mRxErrorHandler == null) {
            mRxErrorHandler = new RxErrorHandler(mApplication, mConfig.getResponseErrorListener());
        }
        return mRxErrorHandler;
    }

    @Override
    public synchronized ImageLoader imageLoader() {
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(mConfig.getImageLoaderStrategy());
        }
        return mImageLoader;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }
}
