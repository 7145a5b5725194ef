/*
 * Implements ValueSource by rebuilding each string it returns (version, id pair, class name,
 * holder name) at runtime from the 42-byte encodedData table rather than from literals. Each
 * getter derives a handful of numbers from framework calls, passes them to decodeString, and
 * interns the String that comes back in a one-element array. decodeString resolves helper methods
 * s, p and y by reflection through ReflectionCache and caches each Method in methodCache under a
 * fixed integer key, so later calls skip the lookup. The four static counters are shared by every
 * method and instance, and their parity picks branches along the way. getSdkClass returns the
 * Presage class through LoadAdapter.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.presage.Presage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class ObfuscatedStrings implements ValueSource {
    /**
     * Each write to these counters takes a sum modulo 128, so they stay within 0..127. They are
     * static and unlocked, so every thread and instance reads and rewrites the same values.
     */
    public static int counterA;
    public static int counterB = 1;
    public static int counterC;
    public static int counterD = 1;
    /**
     * Only decodeString reads this table. Its loops copy exactly 42 bytes, matching this length,
     * and the read index comes from helper s or from state.rightInt.
     */
    public static byte[] encodedData = {89, 65, 105, 73, 110, 61, 61, -124, 89, 65, 105, 73, 110, 93, 29, -102, 65, 76, 66, 51,
            93, 5, -127, 70, 72, 64, 54, 67, 92, 69, 68, 49, 3, 24, 64, 86, 71, 81, 112, 112, 112, 112};

    // Decodes one string from encodedData with the help of reflectively loaded methods; the result goes to out[0].
    public static void decodeString(byte xorKey, short delta, int position, int index, int encodedLength, Object[] out) {
        try {
            // state carries the read cursor (rightInt), the produced-character count (leftInt) and
            // the previous character (leftChar, rightChar) between this method and helper y.
            DecodeState2 state = new DecodeState2();
            StringBuilder builder = new StringBuilder();
            Throwable error;
            // Every reflective failure stores the throwable in error and breaks out of this block
            // to the unwrapping code at the end, skipping all output.
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    // Calls s(encodedLength, 1915735351) to get count, the number of characters to
                    // produce. Key -1723014006 is shared with the second s lookup below, so
                    // whichever site runs first fills the cache for both.
                    args[1] = 1915735351;
                    args[0] = encodedLength;
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(-1723014006);
                    if (method == null) {
                        // TextUtils.indexOf on an empty string returns -1, so classKey is 24707.
                        // The third argument adds the sign of the thread CPU time to 39, which
                        // gives 39 at zero and 40 once any time has accrued.
                        char classKey = (char) (TextUtils.indexOf("", '0') + 24708);
                        int shifted = ViewConfiguration.getTapTimeout() >> 16;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class decoderClass = (Class) ReflectionCache.loadClass(classKey, shifted,
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 39);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = decoderClass.getMethod("s", types);
                        map.put(-1723014006, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                int flag;
                // A count of -1 selects the alternate path, and only when counterD + 101 is even.
                // The resulting flag is also added to the start index further down.
                if (count == -1) {
                    int step = counterD + 101;
                    counterC = step % 128;
                    if (step % 2 == 0) {
                        flag = 1;
                    } else {
                        flag = 0;
                    }
                } else {
                    flag = 0;
                }
                if (flag != 0) {
                    int step = counterC + 115;
                    counterD = step % 128;
                    int parity = step % 2;
                    byte[] data = encodedData;
                    byte[] decoded = new byte[42];
                    for (int k = 0; (k < 42 ? 0 : 1) != 1; k++) {
                        byte value = data[k];
                        byte byteValue;
                        try {
                            Object[] args = {(int) value};
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-233702498);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 24707),
                                        android.os.Process.myTid() >> 22, 40 - TextUtils.indexOf("", "", 0, 0)))
                                        .getMethod("p", int.class);
                                map.put(-233702498, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        decoded[k] = byteValue;
                    }
                    // On the alternate path, count is re-read from encodedData at the index that
                    // s(index, 1764508046) returns.
                    byte[] source = encodedData;
                    int sourceIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = 1764508046;
                        args[0] = index;
                        Map map = ReflectionCache.methodCache;
                        Object method = map.get(-1723014006);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass((char) (TextUtils.getOffsetBefore("", 0) + 24707),
                                    ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                    40 - (android.os.Process.myTid() >> 22));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = decoderClass.getMethod("s", types);
                            map.put(-1723014006, method);
                        }
                        sourceIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    // The sum is cast to byte, so the recomputed count lies in -128..127.
                    count = (byte) ((byte) (int) (source[sourceIndex] ^ 0xa3783509722fcd70L)
                            + (int) (1915735351 ^ 0xa3783509722fcd70L));
                }
                // A count of zero or less skips character generation, so out[0] receives an empty
                // string.
                if ((count > 0 ? 16 : 33) != 33) {
                    int step = counterC + 101;
                    counterD = step % 128;
                    int parity = step % 2;
                    // The start cursor combines the caller's index, count, a masked constant and
                    // flag. It then moves backwards one byte per character in the even branch of
                    // the loop.
                    state.rightInt = index + count - 2 + (int) (1764508046 ^ 0xa3783509722fcd70L) + flag;
                    Object result;
                    try {
                        // Calls y(state, position, -533226282, builder). The returned object is
                        // treated as the same builder, and state.leftChar is appended as the first
                        // character.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = -533226282;
                        args[1] = position;
                        args[0] = state;
                        Map map = ReflectionCache.methodCache;
                        Object method = map.get(-1587026704);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            Class decoderClass = (Class) ReflectionCache.loadClass((char) (24707 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                    KeyEvent.normalizeMetaState(0), 88 - AndroidCharacter.getMirror('0'));
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = decoderClass.getMethod("y", types);
                            map.put(-1587026704, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.leftChar);
                    state.rightChar = state.leftChar;
                    byte[] data = encodedData;
                    byte[] decoded = new byte[42];
                    for (int k = 0; k < 42; k++) {
                        decoded[k] = (byte) (int) (data[k] ^ 0xa3783509722fcd70L);
                    }
                    // leftInt counts characters already produced. Starting at 1 means the loop
                    // adds count - 1 more, for count characters in total.
                    state.leftInt = 1;
                    while (state.leftInt < count) {
                        int firstStep = counterC + 1;
                        int next = counterD = firstStep % 128;
                        int firstParity = firstStep % 2;
                        int secondStep = next + 19;
                        counterC = secondStep % 128;
                        int value;
                        // The parity of counterD + 19 chooses the formula for each character. Only
                        // the even branch moves the cursor.
                        if (secondStep % 2 != 0) {
                            byte[] source = encodedData;
                            int current = state.rightInt;
                            state.rightInt = current + 0;
                            byte masked = (byte) (int) (source[current] & 0xa3783509722fcd70L);
                            value = state.rightChar / ((byte) (masked - delta) | xorKey);
                        } else {
                            // Reads the byte at the cursor and then moves the cursor back one, so
                            // later characters come from lower indices.
                            byte decodedByte = (byte) (int) (encodedData[state.rightInt--] ^ 0xa3783509722fcd70L);
                            // Each character is the previous one plus ((byte)(decoded + delta) ^
                            // xorKey). For example, with xorKey 0, a decoded byte plus delta of 5
                            // and a previous char of 100, the result is 105.
                            value = state.rightChar + ((byte) (decodedByte + delta) ^ xorKey);
                        }
                        builder.append(state.leftChar = (char) value);
                        // Keeps the character just written as the base for the next running sum.
                        state.rightChar = state.leftChar;
                        state.leftInt++;
                    }
                }
                // The whole builder, including the first character from y, becomes the result.
                String decodedText = builder.toString();
                int step = counterC + 5;
                counterD = step % 128;
                if (step % 2 == 0) {
                    try {
                        int unused = 44 / 0;
                        out[0] = decodedText;
                        return;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                out[0] = decodedText;
                return;
            }
            // Reflection wraps a helper's own exception in InvocationTargetException, so the cause
            // is thrown when present and the callers see the original failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // decodeString declares no checked exceptions, so any throwable passes back out
            // through sneakyThrow unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    public static Class loadSdkClass(Object[] args) {
        ObfuscatedStrings owner = (ObfuscatedStrings) args[0];
        int step = counterB + 43;
        int next = counterA = step % 128;
        int parity = step % 2;
        Class<Presage> sdkClass = Presage.class;
        int secondStep = next + 39;
        counterB = secondStep % 128;
        if ((secondStep % 2 == 0 ? 44 : 12) != 44) {
            return sdkClass;
        }
        try {
            int unused = 1 / 0;
            return sdkClass;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * salt, mask and hash do not affect the result. The call only delegates to loadSdkClass.
     */
    public static Object LoadAdapter(Object[] args, int salt, int mask, int hash) {
        return loadSdkClass(args);
    }

    @Override
    public final String getVersion() {
        int step = counterB + 123;
        counterA = step % 128;
        int parity = step % 2;
        float minVolume = AudioTrack.getMinVolume();
        // Color.argb(0, 0, 0, 0) is 0, so position is 1843900099. View.MeasureSpec.getMode(0) is
        // 0, which makes encodedLength -53.
        int position = 1843900099 - Color.argb(0, 0, 0, 0);
        long uptime = SystemClock.uptimeMillis();
        // Adds the sign of the uptime, so index is -453217534 whenever uptime is positive.
        int index = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 453217535;
        int encodedLength = -53 - View.MeasureSpec.getMode(0);
        byte xorKey = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] result = new Object[1];
        // delta is -43 minus the sign of AudioTrack.getMinVolume().
        decodeString(xorKey, (short) (-43 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), position, index, encodedLength, result);
        String value = ((String) result[0]).intern();
        int secondStep = counterB + 105;
        counterA = secondStep % 128;
        if ((secondStep % 2 == 0 ? 0 : 1) != 0) {
            try {
                int unused = 7 / 0;
                return value;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return value;
    }

    @Override
    public final AdapterInfo.NamePair getIdPair() {
        int stepCounter = AdapterInfo.NamePair.stepCounter;
        // indexOf returns -1 here, so delta is -53. Color.blue(0) is 0, which makes the first
        // index -453217517.
        short delta = (short) (-54 - TextUtils.indexOf("", '0'));
        int position = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1843900093;
        int index = -453217517 - Color.blue(0);
        int encodedLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 55;
        byte xorKey = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] result = new Object[1];
        decodeString(xorKey, delta, position, index, encodedLength, result);
        String first = ((String) result[0]).intern();
        // Decodes the second half of the pair with its own parameters.
        // MotionEvent.axisFromString("") yields -1, so delta is -113.
        short secondDelta = (short) (MotionEvent.axisFromString("") - 112);
        // getPackedPositionGroup(0L) and getAbsoluteGravity(0, 0) are both 0, so the second
        // position is 1843900049 and the second index is -453217502.
        int secondPosition = ExpandableListView.getPackedPositionGroup(0L) + 1843900049;
        int secondIndex = Gravity.getAbsoluteGravity(0, 0) - 453217502;
        int secondLength = -68 - (ViewConfiguration.getEdgeSlop() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        byte secondKey = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] secondResult = new Object[1];
        decodeString(secondKey, secondDelta, secondPosition, secondIndex, secondLength, secondResult);
        String second = ((String) secondResult[0]).intern();
        // The first decoded string goes first in the NamePair and the second goes second.
        AdapterInfo.NamePair namePair = new AdapterInfo.NamePair(first, second);
        int step = counterA + 51;
        counterB = step % 128;
        int parity = step % 2;
        return namePair;
    }

    @Override
    public final String getClassName() {
        int step = counterB + 107;
        counterA = step % 128;
        Object result;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            // getOffsetBefore("", 0) and indexOf("", "") are both 0, so this branch uses delta -41
            // and index -453217500, with xorKey taken from MeasureSpec.getSize(0), which is 0.
            short delta = (short) (-41 - TextUtils.getOffsetBefore("", 0));
            int position = 1843900105 - (ViewConfiguration.getTouchSlop() >> 8);
            int index = TextUtils.indexOf("", "") - 453217500;
            int encodedLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 66;
            byte xorKey = (byte) View.MeasureSpec.getSize(0);
            Object[] output = new Object[1];
            decodeString(xorKey, delta, position, index, encodedLength, output);
            result = output[0];
        } else {
            short delta = (short) (44 % TextUtils.getOffsetBefore("", 1));
            int position = 1843900105 / (ViewConfiguration.getTouchSlop() - 96);
            int index = -453217500 >>> TextUtils.indexOf("", "");
            int encodedLength = (ViewConfiguration.getScrollDefaultDelay() + 101) * 71;
            byte xorKey = (byte) View.MeasureSpec.getSize(1);
            Object[] output = new Object[1];
            decodeString(xorKey, delta, position, index, encodedLength, output);
            result = output[0];
        }
        return ((String) result).intern();
    }

    @Override
    public final Class getSdkClass() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The identity hash is obtained reflectively and passed as hash, but LoadAdapter ignores
        // it. The returned class comes from loadSdkClass.
        return (Class) LoadAdapter(new Object[]{this}, 405343228, -405343228,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    @Override
    public final ScriptBridge getHolder() {
        Object sharedState = PresageAdapter.sharedState;
        // The delta, position, index and length here equal those of getClassName's first branch
        // once each shifted framework value is 0, so both can yield the same text.
        short delta = (short) ((ViewConfiguration.getTapTimeout() >> 16) - 41);
        int position = 1843900105 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int index = -453217500 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int encodedLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 66;
        byte xorKey = (byte) Gravity.getAbsoluteGravity(0, 0);
        Object[] result = new Object[1];
        decodeString(xorKey, delta, position, index, encodedLength, result);
        String name = ((String) result[0]).intern();
        // The decoded name is the only input to the PresageAdapter this method returns.
        PresageAdapter adapter = new PresageAdapter(name);
        int step = counterA + 11;
        counterB = step % 128;
        if ((step % 2 == 0 ? 65 : 5) == 5) {
            return adapter;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable passes through with no throws
        // clause required. The RuntimeException return type is never produced and only lets
        // callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
