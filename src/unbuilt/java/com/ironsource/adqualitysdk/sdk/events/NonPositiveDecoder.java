/*
 * Predicate that accepts compare results that are zero or below, plus display text produced by a
 * keyed decoding loop. render first copies a four-char key and a four-char table and mixes a seed
 * into the first key char. For each encoded char, helpers z and B return a table index and a key
 * index, and helper A updates the shared KeyArgBox. Helper E then mixes a key char with a table
 * char, and the mixed value and the box's current char are written back into table and key.
 * Because of these write-backs, each output char depends on every char before it.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class NonPositiveDecoder extends BaseDecoder {
    public NonPositiveDecoder(Expression left, Expression right, EvalContext ctx) {
        super(left, right, ctx);
    }

    @Override
    public final String render() {
        try {
            // The seed comes from ViewConfiguration plus a constant and is used only to XOR the
            // first key char.
            char seed = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20553);
            int trimmedLength = TextUtils.getTrimmedLength("");
            int counter = NonPositiveDecoder.stateCounter;
            int next = counter + 27;
            lastState = next % 128;
            int parity = next % 2;
            // stateCounter starts at 1, and every write to it here adds an odd number to an even
            // lastState, so it stays odd and branch is even. The decode path therefore runs, and
            // an odd branch would reach the throw null below.
            int branch = counter + 5;
            lastState = branch % 128;
            if (branch % 2 == 0) {
                char[] keyChars = "\u9eff\u5b55\u495f\ue550".toCharArray();
                int after = lastState + 109;
                NonPositiveDecoder.stateCounter = after % 128;
                int afterParity = after % 2;
                char[] encoded = "\ua91a\ue7c6".toCharArray();
                char[] tableChars = "\0\0\0\0".toCharArray();
                KeyArgBox argBox = new KeyArgBox();
                int keyLength = keyChars.length;
                char[] key = new char[keyLength];
                int tableLength = tableChars.length;
                char[] table = new char[tableLength];
                System.arraycopy(keyChars, 0, key, 0, keyLength);
                System.arraycopy(tableChars, 0, table, 0, tableLength);
                key[0] = (char) (seed ^ key[0]);
                table[2] += (char) trimmedLength;
                int length = encoded.length;
                char[] decoded = new char[length];
                argBox.index = 0;
                // The 99/33 choice is the loop test. Unlike the other decoders, the index is
                // advanced in this method after each char rather than by a helper.
                while ((argBox.index < length ? 99 : 33) != 33) {
                    int step = lastState + 21;
                    NonPositiveDecoder.stateCounter = step % 128;
                    int stepParity = step % 2;
                    Throwable failure;
                    decode: {
                        Map cache;
                        int tableIndex;
                        int keyIndex;
                        try {
                            Object[] args = {argBox};
                            cache = RuntimeClasses.methodCache;
                            // Decoder methods are resolved reflectively once and cached by key.
                            Object method = cache.get(-1411765215);
                            if (method == null) {
                                char classKey = (char) (TextUtils.indexOf("", "", 0, 0) + 24707);
                                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) RuntimeClasses.load(classKey, absoluteGravity,
                                        41 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                        .getMethod("z", Object.class);
                                cache.put(-1411765215, method);
                            }
                            // z and B both take the box, and their results are used directly as
                            // subscripts into the four-element table and key, so a value outside 0
                            // to 3 throws ArrayIndexOutOfBoundsException.
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                            Object[] keyArgs = {argBox};
                            Object keyMethod = cache.get(-362514455);
                            if (keyMethod == null) {
                                keyMethod = ((Class) RuntimeClasses.load((char) (24707 - Color.argb(0, 0, 0, 0)), View.resolveSize(0, 0),
                                        TextUtils.indexOf("", '0', 0) + 41)).getMethod("B", Object.class);
                                cache.put(-362514455, keyMethod);
                            }
                            keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // The key char at index % 4 is scaled by 32718 and passed to A with the
                        // table char. A also receives the box, and this method never writes
                        // argBox.current itself.
                        int scaled = key[argBox.index % 4] * 32718;
                        char tableChar = table[tableIndex];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) tableChar;
                            args[1] = scaled;
                            args[0] = argBox;
                            Object method = cache.get(-1681062328);
                            if (method == null) {
                                Class loaded = (Class) RuntimeClasses.load((char) (MotionEvent.axisFromString("") + 24708),
                                        android.os.Process.myPid() >> 22, (ViewConfiguration.getEdgeSlop() >> 16) + 40);
                                Class[] types = new Class[3];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                method = loaded.getMethod("A", types);
                                cache.put(-1681062328, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        int scaledKey = key[keyIndex] * 32718;
                        // This reads the same table slot as tableChar, because table is not
                        // written between the two reads.
                        char nextTableChar = table[tableIndex];
                        char mixed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) nextTableChar;
                            args[0] = scaledKey;
                            Object method = cache.get(401489628);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class loaded = (Class) RuntimeClasses.load((char) ((zoomControlsTimeout < 0L ? -1
                                        : zoomControlsTimeout == 0L ? 0 : 1) + 24706),
                                        View.MeasureSpec.makeMeasureSpec(0, 0),
                                        40 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = loaded.getMethod("E", types);
                                cache.put(401489628, method);
                            }
                            mixed = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // The write-backs change table and key before the next char is processed,
                        // so reordering these steps or the helper calls changes every following
                        // char.
                        table[keyIndex] = mixed;
                        // argBox.current, written by one of the helpers that received the box,
                        // becomes the new key char and feeds the output char.
                        char current = key[keyIndex] = argBox.current;
                        int index = argBox.index;
                        // The output char is that key char XOR the encoded char XOR two fixed
                        // constants folded through long casts. Only the low 16 bits survive the
                        // final char cast.
                        decoded[index] = (char) (int) ((int) (-1618799665 ^ 0xaeaf18325588bd4eL) ^ (current ^ encoded[index] ^ 0L)
                                ^ (char) (int) (48462 ^ 0xaeaf18325588bd4eL));
                        argBox.index = index + 1;
                        continue;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // With an empty encoded array the loop is skipped and an empty interned string is
                // returned.
                String result = new String(decoded);
                int done = NonPositiveDecoder.stateCounter + 79;
                lastState = done % 128;
                int doneParity = done % 2;
                return result.intern();
            }
            "\u9eff\u5b55\u495f\ue550".toCharArray();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public final boolean testCompareResult(int res) {
        return res <= 0;
    }

    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Both counters are rewritten modulo 128 during render. The parity of stateCounter selects
     * which render branch runs.
     */
    public static int lastState;
    public static int stateCounter = 1;
}
