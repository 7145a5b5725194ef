/*
 * Static helpers for the tracker package: typed reads from a map that return null on a wrong type,
 * a put that drops null keys and values, and a copy of a JSON object string's top-level keys into
 * a map. Three private methods parse a JSON string into a map with MRGSJson.toHashMap and pass it
 * to MRGSTracker for default parameters, ad revenue or a custom event, logging parse failures
 * instead of throwing.
 */
package games.my.mrgs.tracker;

import androidx.annotation.NonNull;

import games.my.mrgs.utils.StringUtils;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.utils.MRGSJson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class TrackerUtils {
    /**
     * Throws NullPointerException, so no instance can be made; every member is static.
     */
    public TrackerUtils() {
        throw null;
    }

    /**
     * A missing key gives null, and so does a value of another type: an Integer 5 under the key
     * gives null, not 5.0.
     */
    public static Float getFloat(@NonNull String key, @NonNull Map source) {
        try {
            return (Float) source.get(key);
        } catch (ClassCastException cause) {
            return null;
        }
    }

    public static Integer getInteger(@NonNull String key, @NonNull Map source) {
        try {
            return (Integer) source.get(key);
        } catch (ClassCastException cause) {
            return null;
        }
    }

    public static String getString(@NonNull String key, @NonNull Map source) {
        try {
            return (String) source.get(key);
        } catch (ClassCastException cause) {
            return null;
        }
    }

    /**
     * A null key or a null value is dropped; an existing entry under the key is replaced.
     */
    public static void putParam(String key, Object value, @NonNull Map destination) {
        if (key != null && value != null)
            destination.put(key, value);
    }

    /**
     * An unparsable string is logged and leaves the map untouched; a key that fails on read is
     * logged and skipped while the other keys are still copied.
     */
    public static void putJsonParams(String params, @NonNull HashMap map) {
        if (StringUtils.isNullOrEmpty(params))
            return;

        JSONObject root = null;
        try {
            root = new JSONObject(params);
        } catch (JSONException cause) {
            MRGSLog.error("MRGSTracker optParams, failed: " + cause);
        }

        if (root == null)
            return;

        for (Iterator<String> i = root.keys(); i.hasNext(); ) {
            String key = i.next();
            try {
                putParam(key, root.get(key), map);
            } catch (JSONException cause) {
                MRGSLog.error("MRGSTracker optParams, skip key: " + key + " cause: " + cause);
            }
        }
    }

    private static void setDefaultEventParameters(@NonNull String jsonString) {
        try {
            JSONObject root = new JSONObject(jsonString);
            Map<String, Object> params = MRGSJson.toHashMap(root);
            MRGSTracker.setDefaultEventParameters(params);
        } catch (JSONException cause) {
            MRGSLog.error("MRGSTracker#setDefaultEventParameters failed, cause: " + cause);
        }
    }

    /**
     * The arguments arrive as monetization, currency, mediation, but go to MRGSTracker as
     * monetization, mediation, revenue, currency. Catching Throwable means any failure in parsing
     * or in the tracker call is logged, not thrown.
     */
    private static void trackAdRevenue(@NonNull String monetizationNetwork, @NonNull String currencyCode, @NonNull String mediationNetwork, double revenueValue, String jsonParams) {
        if (StringUtils.isNullOrEmpty(jsonParams)) {
            MRGSTracker.trackAdRevenue(monetizationNetwork, mediationNetwork, revenueValue, currencyCode);
        } else {
            try {
                JSONObject params = new JSONObject(jsonParams);
                MRGSTracker.trackAdRevenue(monetizationNetwork, mediationNetwork, revenueValue, currencyCode, (Map) MRGSJson.toHashMap(params));
            } catch (Throwable cause) {
                MRGSLog.error("MRGSTracker#trackAdRevenue failed, cause: " + cause);
            }
        }
    }

    /**
     * An empty JSON string tracks the event with null params; here only JSONException is caught,
     * so failures in the tracker call still propagate.
     */
    private static void trackEvent(@NonNull String endpoint, String jsonParams) {
        if (StringUtils.isNullOrEmpty(jsonParams)) {
            MRGSTracker.trackEvent(endpoint, null);
        } else {
            try {
                JSONObject params = new JSONObject(jsonParams);
                Map<String, Object> paramsMap = MRGSJson.toHashMap(params);
                MRGSTracker.trackEvent(endpoint, paramsMap);
            } catch (JSONException cause) {
                MRGSLog.error("MRGSTracker#trackEvent failed, cause: " + cause);
            }
        }
    }
}
