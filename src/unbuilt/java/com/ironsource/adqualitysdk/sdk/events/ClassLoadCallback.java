/*
 * Runs on the main thread after ClassLoadTask has resolved the target class, and registers that
 * task's session with the lifecycle registry.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ClassLoadCallback extends Task5 {
    public ClassLoadTask task;

    public ClassLoadCallback(ClassLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.session.register();
    }
}
