/*
 * Supplies the values the ValueSource interface asks for on behalf of PlacementType: two names, a
 * name pair, a PlacementBridge and the target class. Every string is decoded from the static byte
 * table encoded by decode, which needs five parameters; the callers compute these from platform
 * calls that return fixed values at run time, plus constants. Helper methods that decode calls are
 * found once by reflection and cached in ReflectionCache.methods. stateIndex and stateCursor drive
 * branch choices in the public methods, loopIndex and loopCursor do the same inside decode, and
 * all four are shared static state updated modulo 128. createBridge passes through buildBridge,
 * which receives the instance in an array.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.hyprmx.android.sdk.placement.PlacementType;

import java.lang.reflect.Method;
import java.util.Map;

public final class ServiceClassNames implements ValueSource {
    // Branch counters updated by the methods of this class.
    public static int stateIndex;
    public static int stateCursor = 1;
    public static int loopIndex;
    public static int loopCursor = 1;
    public static byte[] encoded = {};

    // Decodes a string from the encoded table and stores it in out[0].
    public static void decode(byte mask, short shift, int seed, int offset, int lengthKey, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            Throwable failure;
            decoding: {
                int charCount;
                int lengthFlag;
                try {
                    // The first helper maps lengthKey to a character count; a count of -1 means
                    // the real length must be read from the table further down.
                    Object[] args = new Object[2];
                    args[1] = 1915735379;
                    args[0] = lengthKey;
                    Map map = ReflectionCache.methods;
                    Object method = map.get(-1723014006);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) (24707 - (android.os.Process.myPid() >> 22)),
                                ViewConfiguration.getLongPressTimeout() >> 16, (android.os.Process.myPid() >> 22) + 40);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = owner.getMethod("", types);
                        map.put(-1723014006, method);
                    }
                    charCount = (Integer) ((Method) method).invoke(null, args);
                    lengthFlag = charCount == -1 ? 98 : 42;
                } catch (Throwable error) {
                    failure = error;
                    break decoding;
                }
                int remapped;
                // remapped becomes 1 only when the count was -1, and it is later added to the
                // start position, so a table-read length also shifts decoding one slot further.
                if (lengthFlag != 98) {
                    remapped = 0;
                } else {
                    remapped = 1;
                }
                if (remapped != 0) {
                    // This loop reads the first 72 table entries, so the table must hold at least
                    // that many bytes whenever a length is read from it.
                    byte[] data = encoded;
                    byte[] copy = new byte[72];
                    for (int k = 0; k < 72; k++) {
                        byte value = data[k];
                        byte byteValue;
                        try {
                            Object[] args = {(int) value};
                            Map map = ReflectionCache.methods;
                            Object method = map.get(-233702498);
                            if (method == null) {
                                char key = (char) (24707 - View.resolveSize(0, 0));
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(key,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1,
                                        Color.red(0) + 40)).getMethod("", int.class);
                                map.put(-233702498, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decoding;
                        }
                        copy[k] = byteValue;
                    }
                    // The parity of loopCursor + 99 selects one of two formulas; both read the
                    // table at an index the cached helper derives from offset and combine that
                    // byte with a long constant.
                    int step = loopCursor + 99;
                    loopIndex = step % 128;
                    int adjusted;
                    if (step % 2 != 0) {
                        byte[] table = encoded;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = 1491982076;
                            args[0] = offset;
                            Map map = ReflectionCache.methods;
                            Object method = map.get(-1723014006);
                            if (method == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                Class owner = (Class) ReflectionCache.loadClass((char) (24707 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                        ViewConfiguration.getScrollBarSize() >> 8, 40 - TextUtils.indexOf("", "", 0));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = owner.getMethod("", types);
                                map.put(-1723014006, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decoding;
                        }
                        // The long sum is cast to int, which keeps only its low 32 bits before the
                        // modulo.
                        adjusted = (byte) (int) (table[index] + -6667520933635306128L)
                                % (int) (1915735379 + -6667520933635306128L);
                    } else {
                        byte[] table = encoded;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = 1491982076;
                            args[0] = offset;
                            Map map = ReflectionCache.methods;
                            Object method = map.get(-1723014006);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16)
                                        + 24707), ViewConfiguration.getJumpTapTimeout() >> 16,
                                        (ViewConfiguration.getTouchSlop() >> 8) + 40);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = owner.getMethod("", types);
                                map.put(-1723014006, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decoding;
                        }
                        adjusted = (byte) (int) (table[index] ^ 0xa3783509722fcd70L)
                                + (int) (1915735379 ^ 0xa3783509722fcd70L);
                    }
                    // Narrowing to byte limits the count to -128..127, so a zero or negative value
                    // leads to an empty result.
                    charCount = (byte) adjusted;
                }
                if (charCount > 0) {
                    // The start position combines offset, the count, a constant truncated to int
                    // and remapped, and characters are read from there.
                    state.position = offset + charCount - 2 + (int) (1491982076 ^ 0xa3783509722fcd70L) + remapped;
                    Object result;
                    try {
                        // After this helper returns the builder, state.current is appended as the
                        // first character and becomes the previous character for the chain below.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = -773693093;
                        args[1] = seed;
                        args[0] = state;
                        Map map = ReflectionCache.methods;
                        Object method = map.get(-1587026704);
                        if (method == null) {
                            char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 24708);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class owner = (Class) ReflectionCache.loadClass(key,
                                    1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    KeyEvent.normalizeMetaState(0) + 40);
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = owner.getMethod("", types);
                            map.put(-1587026704, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break decoding;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    // As above, the first 72 bytes of the table are read, so the table must be at
                    // least that long.
                    byte[] data = encoded;
                    byte[] copy = new byte[72];
                    for (int k = 0; k < 72; k++) {
                        copy[k] = (byte) (int) (data[k] ^ 0xa3783509722fcd70L);
                    }
                    int counter = loopCursor + 27;
                    loopIndex = counter % 128;
                    int counterParity = counter % 2;
                    // count starts at 1 because one character is already in the builder, so a
                    // count of 5 adds four more for five characters in all.
                    state.count = 1;
                    while ((state.count < charCount ? 0 : 1) == 0) {
                        int cursor = loopIndex;
                        int next = cursor + 97;
                        loopCursor = next % 128;
                        int nextParity = next % 2;
                        int branch = cursor + 45;
                        loopCursor = branch % 128;
                        char decoded;
                        // loopIndex is not changed inside this loop, so cursor and the parity of
                        // cursor + 45 stay the same for every character of one call and all of
                        // them take the same branch.
                        if (branch % 2 == 0) {
                            byte[] table = encoded;
                            // In this branch the read position doubles after each byte, and each
                            // character is the previous one shifted right by a bit count built
                            // from the byte, shift and mask.
                            int pos = state.position;
                            state.position = pos << 1;
                            byte value = (byte) (int) (table[pos] | 0xa3783509722fcd70L);
                            decoded = (char) (state.previous >>> ((byte) (value >> shift) | mask));
                        } else {
                            // Here the position moves down by one per character, and each
                            // character is the previous one plus the mixed byte; for example, a
                            // previous value of 97 with (byte)(value + shift) ^ mask equal to 3
                            // gives 100.
                            byte value = (byte) (int) (encoded[state.position--] ^ 0xa3783509722fcd70L);
                            decoded = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        }
                        // The character is kept as previous for the next step, which chains every
                        // character to the one before it.
                        state.current = decoded;
                        builder.append(decoded);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The builder's text is stored even when no characters were decoded, so out[0] is
                // never left null on the normal path.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps errors from the helper; rethrowing the cause when there is one
            // reports the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * first, second and hash are ignored; args[0] must be a ServiceClassNames or the cast fails.
     */
    public static Object buildBridge(Object[] args, int first, int second, int hash) {
        int zero = 0;
        ServiceClassNames self = (ServiceClassNames) args[0];
        Object shared = PlacementBridge.reference;
        // Shifting a platform timeout right by 16 gives 0 for any value under 65536, which leaves
        // shift at -43 and seed at 1546802237.
        short shift = (short) (-43 - (ViewConfiguration.getTapTimeout() >> 16));
        int seed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1546802237;
        int offset = KeyEvent.keyCodeFromString("") - 717364045;
        int lengthKey = (ViewConfiguration.getPressedStateDuration() >> 16) - 29;
        // Color.red(0) extracts the red channel of 0, so the mask is 0.
        byte mask = (byte) Color.red(0);
        Object[] out = new Object[1];
        decode(mask, shift, seed, offset, lengthKey, out);
        String name = ((String) out[0]).intern();
        PlacementBridge bridge = new PlacementBridge(name);
        int step = stateIndex + 71;
        stateCursor = step % 128;
        // The parity of stateIndex + 71 decides the exit path, and stateCursor keeps that value
        // for later calls.
        if ((step % 2 != 0 ? 1 : zero) != 0) {
            return bridge;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getPrimaryName() {
        int step = stateIndex + 39;
        stateCursor = step % 128;
        int parity = step % 2;
        short shift = (short) (87 - Color.blue(0));
        int seed = (ViewConfiguration.getTouchSlop() >> 8) + 1546802232;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 717364108;
        int lengthKey = 10 - TextUtils.lastIndexOf("", '0');
        byte mask = (byte) (-1 - TextUtils.indexOf("", '0', 0));
        Object[] out = new Object[1];
        decode(mask, shift, seed, offset, lengthKey, out);
        String name = ((String) out[0]).intern();
        // Unlike most methods here, this one advances from stateCursor and writes stateIndex.
        int next = stateCursor + 47;
        stateIndex = next % 128;
        int nextParity = next % 2;
        return name;
    }

    @Override
    public final ScriptBridge createBridge() {
        try {
            return (ScriptBridge) buildBridge(new Object[]{this}, 1581812099, -1581812099,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getSecondaryName() {
        int step = stateIndex + 25;
        stateCursor = step % 128;
        int parity = step % 2;
        short shift = (short) (-43 - ExpandableListView.getPackedPositionType(0L));
        int seed = TextUtils.getCapsMode("", 0, 0) + 1546802237;
        int offset = Color.blue(0) - 717364045;
        int lengthKey = View.MeasureSpec.getMode(0) - 29;
        // Thread priorities run from -20 to 19, so priority + 20 lies in 0..39 and shifting it
        // right by 6 gives a mask of 0.
        byte mask = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] out = new Object[1];
        decode(mask, shift, seed, offset, lengthKey, out);
        String name = ((String) out[0]).intern();
        int next = stateCursor + 95;
        stateIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 1) {
            return name;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getTargetClass() {
        int index = stateIndex;
        int step = index + 13;
        stateCursor = step % 128;
        int parity = step % 2;
        Class<PlacementType> target = PlacementType.class;
        int next = index + 31;
        stateCursor = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return target;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final EncodedString.NamePair getNamePair() {
        int token = EncodedString.NamePair.token;
        int maxKeyCode = KeyEvent.getMaxKeyCode();
        int fallback = 16;
        int seed = 1546802232 - TextUtils.indexOf("", "", 0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int offset = -717364064 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        // TypedValue.complexToFloat(0) is 0, so lengthKey is -18; a thread id under 2^22 makes the
        // mask 0.
        float complexToFloat = TypedValue.complexToFloat(0);
        int lengthKey = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 18;
        byte mask = (byte) (android.os.Process.myTid() >> 22);
        Object[] out = new Object[1];
        decode(mask, (short) (-102 - (maxKeyCode >> 16)), seed, offset, lengthKey, out);
        String first = ((String) out[0]).intern();
        short secondShift = (short) (TextUtils.indexOf("", '0') - 93);
        // AudioTrack.getMinVolume returns 0.0f, so secondSeed stays 1546802188;
        // View.resolveSize(0, 0) returns 0, giving secondMask 0.
        float minVolume = AudioTrack.getMinVolume();
        int secondSeed = 1546802188 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int secondOffset = TextUtils.lastIndexOf("", '0') - 717364046;
        int secondLengthKey = -32 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        byte secondMask = (byte) View.resolveSize(0, 0);
        Object[] secondOut = new Object[1];
        decode(secondMask, secondShift, secondSeed, secondOffset, secondLengthKey, secondOut);
        String second = ((String) secondOut[0]).intern();
        EncodedString.NamePair pair = new EncodedString.NamePair(first, second);
        // Advances stateIndex from stateCursor; its parity picks the exit path.
        int step = stateCursor + 27;
        stateIndex = step % 128;
        if ((step % 2 != 0 ? 80 : fallback) != 80) {
            return pair;
        }
        try {
            int unused = 52 / 0;
            return pair;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause; the method
     * always throws.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
