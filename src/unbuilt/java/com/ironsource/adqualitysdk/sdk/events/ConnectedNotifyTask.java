/*
 * Task step that sets the owning ConnectivityActionTask's receiver to enabled first, then calls
 * notifyConnected so listeners run after the flag is set.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ConnectedNotifyTask extends Task3 {
    public ConnectivityActionTask owner;

    public ConnectedNotifyTask(ConnectivityActionTask task) {
        this.owner = task;
    }

    @Override
    public final void execute() {
        ConnectivityReceiver.applyEnabled(owner.receiver, true);
        owner.receiver.notifyConnected();
    }
}
