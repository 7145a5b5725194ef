/*
 * Evaluates an indexing expression: findNext resolves the right child to a key and the left child
 * to a container, looks the key up in a JSONObject, JSONArray, Map, List or object array, and
 * wraps the element in an AdResponse. When the container is none of these or the lookup throws, it
 * logs an error built from decoded text, the expression's own toString and describe(), then
 * returns an AdResponse holding null. decodeBlocks rebuilds that text from int arrays. It derives
 * 18 round keys from keyTable through a reflective method, then runs each pair of ints through a
 * 16-round Feistel-style loop. Its round step and index advance are also reflective calls cached
 * in ReflectionCache.methods.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonPathExpression extends BinaryExpression {
    // Opaque counters driving the control-flow obfuscation.
    public static int blockSequenceIndex;
    /**
     * These counters belong to this class and are separate from the ones inherited from
     * BinaryExpression. decodeBlocks advances them modulo 128.
     */
    public static int blockSequenceSeed = 1;
    /**
     * There are exactly 18 entries, one per round key. Indices 0 to 15 feed the 16 rounds, and 16
     * and 17 are XORed in after them. Each entry passes through reflective method t before use.
     */
    public static int[] keyTable = {-294592527, 347747904, -403563836, 1017774780, -921514853, -1989402526, -422170193,
            -1803436816, 200602187, 99082865, 1456061362, -913231447, -1134169843, -1362778580, 1546281926, 381204035,
            -1684378721, 1052407291};

    public JsonPathExpression(Expression left, Expression right, EvalContext evalContext) {
        super(left, right, evalContext);
    }

    // Decodes an obfuscated string packed as int pairs; result[0] receives its first length chars.
    public static void decodeBlocks(int[] encoded, int length, Object[] result) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // The output holds two chars per int, because each int supplies a high and a low
            // 16-bit half.
            char[] output = new char[encoded.length * 2];
            int[] table = keyTable;
            int step = blockSequenceSeed + 105;
            blockSequenceIndex = step % 128;
            int parity = step % 2;
            int[] unpackedKeys = new int[18];
            int keyIndex = 0;
            Throwable error;
            while (true) {
                if ((keyIndex < 18 ? 1 : 0) == 1) {
                    int packed = table[keyIndex];
                    int unpacked;
                    try {
                        Object[] args = {packed};
                        Map cache = ReflectionCache.methods;
                        Object method = cache.get(-233583334);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (24706 - TextUtils.indexOf("", '0')),
                                    ViewConfiguration.getFadingEdgeLength() >> 16,
                                    40 - (android.os.Process.myPid() >> 22))).getMethod("t", int.class);
                            cache.put(-233583334, method);
                        }
                        unpacked = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable invokeError) {
                        error = invokeError;
                        break;
                    }
                    unpackedKeys[keyIndex] = unpacked;
                    keyIndex++;
                    continue;
                }
                int[] roundKeys = new int[18];
                int[] roundTable = keyTable;
                int tableStep = blockSequenceIndex + 113;
                int tableIndex = blockSequenceSeed = tableStep % 128;
                int tableParity = tableStep % 2;
                int[] freshKeys = new int[18];
                int keyStep = tableIndex + 17;
                blockSequenceIndex = keyStep % 128;
                int keyParity = keyStep % 2;
                int roundIndex = 0;
                decode: while (true) {
                    if ((roundIndex < 18 ? 13 : 58) != 13) {
                        // Once all 18 entries are unpacked, they are copied into roundKeys, the
                        // only key array the rounds read and reverseKeys rearranges.
                        System.arraycopy(freshKeys, 0, roundKeys, 0, 18);
                        state.index = 0;
                        // Ints are read in pairs starting at state.index, which is advanced not
                        // here but by reflective method r after each block, so the loop ends only
                        // through that call. With an odd-length array, reading the second int runs
                        // past the end and throws ArrayIndexOutOfBoundsException, which the outer
                        // catch rethrows.
                        while (true) {
                            int position = state.index;
                            if (position >= encoded.length) {
                                break;
                            }
                            int blockStep = blockSequenceIndex + 11;
                            blockSequenceSeed = blockStep % 128;
                            int blockParity = blockStep % 2;
                            int high = encoded[position];
                            char c0 = block[0] = (char) (high >> 16);
                            char c1 = block[1] = (char) high;
                            position++;
                            int low = encoded[position];
                            char c2 = block[2] = (char) (low >> 16);
                            char c3 = block[3] = (char) low;
                            // Rejoining the two 16-bit halves rebuilds each int bit for bit. For
                            // example, high 0x00010002 gives c0 = 1 and c1 = 2, and (1 << 16) + 2
                            // is 0x00010002 again. The char casts keep the halves unsigned, so
                            // this also holds for negative ints.
                            state.left = (c0 << 16) + c1;
                            state.right = (c2 << 16) + c3;
                            // The keys are rearranged here and again after the block, and that
                            // second call pairs with this one so that each block starts from the
                            // same key order.
                            BlockCipherState.reverseKeys(roundKeys);
                            for (int round = 0; (round < 16 ? 42 : 41) == 42; round++) {
                                // Each round XORs left with its round key, passes it through
                                // roundFunction, and hands that value with the shared state to
                                // reflective method q. The int that q returns becomes the new
                                // right half, while the old right half becomes left.
                                int mixed = BlockCipherState.roundFunction(state.left ^= roundKeys[round]);
                                int next;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Map cache = ReflectionCache.methods;
                                    Object method = cache.get(-1385264787);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(
                                                (char) (TextUtils.indexOf("", '0', 0, 0) + 24708),
                                                KeyEvent.getMaxKeyCode() >> 16, TextUtils.indexOf("", "") + 40))
                                                .getMethod("q", Object.class, int.class, Object.class, Object.class);
                                        cache.put(-1385264787, method);
                                    }
                                    next = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable invokeError) {
                                    error = invokeError;
                                    break decode;
                                }
                                state.left = state.right;
                                state.right = next;
                            }
                            int left = state.left;
                            int right = state.right;
                            // After the 16 rounds the halves swap, and each is XORed with one of
                            // the last two keys: the new right is left ^ key 16, and the new left
                            // is right ^ key 17.
                            int newRight = left ^ roundKeys[16];
                            state.right = newRight;
                            int newLeft = right ^ roundKeys[17];
                            state.left = newLeft;
                            block[0] = (char) (newLeft >>> 16);
                            block[1] = (char) newLeft;
                            block[2] = (char) (newRight >>> 16);
                            block[3] = (char) newRight;
                            BlockCipherState.reverseKeys(roundKeys);
                            // state.index counts ints, so the block read from ints i and i+1 fills
                            // output chars 2i to 2i+3.
                            int offset = state.index * 2;
                            output[offset] = block[0];
                            output[offset + 1] = block[1];
                            output[offset + 2] = block[2];
                            output[offset + 3] = block[3];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(-631312887);
                                if (method == null) {
                                    char classKey = (char) (24707 - Color.red(0));
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(classKey,
                                            1 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 40))
                                            .getMethod("r", Object.class, Object.class);
                                    cache.put(-631312887, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                error = invokeError;
                                break decode;
                            }
                        }
                        // Only the first length chars are kept. A length above encoded.length * 2
                        // makes the String constructor throw IndexOutOfBoundsException.
                        result[0] = new String(output, 0, length);
                        return;
                    }
                    int packed = roundTable[roundIndex];
                    int unpacked;
                    try {
                        Object[] args = {packed};
                        Map cache = ReflectionCache.methods;
                        Object method = cache.get(-233583334);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass((char) (24707
                                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                    Color.rgb(0, 0, 0) + 16777216, 40 - View.MeasureSpec.getMode(0)))
                                    .getMethod("t", int.class);
                            cache.put(-233583334, method);
                        }
                        unpacked = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable invokeError) {
                        error = invokeError;
                        break;
                    }
                    freshKeys[roundIndex] = unpacked;
                    roundIndex++;
                }
                break;
            }
            // As in decodeString, an invocation failure is unwrapped to its cause when one exists.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Indexes the left value (JSON object/array, map, list or array) with the right value;
    // anything else is logged and yields a null result.
    @Override
    public final AdResponse findNext(DataSource dataSource, Context2 context2) {
        // The key is resolved before the try, so an exception from the right child propagates to
        // the caller instead of being logged.
        AdResponse key = getRight().resolve(dataSource, context2);
        try {
            // A null container matches none of the instanceof tests, reaches value.getClass() and
            // throws NullPointerException, which the catch logs.
            Object value = getLeft().resolve(dataSource, context2).getValue();
            if (value instanceof JSONObject) {
                // The key must be a String here, because any other value fails the cast with
                // ClassCastException and ends in the catch. JSONObject.opt returns null for a
                // missing name.
                return new AdResponse(((JSONObject) value).opt((String) key.getValue()));
            }
            if (value instanceof JSONArray) {
                // JSONArray.opt returns null for an out-of-range index, whereas List.get below
                // throws IndexOutOfBoundsException, which ends in the catch.
                return new AdResponse(((JSONArray) value).opt(key.getNumber().intValue()));
            }
            if (value instanceof Map) {
                // Map lookups use the raw key object, so a match follows that key's equals and
                // hashCode.
                return new AdResponse(((Map) value).get(key.getValue()));
            }
            if (value instanceof List) {
                return new AdResponse(((List) value).get(key.getNumber().intValue()));
            }
            // Primitive arrays pass isArray but fail the cast to Object[], so an int[] container,
            // for example, is logged through the catch instead of being indexed.
            if (value.getClass().isArray()) {
                return new AdResponse(((Object[]) value)[key.getNumber().intValue()]);
            }
            // This path is reached only for a non-null value of an unsupported type. The message
            // is decoded prefix text, this expression, describe(), decoded middle text and the
            // value, logged without a throwable.
            String buildTag = context2.buildTag();
            StringBuilder sb = new StringBuilder();
            int[] prefix = {-2113387891, -522210119, -2095308867, -2021895418, 121214887, 1194615426, -1971270398,
                    -1190372539, 1837743577, 1774595186, 1857517782, 1677504475, 496924349, 1451945922, 1391994812,
                    195799389, 1398397196, -271405904, -1148092785, -1558907733, -513678846, 632870833};
            // Each length must not exceed twice its array's size, here 44 chars from 22 ints, or
            // decodeBlocks fails in the String constructor.
            int prefixLength = -16777174 - Color.rgb(0, 0, 0);
            Object[] prefixText = new Object[1];
            decodeBlocks(prefix, prefixLength, prefixText);
            StringBuilder withExpression = sb.append(((String) prefixText[0]).intern()).append(this).append(describe());
            int[] middle = {-826742589, -1223152033, 1211260207, -1226106202, -1911127839, -1786220341, -1832882031,
                    -756037623, -35492572, 771407445, 1797888902, 358277824, -1532459622, 1485353270, 218497428,
                    -60784407, -1662456917, -1529739306, -1008783442, 259924603, -25955147, -1799908862};
            int middleLength = 89 - AndroidCharacter.getMirror('0');
            Object[] middleText = new Object[1];
            decodeBlocks(middle, middleLength, middleText);
            Logger2.logError(buildTag, withExpression.append(((String) middleText[0]).intern()).append(value).toString(), null);
        } catch (Exception e) {
            // Failures are logged with the same prefix, expression and describe() text plus the
            // exception, but without the value, which may never have been obtained.
            String buildTag = context2.buildTag();
            StringBuilder sb = new StringBuilder();
            int[] prefix = {-2113387891, -522210119, -2095308867, -2021895418, 121214887, 1194615426, -1971270398,
                    -1190372539, 1837743577, 1774595186, 1857517782, 1677504475, 496924349, 1451945922, 1391994812,
                    195799389, 1398397196, -271405904, -1148092785, -1558907733, -513678846, 632870833};
            int prefixLength = 42 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] prefixText = new Object[1];
            decodeBlocks(prefix, prefixLength, prefixText);
            Logger2.logError(buildTag, sb.append(((String) prefixText[0]).intern()).append(this).append(describe()).toString(), e);
        }
        // Both the unsupported-type path and every caught exception end here with a null-valued
        // response.
        return new AdResponse(null);
    }

    /**
     * This is the same rethrow helper as in BinaryExpression, declared again here because that one
     * is private.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
