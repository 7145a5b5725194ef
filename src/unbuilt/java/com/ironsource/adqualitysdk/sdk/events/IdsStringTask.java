/*
 * Reads a string from an MBridgeIds object through the hub, performing the read before any check.
 * It then returns the string or throws, depending on cursorA's parity.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.out.MBridgeIds;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class IdsStringTask implements ScriptFunction {
    public IdsStringTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        MBridgeIds identifiers = (MBridgeIds) args.get(0);
        // Both writes go to cursorZ, and the second one replaces this one.
        int hubVal = CampaignTaskHub.cursorA + 49;
        CampaignTaskHub.cursorZ = hubVal % 128;
        String firstVal = CampaignTaskHub.idsString(identifiers);
        // cursorA 1 gives 26, which is even, so the string is returned. cursorA 0 gives 25, and
        // throw null raises a NullPointerException.
        int hubStep = CampaignTaskHub.cursorA + 25;
        CampaignTaskHub.cursorZ = hubStep % 128;
        boolean evenStep = hubStep % 2 == 0;
        if (evenStep) {
            return firstVal;
        } else {
            throw null;
        }
    }
}
