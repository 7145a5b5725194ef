/*
 * Produces a fixed text for toString and a constant response for resolve. toString advances the
 * static counters, uses the parity of the result to pick a char key and an int offset, runs decode
 * with them and interns the decoded string. decode builds its output one char at a time, calling
 * three static methods found by reflection and cached in MethodResolver.methodCache, a map other
 * classes also use. resolve ignores both of its arguments and returns a new AdResponse with its
 * second flag set.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class DecodedText extends BaseFilter {
    /**
     * Step counters shared by toString and resolve; each update keeps them in 0..127 through %
     * 128, and the parity of a step selects which branch runs.
     */
    public static int decodeIndex;
    public static int decodeCounter = 1;

    // Decodes an obfuscated string and stores the result in array[0].
    public static void decode(final int n, final char c, final Object[] array) {
        // Any failure, including one raised inside a reflective call, reaches the outer catch and
        // leaves through rethrow unchanged, so callers see the original exception without a
        // checked throws clause.
        try {
            final char[] charArray = "".toCharArray();
            final char[] charArray2 = (char[]) "".toCharArray();
            final char[] charArray3 = "".toCharArray();
            // count is the loop position; the value field is read after the reflective calls and
            // is never set directly in this method.
            final CharCounter charCounter = new CharCounter();
            int length = charArray.length;
            final char[] array2 = new char[length];
            int length1 = charArray3.length;
            final char[] array3 = new char[length1];
            // The key arrays are copied before being changed, so the source arrays keep their
            // contents; array2 is then mixed with c and array3 with n.
            System.arraycopy(charArray, 0, array2, 0, length);
            System.arraycopy(charArray3, 0, array3, 0, length1);
            array2[0] ^= c;
            array3[2] += (char) n;
            int length2 = charArray2.length;
            final char[] array4 = new char[length2];
            charCounter.count = 0;
            // One output char per pass, so the output has exactly as many chars as charArray2;
            // each pass uses key state left by the previous pass, so passes cannot be reordered.
            while (charCounter.count < length2) {
                Throwable error;
                decodeStep: {
                    Map map;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {charCounter};
                        map = MethodResolver.methodCache;
                        // Each lookup first checks the shared cache under a fixed integer key and,
                        // only on a miss, loads the class from three computed arguments, resolves
                        // the static method and stores it, so later passes and later calls skip
                        // the lookup.
                        Object method = map.get(-1411765215);
                        if (method == null) {
                            method = ((Class) MethodResolver.loadClass(
                                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 24707),
                                    ExpandableListView.getPackedPositionGroup(0L),
                                    View.resolveSizeAndState(0, 0, 0) + 40)).getMethod("", Object.class);
                            map.put(-1411765215, method);
                        }
                        // firstIndex and secondIndex come from methods that take only charCounter;
                        // they index array3 and array2, so they must stay inside those arrays'
                        // bounds.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {charCounter};
                        Object method2 = map.get(-362514455);
                        if (method2 == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method2 = ((Class) MethodResolver.loadClass(
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 24706),
                                    Drawable.resolveOpacity(0, 0),
                                    40 - (ViewConfiguration.getTapTimeout() >> 16))).getMethod("", Object.class);
                            map.put(-362514455, method2);
                        }
                        secondIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable t) {
                        // The error is kept and the labeled block is left, so the single handler
                        // after it can rethrow it.
                        error = t;
                        break decodeStep;
                    }
                    // The key char at count % 4 cycles through the first four entries of array2;
                    // for example, count 6 reads array2[2].
                    int product = array2[charCounter.count % 4] * 32718;
                    final char c2 = array3[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) c2;
                        args[1] = product;
                        args[0] = charCounter;
                        Object method = map.get(-1681062328);
                        if (method == null) {
                            Class target = (Class) MethodResolver.loadClass(
                                    (char) (TextUtils.indexOf("", "", 0, 0) + 24707),
                                    ViewConfiguration.getWindowTouchSlop() >> 8, View.resolveSizeAndState(0, 0, 0) + 40);
                            Class[] types = new Class[3];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            method = target.getMethod("", types);
                            map.put(-1681062328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break decodeStep;
                    }
                    int product2 = array2[secondIndex] * 32718;
                    final char c3 = array3[firstIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) c3;
                        args[0] = product2;
                        Object method = map.get(401489628);
                        if (method == null) {
                            Class target = (Class) MethodResolver.loadClass(
                                    (char) (TextUtils.getCapsMode("", 0, 0) + 24707),
                                    ViewConfiguration.getWindowTouchSlop() >> 8,
                                    40 - ExpandableListView.getPackedPositionGroup(0L));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = target.getMethod("", types);
                            map.put(401489628, method);
                        }
                        // The char returned here overwrites array3[secondIndex], so later passes
                        // see an updated key table.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break decodeStep;
                    }
                    array3[secondIndex] = charValue;
                    // The new key char is written back into array2 before it builds this output
                    // char, and later passes read it from there.
                    final char symbol = array2[secondIndex] = charCounter.value;
                    final int count = charCounter.count;
                    // Each output char is the key char XORed with the source char at the same
                    // position and with two fixed masks, then narrowed to char.
                    array4[count] = (char) (int) (symbol ^ charArray2[count] ^ 0L
                            ^ (int) (1435024718 ^ 0xaeaf18325588bd4eL)
                            ^ (char) (int) (39527 ^ 0xaeaf18325588bd4eL));
                    charCounter.count = count + 1;
                    continue;
                }
                // Method.invoke wraps exceptions from the invoked method in an
                // InvocationTargetException, so unwrapping the cause rethrows what that method
                // itself threw.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            array[0] = new String(array4);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final String toString() {
        // The parity of decodeCounter + 107 picks the key pair. With decodeCounter at 1 the step
        // is 108, which is even, so the first branch runs with c = 22874, since Color.green(0) is
        // 0, and with n = 0 for any jump tap timeout below 65536 ms.
        int step = decodeCounter + 107;
        decodeIndex = step % 128;
        Object result;
        if ((step % 2 != 0 ? 97 : 59) != 97) {
            final char c = (char) (22874 - Color.green(0));
            final int n = ViewConfiguration.getJumpTapTimeout() >> 16;
            final Object[] array = new Object[1];
            decode(n, c, array);
            result = array[0];
        } else {
            // Odd steps use c = 32535, because shifting by 0 keeps the value, and n equal to 122
            // times the jump tap timeout.
            final char c = (char) (32535 >> Color.green(0));
            final int n = ViewConfiguration.getJumpTapTimeout() * 122;
            final Object[] array = new Object[1];
            decode(n, c, array);
            result = array[0];
        }
        // Interning returns the canonical instance, so equal results from separate calls are the
        // same String object.
        String s = ((String) result).intern();
        int step2 = decodeCounter + 31;
        decodeIndex = step2 % 128;
        if ((step2 % 2 != 0 ? 32 : 44) != 44) {
            try {
                int unused = 60 / 0;
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    @Override
    public final AdResponse resolve(final DataSource dataSource, final Context2 context2) {
        // Neither input is read. Each call returns a new AdResponse built with null and with the
        // second flag set. The only other change is decodeCounter, which becomes (decodeIndex +
        // 25) % 128; for example, 108 gives 5.
        final AdResponse adResponse = new AdResponse(null);
        adResponse.enableSecondFlag();
        int step = decodeIndex + 25;
        decodeCounter = step % 128;
        int parity = step % 2;
        return adResponse;
    }

    /**
     * Throws any Throwable without a checked throws clause: the unchecked cast to T lets the
     * compiler treat it as unchecked, and the RuntimeException return type lets callers write
     * throw rethrow(t), so the statement is seen as ending the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
