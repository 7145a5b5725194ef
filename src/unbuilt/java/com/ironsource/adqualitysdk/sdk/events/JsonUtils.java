package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.ArrayOps;

/**
 * Utility Class for manipulating json
 */

public final class JsonUtils {

    public interface ObjectValueReader<T> {
        T read(JSONObject json, String key);
    }

    public interface ArrayValueReader<T> {
        T read(JSONArray json, int index);
    }

    public static char[] charTable;
    public static int indexCurrent = 1;
    public static int lastOffset;
    public static int nextOffset = 1;
    public static int indexLast;

    static {
        initCharTable();
        int tick = indexCurrent + 83;
        indexLast = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
    }

    public static <T> Map<String, T> toMap(JSONObject json, ObjectValueReader<T> reader) {
        int tick = indexLast + 33;
        int current = tick % 128;
        indexCurrent = current;
        if (json != null) {
            HashMap<String, T> result = new HashMap<>();
            Iterator<String> keys = json.keys();
            int tick2 = indexCurrent + 65;
            indexLast = tick2 % 128;
            while (keys.hasNext()) {
                String key = keys.next();
                result.put(key, reader.read(json, key));
            }
            return result;
        }
        current += 17;
        indexLast = current % 128;
        return null;
    }

    /**
     * Runs one of the bundled operations, chosen by a selector computed from the three codes.
     */
    @SuppressWarnings("unchecked")
    public static Object invokeDispatch(Object[] args, int code, int offset, int extra) {
        int notCode = ~code;
        int notOffset = ~offset;
        int combined = offset | notCode;
        int selector = (~(code | notOffset) | ~combined) * 752
                + (~(extra | combined) * -1504 + ((~(notCode | notOffset) | ~(notCode | extra)) * 1504
                + (offset * -751 + code * -751)));
        List<String> result = null;
        switch (selector) {
            case 1:
                // truncates every value of the object except the ignored keys
                JSONObject jsonObject = (JSONObject) args[0];
                int limit = ((Number) args[1]).intValue();
                List<String> names = (List<String>) args[2];
                int tick3 = indexCurrent + 73;
                indexLast = tick3 % 128;
                try {
                    JSONArray jsonNames;
                    if (tick3 % 2 == 0) {
                        jsonNames = jsonObject.names();
                        if (jsonNames == null) {
                            return result;
                        }
                    } else {
                        jsonNames = jsonObject.names();
                        int trap = 59 / 0;
                        if (jsonNames == null) {
                            return result;
                        }
                    }
                    int tick4 = indexCurrent + 85;
                    indexLast = tick4 % 128;
                    for (int i = 0; i < jsonNames.length(); i++) {
                        String key = jsonNames.optString(i);
                        if (names == null || !names.contains(key)) {
                            putTruncated(jsonObject, key, limit);
                        }
                    }
                    return result;
                } catch (JSONException exception) {
                    Object[] tag = new Object[1];
                    decryptString(new int[]{}, null, true, tag);
                    Object[] message = new Object[1];
                    decryptString(new int[]{}, "", false, message);
                    ErrorLogger.logException(((String) tag[0]).intern(), ((String) message[0]).intern(), exception);
                }
                break;
            case 2:
                JSONObject jsonObject2 = (JSONObject) args[0];
                String tag = (String) args[1];
                result = (List<String>) args[2];
                int tick5 = indexCurrent + 1;
                indexLast = tick5 % 128;
                JSONArray array = jsonObject2.optJSONArray(tag);
                if (array != null) {
                    result = toStringList(array);
                } else {
                    int tick6 = indexCurrent + 101;
                    indexLast = tick6 % 128;
                    if (tick6 % 2 != 0) {
                        int trap = 43 / 0;
                    }
                }
                break;
            default:
                JSONObject jsonObject3 = (JSONObject) args[0];
                int stringCharLimit = ((Number) args[1]).intValue();
                int tick = indexCurrent + 63;
                indexLast = tick % 128;
                invokeDispatch(new Object[]{jsonObject3, Integer.valueOf(stringCharLimit), null}, -1229448631, 1229448632, stringCharLimit);
                int tick7 = indexCurrent + 7;
                indexLast = tick7 % 128;
                break;
        }
        return result;
    }

