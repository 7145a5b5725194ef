/*
 * Reads settings from the JSON object held by the JsonHolder base class, under key strings built
 * at run time by two static decoders rather than written as literals. decodeString maps input
 * bytes through charTable and subtracts a shift derived from charKey, while decodeBytes rebuilds a
 * string by running sums over byteTable. Both reach helper methods by reflection and cache each
 * Method in ReflectionCache.cache. initKeys, run by the static initializer, sets the key fields
 * before any decoding. Each reader passes a decoded key to optInt, optLong, optString or
 * optJSONObject with a fixed default, and dispatch picks one of two reads from its integer
 * arguments.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class Session extends JsonHolder {
    /**
     * Character table for decodeString. When non-null, each entry is first passed through a
     * reflected int-to-char helper, and the transformed copy is indexed by byte value plus the
     * caller's offset.
     */
    public static char[] charTable;
    /**
     * Input to a reflected helper whose Integer result is subtracted from every character
     * decodeString produces.
     */
    public static int charKey;
    public static boolean checkFlag;
    /**
     * decodeString builds its output only while this is true; initKeys sets it to true.
     */
    public static boolean tableFlag;
    /**
     * Used twice in decodeBytes: as the second argument when finding the index of the length byte,
     * and, XORed with a 64-bit constant and narrowed to int, in the starting read position.
     */
    public static int byteOffset;
    /**
     * Paired with lengthKey to ask a reflected helper for the output length. When that helper
     * reports -1, it is also XORed and added into the length byte read from the table.
     */
    public static int byteKey;
    /**
     * Passed as the third argument to the reflected helper that produces the first character of
     * each decodeBytes result.
     */
    public static int byteMode;
    /**
     * Source bytes for decodeBytes. Each byte read from it is XORed with the same 64-bit constant
     * and narrowed to byte before use, and reading walks from higher indexes toward lower ones.
     */
    public static byte[] byteTable;
    /**
     * Each update stores (another counter + a constant) % 128, so the counters stay in 0..127
     * while they start non-negative. The parity of the unreduced sum selects between code paths.
     * The counters are static, so all instances share them.
     */
    public static int stepCounter;
    public static int decodeCounter;
    public static int decodeParity;
    public static int stepParity;
    /**
     * 120 seconds converted to milliseconds, which is 120000. readInt uses it as the default when
     * its key is absent.
     */
    public final int timeoutMillis = (int) TimeUnit.SECONDS.toMillis(120L);

    static {
        stepParity = 1;
        decodeParity = 1;
        // initKeys must run here, before any instance exists, because the constructor already
        // calls decodeString, which reads charTable, charKey and tableFlag.
        initKeys();
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.indexOf("", '0', 0);
        KeyEvent.keyCodeFromString("");
        Color.rgb(0, 0, 0);
        ImageFormat.getBitsPerPixel(0);
        // With stepCounter still at its default 0, this stores 3 in stepParity.
        int step = stepCounter + 3;
        stepParity = step % 128;
        int parity = step % 2;
    }

    /**
     * Decodes and interns two strings whose results are not kept, then stores the configuration
     * that readList and dispatch later read through getConfig.
     */
    public Session(ConfigHolder config) {
        // For the packed value 0, getPackedPositionType returns the group type, 0, so the offset
        // passed on is 127.
        int length = ExpandableListView.getPackedPositionType(0L) + 127;
        Object[] result = new Object[1];
        decodeString(length, "", result);
        ((String) result[0]).intern();
        int length2 = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] result2 = new Object[1];
        decodeString(length2, "", result2);
        ((String) result2[0]).intern();
        // This runs only after both decodes return; an exception from decodeString means no
        // Session is built.
        setConfig(config);
    }

    /**
     * Decodes an encoded string through the character table and stores it in out[0].
     */
    public static void decodeString(int offset, String encoded, Object[] out) {
        // Any Throwable, checked or not, reaches the outer catch and is rethrown unchanged through
        // rethrow, so callers see the original exception type without it being declared.
        try {
            // decodeParity receives (decodeCounter + 23) % 128, and the decoding block is reached
            // when that sum is odd.
            int step = decodeCounter + 23;
            Session.decodeParity = step % 128;
            if (step % 2 != 0) {
                // ISO-8859-1 gives one byte per character, so the output array below has one slot
                // per input character. The bytes are signed, and the offset argument is added to
                // each before it indexes the table.
                byte[] bytes = (byte[]) encoded.getBytes("ISO-8859-1");
                // The cursor holds the loop position and bound. The reflected advance helper
                // receives it as both arguments and must move index forward, because the loop
                // rereads cursor.index on each pass.
                DecodeCursor cursor = new DecodeCursor();
                char[] table = Session.charTable;
                Throwable error;
                decode: {
                    // Works on a transformed local copy, in which each entry has gone through the
                    // reflected helper; the static charTable itself is left untouched.
                    if (table != null) {
                        int length = table.length;
                        char[] decoded = new char[length];
                        int step2 = Session.decodeParity + 65;
                        decodeCounter = step2 % 128;
                        int parity = step2 % 2;
                        for (int index = 0; index < length; index++) {
                            char c = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Map map = ReflectionCache.cache;
                                // Method objects are cached under a fixed int key, so the class
                                // load and getMethod happen only on the first miss, and later
                                // calls reuse the entry.
                                Object method = map.get(-233553543);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    // The class coordinates come from platform calls. For example,
                                    // PointF.length(0, 0) is 0, so the sign term is 0 and the
                                    // first argument is (char) 24707.
                                    method = ((Class) ReflectionCache.loadClass((char) (24707 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                            ViewConfiguration.getPressedStateDuration() >> 16,
                                            40 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("", int.class);
                                    map.put(-233553543, method);
                                }
                                // The receiver is null, so the looked-up method is called as a
                                // static method.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break decode;
                            }
                            decoded[index] = charValue;
                        }
                        table = decoded;
                    }
                    // The shift is fetched once per call and subtracted from every output
                    // character.
                    int key = Session.charKey;
                    int shift;
                    try {
                        Object[] args = {key};
                        Map map = ReflectionCache.cache;
                        Object method = map.get(-233464170);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.loadClass((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                                    + 24706), 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    40 - View.getDefaultSize(0, 0))).getMethod("", int.class);
                            map.put(-233464170, method);
                        }
                        shift = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break decode;
                    }
                    if (!tableFlag) {
                        if (checkFlag) {
                            throw null;
                        }
                        throw null;
                    }
                    // The output has one char per input byte. Setting cursor.length in the same
                    // expression keeps the cursor bound equal to the array size.
                    char[] chars = new char[cursor.length = bytes.length];
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        int limit = cursor.length;
                        // The loop ends when index reaches length and stores the chars as a new
                        // String in out[0]. For input with no bytes, it ends at once.
                        if ((position < limit ? 20 : 85) != 20) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The parity of decodeCounter + 65 chooses which of the two indexing forms
                        // handles this character.
                        int step2 = decodeCounter + 65;
                        Session.decodeParity = step2 % 128;
                        if (step2 % 2 == 0) {
                            chars[position] = (char) (table[bytes[limit >> 0 >>> position] + offset] - shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map map = ReflectionCache.cache;
                                // This is the same cache key as in the other branch, so whichever
                                // branch looks up the advance helper first fills the entry for
                                // both.
                                Object method = map.get(-1719679730);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getTapTimeout() >> 16) + 24707),
                                            ExpandableListView.getPackedPositionType(0L),
                                            40 - (ViewConfiguration.getTapTimeout() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(-1719679730, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break;
                            }
                        } else {
                            // Reads bytes from the end. With length 5, position 0 uses bytes[4]
                            // and position 4 uses bytes[0], so characters come out in reverse
                            // order; each is table[byte + offset] - shift.
                            limit--;
                            chars[position] = (char) (table[bytes[limit - position] + offset] - shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map map = ReflectionCache.cache;
                                Object method = map.get(-1719679730);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (24707 - Color.argb(0, 0, 0, 0)),
                                            ViewConfiguration.getPressedStateDuration() >> 16,
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(-1719679730, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break;
                            }
                        }
                    }
                }
                // Reflection wraps helper exceptions in InvocationTargetException. Throwing
                // getCause() passes the helper's own exception to the caller, and the wrapper is
                // thrown only when it has no cause.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        } catch (Throwable undeclared) {
            // rethrow always throws, so this throw statement only lets the method end without a
            // return path of its own.
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes a string from the byte table and stores it in out[0].
     */
    public static void decodeBytes(byte mask, short addend, int seed, int index, int lengthKey, Object[] out) {
        // Uses the same error path as decodeString: failures inside the labelled block are
        // unwrapped to their cause, and anything that escapes is rethrown unchanged via rethrow.
        try {
            // state carries the read position, the loop count and the current and previous
            // characters between this method and the reflected helper that emits the first
            // character.
            ByteDecodeState state = new ByteDecodeState();
            StringBuilder builder = new StringBuilder();
            int key = Session.byteKey;
            Throwable error;
            decode: {
                int found;
                int length;
                try {
                    // Asks a reflected two-int helper for the output length from lengthKey and
                    // byteKey. A result of -1 marks the length as missing, and the length is then
                    // read from byteTable instead.
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthKey;
                    Map map = ReflectionCache.cache;
                    // This cache key is shared with the index lookup further down, although the
                    // two lookups load classes with different arguments. Whichever runs first
                    // supplies the Method for both.
                    Object method = map.get(-1723014006);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (24707 - (android.os.Process.myPid() >> 22)),
                                TextUtils.getOffsetAfter("", 0), 40 - TextUtils.getOffsetBefore("", 0));
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = int.class;
                        method = type.getMethod("", paramTypes);
                        map.put(-1723014006, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                    found = length == -1 ? 0 : 1;
                } catch (Throwable failure) {
                    error = failure;
                    break decode;
                }
                int missing;
                if (found != 1) {
                    missing = 1;
                } else {
                    missing = 0;
                }
                // Runs only when the length is missing: it reads one byte of byteTable at an index
                // computed from the caller's index and byteOffset, and combines it with byteKey.
                if ((missing != 0 ? 52 : 97) == 52) {
                    byte[] table = Session.byteTable;
                    // Builds a transformed local copy through a reflected int-to-byte helper; the
                    // static table is not modified.
                    if (table != null) {
                        int step = decodeCounter + 45;
                        Session.decodeParity = step % 128;
                        int tableLength;
                        byte[] decoded;
                        // Both parity branches allocate the same array; only the counter update
                        // differs between them.
                        if ((step % 2 == 0 ? 75 : 48) != 75) {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        } else {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        }
                        for (int position = 0; position < tableLength; position++) {
                            byte value = table[position];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Map map = ReflectionCache.cache;
                                Object method = map.get(-233702498);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    char classKey = (char) (24708
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                    int classOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                            41 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                            .getMethod("", int.class);
                                    map.put(-233702498, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break decode;
                            }
                            decoded[position] = byteValue;
                        }
                        table = decoded;
                    }
                    // Dereferences the table, so a null byteTable fails here with a
                    // NullPointerException before any indexing.
                    table.getClass();
                    // The length byte is read from the raw static table, not from the transformed
                    // copy built above.
                    byte[] source = Session.byteTable;
                    int offset = Session.byteOffset;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offset;
                        args[0] = index;
                        Map map = ReflectionCache.cache;
                        Object method = map.get(-1723014006);
                        if (method == null) {
                            char classKey = (char) (24707 - View.resolveSizeAndState(0, 0, 0));
                            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class type = (Class) ReflectionCache.loadClass(classKey, normalizeMetaState,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 41);
                            Class[] paramTypes = new Class[2];
                            paramTypes[1] = paramTypes[0] = int.class;
                            method = type.getMethod("", paramTypes);
                            map.put(-1723014006, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break decode;
                    }
                    // The length byte and byteKey are each XORed with the same 64-bit constant and
                    // narrowed, then the sum is cast to byte. The length therefore lies in
                    // -128..127.
                    length = (byte) ((byte) (int) (source[tableIndex] ^ 0xa3783509722fcd70L)
                            + (int) (Session.byteKey ^ 0xa3783509722fcd70L));
                }
                // A length of 0 or less skips all character work, so out[0] receives the builder's
                // empty content.
                if (length > 0) {
                    // The start position is index + length - 2, plus the XORed and narrowed
                    // byteOffset, plus 1 when the length came from the table. Reading then moves
                    // down one byte per character.
                    state.position = index + length - 2 + (int) (Session.byteOffset ^ 0xa3783509722fcd70L) + missing;
                    int mode = Session.byteMode;
                    Object appended;
                    try {
                        // The helper receives state, seed, byteMode and the builder. Its return
                        // value is the builder that gets state.current appended, so the helper
                        // must set state.current to the first character.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = mode;
                        args[1] = seed;
                        args[0] = state;
                        Map map = ReflectionCache.cache;
                        Object method = map.get(-1587026704);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (Color.red(0) + 24707),
                                    ViewConfiguration.getTouchSlop() >> 8, 39 - TextUtils.lastIndexOf("", '0', 0, 0));
                            Class[] paramTypes = new Class[4];
                            paramTypes[0] = Object.class;
                            paramTypes[2] = paramTypes[1] = int.class;
                            paramTypes[3] = Object.class;
                            method = type.getMethod("", paramTypes);
                            map.put(-1587026704, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous now holds the first character. Each later character is previous
                    // plus a transformed byte, so every character depends on all the characters
                    // before it.
                    state.previous = state.current;
                    byte[] table = Session.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int position = 0; position < tableLength; position++) {
                            decoded[position] = (byte) (int) (table[position] ^ 0xa3783509722fcd70L);
                        }
                        table = decoded;
                    }
                    int hasTable;
                    if (table != null) {
                        int step = decodeCounter + 85;
                        Session.decodeParity = step % 128;
                        int parity = step % 2;
                        hasTable = 1;
                    } else {
                        hasTable = 0;
                    }
                    // The count starts at 1 because the first character already exists. The loop
                    // adds length - 1 more, so a length of 3 yields three characters in total.
                    state.count = 1;
                    while ((state.count < length ? 0 : 1) != 1) {
                        if (hasTable == 0) {
                            state.position--;
                            throw null;
                        }
                        // Post-decrement: reads at the current position, then moves one byte
                        // toward index 0.
                        byte value = (byte) (int) (Session.byteTable[state.position--] ^ 0xa3783509722fcd70L);
                        // Adds ((byte)(value + addend) ^ mask) to the previous character in int
                        // arithmetic and narrows the result to char. For example, previous 97,
                        // value 5, addend 0 and mask 0 give 102.
                        char c = state.current = (char) (state.previous + ((byte) (value + addend) ^ mask));
                        int step = Session.decodeParity + 83;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        builder.append(c);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets every static key field to fixed values. The static initializer calls it, and calling it
     * again restores those values and replaces both tables with new arrays.
     */
    public static void initKeys() {
        checkFlag = true;
        charTable = new char[]{};
        tableFlag = true;
        charKey = -84327002;
        byteOffset = 1050039030;
        byteKey = 1915735362;
        byteMode = 688393214;
        byteTable = new byte[]{};
    }

    /**
     * Chooses between two reads for the Session in args[0]. The test reduces to selector + mask
     * for any seed: checking every combination of one bit each from selector, mask and seed, the
     * weighted bitwise terms plus -69·mask + 71·selector give that bit of selector plus that bit
     * of mask. identityHash passes -263641727 and 263641728, which sum to 1, so it takes the int
     * branch. listKeys passes opposite values, which sum to 0, so it takes the list branch.
     */
    public static Object dispatch(Object[] args, int selector, int mask, int seed) {
        // By De Morgan's law, this is selector & ~mask.
        int mixed = ~(~selector | mask);
        int one = 1;
        Object result;
        if ((~(selector | seed) | (~(~mask | selector) | mixed)) * 70
                + (~(selector | mask | seed) * 70 + ((~(mask | seed) | mixed) * -140 + (mask * -69 + selector * 71))) != 1) {
            // List branch: adds the items that JsonUtils.dispatch collects for a decodeString key
            // into a fresh ArrayList to the list from getAdditionalArray, then returns that list.
            JsonHolder holder = (Session) args[0];
            List list = holder.getConfig().getAdditionalArray();
            result = list;
            JSONObject object = holder.getJson();
            int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
            Object[] keyResult = new Object[1];
            decodeString(length, "", keyResult);
            list.addAll((List) JsonUtils.dispatch(new Object[]{object, ((String) keyResult[0]).intern(), new ArrayList()}, 468831337,
                    -468831335, (int) System.currentTimeMillis()));
            int step = stepCounter + 103;
            stepParity = step % 128;
            if ((step % 2 != 0 ? 0 : one) != 0) {
                try {
                    int trap = 91 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            }
        } else {
            // Int branch: reads the value under a key rebuilt by decodeBytes.
            JsonHolder holder = (Session) args[0];
            int step = stepCounter + 49;
            stepParity = step % 128;
            int parity = step % 2;
            JSONObject object = holder.getJson();
            short addend = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
            int keySeed = -1529333282 - (byte) KeyEvent.getModifierMetaStateMask();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int index = -1287233409 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int lengthKey = -47 - KeyEvent.normalizeMetaState(0);
            byte keyMask = (byte) KeyEvent.normalizeMetaState(0);
            Object[] keyHolder;
            Object[] keyResult = keyHolder = new Object[1];
            decodeBytes(keyMask, addend, keySeed, index, lengthKey, keyHolder);
            // optInt returns 9850 when the key is absent or its value cannot be read as a number.
            int optInt = object.optInt(((String) keyResult[0]).intern(), 9850);
            int step2 = stepParity + 21;
            stepCounter = step2 % 128;
            if ((step2 % 2 == 0 ? 95 : one) != 95) {
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
            result = optInt;
        }
        return result;
    }

    /**
     * Returns the long stored under a decodeString key, or 0 when the key is absent or the value
     * is not numeric.
     */
    public final long readCount() {
        int step = stepParity + 77;
        stepCounter = step % 128;
        int parity = step % 2;
        JSONObject object = getJson();
        // myTid() >> 22 is 0 for any thread id below 2^22, which makes the offset 127.
        int length = 127 - (android.os.Process.myTid() >> 22);
        Object[] keyResult = new Object[1];
        decodeString(length, "", keyResult);
        long optLong = object.optLong(((String) keyResult[0]).intern(), 0L);
        int step2 = stepParity + 43;
        stepCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) == 1) {
            return optLong;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Looks up a nested object under one decodeBytes key and returns its string under a second
     * decodeBytes key. When the nested object is missing, or it lacks the inner key, a
     * decodeString fallback is returned instead.
     */
    public final String readName() {
        int step = stepCounter + 1;
        stepParity = step % 128;
        int parity = step % 2;
        JSONObject object = getJson();
        short addend = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int keySeed = -1529333273 - Gravity.getAbsoluteGravity(0, 0);
        float pointLength = PointF.length(0.0F, 0.0F);
        int index = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 1287233408;
        int lengthKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 47;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        byte keyMask = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
        Object[] keyHolder;
        Object[] keyResult = keyHolder = new Object[1];
        decodeBytes(keyMask, addend, keySeed, index, lengthKey, keyHolder);
        JSONObject section = object.optJSONObject(((String) keyResult[0]).intern());
        if ((section != null ? 1 : 0) != 0) {
            int step2 = stepParity + 3;
            stepCounter = step2 % 128;
            int parity2 = step2 % 2;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            short nameAddend = (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
            int nameSeed = android.os.Process.getGidForName("") - 1529333288;
            int nameIndex = -1287233406 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int nameLengthKey = -49 - (android.os.Process.myPid() >> 22);
            byte nameMask = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] nameHolder;
            Object[] nameResult = nameHolder = new Object[1];
            decodeBytes(nameMask, nameAddend, nameSeed, nameIndex, nameLengthKey, nameHolder);
            String name = ((String) nameResult[0]).intern();
            // Color.red(0) is 0, so this fallback decode uses offset 127, the same offset as the
            // missing-section path below.
            int length = 127 - Color.red(0);
            Object[] fallback = new Object[1];
            decodeString(length, "", fallback);
            return section.optString(name, ((String) fallback[0]).intern());
        }
        int length = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] fallback = new Object[1];
        decodeString(length, "", fallback);
        return ((String) fallback[0]).intern();
    }

    /**
     * Returns the long stored under a decodeString key, or 0 when the key is absent or the value
     * is not numeric.
     */
    public final long readLong() {
        int step = stepParity + 91;
        stepCounter = step % 128;
        int parity = step % 2;
        JSONObject object = getJson();
        int length = 127 - View.MeasureSpec.getMode(0);
        Object[] keyResult = new Object[1];
        decodeString(length, "", keyResult);
        long optLong = object.optLong(((String) keyResult[0]).intern(), 0L);
        int step2 = stepParity + 7;
        stepCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 55 : 71) != 55) {
            return optLong;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Returns the long under a decodeBytes key, defaulting to 0. With a non-negative thread time,
     * the sign term is 1, so the length key passed is -47.
     */
    public final long readTimeout() {
        int step = stepParity + 31;
        stepCounter = step % 128;
        int parity = step % 2;
        JSONObject object = getJson();
        short addend = (short) (ViewConfiguration.getEdgeSlop() >> 16);
        int keySeed = Color.red(0) - 1529333275;
        int index = TextUtils.lastIndexOf("", '0', 0, 0) - 1287233405;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        byte keyMask = (byte) ExpandableListView.getPackedPositionType(0L);
        Object[] keyHolder;
        Object[] keyResult = keyHolder = new Object[1];
        decodeBytes(keyMask, addend, keySeed, index,
                -46 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), keyHolder);
        long optLong = object.optLong(((String) keyResult[0]).intern(), 0L);
        int step2 = stepCounter + 31;
        stepParity = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 0) {
            return optLong;
        }
        try {
            int trap = 45 / 0;
            return optLong;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Same two-level lookup as readName, but with its own decodeBytes parameters for both the
     * outer and the inner key. It returns the decoded fallback when the section or the inner value
     * is missing.
     */
    public final String readString() {
        int step = stepCounter + 37;
        stepParity = step % 128;
        int parity = step % 2;
        JSONObject object = getJson();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        short addend = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        int keySeed = android.os.Process.getGidForName("") - 1529333272;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int index = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1287233409;
        int lengthKey = -47 - (ViewConfiguration.getTouchSlop() >> 8);
        byte keyMask = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] keyHolder;
        Object[] keyResult = keyHolder = new Object[1];
        decodeBytes(keyMask, addend, keySeed, index, lengthKey, keyHolder);
        JSONObject section = object.optJSONObject(((String) keyResult[0]).intern());
        if ((section != null ? 14 : 75) != 75) {
            int step2 = stepCounter + 23;
            stepParity = step2 % 128;
            int parity2 = step2 % 2;
            short valueAddend = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int valueSeed = -1529333279 - TextUtils.lastIndexOf("", '0', 0, 0);
            int valueIndex = Color.red(0) - 1287233406;
            int valueLengthKey = -49 - View.MeasureSpec.makeMeasureSpec(0, 0);
            byte valueMask = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] valueHolder;
            Object[] valueResult = valueHolder = new Object[1];
            decodeBytes(valueMask, valueAddend, valueSeed, valueIndex, valueLengthKey, valueHolder);
            String name = ((String) valueResult[0]).intern();
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, or -16777216 as an int, so this
            // offset is -16777089 + 16777216 = 127.
            int length = -16777089 - Color.rgb(0, 0, 0);
            Object[] fallback = new Object[1];
            decodeString(length, "", fallback);
            String value = section.optString(name, ((String) fallback[0]).intern());
            int step3 = stepCounter + 27;
            stepParity = step3 % 128;
            if ((step3 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int trap = 82 / 0;
                    return value;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return value;
        }
        int length = TextUtils.indexOf("", "", 0) + 127;
        Object[] fallback = new Object[1];
        decodeString(length, "", fallback);
        return ((String) fallback[0]).intern();
    }

    /**
     * Returns the int under a decodeBytes key.
     */
    public final int readInt() {
        int step = stepCounter + 121;
        stepParity = step % 128;
        int parity = step % 2;
        JSONObject object = getJson();
        short addend = (short) (ViewConfiguration.getScrollBarSize() >> 8);
        int keySeed = Color.blue(0) - 1529333289;
        int index = View.getDefaultSize(0, 0) - 1287233414;
        float maxVolume = AudioTrack.getMaxVolume();
        int lengthKey = -46 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        float pointLength = PointF.length(0.0F, 0.0F);
        byte keyMask = (byte) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        Object[] keyHolder;
        Object[] keyResult = keyHolder = new Object[1];
        decodeBytes(keyMask, addend, keySeed, index, lengthKey, keyHolder);
        // The default is timeoutMillis, 120000, so an absent or non-numeric value yields 120
        // seconds in milliseconds.
        int optInt = object.optInt(((String) keyResult[0]).intern(), timeoutMillis);
        int step2 = stepParity + 35;
        stepCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 0) {
            return optInt;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Returns dispatch's int branch: the JSON int under a decodeBytes key, or 9850 by default. The
     * identityHashCode passed as seed has no effect on which branch runs.
     */
    public final int identityHash() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return ((Integer) dispatch(new Object[]{this}, -263641727, 263641728,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue())).intValue();
    }

    /**
     * Returns dispatch's list branch, since the selector and mask sum to 0. The identityHashCode
     * argument does not influence the result.
     */
    public final List<String> listKeys() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (List) dispatch(new Object[]{this}, -589971849, 589971849,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Returns the int under a decodeBytes key.
     */
    public final int readSize() {
        int step = stepParity + 13;
        stepCounter = step % 128;
        int parity = step % 2;
        JSONObject object = getJson();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        short addend = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        int keySeed = -1529333281 - Color.green(0);
        int index = -1287233412 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int lengthKey = -47 - View.resolveSize(0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte keyMask = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        Object[] keyHolder;
        Object[] keyResult = keyHolder = new Object[1];
        decodeBytes(keyMask, addend, keySeed, index, lengthKey, keyHolder);
        // An absent or non-numeric value yields 40.
        int optInt = object.optInt(((String) keyResult[0]).intern(), 40);
        int step2 = stepCounter + 61;
        stepParity = step2 % 128;
        if ((step2 % 2 == 0 ? 70 : 29) == 29) {
            return optInt;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Like dispatch's list branch, but starts from getConfig().getArray() instead of the
     * additional array, adds the items JsonUtils.dispatch collects for a decodeString key, and
     * returns that list.
     */
    public final List<String> readList() {
        List list = getConfig().getArray();
        JSONObject object = getJson();
        // As in readString, this evaluates to an offset of 127.
        int length = -16777089 - Color.rgb(0, 0, 0);
        Object[] keyResult = new Object[1];
        decodeString(length, "", keyResult);
        list.addAll((List) JsonUtils.dispatch(new Object[]{object, ((String) keyResult[0]).intern(), new ArrayList()}, 468831337,
                -468831335, (int) System.currentTimeMillis()));
        int step = stepCounter + 109;
        stepParity = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            return list;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * The cast to the type parameter is erased at run time, so any Throwable, including a checked
     * one, is thrown without being declared. The return type exists only so callers can write
     * throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
