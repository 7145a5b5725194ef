/*
 * Empties the manager's session map, then nulls it; later lookup tasks check for null and skip.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ClearTask extends Task {
    public SessionManager manager;

    public ClearTask(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.sessions.clear();
        this.manager.sessions = null;
    }
}
