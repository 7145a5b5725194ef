/*
 * Reads a key from an MRGSMap and falls back to the given default whenever the key is absent, maps
 * to null, or the lookup throws.
 */
package games.my.mrgs.internal;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSMap;

import java.io.Serializable;

public final class MapValues {
    
    public static Object getValueOrDefault(@NonNull MRGSMap map, @NonNull String key, Serializable defaultValue) {
        Object result;
        
        try {
            result = map.valueForKey(key);
            if (result == null) result = defaultValue;
        } catch (Throwable ignored) {
            result = defaultValue;
        }
        
        return result;
    }
}
