/*
 * Blocks the calling thread until a task finishes, then returns its result or throws its exception
 * wrapped in ExecutionException.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.play.core.tasks.Task;

import java.util.concurrent.ExecutionException;

public final class Tasks {
    public static <ResultT> ResultT await(@NonNull Task<ResultT> task) throws ExecutionException, InterruptedException {
        if (task == null) {
            throw new NullPointerException("Task must not be null");
        } else if (task.isComplete()) {
            if (task.isSuccessful()) {
                return task.getResult();
            }
            throw new ExecutionException(task.getException());
        } else {
            LatchListener latchListener = new LatchListener();
            DirectExecutor directExecutor = TaskExecutors.directExecutor;
            // The direct executor runs the latch release on whichever thread dispatches. If the
            // task completed after the isComplete check, these calls dispatch at once and the
            // latch is already open.
            task.addOnSuccessListener(directExecutor, latchListener);
            task.addOnFailureListener(directExecutor, latchListener);
            latchListener.latch.await();
            if (task.isSuccessful()) {
                return task.getResult();
            }
            throw new ExecutionException(task.getException());
        }
    }
}
