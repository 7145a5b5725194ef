/*
 * Continuation state for a suspended DecodedFlow.collect. Resuming stores the result, sets the
 * sign bit of label and calls collect again with null and this object.
 */
package concurrency.core;

import continuation.RequestToken;

import coroutine.util.ContinuationImpl;

import intrinsics.SuspendState;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DecodedFlow this$0;

    public CollectContinuation(DecodedFlow decodedFlow, RequestToken requestToken) {
        this.this$0 = decodedFlow;
        super(requestToken);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.this$0.collect(null, this);
        // Returns the suspended marker whatever collect returns, so the caller treats this resume
        // step as still suspended.
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
