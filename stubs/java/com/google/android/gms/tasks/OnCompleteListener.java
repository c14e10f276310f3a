// Stand-in for Google Play services tasks (com.google.android.gms.tasks): completion listener.
package com.google.android.gms.tasks;

/** Called once a {@link Task} has completed, successfully or not. */
public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
