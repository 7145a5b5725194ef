/*
 * Task that passes its stored HttpResponse to the callback of the ResponseHandler's owner when it
 * runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ResponseNotifyTask extends Task3 {

    public ResponseHandler parent;
    public HttpResponse response;

    public ResponseNotifyTask(ResponseHandler parent, HttpResponse response) {
        super();

        this.parent = parent;
        this.response = response;
    }

    @Override
    public final void run() {
        this.parent.owner.callback.onResponse(this.response);
    }
}
