/*
 * Only onActivityStarted does any work. It runs after onCreate has set the content view and the
 * title, so the bar's views can be found. It runs again on every start, so the bar shows whatever
 * title the activity has at that time.
 */
package com.meltetec.musiclink.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltetec.musiclink.R;

/**
 * Wires the shared title bar (include_title): the activity's title, set with setTitle in initData,
 * goes into toolbar_title, and toolbar_back goes back.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // findViewById gives null for a layout without the bar; the title and the back button are
        // checked apart, so a layout with only one of them still gets that one wired.
        TextView title = activity.findViewById(R.id.toolbar_title);
        if (title != null && activity.getTitle() != null) {
            title.setText(activity.getTitle());
        }
        View back = activity.findViewById(R.id.toolbar_back);
        if (back != null) {
            // Each start sets a new listener, which replaces the earlier one, so the back button
            // never calls onBackPressed twice.
            back.setOnClickListener(v -> activity.onBackPressed());
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
