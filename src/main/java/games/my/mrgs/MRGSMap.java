/*
 * A HashMap from any key to any value, with chaining and alias accessors, a default-value lookup,
 * nested path lookup and JSON conversion through MRGSJson. addObject returns the map itself so
 * puts can be chained. setObject is a plain put, and valueForKey and objectForKey are plain gets.
 */
package games.my.mrgs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import games.my.mrgs.utils.MRGSJson;

/**
 * The SDK's key/value map.
 */
public class MRGSMap extends HashMap<Object, Object> implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    public MRGSMap() {
        super();
    }

    public MRGSMap(Object key, Object value) {
        super();
        put(key, value);
    }

    public MRGSMap(Map<?, ?> map) {
        super(map);
    }

    public MRGSMap addObject(Object key, Object value) {
        put(key, value);
        return this;
    }

    public void setObject(Object key, Object value) {
        put(key, value);
    }

    public Object valueForKey(Object key) {
        return get(key);
    }

    public Object objectForKey(Object key) {
        return get(key);
    }

    public Object get(Object key, Object defaultValue) {
        Object value = get(key);
        // A key that is absent and a key mapped to null both yield defaultValue.
        return value != null ? value : defaultValue;
    }

    /**
     * Walks nested maps along the keys; null when a step is missing or not a map.
     */
    public Object getFromPath(String... keys) {
        // For {a: {b: 1}}, getFromPath("a", "b") returns 1 and getFromPath("a", "x") returns null.
        // With no keys it returns this map itself.
        Object current = this;
        for (String key : keys) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(key);
        }
        return current;
    }

    public String asJsonString() {
        return MRGSJson.stringWithMap(this);
    }

    @Override
    public MRGSMap clone() {
        // HashMap.clone is shallow: nested maps and lists are shared between the original and the
        // copy.
        return (MRGSMap) super.clone();
    }
}
