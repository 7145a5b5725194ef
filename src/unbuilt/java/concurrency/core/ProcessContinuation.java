/*
 * Continuation state for a suspended CallProcessor.process, with a SendChannel field L$0 that this
 * class never writes. Resuming saves the result, sets the sign bit of label and calls process
 * again with null and this object.
 */
package concurrency.core;

import coroutine.util.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public SendChannel L$0;
    public int label;
    public Object result;
    public final CallProcessor this$0;

    public ProcessContinuation(CallProcessor processor, ContinuationImpl continuationImpl) {
        this.this$0 = processor;
        super(continuationImpl);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
