/*
 * Supplies the names, version string, callback holder, SDK class and id name pair that describe
 * the AwesomeAds integration through the ValueSource interface. Every string is produced at run
 * time by decode, which takes an encoded literal plus a length, a character offset and a rotation
 * amount. The arguments are built from platform calls on fixed inputs, such as Color.red(0) or
 * View.MeasureSpec.getMode(0), which evaluate to zero. The four static counters are shared by all
 * methods; each call moves them forward modulo 128, and their parity picks the branch that runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeAdsAdapterInfo implements ValueSource {
    /**
     * Counters advanced by the ValueSource methods and buildKeyPair; each update is a sum taken
     * modulo 128, so the stored values stay in 0..127.
     */
    public static int stateLow;
    public static int stateHigh = 1;
    /**
     * Counter pair updated only inside decode, kept apart from stateLow and stateHigh.
     */
    public static int decodeLow;
    public static int decodeHigh = 1;

    // Decodes an obfuscated string of the given length and stores it in result[0].
    public static void decode(int length, String encoded, int offset, int rotation, Object[] result) {
        try {
            // Works in three passes: shift and transform every character, rotate the array left by
            // rotation places, then copy it out in reverse order. The result goes into result[0]
            // rather than being returned.
            char[] source = encoded.toCharArray();
            ShiftState state = new ShiftState();
            char[] shifted = new char[length];
            state.index = 0;
            while (true) {
                int index = state.index;
                if (index >= length) {
                    break;
                }
                // Adds offset to the source character and records the raw character in
                // state.current before the value is transformed.
                char value = shifted[index] = (char) (offset + (state.current = source[index]));
                Map cache;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = -540420994;
                    args[0] = (int) value;
                    // Reflective methods are looked up once and stored in the shared
                    // MethodCache.methods map under a fixed integer key, so later calls reuse the
                    // cached Method.
                    cache = MethodCache.methods;
                    Object method = cache.get(-978061434);
                    if (method == null) {
                        Class owner = (Class) MethodCache.findClass((char) (KeyEvent.getDeadChar(0, 0) + 24707), Color.red(0),
                                40 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        method = owner.getMethod("", int.class, int.class);
                        cache.put(-978061434, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    // Reflection wraps failures in an InvocationTargetException; rethrowing its
                    // cause makes callers see the exception the target method threw.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The transformed character replaces the shifted one at the same position.
                shifted[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // The loop body never changes state.index itself, so the loop relies on this
                    // call, which receives state, to move the index forward.
                    Object method = cache.get(457053956);
                    if (method == null) {
                        method = ((Class) MethodCache.findClass((char) (24707 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                View.resolveSizeAndState(0, 0, 0), KeyEvent.normalizeMetaState(0) + 40))
                                .getMethod("", Object.class, Object.class);
                        cache.put(457053956, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Rotation is skipped when rotation is zero or negative. Because arraycopy is used
            // with length minus rotation, rotation must not exceed length.
            if (rotation > 0) {
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(shifted, 0, copy, 0, length);
                int tail = state.shift;
                // With length 5, rotation 2 and "abcde", the first copy puts "ab" at positions 3
                // and 4, and the second puts "cde" at 0 to 2, giving "cdeab".
                System.arraycopy(copy, 0, shifted, length - tail, tail);
                int head = state.shift;
                System.arraycopy(copy, head, shifted, 0, length - head);
            }
            int step = decodeHigh + 19;
            decodeLow = step % 128;
            char[] output = new char[length];
            state.index = 0;
            // The second pass stops only once state.index reaches length, and only then is the
            // finished string stored into result[0].
            while (true) {
                int index = state.index;
                if (index >= length) {
                    int finalStep = decodeHigh + 5;
                    decodeLow = finalStep % 128;
                    result[0] = new String(output);
                    return;
                }
                int loopStep = decodeLow + 49;
                decodeHigh = loopStep % 128;
                if (loopStep % 2 == 0) {
                    output[index] = shifted[length + index << 0];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map cache = MethodCache.methods;
                        Object method = cache.get(457053956);
                        if (method == null) {
                            char classKey = (char) (View.resolveSizeAndState(0, 0, 0) + 24707);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) MethodCache.findClass(classKey,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                    40 - TextUtils.indexOf("", ""))).getMethod("", Object.class, Object.class);
                            cache.put(457053956, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                } else {
                    // Reading from the far end reverses the rotated array: with length 5,
                    // output[0] takes shifted[4] and output[4] takes shifted[0].
                    output[index] = shifted[length - index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map cache = MethodCache.methods;
                        Object method = cache.get(457053956);
                        if (method == null) {
                            method = ((Class) MethodCache.findClass((char) (24707 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                    -1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    View.getDefaultSize(0, 0) + 40)).getMethod("", Object.class, Object.class);
                            cache.put(457053956, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
            }
        } catch (Throwable error) {
            // Any checked exception thrown above leaves unchanged through sneakyThrow, so decode
            // needs no throws clause.
            throw sneakyThrow(error);
        }
    }

    /**
     * Builds the NamePair used by getIdPair from two decoded strings. args[0] must hold an
     * AwesomeAdsAdapterInfo, or the cast throws ClassCastException.
     */
    public static Object buildKeyPair(Object[] args, int seed, int mask, int hash) {
        AwesomeAdsAdapterInfo self = (AwesomeAdsAdapterInfo) args[0];
        int classTag = EncodedString.NamePair.classTag;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int firstLength = 24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int firstOffset = 294 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int firstRotation = View.MeasureSpec.getMode(0) + 12;
        Object[] firstResult = new Object[1];
        // Each decoded string is interned so equal names share a single String instance.
        decode(firstLength, "", firstOffset, firstRotation, firstResult);
        String first = ((String) firstResult[0]).intern();
        // Color.argb(0, 0, 0, 0) is zero, so the second name has length 3.
        int secondLength = 3 - Color.argb(0, 0, 0, 0);
        int secondOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 237;
        int secondRotation = (ViewConfiguration.getEdgeSlop() >> 16) + 3;
        Object[] secondResult = new Object[1];
        decode(secondLength, "", secondOffset, secondRotation, secondResult);
        String second = ((String) secondResult[0]).intern();
        EncodedString.NamePair pair = new EncodedString.NamePair(first, second);
        // Moves stateLow forward; the parity of the sum decides whether the pair is returned.
        int check = stateHigh + 59;
        stateLow = check % 128;
        if (check % 2 == 0) {
            return pair;
        }
        throw null;
    }

    /**
     * Returns the decoded class name. Color.red(0) is zero, so the name always has length 40.
     */
    @Override // com.ironsource.adqualitysdk.sdk.events.ValueSource
    public final String getClassName() {
        int step = stateHigh + 109;
        stateLow = step % 128;
        int length = Color.red(0) + 40;
        int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 288;
        int rotation = 20 - TextUtils.indexOf("", '0', 0, 0);
        Object[] result = new Object[1];
        decode(length, "", offset, rotation, result);
        String className = ((String) result[0]).intern();
        int check = stateLow + 49;
        stateHigh = check % 128;
        if (check % 2 != 0) {
            return className;
        }
        int trap = 27 / 0;
        return className;
    }

    /**
     * Decodes a 12-character name, since Gravity.getAbsoluteGravity(0, 0) is zero, and wraps it in
     * a new SuperAwesomeCallbacks that serves as the ScriptBridge.
     */
    @Override // com.ironsource.adqualitysdk.sdk.events.ValueSource
    public final ScriptBridge getHolder() {
        Object callbacks = SuperAwesomeCallbacks.instance;
        int length = 12 - Gravity.getAbsoluteGravity(0, 0);
        int offset = 297 - TextUtils.getTrimmedLength("");
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int rotation = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5;
        Object[] result = new Object[1];
        decode(length, "", offset, rotation, result);
        String name = ((String) result[0]).intern();
        SuperAwesomeCallbacks holder = new SuperAwesomeCallbacks(name);
        int check = stateLow + 103;
        stateHigh = check % 128;
        if (check % 2 != 0) {
            return holder;
        }
        throw null;
    }

    /**
     * Decodes the version string with the same offset and rotation scheme as the other values.
     */
    @Override // com.ironsource.adqualitysdk.sdk.events.ValueSource
    public final String getVersion() {
        int step = stateLow + 81;
        stateHigh = step % 128;
        int length = 12 - (Process.myPid() >> 22);
        int offset = MotionEvent.axisFromString("") + 298;
        int rotation = 5 - ExpandableListView.getPackedPositionChild(0L);
        Object[] result = new Object[1];
        decode(length, "", offset, rotation, result);
        String version = ((String) result[0]).intern();
        int check = stateLow + 3;
        stateHigh = check % 128;
        if (check % 2 != 0) {
            return version;
        }
        throw null;
    }

    /**
     * Returns the AwesomeAds class literal directly, with no decoding; only the counters change.
     */
    @Override // com.ironsource.adqualitysdk.sdk.events.ValueSource
    public final Class getSdkClass() {
        int step = stateLow + 125;
        int high = stateHigh = step % 128;
        Class<AwesomeAds> sdkClass = AwesomeAds.class;
        int check = high + 5;
        stateLow = check % 128;
        if (check % 2 == 0) {
            return sdkClass;
        }
        int trap = 80 / 0;
        return sdkClass;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.ValueSource
    public final EncodedString.NamePair getIdPair() {
        // The last argument to buildKeyPair comes from a method found by reflection and invoked
        // with this, and its Integer result is unboxed. Any failure in the lookup or the call is
        // rethrown unchanged.
        try {
            return (EncodedString.NamePair) buildKeyPair(new Object[]{this}, -1986901075, 1986901075,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Generic erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown
     * as it is. The RuntimeException return type lets callers write throw sneakyThrow(e) to end a
     * path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
