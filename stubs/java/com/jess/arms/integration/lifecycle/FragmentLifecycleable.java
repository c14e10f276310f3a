// Stand-in for the MVPArms framework's FragmentLifecycleable, written from the app's calls.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

/** A fragment-like Lifecycleable; requests bound to it end at FragmentEvent.DESTROY_VIEW. */
public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}
