/*
 * Passes a count fixed at construction to the owning CountTask's callback when run.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class CountNotifier extends Task3 {

    public CountTask owner;

    public int count;

    public CountNotifier(CountTask network, int i) {
        this.owner = network;
        this.count = i;
    }

    @Override
    public final void run() {
        owner.callback.onCount(this.count);
    }
}
