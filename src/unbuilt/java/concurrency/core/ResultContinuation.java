/*
 * Continuation state for a suspended FlowAdapter.process. Resuming stores the result, sets the
 * sign bit of label and calls process again with this object, returning its result unchanged.
 */
package concurrency.core;

import coroutine.util.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowAdapter this$0;

    public ResultContinuation(FlowAdapter flowAdapter, ContinuationImpl continuationImpl) {
        this.this$0 = flowAdapter;
        super(continuationImpl);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
