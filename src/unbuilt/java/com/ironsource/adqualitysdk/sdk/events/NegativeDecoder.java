/*
 * Comparison predicate that accepts negative compare results, plus its display text.
 * testCompareResult and render both read and write the static counters. The outcome of each
 * depends on the parity of lastState: both methods complete normally when lastState is even.
 * render runs the encoded literal through OffsetArgBox.prepare and treats the first four chars of
 * the result as a key. It decodes the remaining chars in place through reflective helpers j and n.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class NegativeDecoder extends BaseDecoder {
    public NegativeDecoder(Expression left, Expression right, EvalContext ctx) {
        super(left, right, ctx);
    }

    public static int lastState;

    /**
     * With lastState even, as it starts at 0, next is odd, and the method returns true only for
     * res < 0. For example, -1 gives true, and 0 or 5 give false. With lastState odd, next is even
     * and the method throws NullPointerException.
     */
    @Override
    public final boolean testCompareResult(int res) {
        int counter = NegativeDecoder.lastState;
        int next = counter + 29;
        stateCounter = next % 128;
        if ((next % 2 == 0 ? 80 : 4) == 4) {
            // On this path lastState is even, so counter, which is lastState plus 91, is odd and
            // false is returned. The 20 / 0 branch, which would throw ArithmeticException, is
            // reached only when counter is even.
            if ((res < 0 ? 0 : 1) != 0) {
                counter += 91;
                stateCounter = counter % 128;
                if ((counter % 2 == 0 ? 23 : 38) != 23) {
                    return false;
                }
                try {
                    int quotient = 20 / 0;
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return true;
        }
        // throw null raises a NullPointerException, which is rethrown unchanged.
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static int stateCounter = 1;

    /**
     * lastState starts even, and every write to the counters in this class keeps lastState even.
     * From an even lastState, stateCounter becomes odd and the value after adding 77 is even, so
     * render returns rather than taking the throw null branch.
     */
    @Override
    public final String render() {
        try {
            int next = lastState + 29;
            stateCounter = next % 128;
            int parity = next % 2;
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            char[] encoded = "\u1268\u5e91\ub35c\ud8dd\u1254".toCharArray();
            OffsetArgBox argBox = new OffsetArgBox();
            char[] chars = OffsetArgBox.prepare(-3050683199430698032L, encoded, packedPositionType);
            // The first four characters are the key; the decoded text follows them.
            argBox.index = 4;
            while (true) {
                int index = argBox.index;
                int state = index < chars.length ? 43 : 57;
                int zero = 0;
                if (state != 43) {
                    // The four key chars are dropped from the front. A prepared array of n chars
                    // gives a string of n - 4 chars, and fewer than four chars would make the
                    // String constructor throw.
                    String result = new String(chars, 4, chars.length - 4).intern();
                    int after = stateCounter + 77;
                    lastState = after % 128;
                    if ((after % 2 == 0 ? 1 : zero) != 0) {
                        return result;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // offset is the position within the decoded text, starting at 0. It is stored in
                // argBox.offset and also passed to j as a long.
                int offset = argBox.offset = index - 4;
                char current = chars[index];
                // Key chars cycle with index % 4: positions 4 to 7 use key chars 0 to 3, and
                // position 8 uses key char 0 again. Writes start at index 4, so the key slots are
                // never overwritten.
                char keyChar = chars[index % 4];
                Throwable failure;
                decode: {
                    Map cache;
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = -4879616283825416102L;
                        args[1] = (long) offset;
                        // The text char is XORed with its key char before j mixes the result with
                        // the offset and a fixed constant.
                        args[0] = (long) (current ^ keyChar);
                        cache = RuntimeClasses.methodCache;
                        Object method = cache.get(-1940136765);
                        if (method == null) {
                            char classKey = (char) (TextUtils.indexOf("", "", 0) + 24707);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class loaded = (Class) RuntimeClasses.load(classKey,
                                    1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    39 - ExpandableListView.getPackedPositionChild(0L));
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = loaded.getMethod("j", types);
                            cache.put(-1940136765, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    chars[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = argBox;
                        args[0] = argBox;
                        Object method = cache.get(-1478606331);
                        if (method == null) {
                            char classKey = (char) (24707 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            int classOffset = TextUtils.indexOf("", '0', 0, 0) + 1;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) RuntimeClasses.load(classKey, classOffset,
                                    40 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                    .getMethod("n", Object.class, Object.class);
                            cache.put(-1478606331, method);
                        }
                        ((Method) method).invoke(null, args);
                        // n is what advances argBox.index; without a successful call the loop
                        // would revisit the same char.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reached only by break decode after a failed call. The wrapped cause is thrown in
                // preference to the InvocationTargetException.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
