/*
 * Reads the object stored under each key and wraps it in an AdEntry for ConfigSection's features
 * map.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class FeatureMapParser implements JsonUtils.ObjectValueReader {
	@Override
	public final Object read(JSONObject jsonObject, String id) {
		return new AdEntry(jsonObject.optJSONObject(id));
	}
}
