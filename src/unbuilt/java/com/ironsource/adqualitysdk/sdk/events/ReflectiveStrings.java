/*
 * Supplies, for two ad SDKs, the values a ValueSource exposes: a primary and a secondary string, a
 * NamePair of two strings, a holder object built from a string, and the SDK's entry class. Each
 * string is rebuilt at run time by a decodeChars routine that walks its input one char at a time.
 * For each char it calls helper methods that are found reflectively through
 * ReflectionCache.classFor and cached by int key in ReflectionCache.methodCache, so later calls
 * reuse them. The decoded String is handed back in out[0] and interned by the caller. Each
 * provider keeps static counters that its methods rewrite modulo 128, and their parity picks which
 * branch a method takes, so outcomes can depend on earlier calls across all instances.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mbridge.msdk.MBridgeSDK;
import com.mintegral.msdk.MIntegralSDK;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Holds no state of its own; it only groups the two providers.
 */
public final class ReflectiveStrings {

    /**
     * ValueSource for the MIntegral SDK whose strings are decoded from the shared chars pool,
     * using the position of each char and a cipher key chosen per call.
     */
    public static final class MIntegralProvider implements ValueSource {
        /**
         * The counters stateB to stateE are static, so every instance and every call shares them;
         * each write sets one counter to another counter plus a constant, modulo 128, which keeps
         * the values in 0..127 given their non-negative start.
         */
        public static int stateB;
        public static int stateC = 1;
        public static int stateD;
        public static int stateE = 1;
        /**
         * Char pool read by decodeChars; a call reads chars[offset] through chars[offset + length
         * - 1], so that range must lie inside the array or the read throws
         * ArrayIndexOutOfBoundsException.
         */
        public static char[] chars = {};

