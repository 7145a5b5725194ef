/*
 * Evaluates an either-or: findNext resolves the left expression and returns it when truthy, and
 * resolves the right one only otherwise. render produces this node's display text by decrypting a
 * two-character constant. The four static counters are shared by all instances and calls. Each
 * method advances them, and some methods read their parity to choose a branch. render runs each
 * pair of encoded chars through sixteen rounds whose mixing is done by a reflected static l(int,
 * int, int, int). A reflected k, given the shared cursor, moves decoding from one pair to the
 * next.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class StringDecoderHandler extends BinaryExpression {
    // Counters updated on each call; their parity selects the branches taken below.
    public static int flowState;
    public static int flowStep = 1;
    public static int loopState;
    public static int loopStep = 1;

    public StringDecoderHandler(Expression expression, Expression expression1, EvalContext context) {
        super(expression, expression1, context);
    }

    // Returns the left result when it is truthy, otherwise the right one.
    @Override
    public final AdResponse findNext(DataSource source, EventDispatcher dispatcher) {
        // The left side is always resolved first; the right side's resolve, with any effects it
        // has, happens only when the left response is not truthy.
        AdResponse response = getLeft().resolve(source, dispatcher);
        if (response.isTruthy()) {
            // From flowStep's initial 1, step is 8, which is even, so the left response is
            // returned directly.
            int step = flowStep + 7;
            flowState = step % 128;
            if (step % 2 != 0) {
                try {
                    int quotient = 15 / 0;
                    return response;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return response;
        }
        AdResponse rightResponse = getRight().resolve(source, dispatcher);
        // From flowStep's initial 1 this gives 60, which is even, so the right response is
        // returned.
        int step = flowStep + 59;
        flowState = step % 128;
        if (step % 2 == 0) {
            return rightResponse;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String render() {
        try {
            // From flowState's initial 0, step is 33, which becomes flowStep; parity is not used
            // further.
            int step = flowState + 33;
            flowStep = step % 128;
            int parity = step % 2;
            // The length is one plus the sign of uptimeMillis: a positive uptime gives 2, which is
            // the full length of encoded.
            long uptime = SystemClock.uptimeMillis();
            int resultLength = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1;
            char[] encoded = "\ue675\ud737".toCharArray();
            // cursor.index marks the pair being decoded, and it is shared with the reflected k,
            // which receives the cursor.
            DecodeCursor cursor = new DecodeCursor();
            char[] decoded = new char[encoded.length];
            cursor.index = 0;
            char[] pair = new char[2];
            decoding:
            while (true) {
                int index = cursor.index;
                if (index < encoded.length) {
                    // From loopState's initial 0 the value is 45, which is odd, so both chars of
                    // the pair are read from index and index + 1.
                    int loopStepValue = loopState + 45;
                    loopStep = loopStepValue % 128;
                    if (loopStepValue % 2 != 0) {
                        pair[0] = encoded[index];
                        index++;
                        pair[1] = encoded[index];
                    } else {
                        pair[0] = encoded[index];
                        pair[0] = encoded[index >>> 1];
                    }
                    // sum starts at 58224 and drops by 40503 after each round; it is an int, so it
                    // goes from 17721 to -22782 on the second round instead of wrapping at 16
                    // bits.
                    int sum = 58224;
                    int round = 0;
                    Throwable failure;
                    // Sixteen rounds over the character pair, each half mixed through a reflected helper.
                    while (true) {
                        if (round < 16) {
                            char second = pair[1];
                            char first = pair[0];
                            Map cache;
                            char mixedSecond;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = 5740;
                                arguments[2] = first >>> 5;
                                // Precedence makes this (first + sum) XOR ((first << 4) +
                                // constant), with the long constant cut to an int and then a char
                                // before the addition; first >>> 5 and 5740 fill two other slots,
                                // and the second char is the value being mixed.
                                arguments[1] = first + sum ^ (first << 4) + (char) (int) (40081 ^ 0x54ad9f9bbcea6c32L);
                                arguments[0] = (int) second;
                                // cache is assigned in this first try and reused by the second
                                // lookup in the same round, which is why it is declared outside
                                // both tries.
                                cache = ReflectionCache.methodCache;
                                Object method = cache.get(-1774479005);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass(
                                            (char) (View.MeasureSpec.getMode(0) + 24707),
                                            Color.argb(0, 0, 0, 0), (android.os.Process.myTid() >> 22) + 40);
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = decoderClass.getMethod("l", parameterTypes);
                                    cache.put(-1774479005, method);
                                }
                                // l returns a boxed Character, which becomes the new second char
                                // and feeds straight into the other half.
                                mixedSecond = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            pair[1] = mixedSecond;
                            char firstValue = pair[0];
                            char mixedFirst;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = 31074;
                                arguments[2] = mixedSecond >>> 5;
                                // This mirrors the first half: the new second char supplies the
                                // shift and sum terms, with 31074 and a different constant, and
                                // the first char is the value mixed.
                                arguments[1] = mixedSecond + sum ^ (mixedSecond << 4)
                                        + (char) (int) (43788 ^ 0x54ad9f9bbcea6c32L);
                                arguments[0] = (int) firstValue;
                                Object method = cache.get(-1774479005);
                                if (method == null) {
                                    char classKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 24707);
                                    float length = PointF.length(0.0F, 0.0F);
                                    Class decoderClass = (Class) ReflectionCache.loadClass(classKey,
                                            length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                            android.os.Process.getGidForName("") + 41);
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = decoderClass.getMethod("l", parameterTypes);
                                    cache.put(-1774479005, method);
                                }
                                mixedFirst = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            pair[0] = mixedFirst;
                            // Once both halves are updated, the round advances; after sixteen
                            // rounds the pair is final.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The finished pair is written to cursor.index and cursor.index + 1, the
                        // same positions it was read from.
                        int position = cursor.index;
                        decoded[position] = pair[0];
                        decoded[position + 1] = pair[1];
                        // k receives the cursor in both slots; this method never changes
                        // cursor.index after setting it to 0, so moving to the next pair and
                        // ending the loop depend on k.
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = cursor;
                            arguments[0] = cursor;
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(33407234);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char classKey = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)
                                        + 24707);
                                int opacity = Drawable.resolveOpacity(0, 0);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(classKey, opacity,
                                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                        + 39)).getMethod("k", Object.class, Object.class);
                                cache.put(33407234, method);
                            }
                            ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        int nextStep = loopStep + 51;
                        loopState = nextStep % 128;
                        int nextParity = nextStep % 2;
                        continue decoding;
                    }
                    // Method.invoke wraps helper exceptions, so the cause is thrown when present,
                    // and otherwise the failure itself.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // The first resultLength chars are interned, so equal results share one instance.
                String result = new String(decoded, 0, resultLength).intern();
                // From flowState's initial 0 this gives 27, which is odd, so the plain return
                // after the if runs.
                int resultStep = flowState + 27;
                flowStep = resultStep % 128;
                if (resultStep % 2 == 0) {
                    try {
                        int quotient = 76 / 0;
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return result;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the unchecked type parameter lets any throwable escape undeclared, and the
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
