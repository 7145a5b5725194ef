/*
 * Implements the remainder operator for a numeric binary expression. combine picks int, long or
 * double remainder from the operand types, and render builds the operator's display text from a
 * stored character array in two passes. Both passes share one SeedArgBox whose index field is
 * advanced only by a reflectively loaded helper. The first pass fills a long buffer and the second
 * narrows it to chars. Reflected helpers are looked up in RuntimeClasses.methodCache under fixed
 * integer keys and stored there on first use, so later renders skip the class load.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class ModuloOperation extends NumericBinaryOperation {
    public ModuloOperation(Expression left, Expression right, EvalContext ctx) {
        super(left, right, ctx);
    }

    @Override
    public final String render() {
        try {
            // seed reaches the decoder helper only through argBox, which is passed as two of the
            // three arguments to helper i.
            int seed = Color.green(0) + 37039;
            int next = lastState + 51;
            ModuloOperation.stateCounter = next % 128;
            int parity = next % 2;
            char[] encoded = "\ub337".toCharArray();
            SeedArgBox argBox = new SeedArgBox();
            argBox.seed = seed;
            int length = encoded.length;
            long[] raw = new long[length];
            argBox.index = 0;
            Throwable failure;
            // First pass: each encoded char goes to helper i, and the long it returns is XORed
            // with a fixed mask and stored in raw. Helper g must then run, because no line here
            // increments argBox.index, and without it the loop would never end.
            while (true) {
                int index = argBox.index;
                if (index < encoded.length) {
                    char encodedChar = encoded[index];
                    Map cache;
                    long decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = argBox;
                        args[1] = argBox;
                        args[0] = (int) encodedChar;
                        cache = RuntimeClasses.methodCache;
                        // Decoder methods are resolved reflectively once and cached by key.
                        Object method = cache.get(-285149979);
                        if (method == null) {
                            char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 24708);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) RuntimeClasses.load(classKey, 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40))
                                    .getMethod("i", int.class, Object.class, Object.class);
                            cache.put(-285149979, method);
                        }
                        // If the lookup or call throws, failure is set and the loop is left by
                        // break, so control reaches the common rethrow path below and skips the
                        // second pass.
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    raw[index] = decoded ^ 0x1da8bc7b1954b312L;
                    try {
                        Object[] args = new Object[2];
                        args[1] = argBox;
                        args[0] = argBox;
                        Object method = cache.get(-813886210);
                        if (method == null) {
                            method = ((Class) RuntimeClasses.load((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 24707),
                                    KeyEvent.normalizeMetaState(0), View.resolveSize(0, 0) + 40))
                                    .getMethod("g", Object.class, Object.class);
                            cache.put(-813886210, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    int after = ModuloOperation.stateCounter + 21;
                    lastState = after % 128;
                    int afterParity = after % 2;
                    continue;
                }
                // Second pass: argBox.index is reset to 0 and each stored long is narrowed to a
                // char; g again advances the index between characters.
                char[] chars = new char[length];
                argBox.index = 0;
                while (true) {
                    int charIndex = argBox.index;
                    // The 2/75 choice is only the loop test: any value other than 2 means every
                    // character is filled, and the interned string is returned.
                    if ((charIndex < encoded.length ? 2 : 75) != 2) {
                        return new String(chars).intern();
                    }
                    chars[charIndex] = (char) (int) raw[charIndex];
                    try {
                        Object[] args = new Object[2];
                        args[1] = argBox;
                        args[0] = argBox;
                        Map cache = RuntimeClasses.methodCache;
                        Object method = cache.get(-813886210);
                        if (method == null) {
                            method = ((Class) RuntimeClasses.load((char) (24707 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                    TextUtils.getOffsetBefore("", 0), (ViewConfiguration.getEdgeSlop() >> 16) + 40))
                                    .getMethod("g", Object.class, Object.class);
                            cache.put(-813886210, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    int after = lastState + 23;
                    ModuloOperation.stateCounter = after % 128;
                    int afterParity = after % 2;
                }
                break;
            }
            // Reached only by a break after a failed reflective call. Method.invoke wraps a
            // helper's own exception in InvocationTargetException, so the cause is thrown in
            // preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // rethrow uses an unchecked generic cast so that checked Throwables can leave a method
            // that declares none.
            throw rethrow(error);
        }
    }

    /**
     * Widens to the broadest operand kind: double if either side is a Double, else long if either
     * is a Long, else int. Other Number types such as Float fall into the int branch, so 2.5f % 2
     * gives 2 % 2 = 0. The % operator keeps the dividend's sign, so -7 and 3 give -1. An int or
     * long zero divisor throws ArithmeticException, while a double zero divisor gives NaN.
     */
    @Override
    public final Number combine(Number ln, Number rn) {
        if (!(ln instanceof Double) && !(rn instanceof Double)) {
            if (!(ln instanceof Long) && !(rn instanceof Long)) {
                return ln.intValue() % rn.intValue();
            } else {
                return ln.longValue() % rn.longValue();
            }
        } else {
            return ln.doubleValue() % rn.doubleValue();
        }
    }

    /**
     * Both counters are rewritten modulo 128 during render, but no returned value depends on them.
     */
    public static int lastState;
    public static int stateCounter = 1;

    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
