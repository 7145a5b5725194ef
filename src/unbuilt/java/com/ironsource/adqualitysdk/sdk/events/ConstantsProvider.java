/*
 * Supplies fixed values through the ValueSource getters. Most getters pass an integer key to
 * decodeWithMod, intern the string it rebuilds, and return it as is, wrapped in a PlacementBridge,
 * or paired with a second string in a NamePair. getSdkClass instead returns the imported
 * AdSettings class directly. decodeWithMod runs every character through helper methods found by
 * reflection and cached in ReflectionCache.methodCache under fixed integer keys, so only the first
 * use of each helper pays for the lookup. The four public static counters are shared by every
 * instance and thread, are rewritten on each call modulo 128, and have no locking.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.facebook.ads.AdSettings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class ConstantsProvider implements ValueSource {
    /**
     * opaqueState and opaqueStep are advanced by the instance getters and by resolveClassName; the
     * starting values and additions are non-negative, so % 128 keeps them in 0..127.
     */
    public static int opaqueState;
    public static int opaqueStep = 1;
    /**
     * decodeState and decodeStep change only inside decodeWithMod, once per loop turn, within the
     * same 0..127 range.
     */
    public static int decodeState;
    public static int decodeStep = 1;

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
    public static void decodeWithMod(String encoded, int key, Object[] result) {
        try {
            char[] chars = encoded.toCharArray();
            int next = decodeState + 65;
            decodeStep = next % 128;
            int parity = next % 2;
            // The cursor carries the key and the shared index into every helper call; both loops
            // read cursor.index rather than a local counter, so the helpers decide how far each
            // pass moves.
            CharCursor cursor = new CharCursor();
            cursor.key = key;
            int length = chars.length;
            // One long per input character; an empty input gives zero-length arrays, skips both
            // loops and yields an empty string without calling any helper.
            long[] mixed = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                int index = cursor.index;
                if (index < chars.length) {
                    int loopNext = decodeStep + 7;
                    decodeState = loopNext % 128;
                    int loopParity = loopNext % 2;
                    char current = chars[index];
                    Map cache;
                    long mixedValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) current;
                        cache = ReflectionCache.methodCache;
                        // On a cache miss the helper's class is resolved from computed arguments
                        // and the method is stored, so later characters and later calls reuse it.
                        Object method = cache.get(-285149979);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // Each sign expression collapses to -1, 0 or 1, and Color.rgb(0, 0, 0)
                            // is -16777216, so the third argument works out to 40.
                            method = ((Class) ReflectionCache.resolveClass((char) (24708
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    Color.rgb(0, 0, 0) + 16777256))
                                    .getMethod("", int.class, Object.class, Object.class);
                            cache.put(-285149979, method);
                        }
                        // The helper gets the character code and the cursor twice and must return
                        // a Long; a null result fails on unboxing and lands in the catch below.
                        mixedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The helper's result is XORed with a fixed 64-bit value before it is stored
                    // for the second pass.
                    mixed[index] = mixedValue ^ 0x1274abfe3bc5fb0aL;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // Nothing else in this loop changes cursor.index, so the loop ends only
                        // because this call moves the index forward after each character.
                        Object method = cache.get(-813886210);
                        if (method == null) {
                            // TextUtils.indexOf with an empty needle returns the start index 0, so
                            // the class key here is 24707.
                            char classKey = (char) (24707 - TextUtils.indexOf("", "", 0));
                            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.resolveClass(classKey, combineMeasuredStates,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 39))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-813886210, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    int tailNext = decodeState + 21;
                    decodeStep = tailNext % 128;
                    int tailParity = tailNext % 2;
                    continue;
                }
                char[] decoded = new char[length];
                // The index is reset so the second pass walks the same positions from the start.
                cursor.index = 0;
                while (true) {
                    int position = cursor.index;
                    // Reaching the input length stores the text in result[0]; this is the only
                    // normal exit.
                    if ((position < chars.length ? 34 : 72) == 72) {
                        result[0] = new String(decoded);
                        return;
                    }
                    // Narrowing the long to char keeps only its low 16 bits.
                    decoded[position] = (char) (int) mixed[position];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map cache = ReflectionCache.methodCache;
                        Object method = cache.get(-813886210);
                        if (method == null) {
                            // On an empty text lastIndexOf and indexOf both return -1, so these
                            // arguments work out to 24707, 0 and 40, the same lookup cached under
                            // this key above.
                            method = ((Class) ReflectionCache.resolveClass((char) (TextUtils.lastIndexOf("", '0') + 24708),
                                    -1 - TextUtils.indexOf("", '0'), TextUtils.indexOf("", '0', 0) + 41))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-813886210, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    int innerNext = decodeStep + 45;
                    decodeState = innerNext % 128;
                    int innerParity = innerNext % 2;
                }
                break;
            }
            // A failure inside a helper arrives wrapped as InvocationTargetException, so its cause
            // is thrown when present, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Checked throwables leave through here without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Only args[0] is read, and it must be a ConstantsProvider or the cast throws
     * ClassCastException; token, inverseToken and hash are not used.
     */
    public static Object resolveClassName(Object[] args, int token, int inverseToken, int hash) {
        ConstantsProvider provider = (ConstantsProvider) args[0];
        int next = opaqueState + 111;
        opaqueStep = next % 128;
        int parity = next % 2;
        // An empty needle makes indexOf return 0, so the key is 23227.
        int key = TextUtils.indexOf("", "", 0, 0) + 23227;
        Object[] decoded = new Object[1];
        decodeWithMod("",
                key, decoded);
        String name = ((String) decoded[0]).intern();
        int after = opaqueStep + 65;
        opaqueState = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return name;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getClassName() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The hash comes from a reflective call on a class found by Class.forName, which is why
        // the reflection exceptions are declared; the two tokens are negatives of each other.
        return (String) resolveClassName(new Object[]{this}, -769742670, 769742670,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    @Override
    public final ScriptBridge getHolder() {
        Object holder = PlacementBridge.encodedChars;
        // ImageFormat.getBitsPerPixel(0) is -1 for the unknown format, so the key is 20113.
        int key = 20112 - ImageFormat.getBitsPerPixel(0);
        Object[] decoded = new Object[1];
        decodeWithMod("", key, decoded);
        String name = ((String) decoded[0]).intern();
        PlacementBridge bridge = new PlacementBridge(name);
        int next = opaqueState + 47;
        opaqueStep = next % 128;
        if ((next % 2 == 0 ? 5 : 30) != 5) {
            return bridge;
        }
        try {
            int unused = 78 / 0;
            return bridge;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getVersion() {
        int next = opaqueState + 79;
        opaqueStep = next % 128;
        Object decoded;
        // Counter parity picks the key: odd values take this branch, even values the other.
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            // getKeyRepeatDelay() >> 16 is 0 for any delay below 65536 ms, giving key 20113.
            int key = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 20113;
            Object[] out = new Object[1];
            decodeWithMod("", key, out);
            decoded = out[0];
        } else {
            // This key follows the device's key repeat delay: a 50 ms delay gives 27225 - 10 =
            // 27215.
            int key = 27225 - (ViewConfiguration.getKeyRepeatDelay() - 40);
            Object[] out = new Object[1];
            decodeWithMod("", key, out);
            decoded = out[0];
        }
        return ((String) decoded).intern();
    }

    @Override
    public final Class getSdkClass() {
        int next = opaqueStep + 89;
        opaqueState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            try {
                int unused = 9 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // A class literal is returned, so nothing is decoded on this path.
        return AdSettings.class;
    }

    @Override
    public final EncodedString.NamePair getIdPair() {
        int counter = EncodedString.NamePair.stateCounter;
        // For key repeat delays below 65536 ms the shift is 0 and the key is 46993.
        int key = 46993 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] decoded = new Object[1];
        decodeWithMod("",
                key, decoded);
        String first = ((String) decoded[0]).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime counts from boot and is positive while the system runs, giving 26921;
        // only a zero reading would give 26922.
        int secondKey = 26922 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] secondDecoded = new Object[1];
        decodeWithMod("", secondKey, secondDecoded);
        String second = ((String) secondDecoded[0]).intern();
        // The pair keeps the two strings in the order they were decoded.
        EncodedString.NamePair namePair = new EncodedString.NamePair(first, second);
        int next = opaqueStep + 117;
        opaqueState = next % 128;
        int parity = next % 2;
        return namePair;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so the unchecked cast lets any
        // throwable escape; the return type exists only so callers can write throw rethrow(x), and
        // the method never returns.
        throw (T) thrown;
    }
}
