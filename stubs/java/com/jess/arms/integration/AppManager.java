// Stand-in for the MVPArms framework's AppManager, written from the app's calls.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Application-wide list of the open activities, fed by the framework's ActivityLifecycle callbacks.
 * The same instance is returned by getAppManager() and by AppComponent.appManager().
 */
public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> mActivities = new ArrayList<>();
    private Activity mCurrentActivity;
    private Application mApplication;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** Called by BaseApplication.onCreate: a new Application starts with no tracked activity. */
    public synchronized void init(Application application) {
        mApplication = application;
        // Clears the tracked activities, which MVPArms's init does not; it only stores the
        // Application.
        mActivities.clear();
        mCurrentActivity = null;
    }

    @Nullable
    public synchronized Application getApplication() {
        return mApplication;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    /** The activity in the foreground (resumed and not yet stopped), or null. */
    @Nullable
    public synchronized Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public synchronized void setCurrentActivity(@Nullable Activity activity) {
        mCurrentActivity = activity;
    }

    /** A copy of the open activities, oldest first. */
    public synchronized List<Activity> getActivityList() {
        // Returns a copy, so callers' changes never reach the tracked list; MVPArms's
        // getActivityList returns its live list.
        return new ArrayList<>(mActivities);
    }

    /** Finishes every open activity whose class is not one of the given classes, the caller included. */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excluded = Arrays.asList(excludeActivityClasses);
        for (Activity activity : getActivityList()) {
            if (!excluded.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }
}
