/*
 * Adapts one completion, failure or success listener to CompletionCallback, using its type code to
 * decide whether a finished task reaches that listener, and runs the delivery on the given
 * executor. Completion listeners get every outcome, failure listeners only unsuccessful tasks, and
 * success listeners only successful ones.
 */
package app.tasks;

import com.google.android.play.core.assetpacks.CallbackRunnable;
import com.google.android.play.core.tasks.Task;

import java.util.concurrent.Executor;

public final class ListenerCallback implements CompletionCallback {
    public final Executor executor;
    public final Object lock;
    public final Object listener;
    // 0: completion listener, 1: failure listener, 2: success listener
    public final int type;

    /**
     * Completion listeners are always delivered on the main thread executor.
     */
    public ListenerCallback(MainThreadExecutor mainThreadExecutor, OnCompleteListener onCompleteListener) {
        this.type = 0;
        this.lock = new Object();
        this.executor = mainThreadExecutor;
        this.listener = onCompleteListener;
    }

    public ListenerCallback(Executor executor, OnFailureListener onFailureListener) {
        this.type = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onFailureListener;
    }

    public ListenerCallback(Executor executor, OnSuccessListener onSuccessListener) {
        this.type = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    @Override
    public final void notifyComplete(Task task) {
        // Example: a task that completed with an exception reaches type 0 and type 1 listeners but
        // not type 2.
        switch (this.type) {
            case 0:
                // The null check runs under the lock, but delivery goes to the executor after the
                // lock is released, so listener code never runs while holding it.
                synchronized (this.lock) {
                    if (((OnCompleteListener) this.listener) == null) {
                        return;
                    }
                }
                this.executor.execute(new CallbackRunnable(this, task, 1));
                return;
            case 1:
                if (!task.isSuccessful()) {
                    synchronized (this.lock) {
                        if (((OnFailureListener) this.listener) == null) {
                            return;
                        }
                    }
                    this.executor.execute(new CallbackRunnable(this, task, 2));
                }
                return;
            default:
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                        if (((OnSuccessListener) this.listener) == null) {
                            return;
                        }
                    }
                    this.executor.execute(new CallbackRunnable(this, task, 3));
                }
                return;
        }
    }
}
