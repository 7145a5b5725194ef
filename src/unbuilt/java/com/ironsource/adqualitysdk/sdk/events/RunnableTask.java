/*
 * Wraps a plain Runnable as a Task and runs it directly on whichever thread runs the task.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class RunnableTask extends Task {
    public Runnable task;

    public RunnableTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.run();
    }
}
