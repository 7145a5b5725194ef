/*
 * Wraps one arbitrary value with three boolean flags and gives typed views of it: a number view, a
 * truthiness test and a string form. The static counters flowA to flowD are shared by every
 * instance and stepped modulo 128 by most methods, and their parity picks branches. decode turns
 * pairs of ints into characters with a 16-round Feistel-style block cipher. Its subkey and mixing
 * functions are looked up by reflection and cached by integer id in ReflectionCache.methods.
 * toString uses decode to build the text around a String value, and getFlag is the shared reader
 * behind the two identity-hash accessors.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Holder for a value together with a few flags.
 */
public final class AdResponse {

    /**
     * firstFlag is written by setFirstFlag and read by getFlag when i + i2 is 1; secondFlag is
     * written by enableSecondFlag and read by getFlag otherwise.
     */
    public boolean firstFlag;
    public boolean secondFlag;
    /**
     * Written by toggleThirdFlag from counter parity and read by isThirdFlag.
     */
    public boolean thirdFlag;

    /**
     * The object value.
     */
    public Object value;

    public AdResponse(Object value) {
        this.value = value;
    }

    /**
     * Each update stores some counter plus a constant modulo 128, so written values stay in
     * 0..127; flowB and flowD start at 1.
     */
    public static int flowA;
    public static int flowB = 1;
    public static int flowC;
    public static int flowD = 1;

