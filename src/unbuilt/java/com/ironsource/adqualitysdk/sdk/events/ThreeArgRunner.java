/*
 * Task3 that holds a JsonFieldWriter, a payload and two arguments and forwards them to decodeValue
 * when run; the fields are public and can be reassigned beforehand.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class ThreeArgRunner extends Task3 {
    public JsonFieldWriter target;
    public JSONObject payload;
    public Object firstArg;
    public Object secondArg;

    public ThreeArgRunner(JsonFieldWriter target, JSONObject payload, Object firstArg, Object secondArg) {
        this.target = target;
        this.payload = payload;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        this.target.decodeValue(this.payload, this.firstArg, this.secondArg);
    }
}
