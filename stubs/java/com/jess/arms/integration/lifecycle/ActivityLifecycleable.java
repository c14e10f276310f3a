// Stand-in for the MVPArms framework's ActivityLifecycleable, written from the app's calls.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

/** An activity-like Lifecycleable; requests bound to it end at ActivityEvent.DESTROY. */
public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}
