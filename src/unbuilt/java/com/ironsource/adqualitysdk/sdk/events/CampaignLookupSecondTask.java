/*
 * Looks up a string for a campaign through the hub's dispatch and returns it only on one parity of
 * cursorA. On the other parity the lookup still runs before the call throws.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignLookupSecondTask implements ScriptFunction {
    public CampaignLookupSecondTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx c = (CampaignEx) args.get(0);
        // cursorA 1 gives hub = 26, which is even, so the found string is returned. cursorA 0
        // gives 25, which is odd, and the lookup runs before throw null raises a
        // NullPointerException.
        int hub = CampaignTaskHub.cursorA + 25;
        CampaignTaskHub.cursorZ = hub % 128;
        boolean odd = hub % 2 != 0;
        if (odd) {
            String result = (String) CampaignTaskHub.dispatch(new Object[]{c}, -1186530217, 1186530226, (int) System.currentTimeMillis());
            throw null;
        } else {
            String found = (String) CampaignTaskHub.dispatch(new Object[]{c}, -1186530217, 1186530226, (int) System.currentTimeMillis());
            // Continuing, cursorZ 26 plus 67 stores 93 in cursorA.
            hub = CampaignTaskHub.cursorZ + 67;
            CampaignTaskHub.cursorA = hub % 128;
            return found;
        }
    }
}
