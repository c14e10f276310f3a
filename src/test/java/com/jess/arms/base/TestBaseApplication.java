/*
 * A test application that, on top of BaseApplication's own setup, records every Worker handed out
 * for RxAndroid's main-thread scheduler, so that onTerminate can cancel them all at once.
 */
package com.jess.arms.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.jess.arms.integration.AppManager;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The application under test: Robolectric takes "Test" + the manifest's application class from the
 * tests, and ends each test with onTerminate, as an emulated process ends. Nothing of the test then
 * reaches the next one: what the main thread was still to receive from other threads (the answers
 * of requests in flight) is dropped, and the screens' windows are removed, which dismisses their
 * snackbars.
 */
public class TestBaseApplication extends BaseApplication {

    /**
     * Holds every main-thread Worker created in the process. Disposing it cancels the tasks those
     * workers still have queued.
     */
    private final CompositeDisposable mMainThreadWork = new CompositeDisposable();

    @Override
    public void onCreate() {
        Scheduler mainThread = AndroidSchedulers.from(Looper.getMainLooper());
        // Installed before super.onCreate, so any main-thread scheduler looked up during startup
        // is already the recording one. The handler ignores the default it is given and always
        // wraps the main Looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = mainThread.createWorker();
                mMainThreadWork.add(worker);
                return worker;
            }
        });
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        for (Activity activity : AppManager.getAppManager().getActivityList()) {
            View decor = activity.getWindow().getDecorView();
            if (decor.isAttachedToWindow()) {
                // Only attached decor views are removed, because removeViewImmediate throws for a
                // view the window manager does not hold.
                activity.getWindowManager().removeViewImmediate(decor);
            }
        }
        // The workers are disposed before the looper is idled, so the idle runs only what is left
        // and not the cancelled answers.
        mMainThreadWork.dispose();
        shadowOf(Looper.getMainLooper()).idle();
        super.onTerminate();
    }
}
