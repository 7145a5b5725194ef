/*
 * Declares how fields move between a JSONObject and a target object, keyed by K; each Sourced
 * variant takes an extra value argument beside the key.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public interface JsonFieldWriter<K, T> {
    void encodeKey(JSONObject json, K key, T target);

    void encodeValue(JSONObject json, K key, T target);

    void decodeValue(JSONObject json, K key, T target);

    void decodeValueSourced(JSONObject json, K key, Object value, T target);

    void encodeEntry(JSONObject json, K key, T target);

    void encodeEntrySourced(JSONObject json, K key, Object value, T target);

    void writeValue(JSONObject json, K key, T target);

    void writeValueSourced(JSONObject json, K key, Object value, T target);
}
