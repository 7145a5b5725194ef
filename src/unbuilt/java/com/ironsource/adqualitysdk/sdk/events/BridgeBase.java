/*
 * Provides static helpers that script bindings use to read typed arguments from a positional List
 * and to turn encoded strings into text. listFrom checks an element with isInstanceAt and then
 * fetches it with getAs, and getAs builds its ClassCastException message from two strings produced
 * by decodeChars. The public helpers update the shared static counters guardCounter/guardIndex or
 * wrapCounter/wrapIndex as they run, and the parity of those values picks one of two branches, so
 * the path taken depends on earlier calls. decodeChars resolves its helper methods reflectively
 * and keeps them in ReflectionCache.methodCache under fixed integer keys.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shared argument helpers for script bindings.
 */
public class BridgeBase {
    // Call counters updated on each entry; their parity selects the branch taken.
    public static int guardCounter;
    /**
     * Starting at 1, the first getAs call computes guard = 1 + 79 = 80, which is even, so it takes
     * the type-check path.
     */
    public static int guardIndex = 1;
    public static int wrapIndex;
    /**
     * Starting at 1, decodeChars first sets wrapIndex to 18, so the first block computes step =
     * 27, which is odd, and reads two consecutive characters.
     */
    public static int wrapCounter = 1;

    /**
     * Decodes an encoded string two characters at a time through reflectively loaded helpers
     * and stores the first {@code length} characters in {@code out[0]}.
     */
    public static void decodeChars(String ciphered, int length, Object[] out) {
        // Everything runs inside one try so that any Throwable, including checked ones unwrapped
        // from reflective calls, leaves through sneakyThrow without a throws clause.
        try {
            int guard = wrapCounter + 17;
            wrapIndex = guard % 128;
            char[] chars = ciphered.toCharArray();
            // position is a mutable holder because it is passed to the reflective k call; this
            // method never changes position.value after setting it to 0, so the loop depends on
            // that call to move it forward.
            IntHolder position = new IntHolder();
            // The buffer is as long as the whole input, but only the first length characters
            // become the result; a length larger than the input makes the String constructor
            // throw.
            char[] decoded = new char[chars.length];
            position.value = 0;
            char[] block = new char[2];
            while (true) {
                int index = position.value;
                if (index >= chars.length) {
                    String result = new String(decoded, 0, length);
                    int done = wrapCounter + 25;
                    wrapIndex = done % 128;
                    out[0] = result;
                    return;
                }
                int step = wrapIndex + 9;
                wrapCounter = step % 128;
                int round;
                // The parity of step decides how the two-character block is loaded and whether 15
                // rounds (round starts at 1) or 16 rounds (round starts at 0) run.
                if (step % 2 == 0) {
                    block[1] = chars[index];
                    block[0] = chars[index >>> 1];
                    round = 1;
                } else {
                    block[0] = chars[index];
                    // Only the local index advances here; the output position still comes from
                    // position.value.
                    index++;
                    block[1] = chars[index];
                    round = 0;
                }
                // The key changes every round: 58224, then 17721, then -22782, and so on, because
                // it is an int and is reduced by 40503 after each round.
                int key = 58224;
                while (round < 16) {
                    int roundGuard = wrapCounter + 29;
                    wrapIndex = roundGuard % 128;
                    // Each round first replaces the right half using a value mixed from the left
                    // half, then replaces the left half using the new right half, so the order of
                    // the two calls matters.
                    char right = block[1];
                    char left = block[0];
                    Map map;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = 53425;
                        args[2] = left >>> 5;
                        // Because + binds tighter than ^, this is (left + key) XOR ((left << 4) +
                        // constant).
                        args[1] = left + key ^ (left << 4) + (char) (int) (37177 ^ 0x54ad9f9bbcea6c32L);
                        args[0] = (int) right;
                        map = ReflectionCache.methodCache;
                        // Both half-rounds look up the same cache key, so the helper class is
                        // loaded only on the first miss and later lookups reuse the stored Method.
                        Object method = map.get(-1774479005);
                        if (method == null) {
                            char classKey = (char) (View.MeasureSpec.getMode(0) + 24707);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class helper = (Class) ReflectionCache.loadClass(classKey,
                                    1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 40);
                            method = helper.getMethod("l", int.class, int.class, int.class, int.class);
                            map.put(-1774479005, method);
                        }
                        // Method.invoke wraps exceptions thrown by the helper; the catch below
                        // unwraps getCause so the helper's own exception propagates.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[1] = newRight;
                    char otherLeft = block[0];
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = 25976;
                        args[2] = newRight >>> 5;
                        args[1] = newRight + key ^ (newRight << 4) + (char) (int) (14476 ^ 0x54ad9f9bbcea6c32L);
                        args[0] = (int) otherLeft;
                        Object method = map.get(-1774479005);
                        if (method == null) {
                            Class helper = (Class) ReflectionCache.loadClass((char) (24707 - View.resolveSizeAndState(0, 0, 0)),
                                    Gravity.getAbsoluteGravity(0, 0),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 41);
                            method = helper.getMethod("l", int.class, int.class, int.class, int.class);
                            map.put(-1774479005, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = newLeft;
                    key -= 40503;
                    round++;
                }
                // The two transformed halves are written side by side, so the output fills two
                // characters per block.
                int pos = position.value;
                decoded[pos] = block[0];
                decoded[pos + 1] = block[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = position;
                    args[0] = position;
                    Map map = ReflectionCache.methodCache;
                    // The k helper is cached under its own key, separate from the l helper.
                    Object method = map.get(33407234);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char classKey = (char) (24708 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        int flags = ViewConfiguration.getPressedStateDuration() >> 16;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(classKey, flags,
                                41 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                .getMethod("k", Object.class, Object.class);
                        map.put(33407234, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword here only satisfies the
            // compiler's flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the element at index when it is a List, otherwise a new empty list; for example
     * listFrom(2, [target, context]) returns an empty list because the size 2 is not greater than
     * 2.
     */
    public static List listFrom(int index, List args) {
        List result = new ArrayList<>();
        if (args.size() > index) {
            int guard = guardCounter + 77;
            guardIndex = guard % 128;
            if (guard % 2 != 0) {
                if (!isInstanceAt(args, index, List.class)) {
                    return result;
                }
            } else {
                boolean isList = isInstanceAt(args, index, List.class);
                int failure = 21 / 0;
                if (!isList) {
                    return result;
                }
            }
            // Reached only after isInstanceAt accepted the element, so getAs does not raise
            // ClassCastException here.
            result = getAs(args, index, List.class);
            int guard2 = guardIndex + 27;
            guardCounter = guard2 % 128;
        }
        return result;
    }

    /**
     * Tests whether the element at index can be assigned to type; a null element skips the type
     * test.
     */
    public static <T> boolean isInstanceAt(List<Object> args, int index, Class<T> type) {
        int guard = guardCounter + 89;
        guardIndex = guard % 128;
        if (guard % 2 != 0) {
            Object value = args.get(index);
            if (value != null) {
                int guard2 = guardIndex + 33;
                guardCounter = guard2 % 128;
                int parity = guard2 % 2;
                boolean assignable = type.isAssignableFrom(value.getClass());
                if (parity != 0) {
                    int failure = 62 / 0;
                    if (!assignable) {
                        return false;
                    }
                } else if (!assignable) {
                    return false;
                }
            }
            int guard3 = guardIndex + 1;
            guardCounter = guard3 % 128;
            if (guard3 % 2 == 0) {
                return true;
            }
            throw new NullPointerException();
        }
        args.get(index);
        throw new NullPointerException();
    }

    /**
     * Returns the element at index cast to type; a null element is returned as null without a type
     * test.
     */
    public static <T> T getAs(List<Object> values, int index, Class<T> type) {
        Object value = values.get(index);
        if (value != null) {
            int guard = guardIndex + 79;
            guardCounter = guard % 128;
            if (guard % 2 != 0) {
                type.isAssignableFrom(value.getClass());
                throw new NullPointerException();
            }
            // On a type mismatch the message joins a decoded prefix, the actual class name, a
            // decoded separator and the requested type name.
            if (!type.isAssignableFrom(value.getClass())) {
                StringBuilder builder = new StringBuilder();
                // TextUtils.lastIndexOf on an empty string returns -1, so the prefix length is 11
                // - (-1) = 12, matching the twelve encoded characters.
                int prefixLength = 11 - TextUtils.lastIndexOf("", '0');
                Object[] prefix = new Object[1];
                decodeChars("\ucd72\u52ba\u4da8\u2c5b\u7cfc\u41b4\u97d1\u9e80\uc9ab\ub553\ud9b3\u560d", prefixLength, prefix);
                StringBuilder withActual = builder.append(((String) prefix[0]).intern()).append(value.getClass().getName());
                // View.resolveSize(0, 0) returns 0 here, giving a separator length of 4, matching
                // the four encoded characters.
                int separatorLength = View.resolveSize(0, 0) + 4;
                Object[] separator = new Object[1];
                decodeChars("\ua716\ufb36\ub51e\ud52c", separatorLength, separator);
                String message = withActual.append(((String) separator[0]).intern()).append(type.getName()).toString();
                throw new ClassCastException(message);
            }
        }
        int guard2 = guardIndex + 59;
        guardCounter = guard2 % 128;
        if (guard2 % 2 == 0) {
            return (T) value;
        }
        throw new NullPointerException();
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable leaves unchanged whether it is
        // checked or not.
        throw (T) thrown;
    }
}
