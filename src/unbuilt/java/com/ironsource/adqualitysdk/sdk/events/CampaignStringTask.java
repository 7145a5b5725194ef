/*
 * Passes a campaign to the hub's dispatch with two fixed integers and the clock, and returns the
 * result as a String. Neither cursor is touched.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignStringTask implements ScriptFunction {
    public CampaignStringTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        // A non-String result fails the cast with a ClassCastException, while null passes through.
        return (String) CampaignTaskHub.dispatch(new Object[]{campaign}, -451938551, 451938551, (int) System.currentTimeMillis());
    }
}
