/*
 * Re-declares the eight JsonFieldWriter callbacks, each taking a JSONObject payload plus two or
 * three Object arguments. The ThreeArg and FourArg Task3 classes each hold a JsonFieldWriter and
 * call one of these callbacks on it when run.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public interface CallbackDispatcher extends JsonFieldWriter {
    @Override
    void encodeKey(JSONObject payload, Object firstArg, Object secondArg);

    @Override
    void decodeKey(JSONObject payload, Object firstArg, Object secondArg);

    @Override
    void encodeEntry(JSONObject payload, Object firstArg, Object secondArg);

    /**
     * The Sourced variants take a third Object argument, which the FourArg tasks supply.
     */
    @Override
    void encodeEntrySourced(JSONObject payload, Object firstArg, Object secondArg, Object thirdArg);

    @Override
    void decodeValue(JSONObject payload, Object firstArg, Object secondArg);

    @Override
    void decodeValueSourced(JSONObject payload, Object firstArg, Object secondArg, Object thirdArg);

    @Override
    void writeValue(JSONObject payload, Object firstArg, Object secondArg);

    @Override
    void writeValueSourced(JSONObject payload, Object firstArg, Object secondArg, Object thirdArg);
}
