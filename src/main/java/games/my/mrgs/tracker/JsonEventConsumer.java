/*
 * Adapts EventTracker.addEvent to the Consumer interface: accept casts its argument to JSONObject
 * and adds it under the stored endpoint, whatever kind holds.
 */
package games.my.mrgs.tracker;

import games.my.mrgs.utils.optional.Consumer;

import org.json.JSONObject;

public final class JsonEventConsumer implements Consumer {
    public final int kind;
    public final EventTracker tracker;
    public final String endpoint;

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0:
            default:
                // An argument that is not a JSONObject throws ClassCastException here.
                tracker.addEvent(endpoint, (JSONObject) result);
                return;
        }
    }

    public JsonEventConsumer(EventTracker tracker, String endpoint, int kind) {
        this.kind = kind;
        this.tracker = tracker;
        this.endpoint = endpoint;
    }
}
