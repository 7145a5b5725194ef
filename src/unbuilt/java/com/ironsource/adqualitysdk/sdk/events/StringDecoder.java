/*
 * Canonicalizes strings through a static HashMap, so every equal string returns the first instance
 * seen.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.HashMap;

/**
 * A utility class for interning strings.
 */
public final class StringDecoder {
    public static HashMap cache = new HashMap();

    public static String intern(String str) {
        // HashMap accepts a null key, so intern(null) stores null and returns null.
        String internedStr = (String) cache.get(str);
        if (internedStr == null) {
            cache.put(str, str);
            internedStr = str;
        }
        return internedStr;
    }
}
