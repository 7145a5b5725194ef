/*
 * A second ValueSource provider. Its getters rebuild strings with decodeWithMod from a shift, a
 * mask, a data string and a key string. They intern each result and return it directly, wrapped in
 * a BridgeHolder, or paired in a NamePair, while getSdkClass returns the imported Chartboost
 * class. decodeWithMod keeps a small key array and a table and rewrites both as each output
 * character is produced. Four helpers resolved by reflection and cached in
 * ReflectionCache.methodCache pick positions and compute the replacement values. getHolder reaches
 * createHolder through a reflective hash call, as ConstantsProvider.getClassName reaches
 * resolveClassName, and the static counters are shared and rewritten modulo 128 without locking.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.chartboost.sdk.Chartboost;

import java.lang.reflect.Method;
import java.util.Map;

public final class SecondaryConstantsProvider implements ValueSource {
    /**
     * opaqueState and opaqueStep are advanced by the getters and createHolder; % 128 keeps them in
     * 0..127.
     */
    public static int opaqueState;
    public static int opaqueStep = 1;
    /**
     * decodeState and decodeStep change only inside decodeWithMod.
     */
    public static int decodeState;
    public static int decodeStep = 1;

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
    public static void decodeWithMod(int shift, char mask, String data, String keyData, Object[] result) {
        try {
            int next = decodeStep + 101;
            decodeState = next % 128;
            int parity = next % 2;
            char[] keyChars = keyData.toCharArray();
            char[] dataChars = data.toCharArray();
            int branch = decodeState + 31;
            decodeStep = branch % 128;
            if ((branch % 2 == 0 ? 77 : 88) != 77) {
                char[] table = "".toCharArray();
                CipherState state = new CipherState();
                int keyLength = keyChars.length;
                // keyCopy and tableCopy are rewritten while decoding, so the copies keep each call
                // working on its own arrays.
                char[] keyCopy = new char[keyLength];
                int tableLength = table.length;
                char[] tableCopy = new char[tableLength];
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                System.arraycopy(table, 0, tableCopy, 0, tableLength);
                // The mask alters only the first key character and the shift only the third table
                // entry, so the same strings decode differently under another mask or shift.
                keyCopy[0] ^= mask;
                tableCopy[2] += (char) shift;
                int dataLength = dataChars.length;
                char[] output = new char[dataLength];
                // The output index lives in the shared CipherState so the helpers can read it.
                state.index = 0;
                int loopNext = decodeState + 11;
                decodeStep = loopNext % 128;
                int loopParity = loopNext % 2;
                Throwable failure;
                while (true) {
                    // Once every data character is written the text is stored; empty data returns
                    // an empty string at once.
                    if ((state.index < dataLength ? 59 : 32) != 59) {
                        result[0] = new String(output);
                        return;
                    }
                    Map cache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        cache = ReflectionCache.methodCache;
                        // Two helpers each take the state and return a table index: firstIndex
                        // selects the table entry fed to the next helpers, secondIndex the slot
                        // they rewrite.
                        Object method = cache.get(-1411765215);
                        if (method == null) {
                            // Drawable.resolveOpacity(0, 0) is 0, so the arguments are 24707, 0
                            // and 40 when the scroll delay is below 65536.
                            method = ((Class) ReflectionCache.resolveClass((char) (Drawable.resolveOpacity(0, 0) + 24707),
                                    Drawable.resolveOpacity(0, 0),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 40))
                                    .getMethod("", Object.class);
                            cache.put(-1411765215, method);
                        }
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = cache.get(-362514455);
                        if (secondMethod == null) {
                            // '0' has no mirror, so getMirror returns it (48), making the key
                            // 24707 and the offset 0.
                            char classKey = (char) (AndroidCharacter.getMirror('0') + 24659);
                            int classOffset = 48 - AndroidCharacter.getMirror('0');
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            secondMethod = ((Class) ReflectionCache.resolveClass(classKey, classOffset,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 39))
                                    .getMethod("", Object.class);
                            cache.put(-362514455, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The key index cycles 0, 1, 2, 3, so keyData needs four characters once data
                    // has four, or this read throws ArrayIndexOutOfBoundsException and ends the
                    // call; even 65535 * 32718 = 2144174130 still fits an int.
                    int product = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = product;
                        args[0] = state;
                        // This helper gets the state, the product and the table character and
                        // returns nothing; its effect is read back through state.output below.
                        Object method = cache.get(-1681062328);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // AudioTrack.getMaxVolume() is 1.0 and the packed position for group 0
                            // is 0, so the arguments come to 24707, 0 and 40 for small key repeat
                            // delays.
                            Class helperClass = (Class) ReflectionCache.resolveClass((char) (24708
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                    40 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = helperClass.getMethod("", parameterTypes);
                            cache.put(-1681062328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The second product uses the key character at secondIndex, and the table is
                    // read at firstIndex again.
                    int secondProduct = keyCopy[secondIndex] * 32718;
                    char secondTableChar = tableCopy[firstIndex];
                    char mixedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondTableChar;
                        args[0] = secondProduct;
                        Object method = cache.get(401489628);
                        if (method == null) {
                            // For small slop values both shifts give 0, and View.resolveSize(0, 0)
                            // is 0, so this resolves with 24707, 0 and 40.
                            Class helperClass = (Class) ReflectionCache.resolveClass((char) (24707 - (ViewConfiguration.getTouchSlop() >> 8)),
                                    ViewConfiguration.getEdgeSlop() >> 16, View.resolveSize(0, 0) + 40);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = helperClass.getMethod("", parameterTypes);
                            cache.put(401489628, method);
                        }
                        // The helper must return a Character, which becomes the new table entry at
                        // secondIndex.
                        mixedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    tableCopy[secondIndex] = mixedChar;
                    // state.output also replaces the key character at secondIndex, so later key
                    // reads see it.
                    char keyChar = keyCopy[secondIndex] = state.output;
                    int position = state.index;
                    // The key character is XORed with the data character and two fixed long
                    // values, narrowed to int and the second further to char; the final cast keeps
                    // the low 16 bits.
                    output[position] = (char) (int) (keyChar ^ dataChars[position] ^ 0L ^ (int) (-1399104173 ^ 0xaeaf18325588bd4eL)
                            ^ (char) (int) (48462 ^ 0xaeaf18325588bd4eL));
                    // This is the only place the loop itself moves the index forward.
                    state.index = position + 1;
                }
                // Helper failures arrive as InvocationTargetException, so the cause is thrown when
                // present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            "".toCharArray();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Only args[0] is read, cast to SecondaryConstantsProvider; the three ints are not used.
     */
    public static Object createHolder(Object[] args, int token, int inverseToken, int hash) {
        SecondaryConstantsProvider provider = (SecondaryConstantsProvider) args[0];
        Object holder = BridgeHolder.encodedChars;
        // makeMeasureSpec(0, 0) is 0, so the mask is 0.
        char mask = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The shift is 0 once the process has used CPU time, and 1 only if getElapsedCpuTime
        // reports 0.
        int shift = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeWithMod(shift, mask, "", "", decoded);
        String name = ((String) decoded[0]).intern();
        BridgeHolder bridge = new BridgeHolder(name);
        int next = opaqueStep + 39;
        opaqueState = next % 128;
        if ((next % 2 != 0 ? 25 : 48) == 48) {
            return bridge;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getClassName() {
        int next = opaqueStep + 15;
        opaqueState = next % 128;
        int parity = next % 2;
        float complexToFloat = TypedValue.complexToFloat(0);
        // getCapsMode with no requested modes returns 0, so the shift is -1626708001;
        // complexToFloat(0) is 0.0, making the mask 15847.
        int shift = TextUtils.getCapsMode("", 0, 0) - 1626708001;
        Object[] decoded = new Object[1];
        decodeWithMod(shift, (char) (15847 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                "",
                "", decoded);
        String name = ((String) decoded[0]).intern();
        int after = opaqueState + 117;
        opaqueStep = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 0) {
            return name;
        }
        try {
            int unused = 28 / 0;
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final EncodedString.NamePair getIdPair() {
        int counter = EncodedString.NamePair.stateCounter;
        // getPackedPositionType(0L) is the group type 0, so the mask is 0; an empty needle makes
        // indexOf return 0, leaving the shift at -955991485.
        char mask = (char) ExpandableListView.getPackedPositionType(0L);
        int zero = 0;
        int shift = TextUtils.indexOf("", "", 0, 0) - 955991485;
        Object[] decoded = new Object[1];
        decodeWithMod(shift, mask, "",
                "", decoded);
        String first = ((String) decoded[0]).intern();
        // getAbsoluteGravity(0, 0) is 0 and PointF.length(0, 0) is 0.0, so the second mask is
        // 32934 and the second shift 806232017.
        char secondMask = (char) (Gravity.getAbsoluteGravity(0, 0) + 32934);
        float length = PointF.length(0.0F, 0.0F);
        int secondShift = 806232017 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] secondDecoded = new Object[1];
        decodeWithMod(secondShift, secondMask, "", "", secondDecoded);
        String second = ((String) secondDecoded[0]).intern();
        EncodedString.NamePair namePair = new EncodedString.NamePair(first, second);
        int next = opaqueState + 125;
        opaqueStep = next % 128;
        if ((next % 2 == 0 ? 1 : zero) != 1) {
            return namePair;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final ScriptBridge getHolder() {
        try {
            // Any failure, including the checked reflection exceptions, leaves through rethrow, so
            // this getter declares none.
            return (ScriptBridge) createHolder(new Object[]{this}, -1031685227, 1031685227,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Class getSdkClass() {
        // opaqueState is read once, so both updates below use that snapshot and the second
        // overwrites opaqueStep.
        int state = SecondaryConstantsProvider.opaqueState;
        int next = state + 35;
        opaqueStep = next % 128;
        int parity = next % 2;
        // A class literal is returned, so nothing is decoded.
        Class<Chartboost> sdkClass = Chartboost.class;
        int after = state + 47;
        opaqueStep = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return sdkClass;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getVersion() {
        int next = opaqueState + 61;
        opaqueStep = next % 128;
        Object decoded;
        // Even counter values take this branch, odd ones the other.
        if ((next % 2 == 0 ? 80 : 94) != 94) {
            // indexOf on an empty text returns -1, and -1 >>> -1 shifts by 31, so the mask is 1;
            // the shift is the jump tap timeout modulo 67, e.g. 100 ms gives 33.
            char mask = (char) (-1 >>> TextUtils.indexOf("", '\u001e'));
            int shift = ViewConfiguration.getJumpTapTimeout() % 67;
            Object[] out = new Object[1];
            decodeWithMod(shift, mask, "", "", out);
            decoded = out[0];
        } else {
            // Here the mask is -1 - (-1) = 0, and the shift is 0 for timeouts below 65536 ms.
            char mask = (char) (-1 - TextUtils.indexOf("", '0'));
            int shift = ViewConfiguration.getJumpTapTimeout() >> 16;
            Object[] out = new Object[1];
            decodeWithMod(shift, mask, "", "", out);
            decoded = out[0];
        }
        return ((String) decoded).intern();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the throwable escape undeclared; the return type only lets
        // callers write throw rethrow(x).
        throw (T) thrown;
    }
}
