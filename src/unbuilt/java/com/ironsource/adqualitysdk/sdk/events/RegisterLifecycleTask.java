/*
 * Registers the hub's lifecycle callback with the ActivityLifecycleRegistry singleton, then queues
 * a ResumeDelayTask so frame scheduling is attempted only after registration.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class RegisterLifecycleTask extends Task3 {
    public final FrameTrackerStartTask initTask;

    public RegisterLifecycleTask(FrameTrackerStartTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public final void execute() {
        ActivityLifecycleRegistry.getInstance().register(FrameTracker.getLifecycleCallback(initTask.hub));
        ThreadHandler.runOrPostToBackground(new ResumeDelayTask(this));
    }
}
