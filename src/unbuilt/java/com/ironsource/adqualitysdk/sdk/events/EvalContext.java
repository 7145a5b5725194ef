/*
 * EvalContext pairs a text with an int offset, and create builds one only after the AdManager
 * singleton reports that it is initialized. toString joins the text, a string produced from
 * encodedChars, and the offset, in that order. It turns each encoded character into another
 * through a reflectively resolved method cached in ReflectionCache.methodCache, slices the result,
 * and then reverses it. The static counters whenD, whenE, whenF and whenG are shared across
 * instances and advanced modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import util.ArrayOps;

public final class EvalContext {
    public static int whenD;
    public static int whenE = 1;
    public static int whenF;
    public static int whenG = 1;
    /**
     * Each character is transformed through the method cached under -234119572 before it is sliced
     * and reversed.
     */
    public static char[] encodedChars = {'\u8f90'};
    public String text;
    public int offset;

    public EvalContext(String text, int offset) {
        this.text = text;
        this.offset = offset;
    }

    public static EvalContext create(String str, int offset) {
        int next = whenE + 61;
        whenD = next % 128;
        // Returns null before initialization, so callers must check for null.
        if (AdManager.getInstance().isInitialized()) {
            EvalContext evalContext = new EvalContext(str, offset);
            next = whenE + 5;
            whenD = next % 128;
            return evalContext;
        }
        return null;
    }

    @Override
    public final String toString() {
        try {
            StringBuilder stringBuilder = new StringBuilder().append(text);
            int[] iArr = {};
            int next = whenF + 33;
            whenG = next % 128;
            ByteCursor byteCursor = new ByteCursor();
            int cnt = iArr[0];
            int total = iArr[1];
            int delay = iArr[2];
            int rotation = iArr[3];
            char[] encoded = EvalContext.encodedChars;
            char[] cArr2 = new char[1];
            for (int n = 0; n < 1; n++) {
                next = whenG + 115;
                whenF = next % 128;
                char c = encoded[n];
                char decoded;
                try {
                    Object[] objArr = {(int) c};
                    Map map = ReflectionCache.methodCache;
                    // The class and method are resolved once and cached, so later calls only look
                    // them up in the map.
                    Object m = map.get(-234119572);
                    if (m == null) {
                        char c2 = (char) (Color.argb(0, 0, 0, 0) + 24707);
                        int shift = ViewConfiguration.getScrollDefaultDelay() >> 16;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        m = ((Class<?>) ReflectionCache.resolveClass(c2, shift,
                                41 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                .getMethod("", int.class);
                        map.put(-234119572, m);
                    }
                    decoded = (Character) ((Method) m).invoke(null, objArr);
                } catch (Throwable e) {
                    // Unwraps the InvocationTargetException so the target's own exception
                    // propagates.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cArr2[n] = decoded;
            }
            // Copies total characters starting at cnt; cArr2 has one element, so cnt + total must
            // not exceed 1.
            char[] rslice = new char[total];
            System.arraycopy(cArr2, cnt, rslice, 0, total);
            if (rotation > 0) {
                char[] slice2 = new char[total];
                ArrayOps.rotateCopy(rslice, 0, slice2, 0, total, total, rotation, slice2, 0, rslice, rotation, slice2, rotation, rslice, 0);
            }
            char[] result = new char[total];
            int n = 0;
            while (true) {
                byteCursor.position = n;
                if (n >= total) {
                    // When delay is positive, each character of result is lowered by iArr[2], the
                    // same value that was read into delay.
                    if (delay > 0) {
                        byteCursor.position = 0;
                        next = whenF + 23;
                        whenG = next % 128;
                        while (byteCursor.position < total) {
                            result[byteCursor.position] -= iArr[2];
                            byteCursor.position++;
                        }
                    }
                    // For example, text "a", decoded "b" and offset 4 give "ab4".
                    String s = stringBuilder.append(new String(result).intern()).append(this.offset).toString();
                    next = whenE + 107;
                    whenD = next % 128;
                    if (next % 2 != 0) {
                        int zero = 60 / 0;
                    }
                    return s;
                }
                next = whenG + 79;
                whenF = next % 128;
                if (next % 2 == 0) {
                    // Fills result in reverse, so "xyz" with total 3 becomes "zyx".
                    result[n] = rslice[total - n - 1];
                    n++;
                    continue;
                }
                result[n] = rslice[total - n >> 0];
                n *= 0;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final int getOffset() {
        // With whenD at 0, next is 109, which is odd, so the else branch returns the offset and
        // whenE becomes 109.
        int next = whenD + 109;
        whenE = next % 128;
        int offset;
        if (next % 2 == 0) {
            offset = this.offset;
            int zero = 28 / 0;
        } else {
            offset = this.offset;
        }
        return offset;
    }

    /**
     * Erasure lets checked exceptions leave toString without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
