/*
 * Passes each string it receives as a MessageListener to its ConfigHolder's loadJson.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class StringEventForwarder implements MessageListener {
    public ConfigHolder service;

    public StringEventForwarder(ConfigHolder service) {
        this.service = service;
    }

    @Override
    public final void onMessage(final String message) {
        ConfigHolder service = this.service;
        int step = ConfigHolder.tickA + 35;
        ConfigHolder.tickB = step % 128;
        int branch = step % 2 != 0 ? 49 : 42;
        // loadJson runs before the branch, so it runs for either parity of the shared tick.
        service.loadJson(message);
        // An even step returns normally; for example, tickA 1 gives 36, which selects 42.
        if (branch == 42) {
            int a = ConfigHolder.tickA + 111;
            ConfigHolder.tickB = a % 128;
            int parity = a % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
