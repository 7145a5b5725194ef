/*
 * Delivers a finished HttpResponse to the LoadCallback's onSuccess when run; SessionManager posts
 * it to the main thread after a successful request.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ResultCallbackTask extends Task5 {
    public LoadCallback callback;
    public HttpResponse response;

    @Override
    public final void run() throws Exception {
        this.callback.onSuccess(this.response);
    }

    public ResultCallbackTask(HttpResponse uploadResponse, LoadCallback loadCallback) {
        this.callback = loadCallback;
        this.response = uploadResponse;
    }
}
