/*
 * Runs one of two filters depending on a condition. evaluate resolves the condition expression
 * and, when it is truthy, hands the same dataSource and context to whenTrue; otherwise it uses
 * whenFalse, or returns an AdResponse holding Boolean.FALSE when there is no whenFalse. equals and
 * hashCode compare and combine the three fields in declaration order. toString interleaves the
 * condition and branch filters with text pieces made by decrypt. decrypt turns a char array into a
 * string through reflectively resolved methods, which are cached in ReflectionCache.methodCache
 * and act on a CipherState. Several methods also rewrite the static counters counterD to counterG,
 * and the modulo keeps them below 128.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Represents a conditional expression in filter logic.
 * Unlike {@link Expression}, a {@link ConditionalExpression} is a {@link BaseFilter}.
 *
 */
final public class ConditionalExpression extends BaseFilter {
    /**
     * Stores the parts as given, with no null checks. evaluate dereferences condition on every
     * call and whenTrue on every truthy path, so both must be non-null before evaluation; a null
     * whenFalse is allowed.
     */
    public ConditionalExpression(Expression condition, BaseFilter whenTrue, BaseFilter whenFalse) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public final AdResponse evaluate(DataSource dataSource, Context context) {
        // The condition is resolved again on each call, against the same dataSource and context
        // that the chosen branch later receives, and isTruthy alone picks the branch.
        if (!condition.resolve(dataSource, context).isTruthy()) {
            BaseFilter baseFilter = whenFalse;
            if (baseFilter != null) {
                int counter = counterE + 17;
                counterD = counter % 128;
                AdResponse evaluate = baseFilter.evaluate(dataSource, context);
                if (counter % 2 != 0) {
                    int crash = 31 / 0;
                }
                return evaluate;
            }
            // With no else branch a falsy condition still produces a response, an explicit FALSE
            // rather than null.
            return new AdResponse(Boolean.FALSE);
        }
        counterE = (counterD + 71) % 128;
        // Only truthy conditions reach this point, and unlike whenFalse there is no null guard on
        // whenTrue.
        return whenTrue.evaluate(dataSource, context);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            int counter = counterD + 77;
            counterE = counter % 128;
            return counter % 2 != 0;
        }
        // Uses an exact class match rather than instanceof, so null and objects of any other class
        // fall through to false.
        if (obj != null && ConditionalExpression.class == obj.getClass()) {
            ConditionalExpression conditionalExpression = (ConditionalExpression) obj;
            Expression expression = condition;
            // Null-safe field comparison: a null field matches only a null field, and otherwise
            // the field's own equals decides. The same pattern is repeated for whenTrue.
            if (expression != null ? !expression.equals(conditionalExpression.condition)
                    : conditionalExpression.condition != null) {
                counterD = (counterE + 121) % 128;
                return false;
            }
            BaseFilter baseFilter3 = whenTrue;
            if (baseFilter3 != null ? !baseFilter3.equals(conditionalExpression.whenTrue)
                    : conditionalExpression.whenTrue != null) {
                return false;
            }
            BaseFilter baseFilter4 = whenFalse;
            // Once condition and whenTrue match, the result rests on whenFalse alone, and a
            // non-null whenFalse delegates to its own equals.
            if (baseFilter4 != null) {
                counterE = (counterD + 117) % 128;
                return baseFilter4.equals(conditionalExpression.whenFalse);
            }
            if (conditionalExpression.whenFalse == null) {
                int counter = counterD + 125;
                counterE = counter % 128;
                if (counter % 2 != 0) {
                    return true;
                }
            }
        }
        // Reached for null, for a different class, or when the fields do not pair up as equal.
        return false;
    }

    @Override
    public final int hashCode() {
        int i = counterD;
        counterE = (i + 29) % 128;
        Expression expression = condition;
        int hashCode;
        if (expression != null) {
            i += 51;
            counterE = i % 128;
            hashCode = expression.hashCode();
        } else {
            hashCode = 0;
        }
        // Fields are combined as ((h(condition) * 31) + h(whenTrue)) * 31 + h(whenFalse), with 0
        // for a null field and int overflow wrapping silently. For example, hashes 2, 3 and 5 give
        // (2 * 31 + 3) * 31 + 5 = 2020.
        int result = hashCode * 31;
        BaseFilter baseFilter = whenTrue;
        int whenTrueHash;
        if (baseFilter == null) {
            whenTrueHash = 0;
        } else {
            whenTrueHash = baseFilter.hashCode();
            counterD = (counterE + 101) % 128;
        }
        result = (result + whenTrueHash) * 31;
        BaseFilter baseFilter2 = whenFalse;
        int whenFalseHash = 0;
        if (baseFilter2 != null) {
            int counter = counterD + 81;
            counterE = counter % 128;
            if (counter % 2 == 0) {
                baseFilter2.hashCode();
                throw new NullPointerException();
            }
            whenFalseHash = baseFilter2.hashCode();
        }
        return result + whenFalseHash;
    }

    @Override
    public final String toString() {
        // The text is assembled in a fixed order: a leading piece, the condition, a separator,
        // then the prefix and whenTrue, and, when whenFalse is set, further pieces followed by
        // whenFalse.
        StringBuilder strBuilder = new StringBuilder();
        Object[] args = new Object[1];
        // decrypt returns its String through args[0], and the start argument is an integer
        // expression built around a library call. Each piece is interned, so the canonical pooled
        // copy is appended.
        decrypt("", TextUtils.indexOf("", '0', 0) + 5274, args);
        strBuilder.append(((String) args[0]).intern());
        strBuilder.append(condition);
        Object[] args1 = new Object[1];
        decrypt("", 52120 - TextUtils.lastIndexOf("", '0', 0), args1);
        strBuilder.append(((String) args1[0]).intern());
        // The text placed before whenTrue depends on whether it is a RequestHandler, and each case
        // passes a different start value to decrypt.
        if (!(whenTrue instanceof RequestHandler)) {
            Object[] args2 = new Object[1];
            decrypt("", TextUtils.lastIndexOf("", '0', 0, 0) + 35492, args2);
            strBuilder.append(((String) args2[0]).intern());
        } else {
            counterE = (counterD + 51) % 128;
            Object[] args2 = new Object[1];
            decrypt("", 19991 - Color.red(0), args2);
            strBuilder.append(((String) args2[0]).intern());
        }
        strBuilder.append(whenTrue);
        BaseFilter baseFilter = whenFalse;
        // The else part appears only when whenFalse is non-null, and its prefix also varies with
        // whether whenFalse is a RequestHandler.
        if (baseFilter != null) {
            if (!(baseFilter instanceof RequestHandler)) {
                Object[] args2 = new Object[1];
                decrypt("", 35491 - TextUtils.getOffsetAfter("", 0), args2);
                strBuilder.append(((String) args2[0]).intern());
            } else {
                Object[] args2 = new Object[1];
                decrypt("", 19991 - (ViewConfiguration.getTapTimeout() >> 16), args2);
                strBuilder.append(((String) args2[0]).intern());
            }
            Object[] args2 = new Object[1];
            decrypt("", ExpandableListView.getPackedPositionChild(0L) + 33912, args2);
            strBuilder.append(((String) args2[0]).intern());
            if (!(whenFalse instanceof RequestHandler)) {
                Object[] args3 = new Object[1];
                decrypt("", 35490 - TextUtils.indexOf("", '0', 0), args3);
                strBuilder.append(((String) args3[0]).intern());
            } else {
                counterE = (counterD + 69) % 128;
                long uptimeMillis = SystemClock.uptimeMillis();
                Object[] args3 = new Object[1];
                decrypt("", 19992 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), args3);
                strBuilder.append(((String) args3[0]).intern());
            }
            strBuilder.append(whenFalse);
        }
        return strBuilder.toString();
    }

    /**
     * Fills objArr[0] with a String that has one char for each char of str. CipherState.left holds
     * start and CipherState.right is the loop index. Neither loop increments right itself, so the
     * reflected call made at the end of each iteration must advance it or the loop would not end.
     */
    public static void decrypt(String str, int start, Object[] objArr) {
        try {
            counterG = (counterF + 23) % 128;
            char[] charArray = str.toCharArray();
            counterF = (counterG + 105) % 128;
            char[] chars = charArray;
            // The same CipherState object is passed to every reflected call, often twice in one
            // argument list, so state changes made by one call are seen by the next.
            CipherState cipherState = new CipherState();
            cipherState.left = start;
            int length = chars.length;
            long[] decoded = new long[length];
            cipherState.right = 0;
            while (cipherState.right < chars.length) {
                int index = cipherState.right;
                char c = chars[index];
                Map cache;
                long value;
                try {
                    // Each char is passed as an int along with the state, and the reflected method
                    // returns a Long that is unboxed here.
                    Object[] args = {(int) c, cipherState, cipherState};
                    cache = ReflectionCache.methodCache;
                    // Each method is looked up once per integer key, then stored in the shared
                    // ReflectionCache.methodCache and reused by all later calls. The class on
                    // which getMethod runs comes from ReflectionCache.findClass.
                    Object method = cache.get(-285149979);
                    if (method == null) {
                        char c2 = (char) (TextUtils.indexOf("", "", 0, 0) + 24707);
                        int indexOf = TextUtils.indexOf("", "", 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.findClass(c2, indexOf,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 39))
                                .getMethod("", int.class, Object.class, Object.class);
                        cache.put(-285149979, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing getCause surfaces the original
                    // exception, and any other failure is rethrown unchanged.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Each returned value is XORed with a fixed 64-bit mask before it is stored at the
                // current index.
                decoded[index] = value ^ 0xdc192fb022b4f0efL;
                try {
                    Object[] args2 = {cipherState, cipherState};
                    Object method2 = cache.get(-813886210);
                    if (method2 == null) {
                        method2 = ((Class) ReflectionCache.findClass((char) (24755 - AndroidCharacter.getMirror('0')),
                                ViewConfiguration.getTouchSlop() >> 8,
                                ExpandableListView.getPackedPositionChild(0L) + 41))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-813886210, method2);
                    }
                    ((Method) method2).invoke(null, args2);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The second pass narrows each stored long to a char, keeping its low 16 bits. It
            // again relies on the method cached under key -813886210 to advance right.
            char[] result = new char[length];
            cipherState.right = 0;
            while (cipherState.right < chars.length) {
                int index = cipherState.right;
                int counter = counterF + 45;
                counterG = counter % 128;
                if (counter % 2 != 0) {
                    result[index] = (char) (int) decoded[index];
                    try {
                        Object[] args3 = {cipherState, cipherState};
                        Map cache3 = ReflectionCache.methodCache;
                        Object method3 = cache3.get(-813886210);
                        if (method3 == null) {
                            char c3 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 24707);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method3 = ((Class) ReflectionCache.findClass(c3,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                    40 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("", Object.class, Object.class);
                            cache3.put(-813886210, method3);
                        }
                        ((Method) method3).invoke(null, args3);
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw th2;
                    }
                } else {
                    result[index] = (char) (int) decoded[index];
                    try {
                        Object[] args3 = {cipherState, cipherState};
                        Map cache3 = ReflectionCache.methodCache;
                        Object method3 = cache3.get(-813886210);
                        if (method3 == null) {
                            char c3 = (char) (24707 - ExpandableListView.getPackedPositionType(0L));
                            float f = TypedValue.complexToFloat(0);
                            method3 = ((Class) ReflectionCache.findClass(c3,
                                    f > 0.0F ? 1 : f == 0.0F ? 0 : -1,
                                    40 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            cache3.put(-813886210, method3);
                        }
                        ((Method) method3).invoke(null, args3);
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw th2;
                    }
                    int crash = 76 / 0;
                }
                counterF = (counterG + 7) % 128;
            }
            // The result always has the same length as the input array.
            objArr[0] = new String(result);
        } catch (Throwable th) {
            // Any Throwable, checked or not, leaves the method unchanged through sneakyThrow,
            // which is why decrypt declares no exceptions.
            throw sneakyThrow(th);
        }
    }

    /**
     * The cast to the type parameter T is unchecked and erased at runtime, so the original
     * exception object is thrown as is. The RuntimeException return type only lets callers write
     * throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static counters are shared by all instances and threads and are updated without
     * synchronization. Their parity feeds branch checks inside the methods that update them.
     */
    public static int counterD;
    public static int counterE = 1;
    public static int counterF;
    public static int counterG = 1;

    /**
     * Expression, once evaluated - should resolve as truthy or falsy.
     */
    public Expression condition;

    /**
     * Top level filter to evaluated for truthy {@link #condition}.
     */
    public BaseFilter whenTrue;

    /**
     * Top level filter to evaluated for falsy {@link #condition}.
     */
    public BaseFilter whenFalse;
}
