/*
 * Implements multiplication for a numeric binary expression together with its display text.
 * combine chooses double, long or int arithmetic from the operand types. render decodes the static
 * array encodedChars2 in two passes that share one ArgBox. In the first pass each element goes
 * through helper e, and then helper f mixes that result with its position, a constant and a key
 * char before it is stored in raw. The second pass narrows raw to chars. Between elements, helper
 * h advances the shared index in both passes. Helpers are resolved reflectively and cached in
 * RuntimeClasses.methodCache under fixed keys.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class MultiplyOperation extends NumericBinaryOperation {
    public MultiplyOperation(Expression left, Expression right, EvalContext ctx) {
        super(left, right, ctx);
    }

    @Override
    public final String render() {
        try {
            int next = lastState + 67;
            MultiplyOperation.stateCounter = next % 128;
            int parity = next % 2;
            // length sets how many entries of encodedChars2 are read starting at offset. offset
            // plus length must stay within that one-element array, or the read at the head of the
            // first pass throws ArrayIndexOutOfBoundsException.
            int length = 1 - ExpandableListView.getPackedPositionType(0L);
            // Color.rgb(0, 0, 0) returns opaque black, which is -16777216 as an int, so offset is
            // 0 and reading starts at the first element.
            int offset = Color.rgb(0, 0, 0) + 16777216;
            char key = (char) ExpandableListView.getPackedPositionGroup(0L);
            ArgBox argBox = new ArgBox();
            long[] raw = new long[length];
            argBox.index = 0;
            Throwable failure;
            while (true) {
                int index = argBox.index;
                // Once the box index reaches length, the first pass is over and the second pass
                // below converts raw into characters.
                if ((index < length ? 1 : 0) != 1) {
                    char[] chars = new char[length];
                    argBox.index = 0;
                    while (true) {
                        int charIndex = argBox.index;
                        if ((charIndex < length ? 26 : 41) != 26) {
                            // The result is interned, so repeated renders return the same String
                            // instance.
                            String result = new String(chars).intern();
                            int after = lastState + 111;
                            MultiplyOperation.stateCounter = after % 128;
                            int afterParity = after % 2;
                            return result;
                        }
                        // Each long keeps only its low 16 bits in the char cast. h must run after
                        // every char, since the loop test depends on argBox.index moving forward.
                        chars[charIndex] = (char) (int) raw[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = argBox;
                            args[0] = argBox;
                            Map cache = RuntimeClasses.methodCache;
                            Object method = cache.get(1545420799);
                            if (method == null) {
                                char classKey = (char) (24707 - Color.alpha(0));
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) RuntimeClasses.load(classKey,
                                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39))
                                        .getMethod("h", Object.class, Object.class);
                                cache.put(1545420799, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                // The element is read at offset plus the current index, and e receives it widened
                // to an int.
                char encoded = encodedChars2[offset + index];
                Map cache;
                long decoded;
                try {
                    Object[] args = {(int) encoded};
                    cache = RuntimeClasses.methodCache;
                    // Decoder methods are resolved reflectively once and cached by key.
                    Object method = cache.get(-234030199);
                    if (method == null) {
                        char classKey = (char) (MotionEvent.axisFromString("") + 24708);
                        int classOffset = ViewConfiguration.getTouchSlop() >> 8;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) RuntimeClasses.load(classKey, classOffset,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 41))
                                .getMethod("e", int.class);
                        cache.put(-234030199, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // position is read after e returns, and it is passed to f as a long together with
                // the decoded value, a fixed constant and key.
                int position = argBox.index;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = -996639701672322288L;
                    args[1] = (long) position;
                    args[0] = decoded;
                    Object method = cache.get(-67278466);
                    if (method == null) {
                        char classKey = (char) (TextUtils.getOffsetAfter("", 0) + 24707);
                        float minVolume = AudioTrack.getMinVolume();
                        Class loaded = (Class) RuntimeClasses.load(classKey, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                40 - TextUtils.getOffsetBefore("", 0));
                        // The parameter list of three longs and an int must match f exactly.
                        // getMethod accepts no other signature, so a mismatch throws
                        // NoSuchMethodException, which is caught as failure.
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = int.class;
                        method = loaded.getMethod("f", types);
                        cache.put(-67278466, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                raw[index] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = argBox;
                    args[0] = argBox;
                    Object method = cache.get(1545420799);
                    if (method == null) {
                        char classKey = (char) (24706 - android.os.Process.getGidForName(""));
                        int capsMode = TextUtils.getCapsMode("", 0, 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) RuntimeClasses.load(classKey, capsMode,
                                40 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                .getMethod("h", Object.class, Object.class);
                        cache.put(1545420799, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The first pass continues only after h succeeds. Any exception drops to the
                    // break and then to the shared rethrow path.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reached only after a failed reflective call. The wrapped cause of an
            // InvocationTargetException is thrown in preference to the wrapper itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * A Double on either side gives a double product, and a Long on either side gives a long
     * product. Otherwise both sides are multiplied as ints: 4 and 5 give an Integer 20, and 65536
     * * 65536 overflows and wraps to 0. Only the int branch updates stateCounter a second time; no
     * returned value depends on the counters.
     */
    @Override
    public final Number combine(Number ln, Number rn) {
        int next = stateCounter + 29;
        lastState = next % 128;
        int parity = next % 2;
        if (!(ln instanceof Double) && !(rn instanceof Double)) {
            if (!(ln instanceof Long) && !(rn instanceof Long)) {
                Integer product = ln.intValue() * rn.intValue();
                int after = lastState + 83;
                stateCounter = after % 128;
                int afterParity = after % 2;
                return product;
            }
            return ln.longValue() * rn.longValue();
        } else {
            return ln.doubleValue() * rn.doubleValue();
        }
    }

    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Counters are rewritten modulo 128 during combine and render, but no result depends on them.
     */
    public static int lastState = 1;
    public static int stateCounter;

    static {
        // The static initializer assigns the single encoded element before any render call. The
        // field declared below has no initializer, so the value set here is kept. Adding one to
        // that declaration would overwrite the value, because static initializers run in text
        // order.
        char[] init = {0x5f0c};
        encodedChars2 = init;
    }

    public static char[] encodedChars2;
}
