/*
 * On activity resume, asks the hub to restart frame scheduling, which is a no-op if already
 * scheduled.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ResumeTask extends Task3 {
    public LifecycleCallbacks owner;

    public ResumeTask(LifecycleCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        FrameTracker.registerTrackingFromTask(owner.initTask.hub);
    }
}
