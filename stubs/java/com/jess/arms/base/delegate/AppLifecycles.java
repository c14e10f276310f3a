// Stand-in for the MVPArms framework's AppLifecycles, written from the app's calls.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/** Hooks into the Application's lifecycle, added by a ConfigModule's injectAppLifecycle. */
public interface AppLifecycles {

    /** Runs in Application.attachBaseContext. */
    void attachBaseContext(@NonNull Context base);

    /** Runs at the end of Application.onCreate, after the AppComponent exists. */
    void onCreate(@NonNull Application application);

    /** Runs in Application.onTerminate. */
    void onTerminate(@NonNull Application application);
}
