/*
 * Clears the hub's scheduled flag and overwrites the static mixCounter from seedCounter.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ResetTask extends CallbackTask {

    public FrameCallbackHub state;

    public ResetTask(FrameCallbackHub hub) {
        this.state = hub;
    }

    @Override
    public final void execute() {
        FrameCallbackHub state = this.state;
        // Counter updates; the parity results are unused.
        int seed = FrameCallbackHub.seedCounter;
        int first = seed + 65;
        FrameCallbackHub.mixCounter = first % 128;
        int firstParity = first % 2;
        state.scheduled = false;
        // The second assignment replaces the first, so mixCounter ends as (seed + 107) % 128; seed
        // 30 gives 95, then 9. A negative seed can leave a negative remainder.
        int second = seed + 107;
        FrameCallbackHub.mixCounter = second % 128;
        int secondParity = second % 2;
    }
}
