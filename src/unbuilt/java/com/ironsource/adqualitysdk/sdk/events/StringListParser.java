/*
 * Maps each JSON array slot to a string through StringDecoder.intern, for ConfigSection's tags
 * list.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONArray;

public final class StringListParser implements JsonUtils.JsonArrayMapper {
	@Override
	public final Object read(JSONArray jsonArray, int i) {
		return StringDecoder.intern(jsonArray.optString(i));
	}
}
