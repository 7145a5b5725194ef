/*
 * Task whose completion state, result and exception are guarded by one lock, with its listeners
 * held in a ListenerQueue. Each add method queues a callback and then tries to dispatch, so a
 * listener added after completion fires right away. Listeners added earlier wait until
 * notifyListeners is called once complete is true.
 */
package app.tasks;

import com.google.android.play.core.tasks.RuntimeExecutionException;
import com.google.android.play.core.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskImpl<ResultT> extends Task<ResultT> {
    public boolean complete;
    public Exception exception;
    public final Object lock = new Object();
    public final ListenerQueue<ResultT> queue = new ListenerQueue<>();
    public ResultT result;

    @Override 
    public final TaskImpl addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
        this.queue.addListener(new ListenerCallback(executor, onFailureListener));
        notifyListeners();
        return this;
    }

    @Override 
    public final TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener) {
        this.queue.addListener(new ListenerCallback(executor, onSuccessListener));
        notifyListeners();
        return this;
    }

    @Override 
    public final Exception getException() {
        Exception exc;
        synchronized (this.lock) {
            exc = this.exception;
        }
        return exc;
    }

    @Override 
    public final ResultT getResult() {
        synchronized (this.lock) {
            if (this.complete) {
                // A complete task with a null exception counts as successful, even when the result
                // itself is null.
                if (this.exception == null) {
                    return this.result;
                }
                // Failure is rethrown wrapped; an unfinished task throws IllegalStateException
                // instead of blocking.
                throw new RuntimeExecutionException(this.exception);
            }
            throw new IllegalStateException("Task is not yet complete");
        }
    }

    @Override 
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.complete;
        }
        return z;
    }

    @Override 
    public final boolean isSuccessful() {
        boolean z;
        synchronized (this.lock) {
            z = this.complete && this.exception == null;
        }
        return z;
    }

    public final TaskImpl addOnCompleteListener(OnCompleteListener onCompleteListener) {
        // Completion listeners take no executor and always run through the main-thread handler.
        this.queue.addListener(new ListenerCallback(TaskExecutors.mainThreadExecutor, onCompleteListener));
        notifyListeners();
        return this;
    }

    public final void notifyListeners() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        // The lock is released before dispatching, so it isn't held while callbacks run.
        this.queue.dispatch(this);
    }
}
