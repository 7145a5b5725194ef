/*
 * Wraps one event dispatch as a queued task. run later forwards the stored dispatcher, event name,
 * background flag and arguments to EventDispatcher.dispatchEvent.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class DispatchTask extends QueuedTask {

    public boolean background;
    public EventSender owner;
    public List args;
    public String eventName;

    public DispatchTask(EventSender eventSender, String str, boolean z, List list) {
        this.owner = eventSender;
        this.eventName = str;
        this.background = z;
        this.args = list;
    }

    @Override
    public final void run() {
        // Passes false as the third argument, whereas the immediate call in EventSender passes
        // true.
        EventDispatcher.dispatchEvent(this.owner.manager, this.eventName, false, this.background, this.args);
    }
}
