/*
 * Adapts RequestFactory.parsePair to ListFunction, so the factory given at construction can turn a
 * list into a name and ParsedNode pair.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.util.Pair;

import java.util.List;

public final class PairMapper implements RequestFactory.ListFunction {
    public RequestFactory caller;

    public PairMapper(RequestFactory caller) {
        this.caller = caller;
    }

    @Override
    public final Object apply(List list) {
        RequestFactory requestFactory = this.caller;
        int tick = RequestFactory.stateA + 39;
        RequestFactory.stateB = tick % 128;
        // The pair is returned when tick is odd, and the factory's shared counters stateA and
        // stateB advance on the way, each kept in 0..127. For example, stateA 0 gives tick 39,
        // which is odd.
        if ((tick % 2 == 0 ? 1 : 0) != 1) {
            Pair<String, ParsedNode> pair = requestFactory.parsePair(list);
            int afterTick = RequestFactory.stateB + 89;
            RequestFactory.stateA = afterTick % 128;
            int afterParity = afterTick % 2;
            return pair;
        }
        requestFactory.parsePair(list);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
