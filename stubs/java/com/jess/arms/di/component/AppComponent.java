// Stand-in for the MVPArms framework's AppComponent, written from the app's calls.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

/**
 * The application-wide objects. The app's Dagger components name it in
 * {@code dependencies = AppComponent.class}; each method is a provision they can inject.
 * Obtain it with ArmsUtils.obtainAppComponentFromContext(context). Every method returns the same
 * instance on each call.
 */
public interface AppComponent {

    /**
     * MVPArms's AppComponent also provides cacheFile() and extras(); this stub declares only these
     * seven.
     */
    Application application();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    AppManager appManager();

    /** The Gson configured by the ConfigModules; Retrofit converts with this same instance. */
    Gson gson();

    /** The OkHttpClient behind Retrofit (GlobalHttpHandler applied). */
    OkHttpClient okHttpClient();
}
