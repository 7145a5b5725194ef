/*
 * Receives a task once ListenerQueue dispatches it after completion.
 */
package app.tasks;

import com.google.android.play.core.tasks.Task;

public interface CompletionCallback<ResultT> {
    void notifyComplete(Task<ResultT> task);
}
