/*
 * Implements ValueSource with strings decoded from int arrays and a fixed SDK class. decode first
 * passes each of the 18 encodedKeys through the reflectively found method "t" to build a key
 * schedule. It then treats each pair of ints as one block, mixing its two halves over 16 rounds
 * with the schedule, substituteWord and the reflective "q", and writes four chars per block. The
 * ValueSource methods, and createHolder (reached through getHolder), supply arrays and lengths and
 * intern the decoded result. The static flow fields are updated by the ValueSource methods and the
 * loop fields by decode, and in some methods the parity of the flow fields decides the branch
 * taken and whether the method returns.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.lang.reflect.Method;
import java.util.Map;

public final class IntStringDecoder implements ValueSource {
    /**
     * Every update stores a sum modulo 128, so with the initial values all four fields stay in 0
     * to 127.
     */
    public static int flowState;
    public static int flowSeed = 1;
    public static int loopState;
    public static int loopSeed = 1;
    /**
     * Holds 18 entries, the count decode's key loops use; each one passes through the reflective
     * "t" before decode uses it.
     */
    public static int[] encodedKeys = {-1689570232, 1152102762, -330707084, -1609367189, -1612671322, 1046599204,
            1087419512, 212730252, 1978809956, 145662698, 319734625, 357646338, -150233579, -164651154, -1625676158,
            1831246442, 708710951, 1724419443};

    // Decodes pairs of ints from encoded into chars and stores the first length chars as a String in result[0].
    public static void decode(int[] encoded, int length, Object[] result) {
        // An 18-word schedule is built first, then each pair of encoded ints is processed as one
        // block: 16 rounds mix the halves, two final XORs with the last schedule words finish it,
        // and its four 16-bit chars are written to output.
        try {
            BlockMixer mixer = new BlockMixer();
            char[] block = new char[4];
            // Holds two chars per encoded int, and callers' length must not exceed encoded.length
            // * 2; getVersion, for example, passes 8 ints (16 chars) and keeps 15.
            char[] output = new char[encoded.length * 2];
            int[] keys = IntStringDecoder.encodedKeys;
            int loopStep = IntStringDecoder.loopSeed + 33;
            loopState = loopStep % 128;
            int loopParity = loopStep % 2;
            int[] firstKeys = new int[18];
            int keyIndex = 0;
            Throwable failure;
            keyLoop:
            while (true) {
                if ((keyIndex < 18 ? 0 : 1) == 0) {
                    int step = IntStringDecoder.loopSeed + 49;
                    loopState = step % 128;
                    int stepParity = step % 2;
                    int key = keys[keyIndex];
                    int transformedKey;
                    try {
                        Object[] arguments = {key};
                        Map cache = ClassResolver.methodCache;
                        Object method = cache.get(-233583334);
                        if (method == null) {
                            // Looks up the key transform of the runtime-resolved class and caches it.
                            method = ((Class) ClassResolver.resolve(
                                    (char) (24707 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                    TextUtils.getCapsMode("", 0, 0), 40 - ExpandableListView.getPackedPositionType(0L)))
                                    .getMethod("t", int.class);
                            cache.put(-233583334, method);
                        }
                        transformedKey = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    firstKeys[keyIndex] = transformedKey;
                    keyIndex++;
                    continue;
                }
                // schedule is sized from firstKeys (18 entries) and filled from secondKeys, which
                // hold each encodedKeys entry passed through "t".
                int scheduleLength = firstKeys.length;
                int[] schedule = new int[scheduleLength];
                int[] sourceKeys = IntStringDecoder.encodedKeys;
                int seedStep = loopState + 61;
                IntStringDecoder.loopSeed = seedStep % 128;
                if (seedStep % 2 == 0) {}
                int[] secondKeys = new int[18];
                for (int index = 0; index < 18; index++) {
                    int key = sourceKeys[index];
                    int transformedKey;
                    try {
                        Object[] arguments = {key};
                        Map cache = ClassResolver.methodCache;
                        Object method = cache.get(-233583334);
                        if (method == null) {
                            char classKey = (char) (24707 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // A positive zoom controls timeout gives 1 - 1 = 0, and 39 - (-1) is
                            // 40, so this is the same triple as the other lookups.
                            method = ((Class) ClassResolver.resolve(classKey,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                    39 - ExpandableListView.getPackedPositionChild(0L))).getMethod("t", int.class);
                            cache.put(-233583334, method);
                        }
                        transformedKey = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break keyLoop;
                    }
                    secondKeys[index] = transformedKey;
                }
                System.arraycopy(secondKeys, 0, schedule, 0, scheduleLength);
                // mixer.round indexes encoded directly: each block reads encoded[round] and
                // encoded[round + 1] and writes output starting at round * 2, so four chars land
                // for each pair consumed.
                mixer.round = 0;
                blockLoop:
                while (true) {
                    int position = mixer.round;
                    // When round reaches encoded.length every block has been processed, and the
                    // first length chars become the result.
                    if ((position < encoded.length ? 6 : 12) != 6) {
                        result[0] = new String(output, 0, length);
                        return;
                    }
                    int first = encoded[position];
                    // Splitting into chars and recombining reproduces the int exactly: 0x12345678
                    // gives high 0x1234 and low 0x5678, and (0x1234 << 16) + 0x5678 is 0x12345678
                    // again. Negative ints survive too, because each cast keeps 16 bits.
                    char high = block[0] = (char) (first >> 16);
                    char low = block[1] = (char) first;
                    position++;
                    int second = encoded[position];
                    char secondHigh = block[2] = (char) (second >> 16);
                    char secondLow = block[3] = (char) second;
                    mixer.offset = (high << 16) + low;
                    mixer.state = (secondHigh << 16) + secondLow;
                    // Reversing here and again after the block leaves schedule in its original
                    // order for the next block. During the rounds, entry i holds original key 17 -
                    // i, so the rounds use keys 17 down to 2 and the final XORs use keys 1 and 0.
                    BlockMixer.reverseArray(schedule);
                    for (int roundIndex = 0; roundIndex < 16; roundIndex++) {
                        // Each round XORs the left half with a schedule word, passes the result
                        // through substituteWord and then "q", and swaps: the old right half
                        // becomes the left and the result of q becomes the right.
                        int substituted = BlockMixer.substituteWord(mixer.offset ^= schedule[roundIndex]);
                        int mixed;
                        try {
                            Object[] arguments = new Object[4];
                            arguments[3] = mixer;
                            arguments[2] = mixer;
                            arguments[1] = substituted;
                            arguments[0] = mixer;
                            Map cache = ClassResolver.methodCache;
                            Object method = cache.get(-1385264787);
                            if (method == null) {
                                // Color.red(0) is 0 and Color.rgb(0, 0, 0) is 0xFF000000
                                // (-16777216), so with a key repeat timeout under 65536 ms the
                                // arguments are 24707, 0 and 40.
                                method = ((Class) ClassResolver.resolve((char) (Color.red(0) + 24707),
                                        Color.rgb(0, 0, 0) + 16777216,
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40))
                                        .getMethod("q", Object.class, int.class, Object.class, Object.class);
                                cache.put(-1385264787, method);
                            }
                            mixed = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break blockLoop;
                        }
                        mixer.offset = mixer.state;
                        mixer.state = mixed;
                    }
                    int left = mixer.offset;
                    int right = mixer.state;
                    // The halves are crossed here: the left half XORed with schedule[16] becomes
                    // the new right, and the right half XORed with schedule[17] becomes the new
                    // left, which undoes the swap made by the last round.
                    int newState = left ^ schedule[16];
                    mixer.state = newState;
                    int newOffset = right ^ schedule[17];
                    mixer.offset = newOffset;
                    // The >>> shifts and char casts split each half into its high and low 16 bits,
                    // with the left half written first.
                    block[0] = (char) (newOffset >>> 16);
                    block[1] = (char) newOffset;
                    block[2] = (char) (newState >>> 16);
                    block[3] = (char) newState;
                    BlockMixer.reverseArray(schedule);
                    int outputIndex = mixer.round * 2;
                    output[outputIndex] = block[0];
                    output[outputIndex + 1] = block[1];
                    output[outputIndex + 2] = block[2];
                    output[outputIndex + 3] = block[3];
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = mixer;
                        arguments[0] = mixer;
                        Map cache = ClassResolver.methodCache;
                        Object method = cache.get(-631312887);
                        if (method == null) {
                            char classKey = (char) (24707 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            // A negative packed child position gives -1 + 1 = 0, so this lookup
                            // also uses 24707, 0 and 40.
                            method = ((Class) ClassResolver.resolve(classKey,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1,
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40))
                                    .getMethod("r", Object.class, Object.class);
                            cache.put(-631312887, method);
                        }
                        // Advances the mixer to the next block.
                        ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                }
                break;
            }
            // Reflective invoke wraps exceptions thrown by the target in
            // InvocationTargetException, so the cause is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave decode without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes the same 8 ints with the same length of 15 as getVersion (getPackedPositionGroup(0L)
     * is 0), so both yield the same string, which is wrapped here in a NameResolver. It sets
     * flowState from flowSeed + 85 and returns only when that sum is even; with the initial
     * flowSeed of 1 the sum is 86.
     */
    public static Object createHolder(Object[] args, int key, int negatedKey, int identityHash) {
        IntStringDecoder decoder = (IntStringDecoder) args[0];
        int pending = NameResolver.pendingIndex;
        int[] encoded = {-1178266936, 554851860, 622331675, 89035474, -343368589, -1417385800, 1135495044,
                -1745317791};
        int length = 15 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] result = new Object[1];
        decode(encoded, length, result);
        String name = ((String) result[0]).intern();
        NameResolver resolver = new NameResolver(name);
        int step = flowSeed + 85;
        flowState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 1) {
            try {
                int fault = 96 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return resolver;
    }

    @Override
    public final String getClassName() {
        // flowState + 93 decides the branch and is stored in flowSeed; with the initial flowState
        // of 0 the sum is 93, which is odd, so the second branch runs.
        int step = flowState + 93;
        flowSeed = step % 128;
        Object decoded;
        if ((step % 2 == 0 ? 57 : 41) != 41) {
            int[] encoded = {1841096297, -1109667252, 515667748, -608720690, -1900677639, 1715638317, 115959894,
                    -2021263995, 139064928, 167649504, -141426668, 967720673, -1110997936, 1296112531, -1110997936,
                    1296112531, 410267290, -929466550, -238669392, 2100319355, 1037020927, -1097668874, -1696386963,
                    51549095, -1122880923, -1558641846};
            int length = 19 - (ViewConfiguration.getTapTimeout() + 85);
            Object[] result = new Object[1];
            decode(encoded, length, result);
            decoded = result[0];
        } else {
            int[] encoded = {1841096297, -1109667252, 515667748, -608720690, -1900677639, 1715638317, 115959894,
                    -2021263995, 139064928, 167649504, -141426668, 967720673, -1110997936, 1296112531, -1110997936,
                    1296112531, 410267290, -929466550, -238669392, 2100319355, 1037020927, -1097668874, -1696386963,
                    51549095, -1122880923, -1558641846};
            // Both branches hold the same 26 ints (52 chars); this one keeps 51, because
            // getTapTimeout() >> 16 is 0.
            int length = 51 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] result = new Object[1];
            decode(encoded, length, result);
            decoded = result[0];
        }
        return ((String) decoded).intern();
    }

    @Override
    public final Identifiers.NamePair getIdPair() {
        int loadState = Identifiers.NamePair.loadState;
        int[] encodedFirst = {-1581974991, -1232568733, 905143168, 1982988963, 1352160826, 1368576487, 139064928,
                167649504, -141426668, 967720673, -240166230, -888662303, -911381190, -121734666};
        // The first string keeps 26 of the 28 chars from its 14 ints, because myTid() >> 22 is 0
        // for thread ids below 4194304.
        int firstLength = (android.os.Process.myTid() >> 22) + 26;
        Object[] firstResult = new Object[1];
        decode(encodedFirst, firstLength, firstResult);
        String first = ((String) firstResult[0]).intern();
        int[] encodedSecond = {1632396782, 117959426};
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) is 0, so the second string keeps 3 of the 4 chars from its 2
        // ints.
        int secondLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3;
        Object[] secondResult = new Object[1];
        decode(encodedSecond, secondLength, secondResult);
        String second = ((String) secondResult[0]).intern();
        Identifiers.NamePair namePair = new Identifiers.NamePair(first, second);
        // Returns the pair only when flowSeed + 73 is even, that is when flowSeed is odd, as it is
        // initially; the sum is stored in flowState.
        int step = flowSeed + 73;
        flowState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return namePair;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    @Override
    public final ValueHolder getHolder() {
        try {
            // Passes this in a one-element array plus its identity hash, looked up through
            // reflection; failures are rethrown unchanged.
            return (ValueHolder) createHolder(new Object[]{this}, 858855999, -858855999,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final String getVersion() {
        // Returns the decoded string on every call; the two flow updates do not change the result,
        // which keeps 15 of 16 chars because getMinimumFlingVelocity() >> 16 is 0.
        int step = flowState + 93;
        flowSeed = step % 128;
        int parity = step % 2;
        int[] encoded = {-1178266936, 554851860, 622331675, 89035474, -343368589, -1417385800, 1135495044,
                -1745317791};
        int length = 15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] result = new Object[1];
        decode(encoded, length, result);
        String version = ((String) result[0]).intern();
        int nextStep = flowState + 79;
        flowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return version;
    }

    @Override
    public final Class getSdkClass() {
        // Returns IronSourceAdQuality.class on every call; flowState ends as (flowSeed + 39)
        // modulo 128, and the first write is overwritten.
        int seed = IntStringDecoder.flowSeed;
        int step = seed + 57;
        flowState = step % 128;
        int parity = step % 2;
        int nextStep = seed + 39;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return IronSourceAdQuality.class;
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler treats the throw as unchecked; callers write
        // throw rethrow(...) to satisfy flow analysis.
        throw (T) thrown;
    }
}
