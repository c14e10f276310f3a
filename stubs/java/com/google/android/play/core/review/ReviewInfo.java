// Stand-in for Play In-App Review (com.google.android.play:review 2.x): a token allowing one review flow.
package com.google.android.play.core.review;

/** Obtained from {@link ReviewManager#requestReviewFlow()}, passed to {@link ReviewManager#launchReviewFlow}. */
public final class ReviewInfo {

    ReviewInfo() {
    }
}
