package com.ironsource.adqualitysdk.sdk.events;

/**
 * Resolves a variable, writes its numeric value plus one back under the
 * variable's name, and returns the value as resolved before the increment.
 */
public final class CounterInterceptor extends ChainNode {

    public VariableRef delegate;

    public CounterInterceptor(VariableRef delegate, TaggedValue functionDebug) {
        super(functionDebug);
        this.delegate = delegate;
    }

    @Override public final DynamicValue findNext(Request2 payload, EventDispatcher dispatcher) {
        DynamicValue interestedEvent = delegate.resolve(payload, dispatcher);
        Number asNumber = interestedEvent.getNumber();
        payload.put(delegate.getName(), asNumber.intValue() + 1);
        return interestedEvent;
    }
}
