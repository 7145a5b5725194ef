/*
 * Each instance negates the truthiness of one operand expression. findNext resolves the operand
 * against the data source and context, then wraps the inverted truth value in a new AdResponse.
 * toString builds a text prefix from keyBytes through helper methods that are looked up by
 * reflection and cached in ReflectionCache.methodCache under integer keys. It then appends the
 * operand's own string form. The static counters counterA and counterB are shared by every
 * instance and thread, and each call rewrites them; their parity picks between alternative
 * branches.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class NegatedExpression extends Expression {
    /**
     * Always assigned as the other counter plus a constant, modulo 128, so after the first update
     * it stays in 0..127.
     */
    public static int counterB;
    /**
     * Starts at 1, so the first parity checks in toString depend on this seed until counterB first
     * writes it.
     */
    public static int counterA = 1;
    /**
     * The byte table that both decode passes in toString index into; the read positions come from
     * helper results and state.position.
     */
    public static byte[] keyBytes = {112};
    /**
     * Public and mutable; findNext negates it and toString appends it after the decoded prefix, so
     * reassigning it changes both.
     */
    public Expression operand;

    public NegatedExpression(Expression operand, EvalContext ec) {
        super(ec);
        this.operand = operand;
    }

    @Override
    public final String toString() {
        try {
            StringBuilder builder = new StringBuilder();
            // delta, seed, base, lengthKey and mask are built from framework queries combined with
            // constants, and they feed the helper calls and the character formula below; altering
            // any of them changes the decoded text.
            short delta = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int seed = (android.os.Process.myTid() >> 22) - 2048907807;
            int base = TextUtils.indexOf("", "") - 1301018113;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Subtracts the sign of the scroll friction (-1, 0 or 1) from -19; for example, a
            // positive friction gives lengthKey = -20.
            int lengthKey = -19 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            byte mask = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 103);
            Object[] out = new Object[1];
            // Carries position, count, current and previous through the helper call and the
            // character loop, so each step sees the previous step's results.
            DecodeState2 state = new DecodeState2();
            StringBuilder chars = new StringBuilder();
            Throwable error;
            // Decodes the prefix from keyBytes; the helper methods are looked up by reflection and cached
            decode: {
                int length;
                int marker;
                try {
                    // Helper s is called with lengthKey and a constant, and its result becomes the
                    // prefix length; a result of -1 sends the code down the fallback path.
                    Object[] args = new Object[2];
                    args[1] = 1915735397;
                    args[0] = lengthKey;
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(-1723014006);
                    // On a cache miss the owning class is resolved through
                    // ReflectionCache.findClass and s(int, int) is fetched and stored, so later
                    // calls reuse the Method without another lookup.
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.findClass((char) (24707 - TextUtils.getCapsMode("", 0, 0)),
                                TextUtils.lastIndexOf("", '0') + 1,
                                40 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = owner.getMethod("s", types);
                        map.put(-1723014006, method);
                    }
                    // The method is invoked with a null receiver, which means it is static; the
                    // Integer result is unboxed into length.
                    length = (Integer) ((Method) method).invoke(null, args);
                    marker = length == -1 ? 99 : 83;
                } catch (Throwable e1) {
                    // Storing the failure and breaking out of the labeled block skips all decoding
                    // and goes to the unwrap-and-rethrow steps at the end.
                    error = e1;
                    break decode;
                }
                int fallback;
                // Marker 83 means s returned something other than -1, so the stored length is used
                // as is.
                if (marker != 83) {
                    fallback = 1;
                } else {
                    fallback = 0;
                }
                // Fallback path: passes each keyBytes entry through helper p, then recomputes
                // length from a keyBytes entry instead of trusting the -1 result.
                if (fallback != 0) {
                    byte[] source = NegatedExpression.keyBytes;
                    byte[] buffer = new byte[1];
                    int index = 0;
                    while (index < 1) {
                        int step = NegatedExpression.counterA + 71;
                        NegatedExpression.counterB = step % 128;
                        if (step % 2 != 0) {
                            byte raw = source[index];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(-233702498);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass((char) (TextUtils.getCapsMode("", 0, 0) + 24707),
                                            ViewConfiguration.getJumpTapTimeout() >> 16,
                                            TextUtils.lastIndexOf("", '0', 0) + 41)).getMethod("p", int.class);
                                    map.put(-233702498, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            buffer[index] = value;
                            index %= 1;
                        } else {
                            byte raw = source[index];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(-233702498);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    char key = (char) (24707 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                    int offsetBefore = TextUtils.getOffsetBefore("", 0);
                                    float scrollFriction1 = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.findClass(key, offsetBefore,
                                            (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 39))
                                            .getMethod("p", int.class);
                                    map.put(-233702498, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            buffer[index] = value;
                            index++;
                        }
                    }
                    // The parity of counterB + 51 chooses which of two formulas turns the keyBytes
                    // entry at the index returned by s(base, constant) into the new length.
                    int step = NegatedExpression.counterB + 51;
                    NegatedExpression.counterA = step % 128;
                    int computed;
                    if (step % 2 == 0) {
                        byte[] table = NegatedExpression.keyBytes;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = 1067727729;
                            args[0] = base;
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-1723014006);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                char key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 24707);
                                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class owner = (Class) ReflectionCache.findClass(key, offsetBefore,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 39);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = owner.getMethod("s", types);
                                map.put(-1723014006, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        computed = (byte) (int) (table[position] + -6667520933635306128L)
                                << (int) (1915735397 - -6667520933635306128L);
                    } else {
                        byte[] table = NegatedExpression.keyBytes;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = 1067727729;
                            args[0] = base;
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-1723014006);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.findClass((char) (TextUtils.indexOf("", "", 0) + 24707),
                                        ViewConfiguration.getEdgeSlop() >> 16, 40 - View.resolveSize(0, 0));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = owner.getMethod("s", types);
                                map.put(-1723014006, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        computed = (byte) (int) (table[position] ^ 0xa3783509722fcd70L)
                                + (int) (1915735397 ^ 0xa3783509722fcd70L);
                    }
                    // Narrowing to byte keeps length within -128..127; a zero or negative value
                    // skips the character loop and leaves the prefix empty.
                    length = (byte) computed;
                }
                if (length > 0) {
                    int step = NegatedExpression.counterB + 33;
                    NegatedExpression.counterA = step % 128;
                    int start;
                    int adjust;
                    // In both branches adjust ends up equal to fallback, so the start position is
                    // one higher when the length came from the fallback path.
                    if (step % 2 == 0) {
                        start = (base - length << 2) - (int) (1067727729 / -6667520933635306128L);
                        if ((fallback != 0 ? 85 : 31) != 85) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    } else {
                        start = base + length - 2 + (int) (1067727729 ^ 0xa3783509722fcd70L);
                        if ((fallback != 0 ? 69 : 84) == 84) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    }
                    // Sets the index that the loop below reads keyBytes from and moves.
                    state.position = start + adjust;
                    Object target;
                    try {
                        // Helper y receives the state, seed, a constant and the chars builder; the
                        // code then appends state.current to the builder that y returns, as the
                        // first character.
                        Object[] args = new Object[4];
                        args[3] = chars;
                        args[2] = 137369392;
                        args[1] = seed;
                        args[0] = state;
                        Map map = ReflectionCache.methodCache;
                        Object method = map.get(-1587026704);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.findClass((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 24707),
                                    ViewConfiguration.getScrollBarSize() >> 8, View.combineMeasuredStates(0, 0) + 40);
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = owner.getMethod("y", types);
                            map.put(-1587026704, method);
                        }
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break decode;
                    }
                    ((StringBuilder) target).append(state.current);
                    // Keeps the first character as previous, so the loop can derive the next
                    // character from it.
                    state.previous = state.current;
                    byte[] source = NegatedExpression.keyBytes;
                    byte[] buffer = new byte[1];
                    for (int k = 0; k < 1; k++) {
                        buffer[k] = (byte) (int) (source[k] ^ 0xa3783509722fcd70L);
                    }
                    int counter = NegatedExpression.counterA;
                    int next = counter + 85;
                    NegatedExpression.counterB = next % 128;
                    int valid = next % 2 != 0 ? 0 : 1;
                    // The count starts at 1 because one character is already appended; for
                    // example, length 3 runs the loop for counts 1 and 2, giving three characters
                    // in all.
                    state.count = 1;
                    counter += 9;
                    NegatedExpression.counterB = counter % 128;
                    int parity = counter % 2;
                    while ((state.count < length ? 20 : 41) != 41) {
                        if (valid == 0) {
                            state.position--;
                            throw null;
                        }
                        int round = NegatedExpression.counterA + 91;
                        NegatedExpression.counterB = round % 128;
                        int code;
                        // Each round combines the previous character with a keyBytes entry, delta
                        // and mask; the parity of counterA + 91 picks either the multiply-and-mask
                        // formula or the add-and-xor formula.
                        if (round % 2 != 0) {
                            byte[] table = NegatedExpression.keyBytes;
                            int position = state.position;
                            state.position = position >>> 1;
                            byte raw = (byte) (int) (table[position] | 0xa3783509722fcd70L);
                            code = state.previous * ((byte) (raw / delta) & mask);
                        } else {
                            // Reads the entry at the current position and then moves the position
                            // down by one, so successive rounds walk keyBytes backwards.
                            byte raw = (byte) (int) (NegatedExpression.keyBytes[state.position--] ^ 0xa3783509722fcd70L);
                            code = state.previous + ((byte) (raw + delta) ^ mask);
                        }
                        // Narrowing to char keeps only the low 16 bits of code; the value becomes
                        // previous for the next round, so each character depends on the one before
                        // it.
                        state.current = (char) code;
                        chars.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The decoded prefix; it is empty when length was not positive.
                String text = chars.toString();
                int step = NegatedExpression.counterA + 23;
                NegatedExpression.counterB = step % 128;
                if (step % 2 != 0) {
                    try {
                        int trap = 42 / 0;
                        out[0] = text;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    out[0] = text;
                }
                // Interning the prefix means equal decoded text shares one instance;
                // StringBuilder.append(Object) then adds the operand's toString, or "null" if
                // operand is null.
                return builder.append(((String) out[0]).intern()).append(operand).toString();
            }
            // Helpers run through Method.invoke, which wraps their exceptions, so the cause is
            // rethrown when present to surface the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Lets checked throwables escape toString, which declares none, without wrapping them.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final AdResponse findNext(DataSource data, Context2 ctx) {
        // Resolves the operand against the same data and context and inverts isTruthy; for
        // example, an operand that resolves to a truthy value yields AdResponse(false).
        return new AdResponse(!operand.resolve(data, ctx).isTruthy());
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the original throwable unchanged and
        // never returns; the RuntimeException return type only lets callers write throw in front
        // of the call.
        throw (T) thrown;
    }
}
