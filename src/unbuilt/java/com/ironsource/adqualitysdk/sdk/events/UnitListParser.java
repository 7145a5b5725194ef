/*
 * Maps each JSON array slot, read as an object, to an AdEvent for the units list.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONArray;

public final class UnitListParser implements JsonUtils.JsonArrayMapper {
	@Override
	public final Object read(JSONArray jsonArray, int i) {
		return new AdEvent(jsonArray.optJSONObject(i));
	}
}
