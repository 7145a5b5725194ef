/*
 * Builds identity values for one SDK (class name, name/id pair, version, SDK class and holder)
 * from strings decoded at runtime. The outer class decodes a slice of the static charTable with
 * decodeChars, which sends each char through two methods found by reflection. The nested
 * AdUnitInfo decodes string pairs with decodeKeyed, driven by a CipherState and three reflective
 * methods. Both decoders cache their Method objects in the shared ReflectionCache.methods map
 * under fixed integer keys, so the first call resolves each one and later calls reuse it. The
 * static counters are shared mutable state that many methods advance modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Keeps all of its state in static fields, so every instance answers the same way; AdUnitInfo
 * creates fresh instances only to hand them to SdkDetector.
 */
public final class StringDecoder6 implements ValueSource {
    /**
     * Each counter update assigns (another counter + constant) % 128, so after the first update a
     * counter always lies in 0..127.
     */
    public static int indexD;
    public static int indexB = 1;
    public static int indexC;
    public static int indexA = 1;
    /**
     * Source characters for decodeChars, which reads charTable[offset + i] for i in 0..length-1,
     * so offset + length must not exceed its length or ArrayIndexOutOfBoundsException is raised.
     */
    public static char[] charTable = {};

    // Decodes `length` chars of charTable starting at `offset` with `key`; the result goes to out[0].
    public static void decodeChars(int length, int offset, char key, Object[] out) {
        // Any Throwable raised in the body, checked or not, reaches the catch below and is
        // rethrown unwrapped through rethrow.
        try {
            // The same cursor object is passed as both arguments to the method cached under
            // 1545420799, and both loops read cursor.index to move forward. Apart from the two
            // resets to 0, nothing in this method writes it, so the loops end only if that call
            // advances the index.
            IndexHolder cursor = new IndexHolder();
            // First pass fills one long per char; the second pass narrows them into chars.
            long[] values = new long[length];
            cursor.index = 0;
            Throwable error;
            while (true) {
                int index = cursor.index;
                // Once every value has been computed, the second pass starts.
                if (index >= length) {
                    char[] chars = new char[length];
                    // Resets the cursor so the second pass also starts at position 0.
                    cursor.index = 0;
                    // Advances the shared counter, for example indexA 1 gives indexC (1 + 15) %
                    // 128 = 16.
                    int step = StringDecoder6.indexA + 15;
                    indexC = step % 128;
                    int parity = step % 2;
                    while (true) {
                        int position = cursor.index;
                        // Both numbers are labels: the test is true exactly when position >=
                        // length, and then the collected chars become the result.
                        if ((position < length ? 86 : 3) != 86) {
                            out[0] = new String(chars);
                            return;
                        }
                        int nextStep = indexC + 53;
                        StringDecoder6.indexA = nextStep % 128;
                        int nextParity = nextStep % 2;
                        // The cast keeps only the low 16 bits of each long, so for example 0x10041
                        // becomes the char 0x0041.
                        chars[position] = (char) (int) values[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = ReflectionCache.methods;
                            // Looked up once and then reused; later iterations and later calls
                            // take the cached Method from the map.
                            Object method = cache.get(1545420799);
                            if (method == null) {
                                // The second and third arguments to resolveClass use the signum
                                // idiom (x > 0 ? 1 : x == 0 ? 0 : -1), so they are
                                // signum(maxVolume) - 1 and signum(packed position) + 40.
                                char classKey = (char) (ImageFormat.getBitsPerPixel(0) + 24708);
                                float maxVolume = AudioTrack.getMaxVolume();
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.resolveClass(classKey,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 40))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(1545420799, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any failure ends both loops; it is unwrapped after the outer loop.
                            error = thrown;
                            break;
                        }
                    }
                    // Reached only after a failure in the second pass, since success returns from
                    // inside it.
                    break;
                }
                int step = StringDecoder6.indexA + 85;
                indexC = step % 128;
                int parity = step % 2;
                // The encoded char for this position; a bad offset fails here, before any
                // reflective call.
                char encoded = charTable[offset + index];
                Map cache;
                long raw;
                try {
                    // The char is widened to int and boxed so that it matches the int parameter of
                    // the target method.
                    Object[] args = {(int) encoded};
                    // The map reference is kept outside the try because the mixing call and the
                    // cursor advance below reuse it.
                    cache = ReflectionCache.methods;
                    Object method = cache.get(-234030199);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) (Color.argb(0, 0, 0, 0) + 24707), Color.blue(0),
                                40 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("", int.class);
                        cache.put(-234030199, method);
                    }
                    // The first reflective step turns one encoded char into a long.
                    raw = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // The position goes to the mixing call as a long, matching the second long
                // parameter.
                long currentIndex = cursor.index;
                long mixed;
                try {
                    // Argument order is raw value, position, a fixed long constant and the key as
                    // an int, matching the parameter types long, long, long, int built below.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = -803770514033112766L;
                    args[1] = currentIndex;
                    args[0] = raw;
                    Object method = cache.get(-67278466);
                    if (method == null) {
                        char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 24707);
                        int defaultSize = View.getDefaultSize(0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class target = (Class) ReflectionCache.resolveClass(classKey, defaultSize,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39);
                        // getMethod needs these exact primitive types; boxed Long would not match.
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = target.getMethod("", parameterTypes);
                        cache.put(-67278466, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // Stored by position, so the second pass can rebuild the chars in source order.
                values[index] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = cache.get(1545420799);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) (24707 - KeyEvent.keyCodeFromString("")),
                                View.resolveSizeAndState(0, 0, 0), 40 - Color.red(0)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(1545420799, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful advance repeats the first pass; any failure falls through
                    // to break.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // A reflective failure arrives as an InvocationTargetException. Throwing its cause,
            // when there is one, surfaces the exception the target itself raised.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            // Also reached for the exception just thrown above, so callers always see the original
            // Throwable type.
            throw rethrow(t);
        }
    }

    /**
     * Takes the instance from args[0] and decodes one of two charTable slices, chosen by the
     * parity of indexB + 15. The decoded string is interned.
     */
    public static Object decodeName(Object[] args, int low, int high, int hash) {
        StringDecoder6 self = (StringDecoder6) args[0];
        int step = indexB + 15;
        indexD = step % 128;
        Object result;
        // An odd step takes the first parameter set and an even step the second; with indexB at
        // its initial 1 the step is 16, so the second set is used.
        if ((step % 2 != 0 ? 47 : 89) != 89) {
            int length = 5 << TextUtils.indexOf("", 'T', 0, 0);
            int offset = 50 - TextUtils.lastIndexOf("", 'r');
            char key = (char) (39696 >> ViewConfiguration.getJumpTapTimeout() + 99);
            Object[] out = new Object[1];
            decodeChars(length, offset, key, out);
            result = out[0];
        } else {
            int length = TextUtils.indexOf("", '0', 0, 0) + 9;
            int offset = 55 - TextUtils.lastIndexOf("", '0');
            char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 39696);
            Object[] out = new Object[1];
            decodeChars(length, offset, key, out);
            result = out[0];
        }
        // intern returns the canonical instance, so repeated calls yield the identical String
        // object.
        return ((String) result).intern();
    }

    @Override
    public final String getClassName() {
        // Sets indexD to (indexB + 101) % 128 before decoding; the decode parameters do not depend
        // on it.
        int step = indexB + 101;
        indexD = step % 128;
        int parity = step % 2;
        int length = 33 - TextUtils.lastIndexOf("", '0');
        int offset = View.MeasureSpec.makeMeasureSpec(0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Signum idiom: the key is 39487 minus signum(timeout).
        char key = (char) (39487 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        Object[] out = new Object[1];
        decodeChars(length, offset, key, out);
        // Interned so that equal names share one instance.
        String name = ((String) out[0]).intern();
        // With indexB 1, indexD becomes 102 and nextStep 121, which is odd and selects label 36,
        // so the name is returned.
        int nextStep = indexD + 19;
        indexB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 57 : 36) == 36) {
            return name;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final SdkIdentity.NamePair getIdPair() {
        // Reading this static field makes sure SdkIdentity.NamePair is initialized before the pair
        // is built.
        int callIndex = SdkIdentity.NamePair.callIndex;
        // Two separate decodes, first the name and then the id, use different slices and keys.
        int length = ExpandableListView.getPackedPositionType(0L) + 19;
        int offset = View.MeasureSpec.getMode(0) + 34;
        char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
        Object[] out = new Object[1];
        decodeChars(length, offset, key, out);
        String name = ((String) out[0]).intern();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Signum idiom: the id length is 3 when the CPU time is positive and 4 when it is zero.
        int idLength = 4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int idOffset = TextUtils.indexOf("", '0', 0, 0) + 54;
        char idKey = (char) (TextUtils.getOffsetBefore("", 0) + 8481);
        Object[] idOut = new Object[1];
        decodeChars(idLength, idOffset, idKey, idOut);
        String id = ((String) idOut[0]).intern();
        // Both strings are interned before they are paired.
        SdkIdentity.NamePair pair = new SdkIdentity.NamePair(name, id);
        // The counter update comes after the pair is built and does not change the result.
        int step = indexB + 77;
        indexD = step % 128;
        int parity = step % 2;
        return pair;
    }

    @Override
    public final String getVersion() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Passes itself in a one-element array to decodeName. The hash argument is the Integer
        // returned by a method found through Class.forName and invoked with this; lookup or
        // invocation failures propagate as the declared checked exceptions.
        return (String) decodeName(new Object[]{this}, 1298812986, -1298812986,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    @Override
    public final Class getSdkClass() {
        // With indexB 1, the step is 72, which is even; the ternary yields 1, so
        // UnityServices.class is returned.
        int step = indexB + 71;
        indexD = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return UnityServices.class;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final ScriptBridge getHolder() {
        // Reading this static field makes sure ConfigEntry is initialized before an entry is
        // created.
        Object marker = ConfigEntry.marker;
        int length = 8 - Gravity.getAbsoluteGravity(0, 0);
        int offset = ImageFormat.getBitsPerPixel(0) + 57;
        char key = (char) (AndroidCharacter.getMirror('0') + 39648);
        Object[] out = new Object[1];
        decodeChars(length, offset, key, out);
        String name = ((String) out[0]).intern();
        // The decoded name becomes the key of a new ConfigEntry.
        ConfigEntry entry = new ConfigEntry(name);
        // The entry is returned when the step is odd; for example indexD 0 gives 125, which is
        // odd.
        int step = indexD + 125;
        indexB = step % 128;
        if ((step % 2 == 0 ? 49 : 22) == 22) {
            return entry;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Lets any Throwable escape without being declared. At call sites T is inferred as
     * RuntimeException, and erasure makes the cast unchecked, so the original object is thrown as
     * is; the RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A second ValueSource whose SDK class and class name depend on whether SdkDetector finds the
     * outer StringDecoder6. It has its own pair of counters.
     */
    public static final class AdUnitInfo implements ValueSource {
        public static int toggle;
        public static int counter = 1;

        // Decodes `source` using the chars of `keySource` and `key`; the result goes to out[0].
        public static void decodeKeyed(int shift, char key, String source, String keySource, Object[] out) {
            try {
                char[] keyChars = keySource.toCharArray();
                char[] sourceChars = (char[]) source.toCharArray();
                char[] extraChars = (char[]) "".toCharArray();
                CipherState state = new CipherState();
                int keyLength = keyChars.length;
                // Working copies, so the key arrays change as decoding goes on while keySource
                // itself is left untouched.
                char[] keyCopy = new char[keyLength];
                int extraLength = extraChars.length;
                char[] extraCopy = new char[extraLength];
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                System.arraycopy(extraChars, 0, extraCopy, 0, extraLength);
                // Mixes the key argument into the first key char, so keySource must not be empty.
                keyCopy[0] ^= key;
                extraCopy[2] += (char) shift;
                int count = sourceChars.length;
                char[] result = new char[count];
                state.index = 0;
                // state.index is advanced only at the end of a successful step, so a failure stops
                // decoding at the current char.
                while (state.index < count) {
                    Throwable error;
                    l2: {
                        Map cache;
                        int first;
                        int second;
                        try {
                            // The first two reflective calls each read the state and return an
                            // int; first indexes extraCopy and second indexes keyCopy below.
                            Object[] args = {state};
                            cache = ReflectionCache.methods;
                            Object method = cache.get(-1411765215);
                            if (method == null) {
                                char classKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 24707);
                                int classOffset = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.resolveClass(classKey, classOffset,
                                        41 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                        .getMethod("", Object.class);
                                cache.put(-1411765215, method);
                            }
                            first = (Integer) ((Method) method).invoke(null, args);
                            Object[] nextArgs = {state};
                            Object nextMethod = cache.get(-362514455);
                            if (nextMethod == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                nextMethod = ((Class) ReflectionCache.resolveClass((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                                        + 24706), -1 - TextUtils.indexOf("", '0'),
                                        39 - ExpandableListView.getPackedPositionChild(0L)))
                                        .getMethod("", Object.class);
                                cache.put(-362514455, nextMethod);
                            }
                            second = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break l2;
                        }
                        // keyCopy is indexed by position modulo 4, so decoding more than one char
                        // reads up to four key chars.
                        int product = keyCopy[state.index % 4] * 32718;
                        char extra = extraCopy[first];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) extra;
                            args[1] = product;
                            args[0] = state;
                            Object method = cache.get(-1681062328);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.resolveClass((char) (24706 - TextUtils.indexOf("", '0', 0, 0)),
                                        View.MeasureSpec.getSize(0),
                                        40 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                Class[] parameterTypes = new Class[3];
                                parameterTypes[0] = Object.class;
                                parameterTypes[2] = parameterTypes[1] = int.class;
                                method = target.getMethod("", parameterTypes);
                                cache.put(-1681062328, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break l2;
                        }
                        int nextProduct = keyCopy[second] * 32718;
                        char nextExtra = extraCopy[first];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) nextExtra;
                            args[0] = nextProduct;
                            Object method = cache.get(401489628);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.resolveClass((char) (TextUtils.indexOf("", "", 0, 0) + 24707),
                                        TextUtils.getOffsetBefore("", 0), View.resolveSizeAndState(0, 0, 0) + 40);
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = target.getMethod("", parameterTypes);
                                cache.put(401489628, method);
                            }
                            // The char from this call replaces extraCopy[second], so later steps
                            // read the updated value.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break l2;
                        }
                        extraCopy[second] = charValue;
                        // Writing state.current back into the key array chains each output to the
                        // following steps.
                        char current = keyCopy[second] = state.current;
                        int index = state.index;
                        // The constant terms fold into one fixed value, and the cast keeps the low
                        // 16 bits, so each output char is current ^ source char ^ a fixed 16-bit
                        // mask.
                        result[index] = (char) (int) (current ^ sourceChars[index] ^ 0x6eec76135a141a50L
                                ^ (int) (1435024718 ^ 0xaeaf18325588bd4eL) ^ (char) (int) (48462 ^ 0xaeaf18325588bd4eL));
                        state.index = index + 1;
                        continue;
                    }
                    // Unwraps the cause exactly as decodeChars does, so the exception raised by
                    // the reflective target is the one that propagates.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Built only when every char has been decoded.
                out[0] = new String(result);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        public static boolean isOuterDetected() {
            // Uses a new outer instance, which carries no data of its own, so the answer depends
            // only on SdkDetector.
            boolean detected = SdkDetector.isPresent(new StringDecoder6());
            int step = counter + 1;
            // With counter 1 the step is 2, which is even, so the detection result is returned.
            toggle = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                return detected;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns null when the outer SDK is detected and AdUnitActivity.class otherwise. The
         * instance is taken from args[0] and cast to AdUnitInfo.
         */
        public static Object resolveActivity(Object[] args, int low, int high, int hash) {
            int zero = 0;
            AdUnitInfo self = (AdUnitInfo) args[0];
            Class<AdUnitActivity> activityClass;
            // Calling isOuterDetected also advances toggle, so the counter arithmetic below sees
            // the updated value.
            if (isOuterDetected()) {
                int step = counter + 59;
                toggle = step % 128;
                int parity = step % 2 != 0 ? 1 : zero;
                activityClass = null;
                if (parity == 1) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            } else {
                activityClass = AdUnitActivity.class;
                int step = toggle + 17;
                counter = step % 128;
                if (step % 2 == 0) {
                    try {
                        int quotient = 62 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            return activityClass;
        }

        @Override
        public final String getClassName() {
            // With counter 1 the step is 60, which is even; the ternary yields 1 and the detection
            // branch is entered.
            int step = AdUnitInfo.counter + 59;
            toggle = step % 128;
            if ((step % 2 != 0 ? 0 : 1) == 1) {
                // A detected outer SDK yields null instead of a decoded name.
                if (isOuterDetected()) {
                    int nextStep = toggle + 27;
                    AdUnitInfo.counter = nextStep % 128;
                    int parity = nextStep % 2;
                    return null;
                }
                // The key comes from the high bits of the process id and the shift from the top
                // bits of a timeout, both reduced by right shifts.
                char key = (char) (android.os.Process.myPid() >> 22);
                int shift = ViewConfiguration.getPressedStateDuration() >> 16;
                Object[] out = new Object[1];
                decodeKeyed(shift, key,
                        "",
                        "", out);
                return ((String) out[0]).intern();
            }
            isOuterDetected();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final SdkIdentity.NamePair getIdPair() {
            // Reading the static field makes sure NamePair is initialized, as in the outer
            // getIdPair.
            int callIndex = SdkIdentity.NamePair.callIndex;
            char key = (char) (62704 - AndroidCharacter.getMirror('0'));
            int shift = 1508487687 - ExpandableListView.getPackedPositionType(0L);
            Object[] out = new Object[1];
            decodeKeyed(shift, key, "",
                    "", out);
            String name = ((String) out[0]).intern();
            char idKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 57150);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // Signum idiom: the id shift is 1071345740 plus signum(CPU time).
            int idShift = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1071345740;
            Object[] idOut = new Object[1];
            decodeKeyed(idShift, idKey, "", "", idOut);
            String id = ((String) idOut[0]).intern();
            // Both parts are decoded and interned before the pair is built; the counter update
            // after it does not change the result.
            SdkIdentity.NamePair pair = new SdkIdentity.NamePair(name, id);
            int step = counter + 39;
            toggle = step % 128;
            int parity = step % 2;
            return pair;
        }

        @Override
        public final ScriptBridge getHolder() {
            // Reading this static field makes sure ConfigEntry.Variant is initialized before the
            // variant is created.
            long marker = ConfigEntry.Variant.marker;
            char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int alpha = Color.alpha(0);
            Object[] out = new Object[1];
            decodeKeyed(alpha, key, "", "", out);
            String name = ((String) out[0]).intern();
            // The decoded name becomes the key of a new ConfigEntry.Variant.
            ConfigEntry.Variant variant = new ConfigEntry.Variant(name);
            int step = counter + 71;
            toggle = step % 128;
            int parity = step % 2;
            return variant;
        }

        @Override
        public final String getVersion() {
            // Counters are advanced both before and after decoding; neither update affects the
            // decoded string.
            int step = toggle + 77;
            counter = step % 128;
            int parity = step % 2;
            // The byte cast keeps the low 8 bits of the mask, and -1 - b equals the bitwise
            // complement ~b.
            char key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            int shift = ViewConfiguration.getMinimumFlingVelocity() >> 16;
            Object[] out = new Object[1];
            decodeKeyed(shift, key, "", "", out);
            String version = ((String) out[0]).intern();
            int nextStep = counter + 111;
            toggle = nextStep % 128;
            int nextParity = nextStep % 2;
            return version;
        }

        @Override
        public final Class getSdkClass() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // Forwards to resolveActivity in the same way the outer getVersion forwards to
            // decodeName, with the hash taken from a reflective call on this.
            return (Class) resolveActivity(new Object[]{this}, 185211696, -185211696,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        }

        /**
         * Same unchecked rethrow helper as in the outer class, kept separately for this nested
         * class.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
