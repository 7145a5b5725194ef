/*
 * Holds pending callbacks and drains them in insertion order, removing each before calling it so
 * every callback fires at most once per queue.
 */
package app.tasks;

import com.google.android.play.core.tasks.Task;

import java.util.ArrayDeque;

public final class ListenerQueue<ResultT> {
    public boolean dispatching;
    public final Object lock = new Object();
    public ArrayDeque<CompletionCallback<ResultT>> listeners;

    public final void addListener(ListenerCallback listenerCallback) {
        synchronized (this.lock) {
            if (this.listeners == null) {
                this.listeners = new ArrayDeque<>();
            }
            this.listeners.add(listenerCallback);
        }
    }

    public final void dispatch(Task<ResultT> task) {
        CompletionCallback<ResultT> poll;
        synchronized (this.lock) {
            // A dispatch already in progress picks up callbacks added meanwhile, so a nested or
            // concurrent call returns at once instead of draining twice.
            if (this.listeners == null || this.dispatching) {
                return;
            }
            this.dispatching = true;
        }
        while (true) {
            synchronized (this.lock) {
                poll = this.listeners.poll();
                if (poll == null) {
                    this.dispatching = false;
                    return;
                }
            }
            // Called outside the lock, so other threads can add listeners while a callback runs.
            poll.notifyComplete(task);
        }
    }
}
