/*
 * Holds twelve string attributes of an ad event and gives callers access to them by method name
 * through callMethod. callMethod turns each name into a numbered action that reads or writes one
 * field, or builds a JSON object from nine of the fields. A name is matched in two steps: its
 * String.hashCode picks a case, and that case then compares the name with equals against a
 * candidate produced at call time by decodeString or decodeCipherString. Both decoders rebuild
 * their tables and key through static methods that DecoderLoader resolves, and they cache each
 * resolved Method in DecoderLoader.methodCache, so later calls reuse it. A few setters and getters
 * go through invokeAccessor, whose selector always works out to the sum of its first two
 * arguments.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from callMethod, every member here is static and shared by all instances; the per-instance
 * state is only the twelve public String fields.
 */
public class AdEventData extends BridgeBase implements Configurable {
    /**
     * Lookup table for decodeString, which reads it at the signed byte value plus offset. Each
     * entry is first passed through a reflective int-to-char method, and that mapping goes into a
     * fresh array, so this array itself is never modified. initTables assigns it.
     */
    public static char[] decodeTable;
    /**
     * Raw key. decodeString never uses it directly: it passes it through a cached int-to-int
     * method and subtracts the returned value from every character it looks up.
     */
    public static int decodeKey;
    /**
     * decodeString reads this only after it has skipped the decodeEnabled branch, because that
     * branch always returns. initTables sets it to true.
     */
    public static boolean fallbackFlag;
    /**
     * When true, decodeString runs its decode loop and stores a result. initTables sets it to true
     * before any decode can run.
     */
    public static boolean decodeEnabled;
    /**
     * Source table for decodeCipherString. Each call maps every entry into a fresh array and then
     * copies spec[1] characters from it, starting at spec[0].
     */
    public static char[] cipherTable;
    /**
     * flowCounter and flowState form a counter pair stepped by fixed odd amounts modulo 128 in the
     * static initializer, invokeAccessor and callMethod. A sum computed from one is stored into
     * the other, and its parity picks between two branches. Instances share both counters.
     */
    public static int flowCounter = 1;
    /**
     * decodeCounter and decodeState are a counter pair of the same kind, but only the two decode
     * methods step them.
     */
    public static int decodeCounter;
    public static int decodeState = 1;
    public static int flowState;

    /**
     * Event attributes, read and written by name through callMethod. The JSON object from
     * invokeAccessor selector 3 contains all of them except deviceId, carrier and userAgent.
     */
    public String name;
    public String type;
    /**
     * Within this class, version is written only through invokeAccessor (selector 0, reached from
     * action 2) and read directly by action 3.
     */
    public String version;
    /**
     * Within this class, deviceId is written only through invokeAccessor selector 2 (action 4) and
     * read by action 5.
     */
    public String deviceId;
    public String platform;
    public String osVersion;
    public String bundleId;
    /**
     * country is written through invokeAccessor selector 1 (action 14) and read directly by action
     * 15.
     */
    public String country;
    /**
     * language is written directly by action 16 but read through invokeAccessor selector 4 (action
     * 17).
     */
    public String language;
    public String region;
    public String carrier;
    public String userAgent;

