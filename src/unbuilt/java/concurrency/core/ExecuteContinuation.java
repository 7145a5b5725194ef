/*
 * Continuation state for a suspended SendChannel.execute. Resuming saves the result, sets the sign
 * bit of label and calls execute again with null and this object, returning whatever execute
 * returns.
 */
package concurrency.core;

import continuation.RequestToken;

import coroutine.util.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SendChannel this$0;

    public ExecuteContinuation(SendChannel sendChannel, RequestToken requestToken) {
        this.this$0 = sendChannel;
        super(requestToken);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
