/*
 * Reads typed settings for a ConfigHolder attached at construction: boolean flags from getJson(),
 * a retry count and a name list from the holder's json, and an entry list and hash code through
 * dispatch helpers. Each JSON key is built at call time by decode or ConfigHolder's decode
 * helpers. These turn entries of a static char table into a string through methods found by
 * reflection and cached in ReflectionCache.methodCache. Most methods advance the static counter
 * pairs modulo 128, and in several of them the parity of the sum chooses between two branches that
 * differ in decode flags or defaults. Reflective failures are unwrapped to their cause and
 * rethrown unchecked through rethrow.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import arrays.ArrayRotation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ConfigValues extends JsonHolder {
    /**
     * branchState and branchStep form a rolling counter pair. Each update writes one as (the other
     * + a constant) % 128, so from their starting values they stay in 0..127. The parity of the
     * sum picks the branch. They are static, so every instance and thread moves the same pair.
     */
    public static int branchState;
    public static int branchStep = 1;
    /**
     * decodeState and decodeStep are the same kind of pair, written only inside decode. Their
     * parity decides how the fill index moves in decode's first phase.
     */
    public static int decodeState;
    public static int decodeStep = 1;
    /**
     * Source table for decode's first phase, read at the fill index from 0 up to 7; a table
     * shorter than the highest index reached makes that read throw ArrayIndexOutOfBoundsException.
     */
    public static char[] encodedChars = {};

    /**
     * Attaches the holder through setConfig; the accessors below read it back through getConfig,
     * so it is the data source for the instance.
     */
    public ConfigValues(ConfigHolder configHolder) {
        setConfig(configHolder);
    }

    // Decodes a string from encodedChars into result[0], using reflectively resolved char transforms.
    public static void decode(int[] params, String mask, boolean reverse, Object[] result) {
        // params carries offset, length, shift and rotation in slots 0 to 3. The mask is read as
        // ISO-8859-1, one byte per char, and byte i selects which transform decodes output
        // position i. The mask must therefore be at least length chars long.
        try {
            byte[] bytes = mask.getBytes("ISO-8859-1");
            CharCounter counter = new CharCounter();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = ConfigValues.encodedChars;
            char[] chars = new char[8];
            int i4 = 0;
            Throwable failure;
            // The first phase fills the eight-slot chars buffer from encodedChars through a
            // one-argument transform, and the second starts once the fill index reaches 8. The
            // label lets any reflective failure jump straight to the unwrapping code after the
            // loop.
            outer: while (true) {
                if ((i4 < 8 ? 0 : 1) != 0) {
                    // Copies length chars starting at offset out of the filled buffer; offset +
                    // length above 8 makes arraycopy throw IndexOutOfBoundsException.
                    char[] window = new char[length];
                    System.arraycopy(chars, offset, window, 0, length);
                    char[] output;
                    if (bytes != null) {
                        int i5 = decodeState + 67;
                        decodeStep = i5 % 128;
                        int i6 = i5 % 2;
                        // Each position is decoded from its own window char together with the
                        // previously decoded char, starting from '\0', so each output char can
                        // depend on every char before it.
                        output = new char[length];
                        counter.index = 0;
                        char previous = '\0';
                        // This loop exits only when counter.index reaches length, so it relies on
                        // the reflective call at the end of each pass to move counter.index
                        // forward.
                        while (true) {
                            int i7 = counter.index;
                            if (i7 >= length) {
                                int i8 = decodeStep + 63;
                                decodeState = i8 % 128;
                                int i9 = i8 % 2;
                                break;
                            }
                            int i8 = decodeState + 73;
                            decodeStep = i8 % 128;
                            // A mask byte of 1 picks the first transform and any other byte picks
                            // the second; the counter parity gives the same test either way. For
                            // mask bytes {1, 0}, position 0 uses the first transform with previous
                            // '\0', and position 1 uses the second with previous equal to
                            // output[0].
                            if (i8 % 2 == 0 ? bytes[i7] == 1 : bytes[i7] == 1) {
                                char current = window[i7];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map map = ReflectionCache.methodCache;
                                    // The resolved Method is cached under a fixed int key, so the
                                    // class lookup and getMethod run only when the cache misses.
                                    Object o = map.get(-518211080);
                                    if (o == null) {
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or
                                        // -16777216, so the third classFor argument comes to 40. A
                                        // positive thread time makes the sign term 1.
                                        Class target = (Class) ReflectionCache.classFor((char) ((currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) + 24706),
                                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                                + 1, Color.rgb(0, 0, 0) + 16777256);
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        o = target.getMethod("", types);
                                        map.put(-518211080, o);
                                    }
                                    // invoke returns a boxed value, and the Character cast unboxes
                                    // it, so the target has to return a char.
                                    charValue = (Character) ((Method) o).invoke(null, args);
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break outer;
                                }
                                output[i7] = charValue;
                            } else {
                                char current = window[i7];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map map = ReflectionCache.methodCache;
                                    Object o = map.get(1256796282);
                                    if (o == null) {
                                        char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 24708);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        Class target = (Class) ReflectionCache.classFor(classKey,
                                                1 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1),
                                                KeyEvent.keyCodeFromString("") + 40);
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        o = target.getMethod("", types);
                                        map.put(1256796282, o);
                                    }
                                    charValue = (Character) ((Method) o).invoke(null, args);
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break outer;
                                }
                                output[i7] = charValue;
                            }
                            // previous is read at counter.index, which still equals i7 until the
                            // call below moves it, so the next position chains from the char just
                            // written.
                            previous = output[counter.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = counter;
                                args[0] = counter;
                                Map map = ReflectionCache.methodCache;
                                Object o = map.get(698127355);
                                if (o == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    o = ((Class) ReflectionCache.classFor((char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 24706), Color.red(0),
                                            40 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(698127355, o);
                                }
                                ((Method) o).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break outer;
                            }
                        }
                    } else {
                        output = window;
                    }
                    if (rotation > 0) {
                        char[] rotated = new char[length];
                        ArrayRotation.rotate(output, 0, rotated, 0, length, length, rotation, rotated, 0, output, rotation,
                                rotated, rotation, output, 0);
                    }
                    // Builds a mirrored copy, reversed[i] = output[length - 1 - i]; for length 3,
                    // "abc" becomes "cba". counter.index is kept equal to i throughout.
                    if ((reverse ? 65 : 3) == 65) {
                        char[] reversed = new char[length];
                        int i5 = 0;
                        while (true) {
                            counter.index = i5;
                            if (i5 >= length) {
                                break;
                            }
                            reversed[i5] = output[length - i5 - 1];
                            i5++;
                        }
                        int i6 = decodeState + 117;
                        decodeStep = i6 % 128;
                        int i7 = i6 % 2;
                        output = reversed;
                    }
                    // A positive shift subtracts params[2] from each char. Compound char
                    // subtraction wraps modulo 65536, so with shift 2 'c' (99) becomes 'a' (97)
                    // and char 1 wraps to 65535. Because the shift is the same for every char,
                    // running it after the reversal gives the same string as running it before.
                    if ((shift > 0 ? 15 : 48) != 48) {
                        int i5 = 0;
                        while (true) {
                            counter.index = i5;
                            if ((i5 < length ? 58 : 45) == 45) {
                                break;
                            }
                            output[i5] -= params[2];
                            i5++;
                        }
                    }
                    result[0] = new String(output);
                    return;
                }
                // Parity of decodeState + 57 chooses how the fill index moves: an even sum doubles
                // it and an odd sum adds one. Both branches apply the transform cached under
                // -234119572 and store the result at chars[i4].
                int i5 = decodeState + 57;
                decodeStep = i5 % 128;
                if ((i5 % 2 == 0 ? 1 : 0) != 0) {
                    char encoded = source[i4];
                    char charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Map map = ReflectionCache.methodCache;
                        Object o = map.get(-234119572);
                        if (o == null) {
                            char classKey = (char) (TextUtils.getOffsetAfter("", 0) + 24707);
                            int i6 = android.os.Process.myTid() >> 22;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            o = ((Class) ReflectionCache.classFor(classKey, i6,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 40))
                                    .getMethod("", int.class);
                            map.put(-234119572, o);
                        }
                        charValue = (Character) ((Method) o).invoke(null, args);
                    } catch (Throwable e1) {
                        failure = e1;
                        break;
                    }
                    chars[i4] = charValue;
                    i4 <<= 1;
                } else {
                    char encoded = source[i4];
                    char charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Map map = ReflectionCache.methodCache;
                        Object o = map.get(-234119572);
                        if (o == null) {
                            char classKey = (char) (24706 - android.os.Process.getGidForName(""));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            o = ((Class) ReflectionCache.classFor(classKey,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                    39 - TextUtils.indexOf("", '0', 0))).getMethod("", int.class);
                            map.put(-234119572, o);
                        }
                        charValue = (Character) ((Method) o).invoke(null, args);
                    } catch (Throwable e1) {
                        failure = e1;
                        break;
                    }
                    chars[i4] = charValue;
                    i4++;
                }
            }
            // Method.invoke wraps exceptions raised by the target in InvocationTargetException, so
            // the cause is thrown when present to surface the target's own exception. Lookup
            // failures that carry no cause are thrown as they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions leave decode unchanged without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Resolves the entries list of the holder passed in args[0].
    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        // args[0] must be a ConfigValues, or the cast throws ClassCastException.
        JsonHolder holder = (ConfigValues) args[0];
        // From branchStep 1 the sum is 100, which is even, so branchState becomes 100 and the
        // holder's entries are returned.
        int i3 = ConfigValues.branchStep + 99;
        branchState = i3 % 128;
        int i4 = i3 % 2 == 0 ? 1 : 0;
        ConfigHolder config = holder.getConfig();
        if (i4 == 1) {
            return config.getEntries();
        }
        config.getEntries();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final boolean isActive() {
        // If branchStep + 79 is odd, the key is decoded with reverse set and a missing value reads
        // as false. If it is even, reverse is off and a missing value reads as true. From
        // branchStep 1 the sum is 80, so the default is true, and branchStep then becomes (80 +
        // 23) % 128 = 103.
        int i = branchStep + 79;
        branchState = i % 128;
        boolean optBoolean;
        if ((i % 2 != 0 ? 80 : 63) != 63) {
            JSONObject object = getJson();
            int[] is = {};
            Object[] os = new Object[1];
            decode(is, "", true, os);
            // optBoolean returns the default when the key is absent or its value is neither a
            // Boolean nor the string "true" or "false".
            optBoolean = object.optBoolean(((String) os[0]).intern(), false);
        } else {
            JSONObject object = getJson();
            int[] is = {};
            Object[] os = new Object[1];
            decode(is, "", false, os);
            optBoolean = object.optBoolean(((String) os[0]).intern(), true);
        }
        int i1 = branchState + 23;
        branchStep = i1 % 128;
        int i2 = i1 % 2;
        return optBoolean;
    }

    public final int getHashCode() {
        try {
            // When branchStep + 1 is even (branchStep 1 gives 2), the method returns the int that
            // ConfigHolder.dispatch computes for the holder. System.identityHashCode of the
            // holder, fetched through reflection, is passed as the last argument.
            int i = ConfigValues.branchStep + 1;
            branchState = i % 128;
            if ((i % 2 != 0 ? 18 : 97) == 97) {
                ConfigHolder config = getConfig();
                int intValue = ((Integer) ConfigHolder.dispatch(new Object[]{config}, -803169030, 803169031,
                        (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, config))).intValue();
                // Afterwards branchStep becomes (branchState + 109) % 128; from branchState 2 that
                // is 111.
                int i1 = branchState + 109;
                ConfigValues.branchStep = i1 % 128;
                int i2 = i1 % 2;
                return intValue;
            }
            ConfigHolder config = getConfig();
            ((Integer) ConfigHolder.dispatch(new Object[]{config}, -803169030, 803169031,
                    (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, config))).intValue();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final List<String> getEntries() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Puts this in args[0] and passes this object's identity hash as the last argument. The
        // reflective call to System.identityHashCode is where the declared checked exceptions come
        // from.
        return (List) dispatch(new Object[]{this}, -487000571, 487000571,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    public final boolean isEnabled() {
        // There is only one path: the key is decoded with reverse set, and the default is true.
        // The counter updates around the lookup do not change the result.
        int i = branchState + 89;
        branchStep = i % 128;
        int i1 = i % 2;
        JSONObject object = getJson();
        int[] is = {};
        Object[] os = new Object[1];
        decode(is, "", true, os);
        boolean optBoolean = object.optBoolean(((String) os[0]).intern(), true);
        int i2 = branchStep + 91;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return optBoolean;
    }

    public final int getRetryCount() {
        int i = ConfigValues.branchState + 113;
        branchStep = i % 128;
        int i1 = i % 2;
        ConfigHolder config = getConfig();
        // Reads config.json directly instead of getJson() and advances ConfigHolder's own
        // counters. If ConfigHolder.flowStep + 75 is odd, the key is decoded without reverse and a
        // missing or non-numeric value gives 3. If it is even, reverse is set and the default is
        // 2. With flowStep 1 the sum is 76, so the default is 2.
        int i2 = ConfigHolder.flowStep + 75;
        ConfigHolder.flowState = i2 % 128;
        int i3 = i2 % 2 != 0 ? 1 : 0;
        JSONObject json = config.json;
        int optInt;
        if (i3 != 0) {
            int[] is = {};
            Object[] os = new Object[1];
            ConfigHolder.decode(is, "", false, os);
            optInt = json.optInt(((String) os[0]).intern(), 3);
        } else {
            int[] is = {};
            Object[] os = new Object[1];
            ConfigHolder.decode(is, "", true, os);
            optInt = json.optInt(((String) os[0]).intern(), 2);
        }
        int i4 = ConfigValues.branchState + 3;
        branchStep = i4 % 128;
        int i5 = i4 % 2;
        return optInt;
    }

    public final List<String> loadNames() {
        int i = ConfigValues.branchStep + 21;
        ConfigValues.branchState = i % 128;
        int i1 = i % 2;
        ConfigHolder config = getConfig();
        int i2 = ConfigHolder.flowStep + 105;
        ConfigHolder.flowState = i2 % 128;
        int i3 = i2 % 2;
        JSONObject json = config.json;
        int[] is = {};
        // getEdgeSlop returns a small pixel distance, so shifting it right by 16 gives 0 for any
        // value under 65536, and the count passed to decodeWithCount is 3.
        int i4 = 3 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] os = new Object[1];
        ConfigHolder.decodeWithCount(is, i4, os);
        // The lookup receives the holder's JSON, the decoded key and config.defaults; the current
        // time, truncated to int, fills the last argument.
        List list = (List) JsonLists.dispatch(new Object[]{json, ((String) os[0]).intern(), config.defaults}, 468831337,
                -468831335, (int) System.currentTimeMillis());
        int i5 = ConfigHolder.flowState + 91;
        ConfigHolder.flowStep = i5 % 128;
        int i6 = i5 % 2;
        // The list is returned when branchStep + 99 is even; from branchStep 1 the sum is 100.
        int i7 = ConfigValues.branchStep + 99;
        ConfigValues.branchState = i7 % 128;
        if ((i7 % 2 != 0 ? 65 : 15) != 65) {
            return list;
        }
        try {
            int i8 = 83 / 0;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Casts to the type parameter T, which is erased at run time, so any Throwable, checked or
     * not, leaves without being declared. The RuntimeException return type lets callers write
     * throw rethrow(e), so the compiler treats that statement as ending the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