    static {
        // This call must come first in the initializer. Both decode methods read decodeTable,
        // decodeKey, decodeEnabled, fallbackFlag and cipherTable, which stay at their default
        // null, zero or false values until initTables assigns them.
        initTables();
        ViewConfiguration.getPressedStateDuration();
        int zero = 0;
        ExpandableListView.getPackedPositionForGroup(0);
        android.os.Process.getGidForName("");
        TextUtils.indexOf("", "");
        ViewConfiguration.getPressedStateDuration();
        TextUtils.indexOf("", "", 0, 0);
        android.os.Process.getElapsedCpuTime();
        Color.rgb(0, 0, 0);
        KeyEvent.keyCodeFromString("");
        KeyEvent.getMaxKeyCode();
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getEdgeSlop();
        SystemClock.elapsedRealtime();
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getJumpTapTimeout();
        // flowCounter starts at 1, so next is 18 and flowState becomes 18. Since 18 is even, the
        // test below compares 1 with 0, which is false, and class initialization completes
        // normally.
        int next = flowCounter + 17;
        flowState = next % 128;
        if ((next % 2 == 0 ? 1 : zero) == 0) {
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
    }

    // Decodes an encoded string through the lookup table; the result is stored in out[0].
    public static void decodeString(int offset, String encoded, Object[] out) {
        // Every throwable from the body, checked or not, reaches the outer catch. That catch
        // passes it to rethrowUnchecked, so callers see the original exception type even though no
        // throws clause is declared.
        try {
            // ISO-8859-1 maps each char from 0 to 255 to exactly one byte. Each byte therefore
            // holds the low eight bits of one input char, and Java reads it back as a signed value
            // from -128 to 127.
            byte[] bytes = encoded.getBytes("ISO-8859-1");
            // The state object carries the loop position and length. The decode loop below never
            // increments state.index itself; only the reflective call that receives this object
            // can advance it.
            DecodeState state = new DecodeState();
            char[] table = AdEventData.decodeTable;
            Throwable error;
            // A reflective failure stores the throwable in error and leaves this labelled block.
            // The code after the block then throws the error's cause if it has one, and otherwise
            // the error itself.
            decode: {
                // The lookups below use a mapped copy of the table, with each entry replaced by
                // the char that a cached static int-to-char method returns for it. The table is
                // rebuilt this way on every call.
                if (table != null) {
                    int length = table.length;
                    char[] chars = new char[length];
                    for (int index = 0; index < length; index++) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] invokeArgs = {(int) c};
                            Map cache = DecoderLoader.methodCache;
                            // Methods are cached in DecoderLoader.methodCache under fixed integer
                            // keys. loadClass and getMethod run only while a key is absent; once a
                            // Method is stored, later calls skip straight to invoke.
                            Object method = cache.get(-233553543);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                // DecoderLoader.loadClass resolves the class from three arguments
                                // built from fixed numbers and the results of platform calls. The
                                // cached method takes a single int parameter.
                                method = ((Class) DecoderLoader.loadClass((char) (24706
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                        40 - Color.green(0))).getMethod("", int.class);
                                cache.put(-233553543, method);
                            }
                            // Method.invoke with a null receiver calls a static method. The
                            // returned Character is unboxed into the mapped table at the same
                            // position.
                            charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        chars[index] = charValue;
                    }
                    table = chars;
                }
                // The key goes through a second cached static method, from int to int. It is the
                // returned keyValue, not decodeKey itself, that is subtracted from every looked-up
                // character.
                int key = AdEventData.decodeKey;
                int keyValue;
                try {
                    Object[] invokeArgs = {key};
                    Map cache = DecoderLoader.methodCache;
                    Object method = cache.get(-233464170);
                    if (method == null) {
                        method = ((Class) DecoderLoader.loadClass((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 24707),
                                ViewConfiguration.getKeyRepeatDelay() >> 16,
                                40 - (ViewConfiguration.getPressedStateDuration() >> 16))).getMethod("", int.class);
                        cache.put(-233464170, method);
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, invokeArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                // Only this branch produces a result. It writes one output char per input byte and
                // stores the resulting String in out[0].
                if (decodeEnabled) {
                    int step = decodeCounter + 31;
                    decodeState = step % 128;
                    int parity = step % 2;
                    // state.length is set to the byte count, and the same value sizes the output
                    // array. The loop therefore ends exactly when every byte has been consumed.
                    char[] chars = new char[state.length = bytes.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int end = state.length;
                        if (index >= end) {
                            out[0] = new String(chars);
                            return;
                        }
                        // end is a local copy of state.length reduced by one, so position index
                        // reads bytes[length - 1 - index] and the input is consumed from its last
                        // byte back to its first. With three bytes, output 0 comes from byte 2,
                        // output 1 from byte 1 and output 2 from byte 0.
                        end--;
                        // The signed byte plus offset indexes the mapped table, and keyValue is
                        // then subtracted. For example, a byte of -3 with offset 127 picks entry
                        // 124; if that entry is 300 and keyValue is 200, the output char is 100.
                        chars[index] = (char) (table[bytes[end - index] + offset] - keyValue);
                        try {
                            // Both argument slots hold the same state object. This cached
                            // two-Object call must move state.index forward, because the loop
                            // exits only when state.index reaches state.length.
                            Object[] invokeArgs = new Object[2];
                            invokeArgs[1] = state;
                            invokeArgs[0] = state;
                            Map cache = DecoderLoader.methodCache;
                            Object method = cache.get(-1719679730);
                            if (method == null) {
                                char loaderKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 24707);
                                int capsMode = TextUtils.getCapsMode("", 0, 0);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) DecoderLoader.loadClass(loaderKey, capsMode,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 40))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-1719679730, method);
                            }
                            ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                }
                if (AdEventData.fallbackFlag) {
                    int step = decodeCounter + 27;
                    decodeState = step % 128;
                    int parity = step % 2;
                    throw null;
                }
                throw null;
            }
            // Method.invoke wraps an exception thrown inside the target in
            // InvocationTargetException, so the cause found here is the target's own exception.
            // Errors that have no cause are thrown as they are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes an encoded string through the cipher table; spec holds offset, length, shift and rotation.
    public static void decodeCipherString(int[] spec, String encoded, boolean reverse, Object[] out) {
        // spec must hold at least four ints: the start position in cipherTable, the character
        // count, the shift and the rotation. encoded supplies one flag byte per output character,
        // reverse asks for the result to be reversed, and the decoded String goes into out[0].
        try {
            int seed = decodeState + 23;
            decodeCounter = seed % 128;
            byte[] bytes;
            if (seed % 2 != 0) {
                bytes = encoded.getBytes("ISO-8859-1");
                try {
                    int trap = 47 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                bytes = encoded.getBytes("ISO-8859-1");
            }
            // The bytes of encoded act as per-position flags. Only the value 1 is tested; every
            // other byte value takes the second mapping below.
            byte[] flags = (byte[]) bytes;
            CipherState state = new CipherState();
            // offset + count must not exceed cipherTable.length, or the slice copy below throws
            // IndexOutOfBoundsException. encoded must also yield at least count bytes, because the
            // flag loop reads flags[0] through flags[count - 1].
            int offset = spec[0];
            int count = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] table = AdEventData.cipherTable;
            Throwable error;
            decode: {
                // As in decodeString, every cipherTable entry is first mapped through a cached
                // int-to-char method into a fresh array before the slice is taken.
                if (table != null) {
                    int step = decodeCounter + 47;
                    decodeState = step % 128;
                    int length;
                    char[] decodedTable;
                    if (step % 2 == 0) {
                        length = table.length;
                        decodedTable = new char[length];
                    } else {
                        length = table.length;
                        decodedTable = new char[length];
                    }
                    for (int index = 0; (index < length ? 0 : 1) == 0; index++) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] invokeArgs = {(int) c};
                            Map cache = DecoderLoader.methodCache;
                            Object method = cache.get(-234119572);
                            if (method == null) {
                                char loaderKey = (char) (24707 - TextUtils.indexOf("", "", 0));
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) DecoderLoader.loadClass(loaderKey,
                                        -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        KeyEvent.getDeadChar(0, 0) + 40)).getMethod("", int.class);
                                cache.put(-234119572, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        decodedTable[index] = charValue;
                    }
                    table = decodedTable;
                }
                // Only the slice [offset, offset + count) is decoded. For offset 5 and count 3,
                // mapped entries 5, 6 and 7 become chars 0, 1 and 2.
                char[] chars = new char[count];
                System.arraycopy(table, offset, chars, 0, count);
                // getBytes never returns null, so this chaining loop always runs. Each position is
                // mapped from its own table char together with the previously decoded char, and
                // previous starts at '\0' for position 0.
                if (flags != null) {
                    char[] decoded = new char[count];
                    state.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = state.index;
                        if ((index < count ? 1 : 0) == 0) {
                            chars = decoded;
                            break;
                        }
                        // A flag byte of 1 selects one cached two-int method, and any other value
                        // selects a different one. Both take (current, previous) as ints and
                        // return a char.
                        if (flags[index] == 1) {
                            int step = decodeState + 11;
                            decodeCounter = step % 128;
                            if ((step % 2 != 0 ? 29 : 45) != 45) {
                                char current = chars[index];
                                char charValue;
                                try {
                                    Object[] invokeArgs = new Object[2];
                                    invokeArgs[1] = (int) previous;
                                    invokeArgs[0] = (int) current;
                                    Map cache = DecoderLoader.methodCache;
                                    Object method = cache.get(-518211080);
                                    if (method == null) {
                                        Class decoderClass = (Class) DecoderLoader.loadClass((char) (KeyEvent.getDeadChar(0, 0) + 24707),
                                                ViewConfiguration.getWindowTouchSlop() >> 8,
                                                40 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = decoderClass.getMethod("", types);
                                        cache.put(-518211080, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decoded[index] = charValue;
                                try {
                                    throw null;
                                } catch (Throwable thrown) {
                                    throw thrown;
                                }
                            }
                            // This path looks up the same cache key as the parity branch above, so
                            // whichever path resolves the method first stores the Method that
                            // later calls reuse.
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] invokeArgs = new Object[2];
                                invokeArgs[1] = (int) previous;
                                invokeArgs[0] = (int) current;
                                Map cache = DecoderLoader.methodCache;
                                Object method = cache.get(-518211080);
                                if (method == null) {
                                    Class decoderClass = (Class) DecoderLoader.loadClass((char) (24707 - TextUtils.getCapsMode("", 0, 0)),
                                            TextUtils.lastIndexOf("", '0') + 1, Color.green(0) + 40);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = decoderClass.getMethod("", types);
                                    cache.put(-518211080, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decoded[index] = charValue;
                        } else {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] invokeArgs = new Object[2];
                                invokeArgs[1] = (int) previous;
                                invokeArgs[0] = (int) current;
                                Map cache = DecoderLoader.methodCache;
                                Object method = cache.get(1256796282);
                                if (method == null) {
                                    Class decoderClass = (Class) DecoderLoader.loadClass((char) (MotionEvent.axisFromString("") + 24708),
                                            ViewConfiguration.getTouchSlop() >> 8,
                                            40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = decoderClass.getMethod("", types);
                                    cache.put(1256796282, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decoded[index] = charValue;
                        }
                        // previous is read back from the output just written, so the next position
                        // is mapped against the decoded value, not the raw table char. It must be
                        // read before the state call below moves state.index.
                        previous = decoded[state.index];
                        // As in decodeString, this loop ends only when the cached two-Object call,
                        // which receives the state object in both slots, has advanced state.index
                        // to count.
                        try {
                            Object[] invokeArgs = new Object[2];
                            invokeArgs[1] = state;
                            invokeArgs[0] = state;
                            Map cache = DecoderLoader.methodCache;
                            Object method = cache.get(698127355);
                            if (method == null) {
                                method = ((Class) DecoderLoader.loadClass((char) (24707 - Color.argb(0, 0, 0, 0)),
                                        android.os.Process.myPid() >> 22, 40 - TextUtils.getOffsetAfter("", 0)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(698127355, method);
                            }
                            ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                }
                // Rotation applies only when spec[3] is positive; a zero or negative value leaves
                // the chained characters in place.
                if (rotation > 0) {
                    int step = decodeState + 39;
                    decodeCounter = step % 128;
                    if ((step % 2 != 0 ? 83 : 26) != 26) {
                        char[] rotated = new char[count];
                        System.arraycopy(chars, 1, rotated, 1, count);
                        System.arraycopy(rotated, 1, chars, count + rotation, rotation);
                        System.arraycopy(rotated, rotation, chars, 0, count >>> rotation);
                    } else {
                        char[] rotated = new char[count];
                        arrays.ArrayCopyHelper.copyRotated(chars, 0, rotated, 0, count, count, rotation, rotated, 0, chars,
                                rotation, rotated, rotation, chars, 0);
                    }
                }
                // Reversal writes chars[count - 1 - i] into position i, so a slice reading abc
                // becomes cba. Here the loop advances state.index itself.
                if (reverse) {
                    char[] reversed = new char[count];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        if ((index < count ? 1 : 0) == 0) {
                            break;
                        }
                        reversed[index] = chars[count - index - 1];
                        index++;
                        state.index = index;
                    }
                    chars = reversed;
                }
                // When spec[2] is positive, every char is lowered by that amount; with a shift of
                // 4, 'e' (101) becomes 'a' (97). The compound assignment narrows back to char, so
                // a value smaller than the shift wraps around modulo 65536.
                if (shift > 0) {
                    int step = decodeCounter + 17;
                    decodeState = step % 128;
                    int parity = step % 2;
                    int index = 0;
                    while (true) {
                        state.index = index;
                        if ((index < count ? 42 : 49) == 49) {
                            break;
                        }
                        chars[index] -= spec[2];
                        index++;
                    }
                }
                // The steps always run in this order: map the table, copy the slice, chain by
                // flags, rotate, reverse and shift. Changing the order changes the result, because
                // the chaining step depends on each character's position and on the output before
                // it.
                out[0] = new String(chars);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Field accessor dispatch: the operation is selected from the first and second argument.
    public static Object invokeAccessor(Object[] args, int first, int second, int salt) {
        // The selector below mixes bitwise and arithmetic terms, but for every bit combination of
        // first, second and salt the bitwise part reduces to zero. The selector therefore always
        // equals first + second, and salt, which callMethod fills with
        // System.identityHashCode(this), never changes which branch runs.
        int notSalt = ~salt;
        int mixed = notSalt | first;
        int notSecond = ~second;
        int notFirst = ~first;
        // Worked case with salt 0: the two bitwise groups become first & ~second and second &
        // ~first, whose difference is first - second. That gives 52(first - second) + 53·second -
        // 51·first = first + second. callMethod's pairs add up to 0 (action 2), 1 (action 14), 2
        // (action 4), 3 (action 24) and 4 (action 17).
        int selector = (~(notFirst | second) | ~(notSalt | notFirst)) * 52
                + ((~mixed | (~(notSecond | first) | ~(notSecond | notSalt))) * -52
                + (~(mixed | second) * 52 + (second * 53 + first * -51)));
        Object result = null;
        int zero = 0;
        int one = 1;
        // Selectors 1 to 4 each have their own branch. Any other value, including 0, writes
        // args[1] into version.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        // Setter branches expect args to be {target, String}. Other types make the
                        // casts throw ClassCastException, and a one-element array throws
                        // ArrayIndexOutOfBoundsException.
                        AdEventData target = (AdEventData) args[0];
                        String value = (String) args[1];
                        int step = flowCounter + 123;
                        flowState = step % 128;
                        int marker = step % 2 != 0 ? 74 : 8;
                        target.version = value;
                        if (marker == 74) {
                            try {
                                int trap = 0 / 0;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        }
                    } else {
                        // Selector 4 needs only the target in args[0] and returns its language
                        // field.
                        AdEventData target = (AdEventData) args[0];
                        int step = flowState + 37;
                        flowCounter = step % 128;
                        int marker = step % 2 == 0 ? 1 : zero;
                        String language = target.language;
                        if (marker != 0) {
                            try {
                                throw null;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        }
                        result = language;
                    }
                } else {
                    // Selector 3 builds a new JSONObject from nine fields on every call. Changing
                    // the returned object therefore does not change the event fields.
                    AdEventData target = (AdEventData) args[0];
                    JSONObject json = new JSONObject();
                    build: {
                        try {
                            // putOpt adds nothing when the value is null, so an unset field is
                            // left out of the object rather than stored as a JSON null.
                            json.putOpt(JsonKeys.NAME, target.name);
                            json.putOpt(JsonKeys.TYPE, target.type);
                            json.putOpt(JsonKeys.VERSION, target.version);
                            json.putOpt(JsonKeys.PLATFORM, target.platform);
                            json.putOpt(JsonKeys.OS_VERSION, target.osVersion);
                            json.putOpt(JsonKeys.BUNDLE_ID, target.bundleId);
                            json.putOpt(JsonKeys.COUNTRY, target.country);
                            json.putOpt(JsonKeys.LANGUAGE, target.language);
                            json.putOpt(JsonKeys.REGION, target.region);
                        } catch (JSONException ignored) {
                            break build;
                        }
                        int step = flowCounter + 85;
                        flowState = step % 128;
                        int parity = step % 2;
                    }
                    int step = flowCounter + 63;
                    flowState = step % 128;
                    if ((step % 2 != 0 ? 1 : zero) != 0) {
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                    result = json;
                }
            } else {
                // Selector 2 stores args[1] into deviceId and returns null.
                AdEventData target = (AdEventData) args[0];
                String value = (String) args[1];
                int step = flowCounter + 105;
                flowState = step % 128;
                int marker = step % 2 == 0 ? 1 : zero;
                target.deviceId = value;
                if (marker == 0) {
                    try {
                        throw null;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
        } else {
            // Selector 1 stores args[1] into country and returns null.
            AdEventData target = (AdEventData) args[0];
            String value = (String) args[1];
            int step = flowCounter + 37;
            int state = step % 128;
            flowState = state;
            int marker = step % 2 == 0 ? 0 : one;
            target.country = value;
            if (marker != 0) {
                try {
                    int trap = 93 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            state += 15;
            flowCounter = state % 128;
            int parity = state % 2;
        }
        // The setter selectors leave result as null; only selectors 3 and 4 return a value.
        return result;
    }

    @Override
    public final Object callMethod(String name, List<Object> args, CallContext callContext) {
        // A name is handled by two switches: the first turns it into an action number and the
        // second carries that action out. Any throwable, including the checked ones from
        // reflection, leaves through rethrowUnchecked unchanged.
        try {
            int step = AdEventData.flowCounter + 75;
            AdEventData.flowState = step % 128;
            int parity = step % 2;
            // name must not be null. The case labels are String.hashCode values, and because
            // different strings can share a hash, each case confirms the match with equals against
            // a name decoded at call time.
            int hashCode = name.hashCode();
            // action starts at 7, so a confirmed match in the first case, which breaks without
            // assigning action, selects the type getter.
            int action = 7;
            int zero = 0;
            int one = 1;
            switch (hashCode) {
                case -2118395364:
                    {
                        // Each offset passed to decodeString is a fixed number from 126 to 128
                        // adjusted by a platform call result. decodeString adds it to every signed
                        // byte before indexing its table.
                        int offset = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        Object[] decoded = new Object[1];
                        decodeString(offset, "",
                                decoded);
                        // intern returns a String with the same contents, so the equals test gives
                        // the same answer as on the decoded string directly. A mismatch is a hash
                        // collision and yields action -1.
                        if (name.equals(((String) decoded[0]).intern())) {
                            break;
                        }
                        action = -1;
                        break;
                    }
                case -2061646392:
                    {
                        int[] spec = {};
                        Object[] decoded = new Object[1];
                        // The decoded candidate lands in decoded[0], which is cast to String
                        // before the comparison.
                        decodeCipherString(spec, "", true, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            action = 12;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case -1670022962:
                    {
                        int offset = Gravity.getAbsoluteGravity(0, 0) + 127;
                        Object[] decoded = new Object[1];
                        decodeString(offset, "", decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            int next = AdEventData.flowCounter + 71;
                            AdEventData.flowState = next % 128;
                            action = next % 2 != 0 ? 52 : 20;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case -1616003519:
                    {
                        int offset = 127 - Color.argb(0, 0, 0, 0);
                        Object[] decoded = new Object[1];
                        decodeString(offset, "", decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            action = 3;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case -1585083924:
                    {
                        int offset = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        Object[] decoded = new Object[1];
                        decodeString(offset, "",
                                decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            int next = AdEventData.flowState + 7;
                            AdEventData.flowCounter = next % 128;
                            int nextParity = next % 2;
                            action = 4;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case -1581443134:
                    {
                        int[] spec = {};
                        Object[] decoded = new Object[1];
                        decodeCipherString(spec, "", true, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            action = 21;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case -1448564938:
                    {
                        int[] spec = {};
                        Object[] decoded = new Object[1];
                        decodeCipherString(spec, "", true, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            action = 19;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case -1295434132:
                    {
                        int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
                        Object[] decoded = new Object[1];
                        decodeString(offset, "",
                                decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            action = 22;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case -1207642840:
                    {
                        int offset = View.resolveSize(0, 0) + 127;
                        Object[] decoded = new Object[1];
                        decodeString(offset, "",
                                decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            int next = AdEventData.flowState + 75;
                            AdEventData.flowCounter = next % 128;
                            int nextParity = next % 2;
                            action = 6;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case -1027873480:
                    {
                        int[] spec = {};
                        Object[] decoded = new Object[1];
                        decodeCipherString(spec, "", true, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            action = 10;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case -869156349:
                    {
                        int offset = TextUtils.indexOf("", "", 0) + 127;
                        Object[] decoded = new Object[1];
                        decodeString(offset, "", decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            int next = AdEventData.flowCounter + 95;
                            AdEventData.flowState = next % 128;
                            action = next % 2 != 0 ? 64 : 24;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case -841872307:
                    {
                        int[] spec = {};
                        Object[] decoded = new Object[1];
                        decodeCipherString(spec, "", true, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            action = 2;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case -587837303:
                    {
                        float minVolume = AudioTrack.getMinVolume();
                        int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127;
                        Object[] decoded = new Object[1];
                        decodeString(offset, "",
                                decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            action = 16;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case -75693804:
                    {
                        int[] spec = {};
                        Object[] decoded = new Object[1];
                        decodeCipherString(spec, "", true, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            action = 1;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case 476302072:
                    {
                        int offset = 127 - TextUtils.getOffsetBefore("", 0);
                        Object[] decoded = new Object[1];
                        decodeString(offset, "",
                                decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            action = 23;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case 684328276:
                    {
                        int[] spec = {};
                        Object[] decoded = new Object[1];
                        decodeCipherString(spec, "", true, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            action = 13;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case 1014959530:
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int offset = 126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        Object[] decoded = new Object[1];
                        decodeString(offset, "",
                                decoded);
                        if (!!name.equals(((String) decoded[0]).intern())) {
                            action = 18;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case 1076166944:
                    {
                        int[] spec = {};
                        Object[] decoded = new Object[1];
                        decodeCipherString(spec, "", true, decoded);
                        if ((name.equals(((String) decoded[0]).intern()) ? 78 : 19) != 19) {
                            int next = AdEventData.flowState + 91;
                            AdEventData.flowCounter = next % 128;
                            int nextParity = next % 2;
                            action = 9;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case 1243605525:
                    {
                        int offset = 127 - View.MeasureSpec.getMode(0);
                        Object[] decoded = new Object[1];
                        decodeString(offset, "",
                                decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            action = 17;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case 1330288580:
                    {
                        int[] spec = {};
                        Object[] decoded = new Object[1];
                        // This is the only cipher case that passes reverse as false, so its
                        // decoded characters keep their slice order.
                        decodeCipherString(spec, "", false, decoded);
                        if ((name.equals(((String) decoded[0]).intern()) ? 58 : 67) != 67) {
                            action = 11;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case 1390601082:
                    {
                        int offset = 126 - ImageFormat.getBitsPerPixel(0);
                        Object[] decoded = new Object[1];
                        decodeString(offset, "", decoded);
                        if ((name.equals(((String) decoded[0]).intern()) ? 50 : 90) != 50) {
                            action = -1;
                            break;
                        }
                        int next = AdEventData.flowState + 39;
                        AdEventData.flowCounter = next % 128;
                        action = (next % 2 == 0 ? 0 : 1) != 1 ? 106 : 14;
                        break;
                    }
                case 1799130848:
                    {
                        int[] spec = {};
                        Object[] decoded = new Object[1];
                        decodeCipherString(spec, "", true, decoded);
                        if ((name.equals(((String) decoded[0]).intern()) ? 70 : 71) != 71) {
                            action = 5;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case 1850298156:
                    {
                        int offset = 127 - Color.green(0);
                        Object[] decoded = new Object[1];
                        decodeString(offset, "", decoded);
                        if (!name.equals(((String) decoded[0]).intern())) {
                            action = -1;
                            break;
                        }
                        action = 8;
                        break;
                    }
                case 1951713542:
                    {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int offset = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        Object[] decoded = new Object[1];
                        decodeString(offset, "", decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            action = 15;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case 1984415776:
                    {
                        int offset = KeyEvent.getDeadChar(0, 0) + 127;
                        Object[] decoded = new Object[1];
                        decodeString(offset, "", decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            int next = AdEventData.flowState + 123;
                            AdEventData.flowCounter = next % 128;
                            int nextParity = next % 2;
                            action = 0;
                            break;
                        }
                        action = -1;
                        break;
                    }
                // An unknown hash means no known name. Action -1 falls to the default branch of
                // the second switch, and the call returns null.
                default:
                    action = -1;
                    break;
            }
            int defaultMarker = 73;
            // Actions come in pairs per field. Each even action from 0 to 22 takes the argument at
            // index 0 as a String through BridgeBase.getArgument, stores it and returns null. Each
            // odd action returns its field, and action 24 returns the JSON object.
            switch (action) {
                case 0:
                    {
                        // Action 0 stores the argument in name; the method then returns null from
                        // after the switch.
                        String value = BridgeBase.getArgument(args, 0, String.class);
                        int next = AdEventData.flowCounter + 25;
                        AdEventData.flowState = next % 128;
                        int marker = next % 2 != 0 ? 52 : 82;
                        this.name = value;
                        if (marker != 52) {
                            break;
                        }
                        try {
                            int trap = 32 / 0;
                            break;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                case 1:
                    {
                        // Action 1 returns name. The counter updates around the read do not affect
                        // the returned value.
                        int next = AdEventData.flowState + 115;
                        int state = AdEventData.flowCounter = next % 128;
                        int nextParity = next % 2;
                        String value = this.name;
                        int after = state + 1;
                        AdEventData.flowState = after % 128;
                        int afterParity = after % 2;
                        return value;
                    }
                case 2:
                    {
                        // Action 2 writes version through invokeAccessor: -345075263 + 345075263 =
                        // 0, the selector for the version setter. The identityHashCode salt
                        // cancels out.
                        invokeAccessor(new Object[]{this, (String) BridgeBase.getArgument(args, 0, String.class)}, -345075263, 345075263,
                                (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, this));
                        break;
                    }
                case 3:
                    {
                        int next = AdEventData.flowState + 69;
                        int state = AdEventData.flowCounter = next % 128;
                        int nextParity = next % 2;
                        // Action 3 reads version directly, even though writing it goes through
                        // invokeAccessor.
                        String value = this.version;
                        int after = state + 61;
                        AdEventData.flowState = after % 128;
                        if ((after % 2 != 0 ? 1 : zero) != 1) {
                            return value;
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                case 4:
                    {
                        // Action 4 works out to 2100149536 + (-2100149534) = 2, the selector that
                        // stores deviceId.
                        invokeAccessor(new Object[]{this, (String) BridgeBase.getArgument(args, 0, String.class)}, 2100149536, -2100149534,
                                (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, this));
                        break;
                    }
                case 5:
                    {
                        int next = AdEventData.flowState + 65;
                        AdEventData.flowCounter = next % 128;
                        if ((next % 2 == 0 ? 1 : zero) != 1) {
                            return deviceId;
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                case 6:
                    {
                        // Action 6 stores the argument in type, which action 7 and the JSON object
                        // read back.
                        String value = BridgeBase.getArgument(args, 0, String.class);
                        int next = AdEventData.flowState + 37;
                        AdEventData.flowCounter = next % 128;
                        int marker = next % 2 == 0 ? 16 : 21;
                        this.type = value;
                        if (marker == 21) {
                            break;
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                case 7:
                    {
                        int state = AdEventData.flowState;
                        int next = state + 17;
                        AdEventData.flowCounter = next % 128;
                        int nextParity = next % 2;
                        String value = this.type;
                        int after = state + 113;
                        AdEventData.flowCounter = after % 128;
                        if ((after % 2 != 0 ? 1 : zero) == 1) {
                            return value;
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                case 8:
                    {
                        // Action 8 stores the argument in platform.
                        String value = BridgeBase.getArgument(args, 0, String.class);
                        int state = AdEventData.flowState;
                        int next = state + 23;
                        AdEventData.flowCounter = next % 128;
                        int nextParity = next % 2;
                        this.platform = value;
                        int after = state + 53;
                        AdEventData.flowCounter = after % 128;
                        if ((after % 2 == 0 ? 21 : 89) == 89) {
                            break;
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                case 9:
                    {
                        int state = AdEventData.flowCounter;
                        int next = state + 37;
                        AdEventData.flowState = next % 128;
                        String value;
                        if ((next % 2 != 0 ? 0 : 1) != 1) {
                            value = this.platform;
                            try {
                                int trap = 98 / 0;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        } else {
                            value = this.platform;
                        }
                        int after = state + 15;
                        AdEventData.flowState = after % 128;
                        int afterParity = after % 2;
                        return value;
                    }
                case 10:
                    {
                        // Action 10 stores the argument in osVersion.
                        String value = BridgeBase.getArgument(args, 0, String.class);
                        int state = AdEventData.flowState;
                        int next = state + 5;
                        AdEventData.flowCounter = next % 128;
                        int nextParity = next % 2;
                        this.osVersion = value;
                        int after = state + 29;
                        AdEventData.flowCounter = after % 128;
                        if ((after % 2 != 0 ? 72 : defaultMarker) == 72) {
                            break;
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                case 11:
                    {
                        int state = AdEventData.flowState;
                        int next = state + 89;
                        AdEventData.flowCounter = next % 128;
                        int nextParity = next % 2;
                        String value = this.osVersion;
                        int after = state + 75;
                        AdEventData.flowCounter = after % 128;
                        if ((after % 2 != 0 ? 0 : one) != 0) {
                            try {
                                int trap = 96 / 0;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        }
                        return value;
                    }
                case 12:
                    {
                        // Action 12 stores the argument in bundleId and then returns null.
                        String value = BridgeBase.getArgument(args, 0, String.class);
                        int state = AdEventData.flowCounter;
                        int next = state + 7;
                        AdEventData.flowState = next % 128;
                        int nextParity = next % 2;
                        this.bundleId = value;
                        int after = state + 39;
                        AdEventData.flowState = after % 128;
                        int afterParity = after % 2;
                        break;
                    }
                case 13:
                    {
                        int next = AdEventData.flowState + 85;
                        int state = AdEventData.flowCounter = next % 128;
                        int nextParity = next % 2;
                        String value = this.bundleId;
                        int after = state + 65;
                        AdEventData.flowState = after % 128;
                        if ((after % 2 != 0 ? 1 : zero) != 1) {
                            return value;
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                case 14:
                    {
                        // Action 14 works out to -1536523644 + 1536523645 = 1, the selector that
                        // stores country.
                        invokeAccessor(new Object[]{this, (String) BridgeBase.getArgument(args, 0, String.class)}, -1536523644, 1536523645,
                                (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, this));
                        break;
                    }
                case 15:
                    {
                        int next = AdEventData.flowCounter + 43;
                        int state = AdEventData.flowState = next % 128;
                        int nextParity = next % 2;
                        String value = this.country;
                        int after = state + 69;
                        AdEventData.flowCounter = after % 128;
                        int afterParity = after % 2;
                        return value;
                    }
                case 16:
                    {
                        String value = BridgeBase.getArgument(args, 0, String.class);
                        int state = AdEventData.flowCounter;
                        int next = state + 103;
                        AdEventData.flowState = next % 128;
                        int marker = next % 2 != 0 ? 22 : 41;
                        // Action 16 sets language directly, while reading it back (action 17) goes
                        // through invokeAccessor.
                        language = value;
                        if (marker != 22) {
                            state += 81;
                            AdEventData.flowState = state % 128;
                            if ((state % 2 == 0 ? 1 : zero) == 1) {
                                break;
                            }
                            try {
                                throw null;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                case 17:
                    // Action 17 works out to 1849538057 + (-1849538053) = 4, the language getter.
                    // The cast to String holds because that branch returns the String field.
                    return (String) invokeAccessor(new Object[]{this}, 1849538057, -1849538053,
                            (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this));
                case 18:
                    {
                        // Action 18 stores the argument in region, which the JSON object also
                        // includes.
                        String value = BridgeBase.getArgument(args, 0, String.class);
                        int state = AdEventData.flowCounter;
                        int next = state + 7;
                        AdEventData.flowState = next % 128;
                        int nextParity = next % 2;
                        this.region = value;
                        int after = state + 85;
                        AdEventData.flowState = after % 128;
                        int afterParity = after % 2;
                        break;
                    }
                case 19:
                    {
                        int state = AdEventData.flowCounter;
                        int next = state + 103;
                        AdEventData.flowState = next % 128;
                        int nextParity = next % 2;
                        String value = this.region;
                        int after = state + 51;
                        AdEventData.flowState = after % 128;
                        int afterParity = after % 2;
                        return value;
                    }
                case 20:
                    {
                        // Action 20 stores the argument in carrier, a field that the JSON object
                        // leaves out.
                        String value = BridgeBase.getArgument(args, 0, String.class);
                        int next = AdEventData.flowCounter + 25;
                        int state = next % 128;
                        AdEventData.flowState = state;
                        int marker = next % 2 != 0 ? 0 : 1;
                        this.carrier = value;
                        if (marker != 1) {
                            try {
                                int trap = 63 / 0;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        }
                        state += 93;
                        AdEventData.flowCounter = state % 128;
                        int afterParity = state % 2;
                        break;
                    }
                case 21:
                    {
                        int next = AdEventData.flowState + 43;
                        int state = AdEventData.flowCounter = next % 128;
                        int nextParity = next % 2;
                        String value = this.carrier;
                        int after = state + 119;
                        AdEventData.flowState = after % 128;
                        int afterParity = after % 2;
                        return value;
                    }
                case 22:
                    {
                        String value = BridgeBase.getArgument(args, 0, String.class);
                        int state = AdEventData.flowState;
                        int next = state + 35;
                        AdEventData.flowCounter = next % 128;
                        int nextParity = next % 2;
                        // Like carrier and deviceId, userAgent is not part of the JSON object that
                        // action 24 builds.
                        userAgent = value;
                        int after = state + 77;
                        AdEventData.flowCounter = after % 128;
                        int afterParity = after % 2;
                        break;
                    }
                case 23:
                    {
                        int next = AdEventData.flowState + 19;
                        AdEventData.flowCounter = next % 128;
                        if ((next % 2 == 0 ? 86 : 73) == 73) {
                            return userAgent;
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                case 24:
                    // Action 24 works out to 1448576294 + (-1448576291) = 3, which builds a new
                    // JSONObject from the current field values on every call.
                    return (JSONObject) invokeAccessor(new Object[]{this}, 1448576294, -1448576291,
                            (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this));
                default:
                    break;
            }
            // Setters, unmatched names and unknown actions all return null.
            return null;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Assigns every input the two decode methods read. The static initializer calls it before
     * anything else, and calling it again replaces both tables with new arrays.
     */
    public static void initTables() {
        fallbackFlag = true;
        decodeTable = new char[]{};
        decodeEnabled = true;
        decodeKey = -84327185;
        cipherTable = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased, so it does no checking at run
        // time and the original throwable is thrown whether it is checked or not. Callers write
        // throw rethrowUnchecked(...) so that Java treats the statement as ending there.
        throw (T) thrown;
    }
}
