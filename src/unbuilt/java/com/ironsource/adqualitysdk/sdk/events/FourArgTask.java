/*
 * Task3 that captures a JsonFieldWriter, a payload and three arguments and calls
 * decodeValueSourced with them when run. The fields are public and non-final, so values set after
 * construction are the ones passed.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class FourArgTask extends Task3 {
    public JsonFieldWriter target;
    public JSONObject payload;
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;

    public FourArgTask(JsonFieldWriter target, JSONObject payload, Object firstArg, Object secondArg, Object thirdArg) {
        this.target = target;
        this.payload = payload;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        this.target.decodeValueSourced(this.payload, this.firstArg, this.secondArg, this.thirdArg);
    }
}
