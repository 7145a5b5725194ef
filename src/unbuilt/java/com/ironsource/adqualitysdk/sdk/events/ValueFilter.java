/*
 * Captures the script context, request, dispatcher and argument list when queryAll starts, then
 * answers each candidate ClassInfo by passing those same four values to the context session's
 * matches call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

/**
 * Asks the script context's session whether a candidate matches.
 */
public final class ValueFilter implements ClassMatcher {
    public ScriptContext selector;
    public Request2 context;
    public EventDispatcher scope;
    public List arguments;

    public ValueFilter(ScriptContext selector, Request2 context, EventDispatcher scope, List arguments) {
        this.selector = selector;
        this.context = context;
        this.scope = scope;
        this.arguments = arguments;
    }

    @Override
    public final boolean test(ClassInfo target) {
        return this.selector.getSession().matches(target, this.context, this.scope, this.arguments);
    }
}
