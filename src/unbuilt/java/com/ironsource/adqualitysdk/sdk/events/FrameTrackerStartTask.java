/*
 * When the FrameTracker hub has no lifecycle callback yet, creates one through
 * FrameTracker.dispatch and posts a RegisterLifecycleTask to the hub's handler; otherwise it does
 * nothing.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class FrameTrackerStartTask extends Task3 {
    public final FrameTracker hub;

    public FrameTrackerStartTask(FrameTracker hub) {
        this.hub = hub;
    }

    @Override
    public final void execute() {
        if (FrameTracker.getLifecycleCallback(hub) == null) {
            FrameTracker.dispatch(new Object[]{hub, new LifecycleCallbacks(this)}, -1578523234, 1578523235,
                    (int) System.currentTimeMillis());
            hub.handler.post(new RegisterLifecycleTask(this));
        }
    }
}
