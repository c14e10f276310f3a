// Stand-in for the MVPArms framework's RxLifecycleUtils, written from the app's calls.
package com.jess.arms.utils;

import androidx.annotation.NonNull;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * Binds a stream to a view's lifecycle: it completes when an activity emits DESTROY or a fragment
 * emits DESTROY_VIEW. A lifecycle subject that never emits never ends the stream.
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /** The view must be a Lifecycleable (BaseActivity, BaseFragment, or a view implementing one). */
    @NonNull
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IView view) {
        Preconditions.checkNotNull(view, "view");
        if (view instanceof Lifecycleable) {
            return bindToLifecycle((Lifecycleable<?>) view);
        }
        throw new IllegalArgumentException(view.getClass().getName() + " is not a Lifecycleable");
    }

    @NonNull
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Lifecycleable<?> lifecycleable) {
        Preconditions.checkNotNull(lifecycleable, "lifecycleable");
        if (lifecycleable instanceof ActivityLifecycleable) {
            // Here the stream ends only at DESTROY. MVPArms uses RxLifecycleAndroid.bindActivity,
            // which ends at the event matching the last one emitted, so a stream bound after
            // RESUME ends at PAUSE.
            return RxLifecycle.bindUntilEvent(((ActivityLifecycleable) lifecycleable).provideLifecycleSubject(),
                    ActivityEvent.DESTROY);
        }
        if (lifecycleable instanceof FragmentLifecycleable) {
            // Likewise, the stream ends only at DESTROY_VIEW here, while
            // RxLifecycleAndroid.bindFragment picks the matching event, such as STOP after START.
            return RxLifecycle.bindUntilEvent(((FragmentLifecycleable) lifecycleable).provideLifecycleSubject(),
                    FragmentEvent.DESTROY_VIEW);
        }
        throw new IllegalArgumentException(lifecycleable.getClass().getName()
                + " is neither an ActivityLifecycleable nor a FragmentLifecycleable");
    }
}
