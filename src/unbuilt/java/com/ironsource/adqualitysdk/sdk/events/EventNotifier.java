/*
 * Delivers one JSON object to a list of listeners, in list order, when notifyListeners runs. The
 * constructor keeps both references as given, so later changes to either are seen at delivery.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class EventNotifier extends Task3 {
    public List mEventListeners;

    public JSONObject mData;

    public EventNotifier(ArrayList eventListeners, JSONObject jSONObject) {
        super();
        this.mEventListeners = eventListeners;
        this.mData = jSONObject;
    }

    @Override
    public final void notifyListeners() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A listener that throws stops the loop and skips the rest. An element that is not an
        // EventListener fails its cast only when it is reached.
        for (EventListener onEventReceived : (List<EventListener>) this.mEventListeners) {
            onEventReceived.onEventReceived(this.mData);
        }
    }
}
