// Stand-in for the AppsFlyer SDK's property store (com.appsflyer.AppsFlyerProperties); AppsFlyerLib writes the customer user id under "AppUserId".
package com.appsflyer;

import java.util.concurrent.ConcurrentHashMap;

public class AppsFlyerProperties {
    private static final AppsFlyerProperties instance = new AppsFlyerProperties();

    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public static AppsFlyerProperties getInstance() {
        return instance;
    }

    public String getString(String key) {
        return values.get(key);
    }

    void set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    void clear() {
        values.clear();
    }
}
