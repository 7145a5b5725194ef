/*
 * Rebuilds a string from the static byte table and three int keys that initKeys sets, and returns
 * it as the expression's text. Every key step goes through static methods found by reflection on
 * classes from DynamicLoader.loadClass and cached in DynamicLoader.methodCache. A call to "s"
 * gives a char count; when that count is -1, a second "s" call picks a table byte from which a new
 * count is derived. A call to "y" then seeds a DecodeState and the builder, and each later char is
 * the previous char plus a signed delta read from the table walking backwards. The static block
 * sets the keys before creating the single shared instance that getInstance returns.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class StringDecoder3 extends Expression {
    // Seeds passed to the reflectively loaded decoding methods.
    public static int offsetKey;
    public static int lengthKey;
    public static int builderKey;
    /**
     * Four-byte table; every char read in toString indexes this static field directly, and the
     * transformed copies made from it stay local.
     */
    public static byte[] encoded;
    // Counters that only drive the branch selection.
    public static int flowStep = 1;
    public static int loopState;
    public static int loopStep = 1;
    /**
     * Shared instance, created in the static block only after initKeys has run.
     */
    public static StringDecoder3 instance;
    public static int flowState;

    static {
        // The keys must be set before the instance exists, because toString reads them and would
        // otherwise see 0 and a null table.
        initKeys();
        instance = new StringDecoder3();
        int step = flowStep + 83;
        flowState = step % 128;
        int parity = step % 2;
    }

    public StringDecoder3() {
        super(EvalContext.create("", -1));
    }

    /**
     * Synchronized on the class; besides updating the step counters it only returns the instance
     * made during class initialization.
     */
    public static synchronized StringDecoder3 getInstance() {
        int state = flowState;
        int step = state + 107;
        flowStep = step % 128;
        int parity = step % 2;
        StringDecoder3 stringDecoder3 = instance;
        int nextStep = state + 125;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
        return stringDecoder3;
    }

    @Override
    public final String toString() {
        try {
            int step = flowState + 17;
            flowStep = step % 128;
            int parity = step % 2;
            // getBitsPerPixel returns -1 for the unknown format 0, so shortKey is 6.
            short shortKey = (short) (5 - ImageFormat.getBitsPerPixel(0));
            // TextUtils.indexOf on an empty string finds nothing and returns -1, so builderSeed is
            // -1725426717.
            int builderSeed = -1725426718 - TextUtils.indexOf("", '0');
            // A packed position of 0L is a group position, whose child is -1, so offsetSeed is
            // 752056890.
            int offsetSeed = ExpandableListView.getPackedPositionChild(0L) + 752056891;
            float length = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so lengthSeed is -77.
            int lengthSeed = -77 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            // The group of packed position 0L is 0, so mask is 0 and the XOR with it in the char
            // loop leaves values unchanged.
            byte mask = (byte) ExpandableListView.getPackedPositionGroup(0L);
            // state carries index, counter, current and previous between this method and the
            // reflective "y" call.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = StringDecoder3.lengthKey;
            Throwable error;
            decoding: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthSeed;
                    // Resolved methods are cached by a numeric key.
                    Map map = DynamicLoader.methodCache;
                    // The static method "s", taking two ints, maps a seed and key pair to an int;
                    // here it yields the char count from lengthSeed and lengthKey, and on a miss
                    // the method is resolved once and cached.
                    Object method = map.get(-1723014006);
                    if (method == null) {
                        Class loaded = (Class) DynamicLoader.loadClass((char) (24706 - MotionEvent.axisFromString("")),
                                KeyEvent.normalizeMetaState(0), (ViewConfiguration.getScrollBarSize() >> 8) + 40);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = loaded.getMethod("s", types);
                        map.put(-1723014006, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    error = failure;
                    break decoding;
                }
                int notFound;
                // A count of -1 sets notFound to 1, which both enters the block below and adds 1
                // to the start index later.
                if (count == -1) {
                    int foundStep = StringDecoder3.loopStep + 9;
                    loopState = foundStep % 128;
                    int foundParity = foundStep % 2;
                    notFound = 1;
                } else {
                    notFound = 0;
                }
                // Entered only when notFound is 1, that is, when the first "s" call returned -1.
                if ((notFound ^ 1) == 0) {
                    // When the table exists, each byte is passed through the static method "p",
                    // which takes an int and returns a Byte, into a new local array, and the
                    // static table is not modified.
                    byte[] data = StringDecoder3.encoded;
                    if ((data != null ? 0 : 1) != 1) {
                        int decodeStep = StringDecoder3.loopStep + 119;
                        loopState = decodeStep % 128;
                        byte[] decoded;
                        int position;
                        int dataLength;
                        if (decodeStep % 2 != 0) {
                            dataLength = data.length;
                            decoded = new byte[dataLength];
                            position = 1;
                        } else {
                            dataLength = data.length;
                            decoded = new byte[dataLength];
                            position = 0;
                        }
                        while (position < dataLength) {
                            int innerStep = loopState + 15;
                            StringDecoder3.loopStep = innerStep % 128;
                            if (innerStep % 2 == 0) {
                                byte value = data[position];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) value};
                                    Map map = DynamicLoader.methodCache;
                                    Object method = map.get(-233702498);
                                    if (method == null) {
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        char classKey = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                                + 24707);
                                        int indexOf = TextUtils.indexOf("", "", 0);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        method = ((Class) DynamicLoader.loadClass(classKey, indexOf,
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 39))
                                                .getMethod("p", int.class);
                                        map.put(-233702498, method);
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable failure) {
                                    error = failure;
                                    break decoding;
                                }
                                decoded[position] = byteValue;
                                position /= 0;
                            } else {
                                byte value = data[position];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) value};
                                    Map map = DynamicLoader.methodCache;
                                    Object method = map.get(-233702498);
                                    if (method == null) {
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        method = ((Class) DynamicLoader.loadClass((char) (24708
                                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                                TextUtils.indexOf("", "", 0, 0), 40 - Color.argb(0, 0, 0, 0)))
                                                .getMethod("p", int.class);
                                        map.put(-233702498, method);
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable failure) {
                                    error = failure;
                                    break decoding;
                                }
                                decoded[position] = byteValue;
                                position++;
                            }
                        }
                        data = decoded;
                    }
                    if ((data != null ? 0 : 1) != 0) {
                        throw null;
                    }
                    // The index comes from a second "s" call on offsetSeed and offsetKey, which
                    // shares the first call's cache slot, and it must fall within the four-byte
                    // table.
                    byte[] keyData = StringDecoder3.encoded;
                    int offsetKeyValue = StringDecoder3.offsetKey;
                    int offsetIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offsetKeyValue;
                        args[0] = offsetSeed;
                        Map map = DynamicLoader.methodCache;
                        Object method = map.get(-1723014006);
                        if (method == null) {
                            Class loaded = (Class) DynamicLoader.loadClass((char) (24707 - TextUtils.getCapsMode("", 0, 0)),
                                    KeyEvent.getDeadChar(0, 0), (byte) KeyEvent.getModifierMetaStateMask() + 41);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = loaded.getMethod("s", types);
                            map.put(-1723014006, method);
                        }
                        offsetIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break decoding;
                    }
                    // Casting the long XOR to int and then to byte keeps only its lowest 8 bits,
                    // and the int cast of lengthKey's XOR keeps the low 32; the sum is cut to a
                    // byte, so the new count lies between -128 and 127.
                    count = (byte) ((byte) (int) (keyData[offsetIndex] ^ 0xa3783509722fcd70L)
                            + (int) (StringDecoder3.lengthKey ^ 0xa3783509722fcd70L));
                    int adjustStep = loopState + 17;
                    StringDecoder3.loopStep = adjustStep % 128;
                    int adjustParity = adjustStep % 2;
                }
                // A count of zero or less skips all char building, so the method returns an empty
                // interned string.
                if (count > 0) {
                    // The start index adds offsetSeed, the count minus 2, the low 32 bits of
                    // offsetKey XORed with the constant, and notFound; the backwards walk below
                    // begins at this table position.
                    state.index = offsetSeed + count - 2 + (int) (StringDecoder3.offsetKey ^ 0xa3783509722fcd70L) + notFound;
                    int builderKeyValue = StringDecoder3.builderKey;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = builderKeyValue;
                        args[1] = builderSeed;
                        args[0] = state;
                        Map map = DynamicLoader.methodCache;
                        // The static method "y" gets the state, builderSeed, builderKey and
                        // builder; its result is cast to StringBuilder, and the char then held in
                        // state.current is appended to it.
                        Object method = map.get(-1587026704);
                        if (method == null) {
                            char classKey = (char) (24707 - Color.red(0));
                            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class loaded = (Class) DynamicLoader.loadClass(classKey, packedPositionGroup,
                                    41 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = loaded.getMethod("y", types);
                            map.put(-1587026704, method);
                        }
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break decoding;
                    }
                    ((StringBuilder) target).append(state.current);
                    // The appended char becomes previous, the base of the running sum for every
                    // later char.
                    state.previous = state.current;
                    // A second pass builds a local XOR copy of the table, and hasData below
                    // depends on whether that copy exists.
                    byte[] data = StringDecoder3.encoded;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        int position = 0;
                        while (position < dataLength) {
                            int xorStep = StringDecoder3.loopStep + 39;
                            loopState = xorStep % 128;
                            if (xorStep % 2 != 0) {
                                decoded[position] = (byte) (int) (data[position] + -6667520933635306128L);
                                position >>= 1;
                                continue;
                            }
                            // Each byte is XORed with the constant's lowest byte, and position
                            // advances by one on this branch.
                            decoded[position] = (byte) (int) (data[position] ^ 0xa3783509722fcd70L);
                            position++;
                        }
                        data = decoded;
                    }
                    int hasData;
                    // When the copy exists, hasData is set from the parity of the updated counter;
                    // otherwise it is 0.
                    if (data != null) {
                        int checkStep = loopState + 51;
                        StringDecoder3.loopStep = checkStep % 128;
                        if ((checkStep % 2 == 0 ? 56 : 5) == 5) {
                            hasData = 1;
                        } else {
                            hasData = 0;
                        }
                    } else {
                        int checkStep = StringDecoder3.loopStep + 29;
                        loopState = checkStep % 128;
                        int checkParity = checkStep % 2;
                        hasData = 0;
                    }
                    // counter starts at 1 because one char was appended after the "y" call, so the
                    // loop adds count - 1 more and writes the counter into state before each test.
                    int counter = 1;
                    while (true) {
                        state.counter = counter;
                        if (counter >= count) {
                            break;
                        }
                        if ((hasData != 0 ? 6 : 87) == 87) {
                            state.index--;
                            throw null;
                        }
                        int charStep = loopState + 41;
                        StringDecoder3.loopStep = charStep % 128;
                        int next;
                        if (charStep % 2 == 0) {
                            byte[] keyData = StringDecoder3.encoded;
                            int currentIndex = state.index;
                            state.index = currentIndex * 0;
                            byte value = (byte) (int) (keyData[currentIndex] * -6667520933635306128L);
                            next = state.previous * ((byte) (value - shortKey) | mask);
                        } else {
                            // Reads the table at state.index and then decrements it, so successive
                            // chars walk the table backwards; every index visited must lie between
                            // 0 and 3.
                            byte value = (byte) (int) (StringDecoder3.encoded[state.index--] ^ 0xa3783509722fcd70L);
                            // Each char is the previous one plus a signed byte delta: with
                            // shortKey 6 and mask 0, a value of 10 after the XOR adds 16, while a
                            // value of 125 gives (byte) 131 = -125 and lowers the char.
                            next = state.previous + ((byte) (value + shortKey) ^ mask);
                        }
                        // The cast to char wraps the sum modulo 65536.
                        state.current = (char) next;
                        builder.append(state.current);
                        state.previous = state.current;
                        // The counter is reread from state, so the loop follows the value stored
                        // there.
                        counter = state.counter + 1;
                    }
                }
                // The result is interned, so equal decoded strings share one instance.
                String decodedString = builder.toString().intern();
                int endStep = flowStep + 89;
                flowState = endStep % 128;
                int endParity = endStep % 2;
                return decodedString;
            }
            // Reflection failures arrive wrapped, so the cause is rethrown when present and
            // callers see the original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final AdResponse findNext(DataSource dataSource, Context2 context2) {
        // Evaluating this node yields an AdResponse wrapping null, not the decoded string.
        AdResponse response = new AdResponse(null);
        int step = flowStep + 35;
        flowState = step % 128;
        if ((step % 2 != 0 ? 98 : 66) != 98) {
            return response;
        }
        try {
            int trap = 69 / 0;
            return response;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void initKeys() {
        // Resets all four seeds and replaces encoded with a new array, so calling it again
        // restores the starting table.
        offsetKey = -1593620298;
        lengthKey = 1915735356;
        builderKey = 351805947;
        encoded = new byte[]{-56, -118, -127, 113};
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and any throwable propagates as it is.
        throw (T) thrown;
    }
}
