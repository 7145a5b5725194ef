/*
 * Holds a response and a message string until run, then passes both to the owning SendCallback's
 * callback through onMessage; ResponseHandler.onMessage queues it through TaskRunner.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ReportCallbackTask extends Task3 {

    public ResponseHandler parent;
    public HttpResponse response;
    public String text;

    public ReportCallbackTask(ResponseHandler parent, HttpResponse response, String text) {
        super();

        this.parent = parent;
        this.response = response;
        this.text = text;
    }

    @Override
    public final void run() {
        this.parent.owner.callback.onMessage(this.response, text);
    }
}
