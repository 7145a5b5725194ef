/*
 * Wraps a Storage.Listener in a Task5 whose run method does nothing with it.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class CallbackRunner extends Task5 {
    public Storage.Listener callback;

    public CallbackRunner(Storage.Listener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void run() {}
}
