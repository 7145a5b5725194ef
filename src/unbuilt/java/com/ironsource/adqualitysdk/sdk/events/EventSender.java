/*
 * Sends each event three ways. First it makes one immediate dispatch through the held
 * EventDispatcher. Then it hands two DispatchTask instances to EventDispatcher.dispatch, one with
 * the background flag false and one with it true.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class EventSender implements CallContext {
    public final EventDispatcher manager;

    public EventSender(EventDispatcher eventDispatcher) {
        manager = eventDispatcher;
    }

    @Override
    public final void sendEvent(final String eventName, final List<Object> args) {
        EventDispatcher.dispatchEvent(manager, eventName, true, false, args);
        // The Boolean in each array matches that task's background flag. The int cast of
        // currentTimeMillis keeps only the clock's low 32 bits.
        EventDispatcher.dispatch(new Object[]{manager, new DispatchTask(this, eventName, false, args), Boolean.FALSE}, -1362962180,
                1362962185, (int) System.currentTimeMillis());
        EventDispatcher.dispatch(new Object[]{manager, new DispatchTask(this, eventName, true, args), Boolean.TRUE}, -1362962180,
                1362962185, (int) System.currentTimeMillis());
    }
}
