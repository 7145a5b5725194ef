/*
 * Owns one DataStore together with a label, an endpoint and a numeric limit, and does its reads
 * and writes by posting tasks to DataStore.getHandler(). loadRecord posts a task that counts
 * stored records and writes the record's JSON under a per-record key only while the count stays
 * within timeoutMs. dispatchRecord posts a delete of that key, and requestEntries and requestCount
 * post EntriesTask and CountTask, whose results come back through ThreadHandler. Keys come from
 * concatKey: label plus a suffix for store keys, or the endpoint between two decoded texts for the
 * id key given to ErrorLogger. Static counters shared across instances are advanced by most of its
 * methods.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskDispatcher {
    /**
     * Read by decodeString: the table is mapped character by character into a fresh array, and
     * keyChar is mapped into the row width. initKeys assigns both from the static initializer,
     * before any decode can run.
     */
    public static char[] keyChars;
    public static char keyChar;
    /**
     * Each update assigns (counter + constant) % 128 from non-negative values, so every counter
     * stays in 0..127; they are static, so all instances and posted tasks share them.
     */
    public static int counterA = 1;
    public static int counterB;
    public static int counterC = 1;
    public static int counterD;
    /**
     * Prefix of every key built by buildKey and buildRecordKey; concatKey's second branch appends
     * the suffix to it.
     */
    public final String label;
    /**
     * Set to 10000 by the constructor and compared in loadRecord with the number of stored
     * entries, not with a time; a record is written only while that count is at most this value.
     */
    public final int timeoutMs;
    /**
     * Read only by concatKey's first branch, which places it between two decoded texts to form the
     * id key.
     */
    public final String endpoint;
    /**
     * The store behind every count, read, write and delete; the posted tasks reach it through
     * getManager.
     */
    public final DataStore manager;

    static {
        // initKeys comes first because decodeString reads keyChars and keyChar. With counterA at
        // its starting 1, step is 120, so counterD becomes 120 and the branch below is not taken.
        initKeys();
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getLongPressTimeout();
        int step = counterA + 119;
        counterD = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The first argument is stored as endpoint and the second as label, and timeoutMs is fixed; no
     * argument is checked for null here.
     */
    public TaskDispatcher(String name, String errorType, DataStore errorManager) {
        label = errorType;
        timeoutMs = 10000;
        this.endpoint = name;
        this.manager = errorManager;
    }

    // Decodes an obfuscated string and stores it in result[0].
    public static void decodeString(String encoded, int length, byte shift, Object[] result) {
        try {
            // Decoding goes ahead only when counterB + 75 is even; the counters are advanced again
            // inside the loops below.
            int step = counterB + 75;
            counterC = step % 128;
            if ((step % 2 == 0 ? 1 : 0) == 0) {
                char[] charArray = encoded.toCharArray();
                DecodeState decodeState = new DecodeState();
                // table starts as the static keyChars; when that is non-null, a same-length mapped
                // copy replaces the local reference, so this method never writes to the static
                // array.
                char[] table = keyChars;
                Throwable failure;
                decode: {
                    if ((table != null ? 56 : 72) != 72) {
                        int tableLength = table.length;
                        char[] mapped = new char[tableLength];
                        // Each table character goes through a one-int helper resolved by
                        // reflection and cached in ReflectionCache.methodCache under a fixed key,
                        // so the class lookup happens only on the first miss; keyChar's mapping
                        // below reuses the same entry.
                        for (int index = 0; index < tableLength; index++) {
                            int inner = counterC + 65;
                            counterB = inner % 128;
                            int innerParity = inner % 2;
                            char tableChar = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) tableChar};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-233523752);
                                if (method == null) {
                                    char classKey = (char) (ImageFormat.getBitsPerPixel(0) + 24708);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.findClass(classKey,
                                            fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                            TextUtils.indexOf("", '0', 0) + 41)).getMethod("", int.class);
                                    cache.put(-233523752, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mapped[index] = charValue;
                        }
                        table = mapped;
                    }
                    // keyChar is mapped by the same cached helper; keyValue then serves as the row
                    // width for table indexes and as an int argument to both index helpers.
                    char key = keyChar;
                    char keyValue;
                    try {
                        Object[] args = {(int) key};
                        Map cache = ReflectionCache.methodCache;
                        Object method = cache.get(-233523752);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.findClass(
                                    (char) (24708 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    ViewConfiguration.getLongPressTimeout() >> 16, Color.rgb(0, 0, 0) + 16777256))
                                    .getMethod("", int.class);
                            cache.put(-233523752, method);
                        }
                        keyValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    // The output length comes from the caller, not from the input. An odd length
                    // sets the last character apart by subtracting shift: with length 5,
                    // pairLength is 4, pairs (0,1) and (2,3) are decoded, and output[4] is
                    // charArray[4] - shift.
                    char[] output = new char[length];
                    int pairLength;
                    if ((length % 2 != 0 ? 0 : 1) != 0) {
                        pairLength = length;
                    } else {
                        pairLength = length - 1;
                        output[pairLength] = (char) (charArray[pairLength] - shift);
                    }
                    // The pair loop runs only when at least one full pair exists; a length of 1
                    // leaves just the shifted last character.
                    if (pairLength > 1) {
                        decodeState.position = 0;
                        while (true) {
                            int position = decodeState.position;
                            // The condition holds once position reaches pairLength, ending the
                            // loop; position sits in decodeState, so the helpers see it too.
                            if ((position < pairLength ? 89 : 6) != 89) {
                                break;
                            }
                            int counter = counterB;
                            int next = counter + 1;
                            counterC = next % 128;
                            int nextParity = next % 2;
                            char first = charArray[position];
                            decodeState.charA = first;
                            int nextPosition = position + 1;
                            char second = charArray[nextPosition];
                            decodeState.charB = second;
                            // Two equal characters skip the table: each is decremented by shift.
                            // Distinct pairs go through the helpers.
                            if ((first == second ? 99 : 98) != 99) {
                                Map cache;
                                int firstIndex;
                                try {
                                    // The helper returns an int index. indexA, rowA, rowB and
                                    // stride, which the branches below read, are not assigned
                                    // anywhere in this method; they travel to the helpers inside
                                    // decodeState.
                                    Object[] args = new Object[13];
                                    args[12] = decodeState;
                                    args[11] = (int) keyValue;
                                    args[10] = decodeState;
                                    args[9] = decodeState;
                                    args[8] = (int) keyValue;
                                    args[7] = decodeState;
                                    args[6] = decodeState;
                                    args[5] = (int) keyValue;
                                    args[4] = decodeState;
                                    args[3] = decodeState;
                                    args[2] = (int) keyValue;
                                    args[1] = decodeState;
                                    args[0] = decodeState;
                                    cache = ReflectionCache.methodCache;
                                    Object method = cache.get(551136299);
                                    if (method == null) {
                                        char classKey = (char) (24707 - (ViewConfiguration.getTouchSlop() >> 8));
                                        int classIndex = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class target = (Class) ReflectionCache.findClass(classKey, classIndex,
                                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                                + 39);
                                        Class[] types = new Class[13];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        types[2] = intType;
                                        types[3] = Object.class;
                                        types[4] = Object.class;
                                        types[5] = intType;
                                        types[6] = Object.class;
                                        types[7] = Object.class;
                                        types[8] = intType;
                                        types[9] = Object.class;
                                        types[10] = Object.class;
                                        types[11] = intType;
                                        types[12] = Object.class;
                                        method = target.getMethod("", types);
                                        cache.put(551136299, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int indexA = decodeState.indexA;
                                // When the returned index equals indexA, the first character takes
                                // its table index from a second reflected helper and the second
                                // character comes from row stride, column indexA.
                                if (firstIndex == indexA) {
                                    int lookupIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = decodeState;
                                        args[9] = (int) keyValue;
                                        args[8] = decodeState;
                                        args[7] = (int) keyValue;
                                        args[6] = (int) keyValue;
                                        args[5] = decodeState;
                                        args[4] = decodeState;
                                        args[3] = (int) keyValue;
                                        args[2] = (int) keyValue;
                                        args[1] = decodeState;
                                        args[0] = decodeState;
                                        Object method = cache.get(1316879339);
                                        if (method == null) {
                                            char classKey = (char) (24707
                                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                            long threadTime = SystemClock.currentThreadTimeMillis();
                                            Class target = (Class) ReflectionCache.findClass(classKey,
                                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1,
                                                    40 - View.MeasureSpec.getMode(0));
                                            Class[] types = new Class[11];
                                            types[0] = Object.class;
                                            types[1] = Object.class;
                                            Class<Integer> intType = int.class;
                                            types[2] = intType;
                                            types[3] = intType;
                                            types[4] = Object.class;
                                            types[5] = Object.class;
                                            types[6] = intType;
                                            types[7] = intType;
                                            types[8] = Object.class;
                                            types[9] = intType;
                                            types[10] = Object.class;
                                            method = target.getMethod("", types);
                                            cache.put(1316879339, method);
                                        }
                                        lookupIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decode;
                                    }
                                    // Cells are addressed as row * keyValue + column, so the table
                                    // is read as consecutive rows of keyValue characters; with
                                    // keyValue 5, row 2 column 3 is table[13].
                                    int secondIndex = decodeState.stride * keyValue + decodeState.indexA;
                                    int pos = decodeState.position;
                                    output[pos] = table[lookupIndex];
                                    output[pos + 1] = table[secondIndex];
                                } else {
                                    int rowA = decodeState.rowA;
                                    int stride = decodeState.stride;
                                    // When rowA equals stride, rowB and indexA are first
                                    // recomputed through a helper and written back into
                                    // decodeState, and the new values pick the columns for both
                                    // characters.
                                    if (rowA == stride) {
                                        int rowB = decodeState.rowB = androidx.appcompat.widget.w0_2.q(decodeState.rowB,
                                                keyValue, 1, keyValue);
                                        int newIndexA = decodeState.indexA = androidx.appcompat.widget.w0_2.q(indexA,
                                                keyValue, 1, keyValue);
                                        int pos = decodeState.position;
                                        output[pos] = table[rowA * keyValue + rowB];
                                        output[pos + 1] = table[stride * keyValue + newIndexA];
                                    } else {
                                        // Otherwise rows and columns are crossed: the first
                                        // character uses row rowA with column indexA, the second
                                        // row stride with column rowB.
                                        int secondIndex = stride * keyValue + decodeState.rowB;
                                        int pos = decodeState.position;
                                        output[pos] = table[rowA * keyValue + indexA];
                                        output[pos + 1] = table[secondIndex];
                                    }
                                }
                            } else {
                                output[position] = (char) (first - shift);
                                output[nextPosition] = (char) (second - shift);
                                counter += 79;
                                counterC = counter % 128;
                                int counterParity = counter % 2;
                            }
                            // Advancing by two keeps the pairs aligned; with an odd length the
                            // loop stops at pairLength, so the last character set earlier is kept.
                            decodeState.position += 2;
                        }
                    }
                    int index = 0;
                    // round depends only on counterC, which this loop does not change, so every
                    // pass takes the same branch: either each character is XORed with 0x359a, or
                    // every fifth one is ORed with 0x65e5.
                    while (index < length) {
                        int round = counterC + 85;
                        counterB = round % 128;
                        if ((round % 2 != 0 ? 1 : 0) != 1) {
                            output[index] ^= 0x359a;
                            index++;
                            continue;
                        }
                        output[index] |= 0x65e5;
                        index += 5;
                    }
                    // The method is void, so callers read the text from result[0]; each caller in
                    // concatKey passes a one-element array.
                    result[0] = new String(output);
                    return;
                }
                // A reflective failure lands here; Method.invoke wraps the helper's own exception
                // in InvocationTargetException, so that cause is thrown when present, else the
                // failure itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows without wrapping, so a checked exception leaves this method
            // unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    public static String buildKey(TaskDispatcher dispatcher, String suffix) {
        try {
            int step = counterA + 107;
            counterD = step % 128;
            int parity = step % 2;
            // The dispatcher's identityHashCode, fetched by reflection, becomes concatKey's hash,
            // which does not affect the branch. The selector pair sums to 1, so the result is
            // label + suffix: a label "ev_" with suffix "x" gives "ev_x".
            String key = (String) concatKey(new Object[]{dispatcher, suffix}, -109951485, 109951486,
                    (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, dispatcher));
            int next = counterA + 25;
            counterD = next % 128;
            if ((next % 2 != 0 ? 6 : 53) == 53) {
                return key;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static accessor used by the posted tasks, EntriesTask and CountTask; it returns the final
     * manager field and advances counterD and counterA on the way.
     */
    public static DataStore getManager(TaskDispatcher dispatcher) {
        int step = counterA + 101;
        int next = counterD = step % 128;
        int parity = step % 2;
        DataStore manager = dispatcher.manager;
        int after = next + 77;
        counterA = after % 128;
        int afterParity = after % 2;
        return manager;
    }

    public static String buildRecordKey(TaskDispatcher dispatcher, JsonParams record) {
        try {
            int step = counterD + 51;
            counterA = step % 128;
            int parity = step % 2;
            // getClass throws NullPointerException for a null dispatcher before any key work
            // starts.
            dispatcher.getClass();
            int next = counterD + 115;
            counterA = next % 128;
            int nextParity = next % 2;
            // Same selector pair as buildKey, so the key is label + record.getKeyName();
            // loadRecord writes under this key and dispatchRecord deletes under it, so both reach
            // the same entry.
            String key = (String) concatKey(new Object[]{dispatcher, record.getKeyName()}, -109951485, 109951486,
                    (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, dispatcher));
            int after = counterA + 59;
            int afterValue = counterD = after % 128;
            int afterParity = after % 2;
            int last = afterValue + 37;
            counterA = last % 128;
            int lastParity = last % 2;
            return key;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called from the static initializer, so decodeString sees these values from the first call;
     * keyChars is replaced by a new array rather than filled in place.
     */
    public static void initKeys() {
        keyChar = '\ud82f';
        keyChars = new char[]{};
    }

    public static String buildIdKey(TaskDispatcher dispatcher) {
        try {
            int step = counterA + 37;
            counterD = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                // The selector pair sums to 0, so concatKey takes its first branch and wraps the
                // endpoint; only the dispatcher is passed because that branch reads no suffix.
                String key = (String) concatKey(new Object[]{dispatcher}, 1774387784, -1774387784,
                        (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, dispatcher));
                int next = counterD + 47;
                counterA = next % 128;
                int parity = next % 2;
                return key;
            }
            String key = (String) concatKey(new Object[]{dispatcher}, 1774387784, -1774387784,
                    (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, dispatcher));
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static JsonParams createRecord(JSONObject object) {
        // Each call pairs the JSON object with a new random UUID string, so two records made from
        // the same object still differ in that second constructor argument.
        JsonParams record = new JsonParams(object, UUID.randomUUID().toString());
        int step = counterD + 35;
        counterA = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            return record;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // The arithmetic on the selector arguments picks between the id key and the labelled record key.
    public static Object concatKey(Object[] args, int code, int mask, int hash) {
        int notCode = ~code;
        int notHash = ~hash;
        int one = 1;
        String result;
        // For any hash the expression reduces to code + mask, so hash cancels out. buildKey and
        // buildRecordKey pass -109951485 and 109951486, summing to 1, and take the else branch;
        // buildIdKey passes 1774387784 and -1774387784, summing to 0, and takes this first branch.
        if (~(mask | notHash) * 301 + ((~(code | notHash | mask) | (~(hash | notCode) | ~(~mask | notCode))) * -301
                + ((~(notCode | notHash) | mask) * -602 + (mask * 603 + code * 302))) != 1) {
            // Only args[0] is read here. The key is a decoded prefix, then the endpoint, then a
            // decoded suffix; each length and shift for decodeString is computed from a framework
            // call.
            TaskDispatcher dispatcher = (TaskDispatcher) args[0];
            StringBuilder builder = new StringBuilder();
            byte prefixShift = (byte) (19 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            int prefixLength = TextUtils.getTrimmedLength("") + 14;
            Object[] prefix = new Object[1];
            decodeString("", prefixLength, prefixShift, prefix);
            StringBuilder withEndpoint = builder.append(((String) prefix[0]).intern()).append(dispatcher.endpoint);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte suffixShift = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 39);
            int suffixLength = 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] suffix = new Object[1];
            decodeString("", suffixLength, suffixShift, suffix);
            // The decoded suffix and the builder already holding prefix and endpoint go to a
            // helper, whose returned string becomes the key.
            result = androidx.appcompat.widget.d_2.g((String) suffix[0], withEndpoint);
            int step = counterD + 79;
            counterA = step % 128;
            int parity = step % 2;
        } else {
            TaskDispatcher dispatcher = (TaskDispatcher) args[0];
            String suffix = (String) args[1];
            // Plain concatenation through StringBuilder, which appends "null" for a null label or
            // suffix instead of throwing.
            result = new StringBuilder().append(dispatcher.label).append(suffix).toString();
            int step = counterA + 35;
            counterD = step % 128;
            if ((step % 2 != 0 ? 0 : one) == 0) {
                try {
                    int unused = 69 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return result;
    }

    public final void dispatchRecord(final JsonParams record) {
        // The delete runs later, when the posted task runs, not on the caller's thread; this
        // method returns as soon as the task is posted.
        DataStore.getHandler().post(new Task3() {
            @Override
            public final void run() {
                // The key comes from buildRecordKey, the same key loadRecord's task writes under.
                TaskDispatcher.getManager(TaskDispatcher.this).delete(TaskDispatcher.buildRecordKey(TaskDispatcher.this, record));
            }
        });
        int step = counterA + 75;
        counterD = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void loadRecord(final JsonParams record, final Task3 callback) {
        int step = counterD + 93;
        counterA = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            // When isClosed reports true, nothing is posted and the callback is not run.
            if (isClosed()) {
                return;
            }
            DataStore.getHandler().post(new Task3() {
                // Static state of the posted task class, separate from TaskDispatcher's own
                // counters and table; decodeMessage reads this keyChars, not
                // TaskDispatcher.keyChars.
                public static int counterE;
                public static int counterF = 1;
                public static int counterG;
                public static int counterH = 1;
                public static char[] keyChars = {};

                // Decodes an obfuscated string and stores it in result[0].
                public static void decodeMessage(String encoded, int length, byte shift, Object[] result) {
                    try {
                        char[] charArray = encoded.toCharArray();
                        DecodeState decodeState = new DecodeState();
                        char[] table = keyChars;
                        // Unlike decodeString, the mapped table always has 25 slots, and the key
                        // character given to the helper below is a fixed constant rather than
                        // keyChar.
                        char[] mapped = new char[25];
                        int index = 0;
                        while (true) {
                            Throwable failure;
                            decode: {
                                if (index < 25) {
                                    char tableChar = table[index];
                                    char charValue;
                                    try {
                                        Object[] args = {(int) tableChar};
                                        Map cache = ReflectionCache.methodCache;
                                        Object method = cache.get(-233523752);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.findClass(
                                                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 24707),
                                                    ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                                    TextUtils.indexOf("", "", 0) + 40)).getMethod("", int.class);
                                            cache.put(-233523752, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decode;
                                    }
                                    mapped[index] = charValue;
                                    index++;
                                    continue;
                                }
                                char keyValue;
                                try {
                                    // The constant is boxed to an Integer to match the int
                                    // parameter of the cached one-int helper.
                                    Object[] args = {55342};
                                    Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(-233523752);
                                    if (method == null) {
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        char classKey = (char) ((threadTime < -1L ? -1
                                                : threadTime == -1L ? 0 : 1) + 24706);
                                        int mode = View.MeasureSpec.getMode(0);
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.findClass(classKey, mode,
                                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 40))
                                                .getMethod("", int.class);
                                        cache.put(-233523752, method);
                                    }
                                    keyValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                char[] output = new char[length];
                                int pairLength;
                                // Odd lengths keep the last character apart, shifted down by
                                // shift, exactly as in decodeString; the same pair rules follow.
                                if (length % 2 != 0) {
                                    int oddStep = counterG + 79;
                                    counterH = oddStep % 128;
                                    int oddParity = oddStep % 2;
                                    pairLength = length - 1;
                                    output[pairLength] = (char) (charArray[pairLength] - shift);
                                } else {
                                    pairLength = length;
                                }
                                if (pairLength > 1) {
                                    decodeState.position = 0;
                                    while (true) {
                                        int position = decodeState.position;
                                        if ((position < pairLength ? 1 : 0) != 1) {
                                            break;
                                        }
                                        char first = charArray[position];
                                        decodeState.charA = first;
                                        int nextPosition = position + 1;
                                        char second = charArray[nextPosition];
                                        decodeState.charB = second;
                                        if ((first == second ? 1 : 0) != 1) {
                                            Map cache;
                                            int firstIndex;
                                            try {
                                                Object[] args = new Object[13];
                                                args[12] = decodeState;
                                                args[11] = (int) keyValue;
                                                args[10] = decodeState;
                                                args[9] = decodeState;
                                                args[8] = (int) keyValue;
                                                args[7] = decodeState;
                                                args[6] = decodeState;
                                                args[5] = (int) keyValue;
                                                args[4] = decodeState;
                                                args[3] = decodeState;
                                                args[2] = (int) keyValue;
                                                args[1] = decodeState;
                                                args[0] = decodeState;
                                                cache = ReflectionCache.methodCache;
                                                Object method = cache.get(551136299);
                                                if (method == null) {
                                                    char classKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 24707);
                                                    int mode = View.MeasureSpec.getMode(0);
                                                    long uptimeMillis = SystemClock.uptimeMillis();
                                                    Class target = (Class) ReflectionCache.findClass(classKey, mode,
                                                            41 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                                    Class[] types = new Class[13];
                                                    types[0] = Object.class;
                                                    types[1] = Object.class;
                                                    Class<Integer> intType = int.class;
                                                    types[2] = intType;
                                                    types[3] = Object.class;
                                                    types[4] = Object.class;
                                                    types[5] = intType;
                                                    types[6] = Object.class;
                                                    types[7] = Object.class;
                                                    types[8] = intType;
                                                    types[9] = Object.class;
                                                    types[10] = Object.class;
                                                    types[11] = intType;
                                                    types[12] = Object.class;
                                                    method = target.getMethod("", types);
                                                    cache.put(551136299, method);
                                                }
                                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                                            } catch (Throwable e) {
                                                failure = e;
                                                break decode;
                                            }
                                            int indexA = decodeState.indexA;
                                            if (firstIndex == indexA) {
                                                int lookupIndex;
                                                try {
                                                    Object[] args = new Object[11];
                                                    args[10] = decodeState;
                                                    args[9] = (int) keyValue;
                                                    args[8] = decodeState;
                                                    args[7] = (int) keyValue;
                                                    args[6] = (int) keyValue;
                                                    args[5] = decodeState;
                                                    args[4] = decodeState;
                                                    args[3] = (int) keyValue;
                                                    args[2] = (int) keyValue;
                                                    args[1] = decodeState;
                                                    args[0] = decodeState;
                                                    Object method = cache.get(1316879339);
                                                    if (method == null) {
                                                        char classKey = (char) (TextUtils.indexOf("", '0', 0) + 24708);
                                                        int classIndex = Color.rgb(0, 0, 0) + 16777216;
                                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                        Class target = (Class) ReflectionCache.findClass(classKey, classIndex,
                                                                41
                                                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                                        Class[] types = new Class[11];
                                                        types[0] = Object.class;
                                                        types[1] = Object.class;
                                                        Class<Integer> intType = int.class;
                                                        types[2] = intType;
                                                        types[3] = intType;
                                                        types[4] = Object.class;
                                                        types[5] = Object.class;
                                                        types[6] = intType;
                                                        types[7] = intType;
                                                        types[8] = Object.class;
                                                        types[9] = intType;
                                                        types[10] = Object.class;
                                                        method = target.getMethod("", types);
                                                        cache.put(1316879339, method);
                                                    }
                                                    lookupIndex = (Integer) ((Method) method).invoke(null, args);
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    break decode;
                                                }
                                                int secondIndex = decodeState.stride * keyValue + decodeState.indexA;
                                                int pos = decodeState.position;
                                                output[pos] = mapped[lookupIndex];
                                                output[pos + 1] = mapped[secondIndex];
                                            } else {
                                                int rowA = decodeState.rowA;
                                                int stride = decodeState.stride;
                                                if (rowA == stride) {
                                                    int rowStep = counterH + 23;
                                                    counterG = rowStep % 128;
                                                    int rowParity = rowStep % 2;
                                                    int rowB = decodeState.rowB = androidx.appcompat.widget.w0_2.q(
                                                            decodeState.rowB, keyValue, 1, keyValue);
                                                    int newIndexA = decodeState.indexA = androidx.appcompat.widget.w0_2.q(
                                                            indexA, keyValue, 1, keyValue);
                                                    int pos = decodeState.position;
                                                    output[pos] = mapped[rowA * keyValue + rowB];
                                                    output[pos + 1] = mapped[stride * keyValue + newIndexA];
                                                } else {
                                                    int secondIndex = stride * keyValue + decodeState.rowB;
                                                    int pos = decodeState.position;
                                                    output[pos] = mapped[rowA * keyValue + indexA];
                                                    output[pos + 1] = mapped[secondIndex];
                                                }
                                            }
                                        } else {
                                            output[position] = (char) (first - shift);
                                            output[nextPosition] = (char) (second - shift);
                                        }
                                        decodeState.position += 2;
                                    }
                                }
                                int step = counterH + 61;
                                counterG = step % 128;
                                int parity = step % 2;
                                // Every output character is XORed with 0x359a, one index at a
                                // time, with none of decodeString's alternate OR path.
                                for (int position = 0; (position < length ? 0 : 1) != 1; position++) {
                                    output[position] ^= 0x359a;
                                }
                                String decoded = new String(output);
                                int next = counterH + 111;
                                counterG = next % 128;
                                if (next % 2 == 0) {
                                    result[0] = decoded;
                                    return;
                                }
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                @Override
                public final void run() {
                    // Both branches count stored entries under a key built from a decoded suffix
                    // and skip the write when the count exceeds owner.timeoutMs; they differ only
                    // in how that suffix's length and shift are computed.
                    int step = counterE + 113;
                    counterF = step % 128;
                    store: {
                        if (step % 2 == 0) {
                            DataStore manager = TaskDispatcher.getManager(TaskDispatcher.this);
                            TaskDispatcher dispatcher = TaskDispatcher.this;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            byte shift = (byte) (3
                                    >> (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                            int length = 1 << ViewConfiguration.getWindowTouchSlop() + 43;
                            Object[] decoded = new Object[1];
                            decodeMessage("", length, shift, decoded);
                            int count = manager.count(TaskDispatcher.buildKey(dispatcher, ((String) decoded[0]).intern()));
                            TaskDispatcher owner = TaskDispatcher.this;
                            int counter = TaskDispatcher.counterA + 101;
                            int next = TaskDispatcher.counterD = counter % 128;
                            int parity = counter % 2;
                            int limit = owner.timeoutMs;
                            int after = next + 69;
                            TaskDispatcher.counterA = after % 128;
                            int afterParity = after % 2;
                            // A count at or below the limit goes on to the write; a larger count
                            // breaks out of store and skips it but still reaches the callback.
                            // With timeoutMs 10000, a count of 10001 skips the write and 10000
                            // still writes.
                            if ((count <= limit ? 16 : 87) == 87) {
                                break store;
                            }
                        } else {
                            DataStore manager = TaskDispatcher.getManager(TaskDispatcher.this);
                            TaskDispatcher dispatcher = TaskDispatcher.this;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            byte shift = (byte) (33
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                            int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
                            Object[] decoded = new Object[1];
                            decodeMessage("", length, shift, decoded);
                            int count = manager.count(TaskDispatcher.buildKey(dispatcher, ((String) decoded[0]).intern()));
                            TaskDispatcher owner = TaskDispatcher.this;
                            int counter = TaskDispatcher.counterA + 101;
                            int next = TaskDispatcher.counterD = counter % 128;
                            int parity = counter % 2;
                            int limit = owner.timeoutMs;
                            int after = next + 69;
                            TaskDispatcher.counterA = after % 128;
                            int afterParity = after % 2;
                            if ((count <= limit ? 74 : 33) == 33) {
                                break store;
                            }
                        }
                        String recordKey = TaskDispatcher.buildRecordKey(TaskDispatcher.this, record);
                        // With an empty record key, an error is logged and run ends without
                        // writing or posting the callback.
                        if (TextUtils.isEmpty(recordKey)) {
                            String idKey = TaskDispatcher.buildIdKey(TaskDispatcher.this);
                            byte tagShift = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 30);
                            int tagLength = TextUtils.lastIndexOf("", '0', 0) + 13;
                            Object[] tag = new Object[1];
                            decodeMessage("", tagLength, tagShift, tag);
                            String tagText = ((String) tag[0]).intern();
                            byte messageShift = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 91);
                            int messageLength = (byte) KeyEvent.getModifierMetaStateMask() + 46;
                            Object[] message = new Object[1];
                            decodeMessage("", messageLength, messageShift, message);
                            ErrorLogger.logMessage(idKey, tagText, ((String) message[0]).intern(), true);
                            int next = counterF + 115;
                            counterE = next % 128;
                            if ((next % 2 != 0 ? 75 : 18) != 75) {
                                return;
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        String json;
                        try {
                            // A record that cannot be serialized ends run quietly: nothing is
                            // logged, stored or posted.
                            json = record.toJson().toString();
                        } catch (JSONException e) {
                            return;
                        }
                        // The serialized JSON is logged as a debug detail under the id key before
                        // it is stored.
                        String idKey = TaskDispatcher.buildIdKey(TaskDispatcher.this);
                        byte tagShift = (byte) (View.combineMeasuredStates(0, 0) + 30);
                        int tagLength = 12 - Drawable.resolveOpacity(0, 0);
                        Object[] tag = new Object[1];
                        decodeMessage("", tagLength, tagShift, tag);
                        String tagText = ((String) tag[0]).intern();
                        byte messageShift = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 17);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int messageLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 14;
                        Object[] message = new Object[1];
                        decodeMessage("", messageLength, messageShift, message);
                        ErrorLogger.logDebugDetail(idKey, tagText, ((String) message[0]).intern(), json, true);
                        // Stored under the buildRecordKey key, which is also what dispatchRecord
                        // later deletes.
                        TaskDispatcher.getManager(TaskDispatcher.this).put(recordKey, json);
                    }
                    // callback may be null; when given, it is posted whether the record was
                    // written or skipped for exceeding the limit.
                    if (callback != null) {
                        ThreadHandler.runOnMainThread(callback);
                        int next = counterE + 5;
                        counterF = next % 128;
                        int parity = next % 2;
                    }
                }
            });
            int next = counterA + 115;
            counterD = next % 128;
            int parity = next % 2;
            return;
        }
        isClosed();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void requestEntries(int count, EntriesCallback callback) {
        // The list arrives through callback via EntriesNotifier, or as an empty list via
        // EmptyNotifier when EntriesTask.onError runs.
        DataStore.getHandler().post(new EntriesTask(this, count, callback));
        int step = counterD + 73;
        counterA = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void requestCount(CountCallback callback) {
        // The count reaches callback through CountNotifier once CountTask has run on the store's
        // handler.
        DataStore.getHandler().post(new CountTask(this, callback));
        int step = counterD + 113;
        counterA = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Synchronized on the instance, though the result depends only on the static counterA and no
     * instance field.
     */
    public final synchronized boolean isClosed() {
        int step = counterA + 7;
        counterD = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Unchecked cast to T thrown as is, so checked exceptions from reflection pass through without
     * wrapping or a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives the number of stored entries counted by CountTask, delivered through CountNotifier.
     */
    public interface CountCallback {
        void onCount(int count);
    }

    /**
     * Receives the records parsed by EntriesTask through EntriesNotifier, or a new empty list from
     * EmptyNotifier.
     */
    public interface EntriesCallback {
        void onEntries(List<JsonParams> entries);
    }
}
