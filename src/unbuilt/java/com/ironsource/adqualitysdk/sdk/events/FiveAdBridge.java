/*
 * Exposes a fixed set of Five ad SDK calls to the surrounding framework by name. createMethodMap
 * builds a map from decoded string keys to AdFunction.Action objects; each Action casts entries of
 * its argument list to Five SDK types and forwards them to one of the static accessors here.
 * findClass turns a class name into one of the Five SDK classes by hash code plus a decoded-name
 * comparison, and getSdkVersion reports the SDK's semantic version. Keys and names come from
 * decodeWithSeed and decodeWithTable, which read the static xorSeed and charTable fields, so
 * initKeys in the static initializer must run before any decoding. Nearly every method also steps
 * one of two pairs of shared static counters kept in 0..127 and branches on the parity of the new
 * value.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclass of AdFunction whose three overrides (createMethodMap, findClass, getSdkVersion) are the
 * entry points; the static methods are the helpers those overrides and their Actions call.
 */
public final class FiveAdBridge extends AdFunction {

    /**
     * Long folded into every value produced in decodeWithSeed, XORed together with a fixed
     * constant; assigned by initKeys.
     */
    public static long xorSeed;
    /**
     * Source characters for decodeWithTable, which transforms a local copy and leaves this array
     * itself unchanged.
     */
    public static char[] charTable;
    /**
     * flowCounter and flowMirror form one counter pair used by the accessors and Actions: a method
     * reads one, adds an odd constant, stores the sum modulo 128 in the other, then may branch on
     * the sum's parity. flowCounter starts at 1.
     */
    public static int flowCounter = 1;
    /**
     * decodeCounter and decodeMirror are a second pair of the same kind, stepped only inside
     * decodeWithSeed and decodeWithTable; decodeMirror starts at 1.
     */
    public static int decodeCounter;
    public static int decodeMirror = 1;
    public static int flowMirror;

