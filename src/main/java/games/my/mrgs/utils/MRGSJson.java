/*
 * Converts between org.json values and Java collections in both directions. toJSON turns Maps and
 * Iterables into JSONObject and JSONArray. fromJsonValue, toMap and toList turn parsed JSON into
 * MRGSMap and MRGSList and change JSONObject.NULL into null, and toJsonValue reverses that for
 * MRGSMap and MRGSList. The string helpers parse or print through these converters; on a
 * JSONException they log it and return null.
 */
package games.my.mrgs.utils;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.utils.StringUtils;

import games.my.mrgs.MRGSList;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MRGSJson {

    private static final String TAG = "MRGService";

    /**
     * Recurses through nested Maps and Iterables. Keys become strings via toString, and any other
     * value, including a JSONObject, is returned unchanged.
     */
    public static Object toJSON(Object object) throws JSONException {
        if (object instanceof Map) {
            JSONObject json = new JSONObject();
            Map<?, ?> map = (Map<?, ?>) object;
            for (Object key : map.keySet()) {
                json.put(key.toString(), toJSON(map.get(key)));
            }
            return json;
        } else if (object instanceof Iterable) {
            JSONArray json = new JSONArray();
            for (Object value : ((Iterable) object)) {
                json.put(toJSON(value));
            }
            return json;
        } else {
            return object;
        }
    }

    public static boolean isEmptyObject(JSONObject object) {
        // JSONObject.names() yields null when the object has no keys.
        return object.names() == null;
    }

    @NonNull
    public static String optString(@NonNull JSONObject json, final String name) {
        return optString(json, name, "");
    }

    @NonNull
    public static String optString(@NonNull JSONObject json, final String name, @NonNull final String fallback) {
        // isNull is true both for a missing key and for JSONObject.NULL, so neither returns the
        // text "null"; other values are converted to their string form.
        return json.isNull(name)? fallback: json.optString(name, fallback);
    }

    public static MRGSList listWithString(String jsonString) {
        try {
            JSONArray array = null;
            array = new JSONArray(jsonString);
            return toList(array);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    /**
     * Only the top level becomes a HashMap; nested objects still become MRGSMap through
     * fromJsonValue.
     */
    public static Map<String, Object> toHashMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keysItr = object.keys();
        while(keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);
            map.put(key, fromJsonValue(value));
        }
        return map;
    }

    public static MRGSMap toMap(JSONObject object) throws JSONException {
        MRGSMap map = new MRGSMap();

        Iterator<String> keysItr = object.keys();
        while(keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);
            map.put(key, fromJsonValue(value));
        }
        return map;
    }

    public static MRGSList toList(JSONArray array) throws JSONException {
        MRGSList list = new MRGSList();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            list.add(fromJsonValue(value));
        }
        return list;
    }

    public static MRGSMap mapWithString(@Nullable String jsonString) {
        // Null or empty input returns null before any parsing is tried.
        if(StringUtils.isEmpty(jsonString)){
            return null;
        }else {
            try {
                JSONObject json = new JSONObject(jsonString);
                return toMap(json);
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage(), e);
                return null;
            }
        }
    }

    public static Object fromJsonValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        } else if (value == JSONObject.NULL) {
            return null;
        } else {
            return value;
        }
    }

    /**
     * Only MRGSMap and MRGSList are unwrapped; any other value, including a plain Map, is passed
     * through as it is.
     */
    public static Object toJsonValue(Object value) throws JSONException {
        if (value instanceof MRGSMap) {
            JSONObject json = new JSONObject();

            MRGSMap map = (MRGSMap) value;
            for (Object key : map.keySet()) {
                json.put(key.toString(), toJsonValue(map.get(key)));
            }

            return json;
        }
        if (value instanceof MRGSList) {
            JSONArray array = new JSONArray();

            MRGSList list =(MRGSList) value;
            for (Object item : list) {
                array.put(toJsonValue(item));
            }

            return array;
        }
        return value;
    }

    public static MRGSMap getMap(JSONObject json, String key) throws JSONException {
        // getJSONObject throws JSONException when the key is absent or not an object, and this
        // method does not catch it.
        return toMap(json.getJSONObject(key));
    }

    public static String stringWithMap(MRGSMap data) {
        // Stays null when conversion throws, so callers get null rather than an exception.
        String result = null;
        try {
            Object value = toJsonValue(data);
            result = value.toString();
        } catch (JSONException e) {
            MRGSLog.error("Error create JSON string");
            Log.e(TAG, e.getMessage(), e);
        }
        return result;
    }

    public static String stringWithList(MRGSList data) {
        // Stays null when conversion throws, matching stringWithMap.
        String result = null;
        try {
            Object value = toJsonValue(data);
            result = value.toString();
        } catch (JSONException e) {
            MRGSLog.error("Error create JSON string");
            Log.e(TAG, e.getMessage(), e);
        }
        return result;
    }
}
