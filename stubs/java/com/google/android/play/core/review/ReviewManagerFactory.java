// Stand-in for Play In-App Review (com.google.android.play:review 2.x): makes a ReviewManager.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The stand-in's manager shows nothing: requestReviewFlow succeeds with a ReviewInfo and
 * launchReviewFlow succeeds at once.
 */
public final class ReviewManagerFactory {

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new SilentReviewManager();
    }

    private static final class SilentReviewManager implements ReviewManager {
        @Override
        public Task<ReviewInfo> requestReviewFlow() {
            return Tasks.forResult(new ReviewInfo());
        }

        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
            // This succeeds at once and ignores both arguments, while the real call shows the Play
            // review flow over the activity.
            return Tasks.forResult(null);
        }
    }
}
