/*
 * Represents an ordered group of child ChainNodes. Resolving the group resolves each child in turn
 * against the same request and context and collects their values into a list, which it wraps in a
 * DynamicValue. Equality and hashing depend only on the children array, compared element by
 * element. toString wraps the children's text, built by ChainNode.buildString, with two strings
 * produced by decodeString. decodeString looks up its helper methods by reflection once and caches
 * them in ReflectionCache.methods under integer keys. The static counters are shared by every
 * instance and are rewritten without synchronization.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class CompositeNode extends ChainNode {
    // Rolling counters updated as a side effect of most calls.
    public static int sequenceB;
    public static int sequenceA = 1;
    /**
     * Within this class, sequenceC and sequenceD are read and written only by decodeString, and
     * each write is reduced modulo 128.
     */
    public static int sequenceC;
    public static int sequenceD = 1;
    /**
     * Keeps the list's order, which is the order findNext resolves children in and the order
     * toString prints them in.
     */
    public ChainNode[] children;

    /**
     * The array is sized to the list first so that toArray fills it in place. An empty list gives
     * a zero-length array, and findNext then returns an empty list.
     */
    public CompositeNode(List<ChainNode> list, TaggedValue value) {
        super(value);
        this.children = new ChainNode[list.size()];
        list.toArray(this.children);
    }

    // Decodes the obfuscated data string with the given key and stores the result in out[0].
    public static void decodeString(int shift, char mask, String data, String key, Object[] out) {
        try {
            char[] keyChars = key.toCharArray();
            int step = sequenceC + 79;
            sequenceD = step % 128;
            char[] dataChars;
            if (step % 2 == 0) {
                dataChars = data.toCharArray();
                int unused = 87 / 0;
            } else {
                dataChars = data.toCharArray();
            }
            int step2 = sequenceD + 85;
            sequenceC = step2 % 128;
            // The key and this seed are copied into keyState and seedState, so the loop's writes
            // never touch the caller's key array.
            char[] seed = "\u4878\u841c\u662d\uaec0".toCharArray();
            CharCounter state = new CharCounter();
            int keyLength = keyChars.length;
            char[] keyState = new char[keyLength];
            int seedLength = seed.length;
            char[] seedState = new char[seedLength];
            System.arraycopy(keyChars, 0, keyState, 0, keyLength);
            System.arraycopy(seed, 0, seedState, 0, seedLength);
            // The mask flips the first key character and the shift is added to the third seed
            // character, so the same data with a different mask or shift decodes differently.
            keyState[0] ^= mask;
            seedState[2] += (char) shift;
            int length = dataChars.length;
            char[] result = new char[length];
            // state.count is both the loop index and the output position. Each pass writes
            // result[count] and then advances it by one.
            state.count = 0;
            while (state.count < length) {
                try {
                    Map map = ReflectionCache.methods;
                    Object firstMethod = map.get(-1411765215);
                    // Each helper is looked up only when its cache slot is empty, so later
                    // characters and later calls reuse the stored Method.
                    if (firstMethod == null) {
                        firstMethod = ((Class) ReflectionCache.load((char) (24707 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                40 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("z", Object.class);
                        map.put(-1411765215, firstMethod);
                    }
                    // first and second are used as indexes into seedState and keyState for this
                    // character.
                    int first = (Integer) ((Method) firstMethod).invoke(null, new Object[]{state});
                    Object secondMethod = map.get(-362514455);
                    if (secondMethod == null) {
                        char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 24708);
                        int classIndex = ViewConfiguration.getScrollBarSize() >> 8;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        secondMethod = ((Class) ReflectionCache.load(classKey, classIndex,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 39))
                                .getMethod("B", Object.class);
                        map.put(-362514455, secondMethod);
                    }
                    int second = (Integer) ((Method) secondMethod).invoke(null, new Object[]{state});

                    // Indexing by count % 4 requires a key of at least four characters. Both keys
                    // passed from toString have exactly four.
                    int product = keyState[state.count % 4] * 32718;
                    char seedChar = seedState[first];
                    Object[] advanceArgs = new Object[3];
                    advanceArgs[2] = (int) seedChar;
                    advanceArgs[1] = product;
                    advanceArgs[0] = state;
                    Object advanceMethod = map.get(-1681062328);
                    if (advanceMethod == null) {
                        char classKey = (char) (24706 - TextUtils.indexOf("", '0', 0, 0));
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class loaded = (Class) ReflectionCache.load(classKey,
                                complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                Color.alpha(0) + 40);
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        advanceMethod = loaded.getMethod("A", parameterTypes);
                        map.put(-1681062328, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);

                    int product2 = keyState[second] * 32718;
                    char seedChar2 = seedState[first];
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = (int) seedChar2;
                    mixArgs[0] = product2;
                    Object mixMethod = map.get(401489628);
                    if (mixMethod == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class loaded = (Class) ReflectionCache.load((char) (24707
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                TextUtils.indexOf("", '0', 0, 0) + 1, 39 - MotionEvent.axisFromString(""));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        mixMethod = loaded.getMethod("E", parameterTypes);
                        map.put(401489628, mixMethod);
                    }
                    char mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);

                    // The mixed character and the symbol are written back at index second, so each
                    // character's result feeds the state used for the next one.
                    seedState[second] = mixed;
                    char symbol = keyState[second] = state.symbol;
                    int index = state.count;
                    // The output character is the symbol XOR the input character XOR fixed
                    // constants, narrowed back to a char.
                    result[index] = (char) (int) (symbol ^ dataChars[index] ^ 0xaec0662d841c4878L
                            ^ (int) (1435024718 ^ 0xaeaf18325588bd4eL) ^ (char) (int) (48462 ^ 0xaeaf18325588bd4eL));
                    state.count = index + 1;
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown when present to surface the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // out[0] is set only after every character has been decoded. If any step throws, it is
            // left unset.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Passes any Throwable, checked ones included, to the caller unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first, so a node equals itself without comparing its children.
        if (this == other) {
            int step = sequenceA + 75;
            sequenceB = step % 128;
            return true;
        }
        if (other != null) {
            int step = sequenceA + 107;
            sequenceB = step % 128;
            // The exact class must match. Arrays.equals then compares children pairwise with their
            // own equals, so the TaggedValue passed to the constructor plays no part in equality.
            if (CompositeNode.class == other.getClass()) {
                CompositeNode node = (CompositeNode) other;
                return Arrays.equals(this.children, node.children);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int step = sequenceA + 17;
        sequenceB = step % 128;
        // Arrays.hashCode matches Arrays.equals, so nodes that are equal by equals also share a
        // hash code.
        int hashCode = Arrays.hashCode(this.children);
        int step2 = sequenceA + 47;
        sequenceB = step2 % 128;
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        char mask = (char) (TextUtils.getOffsetAfter("", 0) + 34400);
        int shift = -436462283 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] out = new Object[1];
        decodeString(shift, mask, "\u2907", "\u357d\ufc1d\u60e5\uf886", out);
        // The first decoded string is interned and followed by the children's text from
        // ChainNode.buildString.
        StringBuilder prefix = builder.append(((String) out[0]).intern()).append(ChainNode.buildString(this.children));
        char mask2 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 42599);
        int shift2 = TextUtils.indexOf("", '0', 0, 0) - 982340845;
        Object[] out2 = new Object[1];
        decodeString(shift2, mask2, "\ue393", "\u121e\u72ab\u67c5\ua3a6", out2);
        // The returned text is whatever this helper builds from the second decoded string and the
        // prefix builder.
        String result = androidx.appcompat.widget.d_2.g((String) out2[0], prefix);
        int step = sequenceA + 7;
        sequenceB = step % 128;
        return result;
    }

    @Override
    public final DynamicValue findNext(Request2 request, Context2 context) {
        ArrayList list = new ArrayList<>();
        ChainNode[] children = this.children;
        int length = children.length;
        int step = sequenceA + 103;
        sequenceB = step % 128;
        // Children are resolved strictly in array order. An exception from any child's resolve
        // propagates out, so no partial list is returned.
        for (int index = 0; index < length; index++) {
            int step2 = sequenceB + 69;
            sequenceA = step2 % 128;
            list.add(children[index].resolve(request, context).getValue());
        }
        return new DynamicValue(list);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as-is and this
        // method never returns normally. The RuntimeException return type lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
