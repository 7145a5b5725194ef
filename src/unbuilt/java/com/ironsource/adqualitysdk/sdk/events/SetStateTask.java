/*
 * Sets the ready state of the AdRecord stored under key, if the manager still holds one.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class SetStateTask extends Task {
    public SessionManager manager;
    public AdRecord.ReadyState state;
    public String key;

    public SetStateTask(SessionManager manager, String key, AdRecord.ReadyState state) {
        this.manager = manager;
        this.key = key;
        this.state = state;
    }

    @Override
    public void run() {
        SessionManager manager = this.manager;
        // A null map after ClearTask, or a missing key, makes this a no-op.
        AdRecord record = manager.sessions != null?(AdRecord) manager.sessions.get(this.key):null;
        if(record != null) {
            record.setState(this.state);
        }
    }
}
