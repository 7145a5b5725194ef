/*
 * Turns encoded strings and int arrays into plain strings through three decoding schemes, each
 * mixing plain arithmetic with helper methods that are resolved by reflection once and kept in the
 * shared MethodCache.methods map under fixed int keys. The abstract base decodes strings two chars
 * at a time and uses that to supply an id pair and a version. KeyDecoder and TokenDecoder each add
 * their own decoder, use it to build a class name and a named holder object, and each returns a
 * fixed SDK class. Every decoder publishes its output in out[0] of a caller-supplied one-element
 * array. Helper failures are unwrapped to their cause and rethrown unchecked.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.ads.internal.network.VungleApiClient;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Abstract because it implements only the id pair and version from ValueSource and leaves the
 * class name, holder and SDK class to its subclasses.
 */
public abstract class StringDecoder7 implements ValueSource {
    /**
     * Each counter update takes another counter, adds a constant and reduces modulo 128. Stored
     * values therefore stay within 0 to 127, and adding the small constants never overflows.
     */
    public static int stateA;
    public static int stateB = 1;
    public static int stateC;
    public static int stateD = 1;

    // Decodes the string two chars at a time, running each pair through 16 reflective mixing rounds.
    public static void getString(String encoded, int length, Object[] out) {
        try {
            // Worked example: with stateD at its initial 1, step is 64, so stateC becomes 64.
            int step = stateD + 63;
            StringDecoder7.stateC = step % 128;
            int parity = step % 2;
            char[] source = encoded.toCharArray();
            int step2 = StringDecoder7.stateC + 115;
            stateD = step2 % 128;
            int parity2 = step2 % 2;
            // The cursor's position is read on each pass but is changed only by the reflective
            // advance call at the end of the loop.
            DecodeCursor cursor = new DecodeCursor();
            // The result has the same size as the source, so the final length argument can trim it
            // but must not exceed source.length.
            char[] result = new char[source.length];
            cursor.position = 0;
            char[] pair = new char[2];
            outer: while (true) {
                int position = cursor.position;
                if (position >= source.length) {
                    break;
                }
                int step3 = stateD + 85;
                StringDecoder7.stateC = step3 % 128;
                // The parity of this counter step picks how the pair is loaded. When step3 is
                // even, branch is 1 and the pair takes source[position] and source[position + 1],
                // which throws ArrayIndexOutOfBoundsException if position is the last index.
                int branch = step3 % 2 != 0 ? 0 : 1;
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds. It is 17721
                // in round two and -22782 in round three, and being an int it freely goes
                // negative.
                int sum = 58224;
                if (branch != 1) {
                    pair[1] = source[position];
                    pair[0] = source[position * 0];
                } else {
                    pair[0] = source[position];
                    position++;
                    pair[1] = source[position];
                }
                int round = 0;
                Throwable error;
                while (true) {
                    // Each round replaces both halves in turn: pair[1] is recomputed from the
                    // current pair[0], then pair[0] from the new pair[1]. The order of the two
                    // calls therefore matters.
                    if ((round < 16 ? 1 : 0) == 1) {
                        int step4 = StringDecoder7.stateC + 45;
                        stateD = step4 % 128;
                        int parity4 = step4 % 2;
                        char high = pair[1];
                        char low = pair[0];
                        Map cache;
                        char mixedHigh;
                        try {
                            Object[] args = new Object[4];
                            // The arguments go as the high half, the mixed low term, low >>> 5,
                            // then a constant, matching the four int parameter types looked up
                            // below.
                            args[3] = 30155;
                            args[2] = low >>> 5;
                            // Java precedence makes this (low + sum) ^ ((low << 4) + constant),
                            // because + binds tighter than ^. The char cast keeps the constant
                            // within 0 to 65535.
                            args[1] = low + sum ^ (low << 4) + (char) (int) (6378 ^ 0x54ad9f9bbcea6c32L);
                            args[0] = (int) high;
                            // The map is shared by all the decoders here. Storing the resolved
                            // method under its int key means only the first call pays for
                            // resolution.
                            cache = MethodCache.methods;
                            Object method = cache.get(-1774479005);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char selector = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 24706);
                                int size = View.MeasureSpec.getSize(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                // The selector and the two ints passed to MethodCache.resolve are
                                // built from platform calls combined with constants, and the
                                // result is cast to Class.
                                Class owner = (Class) MethodCache.resolve(selector, size,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 39);
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = owner.getMethod("", parameterTypes);
                                cache.put(-1774479005, method);
                            }
                            // The helper is invoked statically with a null receiver, and its boxed
                            // Character result is unboxed.
                            mixedHigh = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any failure, including the InvocationTargetException that reflection
                            // wraps around a helper's own exception, leaves the round loop and is
                            // unwrapped after it.
                            error = thrown;
                            break;
                        }
                        pair[1] = mixedHigh;
                        char lowValue = pair[0];
                        char mixedLow;
                        try {
                            Object[] args = new Object[4];
                            args[3] = 20649;
                            args[2] = mixedHigh >>> 5;
                            // Same shape as the first call, with three differences: the new high
                            // half is the mixing input, the old low half is the first argument,
                            // and the trailing constant differs.
                            args[1] = mixedHigh + sum ^ (mixedHigh << 4) + (char) (int) (60263 ^ 0x54ad9f9bbcea6c32L);
                            args[0] = (int) lowValue;
                            // Reuses the map fetched by the first call of this round, so that
                            // lookup must run first.
                            Object method = cache.get(-1774479005);
                            if (method == null) {
                                char selector = (char) (ExpandableListView.getPackedPositionGroup(0L) + 24707);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class owner = (Class) MethodCache.resolve(selector,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        - 1, TextUtils.getOffsetBefore("", 0) + 40);
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = owner.getMethod("", parameterTypes);
                                cache.put(-1774479005, method);
                            }
                            mixedLow = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        pair[0] = mixedLow;
                        // Stepping sum only after both halves are mixed keeps both calls of a
                        // round on the same sum value.
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // Writes at cursor.position rather than the local position. In the branch == 1
                    // case, both slots land exactly where the pair was read from.
                    int index = cursor.position;
                    result[index] = pair[0];
                    result[index + 1] = pair[1];
                    try {
                        // The cursor is passed as both arguments. How far position moves is up to
                        // the resolved helper, and the outer loop ends once position reaches
                        // source.length.
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map cache = MethodCache.methods;
                        Object method = cache.get(33407234);
                        if (method == null) {
                            char selector = (char) (TextUtils.indexOf("", '0', 0) + 24708);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) MethodCache.resolve(selector,
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                    (ViewConfiguration.getTapTimeout() >> 16) + 40))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(33407234, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Only a successful advance continues to the next pair; a failure falls
                        // through to the break below and then to the rethrow.
                        continue outer;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                    break;
                }
                // Reflection wraps a helper's exception as the cause of an
                // InvocationTargetException. Throwing the cause when present surfaces the helper's
                // own failure instead of the wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // length trims the decoded chars. A length above source.length makes this constructor
            // throw IndexOutOfBoundsException, which the handler below rethrows.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The leading throw tells the compiler that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final SdkInfo.NamePair getIdPair() {
        int callIndex = SdkInfo.NamePair.callIndex;
        // getKeyRepeatTimeout returns milliseconds, so for any timeout under 65536 the shift gives
        // 0 and the first string is cut to 17 chars.
        int firstLength = 17 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] firstOut = new Object[1];
        getString("",
                firstLength, firstOut);
        // Interning makes repeated calls hand back the same String instance for equal content.
        String first = ((String) firstOut[0]).intern();
        int secondLength = TextUtils.lastIndexOf("", '0', 0, 0) + 4;
        Object[] secondOut = new Object[1];
        getString("", secondLength, secondOut);
        String second = ((String) secondOut[0]).intern();
        // The counter step after building the pair only advances stateA; the pair is returned
        // whatever the parity.
        SdkInfo.NamePair pair = new SdkInfo.NamePair(first, second);
        int step = stateB + 9;
        stateA = step % 128;
        int parity = step % 2;
        return pair;
    }

    @Override
    public final String getVersion() {
        int step = stateB + 11;
        stateA = step % 128;
        Object decoded;
        // The parity of stateB + 11 picks one of two lengths. An odd step decodes 89 chars,
        // because combineMeasuredStates(1, 1) is 1 | 1. An even step decodes 6 chars.
        if ((step % 2 != 0 ? 37 : 60) != 60) {
            int length = 90 - View.combineMeasuredStates(1, 1);
            Object[] out = new Object[1];
            getString("", length, out);
            decoded = out[0];
        } else {
            int length = 6 - View.combineMeasuredStates(0, 0);
            Object[] out = new Object[1];
            getString("", length, out);
            decoded = out[0];
        }
        String version = ((String) decoded).intern();
        // stateB is refreshed from the stateA just written, so consecutive calls walk the two
        // counters in a fixed sequence.
        int step2 = stateA + 109;
        stateB = step2 % 128;
        int parity = step2 % 2;
        return version;
    }

    @Override
    public abstract String getClassName();

    @Override
    public abstract ScriptBridge getHolder();

    @Override
    public abstract Class getSdkClass();

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, and the erased cast does nothing at run
        // time. A checked throwable therefore leaves unchanged and undeclared.
        throw (T) thrown;
    }

    /**
     * Decodes int arrays with a keyed 16-round block scheme and uses it for its class name and
     * holder name.
     */
    public static final class KeyDecoder extends StringDecoder7 {
        /**
         * These counters step modulo 128 like the base counters but are separate from them.
         */
        public static int keyStateA;
        public static int keyStateB = 1;
        /**
         * Both key loops read indices 0 to 17. decodeWords therefore needs at least 18 entries
         * here or it throws ArrayIndexOutOfBoundsException.
         */
        public static int[] keyTable = {};

        // Decodes pairs of ints as 64-bit blocks through a 16-round Feistel-style network keyed by keyTable.
        public static void decodeWords(int[] encoded, int length, Object[] out) {
            try {
                BlockMixer0 mixer = new BlockMixer0();
                char[] block = new char[4];
                // Each encoded int yields two chars, so the buffer holds encoded.length * 2 chars
                // before it is trimmed to length.
                char[] result = new char[encoded.length * 2];
                int[] table = KeyDecoder.keyTable;
                int[] firstKeys = new int[18];
                int step = keyStateB + 95;
                keyStateA = step % 128;
                int parity = step % 2;
                int round = 0;
                Throwable error;
                outer: while (true) {
                    // The first loop runs entries 0 to 17 through the one-int helper cached under
                    // -233583334 and stores the results in firstKeys.
                    if ((round < 18 ? 32 : 90) == 32) {
                        int step2 = keyStateA + 65;
                        keyStateB = step2 % 128;
                        int parity2 = step2 % 2;
                        int entry = table[round];
                        int transformed;
                        try {
                            Object[] args = {entry};
                            Map cache = MethodCache.methods;
                            Object method = cache.get(-233583334);
                            if (method == null) {
                                char selector = (char) (24707 - TextUtils.indexOf("", "", 0));
                                int fadeShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) MethodCache.resolve(selector, fadeShift,
                                        41 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class);
                                cache.put(-233583334, method);
                            }
                            transformed = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        firstKeys[round] = transformed;
                        round++;
                        continue;
                    }
                    // The round keys actually used come from a second pass over the same 18
                    // entries through the same cached helper, and are then copied into keys.
                    int[] keys = new int[18];
                    int[] sourceTable = KeyDecoder.keyTable;
                    int[] transformedKeys = new int[18];
                    for (int keyIndex = 0; keyIndex < 18; keyIndex++) {
                        int entry = sourceTable[keyIndex];
                        int transformed;
                        try {
                            Object[] args = {entry};
                            Map cache = MethodCache.methods;
                            Object method = cache.get(-233583334);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) MethodCache.resolve((char) ((complexToFloat > 0.0F ? 1
                                        : complexToFloat == 0.0F ? 0 : -1) + 24707),
                                        1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        -16777176 - Color.rgb(0, 0, 0))).getMethod("", int.class);
                                cache.put(-233583334, method);
                            }
                            transformed = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // A failure here exits the outer loop directly, skipping block
                            // decoding, and goes to the unwrap and rethrow.
                            break outer;
                        }
                        transformedKeys[keyIndex] = transformed;
                    }
                    System.arraycopy(transformedKeys, 0, keys, 0, 18);
                    // mixer.index counts ints consumed from encoded and serves as the block loop's
                    // position; it is reset before the first block.
                    mixer.index = 0;
                    blocks: while (true) {
                        int position = mixer.index;
                        // Decoding ends once index reaches encoded.length. The buffer is then
                        // trimmed to length and published in out[0].
                        if ((position < encoded.length ? 1 : 0) == 0) {
                            out[0] = new String(result, 0, length);
                            return;
                        }
                        int step3 = keyStateA + 55;
                        keyStateB = step3 % 128;
                        int parity3 = step3 % 2;
                        int firstWord = encoded[position];
                        char char0 = block[0] = (char) (firstWord >> 16);
                        char char1 = block[1] = (char) firstWord;
                        position++;
                        // Each block consumes two ints. When index is the last position, reading
                        // the second word throws ArrayIndexOutOfBoundsException.
                        int secondWord = encoded[position];
                        char char2 = block[2] = (char) (secondWord >> 16);
                        char char3 = block[3] = (char) secondWord;
                        // Splitting a word into high and low chars and rejoining them gives back
                        // the same bits. For 0x00410042, char0 is 0x0041, char1 is 0x0042 and left
                        // is 0x00410042.
                        mixer.left = (char0 << 16) + char1;
                        mixer.right = (char2 << 16) + char3;
                        // keys goes through BlockMixer0.reverseArray before the 16 rounds and
                        // again after them. The rounds see the order that call produces, acting in
                        // place on the array shared by all blocks.
                        BlockMixer0.reverseArray(keys);
                        int roundIndex = 0;
                        while (roundIndex < 16) {
                            // Each round does three things. It XORs the left word with the next
                            // key, passes the substituted value and the mixer to the four-argument
                            // helper, then shifts: the old right becomes left and the helper's
                            // result becomes right.
                            int substituted = BlockMixer0.substituteWord(mixer.left ^= keys[roundIndex]);
                            int mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = mixer;
                                args[2] = mixer;
                                args[1] = substituted;
                                args[0] = mixer;
                                Map cache = MethodCache.methods;
                                Object method = cache.get(-1385264787);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    char selector = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 24707);
                                    int slopShift = ViewConfiguration.getTouchSlop() >> 8;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) MethodCache.resolve(selector, slopShift,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 39))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    cache.put(-1385264787, method);
                                }
                                mixed = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            mixer.left = mixer.right;
                            mixer.right = mixed;
                            roundIndex++;
                            int step4 = keyStateB + 91;
                            keyStateA = step4 % 128;
                            int parity4 = step4 % 2;
                        }
                        // After round 16 the halves are swapped and combined with the last two
                        // keys: the new right is left ^ keys[16] and the new left is right ^
                        // keys[17]. This brings all 18 keys into use.
                        int left = mixer.left;
                        int right = mixer.right;
                        int newRight = left ^ keys[16];
                        mixer.right = newRight;
                        int newLeft = right ^ keys[17];
                        mixer.left = newLeft;
                        // Unsigned shifts split each word back into its high and low chars, high
                        // first.
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        BlockMixer0.reverseArray(keys);
                        // The output offset is index * 2 because each consumed int produces two
                        // chars; for index 2 the block fills result[4] to result[7].
                        int offset = mixer.index * 2;
                        result[offset] = block[0];
                        result[offset + 1] = block[1];
                        result[offset + 2] = block[2];
                        result[offset + 3] = block[3];
                        try {
                            // The loop body never assigns mixer.index itself. Moving to the next
                            // block depends on the helpers that receive the mixer, this one last.
                            Object[] args = new Object[2];
                            args[1] = mixer;
                            args[0] = mixer;
                            Map cache = MethodCache.methods;
                            Object method = cache.get(-631312887);
                            if (method == null) {
                                method = ((Class) MethodCache.resolve((char) (24706 - TextUtils.lastIndexOf("", '0')),
                                        TextUtils.indexOf("", "", 0), TextUtils.indexOf("", "", 0, 0) + 40))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-631312887, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // This break leaves only the block loop. The break after it then
                            // leaves the outer loop so the error is unwrapped and rethrown.
                            break;
                        }
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final String getClassName() {
            int[] encoded = {};
            // getPackedPositionType(0L) is the group type, 0, so the class name is cut to 47
            // chars.
            int length = 47 - ExpandableListView.getPackedPositionType(0L);
            Object[] out = new Object[1];
            decodeWords(encoded, length, out);
            return ((String) out[0]).intern();
        }

        @Override
        public final ScriptBridge getHolder() {
            int counter = AdFunctionProvider.counter;
            int[] encoded = {};
            float minVolume = AudioTrack.getMinVolume();
            // AudioTrack.getMinVolume returns 0.0, so the sign term is 0 and the holder name is 6
            // chars.
            int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
            Object[] out = new Object[1];
            decodeWords(encoded, length, out);
            String name = ((String) out[0]).intern();
            // Each call builds a fresh AdFunctionProvider around the decoded name.
            return new AdFunctionProvider(name);
        }

        @Override
        public final Class getSdkClass() {
            // The class literal is resolved when this line runs. If that class is absent at run
            // time, the call throws NoClassDefFoundError rather than returning null.
            return VungleApiClient.class;
        }

        /**
         * Same rethrow helper as the base class's private one, so checked throwables pass out of
         * decodeWords undeclared.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Decodes a char string against a seeded key, one char at a time, and uses it for its class
     * name and holder name.
     */
    public static final class TokenDecoder extends StringDecoder7 {
        public static int tokenStateA;
        /**
         * These counters step modulo 128 like the others but belong to this decoder only.
         */
        public static int tokenStateB = 1;

        // Decodes data chars by XOR against a key stream derived reflectively from the seeded key.
        public static void decodeChars(int shift, char seed, String data, String keyString, Object[] out) {
            try {
                int step = tokenStateB + 91;
                TokenDecoder.tokenStateA = step % 128;
                if ((step % 2 != 0 ? 17 : 51) == 17) {
                    try {
                        int unreachable = 54 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                char[] keySource = keyString.toCharArray();
                int step2 = TokenDecoder.tokenStateA + 99;
                tokenStateB = step2 % 128;
                int parity2 = step2 % 2;
                char[] keyChars = (char[]) keySource;
                int step3 = tokenStateB + 77;
                TokenDecoder.tokenStateA = step3 % 128;
                int parity3 = step3 % 2;
                char[] dataChars = (char[]) data.toCharArray();
                char[] tableSource = "".toCharArray();
                CharCursor cursor = new CharCursor();
                int keyLength = keyChars.length;
                // Per-char updates rewrite keyCopy and table, so they work on private arrays.
                // keyCopy is indexed by cursor.index % 4, so a key shorter than 4 chars throws
                // once the index reaches its length.
                char[] keyCopy = new char[keyLength];
                int tableLength = tableSource.length;
                char[] table = new char[tableLength];
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                System.arraycopy(tableSource, 0, table, 0, tableLength);
                // The seed changes only the first key char. shift is cut to 16 bits by the char
                // cast and added to table[2], so table needs at least three chars, and a shift of
                // 0 leaves it unchanged.
                keyCopy[0] ^= seed;
                table[2] += (char) shift;
                int dataLength = dataChars.length;
                char[] result = new char[dataLength];
                cursor.index = 0;
                // Each pass decodes exactly one char and advances cursor.index by one itself,
                // unlike the other two decoders.
                while (cursor.index < dataLength) {
                    int step4 = tokenStateB + 41;
                    TokenDecoder.tokenStateA = step4 % 128;
                    int parity4 = step4 % 2;
                    Throwable error;
                    failed: {
                        Map cache;
                        int first;
                        int second;
                        try {
                            // Two cached one-argument helpers read the cursor and yield first and
                            // second. These index table and keyCopy below, and an out-of-range
                            // value throws ArrayIndexOutOfBoundsException.
                            Object[] args = {cursor};
                            cache = MethodCache.methods;
                            Object method = cache.get(-1411765215);
                            if (method == null) {
                                method = ((Class) MethodCache.resolve((char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 24707),
                                        ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                        88 - AndroidCharacter.getMirror('0'))).getMethod("", Object.class);
                                cache.put(-1411765215, method);
                            }
                            first = (Integer) ((Method) method).invoke(null, args);
                            Object[] secondArgs = {cursor};
                            Object secondMethod = cache.get(-362514455);
                            if (secondMethod == null) {
                                secondMethod = ((Class) MethodCache.resolve((char) (View.combineMeasuredStates(0, 0) + 24707),
                                        TextUtils.lastIndexOf("", '0') + 1,
                                        40 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                        .getMethod("", Object.class);
                                cache.put(-362514455, secondMethod);
                            }
                            second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // The key char is chosen by index modulo 4, so index 5 uses keyCopy[1].
                        // Even 65535 * 32718, which is 2144174130, fits in an int, so the product
                        // never wraps.
                        int scaled = keyCopy[cursor.index % 4] * 32718;
                        char tableChar = table[first];
                        // This three-argument helper gets the cursor, the scaled key and
                        // table[first]. cursor.value, read below, is never assigned in this
                        // method, so it comes from the helpers that receive the cursor.
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) tableChar;
                            args[1] = scaled;
                            args[0] = cursor;
                            Object method = cache.get(-1681062328);
                            if (method == null) {
                                char selector = (char) (TextUtils.indexOf("", '0', 0) + 24708);
                                int priorityShift = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class owner = (Class) MethodCache.resolve(selector, priorityShift,
                                        41 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                Class[] parameterTypes = new Class[3];
                                parameterTypes[0] = Object.class;
                                parameterTypes[2] = parameterTypes[1] = int.class;
                                method = owner.getMethod("", parameterTypes);
                                cache.put(-1681062328, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // keyCopy[second] is read here before being overwritten below, so the
                        // mixing uses the old key char.
                        int scaledSecond = keyCopy[second] * 32718;
                        char tableCharSecond = table[first];
                        char mixed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) tableCharSecond;
                            args[0] = scaledSecond;
                            Object method = cache.get(401489628);
                            if (method == null) {
                                Class owner = (Class) MethodCache.resolve((char) (24707 - Drawable.resolveOpacity(0, 0)),
                                        View.MeasureSpec.makeMeasureSpec(0, 0), 40 - Color.argb(0, 0, 0, 0));
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = owner.getMethod("", parameterTypes);
                                cache.put(401489628, method);
                            }
                            mixed = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // The mixed char replaces table[second] and cursor.value replaces
                        // keyCopy[second], so each decoded char changes the state used for the
                        // next one.
                        table[second] = mixed;
                        char value = keyCopy[second] = cursor.value;
                        int index = cursor.index;
                        // The output char is cursor.value XOR the data char XOR two fixed terms.
                        // The XOR with 0L widens the expression to long before it is narrowed back
                        // to 16 bits.
                        result[index] = (char) (int) (value ^ dataChars[index] ^ 0L ^ (int) (1743365179 ^ 0xaeaf18325588bd4eL)
                                ^ (char) (int) (48462 ^ 0xaeaf18325588bd4eL));
                        cursor.index = index + 1;
                        continue;
                    }
                    // As in the other decoders, a helper's wrapped exception is rethrown as its
                    // own cause when there is one.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // No length argument trims this output; it has exactly one char per data char.
                out[0] = new String(result);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final String getClassName() {
            // For jump-tap and double-tap timeouts under 65536 ms both shifts give 0. The seed is
            // then 0, leaving keyCopy[0] unchanged, and shift stays 1896201372.
            char seed = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int shift = 1896201372 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] out = new Object[1];
            decodeChars(shift, seed, "",
                    "", out);
            return ((String) out[0]).intern();
        }

        @Override
        public final ScriptBridge getHolder() {
            Object keys = VungleReflectiveBridge.intKeys;
            char seed = (char) (57088 - TextUtils.indexOf("", ""));
            // getMirror('0') returns '0', which is 48, because digits have no mirror form. shift
            // is therefore 0 and table[2] is left unchanged.
            int shift = 48 - AndroidCharacter.getMirror('0');
            Object[] out = new Object[1];
            decodeChars(shift, seed, "", "", out);
            String name = ((String) out[0]).intern();
            // Each call builds a fresh bridge object around the decoded name.
            return new VungleReflectiveBridge(name);
        }

        @Override
        public final Class getSdkClass() {
            // Returns a class from a different package than KeyDecoder does. As there, a missing
            // class throws NoClassDefFoundError when this line runs.
            return com.vungle.warren.VungleApiClient.class;
        }

        /**
         * Same undeclared rethrow as in the base class, so decodeChars can surface checked helper
         * failures.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
