/*
 * Hands the records parsed by an EntriesTask to that task's callback; EntriesTask.run posts it
 * once every stored value has been handled, even when none parsed.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

public final class EntriesNotifier extends Task3 {

    public EntriesTask owner;

    public List<JsonParams> list;

    public EntriesNotifier(EntriesTask owner, ArrayList arrayList) {
        this.owner = owner;
        this.list = arrayList;
    }

    @Override
    public final void run() {
        this.owner.callback.onEntries(this.list);
    }
}
