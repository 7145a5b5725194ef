/*
 * Once per scheduled frame, calls onFrame on the tracker registered by its AddTrackerTask.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class RemoveTrackerTask extends Task3 {
    public AddTrackerTask owner;

    public RemoveTrackerTask(AddTrackerTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.tracker.onFrame();
    }
}
