// Stand-in for the MVPArms framework's BaseApplication, written from the app's calls.
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentImpl;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.ManifestParser;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The application class to name in the manifest. It finds the ConfigModules named in the manifest
 * ({@code <meta-data android:name="<class>" android:value="ConfigModule"/>}, see ManifestParser) and:
 * <ul>
 * <li>attachBaseContext: collects their AppLifecycles and runs each attachBaseContext;</li>
 * <li>onCreate: applies their options to a GlobalConfigModule.Builder, builds the AppComponent,
 * registers the framework's ActivityLifecycle (AppManager tracking, and the modules'
 * FragmentLifecycleCallbacks on every FragmentActivity) and the modules'
 * ActivityLifecycleCallbacks, then runs each AppLifecycles.onCreate;</li>
 * <li>onTerminate: runs each AppLifecycles.onTerminate and unregisters the callbacks.</li>
 * </ul>
 */
public class BaseApplication extends Application implements App {

    private List<ConfigModule> mModules = new ArrayList<>();
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private ActivityLifecycle mFrameworkLifecycle;
    private AppComponent mAppComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mModules = new ManifestParser(base).parse();
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(base, mAppLifecycles);
        }
        for (AppLifecycles lifecycles : mAppLifecycles) {
            lifecycles.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A new Application is a new process: nothing from an earlier one stays tracked or registered.
        AppManager.getAppManager().init(this);
        EventBus.getDefault().reset();

        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(this, builder);
        }
        mAppComponent = new AppComponentImpl(this, builder.build());

        for (ConfigModule module : mModules) {
            module.injectActivityLifecycle(this, mActivityLifecycles);
            module.injectFragmentLifecycle(this, mFragmentLifecycles);
        }
        mFrameworkLifecycle = new ActivityLifecycle(AppManager.getAppManager(), mFragmentLifecycles);
        registerActivityLifecycleCallbacks(mFrameworkLifecycle);
        for (ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycles : mAppLifecycles) {
            lifecycles.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mFrameworkLifecycle != null) {
            unregisterActivityLifecycleCallbacks(mFrameworkLifecycle);
        }
        for (ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            unregisterActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycles : mAppLifecycles) {
            lifecycles.onTerminate(this);
        }
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        Preconditions.checkState(mAppComponent != null, "The AppComponent is built in BaseApplication.onCreate; it is not there yet");
        return mAppComponent;
    }
}
