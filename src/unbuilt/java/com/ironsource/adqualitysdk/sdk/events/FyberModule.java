/*
 * Links the Fyber ad SDK to the ScriptBridge base class. buildName reports the SDK's release
 * string, createFunctions registers no script functions, and lookupClass maps a requested name
 * onto Fyber, Offer or OfferWallActivity. lookupClass builds the names it compares against at call
 * time through decode, which runs each two-character block through sixteen rounds. Each round step
 * is a static method found by reflection and cached in ReflectiveLoader.methodCache. The static
 * counters branchState/branchStateNext and decodeState/decodeStateNext are rewritten on most calls
 * and choose the branch several methods take, so every caller shares them.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class FyberModule extends ScriptBridge {
    /**
     * These four round keys are set only by initKeys3. decode reads the firstRound pair in the
     * first half of each round and the secondRound pair in the second half.
     */
    public static char secondRoundKey;
    public static char secondRoundShiftKey;
    public static char firstRoundKey;
    public static char firstRoundShiftKey;
    /**
     * Each counter is rewritten as (other counter + constant) % 128, so it stays within 0..127.
     * The parity of the unreduced sum picks a branch.
     */
    public static int branchStateNext = 1;
    /**
     * decode reads decodeState to decide whether it decodes at all. Each finished round rewrites
     * decodeState.
     */
    public static int decodeState;
    public static int decodeStateNext = 1;
    public static int branchState;

    static {
        // This runs before anything else in the class, so the round keys hold their values before
        // any caller can reach decode.
        initKeys3();
        // The return values of these framework calls are discarded, and none of the calls touch
        // this class's fields.
        View.getDefaultSize(0, 0);
        TextUtils.getOffsetAfter("", 0);
        TextUtils.indexOf("", '0', 0, 0);
        android.os.Process.myTid();
        // Traced from the start values: branchStateNext is 1, so i is 38 and branchState becomes
        // 38. Because 38 is even, the ternary yields '>', and the throwing block is skipped.
        int i = branchStateNext + 37;
        branchState = i % 128;
        if ((i % 2 != 0 ? (char) 17 : '>') != '>') {
            try {
                int unused = 1 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * The view ID is handed unchanged to ScriptBridge.
     */
    public FyberModule(String viewID) {
        super(viewID);
    }

    // Decodes a string stored as two-character blocks, each put through 16 reflective cipher rounds.
    public static void decode(String encoded, int length, Object[] out) {
        try {
            int state = decodeState;
            int step = state + 55;
            decodeStateNext = step % 128;
            int parity = step % 2;
            // Decoding happens only when decodeState + 49 is odd. For example, the first call has
            // decodeState 0, giving 49, so it decodes. The rounds then set decodeState to (49 +
            // 31) % 128 = 80. The next call computes 80 + 49 = 129, which is odd again.
            int branch = state + 49;
            decodeStateNext = branch % 128;
            if (branch % 2 != 0) {
                // The output array has the same length as the input. Each block is written back to
                // the positions it was read from.
                char[] source = encoded.toCharArray();
                BlockCursor cursor = new BlockCursor();
                char[] decoded = new char[source.length];
                // This method never changes cursor.index after zeroing it. The loop depends on the
                // reflective call after each block to move it forward.
                cursor.index = 0;
                char[] block = new char[2];
                blocks: while (true) {
                    int index = cursor.index;
                    if (index >= source.length) {
                        break;
                    }
                    block[0] = source[index];
                    index++;
                    // This reads the character after index. If the input has odd length, this read
                    // falls off the array and the exception leaves through sneakyThrow.
                    block[1] = source[index];
                    // sum starts at 58224 and falls by 40503 after each round, so it goes negative
                    // from the second round on. That is harmless in int arithmetic.
                    int sum = 58224;
                    int round = 0;
                    Throwable failure;
                    while (true) {
                        if ((round < 16 ? 55 : 2) == 55) {
                            char right = block[1];
                            char left = block[0];
                            // Because + binds tighter than ^, this computes (left + sum) ^ ((left
                            // << 4) + key term). The char cast keeps only the low 16 bits of the
                            // key term.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundKey ^ 0x54ad9f9bbcea6c32L);
                            int shifted = left >>> 5;
                            char shiftKey = firstRoundShiftKey;
                            Map cache;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) shiftKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The first lookup loads the class and stores the Method under
                                // this key. The second half uses the same key, so it normally
                                // finds the Method just stored and skips loading.
                                cache = ReflectiveLoader.methodCache;
                                Object method = cache.get(-1774479005);
                                if (method == null) {
                                    Class loaded = (Class) ReflectiveLoader.loadClass((char) (24707 - View.resolveSizeAndState(0, 0, 0)),
                                            ViewConfiguration.getKeyRepeatDelay() >> 16,
                                            40 - TextUtils.getOffsetBefore("", 0));
                                    Class[] types = new Class[4];
                                    Class<Integer> intType = int.class;
                                    types[0] = intType;
                                    types[1] = intType;
                                    types[2] = intType;
                                    types[3] = intType;
                                    method = loaded.getMethod("", types);
                                    cache.put(-1774479005, method);
                                }
                                // The null receiver means a static method. Its Character result
                                // becomes the new right half.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Any failure leaves the round loop and goes to the
                                // unwrap-and-rethrow step below.
                                failure = thrown;
                                break;
                            }
                            // The right half is updated before the second half runs, so the second
                            // half mixes the new value rather than the old one.
                            block[1] = charValue;
                            char first = block[0];
                            int mixedSecond = charValue + sum ^ (charValue << 4) + (char) (int) (secondRoundKey ^ 0x54ad9f9bbcea6c32L);
                            int shiftedSecond = charValue >>> 5;
                            char secondShiftKey = secondRoundShiftKey;
                            char charValueSecond;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondShiftKey;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) first;
                                Object method = cache.get(-1774479005);
                                if (method == null) {
                                    Class loaded = (Class) ReflectiveLoader.loadClass((char) (24707 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                            Color.green(0), MotionEvent.axisFromString("") + 41);
                                    Class[] types = new Class[4];
                                    Class<Integer> intType = int.class;
                                    types[0] = intType;
                                    types[1] = intType;
                                    types[2] = intType;
                                    types[3] = intType;
                                    method = loaded.getMethod("", types);
                                    cache.put(-1774479005, method);
                                }
                                charValueSecond = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            block[0] = charValueSecond;
                            // After the last of the 16 rounds, sum has fallen by 16 × 40503 =
                            // 648048 from its start.
                            sum -= 40503;
                            round++;
                            int next = decodeStateNext + 31;
                            decodeState = next % 128;
                            int nextParity = next % 2;
                            continue;
                        }
                        // The finished block overwrites the same two output positions the block
                        // was read from.
                        int offset = cursor.index;
                        decoded[offset] = block[0];
                        decoded[offset + 1] = block[1];
                        try {
                            // The cursor goes in as both arguments. On success, the loop moves to
                            // the next block with the cursor as that call left it.
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = ReflectiveLoader.methodCache;
                            Object method = cache.get(33407234);
                            if (method == null) {
                                char seed = (char) (24707 - View.MeasureSpec.getSize(0));
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectiveLoader.loadClass(seed, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        40 - Drawable.resolveOpacity(0, 0))).getMethod("", Object.class, Object.class);
                                cache.put(33407234, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue blocks;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                        break;
                    }
                    // Reflection wraps exceptions thrown by the invoked method. Rethrowing the
                    // cause surfaces the original exception, and the wrapper itself is thrown only
                    // when it has no cause.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Only the first length characters are kept. A length larger than the output array
                // makes the String constructor throw an IndexOutOfBoundsException.
                out[0] = new String(decoded, 0, length);
                return;
            }
            // This branch is taken when decodeState + 49 is even. It writes nothing to out and
            // ends in a NullPointerException.
            encoded.toCharArray();
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable undeclared) {
            // This rethrows whatever was caught, checked exceptions included, without the method
            // declaring them.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The static initializer calls this before any other code in the class, so the rounds never
     * read unset keys.
     */
    public static void initKeys3() {
        firstRoundKey = '\u8922';
        secondRoundShiftKey = '\u700f';
        firstRoundShiftKey = '\u4623';
        secondRoundKey = '\u2623';
    }

    @Override
    public final Map<String, ScriptFunction> createFunctions() {
        HashMap<String, ScriptFunction> hashMap = new HashMap<>();
        int i = branchState;
        branchStateNext = (i + 79) % 128;
        int parity = 0;
        if ((i + 79) % 2 == 0) {
            parity = 1;
        }
        return hashMap;
    }

    @Override
    public final String buildName() {
        int i = branchState + 125;
        branchStateNext = i % 128;
        int parity = i % 2;
        String string = Fyber.RELEASE_VERSION_STRING;
        int next = branchStateNext + 35;
        branchState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return string;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Class lookupClass(String className) {
        // The hashCode switch narrows the candidates, and equals against the decoded name confirms
        // the match. A hash collision without an equal name leaves target at -1.
        int target = -1;
        switch (className.hashCode()) {
            case -2030618966:
                {
                    int length = View.resolveSize(0, 0) + 35;
                    Object[] decoded = new Object[1];
                    decode("",
                            length, decoded);
                    // A match here sets target 2, which resolves to OfferWallActivity.
                    if ((className.equals(((String) decoded[0]).intern()) ? 16 : 7) != 16) {
                        break;
                    }
                    target = 2;
                    break;
                }
            case 68348604:
                {
                    int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5;
                    Object[] decoded = new Object[1];
                    decode("", length, decoded);
                    // On a match, the parity of branchState + 93 decides between target 1
                    // (OfferWallActivity) and target 0 (Fyber).
                    if (className.equals(((String) decoded[0]).intern())) {
                        int next = branchState + 93;
                        branchStateNext = next % 128;
                        if (next % 2 == 0) {
                            target = 1;
                            break;
                        }
                        target = 0;
                    }
                    break;
                }
            case 76098108:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 4;
                    Object[] decoded = new Object[1];
                    decode("", length, decoded);
                    // On a match, the parity of branchStateNext + 123 picks target 4 (odd) or 3
                    // (even). Target 3 resolves to Offer.
                    if ((className.equals(((String) decoded[0]).intern()) ? 0 : 1) != 0) {
                        break;
                    }
                    int next = branchStateNext + 123;
                    branchState = next % 128;
                    if ((next % 2 != 0 ? 87 : 64) != 87) {
                        target = 3;
                        break;
                    }
                    target = 4;
                    break;
                }
            case 701989717:
                {
                    int length = 17 - TextUtils.indexOf("", "", 0);
                    Object[] decoded = new Object[1];
                    decode("",
                            length, decoded);
                    if (className.equals(((String) decoded[0]).intern())) {
                        target = 1;
                    }
                    break;
                }
            default:
                break;
        }
        // The mapping is: 0 gives Fyber, 1 or 2 give OfferWallActivity, and 3 gives Offer. Any
        // other value returns null when branchState + 27 is odd and throws when it is even.
        if (target != 0) {
            if (target != 1 && target != 2) {
                if (target != 3) {
                    int next = branchState + 27;
                    branchStateNext = next % 128;
                    if ((next % 2 == 0 ? 75 : 32) != 75) {
                        return null;
                    }
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return Offer.class;
            }
            return OfferWallActivity.class;
        }
        Class<Fyber> cls = Fyber.class;
        // Fyber.class is returned only when branchStateNext + 69 is even. An odd sum ends in the
        // integer division throwing.
        int next = branchStateNext + 69;
        branchState = next % 128;
        if (next % 2 != 0) {
            try {
                int unused = 42 / 0;
                return cls;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cls;
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable propagates undeclared. The
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
