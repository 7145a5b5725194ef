/*
 * Resumes a suspended FlowAdapter.process call by storing the resumed value in result, flagging
 * label and re-entering process with itself, so label, L$0 and result carry its state across
 * suspensions.
 */
package concurrency.core;

import coroutine.util.ContinuationImpl;

import intrinsics.SuspendState;

public final class StateContinuation extends ContinuationImpl {
    public SendChannel L$0;
    public int label;
    public Object result;
    public final FlowAdapter this$0;

    public StateContinuation(FlowAdapter flowAdapter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = flowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // process's own result, suspended or finished, goes back to the caller.
        return this.this$0.process(null, this);
    }
}
