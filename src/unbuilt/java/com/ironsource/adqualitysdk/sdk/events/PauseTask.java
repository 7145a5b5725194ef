/*
 * Runs after an activity pause and queues a ResetTask for the hub owned by the callback's start
 * task.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class PauseTask extends Task3 {
    public LifecycleCallbacks owner;

    public PauseTask(LifecycleCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        ThreadHandler.runOrPostToBackground(new ResetTask(owner.initTask.hub));
    }
}
