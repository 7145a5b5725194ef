/*
 * A Task that, when run, puts itself at index 0 of its argument list, hands the list with its
 * AdRequest, Request2 and EventDispatcher to AdRequest.build, and then removes itself, so the list
 * ends as it began.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class DeferredCommand extends Task {

    public List arguments;
    public AdRequest adRequest;
    public Request2 request;
    public EventDispatcher dispatcher;

    public DeferredCommand(List list, AdRequest adRequest, Request2 request, EventDispatcher dispatcher) {
        this.arguments = list;
        this.adRequest = adRequest;
        this.request = request;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        this.arguments.add(0, this);
        this.adRequest.build(this.request, this.dispatcher, this.arguments);
        this.arguments.remove(0);
    }
}