    /**
     * Decodes a string from the char table and stores it in output[0].
     */
    public static void decryptString(int[] indices, String encoded, boolean mapped, Object[] output) {
        try {
            int tick2 = lastOffset + 101;
            nextOffset = tick2 % 128;

            byte[] flags = encoded != null ? encoded.getBytes("") : null;
            ByteCursor cursor = new ByteCursor();

            int start = indices[0];
            int length = indices[1];
            int shift = indices[2];
            int skip = indices[3];

            char[] base = charTable;
            if (base != null) {
                int tick4 = nextOffset + 117;
                lastOffset = tick4 % 128;
                char[] mapped2 = new char[base.length];
                for (int i = 0; i < base.length; i++) {
                    char code = base[i];
                    char decoded;
                    try {
                        Object[] args = {(int) code};
                        Map cache = ReflectionCache.methodCache;
                        Object method = cache.get(-234119572);
                        if (method == null) {
                            char seed = (char) (TextUtils.indexOf("", "", 0) + 24707);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(seed,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1,
                                    40 - (ViewConfiguration.getScrollBarSize() >> 8))).getMethod("", int.class);
                            cache.put(-234119572, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    mapped2[i] = decoded;
                }
                base = mapped2;
            }

            char[] sectionA = new char[length];
            System.arraycopy(base, start, sectionA, 0, length);

            if (flags != null) {
                int tick5 = nextOffset + 121;
                lastOffset = tick5 % 128;

                char[] sectionB = new char[length];
                char prev = '\u0000';
                cursor.position = 0;
                while (cursor.position < length) {
                    int position = cursor.position;
                    char current = sectionA[position];
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) prev;
                        args[0] = (int) current;
                        Map cache = ReflectionCache.methodCache;
                        if (flags[position] == 1) {
                            Object method = cache.get(-518211080);
                            if (method == null) {
                                char seed = (char) (24707 - Color.red(0));
                                int second = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class loaded = (Class) ReflectionCache.loadClass(seed, second,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 41);
                                method = loaded.getMethod("", int.class, int.class);
                                cache.put(-518211080, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } else {
                            Object method = cache.get(1256796282);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass((char) (24707
                                        - Color.alpha(0)), TextUtils.getCapsMode("", 0, 0),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 40);
                                method = loaded.getMethod("", int.class, int.class);
                                cache.put(1256796282, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        }
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    sectionB[position] = decoded;

                    prev = sectionB[cursor.position];
                    // advances the cursor
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map cache = ReflectionCache.methodCache;
                        Object method = cache.get(698127355);
                        if (method == null) {
                            char seed = (char) (24707 - Color.green(0));
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(seed,
                                    -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(698127355, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                sectionA = sectionB;
            }

            if (skip > 0) {
                char[] permuted = new char[length];
                ArrayOps.rotate(sectionA, 0, permuted, 0, length, length, skip, permuted, 0, sectionA, skip, permuted, skip, sectionA, 0);
            }

            if (mapped) {
                char[] reversed = new char[length];
                int k = 0;
                while (true) {
                    cursor.position = k;
                    if (k >= length) {
                        break;
                    }
                    reversed[k] = sectionA[length - k - 1];
                    k++;
                }
                sectionA = reversed;
            }

            if (shift > 0) {
                int k = 0;
                while (true) {
                    cursor.position = k;
                    if (k >= length) {
                        break;
                    }
                    sectionA[k] -= indices[2];
                    k++;
                }
            }

            output[0] = new String(sectionA);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static void initCharTable() {
        charTable = new char[]{};
    }

    public static List<String> getStringList(
            JSONObject jsonObject, String tag, List<String> defaultValue) {
        Object value =
                invokeDispatch(
                        new Object[]{jsonObject, tag, defaultValue},
                        468831337,
                        -468831335,
                        (int) System.currentTimeMillis());
        return (List<String>) value;
    }

    /**
     * Truncates the string values of the json object
     *
     * @param jsonObject       The object to truncate the values at
     * @param stringCharLimit  Max chars per string value
     * @param keysIgnoreCutter list of keys to not truncate
     */

    public static void truncateKeys(
            final JSONObject jsonObject, final int stringCharLimit, List<String> keysIgnoreCutter) {
        invokeDispatch(new Object[]{jsonObject, Integer.valueOf(stringCharLimit), keysIgnoreCutter}, -1229448631, 1229448632, stringCharLimit);
    }

    public static void putTruncated(JSONObject jsonObject, String key, int stringCharLimit)
            throws JSONException {
        String truncated = truncateValue(stringCharLimit, jsonObject.opt(key));
        if (truncated != null) {
            int tick2 = indexLast + 119;
            indexCurrent = tick2 % 128;
            if (tick2 % 2 != 0) {
                if (truncated.equals("")) {
                    truncated = null;
                }
            } else {
                boolean empty = truncated.equals("");
                int trap = 36 / 0;
                if (empty) {
                    truncated = null;
                }
            }
            jsonObject.put(key, truncated);
        }
        int tick4 = indexCurrent + 25;
        indexLast = tick4 % 128;
    }

    public static String truncateValue(int stringCharLimit, Object value) throws JSONException {
        if (value instanceof JSONObject) {
            int tick = indexLast + 89;
            indexCurrent = tick % 128;
            invokeDispatch(
                    new Object[]{(JSONObject) value, Integer.valueOf(stringCharLimit)}, -300041937, 300041937, stringCharLimit);
            int tick2 = indexLast + 113;
            indexCurrent = tick2 % 128;
        } else {
            if (value instanceof JSONArray) {
                JSONArray jsonArray = (JSONArray) value;
                int tick = indexLast + 61;
                indexCurrent = tick % 128;
                for (int i = 0; i < jsonArray.length(); i++) {
                    int current = indexCurrent;
                    indexLast = (current + 97) % 128;
                    indexLast = (current + 11) % 128;

                    String fieldValue = truncateValue(stringCharLimit, jsonArray.opt(i));
                    if (fieldValue != null) {
                        jsonArray.put(i, fieldValue);
                    }

                    int value2 = indexCurrent + 117;
                    indexLast = value2 % 128;
                    if (value2 % 2 != 0) {
                        throw null;
                    }
                }
                int tick3 = indexCurrent + 115;
                indexLast = tick3 % 128;
                return null;
            }
            if (value instanceof String) {
                String text = (String) value;
                if (text.length() > stringCharLimit) {
                    StringBuilder builder = new StringBuilder().append(text.substring(0, stringCharLimit));
                    Object[] suffix = new Object[1];
                    decryptString(new int[]{}, "", false, suffix);
                    return androidx.appcompat.widget.d_2.g((String) suffix[0], builder);
                }
                return text;
            }
        }
        return null;
    }

    /**
     * In place, copies all fields of jsonExample into targetJson
     *
     * @param targetJson The json to update
     * @param jsonExample example fields to update from
     */

    public static void mergeAll(JSONObject targetJson, JSONObject jsonExample) {
        int tick = indexLast + 75;
        indexCurrent = tick % 128;
        mergeInto(targetJson, jsonExample, false);
        int tick2 = indexCurrent + 117;
        indexLast = tick2 % 128;
    }

    /**
     * Copies all fields from example into target, overwriting existing ones
     *
     * @param targetJson to copy to
     * @param jsonExample to copy fields from
     * @param removeId if true will remove the event id from the target object
     */

    public static void mergeInto(
            JSONObject targetJson, JSONObject jsonExample, boolean removeId) {
        int current = indexCurrent;
        int tick = current + 61;
        indexLast = tick % 128;
        if (targetJson != null && jsonExample != null) {
            current += 125;
            indexLast = current % 128;
            if (current % 2 != 0) {
                jsonExample.keys();
                throw null;
            }
            Iterator<String> keys = jsonExample.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    targetJson.put(key, jsonExample.opt(key));
                } catch (JSONException ignored) {
                }
            }
            if (removeId) {
                targetJson.remove(EventNames.KEY_KIT_EVENT_ID);
            }
        }
    }

    public static JSONObject copyJson(JSONObject jsonObject) {
        int tick = indexLast + 89;
        indexCurrent = tick % 128;
        JSONObject copy = copyJsonStripped(jsonObject, false);
        int tick2 = indexLast + 63;
        indexCurrent = tick2 % 128;
        if (tick2 % 2 == 0) {
            int trap = 21 / 0;
        }
        return copy;
    }

    /**
     * Exact copy json object, optional: remove eventId field
     *
     * @param jsonObject The json object to copy
     * @param stripEventId if true eventId will be removed from copied object
     * @return A copy of json
     */

    public static JSONObject copyJsonStripped(JSONObject jsonObject, boolean stripEventId) {
        if (jsonObject != null) {
            try {
                JSONObject copy = new JSONObject(jsonObject.toString());
                if (stripEventId) {
                    int tick = indexCurrent + 31;
                    indexLast = tick % 128;
                    copy.remove(EventNames.KEY_KIT_EVENT_ID);
                    if (tick % 2 != 0) {
                        int trap = 69 / 0;
                    }
                }
                int tick2 = indexLast + 5;
                indexCurrent = tick2 % 128;
                return copy;
            } catch (JSONException exception) {
                // an unparsable copy falls back to an empty object
            }
        }
        return new JSONObject();
    }

    public static JSONObject createStatsJson(
            int initSuccess, int initFailure, long elapsedHours, long elapsedMinutes) {
        JSONObject jsonObject = new JSONObject();

        try {
            if (elapsedHours > -1L) {
                int tick = indexLast + 45;
                indexCurrent = tick % 128;
                Object[] key1 = new Object[1];
                decryptString(new int[]{}, "", false, key1);
                jsonObject.put(((String) key1[0]).intern(), initSuccess);
                Object[] key2 = new Object[1];
                decryptString(new int[]{}, "", false, key2);
                jsonObject.put(((String) key2[0]).intern(), initFailure);
                Object[] key3 = new Object[1];
                decryptString(new int[]{}, "", true, key3);
                jsonObject.put(((String) key3[0]).intern(), elapsedHours);
                Object[] key4 = new Object[1];
                decryptString(new int[]{}, "", false, key4);
                jsonObject.put(((String) key4[0]).intern(), elapsedMinutes);
                int tick2 = indexCurrent + 83;
                indexLast = tick2 % 128;
                return jsonObject;
            }
            Object[] key1 = new Object[1];
            decryptString(new int[]{}, "", false, key1);
            jsonObject.put(((String) key1[0]).intern(), -1);
            Object[] key2 = new Object[1];
            decryptString(new int[]{}, "", false, key2);
            jsonObject.put(((String) key2[0]).intern(), -1);
            Object[] key3 = new Object[1];
            decryptString(new int[]{}, "", true, key3);
            jsonObject.put(((String) key3[0]).intern(), -1);
            Object[] key4 = new Object[1];
            decryptString(new int[]{}, "", false, key4);
            jsonObject.put(((String) key4[0]).intern(), -1);
            return jsonObject;
        } catch (JSONException exception) {
            Object[] tag = new Object[1];
            decryptString(new int[]{}, null, true, tag);
            Object[] message = new Object[1];
            decryptString(new int[]{}, "", false, message);
            ErrorLogger.logException(((String) tag[0]).intern(), ((String) message[0]).intern(), exception);
        }

        return jsonObject;
    }

    public static <T> List<T> mapArray(JSONArray jsonArray, ArrayValueReader<T> reader) {
        int tick2 = indexCurrent + 75;
        indexLast = tick2 % 128;
        if (tick2 % 2 != 0) {
            throw null;
        }
        if (jsonArray != null) {
            ArrayList<T> resultList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                int tick4 = indexLast + 49;
                indexCurrent = tick4 % 128;
                if (tick4 % 2 == 0) {
                    reader.read(jsonArray, i);
                    throw null;
                }
                T value = reader.read(jsonArray, i);
                if (value != null) {
                    resultList.add(value);
                }
            }
            int tick5 = indexLast + 33;
            indexCurrent = tick5 % 128;
            if (tick5 % 2 == 0) {
                throw null;
            }
            return resultList;
        }
        return null;
    }

    public static <T> List<T> toList(JSONArray json) {
        List<T> list =
            mapArray(json, new ArrayValueReader<T>() {
                @Override
                public final T read(JSONArray json, int index) {
                    return (T) json.opt(index);
                }
            });
        int tick = indexLast + 81;
        indexCurrent = tick % 128;
        if (tick % 2 == 0) {
            throw null;
        }
        return list;
    }

    public static List<String> toStringList(final JSONArray jsonArray) {
        int tick2 = indexCurrent + 89;
        int current = tick2 % 128;
        indexLast = current;
        if (tick2 % 2 != 0) {
            int trap = 52 / 0;
        }
        if (jsonArray != null) {
            List<String> mapped = toList(jsonArray);
            int tick3 = indexLast + 117;
            indexCurrent = tick3 % 128;
            if (tick3 % 2 == 0) {
                throw null;
            }
            return mapped;
        }

        current += 121;
        indexCurrent = current % 128;
        if (current % 2 == 0) {
            int trap = 0 / 0;
        }

        return null;
    }

    /**
     * Converts JSONObject to Map
     *
     * @param jsonObject convert source
     * @return jsonConvert
     */

    public static Map<String, String> toStringMap(JSONObject jsonObject) {
        Map<String, String> map =
                toMap(jsonObject,
                        new ObjectValueReader<String>() {
                            @Override
                            public final String read(JSONObject json, String key) {
                                return json.optString(key, null);
                            }
                        }
                );
        int tick = indexCurrent + 27;
        indexLast = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable value) throws T {
        throw (T) value;
    }
}
