/*
 * Supplies one SDK integration's descriptive values to the ValueSource interface: a class name, an
 * id pair, a script holder, a version string and the SDK's Class object. Every string-returning
 * method computes a seed set, runs it through decodeString over the shared encodedData table,
 * interns the result, and returns or wraps it. decodeString looks up its helper methods through
 * ReflectionCache once and stores each Method in a shared map under a fixed integer key, so later
 * calls reuse it. Four static counters are rewritten modulo 128 by these methods and are shared by
 * every instance.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.inmobi.sdk.InMobiSdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Holds no instance fields, so all instances share the same static counters and table.
 */
public final class SdkInfoProvider implements ValueSource {
    /**
     * Despite its name, the code uses this only as a counter: getIdPair, getHolder, getVersion and
     * getSdkClass set it to (callCounter + constant) % 128, keeping it within 0..127.
     */
    public static int xorKey;
    /**
     * Starts at 1 and is rewritten as (xorKey + constant) % 128 by decodeInterned and getVersion.
     * For example, xorKey 36 plus 107 gives 143, and 143 % 128 leaves 15.
     */
    public static int callCounter = 1;
    /**
     * This counter and errorCounter are touched only inside decodeString, and each is written from
     * the other modulo 128.
     */
    public static int tickCounter;
    public static int errorCounter = 1;
    /**
     * Fixed 50-byte table shared by every decodeString call. Each call reads its own slice of it,
     * starting at a position derived from startSeed and walking toward lower indices.
     */
    public static byte[] encodedData = {103, 113, -118, 103, -109, 66, -65, 69, 123, -93, 103, -111, 37, -91, 103, -109,
            98, -97, 101, 91, -95, -98, 108, 101, -111, 96, -99, 103, 88, -34, 99, 97, -103, 115, -100, -107, 98, -99,
            110, 77, -72, 20, -32, 17, -20, 22, 112, 112, 112, 112};

