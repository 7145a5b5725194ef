/*
 * Builds names from strings that each instance decodes in its constructor from the shared static
 * byte table, and offers static helpers that decode further strings. Every string comes from
 * decode, which reads encodedData, keyA, keyB and keyC. initConstants, called first in the static
 * initializer, must fill those before decode can run. join places a decoded middle string between
 * two optional parts. withNamespace and withBaseName use join to prefix a caller's string with
 * namespace or baseName. Most methods also advance the shared static counters seed and cursor by
 * fixed steps modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class AppConfig {
    /**
     * Set once in the constructor from the first decode result; withBaseName joins it in front of
     * a caller's string.
     */
    public String baseName;
    /**
     * Set from the second decode result in the constructor; withNamespace joins it in front of its
     * argument.
     */
    public String namespace;
    public String pathSuffix;

    /**
     * Shared counters advanced by most methods. Each update stores a sum modulo 128, so starting
     * from these non-negative values both stay in 0..127. For example, cursor 100 in withNamespace
     * gives next 101 and seed 101.
     */
    public static int seed = 1;
    public static int cursor;
    /**
     * Filled only by initConstants. decode reads it directly, and XORing a byte with the long
     * constant there changes only its low eight bits once cast back to byte.
     */
    public static byte[] encodedData;
    /**
     * These keys feed decode's reflective calls and its count and start-position arithmetic; only
     * initConstants sets them.
     */
    public static int keyA;
    public static int keyB;
    public static int keyC;

    /**
     * Returns str, then a decoded middle string, then str2, with a null part treated as empty. For
     * example, join(null, "x") gives the middle string followed by "x". The middle string is
     * decoded again on every call.
     */
    public static String join(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        if (str != null) {
            int next = cursor + 111;
            seed = next % 128;
            int parity = next % 2;
        } else {
            str = "";
        }
        StringBuilder sbWithBase = sb.append(str);
        short shortA = (short) (TextUtils.indexOf("", '0', 0) + 1);
        int argA = -1027498307 - (ViewConfiguration.getTapTimeout() >> 16);
        int argB = -20938508 - View.getDefaultSize(0, 0);
        int argC = -42 - (android.os.Process.myPid() >> 22);
        byte argByte = (byte) (android.os.Process.myTid() >> 22);
        Object[] out;
        Object[] out1 = out = new Object[1];
        // decode writes its string into out[0]; out1 is the same array, so the cast below reads
        // that string.
        decode(argByte, shortA, argA, argB, argC, out);
        StringBuilder sb2 = sbWithBase.append(((String) out1[0]).intern());
        // The 61/47 comparison only tests str2 for null.
        if ((str2 != null ? 61 : 47) != 47) {
            int next3 = cursor + 25;
            seed = next3 % 128;
            int parity3 = next3 % 2;
        } else {
            str2 = "";
        }
        return sb2.append(str2).toString();
    }

    /**
     * Updates seed from cursor, then cursor from the new seed, before handing back pathSuffix. The
     * branch taken follows the parity of these shared counters, so earlier calls on the class
     * decide it.
     */
    public final String getPathSuffix() {
        int next = cursor + 5;
        int wrapped = next % 128;
        seed = wrapped;
        int parity = next % 2;
        int one = 1;
        if ((parity == 0 ? 0 : 1) != 0) {
            String suffix = pathSuffix;
            wrapped += 43;
            cursor = wrapped % 128;
            if ((wrapped % 2 == 0 ? 0 : one) != 0) {
                try {
                    int zero = 71 / 0;
                    return suffix;
                } catch (Throwable err) {
                    throw err;
                }
            }
            return suffix;
        }
        throw null;
    }

    /**
     * Returns namespace joined to name through join, so a null on either side counts as empty.
     * Both branches build the same string, then cursor is advanced from seed.
     */
    public final String withNamespace(String name) {
        int next = cursor + 1;
        seed = next % 128;
        String result;
        if ((next % 2 == 0 ? 43 : 74) != 74) {
            result = join(namespace, name);
            try {
                int zero = 34 / 0;
            } catch (Throwable err) {
                throw err;
            }
        } else {
            result = join(namespace, name);
        }
        int next2 = seed + 87;
        cursor = next2 % 128;
        int parity = next2 % 2;
        return result;
    }

    /**
     * Sets cursor from seed + 111, and baseName is returned on the branch where that sum is even.
     */
    public final String getBaseName() {
        int next = seed + 111;
        cursor = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            return baseName;
        } else {
            throw null;
        }
    }

    /**
     * Obtains System.identityHashCode(this) through reflection and passes it, with two fixed ints,
     * to dispatchBuildName, whose result is join(baseName, str). The reflective lookup is what
     * brings in the declared checked exceptions.
     */
    public final String withBaseName(String str) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (String) dispatchBuildName(new Object[]{this, str}, -1317216480, 1317216480,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
    }

    /**
     * args[0] must be an AppConfig and args[1] a String or null, or the casts throw
     * ClassCastException. The result is join(baseName, str), returned as an Object.
     */
    public static Object dispatchBuildName(Object[] args, int argA, int argB, int argC) {
        AppConfig self = (AppConfig) args[0];
        String str = (String) args[1];
        int next = seed + 87;
        cursor = next % 128;
        int parity = next % 2;
        String built = join(self.baseName, str);
        int next2 = cursor + 107;
        seed = next2 % 128;
        int parity2 = next2 % 2;
        return built;
    }

    static {
        // Must come first, because decode reads keys and a table that only initConstants sets.
        initConstants();
        KeyEvent.getDeadChar(0, 0);
        AudioTrack.getMinVolume();
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getFadingEdgeLength();
        int next = seed + 53;
        cursor = next % 128;
        int parity = next % 2;
    }

    /**
     * Decodes four strings in turn and stores the first three as baseName, namespace and
     * pathSuffix. Each decode call gets a byte mask, a short offset and three ints mixed from
     * fixed numbers and platform call results.
     */
    public AppConfig() {
        short zeroShort = (short) View.combineMeasuredStates(0, 0);
        int argA = Color.argb(0, 0, 0, 0) - 1027498250;
        int argB = (ViewConfiguration.getWindowTouchSlop() >> 8) - 20938624;
        int argC = -8 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        byte zeroByte = (byte) Color.blue(0);
        Object[] out;
        Object[] out1 = out = new Object[1];
        decode(zeroByte, zeroShort, argA, argB, argC, out);
        baseName = ((String) out1[0]).intern();
        short shortB = (short) (TextUtils.indexOf("", '0', 0, 0) + 1);
        int intC = -1027498202 - AndroidCharacter.getMirror('0');
        long uptime = SystemClock.uptimeMillis();
        // The sign of uptimeMillis, which is 1 for any positive uptime, is subtracted, giving
        // -20938590 in that case.
        int intD = -20938589 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        int intE = -8 - TextUtils.getTrimmedLength("");
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Sign of the timeout minus one: a positive timeout gives 0 and a zero timeout gives -1.
        byte byteB = (byte) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 1);
        Object[] out2;
        Object[] out3 = out2 = new Object[1];
        decode(byteB, shortB, intC, intD, intE, out2);
        namespace = ((String) out3[0]).intern();
        short shortC = (short) (TextUtils.indexOf("", '0') + 1);
        int intF = KeyEvent.getDeadChar(0, 0) - 1027498250;
        int intG = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 20938556;
        int intH = -8 - ExpandableListView.getPackedPositionType(0L);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte byteC = (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] out4;
        Object[] out5 = out4 = new Object[1];
        decode(byteC, shortC, intF, intG, intH, out4);
        pathSuffix = ((String) out5[0]).intern();
        short shortD = (short) Color.red(0);
        int intI = -1027498239 - (byte) KeyEvent.getModifierMetaStateMask();
        int intJ = -20938522 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int intK = -27 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        float maxVolume = AudioTrack.getMaxVolume();
        byte byteD = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        Object[] out6;
        Object[] out7 = out6 = new Object[1];
        decode(byteD, shortD, intI, intJ, intK, out6);
        ((String) out7[0]).intern();
    }

    /**
     * Decodes a string from arguments built the same way as in the constructor and returns its
     * interned form. Nothing is cached, so every call runs decode again and moves both counters.
     */
    public static String decodeStaticValue() {
        int next = seed + 119;
        cursor = next % 128;
        int parity = next % 2;
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // Gives 1 minus the sign of the CPU time, so 0 when that time is positive and 1 when it is
        // zero.
        short shortA = (short) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
        float complexToFloat = TypedValue.complexToFloat(0);
        int intB = -1027498238 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int intC = ImageFormat.getBitsPerPixel(0) - 20938521;
        int intD = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 28;
        byte byteA = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0));
        Object[] out;
        Object[] out1 = out = new Object[1];
        decode(byteA, shortA, intB, intC, intD, out);
        String result = ((String) out1[0]).intern();
        int next2 = seed + 117;
        cursor = next2 % 128;
        int parity2 = next2 % 2;
        return result;
    }

    /**
     * Sets the three keys and the byte table that decode reads; calling it again restores exactly
     * these values.
     */
    public static void initConstants() {
        keyA = 1930474224;
        keyB = 1915735387;
        keyC = 1326558210;
        encodedData = new byte[]{-114, 124, 69, -70, 65, -54, 117, 123, -117,
                -119, 55, -80, -113, 118, -123, 99, -120, 117, -113, -120, 79, -51,
                125, 115, 68, -76, 74, 112, -123, -73, 115, -116, 112, 124, -114,
                124, 69, -70, 65, -54, 117, 123, -117, -119, 55, -80, -113, 118,
                -123, 99, -120, 117, -113, -120, 79, -51, 125, 115, 68, -50, 48,
                112, -123, -73, 115, -116, 112, 124, -114, 124, 69, -70, 65, -54,
                117, 123, -117, -119, 55, -80, -113, 118, -123, 99, -120, 117,
                -113, -120, 79, -51, 125, 115, 68, -68, 66, 112, -123, -73, 115,
                -116, 112, 124, -114, 70, -56, 123, 77, -77, 120, 114, -113, -115,
                114, 114, -97, -114, 123, -83, 125, -107, 115, 98, -74, 120, 92,
                -81, 115, 108, -111, 67, 112, 112, 112, 112, 112, 112};
    }

    // Decodes a string from encodedData and stores it in result[0].
    public static void decode(byte mask, short offset, int typeCode, int sizeArg, int seedArg, Object[] result) {
        // Any Throwable raised inside, including the unwrapped cause of a failed reflective call,
        // leaves through sneakyThrow unchecked.
        try {
            com.ironsource.adqualitysdk.sdk.events.DecodeState2 state = new com.ironsource.adqualitysdk.sdk.events.DecodeState2();
            StringBuilder sb = new StringBuilder();
            int keyBLocal = keyB;
            Throwable failure;
            guard:
            {
                int count;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = keyBLocal;
                    callArgs[0] = seedArg;
                    // Method objects are cached by int key in the shared methodCache. On a miss,
                    // the holder class is resolved through loadCachedClass and the method is
                    // stored, so later calls skip the lookup.
                    Map cache = com.ironsource.adqualitysdk.sdk.events.ReflectionCache.methodCache;
                    Object cached = cache.get(-1723014006);
                    if (cached == null) {
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class holder = (Class) com.ironsource.adqualitysdk.sdk.events.ReflectionCache.loadCachedClass(
                                (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 24706),
                                -1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                40 - View.MeasureSpec.getMode(0));
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = int.class;
                        cached = holder.getMethod("s", paramTypes);
                        cache.put(-1723014006, cached);
                    }
                    // The static method s(seedArg, keyB) gives the character count, or -1 to ask
                    // for the count to be read from the table instead.
                    count = (Integer) ((Method) cached).invoke(null, callArgs);
                } catch (Throwable err) {
                    failure = err;
                    break guard;
                }
                int flag;
                if (count == -1) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                if (flag != 0) {
                    // With flag set, each table byte is first passed through the static method p
                    // into a new array.
                    byte[] table = encodedData;
                    if (table != null) {
                        int len = table.length;
                        byte[] decoded = new byte[len];
                        for (int idx = 0; (idx < len ? 48 : 98) == 48; idx++) {
                            byte raw = table[idx];
                            byte mapped;
                            try {
                                Object[] callArgs = {(int) raw};
                                Map cache = com.ironsource.adqualitysdk.sdk.events.ReflectionCache.methodCache;
                                Object cached = cache.get(-233702498);
                                if (cached == null) {
                                    cached = ((Class) com.ironsource.adqualitysdk.sdk.events.ReflectionCache.loadCachedClass(
                                            (char) (24706 - android.os.Process.getGidForName("")),
                                            TextUtils.indexOf("", "", 0, 0),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 40))
                                            .getMethod("p", int.class);
                                    cache.put(-233702498, cached);
                                }
                                mapped = (Byte) ((Method) cached).invoke(null, callArgs);
                            } catch (Throwable err) {
                                failure = err;
                                break guard;
                            }
                            decoded[idx] = mapped;
                        }
                        table = decoded;
                    }
                    table.getClass();
                    // The count byte is read from encodedData at the index returned by s(sizeArg,
                    // keyA), so that index must lie inside the table or the access throws.
                    byte[] tableCopy = encodedData;
                    int keyAVal = keyA;
                    int index;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = keyAVal;
                        callArgs[0] = sizeArg;
                        Map cache = com.ironsource.adqualitysdk.sdk.events.ReflectionCache.methodCache;
                        // Uses the same cache key as the first lookup, so the s method found there
                        // is reused.
                        Object cached = cache.get(-1723014006);
                        if (cached == null) {
                            char code = (char) (24707 - View.MeasureSpec.getSize(0));
                            float len2 = PointF.length(0.0F, 0.0F);
                            Class holder2 = (Class) com.ironsource.adqualitysdk.sdk.events.ReflectionCache.loadCachedClass(code, len2 > 0.0F ? 1 : len2 == 0.0F ? 0 : -1,
                                    40 - TextUtils.indexOf("", "", 0));
                            Class[] paramTypes = new Class[2];
                            paramTypes[1] = paramTypes[0] = int.class;
                            cached = holder2.getMethod("s", paramTypes);
                            cache.put(-1723014006, cached);
                        }
                        index = (Integer) ((Method) cached).invoke(null, callArgs);
                    } catch (Throwable err) {
                        failure = err;
                        break guard;
                    }
                    // Casting the long constant to int keeps its low 32 bits, and the outer byte
                    // cast keeps only the low eight of the sum. The count therefore wraps into
                    // -128..127.
                    count = (byte) ((byte) (int) (tableCopy[index] ^ 0xa3783509722fcd70L)
                            + (int) (keyB ^ 0xa3783509722fcd70L));
                }
                // A count of zero or less skips building, and result[0] becomes the empty string.
                if ((count > 0 ? 0 : 1) == 0) {
                    // rightInt becomes the table position of the next byte to read, one higher
                    // when flag is set; reading then walks downward from there.
                    state.rightInt = sizeArg + count - 2 + (int) (keyA ^ 0xa3783509722fcd70L)
                            + ((flag ^ 1) == 1 ? 0 : 1);
                    int keyCVal = keyC;
                    Object sbObj;
                    try {
                        Object[] callArgs = new Object[4];
                        callArgs[3] = sb;
                        callArgs[2] = keyCVal;
                        callArgs[1] = typeCode;
                        callArgs[0] = state;
                        Map cache = com.ironsource.adqualitysdk.sdk.events.ReflectionCache.methodCache;
                        Object method2 = cache.get(-1587026704);
                        if (method2 == null) {
                            long uptime2 = SystemClock.uptimeMillis();
                            Class holder = (Class) com.ironsource.adqualitysdk.sdk.events.ReflectionCache.loadCachedClass((char) (24708 - (uptime2 < 0L ? -1 : uptime2 == 0L ? 0 : 1)),
                                    ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                    40 - Color.green(0));
                            Class[] paramTypes = new Class[4];
                            paramTypes[0] = Object.class;
                            paramTypes[2] = paramTypes[1] = int.class;
                            paramTypes[3] = Object.class;
                            method2 = holder.getMethod("y", paramTypes);
                            cache.put(-1587026704, method2);
                        }
                        // The static method y receives the state, typeCode, keyC and the builder.
                        // state.leftChar is then appended to the builder y returns and becomes the
                        // running previous character.
                        sbObj = ((Method) method2).invoke(null, callArgs);
                    } catch (Throwable err) {
                        failure = err;
                        break guard;
                    }
                    ((StringBuilder) sbObj).append(state.leftChar);
                    state.rightChar = state.leftChar;
                    byte[] table = encodedData;
                    if (table != null) {
                        int len = table.length;
                        byte[] decoded = new byte[len];
                        for (int j = 0; j < len; j++) {
                            decoded[j] = (byte) (int) (table[j] ^ 0xa3783509722fcd70L);
                        }
                        table = decoded;
                    }
                    int hasTable = table != null ? 1 : 0;
                    state.leftInt = 1;
                    // Appends count - 1 more characters to sb. Each one is the previous character
                    // plus the next table byte (XORed with the constant's low byte, plus offset,
                    // then XORed with mask). For example, previous 'a' (97) with a byte that XORs
                    // to 1, offset 0 and mask 0 gives 'b' (98).
                    while ((state.leftInt < count ? 5 : 92) != 92) {
                        if (hasTable == 0) {
                            state.rightInt--;
                            throw null;
                        }
                        // rightInt drops by one per character, so count - 1 bytes at and below the
                        // start position must exist in the table, or the read throws.
                        byte nextByte = (byte) (int) (encodedData[state.rightInt--] ^ 0xa3783509722fcd70L);
                        sb.append(state.leftChar = (char) (state.rightChar + ((byte) (nextByte + offset) ^ mask)));
                        state.rightChar = state.leftChar;
                        state.leftInt++;
                    }
                }
                // result[0] receives the built text, since the method itself returns nothing.
                result[0] = sb.toString();
                return;
            }
            // Reflective invoke wraps a target's exception in InvocationTargetException, so the
            // cause is rethrown when present to surface the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            } else {
                throw failure;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Throws any Throwable, checked or not, without a throws clause: T is inferred as an unchecked
     * type at the call site, and the cast is erased. It never returns; the RuntimeException return
     * type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
