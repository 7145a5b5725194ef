package concurrency.core;

import coroutine.util.ContinuationImpl;

import intrinsics.SuspendState;

public final class StateContinuation extends ContinuationImpl {
    public SendChannel L$0;
    public int label;
    public Object result;
    public final FlowAdapter this$0;

    public StateContinuation(FlowAdapter flowAdapter, ContinuationImpl continuationImpl) {
        this.this$0 = flowAdapter;
        super(continuationImpl);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The return value of collect is discarded here.
        this.this$0.collect(null, this);
        // This resume always reports suspension, even if collect finished at once.
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
