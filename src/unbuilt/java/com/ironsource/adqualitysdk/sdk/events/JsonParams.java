/*
 * Holds a JSON object and a name string, and can wrap both into a new JSON object under two keys
 * that decrypt produces at run time. decrypt reads its input two chars at a time and transforms
 * each pair over 16 rounds. Each round calls a method that is resolved by reflection and cached in
 * ClassResolver.methodCache, and the resulting text is returned through out[0]. Errors from the
 * reflective calls are unwrapped and rethrown unchecked.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParams {
     public JSONObject json;
     public String keyName;

     public JsonParams(JSONObject json, String  keyName) {
        this.json = json;
        this.keyName = keyName;
    }

    // Decodes an encoded string two chars at a time over 16 rounds, using reflectively resolved helpers.
    public static void decrypt(String encoded, int length, Object[] out) {
        try {
            char[] source = encoded.toCharArray();
            CipherState state = new CipherState();
            // result has the same length as the input, but only its first length chars become the
            // returned string.
            char[] result = new char[source.length];
            state.index = 0;
            char[] pair = new char[2];
            // Nothing in this method changes state.index, so the loop ends only because the
            // reflective call after each pair advances it. The input length must be even, or
            // reading source[index + 1] at the last char throws.
            while (state.index < source.length) {
                int index = state.index;
                pair[0] = source[index];
                pair[1] = source[index + 1];
                // sum starts at 58224 and drops by 40503 after every round in int arithmetic, so
                // round 0 uses 58224, round 1 uses 17721, and so on.
                int sum = 58224;
                try {
                    for (int round = 0; round < 16; round++) {
                        char high = pair[1];
                        char low = pair[0];
                        Object[] args = new Object[4];
                        args[3] = 25132;
                        args[2] = low >>> 5;
                        // By Java precedence this is (low + sum) XOR ((low << 4) + k), where the
                        // char cast keeps only the low 16 bits of the long constant.
                        args[1] = low + sum ^ (low << 4) + (char) (int) (33940 ^ 0x54ad9f9bbcea6c32L);
                        args[0] = (int) high;
                        Map map = ClassResolver.methodCache;
                        // Both lookups in a round share this cache key, so once the first one has
                        // stored the Method, the second finds it. Reflective resolution then
                        // happens at most once while the entry stays in the map.
                        Object method = map.get(-1774479005);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class<?> type = (Class<?>) ClassResolver.resolve((char) (24708
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    -1 - TextUtils.lastIndexOf("", '0'),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 40);
                            method = type.getMethod("", int.class, int.class, int.class, int.class);
                            map.put(-1774479005, method);
                        }
                        char mixed = (Character) ((Method) method).invoke(null, args);
                        // The new high half depends on the old low half, and the low half is then
                        // updated from this new value, so the order of these two steps matters.
                        pair[1] = mixed;
                        char first = pair[0];
                        Object[] args1 = new Object[4];
                        args1[3] = 17936;
                        args1[2] = mixed >>> 5;
                        args1[1] = mixed + sum ^ (mixed << 4) + (char) (int) (13631 ^ 0x54ad9f9bbcea6c32L);
                        args1[0] = (int) first;
                        Object method1 = map.get(-1774479005);
                        if (method1 == null) {
                            char classKey = (char) (24706 - TextUtils.indexOf("", '0', 0));
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class<?> type = (Class<?>) ClassResolver.resolve(classKey,
                                    complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                    39 - ImageFormat.getBitsPerPixel(0));
                            method1 = type.getMethod("", int.class, int.class, int.class, int.class);
                            map.put(-1774479005, method1);
                        }
                        pair[0] = (Character) ((Method) method1).invoke(null, args1);
                        sum -= 40503;
                    }
                    int position = state.index;
                    // The transformed pair is written back at the same position it was read from.
                    result[position] = pair[0];
                    result[position + 1] = pair[1];
                    Object[] stateArgs = new Object[2];
                    // The same state object is passed as both arguments of the advancing call.
                    stateArgs[1] = state;
                    stateArgs[0] = state;
                    Map map = ClassResolver.methodCache;
                    Object advance = map.get(33407234);
                    if (advance == null) {
                        advance = ((Class<?>) ClassResolver.resolve((char) (TextUtils.getCapsMode("", 0, 0) + 24707),
                                ViewConfiguration.getScrollDefaultDelay() >> 16,
                                TextUtils.getOffsetAfter("", 0) + 40))
                                .getMethod("", Object.class, Object.class);
                        map.put(33407234, advance);
                    }
                    ((Method) advance).invoke(null, stateArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps failures in InvocationTargetException, and throwing its
                    // cause surfaces the real error from the invoked method.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // length must not exceed the input length, or the String constructor throws; a shorter
            // length drops the trailing chars.
            out[0] = new String(result, 0, length);
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

      /**
       * Builds a fresh object on each call and decodes and interns both keys every time. A null
       * json or keyName leaves that key absent, because JSONObject.put with a null value removes
       * the key.
       */
      public final JSONObject toJson() throws JSONException {
        JSONObject jsonParams = new JSONObject();
        Object[] jsonKey = new Object[1];
        decrypt("", 7 - ImageFormat.getBitsPerPixel(0), jsonKey);
        jsonParams.put(((String) jsonKey[0]).intern(), json);
        Object[] nameKey = new Object[1];
        decrypt("", View.resolveSize(0, 0) + 4, nameKey);
        jsonParams.put(((String) nameKey[0]).intern(), keyName);
        return jsonParams;
    }

     public final JSONObject getJson() {
        return json;
    }

     public final String getKeyName() {
        return keyName;
    }

    /**
     * Because of erasure, the cast to T is unchecked and never fails, so the argument is thrown as
     * is. The RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
