// Stand-in for Google Play services Tasks API: TaskCompletionSource.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<>();

    public Task<TResult> getTask() { return task; }

    /** Throws IllegalStateException if the task is already complete. */
    public void setResult(TResult result) {
        if (!task.trySetResult(result)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(TResult result) { return task.trySetResult(result); }

    /** Throws IllegalStateException if the task is already complete. */
    public void setException(Exception e) {
        if (!task.trySetException(e)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetException(Exception e) { return task.trySetException(e); }

    /** Test helper: completes the task as cancelled; false if already complete. */
    public boolean trySetCanceled() { return task.trySetCanceled(); }
}