        // Decodes length chars of the shared pool, starting at offset, into a String stored in out[0].
        public static void decodeChars(int length, int offset, char cipherKey, Object[] out) {
            // Works in two passes: the first turns each pool char into a long through three cached
            // helper calls, and the second narrows those longs to chars. Any helper failure breaks
            // out of the loop, and then the cause of the caught Throwable, or the Throwable
            // itself, is rethrown unchecked.
            try {
                // The cursor object is passed to the advancing helper, so its index field is what
                // moves the loop; nothing in this method increments it inside the first loop.
                IndexHolder2 cursor = new IndexHolder2();
                long[] codes = new long[length];
                cursor.index = 0;
                // Worked example: with stateD at 0, counter is 41 and stateE becomes 41.
                int counter = stateD + 41;
                MIntegralProvider.stateE = counter % 128;
                Throwable failure;
                while (true) {
                    int parity = counter % 2;
                    int index = cursor.index;
                    // The first pass ends normally only once the cursor reaches length; with a
                    // length of 0 it goes straight to building an empty String.
                    if (index < length) {
                        char encoded = chars[offset + index];
                        Map map;
                        long mixed;
                        try {
                            // The pool char is boxed as an Integer to match the helper's single
                            // int parameter.
                            Object[] args = {(int) encoded};
                            map = ReflectionCache.methodCache;
                            // Each helper Method is cached under an int key after its first
                            // lookup. The class comes from ReflectionCache.classFor using three
                            // arguments computed from platform calls, and getMethod selects the
                            // method by its parameter types.
                            Object method = map.get(-234030199);
                            if (method == null) {
                                method = ((Class) ReflectionCache.classFor((char) (Gravity.getAbsoluteGravity(0, 0) + 24707),
                                        Color.alpha(0), Drawable.resolveOpacity(0, 0) + 40)).getMethod("", int.class);
                                map.put(-234030199, method);
                            }
                            // A static call, so invoke gets null as the receiver; the result is
                            // unboxed as a Long, so the helper must return a long or the cast
                            // fails.
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // The current cursor index is one input of the mixing helper, so the same
                        // pool char can decode differently at different positions.
                        long position = cursor.index;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) cipherKey;
                            // The fixed long constant, the position, the first helper's output and
                            // the caller's key are the four inputs of the second helper, in the
                            // order its (long, long, long, int) lookup expects.
                            args[2] = -7917948452142703045L;
                            args[1] = position;
                            args[0] = mixed;
                            Object method = map.get(-67278466);
                            if (method == null) {
                                char classKey = (char) (24706 - TextUtils.lastIndexOf("", '0', 0, 0));
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class holder = (Class) ReflectionCache.classFor(classKey,
                                        packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1,
                                        -16777176 - Color.rgb(0, 0, 0));
                                Class[] params = new Class[4];
                                Class<Long> longType = long.class;
                                params[0] = longType;
                                params[1] = longType;
                                params[2] = longType;
                                params[3] = int.class;
                                method = holder.getMethod("", params);
                                map.put(-67278466, method);
                            }
                            // The unboxed Long is the decoded code for this position.
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // codes keeps the full long; it is narrowed to a char only in the second
                        // pass.
                        codes[index] = decoded;
                        // This is the same advancing helper the second pass uses, cached under the
                        // same key 1545420799, so whichever pass looks it up first fills the cache
                        // for both.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = map.get(1545420799);
                            if (method == null) {
                                method = ((Class) ReflectionCache.classFor((char) (24707
                                        - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                        ExpandableListView.getPackedPositionType(0L),
                                        AndroidCharacter.getMirror('0') - 8)).getMethod("", Object.class, Object.class);
                                map.put(1545420799, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // Worked example: with stateE at 41, counter becomes 164 and stateD
                        // becomes 36.
                        counter = MIntegralProvider.stateE + 123;
                        stateD = counter % 128;
                        continue;
                    }
                    // The second pass resets the cursor and relies on the same helper to move it.
                    char[] result = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int resultIndex = cursor.index;
                        // Ends the pass once the cursor reaches length and publishes the String
                        // through out[0]; this is the only normal return of the method.
                        if ((resultIndex < length ? 71 : 98) == 98) {
                            out[0] = new String(result);
                            return;
                        }
                        // Casting the long to int and then to char keeps only its low 16 bits.
                        result[resultIndex] = (char) (int) codes[resultIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(1545420799);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.classFor((char) (24708
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                        ViewConfiguration.getJumpTapTimeout() >> 16,
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 40))
                                        .getMethod("", Object.class, Object.class);
                                map.put(1545420799, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                // Reached only by a break after a failed helper call. Reflective invoke wraps the
                // helper's own exception in InvocationTargetException, so unwrapping the cause
                // surfaces the helper's real error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable t) {
                // rethrow lets checked throwables leave a method that declares none.
                throw rethrow(t);
            }
        }

        /**
         * Returns the two-name id pair made by buildPair, passing this provider and its identity
         * hash. The reflective System.identityHashCode call can raise checked reflection
         * exceptions, which are rethrown unchecked.
         */
        @Override
        public final NamePairs.NamePair getIdPair() {
            try {
                return (NamePairs.NamePair) buildPair(new Object[]{this}, 2000857545, -2000857545,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * Decodes two strings from the pool with separate lengths, offsets and keys, interns them,
         * and wraps them as the first and second names of a NamePair. It then sets stateC from
         * stateB and returns the pair when that counter is odd.
         */
        public static Object buildPair(Object[] args, int seed, int negatedSeed, int identityHash) {
            MIntegralProvider provider = (MIntegralProvider) args[0];
            int callIndex = NamePairs.NamePair.callIndex;
            int length = TextUtils.getTrimmedLength("") + 20;
            int offset = 30 - TextUtils.lastIndexOf("", '0');
            char cipherKey = (char) (53366 - (ViewConfiguration.getTouchSlop() >> 8));
            Object[] out = new Object[1];
            decodeChars(length, offset, cipherKey, out);
            // intern() returns the canonical instance, so equal names decoded on different calls
            // are the same object.
            String first = ((String) out[0]).intern();
            // The second name is read with its own length, offset and key, independent of the
            // first decode.
            int secondLength = (ViewConfiguration.getTapTimeout() >> 16) + 3;
            int secondOffset = TextUtils.indexOf("", "", 0, 0) + 51;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char secondKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 37144);
            Object[] secondOut = new Object[1];
            decodeChars(secondLength, secondOffset, secondKey, secondOut);
            String second = ((String) secondOut[0]).intern();
            NamePairs.NamePair namePair = new NamePairs.NamePair(first, second);
            // Worked example: with stateB at 0, counter is 99, stateC becomes 99 and, since 99 is
            // odd, the pair is returned.
            int counter = stateB + 99;
            stateC = counter % 128;
            if ((counter % 2 == 0 ? 91 : 82) != 91) {
                return namePair;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Decodes one string from the pool and wraps it in a ScriptBridge.Matcher, then sets
         * stateB from stateC plus 91. An even counter returns the matcher at the end; for example,
         * stateC at 1 gives 92, which is even.
         */
        @Override
        public final SdkMatcher getHolder() {
            int initState = ScriptBridge.Matcher.initState;
            int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9;
            int offset = TextUtils.lastIndexOf("", '0', 0) + 55;
            char cipherKey = (char) (Color.argb(0, 0, 0, 0) + 26467);
            Object[] buffer = new Object[1];
            decodeChars(length, offset, cipherKey, buffer);
            String decoded = ((String) buffer[0]).intern();
            ScriptBridge.Matcher matcher = new ScriptBridge.Matcher(decoded);
            int counter = stateC + 91;
            stateB = counter % 128;
            if ((counter % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int crash = 75 / 0;
                    return matcher;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return matcher;
        }

        /**
         * Decodes the secondary string from the pool and returns it; the counter updates around
         * the decode do not change the result.
         */
        @Override
        public final String getSecondaryString() {
            // stateB is set from stateC before the decode, and stateC is set from the new stateB
            // after it, so the two counters move as a chain.
            int counter = stateC + 1;
            stateB = counter % 128;
            int parity = counter % 2;
            int length = ExpandableListView.getPackedPositionChild(0L) + 10;
            int offset = (ViewConfiguration.getTapTimeout() >> 16) + 54;
            char cipherKey = (char) (TextUtils.getTrimmedLength("") + 26467);
            Object[] buffer = new Object[1];
            decodeChars(length, offset, cipherKey, buffer);
            String decoded = ((String) buffer[0]).intern();
            int nextCounter = stateB + 45;
            stateC = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return decoded;
        }

        /**
         * Returns the MIntegralSDK class object, referenced directly rather than loaded by name.
         * Worked example: with stateC at 1, counter 86 sets stateB to 86, and then stateC becomes
         * 131 % 128 = 3.
         */
        @Override
        public final Class getSdkClass() {
            int counter = stateC + 85;
            int state = stateB = counter % 128;
            int parity = counter % 2;
            Class<MIntegralSDK> sdkClass = MIntegralSDK.class;
            int nextCounter = state + 45;
            stateC = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return sdkClass;
        }

        /**
         * Decodes the primary string from the pool and returns it when stateB plus 93 is odd.
         */
        @Override
        public final String getPrimaryString() {
            // Worked example: with stateB at 0, counter is 5 and stateC becomes 5; the later
            // counter is 93, which is odd, so the string is returned.
            int counter = stateB + 5;
            stateC = counter % 128;
            int parity = counter % 2;
            // Length and offset use ViewConfiguration values shifted right by 16, so only the high
            // bits of those values change them.
            int length = 31 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int offset = ViewConfiguration.getKeyRepeatDelay() >> 16;
            float minVolume = AudioTrack.getMinVolume();
            // The sign of AudioTrack.getMinVolume() moves the key by -1, 0 or 1.
            char cipherKey = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 24992);
            Object[] buffer = new Object[1];
            decodeChars(length, offset, cipherKey, buffer);
            String decoded = ((String) buffer[0]).intern();
            int nextCounter = stateB + 93;
            stateC = nextCounter % 128;
            if ((nextCounter % 2 == 0 ? 84 : 76) == 76) {
                return decoded;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Generic rethrow: the cast to T is erased at run time, so any Throwable, checked or not,
         * propagates while callers see a RuntimeException return type. The method never returns
         * normally.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * ValueSource for the MBridge SDK. Its strings come from a source string passed to each
     * decode, shifted by an offset, mapped through a cached char helper, and then optionally
     * rotated and reversed.
     */
    public static final class MBridgeProvider implements ValueSource {
        /**
         * Static counters shared by all instances; each write keeps them modulo 128.
         */
        public static int stateA;
        public static int stateB = 1;
        public static int stateC;
        public static int stateD = 1;

        // Decodes source into a String stored in out[0], optionally rotated and reversed.
        public static void decodeChars(int length, boolean reverse, String source, int offset, int rotation, Object[] out) {
            try {
                // source must hold at least length chars, because the index runs from 0 to length
                // - 1 over its char array.
                char[] sourceChars = source.toCharArray();
                // Fields of the holder: second is the position that the advancing helper moves,
                // first receives each raw source char, and third holds the rotation while it is
                // applied.
                ThreeIndexHolder cursor = new ThreeIndexHolder();
                char[] result = new char[length];
                cursor.second = 0;
                Throwable failure;
                decode:
                while (true) {
                    int index = cursor.second;
                    // Once the cursor reaches length, post-processing runs in order: rotation
                    // first, then reversal, and finally the String is stored in out[0].
                    if ((index < length ? 0 : 1) != 0) {
                        // Rotation runs only for a positive value, and that value must not exceed
                        // length or arraycopy throws.
                        if ((rotation > 0 ? 45 : 70) != 70) {
                            int counter = stateD + 13;
                            stateC = counter % 128;
                            int parity = counter % 2;
                            cursor.third = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(result, 0, copy, 0, length);
                            int shift = cursor.third;
                            // Rotates left by shift. With length 5, shift 2 and chars abcde, this
                            // copy puts ab at positions 3 and 4, the next puts cde at 0 to 2, and
                            // the result is cdeab.
                            System.arraycopy(copy, 0, result, length - shift, shift);
                            int tail = cursor.third;
                            System.arraycopy(copy, tail, result, 0, length - tail);
                        }
                        // Reversal works on the already rotated chars and resets the cursor,
                        // reusing the same advancing helper to step through positions.
                        if (reverse) {
                            char[] reversed = new char[length];
                            cursor.second = 0;
                            while (true) {
                                int position = cursor.second;
                                if (position >= length) {
                                    result = reversed;
                                    break;
                                }
                                int counter = stateC + 57;
                                stateD = counter % 128;
                                if ((counter % 2 == 0 ? 95 : 77) != 77) {
                                    reversed[position] = result[length + position - 0];
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = cursor;
                                        args[0] = cursor;
                                        Map map = ReflectionCache.methodCache;
                                        Object method = map.get(457053956);
                                        if (method == null) {
                                            long threadTime = SystemClock.currentThreadTimeMillis();
                                            method = ((Class) ReflectionCache.classFor((char) ((threadTime < -1L ? -1
                                                    : threadTime == -1L ? 0 : 1) + 24706),
                                                    TextUtils.lastIndexOf("", '0', 0) + 1, Color.alpha(0) + 40))
                                                    .getMethod("", Object.class, Object.class);
                                            map.put(457053956, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decode;
                                    }
                                } else {
                                    // Mirrors position p to length - p - 1; for length 5, position
                                    // 0 takes the char at 4.
                                    reversed[position] = result[length - position - 1];
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = cursor;
                                        args[0] = cursor;
                                        Map map = ReflectionCache.methodCache;
                                        Object method = map.get(457053956);
                                        if (method == null) {
                                            char classKey = (char) ((android.os.Process.myPid() >> 22) + 24707);
                                            int classIndex = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            method = ((Class) ReflectionCache.classFor(classKey, classIndex,
                                                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)
                                                    + 40)).getMethod("", Object.class, Object.class);
                                            map.put(457053956, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decode;
                                    }
                                }
                            }
                        }
                        // With reverse false and a rotation that is not positive, the decoded
                        // chars are published unchanged.
                        out[0] = new String(result);
                        return;
                    }
                    // Each char is the raw source char plus offset, truncated to 16 bits by the
                    // char cast; the raw char is also left in cursor.first.
                    char shifted = result[index] = (char) (offset + (cursor.first = sourceChars[index]));
                    Map map;
                    char decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = -540420900;
                        args[0] = (int) shifted;
                        map = ReflectionCache.methodCache;
                        // The char helper takes (int, int): the shifted char and a fixed int. Its
                        // result, unboxed as a Character, replaces the shifted value in result.
                        Object method = map.get(-978061434);
                        if (method == null) {
                            char classKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 24707);
                            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class holder = (Class) ReflectionCache.classFor(classKey, measureSpec,
                                    41 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
                            Class[] params = new Class[2];
                            params[1] = params[0] = int.class;
                            method = holder.getMethod("", params);
                            map.put(-978061434, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    result[index] = decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // This is the same advancing helper key 457053956 used in the reversal
                        // loop, so one cached Method serves both.
                        Object method = map.get(457053956);
                        if (method == null) {
                            method = ((Class) ReflectionCache.classFor((char) (24707 - TextUtils.indexOf("", "")),
                                    KeyEvent.getDeadChar(0, 0), KeyEvent.getDeadChar(0, 0) + 40))
                                    .getMethod("", Object.class, Object.class);
                            map.put(457053956, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // Worked example: with stateD at 1, counter is 36 and stateC becomes 36.
                    int counter = stateD + 35;
                    stateC = counter % 128;
                    int parity = counter % 2;
                }
                // Reached only after a helper call failed; unwrapping the
                // InvocationTargetException cause rethrows the helper's own error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * Returns the MBridgeSDK class when stateA plus 29 is odd. args[0] must be an
         * MBridgeProvider or the cast throws ClassCastException.
         */
        public static Class getMBridgeClass(Object[] args) {
            MBridgeProvider provider = (MBridgeProvider) args[0];
            // Both counters below come from this one snapshot of stateA, so the second write to
            // stateB replaces the first. Worked example: with stateA at 0, stateB is set to 79 and
            // then to 29, and since 29 is odd the class is returned.
            int state = MBridgeProvider.stateA;
            int counter = state + 79;
            stateB = counter % 128;
            int parity = counter % 2;
            Class<MBridgeSDK> sdkClass = MBridgeSDK.class;
            int nextCounter = state + 29;
            stateB = nextCounter % 128;
            if ((nextCounter % 2 == 0 ? 1 : 0) != 1) {
                return sdkClass;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Decodes the primary string with reverse set to true, so the chars are rotated first and
         * then reversed. It sets stateA twice from stateB, and the second value replaces the
         * first.
         */
        @Override
        public final String getPrimaryString() {
            int counter = stateB + 115;
            stateA = counter % 128;
            int parity = counter % 2;
            int length = TextUtils.getTrimmedLength("") + 27;
            int offset = Color.blue(0) + 122;
            int rotation = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] decoded = new Object[1];
            decodeChars(length, true,
                    "",
                    offset, rotation, decoded);
            String value = ((String) decoded[0]).intern();
            int nextCounter = stateB + 13;
            stateA = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return value;
        }

        /**
         * Picks one of two sets of decode parameters by the parity of stateB plus 43 and returns
         * the interned result of whichever branch ran.
         */
        @Override
        public final String getSecondaryString() {
            int counter = stateB + 43;
            stateA = counter % 128;
            Object value;
            // An even counter takes the first set; for example, stateB at 1 gives 44, which is
            // even.
            if ((counter % 2 != 0 ? 0 : 1) != 0) {
                int length = 9 - Drawable.resolveOpacity(0, 0);
                int offset = 137 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int rotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2;
                Object[] decoded = new Object[1];
                decodeChars(length, false, "", offset, rotation, decoded);
                value = decoded[0];
            } else {
                int length = 113 << Drawable.resolveOpacity(0, 0);
                // An int shift uses only the low five bits of its distance, so << 58 shifts by 26.
                int offset = 1676 - (ViewConfiguration.getKeyRepeatDelay() << 58);
                int rotation = ViewConfiguration.getKeyRepeatTimeout() % 20 * 2;
                Object[] decoded = new Object[1];
                decodeChars(length, false, "", offset, rotation, decoded);
                value = decoded[0];
            }
            return ((String) value).intern();
        }

        /**
         * Decodes two strings, the first reversed and the second not, and pairs them as the first
         * and second names of a NamePair. It sets stateA from stateB and returns the pair on
         * either parity.
         */
        @Override
        public final NamePairs.NamePair getIdPair() {
            int callIndex = NamePairs.NamePair.callIndex;
            float origin = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the sign term is 0 and length is 20.
            int length = 20 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1);
            int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 134;
            int rotation = TextUtils.indexOf("", "") + 17;
            Object[] decoded = new Object[1];
            decodeChars(length, true,
                    "",
                    offset, rotation, decoded);
            String first = ((String) decoded[0]).intern();
            // Color.alpha(0) is 0, which gives a three-char second name.
            int secondLength = Color.alpha(0) + 3;
            int secondOffset = 78 - (byte) KeyEvent.getModifierMetaStateMask();
            int secondRotation = TextUtils.indexOf("", "", 0, 0) + 2;
            Object[] secondDecoded = new Object[1];
            decodeChars(secondLength, false, "", secondOffset, secondRotation, secondDecoded);
            String second = ((String) secondDecoded[0]).intern();
            NamePairs.NamePair namePair = new NamePairs.NamePair(first, second);
            int counter = stateB + 107;
            stateA = counter % 128;
            int parity = counter % 2;
            return namePair;
        }

        /**
         * Decodes one string and wraps it in a ScriptBridge.CampaignTaskHub, returning it when
         * stateA plus 89 is odd; for example, stateA at 0 gives 89, which is odd, so the hub is
         * returned.
         */
        @Override
        public final SdkMatcher getHolder() {
            int initState = ScriptBridge.CampaignTaskHub.initState;
            int length = 9 - View.combineMeasuredStates(0, 0);
            int offset = TextUtils.indexOf("", '0') + 138;
            int rotation = 2 - View.resolveSizeAndState(0, 0, 0);
            Object[] decoded = new Object[1];
            decodeChars(length, false, "", offset, rotation, decoded);
            String value = ((String) decoded[0]).intern();
            ScriptBridge.CampaignTaskHub taskHub = new ScriptBridge.CampaignTaskHub(value);
            int counter = stateA + 89;
            stateB = counter % 128;
            if ((counter % 2 == 0 ? 54 : 75) != 54) {
                return taskHub;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Routes through invokeMBridgeClass with this provider and its identity hash; the declared
         * checked exceptions come from the reflective System.identityHashCode call.
         */
        @Override
        public final Class getSdkClass() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            return (Class) invokeMBridgeClass(new Object[]{this}, 118703339, -118703339,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        }

        /**
         * Returns whatever getMBridgeClass yields for args, so both the result and the counter
         * updates match a direct call.
         */
        public static Object invokeMBridgeClass(Object[] args, int seed, int negatedSeed, int identityHash) {
            return getMBridgeClass(args);
        }

        /**
         * Same generic rethrow as in the MIntegral provider, letting failures from the reflective
         * decode leave without a throws clause.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
