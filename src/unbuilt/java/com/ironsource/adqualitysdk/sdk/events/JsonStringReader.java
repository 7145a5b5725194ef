/*
 * Reads a named JSON field as a string and maps it to a JsonConfig.ValueType with fromString.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class JsonStringReader implements JsonFieldMapper.ObjectValueReader {
    @Override
    public final Object read(JSONObject jSONObject, String str) {
        return JsonConfig.ValueType.fromString(jSONObject.optString(str));
    }
}
