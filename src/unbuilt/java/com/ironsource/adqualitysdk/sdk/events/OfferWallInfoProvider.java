/*
 * Supplies the identifying data for the offer-wall SDK. getSdkClass yields OfferWallActivity.class
 * through lookupClass and getOfferWallClass, and the other getters build their strings with
 * decodeInts and intern them. decodeInts turns keyTable into 18 round keys through a cached
 * reflective lookup. It then runs each pair of input ints through 16 swap-and-XOR rounds and a
 * final XOR step, emitting four chars per pair. The static counters stateB to stateE are shared by
 * most methods; each call advances them modulo 128, and their parity chooses which branch runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.ads.ofw.OfferWallActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class OfferWallInfoProvider implements InfoProvider {
    /**
     * Shared counters. Each is rewritten as (another counter + constant) % 128, so after its first
     * update it stays in 0..127.
     */
    public static int stateB = 0;
    public static int stateC = 1;
    public static int stateD = 0;
    public static int stateE = 1;
    /**
     * Source of the 18 key words that both key loops in decodeInts read, index by index.
     */
    public static int[] keyTable = new int[0];

    // Decodes an obfuscated block-encoded string of the given length and stores it in out[0].
    public static void decodeInts(int[] keys, int length, Object[] out) {
        try {
            // mixer carries the block position in round and the two 32-bit halves in offset and
            // state across the reflective calls below.
            BlockMixer mixer = new BlockMixer();
            char[] block = new char[4];
            // Each input int yields two 16-bit chars, so a keys array of n ints fills 2n chars
            // before the result is cut to length.
            char[] chars = new char[keys.length * 2];
            int[] table = keyTable;
            // Advances the shared counters. For example, stateD = 0 gives 63, so stateE becomes
            // 63.
            int state = stateD + 63;
            stateE = state % 128;
            int parity = state % 2;
            int[] masterKey = new int[18];
            int index = 0;
            Throwable failure;
            outer: while (true) {
                // First pass: runs while index < 18, mapping each keyTable entry through a
                // reflected int-to-int method into masterKey.
                if ((index < 18 ? 0 : 1) == 0) {
                    int step = stateE + 19;
                    stateD = step % 128;
                    int stepParity = step % 2;
                    int entry = table[index];
                    int intValue;
                    try {
                        Object[] args = {entry};
                        // The reflected Method is memoized in ReflectionCache.methods under a
                        // fixed int key, so the class is loaded and the method is looked up only
                        // on the first miss.
                        Map cache = ReflectionCache.methods;
                        Object method = cache.get(-233583334);
                        if (method == null) {
                            // The platform calls take empty or zero input here, so the arguments
                            // come out as 24707, 0 and 40 (keyCodeFromString("") is 0, indexOf("",
                            // "") is 0, and complexToFraction(0, 0, 0) is 0).
                            char classKey = (char) (KeyEvent.keyCodeFromString("") + 24707);
                            int indexOf = TextUtils.indexOf("", "");
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(classKey, indexOf,
                                    40 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                    .getMethod("", int.class);
                            cache.put(-233583334, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Leaving the loop with failure set skips straight to the rethrow after
                        // the outer loop.
                        failure = thrown;
                        break;
                    }
                    masterKey[index] = intValue;
                    index++;
                    continue;
                }
                int step = stateD + 53;
                stateE = step % 128;
                int stepParity = step % 2;
                // Second pass: rebuilds the 18 words from keyTable into expandedKey through the
                // same cached method, then copies them into roundKeys.
                int keyLength = masterKey.length;
                int[] roundKeys = new int[keyLength];
                int[] secondTable = keyTable;
                int[] expandedKey = new int[18];
                int keyIndex = 0;
                while (keyIndex < 18) {
                    int entry = secondTable[keyIndex];
                    int intValue;
                    try {
                        Object[] args = {entry};
                        Map cache = ReflectionCache.methods;
                        Object method = cache.get(-233583334);
                        if (method == null) {
                            char classKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 24707);
                            float maxVolume = AudioTrack.getMaxVolume();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(classKey,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                    41 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                    .getMethod("", int.class);
                            cache.put(-233583334, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        // break outer leaves both loops at once, so a failure here also reaches
                        // the rethrow with failure set.
                        break outer;
                    }
                    expandedKey[keyIndex] = intValue;
                    keyIndex++;
                    int tick = stateD + 121;
                    stateE = tick % 128;
                    int tickParity = tick % 2;
                }
                System.arraycopy(expandedKey, 0, roundKeys, 0, keyLength);
                // Block processing starts at input index 0. The shown code never increments
                // mixer.round inside this loop, so progress to the next pair depends on the
                // reflected call at the end of each block.
                mixer.round = 0;
                blocks: while (true) {
                    int position = mixer.round;
                    // Finishing once position reaches keys.length is the only normal exit, and it
                    // writes the first length chars as the result.
                    if ((position < keys.length ? 0 : 1) == 1) {
                        out[0] = new String(chars, 0, length);
                        return;
                    }
                    int blockStep = stateD + 31;
                    stateE = blockStep % 128;
                    int blockParity = blockStep % 2;
                    int high = keys[position];
                    // Splits each int into its high and low 16 bits. For example, 0x00410042 gives
                    // block[0] = 0x0041 and block[1] = 0x0042.
                    char firstChar = block[0] = (char) (high >> 16);
                    char secondChar = block[1] = (char) high;
                    position++;
                    int low = keys[position];
                    char thirdChar = block[2] = (char) (low >> 16);
                    char fourthChar = block[3] = (char) low;
                    // Reassembles the original ints from the chars. Chars are unsigned 16-bit, so
                    // (high << 16) + low reproduces the input exactly.
                    mixer.offset = (firstChar << 16) + secondChar;
                    mixer.state = (thirdChar << 16) + fourthChar;
                    // The rounds read roundKeys in the order this call leaves it; the matching
                    // call after the final XOR step runs before the next block.
                    BlockMixer.reverseArray(roundKeys);
                    for (int round = 0; (round < 16 ? 1 : 0) != 0; round++) {
                        int roundStep = stateD + 13;
                        stateE = roundStep % 128;
                        int roundParity = roundStep % 2;
                        // Each round XORs the left half with that round's key in place,
                        // substitutes the word, and passes it with mixer to a reflected round
                        // function.
                        int substituted = BlockMixer.substituteWord(mixer.offset ^= roundKeys[round]);
                        int intValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = mixer;
                            args[2] = mixer;
                            args[1] = substituted;
                            args[0] = mixer;
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-1385264787);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (24707 - TextUtils.getOffsetAfter("", 0)),
                                        KeyEvent.keyCodeFromString(""), 39 - TextUtils.lastIndexOf("", '0', 0)))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                cache.put(-1385264787, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break blocks;
                        }
                        // Swaps the halves: the old right half becomes the left, and the round
                        // function's result becomes the new right.
                        mixer.offset = mixer.state;
                        mixer.state = intValue;
                    }
                    int left = mixer.offset;
                    int right = mixer.state;
                    // After 16 rounds the halves are crossed and XORed with the last two keys,
                    // roundKeys[16] and roundKeys[17], which the rounds never use.
                    int newState = left ^ roundKeys[16];
                    mixer.state = newState;
                    int newOffset = right ^ roundKeys[17];
                    mixer.offset = newOffset;
                    // The new left half is written out first, high chars before low, and the new
                    // right half follows.
                    block[0] = (char) (newOffset >>> 16);
                    block[1] = (char) newOffset;
                    block[2] = (char) (newState >>> 16);
                    block[3] = (char) newState;
                    BlockMixer.reverseArray(roundKeys);
                    // Block k writes chars starting at round * 2, so four chars per pair of input
                    // ints.
                    int charIndex = mixer.round * 2;
                    chars[charIndex] = block[0];
                    chars[charIndex + 1] = block[1];
                    chars[charIndex + 2] = block[2];
                    chars[charIndex + 3] = block[3];
                    try {
                        Object[] args = new Object[2];
                        args[1] = mixer;
                        args[0] = mixer;
                        Map cache = ReflectionCache.methods;
                        Object method = cache.get(-631312887);
                        if (method == null) {
                            char classKey = (char) (TextUtils.indexOf("", "", 0, 0) + 24707);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(classKey,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                                    40 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-631312887, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                }
                break;
            }
            // Reached only after a reflective call failed. Rethrowing the cause surfaces the
            // exception a reflected method threw instead of its InvocationTargetException wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static Class getOfferWallClass(Object[] objArr) {
        // Throws ClassCastException if args[0] is not an OfferWallInfoProvider.
        OfferWallInfoProvider offerWallInfoProvider = (OfferWallInfoProvider) objArr[0];
        int i = stateB + 93;
        int next = stateC = i % 128;
        int parity = i % 2;
        Class<OfferWallActivity> activityClass = OfferWallActivity.class;
        int step = next + 35;
        stateB = step % 128;
        // Returns the class when step is even.
        if ((step % 2 != 0 ? 82 : 68) != 82) {
            return activityClass;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Reflective entry point for getSdkClass; args[0] is the provider instance.
    public static Object lookupClass(Object[] args, int key, int negatedKey, int identityHash) {
        // The three int arguments are not read; the result depends only on getOfferWallClass.
        return getOfferWallClass(args);
    }

    @Override
    public final String getClassName() {
        int i = stateC + 39;
        stateB = i % 128;
        Object intern;
        // Counter parity picks the requested length: getPackedPositionGroup(0L) is 0, so it is 38
        // on the odd path and 35 on the even one.
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            int[] iArr = {};
            int length = 38 >> ExpandableListView.getPackedPositionGroup(0L);
            Object[] objArr = new Object[1];
            decodeInts(iArr, length, objArr);
            intern = objArr[0];
        } else {
            int[] iArr2 = {};
            int length = 35 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] objArr2 = new Object[1];
            decodeInts(iArr2, length, objArr2);
            intern = objArr2[0];
        }
        // Interning makes equal decoded names share one String instance.
        String name = ((String) intern).intern();
        int next = stateC + 7;
        stateB = next % 128;
        int parity = next % 2;
        return name;
    }

    @Override
    public final Descriptors.NamePair getIdPair() {
        int index = Descriptors.NamePair.callIndex;
        int[] nameCodes = {};
        // TextUtils.lastIndexOf("", '0', 0) is -1, so nameLength is 16.
        int nameLength = 15 - TextUtils.lastIndexOf("", '0', 0);
        Object[] nameOut = new Object[1];
        decodeInts(nameCodes, nameLength, nameOut);
        String name = ((String) nameOut[0]).intern();
        // Two ints form one block, giving four chars; valueLength is 3, so the value keeps only
        // the first three.
        int[] valueCodes = {-667913647, 221761470};
        int valueLength = 3 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] valueOut = new Object[1];
        decodeInts(valueCodes, valueLength, valueOut);
        String value = ((String) valueOut[0]).intern();
        Descriptors.NamePair idPair = new Descriptors.NamePair(name, value);
        int i = stateB + 23;
        stateC = i % 128;
        if ((i % 2 == 0 ? 98 : 11) == 11) {
            return idPair;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getVersion() {
        int i = stateC + 91;
        stateB = i % 128;
        Object intern;
        if ((i % 2 != 0 ? 98 : 28) != 98) {
            int[] iArr = {};
            // getOffsetAfter("", 0) is 0, so the length is 5 on the even path and 3 on the odd
            // path.
            int length = TextUtils.getOffsetAfter("", 0) + 5;
            Object[] objArr = new Object[1];
            decodeInts(iArr, length, objArr);
            intern = objArr[0];
        } else {
            int[] iArr2 = {};
            int length = 3 >> TextUtils.getOffsetAfter("", 0);
            Object[] objArr2 = new Object[1];
            decodeInts(iArr2, length, objArr2);
            intern = objArr2[0];
        }
        return ((String) intern).intern();
    }

    @Override
    public final Class getSdkClass() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Passes this and its identity hash; lookupClass ignores the ints and returns
        // OfferWallActivity.class from getOfferWallClass.
        return (Class) lookupClass(new Object[]{this}, 1669141764, -1669141764,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    @Override
    public final ScriptBridge getHolder() {
        char c = Mask.maskR;
        int[] codes = {};
        // getDeadChar(0, 0) is 0, so the holder's name is five chars long and is wrapped in a
        // Mask.
        int length = KeyEvent.getDeadChar(0, 0) + 5;
        Object[] objArr = new Object[1];
        decodeInts(codes, length, objArr);
        String intern = ((String) objArr[0]).intern();
        Mask holder = new Mask(intern);
        int i = stateC + 31;
        stateB = i % 128;
        int parity = i % 2;
        return holder;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
