/*
 * Turns one JSON action description into a runnable handler and later runs it with positional
 * values. The constructor reads a list of parameter names and a parameter expression string from
 * the JSON. It parses the expression with ParamParser and builds a RequestHandler from the tokens
 * with RequestFactory. build pairs each name with the value at the same position, wraps that map
 * in a new DataSource scope, and resolves the handler there. JSON key names and log text come from
 * decode, which writes its result into a one-element array; static counters are advanced modulo
 * 128, and their parity chooses between branches.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ActionRunner {
    /**
     * Mask that decode applies to every value returned by the per-character reflected method; it
     * is set by initCipherKey during class initialization, before any instance can call decode.
     */
    public static long xorKey;
    /**
     * The four counters below only ever hold values 0..127, because each update adds a constant to
     * one counter and stores the sum modulo 128 in its partner.
     */
    public static int stateIndex;
    public static int decodeCounter;
    public static int decodeIndex;
    public static int stateCounter;
    public String tag;
    /**
     * Parameter names in JSON array order; build maps keys[i] to the i-th value it is given.
     */
    public String[] keys;
    /**
     * Stays null when parsing or handler construction throws in the constructor; build then logs
     * and returns null instead of resolving.
     */
    public RequestHandler handler;

    static {
        // Counters are seeded and the mask is set here, so decode works from the first constructor
        // call onward.
        stateCounter = 1;
        decodeIndex = 1;
        initCipherKey();
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getLongPressTimeout();
        // stateIndex still holds its default 0 here, so next is 83 and stateCounter becomes 83.
        int next = stateIndex + 83;
        stateCounter = next % 128;
        int parity = next % 2;
    }

    public ActionRunner(String clientKey, String tagName, JSONObject actionJson) {
        // The tag is interned through StringDecoder and is reused in every log message this
        // instance writes.
        tag = StringDecoder.intern(tagName);
        int keysSeed = 63438 - TextUtils.indexOf("", '0', 0);
        Object[] keysOut = new Object[1];
        decode("", keysSeed, keysOut);
        // Each array element is turned into an interned string by StringArrayMapper, and the list
        // size fixes the length of keys.
        List arrayMapped = JsonUtils.mapArray(actionJson.optJSONArray(((String) keysOut[0]).intern()), new StringArrayMapper());
        // Passing an array of exactly the list's size makes toArray fill that array, so keys keeps
        // the list order.
        arrayMapped.toArray(keys = new String[arrayMapped.size()]);
        // Any Throwable from parsing or from RequestFactory is caught and logged here, so a bad
        // expression leaves handler null instead of failing construction.
        try {
            int paramsSeed = 30509 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] paramsOut = new Object[1];
            decode("", paramsSeed, paramsOut);
            // optString returns an empty string when the key is absent, so ParamParser always
            // receives a non-null string.
            List<ParsedToken> tokens = ParamParser.parse(clientKey, tagName, actionJson.optString(((String) paramsOut[0]).intern()));
            handler = new RequestFactory(clientKey, tagName).parseRoot(tokens);
            return;
        } catch (Throwable th) {
            StringBuilder builder = new StringBuilder();
            int messageSeed = 26669 - (android.os.Process.myTid() >> 22);
            Object[] messageOut = new Object[1];
            decode("",
                    messageSeed, messageOut);
            // The logged message is a decoded prefix followed by the tag, and the caught Throwable
            // is passed along with it.
            Logger2.logError(clientKey, builder.append(((String) messageOut[0]).intern()).append(tag).toString(), th);
            return;
        }
    }

    // Decodes an obfuscated string literal and stores the result in out[0].
    public static void decode(String data, int seed, Object[] out) {
        // Runs two passes over the input. In the first pass, each char goes with the shared state
        // to a reflected method that returns a long; that long is masked into values, then a
        // second reflected method takes the state twice. In the second pass, each long is narrowed
        // to a char and the same advance method runs again. Both loops end only once
        // state.position reaches the input length.
        try {
            int next = decodeIndex + 113;
            decodeCounter = next % 128;
            int parity = next % 2;
            char[] chars = data.toCharArray();
            // StreamState carries the seed and the current position, and every reflected call
            // receives it.
            StreamState state = new StreamState();
            state.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            state.position = 0;
            Throwable failure;
            while (true) {
                int position = state.position;
                if (position >= chars.length) {
                    char[] result = new char[length];
                    state.position = 0;
                    int next1 = decodeCounter + 87;
                    decodeIndex = next1 % 128;
                    int parity1 = next1 % 2;
                    while (true) {
                        int outPosition = state.position;
                        // Once every position has been emitted, the chars are joined into a String
                        // and stored in out[0], the only way the result reaches callers.
                        if ((outPosition < chars.length ? 0 : 1) != 0) {
                            out[0] = new String(result);
                            return;
                        }
                        // The cast keeps only the low 16 bits of the masked long.
                        result[outPosition] = (char) (int) values[outPosition];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The reflected method is resolved on first use and cached in
                            // ReflectionCache.methodCache under a fixed integer key; both loops
                            // share the key for the advance method, so it is looked up at most
                            // once.
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-813886210);
                            if (method == null) {
                                char classKey = (char) (Color.green(0) + 24707);
                                int classOffset = TextUtils.lastIndexOf("", '0', 0) + 1;
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(classKey, classOffset, 40 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-813886210, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e2) {
                            failure = e2;
                            break;
                        }
                    }
                    break;
                }
                int next1 = decodeIndex + 67;
                decodeCounter = next1 % 128;
                int parity1 = next1 % 2;
                char current = chars[position];
                Map map;
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    map = ReflectionCache.methodCache;
                    Object method = map.get(-285149979);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass((char) (24708 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                View.combineMeasuredStates(0, 0),
                                40 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                .getMethod("", int.class, Object.class, Object.class);
                        map.put(-285149979, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e2) {
                    failure = e2;
                    break;
                }
                // The mask is the XOR of xorKey with a fixed constant, so changing xorKey changes
                // every value decoded by this class.
                values[position] = longValue ^ (xorKey ^ 0x729218563c0229ccL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = map.get(-813886210);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (MotionEvent.axisFromString("") + 24708),
                                KeyEvent.getMaxKeyCode() >> 16, TextUtils.getCapsMode("", 0, 0) + 40))
                                .getMethod("", Object.class, Object.class);
                        map.put(-813886210, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Control moves to the next character only after the advance call returns
                    // normally; any failure falls through to the rethrow below.
                    continue;
                } catch (Throwable e2) {
                    failure = e2;
                }
                break;
            }
            // Reflective calls wrap thrown exceptions, so the cause is thrown when present and the
            // caller sees the original exception from the invoked method.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    public static void initCipherKey() {
        xorKey = -3171538940101804384L;
    }

    /**
     * Returns tag when stateIndex + 35 is odd; the parity comes from the shared counter, not from
     * this instance.
     */
    public final String getTag() {
        int next = stateIndex + 35;
        stateCounter = next % 128;
        if ((next % 2 == 0 ? 56 : 39) == 39) {
            return tag;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Builds a name-to-value map and resolves the handler with it. For example, keys ["a","b"]
     * with values [1,2] give {a=1, b=2}. When the counts differ, the counts are logged and a null
     * map is used. The scope's parent is the result of dataSource.copy(), not dataSource itself.
     */
    public final DataRecord build(DataSource dataSource, Context2 rtrCtx, List<Object> flatParamValues) {
        int sourceCounter = DataSource.stateCounter;
        List asList = Arrays.asList(keys);
        int next = stateIndex + 103;
        stateCounter = next % 128;
        int parity = next % 2;
        int zero = 0;
        // The mapping and resolving path runs when stateIndex + 103 is odd.
        if ((parity == 0 ? 1 : 0) == 0) {
            HashMap map;
            if (flatParamValues.size() == asList.size()) {
                map = new HashMap<>();
                int next1 = stateIndex + 101;
                stateCounter = next1 % 128;
                int parity1 = next1 % 2;
                int index = 0;
                // Positions line up one to one, because a size mismatch was ruled out just above.
                while ((index < flatParamValues.size() ? 0 : 1) == 0) {
                    int next2 = stateCounter + 53;
                    stateIndex = next2 % 128;
                    if (next2 % 2 != 0) {
                        map.put(asList.get(index), flatParamValues.get(index));
                        index += 5;
                        continue;
                    }
                    map.put(asList.get(index), flatParamValues.get(index));
                    index++;
                }
            } else {
                // On a count mismatch, the log lists the tag, the number of keys and the number of
                // values, e.g. 2 keys and 3 values.
                String logTag = rtrCtx.buildTag();
                StringBuilder builder = new StringBuilder().append(tag);
                int keysCountSeed = 56467 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] keysCountOut = new Object[1];
                decode("",
                        keysCountSeed, keysCountOut);
                StringBuilder withKeysCount = builder.append(((String) keysCountOut[0]).intern()).append(asList.size());
                int valuesCountSeed = 17669 - TextUtils.getTrimmedLength("");
                Object[] valuesCountOut = new Object[1];
                decode("",
                        valuesCountSeed, valuesCountOut);
                Logger2.logError(logTag, withKeysCount.append(((String) valuesCountOut[0]).intern()).append(flatParamValues.size()).toString(), null);
                map = null;
            }
            DataSource parent = dataSource.copy();
            DataSource scope = new DataSource(map, parent);
            RequestHandler requestHandler = this.handler;
            // With a handler present, the result of resolve in the new scope is returned directly.
            if ((requestHandler != null ? 36 : 42) != 42) {
                int next1 = stateCounter + 7;
                stateIndex = next1 % 128;
                if ((next1 % 2 != 0 ? 1 : zero) != 1) {
                    return requestHandler.resolve(scope, rtrCtx);
                }
                requestHandler.resolve(scope, rtrCtx);
                try {
                    throw null;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            // A null handler, left by a failed parse in the constructor, is logged with the tag
            // between two decoded fragments, and build returns null.
            String logTag = rtrCtx.buildTag();
            StringBuilder builder = new StringBuilder();
            int prefixSeed = ImageFormat.getBitsPerPixel(0) + 40854;
            Object[] prefixOut = new Object[1];
            decode("", prefixSeed, prefixOut);
            StringBuilder withTag = builder.append(((String) prefixOut[0]).intern()).append(tag);
            int suffixSeed = 18773 - View.getDefaultSize(0, 0);
            Object[] suffixOut = new Object[1];
            decode("", suffixSeed, suffixOut);
            Logger2.logError(logTag, withTag.append(((String) suffixOut[0]).intern()).toString(), null);
            int next2 = stateCounter + 103;
            stateIndex = next2 % 128;
            int parity2 = next2 % 2;
            return null;
        }
        flatParamValues.size();
        asList.size();
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
