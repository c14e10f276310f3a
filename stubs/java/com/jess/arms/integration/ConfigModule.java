// Stand-in for the MVPArms framework's ConfigModule, written from the app's calls.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

/**
 * The app's configuration of the framework. BaseApplication creates each implementation named in
 * the manifest as {@code <meta-data android:name="<class>" android:value="ConfigModule"/>} through
 * its public no-arg constructor.
 */
public interface ConfigModule {

    /** Sets the options of the framework's HTTP stack, error handling and image loading. */
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    /** Adds hooks into the Application's attachBaseContext, onCreate and onTerminate. */
    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

    /** Adds callbacks registered for every activity. */
    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    /** Adds callbacks registered (recursively) on every FragmentActivity's support FragmentManager. */
    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
