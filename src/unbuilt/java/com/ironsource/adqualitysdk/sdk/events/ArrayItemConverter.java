/*
 * Reads each JSON array element as a string through optString and passes it through
 * StringInterner.intern.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONArray;

public final class ArrayItemConverter implements JsonHelper.ArrayValueReader {
    @Override
    public final Object read(JSONArray section, int index) {
        return StringInterner.intern(section.optString(index));
    }
}
