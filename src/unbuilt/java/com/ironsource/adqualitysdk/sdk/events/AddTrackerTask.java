/*
 * Registers a tracker in its hub's pending map together with a task that calls the tracker's
 * onFrame, then asks the hub to start frame scheduling.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class AddTrackerTask extends Task3 {
    public final TrackingTask tracker;
    public FrameTracker hub;

    public AddTrackerTask(final FrameTracker hub, final TrackingTask task) {
        this.hub = hub;
        tracker = task;
    }

    @Override
    public final void execute() {
        FrameTracker.getPending(hub).put(tracker, new RemoveTrackerTask(this));
        FrameTracker.registerTrackingFromTask(hub);
    }
}
