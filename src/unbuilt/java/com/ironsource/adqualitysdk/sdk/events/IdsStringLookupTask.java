/*
 * Passes an MBridgeIds object to the hub's dispatch and returns the resulting string only when
 * cursorA is odd. On the other parity the same dispatch runs and the call throws.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.out.MBridgeIds;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class IdsStringLookupTask implements ScriptFunction {
    public IdsStringLookupTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        MBridgeIds identifiers = (MBridgeIds) args.get(0);
        // cursorA 1 gives 14, which is even, so the value is returned. cursorA 0 gives 13, and
        // after the same dispatch throw null raises a NullPointerException.
        int hubMarker = CampaignTaskHub.cursorA + 13;
        CampaignTaskHub.cursorZ = hubMarker % 128;
        boolean useValue = hubMarker % 2 == 0;
        if (useValue) {
            String value = (String) CampaignTaskHub.dispatch(new Object[]{identifiers}, -499430489, 499430495, (int) System.currentTimeMillis());
            // This overwrites the cursorZ value just written, computing it from cursorA. For
            // example, cursorA 1 gives 106.
            int nextMarker = CampaignTaskHub.cursorA + 105;
            CampaignTaskHub.cursorZ = nextMarker % 128;
            return value;
        } else {
            String lookedUp = (String) CampaignTaskHub.dispatch(new Object[]{identifiers}, -499430489, 499430495, (int) System.currentTimeMillis());
            throw null;
        }
    }
}
