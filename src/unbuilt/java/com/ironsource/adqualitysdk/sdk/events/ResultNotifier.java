/*
 * Task3 that passes the payload it was built with to a MessageListener; SendTask posts it to the
 * main thread after storing a parsed response.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ResultNotifier extends Task3 {
    public MessageListener callback;
    public String payload;

    public ResultNotifier(MessageListener callback, String flaggedInput, String payload) {
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        callback.onMessage(this.payload);
    }
}
