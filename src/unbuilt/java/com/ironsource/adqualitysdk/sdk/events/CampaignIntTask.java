/*
 * Obtains a campaign's integer through the hub's dispatch and returns it. Whether it returns or
 * throws depends on the parity of the shared cursors.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignIntTask implements ScriptFunction {
    public CampaignIntTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        int markerA = CampaignTaskHub.cursorZ + 3;
        CampaignTaskHub.cursorA = markerA % 128;
        // The cast unboxes the result, so a null from dispatch raises a NullPointerException here.
        int numberValue = (Integer) CampaignTaskHub.dispatch(new Object[]{campaign}, -1649950530, 1649950532, (int) System.currentTimeMillis());
        // cursorA here is (cursorZ + 3) mod 128, so this sum has cursorZ's parity unless dispatch
        // changed cursorA. For example, cursorZ 0 gives 3 and then 86, which is even, so the value
        // is returned.
        markerA = CampaignTaskHub.cursorA + 83;
        CampaignTaskHub.cursorZ = markerA % 128;
        if (markerA % 2 == 0) {
            return numberValue;
        } else {
            throw null;
        }
    }
}
