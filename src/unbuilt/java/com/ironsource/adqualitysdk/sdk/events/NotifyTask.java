/*
 * Looks up the AdRecord stored under key in the manager's session map and, if one is present,
 * hands it with the error event to AdRecord.dispatch.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.InvocationTargetException;

public final class NotifyTask extends Task {
    public String key;

    public AdRecord.ErrorEventType event;
    public SessionManager manager;

    public NotifyTask(SessionManager manager, String key, AdRecord.ErrorEventType event) {
        this.manager = manager;
        this.key = key;
        this.event = event;
    }

    @Override
    public void run() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        SessionManager manager = this.manager;
        // A map nulled by ClearTask, or an unknown key, leaves record null, and the task does
        // nothing.
        AdRecord record = manager.sessions != null?(AdRecord) manager.sessions.get(this.key):null;
        if(record != null) {
            // The last argument is the record's identity hash code, obtained by reflection on
            // System.identityHashCode.
            AdRecord.dispatch(new Object[]{record, this.event}, -1290296061, 1290296062,
                    (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, record));
        }
    }
}
