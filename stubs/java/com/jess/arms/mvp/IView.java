// Stand-in for the MVPArms framework's IView, written from the app's calls.
package com.jess.arms.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;

/**
 * A screen (activity, fragment or popup) that a presenter talks to. Only showMessage has to be
 * implemented; the others have defaults because many views do not implement them.
 */
public interface IView {

    /** Shows a loading state. Does nothing unless the view overrides it. */
    default void showLoading() {
    }

    /** Hides the loading state. Does nothing unless the view overrides it. */
    default void hideLoading() {
    }

    /** Shows a message to the user. */
    void showMessage(@NonNull String message);

    /** Starts the activity of the intent from the current activity (see ArmsUtils.startActivity). */
    default void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /** Closes the view. Does nothing unless the view overrides it. */
    default void killMyself() {
    }
}
