/*
 * Wraps a JsonParams holder as an event whose JSON payload is read and written under short keys
 * produced by decode. getLong and getInt feed compareValues, which orders events by a long field
 * first and an int field second. equals and hashCode instead rely only on the key name held by
 * params. toString and getOptionalString both go through dispatch, which returns either the whole
 * JSON text or one optional string field, depending on arithmetic over its three int arguments.
 * Most methods also advance the shared static fields counter and index, which pick a branch in
 * each method, so their values depend on the order of every prior call on any thread.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class Event implements Comparable {
    /**
     * Static branch state shared by all instances and threads. Each call reads one field, adds a
     * constant and stores the sum modulo 128 in the other. The parity of that sum then selects the
     * branch.
     */
    public static int counter;
    public static int index = 1;
    /**
     * Source table for decode. Its first 16 entries are each mapped through a reflective call to
     * build the 16-cell square, so the table must hold at least 16 chars before decode runs.
     */
    public static char[] charTable = {};
    /**
     * Holder shared by reference. getJsonObject, getKeyName and dispatchEvent all read through it,
     * so changes made via the returned JSON object are visible to every accessor.
     */
    public JsonParams params;

    public Event(JsonParams jsonParams) {
        params = jsonParams;
    }

    // Decodes a pair-substitution encoded string into result[0].
    public static void decode(String str, int length, byte offset, Object[] result) {
        // First builds a 16-char square from charTable and fetches a grid width by a reflective
        // call. It then walks the input two chars at a time, replacing each pair with square
        // cells, and finally XORs every char with a fixed mask. Reflected Method objects are
        // cached in ReflectionCache.methodCache under int keys, so each is resolved once and
        // reused by later calls. Any Throwable, checked or not, leaves through rethrow.
        try {
            char[] input = str.toCharArray();
            ByteBuffer state = new ByteBuffer();
            char[] table = charTable;
            char[] square = new char[16];
            for (int i = 0; i < 16; i++) {
                char tableChar = table[i];
                char squareChar;
                try {
                    Object[] args = {(int) tableChar};
                    Map cache = ReflectionCache.methodCache;
                    // The same cache key is used again for the grid-width call below, so whichever
                    // lookup runs first stores the method the other reuses.
                    Object method = cache.get(-233523752);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", "", 0, 0) + 24707),
                                Color.green(0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40))
                                .getMethod("", int.class);
                        cache.put(-233523752, method);
                    }
                    squareChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // When the invoke fails with a wrapped cause, that cause is thrown instead of
                    // the InvocationTargetException, so callers see the underlying error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                square[i] = squareChar;
            }
            char gridSize;
            try {
                Object[] args = {55343};
                Map cache = ReflectionCache.methodCache;
                Object method = cache.get(-233523752);
                if (method == null) {
                    char classKey = (char) (24707 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    int offsetBefore = TextUtils.getOffsetBefore("", 0);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    method = ((Class) ReflectionCache.loadClass(classKey, offsetBefore,
                            41 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
                            .getMethod("", int.class);
                    cache.put(-233523752, method);
                }
                gridSize = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] output = new char[length];
            int pairLength;
            // Pairs need an even count. For length 5, pairLength is 4, cells 0 to 3 go through the
            // pair loop, and input[4] is handled on its own.
            if (length % 2 == 0) {
                pairLength = length;
            } else {
                // An odd trailing character is only shifted.
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - offset);
            }
            // When pairLength is 0 (length 0 or 1), the pair loop is skipped, but the XOR pass
            // below still runs over every output char.
            if (pairLength > 1) {
                state.index = 0;
                while (state.index < pairLength) {
                    int position = state.index;
                    char first = input[position];
                    state.charA = first;
                    int next = position + 1;
                    char second = input[next];
                    state.charB = second;
                    // Identical chars cannot be located as two distinct cells, so both are only
                    // shifted down by offset.
                    if (first == second) {
                        output[position] = (char) (first - offset);
                        output[next] = (char) (second - offset);
                    } else {
                        Map cache;
                        int lookup;
                        try {
                            // After this call the code reads rowA, colA, rowB and colB from state,
                            // so those fields must be current when it returns. The returned lookup
                            // is then compared with colB to pick one of three cases.
                            Object[] args = {state, state, (int) gridSize, state, state, (int) gridSize, state, state,
                                    (int) gridSize, state, state, (int) gridSize, state};
                            cache = ReflectionCache.methodCache;
                            Object method = cache.get(551136299);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class loaded = (Class) ReflectionCache.loadClass((char) (24708
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        -1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        TextUtils.indexOf("", "", 0) + 40);
                                Class[] types = {Object.class, Object.class, int.class, Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class, Object.class,
                                        int.class, Object.class};
                                method = loaded.getMethod("", types);
                                cache.put(551136299, method);
                            }
                            lookup = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int colB = state.colB;
                        // When lookup matches colB, the first output char comes from an index
                        // returned by a second reflected call, and the second from cell rowB *
                        // gridSize + colB. The methodCache map fetched above is reused here.
                        if (lookup == colB) {
                            int squareIndex;
                            try {
                                Object[] args = {state, state, (int) gridSize, (int) gridSize, state, state,
                                        (int) gridSize, (int) gridSize, state, (int) gridSize, state};
                                Object method = cache.get(1316879339);
                                if (method == null) {
                                    char classKey = (char) (TextUtils.indexOf("", '0') + 24708);
                                    int indexOf = TextUtils.indexOf("", "", 0, 0);
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    Class loaded = (Class) ReflectionCache.loadClass(classKey, indexOf,
                                            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 40);
                                    Class[] types = {Object.class, Object.class, int.class, int.class, Object.class,
                                            Object.class, int.class, int.class, Object.class, int.class, Object.class};
                                    method = loaded.getMethod("", types);
                                    cache.put(1316879339, method);
                                }
                                squareIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.rowB * gridSize + state.colB;
                            int current = state.index;
                            output[current] = square[squareIndex];
                            output[current + 1] = square[secondIndex];
                        } else {
                            int rowA = state.rowA;
                            int rowB = state.rowB;
                            // Same-row case: both column fields in state are overwritten with the
                            // values from w0_2.q before indexing, so state keeps the updated
                            // columns after this pair.
                            if (rowA == rowB) {
                                int colA = state.colA = androidx.appcompat.widget.w0_2.q(state.colA, gridSize, 1, gridSize);
                                int newColB = state.colB = androidx.appcompat.widget.w0_2.q(colB, gridSize, 1, gridSize);
                                int current = state.index;
                                output[current] = square[rowA * gridSize + colA];
                                output[current + 1] = square[rowB * gridSize + newColB];
                            } else {
                                // Otherwise the columns are swapped, with the first char taken
                                // from rowA/colB and the second from rowB/colA. For example, with
                                // gridSize 4, rowA 1, colA 2, rowB 3 and colB 0, the cells read
                                // are 4 and 14.
                                int secondIndex = rowB * gridSize + state.colA;
                                int current = state.index;
                                output[current] = square[rowA * gridSize + colB];
                                output[current + 1] = square[secondIndex];
                            }
                        }
                    }
                    // Advances by a whole pair. Because pairLength is even, the loop never reads
                    // past input[pairLength - 1].
                    state.index += 2;
                }
            }
            // Runs over the full length, including an odd trailing char, so every output char is
            // masked exactly once.
            for (int i = 0; i < length; i++) {
                output[i] ^= 0x359a;
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            // Routes every failure, including checked ones, out of this method without declaring
            // it.
            throw rethrow(thrown);
        }
    }

    /**
     * Arrays.asList yields a fixed-size one-element list holding EventNames.TOKEN_REFRESH, so
     * callers cannot add or remove names from it.
     */
    public static List<String> getNames() {
        int i = index + 57;
        counter = i % 128;
        int i1 = i % 2;
        List<String> list = Arrays.asList(new String[]{EventNames.TOKEN_REFRESH});
        int i2 = index + 115;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            return list;
        }
        throw null;
    }

    // Returns either a single optional string value or the whole JSON text, selected by the arguments.
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        // The condition mixes bitwise and arithmetic terms over first, second and hash. Callers
        // choose the branch by the constant pair they pass, and the hash enters only through
        // notHash.
        int notHash = ~hash;
        int mixA = ~(notHash | first);
        int mixB = ~(~first | second);
        String s;
        if ((~(first | ~second) | mixB | mixA) * 764 + ((~(notHash | second) | mixB) * -1528
                + ((second | mixA) * 764 + (second * -1527 + first * 765))) != 1) {
            Event event = (Event) args[0];
            int i = counter + 11;
            index = i % 128;
            int branch = i % 2 == 0 ? 13 : 85;
            JSONObject object = event.getJsonObject();
            Object key;
            if (branch != 85) {
                byte b = (byte) (Drawable.resolveOpacity(0, 1) * 122);
                int keyLength = 2 >> MotionEvent.axisFromString("");
                Object[] objArr = new Object[1];
                decode("", keyLength, b, objArr);
                key = objArr[0];
            } else {
                byte b = (byte) (Drawable.resolveOpacity(0, 0) + 14);
                int keyLength = MotionEvent.axisFromString("") + 4;
                Object[] objArr = new Object[1];
                decode("", keyLength, b, objArr);
                key = objArr[0];
            }
            // Passing null as the fallback makes a missing key yield null rather than an empty
            // string, unlike getString.
            s = object.optString(((String) key).intern(), null);
            int i2 = index + 27;
            counter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
        } else {
            Event event = (Event) args[0];
            int i = counter + 37;
            index = i % 128;
            int branch = i % 2 == 0 ? 26 : 66;
            JSONObject object = event.getJsonObject();
            if (branch == 26) {
                object.toString();
                throw null;
            }
            // Serializes the whole live JSON object, so the text reflects any earlier putString
            // writes.
            s = object.toString();
            int i2 = index + 123;
            counter = i2 % 128;
            int i3 = i2 % 2;
        }
        return s;
    }

    /**
     * Reads the decoded key with optInt, which gives 0 when the key is absent or not numeric, and
     * widens the result to long. compareValues uses it only to break ties.
     */
    public final long getInt() {
        int i = counter + 27;
        index = i % 128;
        JSONObject object;
        Object key;
        if (i % 2 == 0) {
            object = getJsonObject();
            byte b = (byte) (88 / (ViewConfiguration.getScrollBarFadeDuration() << 68));
            int keyLength = 2 >>> (ViewConfiguration.getKeyRepeatTimeout() << 2);
            Object[] objArr = new Object[1];
            decode("", keyLength, b, objArr);
            key = objArr[0];
        } else {
            object = getJsonObject();
            byte b = (byte) (20 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            int keyLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2;
            Object[] objArr = new Object[1];
            decode("", keyLength, b, objArr);
            key = objArr[0];
        }
        return object.optInt(((String) key).intern());
    }

    /**
     * Delegates to params. equals and hashCode both depend on this value, so changing the key name
     * changes event identity.
     */
    public final String getKeyName() {
        int i = counter + 25;
        index = i % 128;
        String s;
        if (i % 2 != 0) {
            s = params.getKeyName();
        } else {
            s = params.getKeyName();
            int i1 = 60 / 0;
        }
        int i1 = counter + 23;
        index = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 25 / 0;
            return s;
        }
        return s;
    }

    @Override
    public final int compareTo(Object obj) {
        int i = counter + 123;
        index = i % 128;
        int branch = i % 2 == 0 ? 14 : 9;
        Event event = (Event) obj;
        if (branch == 9) {
            return compareValues(event);
        }
        compareValues(event);
        throw null;
    }

    /**
     * optLong gives 0 when the decoded key is missing, so events without the field sort as if the
     * value were 0.
     */
    public final long getLong() {
        int i = index + 19;
        counter = i % 128;
        JSONObject object;
        Object key;
        if (i % 2 != 0) {
            object = getJsonObject();
            byte b = (byte) (95 / TextUtils.getOffsetBefore("", 1));
            int keyLength = 3 << ViewConfiguration.getKeyRepeatTimeout() * 123;
            Object[] objArr = new Object[1];
            decode("", keyLength, b, objArr);
            key = objArr[0];
        } else {
            object = getJsonObject();
            byte b = (byte) (TextUtils.getOffsetBefore("", 0) + 95);
            int keyLength = 2 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] objArr = new Object[1];
            decode("", keyLength, b, objArr);
            key = objArr[0];
        }
        return object.optLong(((String) key).intern());
    }

    /**
     * Orders by getLong first, then getInt. For example, longs 9 and 5 return 1 without reading
     * the ints, while longs 5 and 5 with ints 2 and 7 return -1. Equal on both fields returns 0.
     */
    public final int compareValues(Event event) {
        int i = counter + 43;
        index = i % 128;
        int i1 = i % 2;
        int result = 0;
        if (i1 != 0) {
            long value = getLong();
            long otherValue = event.getLong();
            if (value >= otherValue) {
                if (value != otherValue) {
                    return 1;
                }
                int i2 = index + 1;
                counter = i2 % 128;
                int i3 = i2 % 2;
                long secondary = getInt();
                long otherSecondary = event.getInt();
                if (secondary < otherSecondary) {
                    int i4 = counter + 59;
                    index = i4 % 128;
                    int i5 = i4 % 2;
                    result = -1;
                } else if (secondary != otherSecondary) {
                    int i4 = index + 17;
                    counter = i4 % 128;
                    if (i4 % 2 != 0) {
                        int i5 = 75 / 0;
                    }
                    result = 1;
                }
                return result;
            }
            return -1;
        }
        getLong();
        event.getLong();
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        int current = index;
        int i = current + 57;
        counter = i % 128;
        int i1 = i % 2;
        if (this == obj) {
            current += 107;
            counter = current % 128;
            int i2 = current % 2;
            return true;
        }
        if (obj != null && Event.class == obj.getClass()) {
            Event event = (Event) obj;
            return getKeyName().equals(event.getKeyName());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = counter + 73;
        index = i % 128;
        int i1 = i % 2;
        if (getKeyName() == null) {
            return 0;
        }
        int i2 = counter + 81;
        index = i2 % 128;
        int i3 = i2 % 2;
        return getKeyName().hashCode();
    }

    @Override
    public final String toString() {
        try {
            return (String) dispatch(new Object[]{this}, -2005417335, 2005417336,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Synchronized on the instance, as dispatchEvent is. It returns the live object held by params
     * rather than a copy, so putString mutates it in place.
     */
    public final synchronized JSONObject getJsonObject() {
        int i = index + 125;
        counter = i % 128;
        int i1 = i % 2;
        JSONObject json;
        if (i1 == 0) {
            json = params.getJson();
        } else {
            json = params.getJson();
            int i2 = 58 / 0;
        }
        int i2 = index + 53;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            return json;
        }
        throw null;
    }

    /**
     * Uses the same dispatch route as toString but with a different constant pair, and declares
     * the checked reflection exceptions instead of converting them.
     */
    public final String getOptionalString() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (String) dispatch(new Object[]{this}, 853942975, -853942975,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Does nothing when params holds no JSON. Otherwise it passes the JSON, the boxed argument and
     * the getNames list to JsonUtils.dispatch, and also uses the argument as that call's hash.
     */
    public final synchronized void dispatchEvent(int i) {
        int i1 = counter + 21;
        index = i1 % 128;
        int i2 = i1 % 2;
        if (params.getJson() != null) {
            int i3 = index + 59;
            counter = i3 % 128;
            if (i3 % 2 != 0) {
                JSONObject json = params.getJson();
                List<String> names = getNames();
                JsonUtils.dispatch(new Object[]{json, Integer.valueOf(i), names}, -1229448631, 1229448632, i);
                throw null;
            }
            JSONObject json = params.getJson();
            List<String> names = getNames();
            JsonUtils.dispatch(new Object[]{json, Integer.valueOf(i), names}, -1229448631, 1229448632, i);
        }
    }

    /**
     * optString without a fallback returns an empty string when the decoded key is absent, unlike
     * the null returned through dispatch.
     */
    public final String getString() {
        int i = index + 81;
        counter = i % 128;
        int i1 = i % 2;
        JSONObject jsonObject = getJsonObject();
        byte b = (byte) (98 - (ViewConfiguration.getPressedStateDuration() >> 16));
        int keyLength = 3 - TextUtils.indexOf("", '0', 0);
        Object[] objArr = new Object[1];
        decode("", keyLength, b, objArr);
        String optString = jsonObject.optString(((String) objArr[0]).intern());
        int i2 = counter + 115;
        index = i2 % 128;
        if (i2 % 2 != 0) {
            return optString;
        }
        throw null;
    }

    /**
     * Writes str under a decoded key into the live JSON object. A JSONException is swallowed,
     * leaving the object unchanged. Following JSONObject.put, a null str removes the key.
     */
    public final void putString(String str) {
        int i = index + 35;
        counter = i % 128;
        int i1 = i % 2;
        try {
            JSONObject jsonObject = getJsonObject();
            float length = PointF.length(0.0F, 0.0F);
            byte b = (byte) (14 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
            int keyLength = TextUtils.getCapsMode("", 0, 0) + 3;
            Object[] objArr = new Object[1];
            decode("", keyLength, b, objArr);
            jsonObject.put(((String) objArr[0]).intern(), str);
        } catch (JSONException e) {
            return;
        }
        int i2 = counter + 117;
        index = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Returns the same holder reference held in params, so callers share state with this event.
     */
    public final JsonParams getParams() {
        int current = index;
        int i = current + 23;
        counter = i % 128;
        JsonParams jsonParams;
        if (i % 2 == 0) {
            jsonParams = this.params;
        } else {
            jsonParams = this.params;
            int i1 = 55 / 0;
        }
        current += 49;
        counter = current % 128;
        if (current % 2 != 0) {
            int i1 = 60 / 0;
            return jsonParams;
        }
        return jsonParams;
    }

    /**
     * The unchecked cast to T lets any Throwable, including checked ones, propagate undeclared.
     * Callers write throw rethrow(...) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
