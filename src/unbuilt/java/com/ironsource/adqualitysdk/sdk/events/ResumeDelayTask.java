/*
 * Follows lifecycle registration and asks the start task's hub to begin frame scheduling if any
 * trackers are pending.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ResumeDelayTask extends Task3 {
    public RegisterLifecycleTask owner;

    public ResumeDelayTask(RegisterLifecycleTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        FrameTracker.registerTrackingFromTask(owner.initTask.hub);
    }
}
