/*
 * Reacts to each generated event by recording it in the session's EventTimer, choosing a state id
 * and sending the event through the SessionManager. Each send gets a new ResponseHandler for the
 * reply. The fields are shared with that handler: adManager for locking and dispatch, callback for
 * final delivery, eventsArray for success logging and listeners for the records dispatched on
 * success.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SendCallback implements EventGenerator.EventListener {

    public final AdSession adManager;
    public final ResponseCallback callback;
    public final JSONArray eventsArray;
    public final List<PrioritizedItem> listeners;

    /**
     * The list and the callback are stored by reference, so ResponseHandler sees any later changes
     * the caller makes to them.
     */
    public SendCallback(AdSession adManager, JSONArray eventsArray, ArrayList<PrioritizedItem> listeners, BatchResponseCallback callback) {
        this.adManager = adManager;
        this.eventsArray = eventsArray;
        this.listeners = listeners;
        this.callback = callback;
    }

    @Override
    public void onEventGenerated(JSONObject jsonObject) {
        ((EventTimer) AdSession.invokeSwitch(new Object[]{this.adManager}, 1508679108, -1508679102, (int) System.currentTimeMillis())).track(jsonObject);
        AdSession adSession = this.adManager;
        int counter = AdSession.counterA;
        AdSession.counterB = (counter + 109) % 128;
        SessionManager sessionManager = adSession.sessionManager;
        AdSession.counterB = (counter + 113) % 128;
        StringDecoder stringDecoder = (StringDecoder) AdSession.invokeSwitch(new Object[]{adSession}, 1858333560, -1858333558, (int) System.currentTimeMillis());
        AdSession adSession2 = this.adManager;
        int next = AdSession.counterA + 83;
        AdSession.counterB = next % 128;
        // An odd step makes the division further down throw
        boolean oddStep = next % 2 != 0;
        next = AdSession.counterA + 71;
        AdSession.counterB = next % 128;
        String stateId;
        // The Environment flag picks the alternate state id. Otherwise the normal state id is
        // used.
        if (!Environment.getInstance().isAlternate()) {
            next = AdSession.counterB + 21;
            AdSession.counterA = next % 128;
            if (next % 2 == 0) {
                adSession2.getSession().getStateId();
                throw new NullPointerException();
            }
            stateId = adSession2.getSession().getStateId();
        } else {
            stateId = adSession2.getSession().getAlternateStateId();
        }
        if (oddStep) {
            int unused = 54 / 0;
        }
        next = AdSession.counterB + 21;
        AdSession.counterA = next % 128;
        // The StringDecoder turns stateId into the request's first argument. Every request gets
        // its own ResponseHandler bound to this SendCallback.
        sessionManager.request(stringDecoder.resolveName(stateId), jsonObject, new ResponseHandler(this));
    }
}
