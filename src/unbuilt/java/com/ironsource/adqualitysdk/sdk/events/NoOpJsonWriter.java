/*
 * Implements JsonFieldWriter with raw types and empty bodies. AbstractJsonWriter forwards to it
 * when it has no delegate, and each call returns at once without touching the JSONObject.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

// Fallback writer that ignores every event.
public final class NoOpJsonWriter implements JsonFieldWriter {
	@Override
	public final void encodeKey(JSONObject jsonObject, Object object, Object object2) {
	}
	@Override
	public final void encodeValue(JSONObject jsonObject, Object object, Object object2) {
	}
	@Override
	public final void encodeEntry(JSONObject jsonObject, Object object, Object object2) {
	}
	/**
	 * The sourced variants also receive the extra source argument and ignore it. Because the
	 * interface is implemented raw, every parameter is Object.
	 */
	@Override
	public final void encodeEntrySourced(JSONObject jsonObject, Object object, Object object2, Object object3) {
	}
	@Override
	public final void decodeValue(JSONObject jsonObject, Object object, Object object2) {
	}
	@Override
	public final void decodeValueSourced(JSONObject jsonObject, Object object, Object object2, Object object3) {
	}
	@Override
	public final void writeValue(JSONObject jsonObject, Object object, Object object2) {
	}
	@Override
	public final void writeValueSourced(JSONObject jsonObject, Object object, Object object2, Object object3) {
	}
}