    // Cipher key; placeholder values.
    public static int[] key = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Decrypts pairs of ints into characters with a block cipher whose helpers are
     * looked up reflectively, and stores the first {@code length} characters in {@code out[0]}.
     */
    public static void decode(int[] encoded, int length, Object[] out) {
        try {
            // Holds the two 32-bit halves (offset, state) and the block position (round); it is
            // passed to the reflective mixing and advance methods, which read and update it.
            BlockCipher blockCipher = new BlockCipher();
            char[] block = new char[4];
            // Each encoded int yields two 16-bit chars, so the buffer holds every decrypted char
            // before length trims it.
            char[] decoded = new char[encoded.length * 2];
            int[] firstKey = key;
            int counter = flowC + 91;
            flowD = counter % 128;
            int[] firstSubkeys = new int[18];
            int index = 0;
            Throwable failure;
            while (true) {
                // Runs the 18 key words through the cached reflective method "t"; any failure is
                // kept in failure and breaks out so it can be rethrown below.
                if (index < 18) {
                    int step = flowD + 115;
                    flowC = step % 128;
                    if (step % 2 != 0) {
                        int word = firstKey[index];
                        int subkey;
                        try {
                            Object[] args = {word};
                            Map methods = ReflectionCache.methods;
                            // A lookup by fixed id; on a miss the class is loaded and the Method
                            // stored, so later calls skip the reflective lookup.
                            Object method = methods.get(-233583334);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (KeyEvent.keyCodeFromString("") + 24707),
                                        ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                        View.MeasureSpec.getMode(0) + 40)).getMethod("t", int.class);
                                methods.put(-233583334, method);
                            }
                            // Static method, hence the null receiver; the boxed result is unboxed
                            // as an Integer subkey.
                            subkey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        firstSubkeys[index] = subkey;
                        index >>>= 1;
                        continue;
                    }
                    int word = firstKey[index];
                    int subkey;
                    try {
                        Object[] args = {word};
                        Map methods = ReflectionCache.methods;
                        Object method = methods.get(-233583334);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (TextUtils.getOffsetBefore("", 0) + 24707),
                                    ExpandableListView.getPackedPositionChild(0L) + 1,
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 40)).getMethod("t", int.class);
                            methods.put(-233583334, method);
                        }
                        subkey = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    firstSubkeys[index] = subkey;
                    index++;
                    continue;
                }
                // A second pass over key builds the 18 subkeys that the block loop actually uses,
                // copied into roundKeys.
                int[] roundKeys = new int[18];
                int[] secondKey = key;
                int keyStep = flowC + 87;
                flowD = keyStep % 128;
                int[] subkeys = new int[18];
                int keyIndex = 0;
                decryption:
                while (true) {
                    if (keyIndex < 18) {
                        int word = secondKey[keyIndex];
                        int subkey;
                        try {
                            Object[] args = {word};
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(-233583334);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass((char) (24708
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 40))
                                        .getMethod("t", int.class);
                                methods.put(-233583334, method);
                            }
                            subkey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        subkeys[keyIndex] = subkey;
                        keyIndex++;
                        continue;
                    }
                    System.arraycopy(subkeys, 0, roundKeys, 0, 18);
                    // round is the index into encoded of the current block's first int; the loop
                    // ends only when the advance call at the end of each block moves it to
                    // encoded.length or beyond.
                    blockCipher.round = 0;
                    while (true) {
                        int position = blockCipher.round;
                        if (position >= encoded.length) {
                            break;
                        }
                        int blockStep = flowD + 13;
                        flowC = blockStep % 128;
                        int firstWord = encoded[position];
                        // Each int is split into its high and low 16-bit chars; because char is
                        // unsigned, (high << 16) + low rebuilds the same bits, e.g. 0x00010002
                        // gives chars 1 and 2 and then 65538 again.
                        char high0 = block[0] = (char) (firstWord >> 16);
                        char low0 = block[1] = (char) firstWord;
                        position++;
                        int secondWord = encoded[position];
                        char high1 = block[2] = (char) (secondWord >> 16);
                        char low1 = block[3] = (char) secondWord;
                        blockCipher.offset = (high0 << 16) + low0;
                        blockCipher.state = (high1 << 16) + low1;
                        BlockCipher.reverseArray(roundKeys);
                        // Each of the 16 rounds XORs offset with a round key, substitutes it, and
                        // mixes the result with the state through the reflective "q"; the halves
                        // then swap.
                        for (int round = 0; round < 16; round++) {
                            int roundStep = flowC + 13;
                            flowD = roundStep % 128;
                            int substituted = BlockCipher.substituteWord(blockCipher.offset ^= roundKeys[round]);
                            int mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = blockCipher;
                                args[2] = blockCipher;
                                args[1] = substituted;
                                args[0] = blockCipher;
                                Map methods = ReflectionCache.methods;
                                Object method = methods.get(-1385264787);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (MotionEvent.axisFromString("") + 24708),
                                            -1 - ExpandableListView.getPackedPositionChild(0L),
                                            40 - TextUtils.getCapsMode("", 0, 0)))
                                            .getMethod("q", Object.class, int.class, Object.class, Object.class);
                                    methods.put(-1385264787, method);
                                }
                                mixed = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decryption;
                            }
                            blockCipher.offset = blockCipher.state;
                            blockCipher.state = mixed;
                        }
                        // Undoes the last swap and XORs the halves with the two remaining keys, 16
                        // and 17, to finish the block.
                        int left = blockCipher.offset;
                        int right = blockCipher.state;
                        int newState = left ^ roundKeys[16];
                        blockCipher.state = newState;
                        int newOffset = right ^ roundKeys[17];
                        blockCipher.offset = newOffset;
                        block[0] = (char) (newOffset >>> 16);
                        block[1] = (char) newOffset;
                        block[2] = (char) (newState >>> 16);
                        block[3] = (char) newState;
                        BlockCipher.reverseArray(roundKeys);
                        // round counts ints and each int gives two chars, so the block's four
                        // chars start at round * 2, e.g. round 4 writes decoded[8..11].
                        int outIndex = blockCipher.round * 2;
                        decoded[outIndex] = block[0];
                        decoded[outIndex + 1] = block[1];
                        decoded[outIndex + 2] = block[2];
                        decoded[outIndex + 3] = block[3];
                        try {
                            // Advances the cipher to the next block.
                            Object[] args = new Object[2];
                            args[1] = blockCipher;
                            args[0] = blockCipher;
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(-631312887);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (KeyEvent.getDeadChar(0, 0) + 24707),
                                        TextUtils.indexOf("", '0') + 1,
                                        40 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                        .getMethod("r", Object.class, Object.class);
                                methods.put(-631312887, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decryption;
                        }
                    }
                    // length must not exceed encoded.length * 2, or the String constructor throws.
                    out[0] = new String(decoded, 0, length);
                    return;
                }
                break;
            }
            // Reflective calls wrap errors from the target, so the cause is unwrapped to surface
            // the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, including checked exceptions, without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads one flag of the AdResponse in objArr[0] and returns it boxed. Only i and i2 choose the
     * flag, e.g. -1845387009 + 1845387010 = 1 gives firstFlag, while -1186258587 + 1186258587 = 0
     * gives secondFlag.
     */
    public static Object getFlag(Object[] objArr, int i, int i2, int i3) {
        int i4 = ~i;
        int i5 = ~i2;
        Object valueOf;
        // The expression equals i + i2: 1 reads the first flag, anything else the second.
        if (~(i | i5) * 677 + ((i4 | i5) * -677 + (i4 * 677 + (i2 * -676 + i * 678))) != 1) {
            AdResponse response = (AdResponse) objArr[0];
            int step = flowB + 111;
            int next = flowA = step % 128;
            boolean secondFlag = response.secondFlag;
            int endStep = next + 51;
            flowB = endStep % 128;
            if (endStep % 2 == 0) {
                throw null;
            }
            valueOf = secondFlag;
        } else {
            AdResponse response = (AdResponse) objArr[0];
            int step = flowA + 81;
            int next = flowB = step % 128;
            boolean firstFlag = response.firstFlag;
            int endStep = next + 5;
            flowA = endStep % 128;
            if (endStep % 2 == 0) {
                valueOf = firstFlag;
            } else {
                int fault = 23 / 0;
                valueOf = firstFlag;
            }
        }
        return valueOf;
    }

    /**
     * The two constants sum to 0, so getFlag returns secondFlag; reflection errors are rethrown
     * unchecked.
     */
    public final boolean hasIdentityHashCheck() {
        try {
            return (Boolean) getFlag(new Object[]{this}, -1186258587, 1186258587,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The two constants sum to 1, so getFlag returns firstFlag.
     */
    public final boolean hasIdentityHash() {
        try {
            return (Boolean) getFlag(new Object[]{this}, -1845387009, 1845387010,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets secondFlag and returns this so calls can be chained.
     */
    public final AdResponse enableSecondFlag() {
        int step = flowA + 21;
        flowB = step % 128;
        secondFlag = true;
        return this;
    }

    /**
     * Both counter steps start from the flowB read before the assignment, not from the updated
     * flowA.
     */
    public final AdResponse setFirstFlag(boolean enabled) {
        int counter = flowB;
        int step = counter + 121;
        flowA = step % 128;
        this.firstFlag = enabled;
        int next = counter + 17;
        flowA = next % 128;
        if (next % 2 == 0) {
            return this;
        }
        throw null;
    }

    /**
     * Despite the name, this does not invert the flag; it sets thirdFlag from the parity of flowA
     * + 35, e.g. flowA 0 gives 35, odd, so true, and flowA 1 gives 36, so false.
     */
    public final AdResponse toggleThirdFlag() {
        int step = flowA + 35;
        flowB = step % 128;
        thirdFlag = (step % 2 != 0);
        return this;
    }

    /**
     * @return Gets the object value.
     */
    public final Object getValue() {
        int counter = flowB;
        int step = counter + 11;
        flowA = step % 128;
        if (step % 2 == 0) {
            Object result = this.value;
            counter += 67;
            flowA = counter % 128;
            if (counter % 2 == 0) {
                return result;
            }
            int fault = 93 / 0;
            return result;
        }
        throw null;
    }

    /**
     * @return String representation of this AdResponse
     */
    @Override
    public final String toString() {
        int step = flowA + 99;
        flowB = step % 128;
        // Only String values get the decoded prefix and suffix around them; other values are
        // printed bare.
        if (this.value instanceof String) {
            StringBuilder builder = new StringBuilder();
            int[] prefix = {-1949543388, 1367265059};
            int prefixLength = 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] prefixOut = new Object[1];
            decode(prefix, prefixLength, prefixOut);
            StringBuilder withValue = builder.append(((String) prefixOut[0]).intern()).append(this.value);
            int[] suffix = {-1949543388, 1367265059};
            int suffixLength = (ViewConfiguration.getTouchSlop() >> 8) + 1;
            Object[] suffixOut = new Object[1];
            decode(suffix, suffixLength, suffixOut);
            String newString = androidx.appcompat.widget.d_2.g((String) suffixOut[0], withValue);
            int endStep = flowB + 43;
            flowA = endStep % 128;
            if (endStep % 2 == 0) {
                return newString;
            }
            int fault = 57 / 0;
            return newString;
        }
        // StringBuilder.append(Object) writes "null" for a null value and value.toString()
        // otherwise.
        return new StringBuilder().append(value).toString();
    }

    /**
     * Only Integer, Long and Double values come back as a Number; any other type, such as Float,
     * Short, String or null, gives null.
     */
    public final Number getNumber() {
        int step = flowB + 77;
        int next = step % 128;
        flowA = next;
        Object obj = value;
        if (!(obj instanceof Integer)) {
            if (obj instanceof Long) {
                return (Long) obj;
            }
            if (!(obj instanceof Double)) {
                return null;
            }
            next += 15;
            flowB = next % 128;
            return (Double) obj;
        }
        return (Integer) obj;
    }

    /**
     * @return Boolean if this AdResponse is true or false
     */
    public final boolean isTruthy() {
        // null is false; a Boolean gives its own value.
        Object obj = value;
        if (obj == null) {
            return false;
        }
        if (obj instanceof Boolean) {
            int step = flowA + 103;
            flowB = step % 128;
            return (Boolean) obj;
        }
        if (obj instanceof Integer) {
            int step = flowB + 111;
            flowA = step % 128;
            if (step % 2 == 0) {
                // A non-zero Integer counts as true.
                return ((Integer) obj).intValue() != 0;
            }
            ((Integer) obj).intValue();
            throw null;
        }
        if (!(obj instanceof Long)) {
            if (obj instanceof Double) {
                // NaN is not equal to 0.0 and so counts as true, while -0.0 equals 0.0 and counts
                // as false.
                if (((Double) obj).doubleValue() != 0.0) {
                    return true;
                }
                int step = flowA + 63;
                flowB = step % 128;
                if (step % 2 != 0) {
                    return false;
                }
                throw null;
            }
            if (obj instanceof String) {
                int step = flowB + 89;
                flowA = step % 128;
                // Empty and null strings are false; TextUtils.isEmpty covers both.
                if (TextUtils.isEmpty((String) obj)) {
                    return false;
                }
                int next = flowA + 103;
                flowB = next % 128;
            }
            // Any other non-null object, such as a List, counts as true.
            return true;
        }
        // A non-zero Long counts as true.
        return ((Long) obj).longValue() != 0L;
    }

    public final boolean isThirdFlag() {
        int step = flowB + 9;
        flowA = step % 128;
        if (step % 2 == 0) {
            return thirdFlag;
        }
        throw null;
    }

    /**
     * The cast to T is erased and never checked, so the original throwable escapes as is; the
     * RuntimeException return type lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
