/*
 * Supplies a boolean test f and a string method ﻐ on a node built from a parent and child. ﻐ
 * obtains its text from the static decoder h. h runs each pair of an embedded two-character table
 * through sixteen reflective rounds of a static method l and stores the pair at a shared cursor.
 * It then calls a static method k with that cursor and continues until the cursor reaches the
 * table end. The static counters q, r, s and t are shared by all instances. Each method rewrites
 * some of them as (counter + constant) % 128, and parity from that step picks branches in f and ﻐ.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class ex extends et {
    /**
     * These counters are static, so updates from any instance or thread affect the branch choices
     * made by every other caller.
     */
    public static int q;
    public static int r = 1;
    public static int s;
    public static int t = 1;

    public ex(ea_2 parent, ea_2 child, dt adQualitySdk) {
        super(parent, child, adQualitySdk);
    }

    // Decodes the embedded string and stores its first length characters in result[0]
    public static void h(int length, Object[] result) {
        try {
            // Each step keeps the counters in 0..127; for example, s = 100 gives 143 and stores t
            // = 15.
            int counter = s + 43;
            t = counter % 128;
            int parity = counter % 2;
            char[] seedTable = "\u3d62\u1041".toCharArray();
            int counter2 = s + 53;
            t = counter2 % 128;
            int parity2 = counter2 % 2;
            // cursor.ﾒ marks the current pair. Only the reflective call to k changes it here, so
            // the chunks loop ends only when k moves it to seedTable.length or beyond.
            t_2 cursor = new t_2();
            char[] axisBuffer = new char[seedTable.length];
            cursor.ﾒ = 0;
            char[] bundle = new char[2];
            chunks: while (true) {
                int index = cursor.ﾒ;
                // When the cursor is past the table end, control breaks out of chunks and builds
                // the result from the buffer.
                if ((index < seedTable.length ? 37 : 7) == 7) {
                    break;
                }
                bundle[0] = seedTable[index];
                index++;
                bundle[1] = seedTable[index];
                // mixer starts at 58224 and is reduced by 40503 after each round, giving each of
                // the sixteen rounds its own value.
                int mixer = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        int state = t + 11;
                        s = state % 128;
                        int stateParity = state % 2;
                        char left = bundle[1];
                        char right = bundle[0];
                        Map methodCache;
                        char mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = 35192;
                            args[2] = right >>> 5;
                            // The first call mixes bundle[0] into bundle[1], using bundle[0]
                            // shifted left by four, bundle[0] shifted right by five, mixer and two
                            // fixed constants.
                            args[1] = right + mixer ^ (right << 4) + (char) (int) (34961 ^ 0x54ad9f9bbcea6c32L);
                            args[0] = (int) left;
                            methodCache = b_2.リ;
                            // The key for l is the same one used in ew, so a Method cached by
                            // either class is reused here and the lookup is skipped.
                            Object method = methodCache.get(-1774479005);
                            if (method == null) {
                                Class cipherClass = (Class) b_2.ﻐ((char) (24707
                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                        AndroidCharacter.getMirror('0') - 48,
                                        40 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                Class[] paramTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                paramTypes[0] = intType;
                                paramTypes[1] = intType;
                                paramTypes[2] = intType;
                                paramTypes[3] = intType;
                                method = cipherClass.getMethod("l", paramTypes);
                                methodCache.put(-1774479005, method);
                            }
                            // A reflective failure is recorded in failure, and the break leaves
                            // the round loop to reach the rethrow logic below.
                            mixed = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break;
                        }
                        // bundle[1] is replaced first because the second call mixes that new value
                        // back into bundle[0].
                        bundle[1] = mixed;
                        char left2 = bundle[0];
                        char mixed2;
                        try {
                            Object[] args = new Object[4];
                            args[3] = 48617;
                            args[2] = mixed >>> 5;
                            args[1] = mixed + mixer ^ (mixed << 4) + (char) (int) (28334 ^ 0x54ad9f9bbcea6c32L);
                            args[0] = (int) left2;
                            Object method = methodCache.get(-1774479005);
                            if (method == null) {
                                Class cipherClass = (Class) b_2.ﻐ((char) (View.MeasureSpec.getSize(0) + 24707),
                                        ViewConfiguration.getWindowTouchSlop() >> 8, Color.blue(0) + 40);
                                Class[] paramTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                paramTypes[0] = intType;
                                paramTypes[1] = intType;
                                paramTypes[2] = intType;
                                paramTypes[3] = intType;
                                method = cipherClass.getMethod("l", paramTypes);
                                methodCache.put(-1774479005, method);
                            }
                            mixed2 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break;
                        }
                        bundle[0] = mixed2;
                        mixer -= 40503;
                        round++;
                        continue;
                    }
                    // The finished pair occupies the cursor slot and the one after it, so an
                    // odd-length table would index past axisBuffer.
                    int position = cursor.ﾒ;
                    axisBuffer[position] = bundle[0];
                    axisBuffer[position + 1] = bundle[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map methodCache = b_2.リ;
                        // The k Method is also cached under a key shared with ew.
                        Object method = methodCache.get(33407234);
                        if (method == null) {
                            char classKey = (char) (24707 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            int keyRepeatShift = ViewConfiguration.getKeyRepeatDelay() >> 16;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) b_2.ﻐ(classKey, keyRepeatShift,
                                    41 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("k", Object.class, Object.class);
                            methodCache.put(33407234, method);
                        }
                        ((Method) method).invoke(null, args);
                        // A successful k call restarts the chunks loop, which rereads the cursor
                        // to pick the next pair.
                        continue chunks;
                    } catch (Throwable e1) {
                        failure = e1;
                    }
                    break;
                }
                // Method.invoke wraps target exceptions, so the cause is rethrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the first length characters of the decoded buffer are kept. String throws
            // IndexOutOfBoundsException if length exceeds axisBuffer's size or is negative.
            result[0] = new String(axisBuffer, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Positive arguments yield true and also advance q from r + 37. The zero-or-negative path
     * advances q from r + 5 and ends in false when that sum is even.
     */
    @Override
    public final boolean f(int minimum) {
        if ((minimum > 0 ? 28 : 33) != 28) {
            int state = r + 5;
            q = state % 128;
            if (state % 2 != 0) {
                try {
                    int quotient = 69 / 0;
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        int state = r + 37;
        q = state % 128;
        int parity = state % 2;
        return true;
    }

    @Override
    public final String ﻐ() {
        // The parity of q + 41 picks which platform-derived length is passed to h, and r is
        // updated from that sum.
        int state = q + 41;
        r = state % 128;
        Object decoded;
        if ((state % 2 == 0 ? 1 : 0) != 1) {
            // On this branch the length is the scroll delay shifted right by sixteen, plus one.
            int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
            Object[] payloadArray = new Object[1];
            h(length, payloadArray);
            decoded = payloadArray[0];
        } else {
            // On this branch the scroll delay is used unshifted, since the minus one and plus one
            // cancel.
            int length2 = ViewConfiguration.getScrollDefaultDelay() - 1 + 1;
            Object[] payloadArray = new Object[1];
            h(length2, payloadArray);
            decoded = payloadArray[0];
        }
        // The decoded text is interned, so repeated calls return the same String instance.
        String result = ((String) decoded).intern();
        int state2 = q + 51;
        r = state2 % 128;
        int parity = state2 % 2;
        return result;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets checked throwables escape unchecked; the RuntimeException return
        // type only supports throw sneakyThrow(...) at call sites.
        throw (T) thrown;
    }
}
