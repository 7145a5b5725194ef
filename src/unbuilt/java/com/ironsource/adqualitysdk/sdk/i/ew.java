/*
 * Supplies a division operation on Number values and a method ﻐ that rebuilds a short string at
 * runtime. ﻐ walks an embedded two-character table one pair at a time. Each pair goes through
 * sixteen rounds of a static method l reached by reflection and is copied into an output buffer. A
 * static method k is then called with a shared cursor before the next pair. Resolved Method
 * objects are kept in the shared map b_2.リ, so the reflective lookup runs only on a cache miss.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class ew extends ep {
    public ew(ea_2 parent, ea_2 child, dt adQualitySdk) {
        super(parent, child, adQualitySdk);
    }

    /**
     * Returns the rebuilt string, interned so equal results share one instance. A throwable from
     * any reflective step escapes unchecked through sneakyThrow, so callers see the original
     * exception type rather than a wrapper.
     */
    @Override
    public final String ﻐ() {
        try {
            // Only the first length characters of the output buffer become the result; length is a
            // platform value shifted right by eight, plus one.
            int length = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
            char[] seedTable = "\ub987\u9930".toCharArray();
            // cursor.ﾒ is the index of the current pair. In this method it is changed only inside
            // the reflective call to k, and the outer loop ends only once it reaches
            // seedTable.length.
            t_2 cursor = new t_2();
            char[] outChars = new char[seedTable.length];
            cursor.ﾒ = 0;
            char[] pair = new char[2];
            while (true) {
                int index = cursor.ﾒ;
                // Once the cursor has passed the end of the table, every pair has been written, so
                // the buffer prefix is returned.
                if ((index < seedTable.length ? 0 : 1) != 0) {
                    return new String(outChars, 0, length).intern();
                }
                pair[0] = seedTable[index];
                index++;
                pair[1] = seedTable[index];
                // mixer starts at 58224 and drops by 40503 after every round, so each of the
                // sixteen rounds passes l a new mixer value.
                int mixer = 58224;
                int round = 0;
                // Sixteen reflective mixing rounds per character pair
                while (true) {
                    Throwable failure;
                    step: {
                        if ((round < 16 ? 0 : 1) == 0) {
                            char second = pair[1];
                            char first = pair[0];
                            Map methodCache;
                            char mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = 59466;
                                args[2] = first >>> 5;
                                // The first call mixes pair[0] into pair[1]. l receives pair[1], a
                                // term built from pair[0] plus mixer XORed with pair[0] shifted
                                // left by four and a fixed constant, then pair[0] shifted right by
                                // five, then a per-call constant.
                                args[1] = first + mixer ^ (first << 4) + (char) (int) (4315 ^ 0x54ad9f9bbcea6c32L);
                                args[0] = (int) second;
                                methodCache = b_2.リ;
                                // The cache key for l is shared with ex.h, so once any caller has
                                // stored the Method under it, the class lookup below is skipped.
                                Object method = methodCache.get(-1774479005);
                                if (method == null) {
                                    Class cipherClass = (Class) b_2.ﻐ((char) (TextUtils.indexOf("", '0') + 24708),
                                            ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                            40 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    Class[] paramTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    paramTypes[0] = intType;
                                    paramTypes[1] = intType;
                                    paramTypes[2] = intType;
                                    paramTypes[3] = intType;
                                    method = cipherClass.getMethod("l", paramTypes);
                                    methodCache.put(-1774479005, method);
                                }
                                // The boxed Character result is unboxed here, so a null result
                                // from l would fail with a NullPointerException.
                                mixed = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break step;
                            }
                            // pair[1] must be updated before the second call, because that call
                            // mixes the new pair[1] back into pair[0] with its own constants.
                            pair[1] = mixed;
                            char first2 = pair[0];
                            char mixed2;
                            try {
                                Object[] args = new Object[4];
                                args[3] = 31938;
                                args[2] = mixed >>> 5;
                                args[1] = mixed + mixer ^ (mixed << 4) + (char) (int) (10228 ^ 0x54ad9f9bbcea6c32L);
                                args[0] = (int) first2;
                                Object method = methodCache.get(-1774479005);
                                if (method == null) {
                                    Class cipherClass = (Class) b_2.ﻐ((char) (24707 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                            ViewConfiguration.getTouchSlop() >> 8,
                                            (KeyEvent.getMaxKeyCode() >> 16) + 40);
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
                                break step;
                            }
                            pair[0] = mixed2;
                            mixer -= 40503;
                            round++;
                            continue;
                        }
                        // After sixteen rounds the finished pair fills two slots starting at the
                        // cursor, so seedTable needs an even length to avoid writing past the
                        // buffer.
                        int position = cursor.ﾒ;
                        outChars[position] = pair[0];
                        outChars[position + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            // k receives the same cursor as both arguments. The break afterwards
                            // leaves the round loop so the outer loop can test the cursor again.
                            args[1] = cursor;
                            args[0] = cursor;
                            Map methodCache = b_2.リ;
                            Object method = methodCache.get(33407234);
                            if (method == null) {
                                char classKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 24707);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) b_2.ﻐ(classKey, 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        40 - Color.green(0))).getMethod("k", Object.class, Object.class);
                                methodCache.put(33407234, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable e1) {
                            failure = e1;
                        }
                    }
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown when present to surface
                    // the original error.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Number ｋ(Number firstVal, Number secondVal) {
        // A Double on either side forces floating division, so 7 / 2.0 gives 3.5, and a zero
        // divisor yields Infinity or NaN instead of throwing.
        if ((firstVal instanceof Double) || (secondVal instanceof Double)) {
            return firstVal.doubleValue() / secondVal.doubleValue();
        }
        // Without Double or Long operands both are truncated to int, so 7 / 2 gives 3. A Float
        // such as 7.5f is also cut to 7 first, and an int divisor of zero throws
        // ArithmeticException.
        if (!(firstVal instanceof Long) && !(secondVal instanceof Long)) {
            return firstVal.intValue() / secondVal.intValue();
        }
        // Reached when at least one side is Long and neither is Double, so 7L / 2 gives 3L.
        return firstVal.longValue() / secondVal.longValue();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables pass through without a throws
        // clause. The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
