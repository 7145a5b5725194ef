/*
 * Adapts an AdRequest to EventListener2: each call forwards its path and JSON to AdRequest.build
 * together with the Request2 and EventDispatcher captured at construction.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class CallbackAdapter implements EventListener2 {
    public AdRequest handler;
    public Request2 sink;
    public EventDispatcher request;

    public CallbackAdapter(AdRequest adRequest, Request2 requestProcessor, EventDispatcher eventDispatcher) {
        this.handler = adRequest;
        this.sink = requestProcessor;
        this.request = eventDispatcher;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.EventListener2
    public final JSONObject call(String path, JSONObject json) {
        List<Object> newArgs = Arrays.asList(path, json);
        return (JSONObject) this.handler.build(this.sink, this.request, newArgs).getValue();
    }
}
