/*
 * Supplies identity details for one third-party SDK through ValueSource: a name pair, a bridge
 * holder, a version string, the SDK class literal and a class name. Each string is rebuilt at call
 * time by decode and then interned, so repeated calls return the canonical instance. Four static
 * counters are shared, unsynchronized state that the methods advance modulo 128, and some branches
 * depend on their parity. Reflected Method objects are cached in ReflectionCache.methodCache under
 * fixed integer keys, so later calls skip the lookup.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.Tapjoy;

import java.lang.reflect.Method;
import java.util.Map;

public final class NameProvider implements ValueSource {
    public static int counterB = 0;
    public static int counterC = 1;
    public static int counterD = 0;
    public static int counterE = 1;
    /**
     * decode reads indices 0 through 24 of this table, so it must hold at least 25 characters.
     */
    public static char[] charTable = {};

    /**
     * Rebuilds a string of length characters from encoded and stores it in out[0], its only result
     * channel. It first builds a 25-character alphabet and a grid width. It then decodes the input
     * two characters at a time, with any odd trailing character handled alone. Finally it XORs
     * every character with a fixed mask.
     */
    public static void decode(String encoded, int length, byte key, Object[] out) {
        try {
            counterD = (counterE + 61) % 128;
            char[] input = encoded.toCharArray();
            // ByteBuffer is a state holder from this package. Its index, charA and charB are set
            // here, and its row and offset fields are read after the reflected calls that receive
            // it.
            ByteBuffer state = new ByteBuffer();
            char[] table = charTable;
            char[] alphabet = new char[25];
            counterE = (counterD + 39) % 128;
            // Each table character is converted by a reflected static method that takes an int and
            // returns a Character. The loop and the charValue lookup below share cache key
            // -233523752, so whichever runs first fills the cache.
            for (int index = 0; index < 25; index++) {
                counterD = (counterE + 95) % 128;
                char tableChar = table[index];
                try {
                    Object[] args = {(int) tableChar};
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(-233523752);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass((char) (24707 - TextUtils.getOffsetAfter("", 0)),
                                TextUtils.indexOf("", ""), 40 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                .getMethod("", int.class);
                        map.put(-233523752, method);
                    }
                    alphabet[index] = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so the cause is unwrapped to surface the original error. Failures without a
                    // cause are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                counterE = (counterD + 1) % 128;
            }
            char charValue;
            try {
                Object[] args = {55342};
                Map map = ReflectionCache.methodCache;
                Object method = map.get(-233523752);
                if (method == null) {
                    char classKey = (char) (24707 - TextUtils.getOffsetAfter("", 0));
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    float origin = PointF.length(0.0F, 0.0F);
                    method = ((Class) ReflectionCache.findClass(classKey,
                            groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1,
                            40 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1))).getMethod("", int.class);
                    map.put(-233523752, method);
                }
                // charValue is the grid width for alphabet lookups: an index is row * charValue +
                // column.
                charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] result = new char[length];
            int pairLength;
            // With an odd length the last character has no partner, so it is shifted back by key
            // on its own. For example, length 5 gives pairLength 4 and result[4] = input[4] - key.
            if (length % 2 != 0) {
                pairLength = length - 1;
                result[pairLength] = (char) (input[pairLength] - key);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                state.index = 0;
                while (state.index < pairLength) {
                    int position = state.index;
                    char first = input[position];
                    state.charA = first;
                    int nextPosition = position + 1;
                    char second = input[nextPosition];
                    state.charB = second;
                    // Two equal characters are each shifted back by key instead of being looked up
                    // in the grid.
                    if (first == second) {
                        int seed = counterD;
                        counterE = (seed + 41) % 128;
                        result[position] = (char) (first - key);
                        result[nextPosition] = (char) (second - key);
                        counterE = (seed + 39) % 128;
                    } else {
                        // For distinct characters, a 13-argument reflected helper (cache key
                        // 551136299) returns rowIndex. Comparing rowIndex with state.offA selects
                        // one of three mappings.
                        Map map;
                        int rowIndex;
                        try {
                            Object[] args = {state, state, (int) charValue, state, state, (int) charValue, state, state,
                                    (int) charValue, state, state, (int) charValue, state};
                            map = ReflectionCache.methodCache;
                            Object method = map.get(551136299);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.findClass((char) ((android.os.Process.myTid() >> 22) + 24707),
                                        MotionEvent.axisFromString("") + 1, 40 - Color.blue(0));
                                Class[] parameterTypes = new Class[13];
                                parameterTypes[0] = Object.class;
                                parameterTypes[1] = Object.class;
                                parameterTypes[2] = int.class;
                                parameterTypes[3] = Object.class;
                                parameterTypes[4] = Object.class;
                                parameterTypes[5] = int.class;
                                parameterTypes[6] = Object.class;
                                parameterTypes[7] = Object.class;
                                parameterTypes[8] = int.class;
                                parameterTypes[9] = Object.class;
                                parameterTypes[10] = Object.class;
                                parameterTypes[11] = int.class;
                                parameterTypes[12] = Object.class;
                                method = owner.getMethod("", parameterTypes);
                                map.put(551136299, method);
                            }
                            rowIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int offset = state.offA;
                        // On a match, a second reflected helper (cache key 1316879339) gives the
                        // first output's alphabet index directly. The second output uses stepB *
                        // charValue + offA.
                        if (rowIndex == offset) {
                            int column;
                            try {
                                Object[] args = {state, state, (int) charValue, (int) charValue, state, state,
                                        (int) charValue, (int) charValue, state, (int) charValue, state};
                                Object method = map.get(1316879339);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.findClass((char) (View.MeasureSpec.getMode(0) + 24707),
                                            -1 - android.os.Process.getGidForName(""),
                                            TextUtils.lastIndexOf("", '0', 0) + 41);
                                    Class[] parameterTypes = new Class[11];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    parameterTypes[2] = int.class;
                                    parameterTypes[3] = int.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = Object.class;
                                    parameterTypes[6] = int.class;
                                    parameterTypes[7] = int.class;
                                    parameterTypes[8] = Object.class;
                                    parameterTypes[9] = int.class;
                                    parameterTypes[10] = Object.class;
                                    method = owner.getMethod("", parameterTypes);
                                    map.put(1316879339, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.stepB * charValue + state.offA;
                            int target = state.index;
                            result[target] = alphabet[column];
                            result[target + 1] = alphabet[secondIndex];
                        } else {
                            int rowA = state.rowA;
                            int stepB = state.stepB;
                            // When rowA differs from stepB, the outputs cross coordinates: (rowA,
                            // offset) for the first and (stepB, rowB) for the second.
                            if (rowA != stepB) {
                                int secondIndex = stepB * charValue + state.rowB;
                                int target = state.index;
                                result[target] = alphabet[rowA * charValue + offset];
                                result[target + 1] = alphabet[secondIndex];
                            } else {
                                // When rowA equals stepB, rowB and offA are passed through w0_2.q
                                // with charValue and stored back in state before indexing.
                                counterD = (counterE + 121) % 128;
                                int rowB = state.rowB = androidx.appcompat.widget.w0_2.q(state.rowB, charValue, 1,
                                        charValue);
                                int offA = state.offA = androidx.appcompat.widget.w0_2.q(offset, charValue, 1, charValue);
                                int target = state.index;
                                result[target] = alphabet[rowA * charValue + rowB];
                                result[target + 1] = alphabet[stepB * charValue + offA];
                            }
                        }
                    }
                    // The loop stops at pairLength, so the odd trailing character decoded earlier
                    // is never overwritten.
                    state.index += 2;
                }
            }
            // The mask also covers the odd trailing character.
            for (int index = 0; index < length; index++) {
                result[index] ^= 0x359a;
            }
            String decoded = new String(result);
            int check = counterE + 75;
            counterD = check % 128;
            if (check % 2 != 0) {
                int failure = 75 / 0;
            }
            // out[0] is written only after the whole decode, so on an exception out keeps its
            // previous content.
            out[0] = decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * args[0] must be a NameProvider, or the cast throws ClassCastException. The two decoded
     * strings are interned and paired in first/second order.
     */
    public static Object buildNamePair(Object[] args, int key, int negatedKey, int seed) {
        NameProvider nameProvider = (NameProvider) args[0];
        int pairCounter = SdkInfo.NamePair.counter;
        byte firstKey = (byte) (View.combineMeasuredStates(0, 0) + 105);
        int firstLength = 16 - TextUtils.indexOf("", '0');
        Object[] firstOut = new Object[1];
        decode("", firstLength, firstKey, firstOut);
        String first = ((String) firstOut[0]).intern();
        byte secondKey = (byte) (TextUtils.indexOf("", "") + 94);
        float origin = PointF.length(0.0F, 0.0F);
        int secondLength = (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 3;
        Object[] secondOut = new Object[1];
        decode("", secondLength, secondKey, secondOut);
        SdkInfo.NamePair namePair = new SdkInfo.NamePair(first, ((String) secondOut[0]).intern());
        counterB = (counterC + 97) % 128;
        return namePair;
    }

    /**
     * Passes this as the only element of args. The seed is the int returned by a reflected
     * one-argument static method applied to this, and any failure is rethrown unchanged.
     */
    @Override
    public final SdkInfo.NamePair getNamePair() {
        try {
            return (SdkInfo.NamePair) buildNamePair(new Object[]{this}, 784599981, -784599981,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each call decodes the name again and wraps it in a new bridge object; nothing is cached
     * between calls.
     */
    @Override
    public final ScriptBridge getHolder() {
        long keyLong = TapjoyBridge.keyLong4;
        byte key = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 100);
        int length = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] out = new Object[1];
        decode("", length, key, out);
        String intern = ((String) out[0]).intern();
        TapjoyBridge tapjoyBridge = new TapjoyBridge(intern);
        int check = counterB + 71;
        counterC = check % 128;
        if (check % 2 != 0) {
            return tapjoyBridge;
        }
        throw null;
    }

    /**
     * Picks one of two decode key/length sets by the parity of counterC + 123. Both store into
     * decoded, which is interned afterwards.
     */
    @Override
    public final String getVersion() {
        int step = counterC + 123;
        counterB = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte key = (byte) (91 >>> (timeout < 1L ? -1 : timeout == 1L ? 0 : 1));
            int length = 106 % (ViewConfiguration.getLongPressTimeout() >>> 27);
            Object[] out = new Object[1];
            decode("", length, key, out);
            decoded = out[0];
        } else {
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte key = (byte) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 99);
            int length = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] out = new Object[1];
            decode("", length, key, out);
            decoded = out[0];
        }
        String intern = ((String) decoded).intern();
        int check = counterC + 85;
        counterB = check % 128;
        if (check % 2 == 0) {
            return intern;
        }
        int failure = 38 / 0;
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int seed = counterC;
        counterB = (seed + 81) % 128;
        Class<Tapjoy> sdkClass = Tapjoy.class;
        int check = seed + 41;
        counterB = check % 128;
        if (check % 2 == 0) {
            return sdkClass;
        }
        throw null;
    }

    /**
     * The length traces as 17 plus (priority + 20) >> 6. For any platform priority from -20 to 19
     * the shift gives 0, so the length is 17.
     */
    @Override
    public final String getClassName() {
        counterC = (counterB + 31) % 128;
        byte key = (byte) (TextUtils.getTrimmedLength("") + 52);
        int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 17;
        Object[] out = new Object[1];
        decode("", length, key, out);
        String intern = ((String) out[0]).intern();
        counterB = (counterC + 75) % 128;
        return intern;
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so checked throwables leave without a
        // throws clause. The erased cast throws the original object, and the declared return type
        // lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
