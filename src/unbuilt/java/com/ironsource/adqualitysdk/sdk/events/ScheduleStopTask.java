package com.ironsource.adqualitysdk.sdk.events;

/**
 * Task step that calls notifyDisconnected on the owner's receiver before setting it disabled, the
 * reverse order of StopThenScheduleTask.
 */
public final class ScheduleStopTask extends Task3 {
    public ConnectivityActionTask owner;

    public ScheduleStopTask(ConnectivityActionTask task) {
        this.owner = task;
    }

    @Override
    public final void execute() {
        owner.receiver.notifyDisconnected();
        ConnectivityReceiver.applyEnabled(owner.receiver, false);
    }
}
