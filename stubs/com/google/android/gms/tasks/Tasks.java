// Stand-in for Google Play services Tasks API: Tasks.
package com.google.android.gms.tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Builds already-finished tasks and waits on a task through a latch that a completion listener
 * releases inline.
 */
public final class Tasks {
    private Tasks() {}

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> s = new TaskCompletionSource<>();
        s.setResult(result);
        return s.getTask();
    }

    public static <T> Task<T> forException(Exception e) {
        TaskCompletionSource<T> s = new TaskCompletionSource<>();
        s.setException(e);
        return s.getTask();
    }

    public static <T> Task<T> forCanceled() {
        TaskCompletionSource<T> s = new TaskCompletionSource<>();
        s.trySetCanceled();
        return s.getTask();
    }

    /** Blocks until the task completes; a failure is wrapped in ExecutionException. */
    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        // Unlike Play services, whose await throws IllegalStateException on the main thread, this
        // stub has no such check.
        latch(task).await();
        return outcome(task);
    }

    public static <T> T await(Task<T> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        if (!latch(task).await(timeout, unit)) throw new TimeoutException("Timed out waiting for Task");
        return outcome(task);
    }

    private static CountDownLatch latch(Task<?> task) {
        CountDownLatch done = new CountDownLatch(1);
        task.addOnCompleteListener(Runnable::run, t -> done.countDown());
        return done;
    }

    private static <T> T outcome(Task<T> task) throws ExecutionException {
        if (task.isCanceled()) throw new CancellationException("Task is already canceled");
        if (task.getException() != null) throw new ExecutionException(task.getException());
        return task.getResult();
    }
}
