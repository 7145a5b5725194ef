/*
 * Fetches a string field of a campaign through the hub's dispatch, then uses cursorZ's parity to
 * decide whether the field is returned.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignLookupTask implements ScriptFunction {
    public CampaignLookupTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        // Both writes in this method go to cursorA, and the second overwrites this one. cursorZ is
        // only read.
        int hubMark = CampaignTaskHub.cursorZ + 119;
        CampaignTaskHub.cursorA = hubMark % 128;
        String field = (String) CampaignTaskHub.dispatch(new Object[]{campaign}, 1330702787, -1330702786, (int) System.currentTimeMillis());
        // cursorZ 0 gives 77, which is odd, so the field is returned. An odd cursorZ makes this
        // sum even.
        hubMark = CampaignTaskHub.cursorZ + 77;
        CampaignTaskHub.cursorA = hubMark % 128;
        boolean even = hubMark % 2 == 0;
        if (even) {
            // fails with an ArithmeticException on an even cursor
            int failure = 87 / 0;
        }
        return field;
    }
}
