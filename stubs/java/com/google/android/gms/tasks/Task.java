// Stand-in for Google Play services tasks (com.google.android.gms.tasks): the result of an operation.
package com.google.android.gms.tasks;

/**
 * An operation's outcome. The stand-in's tasks are made by {@link Tasks} and are already
 * complete when handed out; added listeners are posted to the main looper.
 */
public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    /**
     * The result of a successful task.
     *
     * @throws IllegalStateException if the task is not complete
     * @throws RuntimeExecutionException wrapping the exception of a failed task
     */
    public abstract TResult getResult();

    /**
     * Like {@link #getResult()}, but a failure of type {@code exceptionType} is thrown as it is.
     */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
