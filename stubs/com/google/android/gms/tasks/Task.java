// Stand-in for Google Play services Tasks API: Task.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/** The running class of every task is a direct subclass of Task (callers look Task up by getSuperclass()). */
public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /** Throws IllegalStateException while incomplete, CancellationException if cancelled, RuntimeExecutionException if failed. */
    public abstract TResult getResult();

    /** Like getResult(), but a failure of type X is thrown as itself. */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    /** The failure, or null if the task succeeded, was cancelled or is incomplete. */
    public abstract Exception getException();

    /** Runs the listener on the main looper once the task completes (posted at once if already complete). */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    /** Runs the listener on the executor once the task completes (at once if already complete). */
    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);
}
