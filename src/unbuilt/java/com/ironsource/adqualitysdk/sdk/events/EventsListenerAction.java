/*
 * Obtains the EventsListener of the InneractiveFullscreenVideoContentController in the first list
 * element via InneractiveCallbacks.getEventsListener and returns it, stepping the shared
 * InneractiveCallbacks counters on both sides.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;

import java.util.List;

public final class EventsListenerAction implements AdFunction.Action {
    public EventsListenerAction(InneractiveCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        InneractiveFullscreenVideoContentController controller = (InneractiveFullscreenVideoContentController) list.get(0);
        // Here the counters chain: stateHigh feeds stateLow, which then feeds stateHigh. For
        // example, stateHigh 3 gives stateLow 10 and, after the lookup, stateHigh 31.
        int i = InneractiveCallbacks.stateHigh + 7;
        InneractiveCallbacks.stateLow = i % 128;
        int i1 = i % 2;
        InneractiveContentController.EventsListener eventsListener = InneractiveCallbacks.getEventsListener(controller);
        int i2 = InneractiveCallbacks.stateLow + 21;
        InneractiveCallbacks.stateHigh = i2 % 128;
        // The listener is returned when stateLow + 21 is odd, as with the 31 above.
        if ((i2 % 2 == 0 ? 13 : 39) != 39) {
            int i3 = 46 / 0;
        }
        return eventsListener;
    }
}
