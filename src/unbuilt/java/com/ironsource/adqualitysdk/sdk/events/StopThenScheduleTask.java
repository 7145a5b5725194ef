package com.ironsource.adqualitysdk.sdk.events;

/**
 * Task step that disables the owner's receiver first and only then calls notifyDisconnected, so
 * listeners run after the flag is cleared.
 */
public final class StopThenScheduleTask extends Task3 {
    public ConnectivityActionTask owner;

    public StopThenScheduleTask(ConnectivityActionTask task) {
        this.owner = task;
    }

    @Override
    public final void execute() {
        ConnectivityReceiver.applyEnabled(owner.receiver, false);
        owner.receiver.notifyDisconnected();
    }
}
