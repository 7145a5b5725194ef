/*
 * Task3 that keeps a JsonFieldWriter, a payload and two arguments and calls writeValue with them
 * on run; the fields are public and can be reassigned beforehand.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class ThreeArgSender extends Task3 {
    public JsonFieldWriter target;
    public JSONObject payload;
    public Object firstArg;
    public Object secondArg;

    public ThreeArgSender(JsonFieldWriter target, JSONObject payload, Object firstArg, Object secondArg) {
        this.target = target;
        this.payload = payload;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        this.target.writeValue(this.payload, this.firstArg, this.secondArg);
    }
}
