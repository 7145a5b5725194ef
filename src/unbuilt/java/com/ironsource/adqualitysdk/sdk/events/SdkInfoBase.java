/*
 * Supplies identifying details for the PAGSdk and TTAdSdk classes through the InfoProvider
 * interface. The abstract base turns encoded string constants into names at run time with decode.
 * decode hands the per-character work to static helper methods, which it fetches by reflection and
 * keeps in ReflectionCache.methodCache. The base's final getIdPair, getHolder and getSdkName build
 * on decode, while PangleSdkInfo and TtAdSdkInfo each decode their own class name with a separate
 * scheme and return an SDK class literal. Static counters in each class are stepped modulo 128 as
 * the methods run, choose between branches and carry over between calls and callers. Reflective
 * failures are unwrapped to their cause and rethrown unchecked.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Implements the name and id lookups once for both subclasses; only the class name and the SDK
 * class differ per subclass.
 */
public abstract class SdkInfoBase implements InfoProvider {
    /**
     * Shared by every instance and by every call to the final methods here; each update keeps the
     * value in 0 to 127 through % 128. The nested classes declare fields with the same names,
     * which hide these inside their own bodies.
     */
    public static int branchCounter;
    public static int branchSeed = 1;
    /**
     * Stepped only inside decode, once before the loop and once per decoded char.
     */
    public static int loopCounter;
    public static int loopSeed = 1;

