/*
 * Wraps a string as an expression and prints it between a prefix and a suffix that are built at
 * run time. The constructor stores whatever StringDecoder.intern returns for the argument.
 * toString calls decode twice with offsets taken from platform calls, first for a prefix and then
 * for a suffix. decode maps a one-entry char table through static methods found by reflection on
 * classes from DynamicLoader.loadClass, then fills the output char by char. The static counters
 * flowState and flowStep are shared by every call, and resolved methods are kept in
 * DynamicLoader.methodCache under fixed numeric keys.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class DecodedString extends ValueWrapper<String> {
    // Counters that only drive the branch selection.
    public static int flowState;
    public static int flowStep = 1;
    /**
     * Single-entry table that decode's first loop reads; the loop bound of 1 means only index 0 is
     * ever used.
     */
    public static char[] encodedChars = {'\u4437'};

    /**
     * The stored value is whatever StringDecoder.intern returns for str, not necessarily str
     * itself, so the equals, hashCode and toString inherited from ValueWrapper work on that
     * result.
     */
    public DecodedString(String str, EvalContext evalContext) {
        super(StringDecoder.intern(str), evalContext);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The offset is 128 minus the sign of the elapsed CPU time: 127 when the time is positive,
        // 128 when it is zero and 129 if it is negative.
        int prefixOffset = 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] prefix = new Object[1];
        decode(prefixOffset, prefix);
        // The prefix is interned before it is appended, and super.toString supplies the wrapped
        // value as "" + value, so a null value appears as the text null.
        StringBuilder withValue = stringBuilder.append(((String) prefix[0]).intern()).append(super.toString());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The offset is 126 plus the sign of the scroll friction, so a positive friction gives 127
        // and a zero friction gives 126.
        int suffixOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
        Object[] suffix = new Object[1];
        decode(suffixOffset, suffix);
        return androidx.appcompat.widget.d_2.g((String) suffix[0], withValue);
    }

    /**
     * Returns through result[0] instead of a return value, so the caller must pass an array with
     * at least one slot and cast the entry to String. offset is added to each byte read from the
     * literal to pick an entry in the converted char table, and every picked char is lowered by
     * the shift that the "x" method returns.
     */
    public static void decode(int offset, Object[] result) {
        try {
            // The counters advance on every call: starting from flowStep 1, step is 80, flowState
            // becomes 80, nextStep is 133 and flowStep becomes 5, and the odd 133 selects the
            // decoding branch below.
            int step = flowStep + 79;
            int state = DecodedString.flowState = step % 128;
            int parity = step % 2;
            int nextStep = state + 53;
            flowStep = nextStep % 128;
            if (nextStep % 2 != 0) {
                // ISO-8859-1 gives one byte per char, so the byte count, and with it the output
                // length, equals the literal's length; the bytes themselves serve as indexes.
                byte[] bytes = "\u0081".getBytes("ISO-8859-1");
                // This method never advances the cursor's position; the fill loop re-reads it
                // after each "w" call, so the loop ends only once that call has moved position up
                // to length.
                CharCursor cursor = new CharCursor();
                char[] source = DecodedString.encodedChars;
                int copyStep = DecodedString.flowState + 81;
                flowStep = copyStep % 128;
                int copyParity = copyStep % 2;
                char[] chars = new char[1];
                int index = 0;
                Throwable error;
                while (true) {
                    // Each table entry is mapped through the static method "u" taking an int
                    // before any output char is built.
                    if (index < 1) {
                        char encodedChar = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encodedChar};
                            // Resolved methods are cached by a numeric key.
                            Map map = DynamicLoader.methodCache;
                            // On a cache miss the class is loaded from three computed arguments,
                            // and its public method "u" taking an int is resolved and stored, so
                            // later calls skip the lookup; invoking with a null target requires
                            // the method to be static.
                            Object method = map.get(-233553543);
                            if (method == null) {
                                char classKey = (char) (24707 - Gravity.getAbsoluteGravity(0, 0));
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) DynamicLoader.loadClass(classKey,
                                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                        40 - ExpandableListView.getPackedPositionGroup(0L))).getMethod("u", int.class);
                                map.put(-233553543, method);
                            }
                            // The result is unboxed as Character, so a different return type
                            // surfaces as a ClassCastException that the catch below takes.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            // Any failure stops the copy, and control jumps to the cause
                            // unwrapping after the outer loop.
                            error = failure;
                            break;
                        }
                        chars[index] = charValue;
                        index++;
                        continue;
                    }
                    int shift;
                    try {
                        // The shift subtracted from every output char comes from the static method
                        // "x" called with this fixed argument.
                        Object[] args = {-84327215};
                        Map map = DynamicLoader.methodCache;
                        Object method = map.get(-233464170);
                        if (method == null) {
                            char classKey = (char) (24707 - View.MeasureSpec.getMode(0));
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) DynamicLoader.loadClass(classKey,
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40)).getMethod("x", int.class);
                            map.put(-233464170, method);
                        }
                        shift = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break;
                    }
                    // The output buffer and the cursor length are set together from the byte
                    // count, and position starts at 0 for the fill loop.
                    char[] decoded = new char[cursor.length = bytes.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int length = cursor.length;
                        // Once position reaches length, the decoded chars become result[0] and the
                        // method returns.
                        if (position >= length) {
                            result[0] = new String(decoded);
                            return;
                        }
                        int charStep = DecodedString.flowState + 83;
                        flowStep = charStep % 128;
                        if (charStep % 2 == 0) {
                            decoded[position] = (char) (chars[bytes[length >> 0 << position] >>> offset] >> shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map map = DynamicLoader.methodCache;
                                Object method = map.get(-1719679730);
                                if (method == null) {
                                    char classKey = (char) (TextUtils.indexOf("", "", 0, 0) + 24707);
                                    int scrollBarShift = ViewConfiguration.getScrollBarSize() >> 8;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) DynamicLoader.loadClass(classKey, scrollBarShift,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 40))
                                            .getMethod("w", Object.class, Object.class);
                                    map.put(-1719679730, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break;
                            }
                        } else {
                            // Decrementing the local copy makes the index length - 1 - position,
                            // so the bytes are read from the last one backwards; for position 0 of
                            // a one-byte array the index is 0.
                            length--;
                            // The byte plus offset selects the table entry and shift is
                            // subtracted; a sum outside the table's range throws
                            // ArrayIndexOutOfBoundsException, which only the outer handler
                            // catches.
                            decoded[position] = (char) (chars[bytes[length - position] + offset] - shift);
                            try {
                                // Both parameters receive the same cursor and the return value is
                                // ignored, so the loop sees this call only through the cursor
                                // fields.
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map map = DynamicLoader.methodCache;
                                Object method = map.get(-1719679730);
                                if (method == null) {
                                    char classKey = (char) (24707 - Color.blue(0));
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) DynamicLoader.loadClass(classKey,
                                            1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 40))
                                            .getMethod("w", Object.class, Object.class);
                                    map.put(-1719679730, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break;
                            }
                        }
                    }
                    break;
                }
                // Reflection wraps exceptions thrown by the invoked method in
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // original exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            "\u0081".getBytes("ISO-8859-1");
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            // Checked exceptions, such as UnsupportedEncodingException from getBytes, leave
            // through sneakyThrow because decode declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
