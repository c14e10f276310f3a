// Stand-in for Google Play services tasks (com.google.android.gms.tasks): failure listener.
package com.google.android.gms.tasks;

/** Called with the exception of a {@link Task} that failed. */
public interface OnFailureListener {

    void onFailure(Exception e);
}
