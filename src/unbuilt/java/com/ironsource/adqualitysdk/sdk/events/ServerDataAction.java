/*
 * Returns the server data String of the AdData in the first list element via getServerData. Around
 * the getter it chains four updates of the shared IronSourceCallbacks counters, each reduced value
 * seeding the next.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

import java.util.List;

public final class ServerDataAction implements AdFunction.Action {
    public ServerDataAction(IronSourceCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        AdData data = (AdData) list.get(0);
        int i = IronSourceCallbacks.stateHigh + 13;
        int i1 = IronSourceCallbacks.stateLow = i % 128;
        int i2 = i % 2;
        int i3 = i1 + 29;
        IronSourceCallbacks.stateHigh = i3 % 128;
        int i4 = i3 % 2;
        String serverData = data.getServerData();
        int i5 = IronSourceCallbacks.stateLow + 87;
        int i6 = IronSourceCallbacks.stateHigh = i5 % 128;
        int i7 = i5 % 2;
        int i8 = i6 + 29;
        IronSourceCallbacks.stateLow = i8 % 128;
        // The String comes back when the last sum is even. For example, stateHigh 1 gives stateLow
        // 14 and stateHigh 43, then 14 + 87 = 101 and 101 + 29 = 130, leaving stateLow 2 and
        // picking 52.
        if ((i8 % 2 != 0 ? 66 : 52) != 66) {
            return serverData;
        }
        throw null;
    }
}
