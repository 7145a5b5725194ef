/*
 * A Task5 whose run writes one key and value into a JSONObject through the JsonFieldWriter
 * captured when the task was constructed.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class LogTask extends Task5 {
    /**
     * The writer and its arguments are captured here so that run can perform the write later.
     */
    public JsonFieldWriter writer;
    public JSONObject json;
    public Object key;
    public Object value;

    public LogTask(JsonFieldWriter writer, JSONObject json, Object key, Object value) {
        this.writer = writer;
        this.json = json;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        // Each run repeats the same write with the stored json, key and value.
        this.writer.encodeValue(this.json, this.key, this.value);
    }
}
