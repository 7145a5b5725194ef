/*
 * Ignores its arguments and returns whatever the hub's nullValue yields, stepping cursorZ and then
 * cursorA around the call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class NullTask implements ScriptFunction {
    public NullTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        // cursorA 0 gives cursorZ 37, and after the call 37 + 71 = 108 goes to cursorA.
        int step = CampaignTaskHub.cursorA + 37;
        CampaignTaskHub.cursorZ = step % 128;
        Object nil = CampaignTaskHub.nullValue();
        step = CampaignTaskHub.cursorZ + 71;
        CampaignTaskHub.cursorA = step % 128;
        return nil;
    }
}
