/*
 * Evaluates a map of named expressions into one JSON object, and gives that map value equality,
 * hashing and a text form. The constructor stores each expression under its key as returned by
 * KeyNormalizer.normalize. findNext then resolves every stored expression against the caller's
 * data source and dispatcher and collects the values into a JSONObject. decodeString produces the
 * string literals used by toString and by the findNext error log. It runs a 16-round Feistel-like
 * transform over pairs of ints, calling helper methods found by reflection and cached in
 * ReflectionCache.methodCache. The static counters are shared by every instance and thread, and
 * each method call rewrites them.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapSerializer extends Expression {
    // Counters driving the opaque branch predicates of the instance methods.
    public static int flowCounter;
    public static int flowSeed = 1;
    // Counters driving the opaque branch predicates of decodeString.
    public static int cipherFlowSeed;
    public static int cipherFlowCounter = 1;
    /**
     * Eighteen entries; both key passes in decodeString send every entry through the reflected
     * static method "t" before any block is processed.
     */
    public static int[] keyTable = {-2136533923, -1295943055, -1325159190, 1663397826, 1460894341, -573187182, -166533650,
            -354270461, -1746561062, -74557541, -922972350, -32606122, -1336782294, -300248316, -55702144, -2021909273,
            66548727, -404298873};

    /**
     * Decodes an encoded string literal with a 16-round block cipher whose round keys
     * are derived from {@link #keyTable}; the result is stored in {@code out[0]}.
     */
    public static void decodeString(int[] encoded, int length, Object[] out) {
        // Everything thrown in the body, including failures captured from reflective calls,
        // reaches the outer catch and is rethrown unchecked through rethrow.
        try {
            BlockMixer blockMixer = new BlockMixer();
            char[] block = new char[4];
            // Each encoded int yields two chars, so this buffer holds twice encoded.length chars;
            // the length argument later trims it.
            char[] decoded = new char[encoded.length * 2];
            int[] table = keyTable;
            int[] firstKeys = new int[18];
            int index = 0;
            Throwable failure;
            while (true) {
                if (index < 18) {
                    int value = table[index];
                    int transformed;
                    try {
                        Object[] args = {value};
                        Map cache = ReflectionCache.methodCache;
                        // The Method is looked up once and cached under this int key; the second
                        // key pass uses the same key, so both passes share the cached lookup.
                        Object method = cache.get(-233583334);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.findClass((char) ((packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1) + 24707),
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                    Color.alpha(0) + 40)).getMethod("t", int.class);
                            cache.put(-233583334, method);
                        }
                        // Invoked with a null receiver, so "t" must be static; an exception from
                        // it arrives wrapped, is kept in failure, and leaves the loop.
                        transformed = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    firstKeys[index] = transformed;
                    index++;
                    // Advances the shared counter modulo 128, for example a seed of 20 gives 131
                    // and stores 3.
                    int next = cipherFlowSeed + 111;
                    cipherFlowCounter = next % 128;
                    int parity = next % 2;
                    continue;
                }
                int[] roundKeys = new int[18];
                int[] source = keyTable;
                int seed = cipherFlowSeed + 59;
                int flow = seed % 128;
                cipherFlowCounter = flow;
                int[] transformedKeys;
                int keyIndex;
                // The parity of the updated seed picks the start index: with cipherFlowSeed 5 the
                // seed is 64, which is even, so filling starts at 1 and transformedKeys[0] stays
                // 0; an odd seed starts at 0.
                if (seed % 2 == 0) {
                    transformedKeys = new int[18];
                    keyIndex = 1;
                } else {
                    transformedKeys = new int[18];
                    keyIndex = 0;
                }
                flow += 13;
                cipherFlowSeed = flow % 128;
                int flowParity = flow % 2;
                decoding: while (true) {
                    if (keyIndex < 18) {
                        int value = source[keyIndex];
                        int transformed;
                        try {
                            Object[] args = {value};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-233583334);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass((char) (24707 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 40)).getMethod("t", int.class);
                                cache.put(-233583334, method);
                            }
                            transformed = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        transformedKeys[keyIndex] = transformed;
                        keyIndex++;
                        continue;
                    }
                    System.arraycopy(transformedKeys, 0, roundKeys, 0, 18);
                    // round is the index of the current int pair in encoded; this method only
                    // resets and reads it, and the reflected "r" call receives blockMixer after
                    // each block.
                    blockMixer.round = 0;
                    while (true) {
                        int position = blockMixer.round;
                        if (position >= encoded.length) {
                            break;
                        }
                        // Each block consumes two consecutive ints, so an odd encoded.length reads
                        // past the end and the resulting exception is rethrown.
                        int first = encoded[position];
                        char c0 = block[0] = (char) (first >> 16);
                        char c1 = block[1] = (char) first;
                        position++;
                        int second = encoded[position];
                        char c2 = block[2] = (char) (second >> 16);
                        char c3 = block[3] = (char) second;
                        // Rebuilds the left and right 32-bit halves from the four chars, for
                        // example first 0x00410042 gives c0 0x41 and c1 0x42, and offset is
                        // 0x00410042 again.
                        blockMixer.offset = (c0 << 16) + c1;
                        blockMixer.state = (c2 << 16) + c3;
                        // Called once before the rounds and once after the block is written, so
                        // each block is bracketed by the same operation on roundKeys.
                        BlockMixer.reverseArray(roundKeys);
                        int roundIndex = 0;
                        while (roundIndex < 16) {
                            // Each round XORs the round key into offset, passes the substituted
                            // word with blockMixer to the reflected "q", then moves state into
                            // offset and stores q's result as the new state.
                            int substituted = BlockMixer.substituteWord(blockMixer.offset ^= roundKeys[roundIndex]);
                            int mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = blockMixer;
                                args[2] = blockMixer;
                                args[1] = substituted;
                                args[0] = blockMixer;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-1385264787);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass((char) (Drawable.resolveOpacity(0, 0) + 24707),
                                            View.resolveSizeAndState(0, 0, 0), View.combineMeasuredStates(0, 0) + 40))
                                            .getMethod("q", Object.class, int.class, Object.class, Object.class);
                                    cache.put(-1385264787, method);
                                }
                                mixed = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            blockMixer.offset = blockMixer.state;
                            blockMixer.state = mixed;
                            roundIndex++;
                            int next = cipherFlowCounter + 23;
                            cipherFlowSeed = next % 128;
                            int parity = next % 2;
                        }
                        // After 16 rounds the halves cross and take the two last keys: the new
                        // state is offset XOR roundKeys[16], the new offset is state XOR
                        // roundKeys[17].
                        int left = blockMixer.offset;
                        int right = blockMixer.state;
                        int newState = left ^ roundKeys[16];
                        blockMixer.state = newState;
                        int newOffset = right ^ roundKeys[17];
                        blockMixer.offset = newOffset;
                        block[0] = (char) (newOffset >>> 16);
                        block[1] = (char) newOffset;
                        block[2] = (char) (newState >>> 16);
                        block[3] = (char) newState;
                        BlockMixer.reverseArray(roundKeys);
                        // round counts ints while decoded counts chars, so round 0 fills
                        // decoded[0..3] and round 2 fills decoded[4..7].
                        int target = blockMixer.round * 2;
                        decoded[target] = block[0];
                        decoded[target + 1] = block[1];
                        decoded[target + 2] = block[2];
                        decoded[target + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = blockMixer;
                            args[0] = blockMixer;
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-631312887);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 24707),
                                        AndroidCharacter.getMirror('0') - 48,
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 40))
                                        .getMethod("r", Object.class, Object.class);
                                cache.put(-631312887, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                    // Keeps only the first length chars; a length above decoded.length makes the
                    // String constructor throw.
                    out[0] = new String(decoded, 0, length);
                    return;
                }
                // Reached only when a key pass broke out on a failed reflective call.
                break;
            }
            // Method.invoke wraps the callee's exception, so its cause is thrown when present and
            // the wrapper otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Maps each normalized key to its Expression; equals and hashCode compare only this map.
     */
    public HashMap entries;

    public JsonMapSerializer(Map<String, Expression> map, EvalContext c) {
        super(c);
        this.entries = new HashMap();
        // If two input keys normalize to the same key, the one iterated last replaces the earlier
        // entry.
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            this.entries.put(KeyNormalizer.normalize(key), map.get(key));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        int i = flowSeed + 69;
        int counter = i % 128;
        flowCounter = counter;
        if (i % 2 != 0) {
            int divided = 12 / 0;
            if (this == obj) {
                counter += 99;
                flowSeed = counter % 128;
                int parity = counter % 2;
                return true;
            }
        } else if (this == obj) {
            counter += 99;
            flowSeed = counter % 128;
            int parity = counter % 2;
            return true;
        }
        // The exact class check excludes null and any other type.
        if (obj != null && JsonMapSerializer.class == obj.getClass()) {
            JsonMapSerializer jsonMapSerializer = (JsonMapSerializer) obj;
            Map map = this.entries;
            // Map.equals compares the key sets and each value with Expression.equals.
            if (map != null) {
                i = flowCounter + 57;
                flowSeed = i % 128;
                int parity = i % 2;
                return map.equals(jsonMapSerializer.entries);
            }
            // Both maps null counts as equal.
            if (jsonMapSerializer.entries == null) {
                return true;
            }
            i = flowSeed + 77;
            flowCounter = i % 128;
            if (i % 2 == 0) {
                return false;
            }
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int seed = flowSeed;
        int i = seed + 73;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            Map map = this.entries;
            // Uses the same map as equals, so equal instances give equal hash codes.
            if (map != null) {
                return map.hashCode();
            }
            int next = seed + 91;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                return 0;
            }
            int divided = 74 / 0;
            return 0;
        }
        throw null;
    }

    @Override
    public final String toString() {
        int i;
        StringBuilder stringBuilder = new StringBuilder();
        Object[] objArr = new Object[1];
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // complexToFraction(0, ...) is 0, so its sign is 0 and the length argument is 1.
        decodeString(new int[]{1002491805, -2020150263}, (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 1, objArr);
        stringBuilder.append(((String) objArr[0]).intern());
        boolean isEmpty = true;
        Iterator it = this.entries.keySet().iterator();
        while (it.hasNext()) {
            int i2 = flowSeed + 115;
            flowCounter = i2 % 128;
            i = i2 % 2;
            String str = (String) it.next();
            // isEmpty is true only for the first key, so the separator literal appears between
            // entries and never before the first.
            if (!isEmpty) {
                i2 = flowCounter + 15;
                flowSeed = i2 % 128;
                i = i2 % 2;
                objArr = new Object[1];
                // Color.alpha(0) is 0, so length 2.
                decodeString(new int[]{1708172427, 554429281}, 2 - Color.alpha(0), objArr);
                stringBuilder.append(((String) objArr[0]).intern());
                i = flowCounter + 71;
                flowSeed = i % 128;
                int i3 = i % 2;
            }
            objArr = new Object[1];
            decodeString(new int[]{-707005161, 1199315880}, Color.argb(0, 0, 0, 0) + 1, objArr);
            stringBuilder.append(((String) objArr[0]).intern());
            stringBuilder.append(str);
            objArr = new Object[1];
            // The jump tap timeout is far below 65536, so the shift gives 0 and the length is 4.
            decodeString(new int[]{-786626013, -763640326}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 4, objArr);
            stringBuilder.append(((String) objArr[0]).intern());
            // StringBuilder.append(Object) uses String.valueOf, so a null expression prints as
            // "null".
            stringBuilder.append(this.entries.get(str));
            isEmpty = false;
        }
        Object[] objArr3 = new Object[1];
        decodeString(new int[]{847476222, -583922719}, View.MeasureSpec.getSize(0) + 1, objArr3);
        // The closing literal and the builder are passed to g, and its result is returned.
        return androidx.appcompat.widget.d_2.g((String) objArr3[0], stringBuilder);
    }

    @Override
    public final AdResponse findNext(DataSource dataSource, EventDispatcher context) {
        // With org.json, putting a null value removes the key, so an expression resolving to a
        // null value leaves no entry.
        JSONObject jSONObject = new JSONObject();
        Iterator it = this.entries.keySet().iterator();
        int i = flowSeed + 47;
        flowCounter = i % 128;
        outer: while (true) {
            int parity = i % 2;
            while (it.hasNext()) {
                int i2 = flowSeed + 55;
                flowCounter = i2 % 128;
                int i3 = i2 % 2;
                String str = (String) it.next();
                // A null expression in entries or a null AdResponse throws here and is not caught.
                AdResponse resolve = ((Expression) this.entries.get(str)).resolve(dataSource, context);
                try {
                    jSONObject.put(str, resolve.getValue());
                } catch (JSONException e) {
                    // Only a JSONException, such as a non-finite number value, is caught: the key
                    // is logged with describe() and skipped, and later keys still run.
                    String tag = context.buildTag();
                    StringBuilder stringBuilder = new StringBuilder();
                    Object[] objArr = new Object[1];
                    decodeString(new int[]{1840523048, -423018038, 1341508084, -1995606276, 1128494496, -1100175296, -244250796, -1685138149, -191259878, -210361667, 710512543, -1267918336, -1008178814, -1982193343}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 25, objArr);
                    DebugLog.logError(tag, stringBuilder.append(((String) objArr[0]).intern()).append(describe()).toString(), e);
                    continue;
                }
                // continue outer recomputes the parity and resumes the same iterator, so the
                // method returns only once all keys are consumed.
                i = flowCounter + 13;
                flowSeed = i % 128;
                continue outer;
            }
            return new AdResponse(jSONObject);
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves without a throws clause;
     * the RuntimeException return type lets callers write throw rethrow(e) so the compiler sees
     * the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
