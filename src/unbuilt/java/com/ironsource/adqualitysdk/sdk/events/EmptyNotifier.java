/*
 * Gives the owning EntriesTask's callback a new empty list; EntriesTask.onError posts it in place
 * of parsed results.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;

public final class EmptyNotifier extends Task3 {
    public EntriesTask owner;

    public EmptyNotifier(EntriesTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.callback.onEntries(new ArrayList<JsonParams>());
    }
}
