/*
 * Holds a JSONObject, which is read and written under the instance lock, and a ConfigHolder whose
 * getter and setter take no lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public class JsonHolder {
    public JSONObject json;
    public ConfigHolder config;

    public JsonHolder() {
    }

    public final synchronized JSONObject getJson() {
        return json;
    }

    public final ConfigHolder getConfig() {
        return config;
    }

    public synchronized void setJson(JSONObject json) {
        this.json = json;
    }

    public final void setConfig(ConfigHolder config) {
        this.config = config;
    }
}
