/*
 * Builds log messages whose tag prefix is stored as packed integers and decrypted on each call.
 * logDebug and logError each pass a two-int array to decode, which runs each pair of ints through
 * a 16-round Feistel network keyed from keyTable and yields a four-character prefix that is joined
 * to the caller's tag. Debug output goes to Logger.logInfoQuiet, and errors go to ErrorReporter
 * with a hex hash of the message. Each method also advances the shared counterPrimary and
 * counterSecondary, which stay within 0 to 127 because every update is a non-negative sum taken
 * modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class DebugLog {
    /**
     * Key source for decode, with eighteen entries: the rounds use entries 0 to 15 and the final
     * step uses 16 and 17, so a shorter table fails with an index error. initKeyTable fills it
     * during class initialization.
     */
    public static int[] keyTable;
    /**
     * Written by logDebug and logError as (counterPrimary + offset) % 128, and read by the static
     * initializer.
     */
    public static int counterSecondary;
    /**
     * Starts at 1 and is then replaced by (counterSecondary + 101) % 128 in the static
     * initializer; logError also updates it.
     */
    public static int counterPrimary;

    static {
        counterPrimary = 1;
        initKeyTable();
        TextUtils.indexOf("", '0', 0, 0);
        // counterSecondary is still 0 here, so step is 101 and counterPrimary ends as 101.
        int step = counterSecondary + 101;
        counterPrimary = step % 128;
        int parity = step % 2;
    }

    /**
     * Decrypts the packed characters in {@code data} with the key table and stores
     * the first {@code outLength} characters as a string in {@code out[0]}.
     */
    public static void decode(int[] data, int outLength, Object[] out) {
        try {
            // Holds the two 32-bit halves of the block being processed, and state.index, the
            // position in data of the block's first int.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int contributes two 16-bit chars, so n ints yield 2n chars; outLength must not
            // exceed that, or the String constructor throws.
            char[] chars = new char[data.length * 2];
            int[] source = DebugLog.keyTable;
            Throwable failure;
            decrypt: {
                // When keyTable is present, each entry passes through the reflective method t;
                // only the length of the result is used below, where it sizes key.
                if ((source != null ? 2 : 40) == 2) {
                    int count = source.length;
                    int[] transformed = new int[count];
                    for (int index = 0; index < count; index++) {
                        int value = source[index];
                        int result;
                        try {
                            Object[] args = {value};
                            Map map = ReflectionCache.cache;
                            // The Method is looked up once and kept in ReflectionCache.cache under
                            // this integer key, so later entries and later calls skip class
                            // loading and getMethod.
                            Object method = map.get(-233583334);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 24707),
                                        Gravity.getAbsoluteGravity(0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 41))
                                        .getMethod("t", int.class);
                                map.put(-233583334, method);
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            // A failure leaves the labelled block, and the code after it unwraps
                            // and rethrows it.
                            failure = caught;
                            break decrypt;
                        }
                        transformed[index] = result;
                    }
                    source = transformed;
                }
                int length = source.length;
                int[] key = new int[length];
                int[] table = DebugLog.keyTable;
                // Applies the same transformation to keyTable itself; the transformed values, not
                // the raw ones, become the key.
                if ((table != null ? 32 : 91) != 91) {
                    int tableLength = table.length;
                    int[] transformed = new int[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int value = table[index];
                        int result;
                        try {
                            Object[] args = {value};
                            Map map = ReflectionCache.cache;
                            Object method = map.get(-233583334);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24707),
                                        ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40))
                                        .getMethod("t", int.class);
                                map.put(-233583334, method);
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decrypt;
                        }
                        transformed[index] = result;
                    }
                    table = transformed;
                }
                // Copies length entries, where length came from the first pass; both passes start
                // from keyTable, so the sizes match.
                System.arraycopy(table, 0, key, 0, length);
                state.index = 0;
                blocks: while (true) {
                    int position = state.index;
                    // Once state.index reaches data.length, every block has been written and the
                    // first outLength chars become the result; an empty data array gives an empty
                    // char array, so only outLength 0 succeeds then.
                    if ((position < data.length ? 69 : 93) != 69) {
                        out[0] = new String(chars, 0, outLength);
                        return;
                    }
                    // A block is two consecutive ints, so data needs an even length; an odd length
                    // makes the read of the second int throw.
                    int first = data[position];
                    char high1 = block[0] = (char) (first >> 16);
                    char low1 = block[1] = (char) first;
                    position++;
                    int second = data[position];
                    char high2 = block[2] = (char) (second >> 16);
                    char low2 = block[3] = (char) second;
                    // Rebuilds each int from its 16-bit halves; because char is unsigned,
                    // 0x00010002 splits into 1 and 2 and recombines to the same value.
                    state.left = (high1 << 16) + low1;
                    state.right = (high2 << 16) + low2;
                    // permuteKey runs on key once before and once after each block's rounds.
                    CipherState.permuteKey(key);
                    // Each round XORs the left half with key[round], feeds it through
                    // roundFunction and the reflective q, then shifts the halves: left takes the
                    // old right, and right takes q's result.
                    for (int round = 0; round < 16; round++) {
                        int mixed = CipherState.roundFunction(state.left ^= key[round]);
                        int result;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Map map = ReflectionCache.cache;
                            Object method = map.get(-1385264787);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 24707),
                                        ViewConfiguration.getPressedStateDuration() >> 16,
                                        40 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                        .getMethod("q", Object.class, int.class, Object.class, Object.class);
                                map.put(-1385264787, method);
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break blocks;
                        }
                        state.left = state.right;
                        state.right = result;
                    }
                    int left = state.left;
                    int right = state.right;
                    // The output step swaps the halves once more: the new right is left XOR
                    // key[16], and the new left is right XOR key[17].
                    int newRight = left ^ key[16];
                    state.right = newRight;
                    int newLeft = right ^ key[17];
                    state.left = newLeft;
                    block[0] = (char) (newLeft >>> 16);
                    block[1] = (char) newLeft;
                    block[2] = (char) (newRight >>> 16);
                    block[3] = (char) newRight;
                    CipherState.permuteKey(key);
                    // state.index counts ints and each int gives two chars, so the block at index
                    // 2 fills chars 4 to 7.
                    int offset = state.index * 2;
                    chars[offset] = block[0];
                    chars[offset + 1] = block[1];
                    chars[offset + 2] = block[2];
                    chars[offset + 3] = block[3];
                    // This method does not change state.index after the reset, so moving to the
                    // next pair depends on the reflective r call that receives state.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map map = ReflectionCache.cache;
                        Object method = map.get(-631312887);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (Color.blue(0) + 24707),
                                    -1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    39 - android.os.Process.getGidForName("")))
                                    .getMethod("r", Object.class, Object.class);
                            map.put(-631312887, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                }
            }
            // Reflective failures usually arrive wrapped, as InvocationTargetException does; the
            // underlying cause is thrown when present, and otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables escape a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Replaces keyTable with a fresh 18-entry array; the static initializer calls it before any
     * decode call.
     */
    public static void initKeyTable() {
        keyTable = new int[]{0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0};
    }

    public static void logDebug(String tag, String msg) {
        StringBuilder builder = new StringBuilder();
        // Two ints form one block, which decodes to four chars.
        int[] encoded = {1122754910, -933153463};
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and charCount is 4, the full block.
        int charCount = 4 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        decode(encoded, charCount, out);
        // The decoded prefix is interned and placed before tag; msg passes through unchanged.
        Logger.logInfoQuiet(builder.append(((String) out[0]).intern()).append(tag).toString(), msg);
        // With counterPrimary at 101 after class initialization, step is 142 and counterSecondary
        // becomes 14.
        int step = counterPrimary + 41;
        counterSecondary = step % 128;
        int parity = step % 2;
    }

    public static void logError(String tag, String errorMsg, Throwable cause) {
        int step = counterPrimary + 83;
        counterSecondary = step % 128;
        int parity = step % 2;
        StringBuilder builder = new StringBuilder();
        int[] encoded = {1926424795, 85676778};
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0, which gives charCount 4, as in logDebug.
        int charCount = 4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        decode(encoded, charCount, out);
        // The hex of errorMsg.hashCode() is passed along with the message, so errorMsg must not be
        // null; an empty message hashes to 0 and gives "0".
        ErrorReporter.logErrorWithHashCode(android.support.v4.media.session.a_2.d((String) out[0], builder, tag), errorMsg,
                Integer.toHexString(errorMsg.hashCode()), cause, null, false);
        int next = counterPrimary + 61;
        int current = next % 128;
        counterSecondary = current;
        if ((next % 2 != 0 ? 59 : 98) == 59) {
            try {
                int trap = 41 / 0;
            } catch (Throwable caught) {
                throw caught;
            }
        }
        current += 47;
        counterPrimary = current % 128;
        int lastParity = current % 2;
    }

    /**
     * The unchecked cast to the type parameter is erased at runtime, so any Throwable is thrown as
     * it is; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
