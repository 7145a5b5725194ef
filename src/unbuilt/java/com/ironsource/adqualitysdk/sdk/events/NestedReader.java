/*
 * Reads the JSON object stored under a key and wraps it in a new `AdResponse`, so callers get a
 * typed value.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class NestedReader implements JsonUtils.ObjectValueReader {
    @Override
    public final Object read(JSONObject jsonObject, String key) {
        // `optJSONObject` yields null when the key is absent or holds a non-object, and that null
        // is passed straight to the constructor.
        return new AdResponse(jsonObject.optJSONObject(key));
    }
    }
