/*
 * Subtracts one numeric expression from another as a binary operation node, and builds its display
 * name through a decode routine that resolves helper methods by reflection. The constructor passes
 * the left and right Expressions and the EvalContext to NumericBinaryOperation. combine subtracts
 * right from left at double, long or int width, depending on the operand types. getName calls
 * decode, which maps a slice of the single-entry encodedChars table through two cached helpers to
 * one long per character, then narrows each long to a char. Static counters shared by all
 * instances pick the branch each call takes, and helpers are cached in
 * ReflectionCache.methodCache, which is shared with other classes.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectiveStringDecoder2 extends NumericBinaryOperation {
    /**
     * flowState and flowStateAlt are read and written by both getName and combine, so calls to one
     * shift the branch the other takes.
     */
    public static int flowState;
    public static int flowStateAlt = 1;
    /**
     * decodeState and decodeStateAlt are advanced once per decoded char and per output char, and
     * their parity selects the branch inside decode.
     */
    public static int decodeState;
    public static int decodeStateAlt = 1;
    /**
     * The encoded table holds one char, so any offset and length passed to decode must stay within
     * that single entry.
     */
    public static char[] encodedChars = {'\u5f0b'};

    public ReflectiveStringDecoder2(Expression left, Expression right, EvalContext context) {
        super(left, right, context);
    }

    /**
     * Decodes {@code length} characters starting at {@code offset} of the encoded table through
     * reflectively resolved helpers and stores the resulting string in {@code out[0]}.
     */
    public static void decode(int length, int offset, char key, Object[] out) {
        // Every throwable, checked or not, leaves through sneakyThrow unchanged, so callers get
        // the helper's own exception type.
        try {
            LongDecodeCursor cursor = new LongDecodeCursor();
            // Holds one long per output char; the first loop fills it and the second loop narrows
            // it to chars.
            long[] decoded = new long[length];
            cursor.index = 0;
            while (true) {
                int index = cursor.index;
                Throwable failure;
                decodeBlock: {
                    // The first phase runs until cursor.index reaches length; with length 0 it is
                    // skipped and an empty string is built.
                    if ((index < length ? 0 : 1) != 1) {
                        // The parity of step picks the branch; from decodeState 0, step is 51,
                        // which is odd, so the else branch with offset + index runs.
                        int step = decodeState + 51;
                        decodeStateAlt = step % 128;
                        if (step % 2 == 0) {
                            // The two branches differ only in how the table index is formed (shift
                            // here, sum in the else branch) and in the arguments built for class
                            // resolution on a cache miss.
                            char source = encodedChars[offset << index];
                            Map map;
                            long firstValue;
                            try {
                                Object[] args = {(int) source};
                                map = ReflectionCache.methodCache;
                                // The first helper takes the char code as an int and returns a
                                // boxed Long; it is fetched once and cached under a fixed key
                                // shared by both branches.
                                Object method = map.get(-234030199);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) (24707 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                            48 - AndroidCharacter.getMirror('0'), Color.alpha(0) + 40))
                                            .getMethod("", int.class);
                                    map.put(-234030199, method);
                                }
                                firstValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Any failure leaves the labelled block and goes to the
                                // unwrap-and-rethrow code after it.
                                failure = e;
                                break decodeBlock;
                            }
                            long position = cursor.index;
                            long secondValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                // The second helper takes the first value, the char's position as
                                // a long, a fixed long constant and the key, and its result is
                                // stored as the decoded value for this index.
                                args[2] = 1985900025274834530L;
                                args[1] = position;
                                args[0] = firstValue;
                                Object method = map.get(-67278466);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class helperClass = (Class) ReflectionCache.resolveClass((char) (24708
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                            TextUtils.getOffsetAfter("", 0), 40 - Drawable.resolveOpacity(0, 0));
                                    Class[] parameterTypes = new Class[4];
                                    Class<Long> longType = long.class;
                                    parameterTypes[0] = longType;
                                    parameterTypes[1] = longType;
                                    parameterTypes[2] = longType;
                                    parameterTypes[3] = int.class;
                                    method = helperClass.getMethod("", parameterTypes);
                                    map.put(-67278466, method);
                                }
                                secondValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decodeBlock;
                            }
                            decoded[index] = secondValue;
                            // Nothing else in this loop changes cursor.index, so the loop ends
                            // only because this helper, given the cursor twice, moves it forward.
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = map.get(1545420799);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) (ExpandableListView.getPackedPositionChild(0L) + 24708),
                                            View.MeasureSpec.makeMeasureSpec(0, 0),
                                            ExpandableListView.getPackedPositionGroup(0L) + 40))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(1545420799, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decodeBlock;
                            }
                        } else {
                            // Reads the table at offset + index; with a one-char table only index
                            // 0 at offset 0 is in bounds.
                            char source = encodedChars[offset + index];
                            Map map;
                            long firstValue;
                            try {
                                Object[] args = {(int) source};
                                map = ReflectionCache.methodCache;
                                Object method = map.get(-234030199);
                                if (method == null) {
                                    char classKey = (char) (KeyEvent.getDeadChar(0, 0) + 24707);
                                    int classOffset = ViewConfiguration.getTouchSlop() >> 8;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.resolveClass(classKey, classOffset,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 39))
                                            .getMethod("", int.class);
                                    map.put(-234030199, method);
                                }
                                firstValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decodeBlock;
                            }
                            long position = cursor.index;
                            long secondValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = 1985900025274834530L;
                                args[1] = position;
                                args[0] = firstValue;
                                Object method = map.get(-67278466);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionCache.resolveClass((char) (24707 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                            TextUtils.indexOf("", "", 0),
                                            ExpandableListView.getPackedPositionType(0L) + 40);
                                    Class[] parameterTypes = new Class[4];
                                    Class<Long> longType = long.class;
                                    parameterTypes[0] = longType;
                                    parameterTypes[1] = longType;
                                    parameterTypes[2] = longType;
                                    parameterTypes[3] = int.class;
                                    method = helperClass.getMethod("", parameterTypes);
                                    map.put(-67278466, method);
                                }
                                secondValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decodeBlock;
                            }
                            decoded[index] = secondValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = map.get(1545420799);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) (24707 - TextUtils.getCapsMode("", 0, 0)),
                                            TextUtils.lastIndexOf("", '0', 0) + 1, View.resolveSize(0, 0) + 40))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(1545420799, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decodeBlock;
                            }
                        }
                        // Advances the decode counter once per decoded char, after all three
                        // helper calls have succeeded.
                        int next = decodeStateAlt + 3;
                        decodeState = next % 128;
                        int parity = next % 2;
                        continue;
                    }
                    // The second phase reuses the same cursor, which is reset to 0 so the advance
                    // helper walks the output positions from the start.
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        // Once the cursor reaches length, the chars are joined into the result
                        // string.
                        if ((position < length ? 0 : 1) != 0) {
                            String result = new String(chars);
                            int next = decodeStateAlt + 1;
                            decodeState = next % 128;
                            if (next % 2 == 0) {
                                out[0] = result;
                                return;
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        // The counter also moves once per output char, so the branch choice on the
                        // next decode call depends on how many chars were produced here.
                        int next = decodeStateAlt + 53;
                        decodeState = next % 128;
                        int parity = next % 2;
                        // The (char)(int) narrowing keeps only the low 16 bits, so a decoded value
                        // of 0x10041 becomes 0x0041, the letter A.
                        chars[position] = (char) (int) decoded[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map map = ReflectionCache.methodCache;
                            // The advance helper shares its cache key with the first phase, so
                            // here it is normally already cached.
                            Object method = map.get(1545420799);
                            if (method == null) {
                                char classKey = (char) (KeyEvent.keyCodeFromString("") + 24707);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.resolveClass(classKey, complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        39 - TextUtils.indexOf("", '0', 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(1545420799, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                }
                // InvocationTargetException wraps the helper's exception, so the cause is thrown
                // when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getName() {
        // Starting from flowState 0, step is 61, which is odd, so the first branch runs and
        // decodes a name of length 1 - Color.red(0) = 1.
        int step = flowState + 61;
        flowStateAlt = step % 128;
        Object decoded;
        if ((step % 2 == 0 ? 63 : 25) != 63) {
            int length = 1 - Color.red(0);
            int offset = TextUtils.getTrimmedLength("");
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char key = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            Object[] out = new Object[1];
            decode(length, offset, key, out);
            decoded = out[0];
        } else {
            int length = 0 / Color.red(0);
            int offset = TextUtils.getTrimmedLength("");
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) * 0);
            Object[] out = new Object[1];
            decode(length, offset, key, out);
            decoded = out[0];
        }
        // The decoded name is interned, so equal names from repeated calls share one String
        // instance.
        return ((String) decoded).intern();
    }

    @Override
    public final Number combine(Number left, Number right) {
        // With the initial flowStateAlt of 1, step is 100, which is even, so the subtraction
        // branch runs and flowState becomes 100.
        int step = flowStateAlt + 99;
        flowState = step % 128;
        if (step % 2 == 0) {
            // The double path is taken when either operand is a Double; for example 5L minus 2.5
            // gives 2.5.
            if ((!(left instanceof Double) ? 1 : 0) != 1 || (right instanceof Double ? 17 : 92) == 17) {
                return left.doubleValue() - right.doubleValue();
            }
            // With no Double or Long operand the int values are used, so fractions are truncated
            // first: Float 2.7 minus Integer 1 gives 1, and int overflow wraps around.
            if (!(left instanceof Long) && !(right instanceof Long)) {
                return left.intValue() - right.intValue();
            }
            // A Long on either side widens both operands to long; for example 5L minus Integer 2
            // gives 3L.
            Long difference = left.longValue() - right.longValue();
            int next = flowStateAlt + 95;
            flowState = next % 128;
            int parity = next % 2;
            return difference;
        }
        boolean isDouble = left instanceof Double;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any throwable leaves without a throws clause; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
