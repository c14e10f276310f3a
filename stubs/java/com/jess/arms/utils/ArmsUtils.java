// Stand-in for the MVPArms framework's ArmsUtils, written from the app's calls.
package com.jess.arms.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

import java.util.List;

/** Static helpers the app calls. */
public final class ArmsUtils {

    /** The newest snackbar: the Snackbar manager holds one that waits its turn only weakly. */
    private static Snackbar sNewestSnackbar;

    private ArmsUtils() {
    }

    /** The AppComponent of the context's Application, which must implement App (BaseApplication does). */
    @NonNull
    public static AppComponent obtainAppComponentFromContext(@NonNull Context context) {
        Preconditions.checkNotNull(context, "context");
        Context app = context.getApplicationContext();
        Preconditions.checkState(app instanceof App, "The Application ("
                + (app == null ? "null" : app.getClass().getName())
                + ") does not implement com.jess.arms.base.App; use com.jess.arms.base.BaseApplication");
        return ((App) app).getAppComponent();
    }

    /**
     * Starts the intent from the current activity (else the newest open one); with no open
     * activity, from the Application with FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent, "intent");
        Activity activity = foregroundActivity();
        if (activity != null) {
            activity.startActivity(intent);
            return;
        }
        Application app = AppManager.getAppManager().getApplication();
        Preconditions.checkState(app != null, "No activity and no Application to start " + intent);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    /** Starts the activity class, as startActivity(Intent). */
    public static void startActivity(@NonNull Class<?> activityClass) {
        Activity activity = foregroundActivity();
        Context context = activity != null ? activity : AppManager.getAppManager().getApplication();
        Preconditions.checkState(context != null, "No activity and no Application to start " + activityClass);
        startActivity(new Intent(context, activityClass));
    }

    /**
     * Shows the message as a short Snackbar over the current activity's content (a Toast when no
     * activity is open); behind one already up it waits its turn. Safe from any thread: it is shown
     * on the main thread.
     */
    public static void snackbarText(@Nullable String message) {
        final String text = message == null ? "" : message;
        Runnable show = () -> {
            Activity activity = foregroundActivity();
            if (activity != null) {
                View content = activity.findViewById(android.R.id.content);
                if (content != null) {
                    try {
                        sNewestSnackbar = Snackbar.make(content, text, Snackbar.LENGTH_SHORT);
                        sNewestSnackbar.show();
                        return;
                    } catch (RuntimeException notMaterialTheme) {
                        // falls through to a Toast
                    }
                }
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                return;
            }
            Application app = AppManager.getAppManager().getApplication();
            if (app != null) {
                Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /**
     * Sets the layout manager. The default item animator is kept, and the size is not fixed, so a
     * wrap_content list still grows when items are added.
     */
    public static void configRecyclerView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.LayoutManager layoutManager) {
        // MVPArms also calls setHasFixedSize(true) and sets a new DefaultItemAnimator here; this
        // stub only sets the layout manager.
        recyclerView.setLayoutManager(layoutManager);
    }

    /** The resumed activity, else the newest open one that is not finishing, else null. */
    @Nullable
    private static Activity foregroundActivity() {
        AppManager manager = AppManager.getAppManager();
        Activity current = manager.getCurrentActivity();
        if (current != null && !current.isFinishing()) {
            return current;
        }
        List<Activity> activities = manager.getActivityList();
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return current;
    }
}
