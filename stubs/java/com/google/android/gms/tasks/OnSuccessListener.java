// Stand-in for Google Play services tasks (com.google.android.gms.tasks): success listener.
package com.google.android.gms.tasks;

/** Called with the result of a {@link Task} that succeeded. */
public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