    static {
        // initKeys runs first so xorSeed and charTable are set before any decode call reads them;
        // the framework calls that follow have their results discarded.
        initKeys();
        TextUtils.getTrimmedLength("");
        android.os.Process.myTid();
        ViewConfiguration.getTouchSlop();
        TextUtils.indexOf("", '0');
        View.getDefaultSize(0, 0);
        Color.green(0);
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.getOffsetBefore("", 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        ViewConfiguration.getScrollFriction();
        android.os.Process.getGidForName("");
        android.os.Process.getThreadPriority(0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        View.combineMeasuredStates(0, 0);
        // Worked example: flowCounter is still 1 here, so next is 104, flowMirror becomes 104 and
        // parity is 0; the parity is not used further.
        int next = flowCounter + 103;
        flowMirror = next % 128;
        int parity = next % 2;
    }

    /**
     * Passes the string straight to the AdFunction constructor; no other instance state is set
     * here.
     */
    public FiveAdBridge(String str) {
        super(str);
    }

    // Decodes an obfuscated string with the given seed and stores it in result[0].
    public static void decodeWithSeed(String encoded, int seed, Object[] result) {
        // Runs two passes over the same length: first every input character becomes a long in
        // values, then every long is narrowed to a char in output, and the finished string is
        // stored in result[0].
        try {
            // Counter step only; the parity computed here is not read.
            int next = decodeMirror + 51;
            decodeCounter = next % 128;
            int parity = next % 2;
            char[] input = encoded.toCharArray();
            // state carries the seed and the shared index and is handed to reflectively resolved
            // methods. Neither loop increments state.index itself, so each loop ends only when
            // those methods move the index forward.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = input.length;
            long[] values = new long[length];
            state.index = 0;
            while (true) {
                int readIndex = state.index;
                Throwable failure;
                decode: {
                    // While readIndex is inside the input, the else branch converts one character;
                    // once it reaches input.length the index is reset to 0 and the write pass
                    // begins.
                    if ((readIndex < input.length ? 90 : 9) == 9) {
                        char[] output = new char[length];
                        state.index = 0;
                        while (true) {
                            int writeIndex = state.index;
                            if ((writeIndex < input.length ? 1 : 0) == 0) {
                                // The string is built from output, so it has exactly as many
                                // characters as the input.
                                result[0] = new String(output);
                                return;
                            }
                            int step = decodeMirror + 75;
                            decodeCounter = step % 128;
                            // The parity of the stepped counter picks between two write paths that
                            // store the same narrowed value and call the method cached under the
                            // same key.
                            if ((step % 2 != 0 ? 0 : 1) == 0) {
                                // Narrowing keeps only the low 16 bits: for example a stored long
                                // 0x10041 casts to int 0x10041 and then to char 0x0041, which is
                                // 'A'.
                                output[writeIndex] = (char) (int) values[writeIndex];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map map = MethodCache.cache;
                                    // MethodCache.cache is shared and keyed by int; the Method is
                                    // resolved and stored only on the first miss for this key,
                                    // then reused by every later call from either path.
                                    Object method = map.get(-813886210);
                                    if (method == null) {
                                        // Color.green(0) is 0, so the class key is 24707, the same
                                        // key the other write path builds by adding
                                        // View.combineMeasuredStates(0, 0), which is also 0.
                                        char classKey = (char) (24707 - Color.green(0));
                                        int offset = ViewConfiguration.getPressedStateDuration() >> 16;
                                        // complexToFraction(0, 0, 0) is 0.0, so the sign
                                        // expression adds 0 and the third argument is 40.
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        method = ((Class) MethodCache.resolveClass(classKey, offset,
                                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 40))
                                                .getMethod("", Object.class, Object.class);
                                        map.put(-813886210, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // A failure from the lookup or the invocation leaves the write
                                    // loop and is handled by the unwrapping code after the
                                    // labelled block.
                                    failure = e;
                                    break;
                                }
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            output[writeIndex] = (char) (int) values[writeIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map map = MethodCache.cache;
                                Object method = map.get(-813886210);
                                if (method == null) {
                                    method = ((Class) MethodCache.resolveClass((char) (View.combineMeasuredStates(0, 0) + 24707),
                                            TextUtils.getOffsetBefore("", 0),
                                            40 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(-813886210, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                    } else {
                        // Converts one input character: its code, with the state passed twice,
                        // goes to a cached method that returns a Long.
                        char current = input[readIndex];
                        Map map;
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) current;
                            map = MethodCache.cache;
                            Object method = map.get(-285149979);
                            if (method == null) {
                                char classKey = (char) (24706 - TextUtils.indexOf("", '0', 0, 0));
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) MethodCache.resolveClass(classKey,
                                        1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        40 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                        .getMethod("", int.class, Object.class, Object.class);
                                map.put(-285149979, method);
                            }
                            // Method.invoke boxes the result, so the cached method must return a
                            // long or Long; anything else makes the cast throw ClassCastException
                            // inside the try, which routes it to failure.
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The mask xorSeed ^ 0x729218563c0229ccL is the same for every character,
                        // so each stored value is the method's result XORed with one fixed long.
                        values[readIndex] = longValue ^ (xorSeed ^ 0x729218563c0229ccL);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Reuses the map fetched above and the same cache key, -813886210,
                            // that the write pass uses after each character.
                            Object method = map.get(-813886210);
                            if (method == null) {
                                method = ((Class) MethodCache.resolveClass((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16)
                                        + 24707), TextUtils.indexOf("", '0', 0) + 1, 40 - TextUtils.indexOf("", "")))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-813886210, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Success goes back to the top of the read loop to pick up the next
                            // index.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // original exception; otherwise the failure itself is rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave a method that declares none; the throw
            // keyword here only satisfies the compiler, since sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a slice of the character table, masked, rotated, reversed and shifted, into result[0].
    public static void decodeWithTable(int[] params, String mask, boolean reverse, Object[] result) {
        // Builds the result in a fixed order: optional per-entry transform of the table, slice,
        // optional mask mixing, optional rotation, optional reversal, optional subtraction of a
        // shift, then the string is stored in result[0].
        try {
            // Byte n of the mask selects which of two mixing methods handles character n, so the
            // mask must supply at least count bytes whenever mixing runs.
            byte[] bytes = mask.getBytes("");
            ByteCursor cursor = new ByteCursor();
            // params must hold at least four ints, read in the order start, count, shift,
            // rotation.
            int start = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = FiveAdBridge.charTable;
            Throwable failure;
            decode: {
                // A non-null table is first mapped entry by entry through a cached int-to-char
                // method into a new array.
                if ((table != null ? 0 : 35) == 0) {
                    int next = decodeMirror + 89;
                    decodeCounter = next % 128;
                    int length;
                    char[] decoded;
                    int i;
                    // Counter parity picks whether the transform loop starts at index 1 or index
                    // 0.
                    if (next % 2 != 0) {
                        length = table.length;
                        decoded = new char[length];
                        i = 1;
                    } else {
                        length = table.length;
                        decoded = new char[length];
                        i = 0;
                    }
                    for (; i < length; i++) {
                        int step = decodeCounter + 39;
                        decodeMirror = step % 128;
                        int parity = step % 2;
                        char entry = table[i];
                        char charValue;
                        try {
                            // Each entry goes in as an int and comes back boxed as a Character; a
                            // method returning any other type makes the cast throw inside the try,
                            // which routes it to failure.
                            Object[] args = {(int) entry};
                            Map map = MethodCache.cache;
                            Object method = map.get(-234119572);
                            if (method == null) {
                                // AndroidCharacter.getMirror('0') returns '0' unchanged (48),
                                // since a digit has no mirrored form, so the class key is 24707; a
                                // positive scroll friction then gives 41 - 1 = 40.
                                char classKey = (char) (AndroidCharacter.getMirror('0') + 24659);
                                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) MethodCache.resolveClass(classKey, absoluteGravity,
                                        41 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class);
                                map.put(-234119572, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decoded[i] = charValue;
                    }
                    // Only the local table is replaced; the static charTable keeps its contents
                    // for the next call.
                    table = decoded;
                }
                char[] chars = new char[count];
                // Copies count characters starting at start; System.arraycopy throws
                // IndexOutOfBoundsException when either is negative or start + count passes the
                // table's end.
                System.arraycopy(table, start, chars, 0, count);
                // Mixing runs whenever the mask produced bytes. Each output character depends on
                // the input character at that position and on the previous mixed character, so
                // positions must be processed in order; the first is mixed against the zero
                // character.
                if ((bytes != null ? 46 : 95) != 95) {
                    char[] mixed = new char[count];
                    cursor.index = 0;
                    char previous = '\0';
                    while (true) {
                        int position = cursor.index;
                        if (position >= count) {
                            chars = mixed;
                            break;
                        }
                        int next = decodeCounter + 51;
                        int step = next % 128;
                        decodeMirror = step;
                        // Both arms of the conditional test the same byte: only a byte of exactly
                        // 1 selects the first method, and every other value selects the second.
                        if (next % 2 == 0 ? bytes[position] == 1 : bytes[position] == 1) {
                            step += 109;
                            decodeCounter = step % 128;
                            int parity = step % 2;
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map map = MethodCache.cache;
                                Object method = map.get(-518211080);
                                if (method == null) {
                                    Class owner = (Class) MethodCache.resolveClass((char) (MotionEvent.axisFromString("") + 24708),
                                            ViewConfiguration.getScrollBarSize() >> 8, 40 - View.getDefaultSize(0, 0));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod("", types);
                                    map.put(-518211080, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[position] = charValue;
                        } else {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map map = MethodCache.cache;
                                Object method = map.get(1256796282);
                                if (method == null) {
                                    // AudioTrack.getMaxVolume is 1.0, so the class key is 24708 -
                                    // 1 = 24707. Thread priorities lie in -20..19, so adding 20
                                    // and shifting right by 6 gives 0, and getMirror('0') - 8
                                    // gives 40.
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class owner = (Class) MethodCache.resolveClass((char) (24708
                                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                            android.os.Process.getThreadPriority(0) + 20 >> 6,
                                            AndroidCharacter.getMirror('0') - 8);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod("", types);
                                    map.put(1256796282, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[position] = charValue;
                        }
                        // previous is read before the cursor advances, so it holds the character
                        // just written at the current position.
                        previous = mixed[cursor.index];
                        // The cursor is advanced by a cached reflective method that takes the
                        // cursor twice; the loop has no increment of its own.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map map = MethodCache.cache;
                            Object method = map.get(698127355);
                            if (method == null) {
                                // A positive elapsed CPU time gives 24708 - 1 = 24707 for the
                                // class key.
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) MethodCache.resolveClass((char) (24708
                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                        ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                        40 - TextUtils.indexOf("", "", 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(698127355, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // Rotation applies only for a positive amount; the work is passed to
                // ArrayOps.process along with chars, a fresh buffer of length count and the
                // amount.
                if (rotation > 0) {
                    char[] rotated = new char[count];
                    ArrayOps.process(chars, 0, rotated, 0, count, count, rotation, rotated, 0, chars, rotation, rotated, rotation, chars, 0);
                }
                // Reversal mirrors the slice end for end: with count 3, reversed[0] = chars[2],
                // reversed[1] = chars[1] and reversed[2] = chars[0].
                if (reverse) {
                    int next = decodeCounter + 81;
                    decodeMirror = next % 128;
                    int parity = next % 2;
                    char[] reversed = new char[count];
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        if ((position < count ? 69 : 91) != 69) {
                            chars = reversed;
                            break;
                        }
                        reversed[position] = chars[count - position - 1];
                        position++;
                        // Here the cursor is advanced directly instead of through a reflective
                        // call.
                        cursor.index = position;
                        int step = decodeCounter + 95;
                        decodeMirror = step % 128;
                        int stepParity = step % 2;
                    }
                }
                // The shift subtracts params[2] from each character in place; for example 'd'
                // (100) with a shift of 3 becomes 'a' (97). A character below the shift wraps
                // around the 16-bit char range, so 2 minus 3 gives 0xFFFF.
                if (shift > 0) {
                    int position = 0;
                    while (true) {
                        // cursor.index mirrors position and ends equal to count.
                        cursor.index = position;
                        if (position >= count) {
                            break;
                        }
                        int next = decodeCounter + 105;
                        decodeMirror = next % 128;
                        int parity = next % 2;
                        chars[position] -= params[2];
                        position++;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Same unwrapping as in decodeWithSeed: a wrapped target exception is rethrown as its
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
     * Returns the Five SDK singleton from FiveAd.getSingleton. Worked example: if flowMirror is
     * still 104 from class initialization, next is 153, flowCounter becomes 25, and 153 is odd, so
     * the singleton branch is taken.
     */
    public static FiveAd getFiveAd() {
        int next = flowMirror + 49;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 92 : 68) == 68) {
            FiveAd singleton = FiveAd.getSingleton();
            int step = flowCounter + 95;
            flowMirror = step % 128;
            int parity = step % 2;
            return singleton;
        }
        FiveAd.getSingleton();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the creative type from the given ad interface. Worked example: if flowCounter is still
     * 1, next is 74 and step is 104, both even, so the type is returned directly.
     */
    public static CreativeType getCreativeType(FiveAdInterface fiveAdInterface) {
        int next = flowCounter + 73;
        flowMirror = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            CreativeType creativeType = fiveAdInterface.getCreativeType();
            int step = flowCounter + 103;
            flowMirror = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int trap = 20 / 0;
                    return creativeType;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return creativeType;
        }
        fiveAdInterface.getCreativeType();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Forwards to getSlotId on the interface; getSlotIdFromArgs wraps it for the array form that
     * dispatch uses.
     */
    public static String getSlotId(FiveAdInterface fiveAdInterface) {
        int next = flowMirror + 99;
        flowCounter = next % 128;
        int parity = next % 2;
        String slotId = fiveAdInterface.getSlotId();
        int step = flowCounter + 113;
        flowMirror = step % 128;
        if ((step % 2 != 0 ? 81 : 74) != 81) {
            return slotId;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the tag from the interface; getFiveAdTagFromArgs wraps it for dispatch.
     */
    public static String getFiveAdTag(FiveAdInterface fiveAdInterface) {
        int next = flowCounter + 31;
        flowMirror = next % 128;
        int parity = next % 2 != 0 ? 0 : 1;
        String fiveAdTag = fiveAdInterface.getFiveAdTag();
        if (parity != 1) {
            try {
                int trap = 70 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return fiveAdTag;
    }

    /**
     * Reads the FiveAdListener from the interface for the one-argument map entry, which calls this
     * directly rather than through dispatch.
     */
    public static FiveAdListener getListener(FiveAdInterface fiveAdInterface) {
        int next = flowMirror + 113;
        flowCounter = next % 128;
        int parity = next % 2;
        FiveAdListener listener = fiveAdInterface.getListener();
        int step = flowCounter + 101;
        flowMirror = step % 128;
        if ((step % 2 != 0 ? 66 : 53) != 66) {
            return listener;
        }
        try {
            int trap = 71 / 0;
            return listener;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Takes its interface from args[0], matching dispatch's array calling convention; dispatch
     * reaches it for any selector outside 1 to 4.
     */
    public static String getAdParameter(Object[] args) {
        FiveAdInterface fiveAdInterface = (FiveAdInterface) args[0];
        int next = flowCounter + 13;
        flowMirror = next % 128;
        int parity = next % 2;
        String adParameter = fiveAdInterface.getAdParameter();
        int step = flowMirror + 117;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return adParameter;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets both decode inputs; called from the static initializer, and a repeated call resets them
     * to the same values.
     */
    public static void initKeys() {
        xorSeed = 1121586729959835123L;
        charTable = new char[]{};
    }

    /**
     * Reads the public appId field of FiveAdConfig directly rather than through a method.
     */
    public static String getAppId(FiveAdConfig config) {
        int next = flowMirror + 33;
        flowCounter = next % 128;
        int parity = next % 2;
        String appId = config.appId;
        int step = flowMirror + 111;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return appId;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * args[0] is the interface and args[1] the listener; dispatch reaches this with selector 1 and
     * gets nothing back from it.
     */
    public static void setListener(Object[] args) {
        FiveAdInterface fiveAdInterface = (FiveAdInterface) args[0];
        FiveAdListener listener = (FiveAdListener) args[1];
        int next = flowCounter + 63;
        flowMirror = next % 128;
        int parity = next % 2 != 0 ? 1 : 0;
        fiveAdInterface.setListener(listener);
        if (parity != 1) {
            int step = flowCounter + 101;
            flowMirror = step % 128;
            int stepParity = step % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Unpacks args[0] and delegates to getSlotId, which makes its own counter steps between this
     * method's two.
     */
    public static String getSlotIdFromArgs(Object[] args) {
        FiveAdInterface fiveAdInterface = (FiveAdInterface) args[0];
        int next = flowCounter + 117;
        flowMirror = next % 128;
        int parity = next % 2 != 0 ? 41 : 28;
        String slotId = getSlotId(fiveAdInterface);
        if (parity == 41) {
            try {
                int trap = 83 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step = flowMirror + 45;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 39 : 17) == 17) {
            return slotId;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the advertiser name from a FiveAdCustomLayout rather than the generic interface; the
     * matching map entry casts its first argument to that class.
     */
    public static String getAdvertiserName(FiveAdCustomLayout layout) {
        int next = flowMirror + 1;
        flowCounter = next % 128;
        int parity = next % 2;
        String advertiserName = layout.getAdvertiserName();
        int step = flowMirror + 101;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return advertiserName;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * args[0] is the interface and args[1] a FiveAdViewEventListener; dispatch reaches this with
     * selector 4.
     */
    public static void setViewEventListener(Object[] args) {
        FiveAdInterface fiveAdInterface = (FiveAdInterface) args[0];
        FiveAdViewEventListener listener = (FiveAdViewEventListener) args[1];
        int next = flowMirror + 113;
        flowCounter = next % 128;
        int parity = next % 2 == 0 ? 1 : 0;
        fiveAdInterface.setViewEventListener(listener);
        if (parity == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Unpacks args[0] and delegates to getFiveAdTag; dispatch reaches this with selector 3.
     */
    public static String getFiveAdTagFromArgs(Object[] args) {
        FiveAdInterface fiveAdInterface = (FiveAdInterface) args[0];
        int next = flowCounter + 27;
        flowMirror = next % 128;
        int parity = next % 2;
        String fiveAdTag = getFiveAdTag(fiveAdInterface);
        int step = flowMirror + 125;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            return fiveAdTag;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Takes its two arguments directly instead of an array, since the map entry calls it without
     * going through dispatch.
     */
    public static void setLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener listener) {
        int next = flowCounter + 119;
        flowMirror = next % 128;
        int parity = next % 2;
        fiveAdInterface.setLoadListener(listener);
        int step = flowCounter + 21;
        flowMirror = step % 128;
        if ((step % 2 != 0 ? 44 : 56) != 44) {
            return;
        }
        try {
            int trap = 17 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Picks an accessor from the encoded selector; the noise argument does not affect the result.
    public static Object dispatch(Object[] args, int left, int right, int noise) {
        // Worked derivation: the noise terms sum to ~left + (left & right) and cancel, the
        // remaining 948 terms reduce to 948 * (left - right), and 948 * (left - right) + 949 *
        // right - 947 * left = left + right in int arithmetic. For example -1673479214 +
        // 1673479216 = 2 selects getSlotIdFromArgs.
        int notLeft = ~left;
        int notRight = ~right;
        int selector = (left | notRight) * 948 + (~(~noise | (notLeft | notRight)) * -948 + ((~(notRight | noise) | notLeft) * -948 + (right * 949 + left * -947)));
        // Selectors used by the map entries: 1 setListener, 2 getSlotIdFromArgs, 3
        // getFiveAdTagFromArgs, 4 setViewEventListener, and 0, like every other value outside 1 to
        // 4, lands on getAdParameter.
        if (selector != 1) {
            if (selector == 2) {
                return getSlotIdFromArgs(args);
            }
            if (selector == 3) {
                return getFiveAdTagFromArgs(args);
            }
            if (selector != 4) {
                return getAdParameter(args);
            }
            setViewEventListener(args);
        } else {
            setListener(args);
        }
        // The two setters return null, which their map entries discard.
        return null;
    }

    @Override
    public final Map<String, AdFunction.Action> createMethodMap() {
        HashMap<String, AdFunction.Action> map = new HashMap<>();
        // View.combineMeasuredStates(0, 0) is 0 | 0, so the seed is 42193.
        int appIdSeed = View.combineMeasuredStates(0, 0) + 42193;
        Object[] appIdKey = new Object[1];
        decodeWithSeed("",
                appIdSeed, appIdKey);
        // This Action expects list.get(0) to be a FiveAdConfig and returns its appId; any other
        // type fails with ClassCastException.
        map.put(((String) appIdKey[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object execute(List<Object> list, ExecutionContext context) {
                FiveAdConfig config = (FiveAdConfig) list.get(0);
                int next = FiveAdBridge.flowMirror + 11;
                FiveAdBridge.flowCounter = next % 128;
                if ((next % 2 == 0 ? 7 : 95) != 7) {
                    return FiveAdBridge.getAppId(config);
                }
                FiveAdBridge.getAppId(config);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int[] slotIdParams = {};
        Object[] slotIdKey = new Object[1];
        decodeWithTable(slotIdParams, "",
                true, slotIdKey);
        map.put(((String) slotIdKey[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object execute(List<Object> list, ExecutionContext context) {
                // Selector -1673479214 + 1673479216 = 2 routes to getSlotIdFromArgs; the time
                // value only fills the fourth slot and has no effect on the choice.
                return (String) FiveAdBridge.dispatch(new Object[]{(FiveAdInterface) list.get(0)}, -1673479214, 1673479216,
                        (int) System.currentTimeMillis());
            }
        });
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // For a positive elapsedRealtime the sign term is 1 and the seed is 41467.
        int fiveAdTagSeed = 41468 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] fiveAdTagKey = new Object[1];
        decodeWithSeed("",
                fiveAdTagSeed, fiveAdTagKey);
        map.put(((String) fiveAdTagKey[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object execute(List<Object> list, ExecutionContext context) {
                // Selector -365121608 + 365121611 = 3 routes to getFiveAdTagFromArgs.
                return (String) FiveAdBridge.dispatch(new Object[]{(FiveAdInterface) list.get(0)}, -365121608, 365121611,
                        (int) System.currentTimeMillis());
            }
        });
        int[] creativeTypeParams = {};
        Object[] creativeTypeKey = new Object[1];
        decodeWithTable(creativeTypeParams, "",
                true, creativeTypeKey);
        map.put(((String) creativeTypeKey[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object execute(List<Object> list, ExecutionContext context) {
                // Calls getCreativeType directly rather than through dispatch, and the
                // CreativeType value is returned as is.
                FiveAdInterface fiveAdInterface = (FiveAdInterface) list.get(0);
                int next = FiveAdBridge.flowCounter + 13;
                FiveAdBridge.flowMirror = next % 128;
                int parity = next % 2;
                CreativeType type = FiveAdBridge.getCreativeType(fiveAdInterface);
                int step = FiveAdBridge.flowCounter + 109;
                FiveAdBridge.flowMirror = step % 128;
                if ((step % 2 != 0 ? 9 : 10) != 9) {
                    return type;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int[] adParameterParams = {};
        Object[] adParameterKey = new Object[1];
        decodeWithTable(adParameterParams, "",
                false, adParameterKey);
        map.put(((String) adParameterKey[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object execute(List<Object> list, ExecutionContext context) {
                FiveAdInterface fiveAdInterface = (FiveAdInterface) list.get(0);
                int next = FiveAdBridge.flowMirror + 93;
                FiveAdBridge.flowCounter = next % 128;
                int parity = next % 2;
                // Selector -1129524157 + 1129524157 = 0, which dispatch sends to getAdParameter.
                String adParameter = (String) FiveAdBridge.dispatch(new Object[]{fiveAdInterface}, -1129524157, 1129524157, (int) System.currentTimeMillis());
                int step = FiveAdBridge.flowCounter + 81;
                FiveAdBridge.flowMirror = step % 128;
                if ((step % 2 != 0 ? 1 : 0) == 0) {
                    return adParameter;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        // For any double-tap timeout under 65536 ms the shift gives 0 and the seed is 1657.
        int listenerSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1657;
        Object[] listenerKey = new Object[1];
        decodeWithSeed("",
                listenerSeed, listenerKey);
        map.put(((String) listenerKey[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object execute(List<Object> list, ExecutionContext context) {
                // Returns the listener object itself, typed as FiveAdListener.
                FiveAdInterface fiveAdInterface = (FiveAdInterface) list.get(0);
                int next = FiveAdBridge.flowCounter + 71;
                FiveAdBridge.flowMirror = next % 128;
                if ((next % 2 != 0 ? 79 : 85) == 85) {
                    return FiveAdBridge.getListener(fiveAdInterface);
                }
                FiveAdBridge.getListener(fiveAdInterface);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int[] setListenerParams = {};
        Object[] setListenerKey = new Object[1];
        decodeWithTable(setListenerParams, "",
                false, setListenerKey);
        map.put(((String) setListenerKey[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object execute(List<Object> list, ExecutionContext context) {
                FiveAdInterface fiveAdInterface = (FiveAdInterface) list.get(0);
                FiveAdListener listener = (FiveAdListener) list.get(1);
                int next = FiveAdBridge.flowMirror + 117;
                FiveAdBridge.flowCounter = next % 128;
                int parity = next % 2;
                // Selector -1145504765 + 1145504766 = 1 routes to setListener; list.get(1) must be
                // a FiveAdListener, and the Action returns null.
                FiveAdBridge.dispatch(new Object[]{fiveAdInterface, listener}, -1145504765, 1145504766, (int) System.currentTimeMillis());
                int step = FiveAdBridge.flowCounter + 37;
                FiveAdBridge.flowMirror = step % 128;
                int stepParity = step % 2;
                return null;
            }
        });
        long singletonRealtime = SystemClock.elapsedRealtime();
        // For a positive elapsedRealtime the seed is 62873.
        int singletonSeed = (singletonRealtime < 0L ? -1 : singletonRealtime == 0L ? 0 : 1) + 62872;
        Object[] singletonKey = new Object[1];
        decodeWithSeed("",
                singletonSeed, singletonKey);
        map.put(((String) singletonKey[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object execute(List<Object> list, ExecutionContext context) {
                int next = FiveAdBridge.flowMirror + 119;
                FiveAdBridge.flowCounter = next % 128;
                int parity = next % 2;
                // Takes no arguments from the list and returns the FiveAd singleton obtained
                // through getFiveAd.
                FiveAd ad = FiveAdBridge.getFiveAd();
                int step = FiveAdBridge.flowCounter + 41;
                FiveAdBridge.flowMirror = step % 128;
                if ((step % 2 != 0 ? 9 : 93) != 9) {
                    return ad;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        // Color.argb(0, 0, 0, 0) packs four zero channels into 0, so the seed is 14669.
        int advertiserNameSeed = Color.argb(0, 0, 0, 0) + 14669;
        Object[] advertiserNameKey = new Object[1];
        decodeWithSeed("",
                advertiserNameSeed, advertiserNameKey);
        map.put(((String) advertiserNameKey[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object execute(List<Object> list, ExecutionContext context) {
                // Unlike the other entries, this one requires its first argument to be a
                // FiveAdCustomLayout.
                FiveAdCustomLayout layout = (FiveAdCustomLayout) list.get(0);
                int next = FiveAdBridge.flowMirror + 65;
                FiveAdBridge.flowCounter = next % 128;
                int parity = next % 2;
                String advertiserName = FiveAdBridge.getAdvertiserName(layout);
                int step = FiveAdBridge.flowMirror + 49;
                FiveAdBridge.flowCounter = step % 128;
                if ((step % 2 == 0 ? 1 : 0) != 0) {
                    try {
                        int trap = 59 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return advertiserName;
            }
        });
        // Same shift as the listener seed: for a timeout under 65536 ms the seed is 30071.
        int loadListenerSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 30071;
        Object[] loadListenerKey = new Object[1];
        decodeWithSeed("", loadListenerSeed, loadListenerKey);
        map.put(((String) loadListenerKey[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object execute(List<Object> list, ExecutionContext context) {
                FiveAdInterface fiveAdInterface = (FiveAdInterface) list.get(0);
                FiveAdLoadListener listener = (FiveAdLoadListener) list.get(1);
                int next = FiveAdBridge.flowMirror + 125;
                FiveAdBridge.flowCounter = next % 128;
                int parity = next % 2 == 0 ? 1 : 0;
                // Calls setLoadListener directly with both list entries and returns null on the
                // normal path.
                FiveAdBridge.setLoadListener(fiveAdInterface, listener);
                if (parity == 0) {
                    int step = FiveAdBridge.flowMirror + 41;
                    FiveAdBridge.flowCounter = step % 128;
                    int stepParity = step % 2;
                    return null;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int viewEventListenerSeed = 25453 - TextUtils.getTrimmedLength("");
        Object[] viewEventListenerKey = new Object[1];
        decodeWithSeed("",
                viewEventListenerSeed, viewEventListenerKey);
        map.put(((String) viewEventListenerKey[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object execute(List<Object> list, ExecutionContext context) {
                FiveAdInterface fiveAdInterface = (FiveAdInterface) list.get(0);
                FiveAdViewEventListener listener = (FiveAdViewEventListener) list.get(1);
                int next = FiveAdBridge.flowMirror + 71;
                FiveAdBridge.flowCounter = next % 128;
                if ((next % 2 == 0 ? 52 : 54) == 54) {
                    // Selector -478427786 + 478427790 = 4 routes to setViewEventListener; both
                    // parity branches make the same call.
                    FiveAdBridge.dispatch(new Object[]{fiveAdInterface, listener}, -478427786, 478427790, (int) System.currentTimeMillis());
                    return null;
                }
                FiveAdBridge.dispatch(new Object[]{fiveAdInterface, listener}, -478427786, 478427790, (int) System.currentTimeMillis());
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        // Final counter step before the map is handed back.
        int next = flowMirror + 75;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 23 : 27) != 23) {
            return map;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class findClass(String className) {
        int classIndex = -1;
        int hashCode = className.hashCode();
        // defaultMarker and missMarker only feed the ternary comparisons below.
        int defaultMarker = 99;
        int missMarker = 1;
        switch (hashCode) {
            case -1836618638:
                {
                    // resolveSizeAndState with a measure spec of 0, which is UNSPECIFIED, returns
                    // the size, 0, so the seed is 39847.
                    int seed = View.resolveSizeAndState(0, 0, 0) + 39847;
                    Object[] decoded = new Object[1];
                    decodeWithSeed("", seed, decoded);
                    if ((className.equals(((String) decoded[0]).intern()) ? 23 : 8) != 8) {
                        classIndex = 13;
                    }
                    break;
                }
            case -1782131271:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decodeWithTable(params, "",
                            true, decoded);
                    if (className.equals(((String) decoded[0]).intern())) {
                        int next = flowCounter + 99;
                        flowMirror = next % 128;
                        int parity = next % 2;
                        classIndex = 16;
                    }
                    break;
                }
            case -962125644:
                {
                    // resolveOpacity returns the shared value when both arguments are equal, here
                    // 0, so the seed is 38651.
                    int seed = 38651 - Drawable.resolveOpacity(0, 0);
                    Object[] decoded = new Object[1];
                    decodeWithSeed("",
                            seed, decoded);
                    if ((className.equals(((String) decoded[0]).intern()) ? 99 : 36) != 99) {
                        break;
                    }
                    classIndex = 12;
                    break;
                }
            case -939888073:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decodeWithTable(params, "", false, decoded);
                    if (className.equals(((String) decoded[0]).intern())) {
                        classIndex = 2;
                    }
                    break;
                }
            case -853874964:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decodeWithTable(params, "", true, decoded);
                    if (className.equals(((String) decoded[0]).intern())) {
                        classIndex = 5;
                    }
                    break;
                }
            case -735613671:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decodeWithTable(params, "",
                            true, decoded);
                    if (className.equals(((String) decoded[0]).intern())) {
                        classIndex = 14;
                    }
                    break;
                }
            case -624329424:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // For a positive global action key timeout the seed is 31769.
                    int seed = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 31768;
                    Object[] decoded = new Object[1];
                    decodeWithSeed("",
                            seed, decoded);
                    if (className.equals(((String) decoded[0]).intern())) {
                        classIndex = 3;
                    }
                    break;
                }
            case -295916403:
                {
                    int seed = android.os.Process.getGidForName("") + 56432;
                    Object[] decoded = new Object[1];
                    decodeWithSeed("",
                            seed, decoded);
                    if ((className.equals(((String) decoded[0]).intern()) ? 77 : 68) != 77) {
                        break;
                    }
                    classIndex = 15;
                    break;
                }
            case -189625759:
                {
                    // MeasureSpec.getMode(0) is UNSPECIFIED, which is 0, so the seed is 54361.
                    int seed = View.MeasureSpec.getMode(0) + 54361;
                    Object[] decoded = new Object[1];
                    decodeWithSeed("",
                            seed, decoded);
                    if ((className.equals(((String) decoded[0]).intern()) ? 40 : 29) != 40) {
                        break;
                    }
                    classIndex = 7;
                    break;
                }
            case -6611420:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decodeWithTable(params, "", false, decoded);
                    if (className.equals(((String) decoded[0]).intern())) {
                        classIndex = 6;
                    }
                    break;
                }
            case 636996201:
                {
                    int seed = TextUtils.indexOf("", "", 0) + 27397;
                    Object[] decoded = new Object[1];
                    decodeWithSeed("", seed, decoded);
                    if ((className.equals(((String) decoded[0]).intern()) ? 51 : 92) != 51) {
                        break;
                    }
                    classIndex = 8;
                    break;
                }
            case 890103511:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decodeWithTable(params, "",
                            false, decoded);
                    // missMarker is 1, so a failed equals makes the marker nonzero and the case
                    // breaks with classIndex still -1.
                    if ((className.equals(((String) decoded[0]).intern()) ? 0 : missMarker) != 0) {
                        break;
                    }
                    int next = flowMirror + 55;
                    flowCounter = next % 128;
                    // Either parity gives index 3 or 4, and both map to FiveAdCustomLayout, so
                    // this branch does not change the result.
                    if (next % 2 == 0) {
                        classIndex = 3;
                        break;
                    }
                    classIndex = 4;
                    break;
                }
            case 1252059573:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decodeWithTable(params, "", false, decoded);
                    if (className.equals(((String) decoded[0]).intern())) {
                        classIndex = 9;
                    }
                    break;
                }
            case 1508614908:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decodeWithTable(params, "", false, decoded);
                    if (className.equals(((String) decoded[0]).intern())) {
                        int next = flowCounter + 69;
                        flowMirror = next % 128;
                        classIndex = next % 2 != 0 ? 90 : 10;
                    }
                    break;
                }
            case 1835584239:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decodeWithTable(params, "", false,
                            decoded);
                    if (className.equals(((String) decoded[0]).intern())) {
                        classIndex = 11;
                    }
                    break;
                }
            case 1942443945:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decodeWithTable(params, "", true, decoded);
                    if (className.equals(((String) decoded[0]).intern())) {
                        classIndex = 1;
                    }
                    break;
                }
            case 2104624789:
                {
                    // For a fading edge length under 65536 the shift gives 0 and the seed is 1381.
                    int seed = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1381;
                    Object[] decoded = new Object[1];
                    decodeWithSeed("", seed, decoded);
                    if ((className.equals(((String) decoded[0]).intern()) ? 94 : defaultMarker) != 94) {
                        break;
                    }
                    classIndex = 0;
                    break;
                }
            default:
                break;
        }
        // Indexes 3 and 4 share FiveAdCustomLayout and 13 and 14 share AdActivity, so two
        // different names can resolve to one class.
        switch (classIndex) {
            case 0:
                return FiveAd.class;
            case 1:
                {
                    Class<CreativeType> type = CreativeType.class;
                    int next = flowCounter + 83;
                    flowMirror = next % 128;
                    int parity = next % 2;
                    return type;
                }
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            case 13:
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            // Any index with no case, including the -1 left by a failed match, yields null.
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        int next = flowMirror + 33;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 60 : 6) == 6) {
            return FiveAd.getSdkSemanticVersion();
        }
        FiveAd.getSdkSemanticVersion();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes through unchanged
        // whatever its type; the RuntimeException return type exists only so callers can write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
