/*
 * Builds an ActionRunner for each key, passing the source name fixed at construction, the key and
 * its JSON object.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class NetworkMapParser implements JsonUtils.ObjectValueReader {
	public String sourceName;

	@Override
	public final Object read(JSONObject jsonObject, String id) {
		return new ActionRunner(this.sourceName, id, jsonObject.optJSONObject(id));
	}

	public NetworkMapParser(String sourceName) {
		this.sourceName = sourceName;
	}
}
