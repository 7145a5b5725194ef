/*
 * Refreshes a TaskManager and copies its session id, state id, session key, process name and two
 * dispatched strings into the AdRecord stored under key. The state id is replaced by a third
 * decoded value when it equals either of two decoded values. Nothing happens if the session map is
 * null or has no entry for key.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.KeyEvent;

import java.lang.reflect.InvocationTargetException;

public final class UpdateSessionTask extends Task {
    public String key;
    public SessionManager manager;
    public TaskManager data;

    public UpdateSessionTask(SessionManager manager, String key, TaskManager data, boolean shalt) {
        this.manager = manager;
        this.key = key;
        this.data = data;
    }

    @Override
    public void run() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        SessionManager manager = this.manager;
        AdRecord record = manager.sessions != null?(AdRecord) manager.sessions.get(this.key):null;
        if(record != null) {
            TaskManager dataConnector = this.data;
            // refresh runs before any read, so every field copied below comes from the refreshed
            // connector.
            dataConnector.refresh();
            record.sessionName = dataConnector.getSessionId();
            // dispatch receives the connector and its identity hash code, fetched by reflection on
            // System.identityHashCode; the result is cast to String.
            record.resolvedName = (String) TaskManager.dispatch(new Object[]{dataConnector}, 1514146841, -1514146841,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, dataConnector)).intValue());
            record.either = dataConnector.getStateId();
            int[] firstEncoded = {};
            // lastIndexOf on an empty string is -1, so firstLength is 7; secondLength below is 8,
            // since indexOf("", "") is 0.
            int firstLength = 6 - TextUtils.lastIndexOf("", '0');
            Object[] firstOut = new Object[1];
            AdRecord.decodeIntArray(firstEncoded, firstLength, firstOut);
            // Replaces either of the two decoded values with a third decoded value
            replaceState: {
                // A match with the first value gives 9 and falls through to the replacement;
                // otherwise the second value is compared, and the block exits without replacing
                // when that also differs.
                if ((!((String) firstOut[0]).intern().equals(record.either) ? 28 : 9) != 9) {
                    int seed = AdRecord.branchSeed + 5;
                    AdRecord.branchState = seed % 128;
                    int seedParity = seed % 2;
                    int[] secondEncoded = {};
                    int secondLength = TextUtils.indexOf("", "") + 8;
                    Object[] secondOut = new Object[1];
                    AdRecord.decodeIntArray(secondEncoded, secondLength, secondOut);
                    if (!((String) secondOut[0]).intern().equals(record.either)) {
                        break replaceState;
                    }
                }
                // normalizeMetaState(0) is 0, so the key is 21823.
                char key = (char) (KeyEvent.normalizeMetaState(0) + 21823);
                int offset = android.os.Process.getGidForName("") + 1974020940;
                Object[] replacementOut = new Object[1];
                AdRecord.decodeCharString(offset, key, "", "", replacementOut);
                record.either = ((String) replacementOut[0]).intern();
                int seed = AdRecord.branchSeed + 81;
                AdRecord.branchState = seed % 128;
                int seedParity = seed % 2;
            }

            // Same dispatch call shape as for resolvedName, with a different pair of integer
            // codes.
            record.details = (String) TaskManager.dispatch(new Object[]{dataConnector}, -361725538, 361725540,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, dataConnector)).intValue());
            record.sessionKey = dataConnector.getSessionKey();
            record.manager = dataConnector.resolveProcessName();
        }

    }

}