    // Decodes a string from encodedData with the help of reflectively loaded helper methods.
    public static void decodeString(byte key, short offset, int charSeed, int startSeed, int lengthSeed,
            Object[] out) {
        // The whole body sits inside one catch so that any Throwable, checked or not, leaves
        // through sneakyThrow and callers need no throws clause.
        try {
            // state carries the read position (rightInt), the loop count (leftInt), the current
            // character (leftChar) and the previous character (rightChar). It is shared between
            // this method and the helper "y".
            CharIntPair state = new CharIntPair();
            StringBuilder builder = new StringBuilder();
            Throwable failure;
            // Each reflective failure sets failure and breaks out of this labeled block to the
            // unwrapping code after it. A normal run returns from inside the block instead.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = 1915735363;
                    args[0] = lengthSeed;
                    // The cache key for the "s" method is reused by both length-byte branches
                    // below, so whichever path resolves "s" first fills the entry for the others.
                    Map map = ReflectionCache.cache;
                    Object method = map.get(-1723014006);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass(
                                (char) (-16752509 - Color.rgb(0, 0, 0)),
                                MotionEvent.axisFromString("") + 1, View.MeasureSpec.makeMeasureSpec(0, 0) + 40);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = decoderClass.getMethod("s", types);
                        map.put(-1723014006, method);
                    }
                    // The helper result becomes the string length unless it is exactly -1.
                    // Exceptions thrown inside the helper arrive wrapped by Method.invoke and are
                    // unwrapped at the end.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int adjusted;
                // Only the value -1 selects the path that reads the length from encodedData
                // itself. In that case adjusted is 1, and it later shifts the start position by
                // one.
                if (length == -1) {
                    int counter = SdkInfoProvider.tickCounter;
                    int step = counter + 87;
                    SdkInfoProvider.errorCounter = step % 128;
                    int parity = step % 2;
                    int nextStep = counter + 99;
                    // errorCounter ends as (tickCounter + 99) % 128. For example, a tickCounter of
                    // 0 gives 99.
                    SdkInfoProvider.errorCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    adjusted = 1;
                } else {
                    adjusted = 0;
                }
                if (adjusted != 0) {
                    int step = SdkInfoProvider.tickCounter + 21;
                    SdkInfoProvider.errorCounter = step % 128;
                    if ((step % 2 == 0 ? 0 : 1) == 0) {
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                    // Passes each of the 50 table bytes through helper "p". The helper is resolved
                    // once and cached under its own key, so the lookup is not repeated on each
                    // pass.
                    byte[] data = SdkInfoProvider.encodedData;
                    byte[] decoded = new byte[50];
                    // The ternary reduces to index < 50, so this visits indices 0 through 49.
                    for (int index = 0; (index < 50 ? 81 : 33) != 33; index++) {
                        byte value = data[index];
                        byte byteValue;
                        try {
                            Object[] args = {(int) value};
                            Map map = ReflectionCache.cache;
                            Object method = map.get(-233702498);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (24707 - Color.alpha(0)),
                                        -1 - TextUtils.indexOf("", '0', 0),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40))
                                        .getMethod("p", int.class);
                                map.put(-233702498, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decoded[index] = byteValue;
                    }
                    // The parity of errorCounter + 71 chooses between two formulas for the length
                    // byte. Both formulas first obtain a table position from helper "s" called
                    // with startSeed.
                    int branchStep = SdkInfoProvider.errorCounter + 71;
                    SdkInfoProvider.tickCounter = branchStep % 128;
                    int lengthByte;
                    if (branchStep % 2 != 0) {
                        byte[] source = SdkInfoProvider.encodedData;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = -1741530781;
                            args[0] = startSeed;
                            Map map = ReflectionCache.cache;
                            Object method = map.get(-1723014006);
                            if (method == null) {
                                char classKey = (char) (24707 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                int classStart = ViewConfiguration.getJumpTapTimeout() >> 16;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class decoderClass = (Class) ReflectionCache.loadClass(classKey, classStart,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 41);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = decoderClass.getMethod("s", types);
                                map.put(-1723014006, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // The table byte is combined with a constant and narrowed through (byte).
                        // It is then promoted back to int with sign extension before the unsigned
                        // shift, and the shift uses only the low five bits of its count.
                        lengthByte = (byte) (int) (source[position] - -6667520933635306128L)
                                >>> (int) (1915735363 & 0xa3783509722fcd70L);
                    } else {
                        byte[] source = SdkInfoProvider.encodedData;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = -1741530781;
                            args[0] = startSeed;
                            Map map = ReflectionCache.cache;
                            Object method = map.get(-1723014006);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                float maxVolume = AudioTrack.getMaxVolume();
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class decoderClass = (Class) ReflectionCache.loadClass(
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) + 24706),
                                        1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        41 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = decoderClass.getMethod("s", types);
                                map.put(-1723014006, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // The other formula: the table byte is XORed with the constant's low bits
                        // and a second constant is added. The result is narrowed the same way.
                        lengthByte = (byte) (int) (source[position] ^ 0xa3783509722fcd70L)
                                + (int) (1915735363 ^ 0xa3783509722fcd70L);
                    }
                    // Narrowing to byte keeps the length within -128..127. A stored length of zero
                    // or less skips the character loop and produces an empty string.
                    length = (byte) lengthByte;
                }
                if (length > 0) {
                    // rightInt becomes the index of the first table byte to read; the loop
                    // decrements it once per character. The final term adds one only when the
                    // length came from the table.
                    state.rightInt = startSeed + length - 2 + (int) (-1741530781 ^ 0xa3783509722fcd70L)
                            + (adjusted != 1 ? 0 : 1);
                    Object target;
                    try {
                        // Helper "y" receives the state, charSeed, a constant and the builder, and
                        // returns the builder it worked on. The code relies on it setting
                        // state.leftChar, which becomes the first character of the result.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = -31885291;
                        args[1] = charSeed;
                        args[0] = state;
                        Map map = ReflectionCache.cache;
                        Object method = map.get(-1587026704);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass(
                                    (char) (24706 - MotionEvent.axisFromString("")),
                                    Drawable.resolveOpacity(0, 0), View.MeasureSpec.getMode(0) + 40);
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = decoderClass.getMethod("y", types);
                            map.put(-1587026704, method);
                        }
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) target).append(state.leftChar);
                    // Each later character is the previous one plus a delta, so the first
                    // character must seed rightChar before the loop.
                    state.rightChar = state.leftChar;
                    byte[] data = SdkInfoProvider.encodedData;
                    byte[] decoded = new byte[50];
                    for (int index = 0; index < 50; index++) {
                        decoded[index] = (byte) (int) (data[index] ^ 0xa3783509722fcd70L);
                    }
                    // errorCounter is refreshed from tickCounter again before the character loop.
                    int step = SdkInfoProvider.tickCounter + 123;
                    SdkInfoProvider.errorCounter = step % 128;
                    int parity = step % 2;
                    state.leftInt = 1;
                    // Starting leftInt at 1 makes the loop add length - 1 characters after the
                    // first, giving a string of exactly length characters.
                    while (state.leftInt < length) {
                        byte value = (byte) (int) (SdkInfoProvider.encodedData[state.rightInt--] ^ 0xa3783509722fcd70L);
                        // The delta is ((byte)(value + offset)) ^ key, added to the previous
                        // character. For example, if value + offset is 5 and key is 16, the delta
                        // is 21, so 'A' (65) is followed by 'V' (86).
                        builder.append(state.leftChar = (char) (state.rightChar + ((byte) (value + offset) ^ key)));
                        state.rightChar = state.leftChar;
                        state.leftInt++;
                    }
                }
                // The result goes back through out[0] rather than a return value; every caller
                // reads index 0 and interns it.
                out[0] = builder.toString();
                return;
            }
            // Reflective failures usually arrive as InvocationTargetException. Throwing its cause
            // surfaces the helper's own exception, and the wrapper is thrown only when it has no
            // cause.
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
     * Builds the class-name string for getClassName. Platform calls set the five decodeString
     * seeds, the decoded text is interned, and callCounter is updated on the way.
     */
    public static Object decodeInterned(Object[] args, int mask, int inverseMask, int identityHash) {
        int flag = 0;
        // The cast throws ClassCastException if args[0] is not a SdkInfoProvider.
        SdkInfoProvider provider = (SdkInfoProvider) args[0];
        int step = SdkInfoProvider.xorKey + 87;
        callCounter = step % 128;
        int parity = step % 2;
        short offset = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int charSeed = ExpandableListView.getPackedPositionChild(0L) + 1942571775;
        int startSeed = MotionEvent.axisFromString("") + 367160302;
        int lengthSeed = TextUtils.indexOf("", "", 0) - 27;
        byte key = (byte) (16 - Color.blue(0));
        Object[] result;
        Object[] resultRef = result = new Object[1];
        decodeString(key, offset, charSeed, startSeed, lengthSeed, result);
        // Interning returns the pooled instance, so repeated calls hand back the same String
        // object.
        String decoded = ((String) resultRef[0]).intern();
        int nextStep = SdkInfoProvider.xorKey + 103;
        callCounter = nextStep % 128;
        // The decoded name is returned when nextStep is odd.
        if ((nextStep % 2 != 0 ? 1 : flag) == 1) {
            return decoded;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    @Override
    public final String getClassName() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Passes this inside a one-element array along with this object's System.identityHashCode.
        // That hash code is fetched by reflection, which is why the reflective checked exceptions
        // appear in the throws clause.
        return (String) decodeInterned(new Object[]{this}, -920603920, 920603920,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
    }

    @Override
    public final EncodedString.NamePair getIdPair() {
        // Decodes two strings, each with its own seed set, and pairs them in decode order as
        // (first, second).
        int index = EncodedString.NamePair.index;
        short offset = (short) TextUtils.getCapsMode("", 0, 0);
        int charSeed = 1942571774 - KeyEvent.getDeadChar(0, 0);
        int startSeed = (ViewConfiguration.getLongPressTimeout() >> 16) + 367160324;
        int lengthSeed = View.resolveSizeAndState(0, 0, 0) - 34;
        byte key = (byte) (18 - Drawable.resolveOpacity(0, 0));
        Object[] result;
        Object[] resultRef = result = new Object[1];
        decodeString(key, offset, charSeed, startSeed, lengthSeed, result);
        String first = ((String) resultRef[0]).intern();
        short secondOffset = (short) KeyEvent.keyCodeFromString("");
        int secondCharSeed = 1942571730 - ExpandableListView.getPackedPositionGroup(0L);
        int secondStartSeed = (byte) KeyEvent.getModifierMetaStateMask() + 367160341;
        int secondLengthSeed = -48 - (ViewConfiguration.getTouchSlop() >> 8);
        byte secondKey = (byte) (63 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        Object[] secondResult;
        Object[] secondResultRef = secondResult = new Object[1];
        // The second decode runs only after the first has finished. Each call fills its own result
        // array, so the two strings do not interfere.
        decodeString(secondKey, secondOffset, secondCharSeed, secondStartSeed, secondLengthSeed, secondResult);
        String second = ((String) secondResultRef[0]).intern();
        EncodedString.NamePair pair = new EncodedString.NamePair(first, second);
        int step = callCounter + 11;
        // xorKey becomes (callCounter + 11) % 128. For example, a callCounter of 1 gives 12.
        SdkInfoProvider.xorKey = step % 128;
        int parity = step % 2;
        return pair;
    }

    @Override
    public final ScriptBridge getHolder() {
        Object keyChars = InMobiBridge.keyChars;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        short offset = (short) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int charSeed = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1942571780;
        int startSeed = TextUtils.getOffsetAfter("", 0) + 367160342;
        int lengthSeed = -45 - (ViewConfiguration.getScrollBarSize() >> 8);
        float maxVolume = AudioTrack.getMaxVolume();
        byte key = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 98);
        Object[] result;
        Object[] resultRef = result = new Object[1];
        // Decodes a single string and uses it to build the InMobiBridge returned as the
        // ScriptBridge holder.
        decodeString(key, offset, charSeed, startSeed, lengthSeed, result);
        String decoded = ((String) resultRef[0]).intern();
        InMobiBridge bridge = new InMobiBridge(decoded);
        int step = callCounter + 55;
        // xorKey becomes (callCounter + 55) % 128. A callCounter of 1 gives 56.
        SdkInfoProvider.xorKey = step % 128;
        if ((step % 2 != 0 ? 0 : 75) != 75) {
            try {
                int quotient = 52 / 0;
                return bridge;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return bridge;
    }

    @Override
    public final String getVersion() {
        // Worked case: with callCounter at 1, step is 36, so xorKey becomes 36.
        int step = callCounter + 35;
        SdkInfoProvider.xorKey = step % 128;
        int parity = step % 2;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        short offset = (short) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int charSeed = TextUtils.indexOf("", "", 0) + 1942571780;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int startSeed = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 367160342;
        int lengthSeed = -45 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        byte key = (byte) (99 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        Object[] result;
        Object[] resultRef = result = new Object[1];
        decodeString(key, offset, charSeed, startSeed, lengthSeed, result);
        String decoded = ((String) resultRef[0]).intern();
        // Continuing that case, nextStep is 36 + 107 = 143, so callCounter becomes 15. Because 143
        // is odd, the decoded version string is returned.
        int nextStep = SdkInfoProvider.xorKey + 107;
        callCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 16 : 46) != 16) {
            return decoded;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    @Override
    public final Class getSdkClass() {
        // Unlike the other accessors, this one decodes nothing. It only updates xorKey, set to
        // (callCounter + 7) % 128, and hands back the InMobiSdk class object.
        int step = SdkInfoProvider.callCounter + 7;
        xorKey = step % 128;
        Class<InMobiSdk> sdkClass;
        // Both branches assign the same class, so the result does not depend on the counter.
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            sdkClass = InMobiSdk.class;
        } else {
            sdkClass = InMobiSdk.class;
            try {
                int quotient = 65 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return sdkClass;
    }

    /**
     * Because T is erased, the cast is unchecked and the original Throwable is thrown unchanged,
     * letting checked exceptions escape without being declared. The RuntimeException return type
     * exists only so callers can write "throw sneakyThrow(...)"; the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
