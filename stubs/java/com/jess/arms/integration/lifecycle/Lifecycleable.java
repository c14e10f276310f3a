// Stand-in for the MVPArms framework's Lifecycleable, written from the app's calls.
package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import io.reactivex.subjects.Subject;

/** Something that emits its lifecycle events, so requests can be bound to it (RxLifecycleUtils). */
public interface Lifecycleable<E> {

    @NonNull
    Subject<E> provideLifecycleSubject();
}