    // Decodes an obfuscated string and stores the result in result[0]
    public static void decode(String encoded, int key, Object[] result) {
        try {
            // toCharArray returns a new array, so the string constant is never changed by the work
            // below.
            char[] source = (char[]) encoded.toCharArray();
            XorKeyState state = new XorKeyState();
            // prepare takes a fixed constant, the source chars and the caller's key and returns
            // the working array; its first four chars act as a rolling key and are dropped from
            // the result.
            char[] chars = XorKeyState.prepare(379914534573575711L, source, key);
            // Starting at 4 leaves indexes 0 to 3 untouched, so they can still be read through
            // index % 4.
            state.index = 4;
            int step = loopSeed + 95;
            loopCounter = step % 128;
            int parity = step % 2;
            // Ends only when state.index reaches chars.length; nothing in this method moves the
            // index except the reflective call at the end of each pass.
            while (true) {
                int index = state.index;
                if ((index < chars.length ? 72 : 77) == 77) {
                    break;
                }
                int offset = state.offset = index - 4;
                // Each char is XORed with one of the four leading chars picked by index % 4; at
                // index 9 that is chars[1], at index 4 chars[0].
                long mixed = chars[index] ^ chars[index % 4];
                long offsetValue = offset;
                Throwable error;
                // Both reflective calls share this labelled block, so any failure leaves with its
                // throwable in error and goes straight to the unwrap step below.
                failure: {
                    Map map;
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = 7828504498903813525L;
                        args[1] = offsetValue;
                        args[0] = mixed;
                        map = ReflectionCache.methodCache;
                        // Methods are looked up under a fixed integer key; on the first miss the
                        // class is loaded, a method taking three longs is resolved and put in the
                        // map, so later passes and later calls skip that work.
                        Object method = map.get(-1940136765);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionGroup(0L)
                                    + 24707), ViewConfiguration.getPressedStateDuration() >> 16,
                                    Color.argb(0, 0, 0, 0) + 40);
                            Class[] paramTypes = new Class[3];
                            Class<Long> longType = long.class;
                            paramTypes[0] = longType;
                            paramTypes[1] = longType;
                            paramTypes[2] = longType;
                            method = helperClass.getMethod("", paramTypes);
                            map.put(-1940136765, method);
                        }
                        // invoke gets a null receiver, so the helper has to be static; its boxed
                        // Character result is unboxed into the current slot.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    chars[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        // The same state object is passed as both arguments; because nothing else
                        // here moves state.index, this call has to advance it or the loop never
                        // ends.
                        args[0] = state;
                        Object method = map.get(-1478606331);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass((char) ((globalActionKeyTimeout < 0L
                                    ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 24706),
                                    -1 - TextUtils.lastIndexOf("", '0', 0),
                                    40 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            map.put(-1478606331, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    int nextStep = loopCounter + 45;
                    loopSeed = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // the cause is rethrown when present to surface the real failure, otherwise the
                // throwable itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skips the four key chars: a 10-char working array yields a 6-char string. An array
            // shorter than four makes the count negative and the String constructor throws.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // Checked throwables leave through rethrow unchecked, so decode declares no
            // exceptions.
            throw rethrow(thrown);
        }
    }

    @Override
    public final SdkIdentifiers.IntArrayDecoder getIdPair() {
        int values = SdkIdentifiers.IntArrayDecoder.values;
        // Color.argb(0, 0, 0, 0) is 0, so the key is 1.
        int firstKey = 1 - Color.argb(0, 0, 0, 0);
        Object[] firstResult = new Object[1];
        // Results come back through a one-slot array; each is interned so equal names share one
        // String instance.
        decode("",
                firstKey, firstResult);
        String first = ((String) firstResult[0]).intern();
        int secondKey = TextUtils.getOffsetAfter("", 0) + 1;
        Object[] secondResult = new Object[1];
        decode("", secondKey, secondResult);
        String second = ((String) secondResult[0]).intern();
        // The two decoded strings become the pair, first then second.
        SdkIdentifiers.IntArrayDecoder idPair = new SdkIdentifiers.IntArrayDecoder(first, second);
        // With branchSeed at its initial 1, step is 84, branchCounter becomes 84 and the even step
        // returns the pair.
        int step = branchSeed + 83;
        branchCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            return idPair;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final ScriptBridge getHolder() {
        Object defaultState = SdkBridge.defaultState;
        // MeasureSpec.getMode(0) is 0, so the key is 1.
        int key = View.MeasureSpec.getMode(0) + 1;
        Object[] result = new Object[1];
        decode("", key, result);
        String name = ((String) result[0]).intern();
        SdkBridge bridge = new SdkBridge(name);
        // Writes branchSeed from branchCounter, the reverse direction of getIdPair, so the two
        // counters feed each other across calls.
        int step = branchCounter + 113;
        branchSeed = step % 128;
        int parity = step % 2;
        return bridge;
    }

    @Override
    public final String getSdkName() {
        // With branchSeed at 1, step is 110, even, so the else branch below runs.
        int step = branchSeed + 109;
        branchCounter = step % 128;
        Object decoded;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            // A shift distance on an int uses only its low five bits, so >> 42 shifts by 10.
            int key = 0 - (ViewConfiguration.getLongPressTimeout() >> 42);
            Object[] result = new Object[1];
            decode("", key, result);
            decoded = result[0];
        } else {
            int key = (ViewConfiguration.getLongPressTimeout() >> 16) + 1;
            Object[] result = new Object[1];
            decode("", key, result);
            decoded = result[0];
        }
        String name = ((String) decoded).intern();
        // branchSeed is not changed in between, so with it at 1 nextStep is 26, even, and the name
        // is returned.
        int nextStep = branchSeed + 25;
        branchCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 29 : 99) != 29) {
            return name;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public abstract String getClassName();

    @Override
    public abstract Class getSdkClass();

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the throwable leaves as it is; the
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
        // that path end.
        throw (T) thrown;
    }

    /**
     * Pairs the PAGSdk class with a class name decoded by a table-mixing loop of its own rather
     * than by decode.
     */
    public static final class PangleSdkInfo extends SdkInfoBase {
        /**
         * These hide the base counters, so code in this class steps its own copies while the
         * inherited final methods keep stepping the base ones.
         */
        public static int branchCounter;
        public static int branchSeed = 1;
        public static int loopCounter;
        public static int loopSeed = 1;

        @Override
        public final String getClassName() {
            try {
                int step = branchSeed + 85;
                PangleSdkInfo.branchCounter = step % 128;
                int parity = step % 2;
                char keyChar = (char) (47834 - TextUtils.lastIndexOf("", '0', 0));
                // getScrollBarSize() >> 8 is 0 for any size under 256, leaving keyOffset at the
                // literal.
                int keyOffset = 1709513030 - (ViewConfiguration.getScrollBarSize() >> 8);
                int step2 = loopSeed + 65;
                loopCounter = step2 % 128;
                int parity2 = step2 % 2;
                char[] keySource = "".toCharArray();
                int step3 = loopCounter + 19;
                loopSeed = step3 % 128;
                int parity3 = step3 % 2;
                char[] encoded = ""
                        .toCharArray();
                char[] tableSource = "".toCharArray();
                int step4 = loopCounter + 31;
                loopSeed = step4 % 128;
                int parity4 = step4 % 2;
                char[] tableChars = (char[]) tableSource;
                StreamState state = new StreamState();
                int keyLength = keySource.length;
                char[] keys = new char[keyLength];
                int tableLength = tableChars.length;
                char[] table = new char[tableLength];
                // keys and table are copies, so the key and table sources stay unchanged while the
                // copies are mutated per char.
                System.arraycopy(keySource, 0, keys, 0, keyLength);
                System.arraycopy(tableChars, 0, table, 0, tableLength);
                // Only keys[0] and table[2] take the extra key material; keys[index % 4] and
                // table[2] need at least four key chars and three table chars.
                keys[0] = (char) (keyChar ^ keys[0]);
                table[2] += (char) keyOffset;
                int length = encoded.length;
                char[] output = new char[length];
                state.index = 0;
                Throwable error;
                while (true) {
                    // Returns once every encoded char is written; an empty encoded array yields an
                    // empty interned string at once.
                    if ((state.index < length ? 0 : 1) != 0) {
                        String decoded = new String(output).intern();
                        int endStep = PangleSdkInfo.branchCounter + 17;
                        branchSeed = endStep % 128;
                        int endParity = endStep % 2;
                        return decoded;
                    }
                    int loopStep = loopSeed + 95;
                    loopCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                    Map map;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        map = ReflectionCache.methodCache;
                        // Both indexes into table and keys come from static helpers reading state;
                        // the lookups are cached under fixed keys as in decode.
                        Object method = map.get(-1411765215);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (24706
                                    - TextUtils.indexOf("", '0')), -1 - TextUtils.indexOf("", '0', 0, 0),
                                    40 - View.resolveSizeAndState(0, 0, 0))).getMethod("", Object.class);
                            map.put(-1411765215, method);
                        }
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = map.get(-362514455);
                        if (secondMethod == null) {
                            char classKey = (char) (24707 - TextUtils.getOffsetBefore("", 0));
                            int classOffset = TextUtils.lastIndexOf("", '0', 0) + 1;
                            float minVolume = AudioTrack.getMinVolume();
                            secondMethod = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 40))
                                    .getMethod("", Object.class);
                            map.put(-362514455, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // keys[state.index % 4] cycles through the first four key chars, scaled by a
                    // fixed factor, and goes with table[firstIndex] to a helper that also receives
                    // state.
                    int scaledKey = keys[state.index % 4] * 32718;
                    char tableChar = table[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = scaledKey;
                        args[0] = state;
                        Object method = map.get(-1681062328);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass((char) (-16752509
                                    - Color.rgb(0, 0, 0)), Drawable.resolveOpacity(0, 0),
                                    39 - TextUtils.indexOf("", '0'));
                            Class[] paramTypes = new Class[3];
                            paramTypes[0] = Object.class;
                            paramTypes[2] = paramTypes[1] = int.class;
                            method = helperClass.getMethod("", paramTypes);
                            map.put(-1681062328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // table[firstIndex] is read again after the previous call; the helper mixes it
                    // with the scaled keys[secondIndex] into the new char for table[secondIndex].
                    int scaledSecondKey = keys[secondIndex] * 32718;
                    char firstTableChar = table[firstIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) firstTableChar;
                        args[0] = scaledSecondKey;
                        Object method = map.get(401489628);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass((char) (TextUtils.getCapsMode("",
                                    0, 0) + 24707), View.MeasureSpec.getSize(0), Gravity.getAbsoluteGravity(0, 0) + 40);
                            Class[] paramTypes = new Class[2];
                            paramTypes[1] = paramTypes[0] = int.class;
                            method = helperClass.getMethod("", paramTypes);
                            map.put(401489628, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    table[secondIndex] = mixed;
                    // keys[secondIndex] takes state.current, and that same char keys this output
                    // char, so each step changes the key material seen by later steps.
                    char current = keys[secondIndex] = state.current;
                    int position = state.index;
                    // The long constants are XORed with the current and encoded chars and the
                    // result is cast to char, so only their low 16 bits affect the output.
                    output[position] = (char) (int) (current ^ encoded[position] ^ 0x987f60c4abf10b51L
                            ^ (int) (1435024718 ^ 0xaeaf18325588bd4eL) ^ (char) (int) (48462 ^ 0xaeaf18325588bd4eL));
                    // Advancing here, after the output write, is what ends the loop.
                    state.index = position + 1;
                }
                // Same unwrap as in decode: the cause when invoke wrapped one, else the throwable
                // itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final Class getSdkClass() {
            // With branchSeed at 1, branchCounter becomes 84 and branchSeed then 17 (84 + 61 =
            // 145, 145 % 128); the class literal is returned either way.
            int step = branchSeed + 83;
            int counter = branchCounter = step % 128;
            int parity = step % 2;
            int nextStep = counter + 61;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
            return PAGSdk.class;
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Pairs the TTAdSdk class with a class name decoded by decodeShifted.
     */
    public static final class TtAdSdkInfo extends SdkInfoBase {
        public static int branchCounter;
        public static int branchSeed = 1;
        public static int loopCounter;
        public static int loopSeed = 1;

        // Decodes an obfuscated string by offset, rotation and optional reversal; stores it in result[0]
        public static void decodeShifted(int length, boolean reverse, int offset, int rotation, Object[] result) {
            try {
                // With loopCounter at its initial 0 the step is 33, odd, so the divide below is
                // skipped.
                int step = loopCounter + 33;
                loopSeed = step % 128;
                if ((step % 2 == 0 ? 74 : 82) != 82) {
                    try {
                        int trap = 6 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                char[] source = (char[]) ""
                        .toCharArray();
                ShiftState state = new ShiftState();
                // chars has exactly length slots and source is read up to that length, so the
                // encoded text needs at least length chars.
                char[] chars = new char[length];
                state.index = 0;
                Throwable error;
                decoding: while (true) {
                    // As in decode, this loop stops only when state.index reaches length, and only
                    // the reflective call at the end of each pass can move it.
                    int position = state.index;
                    if (position >= length) {
                        // Rotates left by rotation through a copy: for length 5 and rotation 2,
                        // abcde becomes cdeab. A rotation above length gives arraycopy a negative
                        // position and it throws; zero or less skips the step.
                        if ((rotation > 0 ? 0 : 1) == 0) {
                            int rotateStep = loopCounter + 81;
                            loopSeed = rotateStep % 128;
                            int rotateParity = rotateStep % 2;
                            state.shift = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            int shift = state.shift;
                            System.arraycopy(copy, 0, chars, length - shift, shift);
                            int shiftAgain = state.shift;
                            System.arraycopy(copy, shiftAgain, chars, 0, length - shiftAgain);
                        }
                        // Reversal runs after rotation and writes into a new array; its loop also
                        // relies on the reflective call to advance state.index, and a failure
                        // there leaves through the outer label.
                        if (reverse) {
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (true) {
                                int reversePos = state.index;
                                if ((reversePos < length ? 1 : 0) == 0) {
                                    chars = reversed;
                                    break;
                                }
                                int reverseStep = loopSeed + 91;
                                loopCounter = reverseStep % 128;
                                int reverseParity = reverseStep % 2;
                                reversed[reversePos] = chars[length - reversePos - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map map = ReflectionCache.methodCache;
                                    Object method = map.get(457053956);
                                    if (method == null) {
                                        char classKey = (char) (TextUtils.getOffsetAfter("", 0) + 24707);
                                        int indexOf = TextUtils.indexOf("", "", 0);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        method = ((Class) ReflectionCache.loadClass(classKey, indexOf,
                                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 39))
                                                .getMethod("", Object.class, Object.class);
                                        map.put(457053956, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decoding;
                                }
                            }
                        }
                        result[0] = new String(chars);
                        return;
                    }
                    // Each source char is kept in state.value and shifted by offset before the
                    // helper maps it; the char cast wraps sums past 65535.
                    char shifted = chars[position] = (char) (offset + (state.value = source[position]));
                    Map map;
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = -540420889;
                        args[0] = (int) shifted;
                        map = ReflectionCache.methodCache;
                        Object method = map.get(-978061434);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char classKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                    + 24706);
                            int resolveOpacity = Drawable.resolveOpacity(0, 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class helperClass = (Class) ReflectionCache.loadClass(classKey, resolveOpacity,
                                    39 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            Class[] paramTypes = new Class[2];
                            paramTypes[1] = paramTypes[0] = int.class;
                            method = helperClass.getMethod("", paramTypes);
                            map.put(-978061434, method);
                        }
                        // The helper gets the shifted char and a fixed int and returns the final
                        // char for this slot.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    chars[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = map.get(457053956);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollBarSize()
                                    >> 8) + 24707), View.MeasureSpec.getMode(0),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40))
                                    .getMethod("", Object.class, Object.class);
                            map.put(457053956, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Continues only after both calls succeed; a failure in either falls
                        // through to the break and the unwrap below.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final String getClassName() {
            // With branchCounter at 0 the step is 23, odd, so the first branch runs.
            int step = branchCounter + 23;
            branchSeed = step % 128;
            Object decoded;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                // Color.blue(0) is 0, so 35 chars are decoded, then rotated and reversed;
                // getTouchSlop() >> 8 is 0 for slops under 256.
                int length = Color.blue(0) + 35;
                int offset = 132 - (ViewConfiguration.getTouchSlop() >> 8);
                int rotation = TextUtils.indexOf("", "") + 21;
                Object[] result = new Object[1];
                decodeShifted(length, true, offset, rotation, result);
                decoded = result[0];
            } else {
                // Color.blue(0) is 0, so this branch passes length 0 and asks for no reversal.
                int length = Color.blue(0) * 58;
                int offset = 30204 << ViewConfiguration.getTouchSlop() % 122;
                int rotation = TextUtils.indexOf("", "") * 106;
                Object[] result = new Object[1];
                decodeShifted(length, false, offset, rotation, result);
                decoded = result[0];
            }
            return ((String) decoded).intern();
        }

        @Override
        public final Class getSdkClass() {
            // With branchSeed at 1 the step is 90, even, so the else branch returns the class
            // literal.
            int step = branchSeed + 89;
            TtAdSdkInfo.branchCounter = step % 128;
            Class<TTAdSdk> sdkClass;
            if ((step % 2 != 0 ? 22 : 21) != 21) {
                sdkClass = TTAdSdk.class;
                try {
                    int trap = 28 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                sdkClass = TTAdSdk.class;
            }
            return sdkClass;
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Same erasure-based rethrow as in the base class, kept private to this class.
            throw (T) thrown;
        }
    }
}
