// Stand-in for Play In-App Review (com.google.android.play:review 2.x): the in-app review API.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/** Made by {@link ReviewManagerFactory#create}. */
public interface ReviewManager {

    /** A task that yields the {@link ReviewInfo} needed to launch the flow. */
    Task<ReviewInfo> requestReviewFlow();

    /** Runs the review flow; the task completes when it is over (the user may not have reviewed). */
    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
