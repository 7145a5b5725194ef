/*
 * Provides the abstract base for expressions that each hold an optional EvalContext and produce an
 * AdResponse through the subclass method findNext. resolve chains those calls, following any
 * response whose data is itself an Expression, while describe and getDepth report on the held
 * context. Text for buildString and describe comes from decodeInto, which reads the static byte
 * table through helper methods found by reflection and cached in ReflectionHelper.methodCache. All
 * instances share the four static counters, which most methods advance modulo 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Subclasses must implement findNext; the constructor stores the given context as is, so source
 * may be null.
 */
public abstract class Expression {

    /**
     * Shared by every instance and every thread; each update takes a sum modulo 128, so the values
     * stay in 0..127.
     */
    public static int rotationStepA;
    public static int rotationStepB;
    public static int rotationStepC;
    public static int rotationStepD = 1;
    /**
     * The fixed 14-byte table that decodeInto reads, both by index and backwards from a computed
     * start index.
     */
    public static byte[] encodedBytes = {-87, 71, -88, -110, 127, 56, 42, 55, 18, 59, -48, -113, 22, -28};

    /**
     * May be null: describe then returns an empty string and getDepth returns -1.
     */
    public EvalContext source;

    public Expression(EvalContext source) {
        this.source = source;
    }

    /**
     * Joins the array elements in order into one string. Each String element is placed between two
     * decoded strings, and any other element is added through StringBuilder.append(Object), so
     * null becomes "null". For two elements, the output is the first element's text, one decoded
     * separator, then the second element's text. An empty array yields "".
     */
    public static String buildString(Object[] objArr) {
        StringBuilder stringBuilder = new StringBuilder();

        int length = objArr.length;
        int i = 0;
        int first = 1;
        // The loop condition is true only while i < length, so each element is visited exactly
        // once.
        while ((i < length ? 0 : 1) == 0) {
            Object obj = objArr[i];
            // separator before every element except the first
            if ((first == 0 ? 69 : 64) != 64) {
                int i2 = rotationStepA + 119;
                rotationStepB = i2 % 128;
                int i3 = i2 % 2;
                short s = (short) (-67 - KeyEvent.getDeadChar(0, 0));
                int i4 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 2018779694;
                int i5 = (KeyEvent.getMaxKeyCode() >> 16) + 1786373930;
                int i6 = -43 - ImageFormat.getBitsPerPixel(0);
                byte b = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] objArr2 = new Object[1];
                decodeInto(b, s, i4, i5, i6, objArr2);
                // intern returns the pooled instance of the decoded text before it is appended.
                stringBuilder.append(((String) objArr2[0]).intern());
            }
            if (obj instanceof String) {
                int i2 = rotationStepA + 87;
                rotationStepB = i2 % 128;
                int i3 = i2 % 2;
                // A String element gets its own decoded prefix here and its own decoded suffix
                // after the value, using a second set of arguments.
                short s = (short) (-38 - (android.os.Process.myPid() >> 22));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int i4 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 2018779705;
                int i5 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1786373932;
                int i6 = Color.rgb(0, 0, 0) + 16777174;
                byte b = (byte) KeyEvent.keyCodeFromString("");
                Object[] objArr3 = new Object[1];
                decodeInto(b, s, i4, i5, i6, objArr3);
                stringBuilder.append(((String) objArr3[0]).intern());
                stringBuilder.append(obj);
                short s1 = (short) (Color.argb(0, 0, 0, 0) - 38);
                int i7 = View.MeasureSpec.getMode(0) - 2018779704;
                int i8 = Color.green(0) + 1786373932;
                int i9 = -43 - android.os.Process.getGidForName("");
                byte b1 = (byte) (-1 - ImageFormat.getBitsPerPixel(0));
                Object[] objArr4 = new Object[1];
                decodeInto(b1, s1, i7, i8, i9, objArr4);
                stringBuilder.append(((String) objArr4[0]).intern());
            } else {
                // Non-String values use their toString form, with no surrounding text.
                stringBuilder.append(obj);
            }
            i++;
            // first is cleared only after the first element is written, so the separator branch
            // runs from the second element on.
            first = 0;
        }
        String result = stringBuilder.toString();
        int i2 = rotationStepA + 109;
        rotationStepB = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    /**
     * Builds a label from a decoded prefix followed by the context's string form, or returns ""
     * when there is no context.
     */
    public final String describe() {
        int i = rotationStepA + 61;
        int i1 = i % 128;
        rotationStepB = i1;
        if ((i % 2 == 0 ? 43 : 37) != 43) {
            if (this.source == null) {
                i1 += 45;
                rotationStepA = i1 % 128;
                int i2 = i1 % 2;
                return "";
            }
        } else {
            EvalContext evalContext = this.source;
            try {
                int i2 = 69 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (evalContext == null) {
                i1 += 45;
                rotationStepA = i1 % 128;
                int i2 = i1 % 2;
                return "";
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        short s = (short) (-83 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        int i2 = -2018779706 - TextUtils.getTrimmedLength("");
        int i3 = 1786373933 - View.combineMeasuredStates(0, 0);
        int i4 = -42 - TextUtils.getTrimmedLength("");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte b = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        Object[] objArr = new Object[1];
        decodeInto(b, s, i2, i3, i4, objArr);
        // append(Object) calls toString on the context, so the label's wording after the prefix
        // depends on EvalContext.
        String result = stringBuilder.append(((String) objArr[0]).intern()).append(this.source).toString();
        int i5 = rotationStepA + 109;
        rotationStepB = i5 % 128;
        int i6 = i5 % 2;
        return result;
    }

    // Follows nested expressions until the result no longer wraps another expression.
    public final AdResponse resolve(DataSource dataSource, Context2 context2) {
        Expression expression = this;
        while (true) {
            // A null result skips the unwrapping checks and reaches the return with data still
            // null.
            AdResponse data = expression.findNext(dataSource, context2);
            int i = 0;
            if (data != null) {
                int i1 = rotationStepA + 117;
                rotationStepB = i1 % 128;
                if ((i1 % 2 == 0 ? 0 : 1) != 0) {
                    if ((data.getData() instanceof Expression ? 18 : 73) != 73) {
                        expression = (Expression) data.getData();
                        continue;
                    }
                } else {
                    boolean z = data.getData() instanceof Expression;
                    int i2;
                    try {
                        int i3 = 7 / 0;
                        i2 = z ? 1 : 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i2 == 1) {
                        expression = (Expression) data.getData();
                        continue;
                    }
                }
            }
            int i1 = rotationStepB + 35;
            rotationStepA = i1 % 128;
            if ((i1 % 2 != 0 ? 1 : i) != 1) {
                return data;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns -1 when there is no context; otherwise it returns the context's getOffset value.
     */
    public final int getDepth() {
        EvalContext evalContext = this.source;
        if ((evalContext != null ? 1 : 0) != 1) {
            int i = rotationStepB + 81;
            rotationStepA = i % 128;
            if ((i % 2 != 0 ? 56 : 66) == 66) {
                return -1;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i = rotationStepA + 25;
        rotationStepB = i % 128;
        int i1 = i % 2;
        return evalContext.getOffset();
    }

    // Decodes an obfuscated string and stores it in objArr[0].
    public static void decodeInto(byte b, short s, int i, int i2, int i3, Object[] objArr) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = 1915735385;
                    args[0] = i3;
                    Map map = ReflectionHelper.methodCache;
                    // The cache maps fixed int keys to Method objects, so the class load and
                    // getMethod lookup happen only on a cache miss. Later calls reuse the stored
                    // static method and invoke it with a null receiver.
                    Object method = map.get(-1723014006);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class loaded = (Class) ReflectionHelper.loadClass((char) (24706
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                TextUtils.getCapsMode("", 0, 0) + 40);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = loaded.getMethod("s", types);
                        map.put(-1723014006, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int missing;
                // -1 is the only value that selects the fallback path; any other value, including
                // 0, is used directly as the length.
                if (length == -1) {
                    missing = 1;
                } else {
                    missing = 0;
                }
                if (missing != 0) {
                    byte[] bytes = encodedBytes;
                    byte[] decoded = new byte[14];
                    int step = rotationStepC + 13;
                    rotationStepD = step % 128;
                    int parity = step % 2;
                    // Each of the 14 table bytes is passed through reflective method "p", and the
                    // byte it returns is stored at the same index.
                    for (int index = 0; (index < 14 ? 1 : 0) != 0; index++) {
                        int loopStep = rotationStepD + 79;
                        rotationStepC = loopStep % 128;
                        int loopParity = loopStep % 2;
                        byte value = bytes[index];
                        byte byteValue;
                        try {
                            Object[] args = {(int) value};
                            Map map = ReflectionHelper.methodCache;
                            Object method = map.get(-233702498);
                            if (method == null) {
                                char c = (char) (KeyEvent.keyCodeFromString("") + 24707);
                                int shifted = ViewConfiguration.getDoubleTapTimeout() >> 16;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionHelper.loadClass(c, shifted,
                                        41 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                        .getMethod("p", int.class);
                                map.put(-233702498, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        decoded[index] = byteValue;
                    }
                    byte[] table = encodedBytes;
                    int offset;
                    try {
                        Object[] args = new Object[2];
                        args[1] = -408300122;
                        args[0] = i2;
                        Map map = ReflectionHelper.methodCache;
                        Object method = map.get(-1723014006);
                        if (method == null) {
                            Class loaded = (Class) ReflectionHelper.loadClass((char) (24707 - TextUtils.getOffsetBefore("", 0)),
                                    TextUtils.indexOf("", '0', 0) + 1, 39 - TextUtils.indexOf("", '0', 0));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = loaded.getMethod("s", types);
                            map.put(-1723014006, method);
                        }
                        offset = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    // The table byte is XORed with the long mask, cast down to a byte, and added
                    // to a masked constant. The sum is cut to a byte again, so the fallback length
                    // lies in -128..127.
                    length = (byte) ((byte) (int) (table[offset] ^ 0xa3783509722fcd70L)
                            + (int) (1915735385 ^ 0xa3783509722fcd70L));
                }
                // A zero or negative length skips the rest, and objArr[0] receives an empty
                // string.
                if ((length > 0 ? 1 : 0) == 1) {
                    int step = rotationStepC + 29;
                    rotationStepD = step % 128;
                    int start;
                    int adjust;
                    // The parity of the advanced counter picks one of two formulas for the start
                    // index, and missing decides whether 1 is added.
                    if (step % 2 == 0) {
                        start = i2 + length + 5 << (int) (-408300122 ^ 0xa3783509722fcd70L);
                        if (missing != 0) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    } else {
                        start = i2 + length - 2 + (int) (-408300122 ^ 0xa3783509722fcd70L);
                        if ((missing ^ 1) == 0) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    }
                    state.index = start + adjust;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = 175894314;
                        args[1] = i;
                        args[0] = state;
                        Map map = ReflectionHelper.methodCache;
                        Object method = map.get(-1587026704);
                        if (method == null) {
                            Class loaded = (Class) ReflectionHelper.loadClass((char) (24707 - (android.os.Process.myTid() >> 22)),
                                    View.getDefaultSize(0, 0), 39 - TextUtils.indexOf("", '0', 0, 0));
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = loaded.getMethod("y", types);
                            map.put(-1587026704, method);
                        }
                        // "y" receives the shared state and the builder, and its return value is
                        // used as a StringBuilder. This step must set state.current before it is
                        // appended.
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    // previous holds the last emitted character, which the loop below adds to.
                    state.previous = state.current;
                    byte[] bytes = encodedBytes;
                    int step2 = rotationStepC + 87;
                    rotationStepD = step2 % 128;
                    int parity2 = step2 % 2;
                    byte[] unmasked = new byte[14];
                    for (int index = 0; index < 14; index++) {
                        // Each byte keeps only the low 8 bits of its XOR with the mask.
                        unmasked[index] = (byte) (int) (bytes[index] ^ 0xa3783509722fcd70L);
                    }
                    int step3 = rotationStepC + 117;
                    rotationStepD = step3 % 128;
                    int parity3 = step3 % 2;
                    // count starts at 1 because the first character has already been written, so
                    // the loop adds length - 1 more.
                    state.count = 1;
                    while (state.count < length) {
                        int loopStep = rotationStepC + 53;
                        rotationStepD = loopStep % 128;
                        if ((loopStep % 2 == 0 ? 1 : 0) != 1) {
                            // state.index is decremented after each read, so the table is walked
                            // from the start index toward index 0. Each character is the previous
                            // one plus ((value + s) ^ b). For example, previous 'A' (65) and a
                            // transformed byte of 2 give 'C' (67). This means every character
                            // depends on all earlier ones.
                            byte value = (byte) (int) (encodedBytes[state.index--] ^ 0xa3783509722fcd70L);
                            builder.append(state.current = (char) (state.previous + ((byte) (value + s) ^ b)));
                            state.previous = state.current;
                            state.count++;
                            continue;
                        }
                        try {
                            throw null;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                }
                // Callers read objArr[0] and cast it to String, so this single slot is the whole
                // output channel.
                objArr[0] = builder.toString();
                return;
            }
            // Exceptions thrown inside an invoked method arrive wrapped with a cause, and
            // unwrapping lets callers see the original. Lookup errors without a cause are rethrown
            // themselves.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrowUnchecked lets checked throwables leave a method that declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the next response, or null. When the response's getData() is an Expression, resolve
     * calls findNext on that expression next.
     */
    public abstract AdResponse findNext(DataSource dataSource, Context2 context2);

    static {
        // rotationStepC starts at the default 0, and rotationStepD is set to 1 at its declaration.
        rotationStepA = 0;
        rotationStepB = 1;
    }

    /**
     * Because of erasure, the cast to T is unchecked and the throwable propagates unchanged. The
     * RuntimeException return type lets callers write throw before the call, so the compiler
     * treats the call as always throwing.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
