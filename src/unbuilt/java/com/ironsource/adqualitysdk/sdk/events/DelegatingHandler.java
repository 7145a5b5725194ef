/*
 * Wraps one Expression and forwards resolve, equals, hashCode and toString to it. When the wrapped
 * expression is null, resolve returns an empty AdResponse and toString uses a decoded fallback
 * string. decodeString turns an int array into text: it derives 18 round keys from keyTable
 * through a reflected method held in ReflectionCache.methodCache, then runs each pair of ints
 * through 16 mixing rounds. The static counters are shared by all instances, and most methods here
 * rewrite them on each call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Has a single field, delegate. FinalDelegatingHandler extends it and reuses its resolve and
 * toString.
 */
public class DelegatingHandler extends BaseFilter {

    /**
     * Static counters shared by every instance and by both decoding routines. Each update reduces
     * a sum modulo 128, so each written value lies in 0 to 127.
     */
    public static int counterA = 0;
    public static int counterB = 1;
    public static int counterC = 0;
    public static int counterD = 1;
    /**
     * Source values for the round keys. decodeString reads indices 0 to 17, so the array must hold
     * at least 18 entries before that method is called.
     */
    public static int[] keyTable = {};

    /**
     * May be null. In that case resolve returns an empty AdResponse, hashCode returns 0, and
     * equals matches only another handler whose delegate is also null.
     */
    public Expression delegate;

    public DelegatingHandler(Expression delegate) {
        this.delegate = delegate;
    }

    // Decodes the encoded blocks into a string of length n stored in out[0].
    public static void decodeString(int[] array, int n, Object[] out) {
        // The whole body sits in one try so that any Throwable, including the original cause taken
        // from a reflective call, reaches rethrowUnchecked and leaves the method with its type
        // unchanged.
        try {
            BlockMixer blockMixer = new BlockMixer();
            char[] block = new char[4];
            // Two output chars per input int: each pass reads two ints and writes four chars. The
            // array length should therefore be even, and n must not exceed array.length * 2, or
            // the String constructor at the end throws.
            char[] chars = new char[array.length * 2];
            int[] table = keyTable;
            int[] firstKeys = new int[18];
            // Maps each of the first 18 table entries through a static one-int method found by
            // reflection.
            for (int i = 0; i < 18; i++) {
                int key = table[i];
                int value;
                try {
                    Map map = ReflectionCache.methodCache;
                    // The Method is looked up once under a fixed cache key and stored at the put
                    // below, so later entries and later calls reuse it instead of resolving the
                    // class again.
                    Object method = map.get(-233583334);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.resolveClass((char) ((packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1) + 24707),
                                ViewConfiguration.getPressedStateDuration() >> 16,
                                40 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class);
                        map.put(-233583334, method);
                    }
                    // The receiver is null, so the target must be static. A failure inside it
                    // arrives wrapped, and the catch below rethrows the wrapped cause, or the
                    // Throwable itself when there is no cause.
                    value = (Integer) ((Method) method).invoke(null, new Object[]{key});
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                firstKeys[i] = value;
            }
            int[] keys = new int[18];
            int[] table2 = keyTable;
            int[] secondKeys = new int[18];
            // Second pass over the same table, through the same cached method. Its results become
            // the round keys that the block loop uses.
            for (int i = 0; i < 18; i++) {
                int key = table2[i];
                int value;
                try {
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(-233583334);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.resolveClass((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 24706),
                                android.os.Process.myTid() >> 22,
                                (byte) KeyEvent.getModifierMetaStateMask() + 41)).getMethod("", int.class);
                        map.put(-233583334, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, new Object[]{key});
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                secondKeys[i] = value;
            }
            // Copies the 18 derived values into keys. Indices 0 to 15 feed the rounds and 16 to 17
            // the final step.
            System.arraycopy(secondKeys, 0, keys, 0, 18);
            // round is the read index into array. Each pass reads array[round] and array[round +
            // 1] and writes chars[round * 2] to chars[round * 2 + 3]. The loop ends once round
            // reaches array.length.
            blockMixer.round = 0;
            while (blockMixer.round < array.length) {
                counterD = (counterC + 29) % 128;
                int index = blockMixer.round;
                int first = array[index];
                // Each int is split into a high and a low 16-bit char and then rebuilt, so offset
                // and state equal the two input ints. For example, 0x00410042 gives c0 = 0x0041
                // and c1 = 0x0042, and (0x41 << 16) + 0x42 is again 0x00410042.
                char c0 = block[0] = (char) (first >> 16);
                char c1 = block[1] = (char) first;
                int second = array[index + 1];
                char c2 = block[2] = (char) (second >> 16);
                char c3 = block[3] = (char) second;
                blockMixer.offset = (c0 << 16) + c1;
                blockMixer.state = (c2 << 16) + c3;
                // reverseArray is called on keys once before the rounds and once after them, so
                // each block starts from the same key arrangement.
                BlockMixer.reverseArray(keys);
                // Sixteen rounds. Each XORs offset with keys[step] in place, passes it through
                // substituteWord, and hands the result with the mixer to a reflected four-argument
                // method. The two halves then swap: the old state becomes offset and the returned
                // value becomes state.
                for (int step = 0; step < 16; step++) {
                    counterC = (counterD + 45) % 128;
                    int substituted = BlockMixer.substituteWord(blockMixer.offset ^= keys[step]);
                    int value;
                    try {
                        Object[] args = new Object[]{blockMixer, substituted, blockMixer, blockMixer};
                        Map map = ReflectionCache.methodCache;
                        Object method = map.get(-1385264787);
                        if (method == null) {
                            char classKey = (char) (KeyEvent.normalizeMetaState(0) + 24707);
                            int size = View.MeasureSpec.getSize(0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.resolveClass(classKey, size,
                                    40 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            map.put(-1385264787, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // The swap must follow the reflected call, because that call receives the
                    // mixer before either half changes.
                    blockMixer.offset = blockMixer.state;
                    blockMixer.state = value;
                }
                // The halves are read before being overwritten, because each new value depends on
                // the other old half. state becomes offset ^ keys[16] and offset becomes state ^
                // keys[17].
                int left = blockMixer.offset;
                int right = blockMixer.state;
                int newState = left ^ keys[16];
                blockMixer.state = newState;
                int newOffset = right ^ keys[17];
                blockMixer.offset = newOffset;
                // Splits the two results back into chars, offset first and then state. The
                // unsigned shift keeps the high char free of sign bits.
                block[0] = (char) (newOffset >>> 16);
                block[1] = (char) newOffset;
                block[2] = (char) (newState >>> 16);
                block[3] = (char) newState;
                BlockMixer.reverseArray(keys);
                // Uses the read index from before the reflected call advances it, so the four
                // chars for this pair land at round * 2.
                int position = blockMixer.round * 2;
                chars[position] = block[0];
                chars[position + 1] = block[1];
                chars[position + 2] = block[2];
                chars[position + 3] = block[3];
                // The reflected call advances blockMixer.round.
                try {
                    Object[] args = new Object[]{blockMixer, blockMixer};
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(-631312887);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.resolveClass((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 24707),
                                -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                39 - TextUtils.indexOf("", '0', 0, 0)))
                                .getMethod("", Object.class, Object.class);
                        map.put(-631312887, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Only the first n decoded chars form the result. Any extra chars from the last block
            // are dropped.
            out[0] = new String(chars, 0, n);
        } catch (Throwable th) {
            // rethrowUnchecked throws the original Throwable itself and never returns, so this
            // throw is never reached.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Two handlers are equal when they have the same runtime class and their delegates are equal,
     * where two null delegates count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            int step = counterB + 47;
            counterA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // Exact class comparison, so a FinalDelegatingHandler never equals a plain
            // DelegatingHandler, even with an equal delegate.
            if (getClass() == other.getClass()) {
                DelegatingHandler that = (DelegatingHandler) other;
                Expression delegate = this.delegate;
                Expression otherDelegate = that.delegate;
                if (delegate == null) {
                    if (otherDelegate != null) {
                        return false;
                    }
                    int next = counterB + 119;
                    counterA = next % 128;
                    if (next % 2 != 0) {
                        int trap = 37 / 0;
                        return true;
                    }
                    return true;
                }
                // Equality is decided by the delegate's own equals, so it depends on how
                // Expression defines it.
                boolean booleanValue = delegate.equals(otherDelegate);
                counterA = (counterB + 123) % 128;
                return booleanValue;
            }
        }
        return false;
    }

    /**
     * Matches equals: the delegate's hash, or 0 for a null delegate.
     */
    @Override
    public int hashCode() {
        int step = counterA + 69;
        int counter = step % 128;
        counterB = counter;
        Expression delegate = this.delegate;
        if (delegate == null) {
            counter += 113;
            counterA = counter % 128;
            if (counter % 2 == 0) {
                return 0;
            }
            throw null;
        }
        return delegate.hashCode();
    }

    /**
     * Builds a label from the delegate's text and a decoded string. The same two-int encoded array
     * is used in both branches, each time with a different requested length.
     */
    @Override
    public String toString() {
        counterA = (counterB + 79) % 128;
        if (this.delegate != null) {
            StringBuilder sb = new StringBuilder().append(this.delegate);
            int[] encoded = {-1630166401, -1881898222};
            int length = View.resolveSizeAndState(0, 0, 0) + 1;
            Object[] out = new Object[1];
            decodeString(encoded, length, out);
            // The decoded string and the builder holding the delegate's text are combined by
            // d_2.g, and its result is returned.
            return androidx.appcompat.widget.d_2.g((String) out[0], sb);
        }
        int[] encoded = {-1630166401, -1881898222};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int length = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
        Object[] out = new Object[1];
        decodeString(encoded, length, out);
        String intern = ((String) out[0]).intern();
        int step = counterB + 113;
        counterA = step % 128;
        if (step % 2 == 0) {
            return intern;
        }
        throw null;
    }

    /**
     * Forwards to the delegate with the same DataSource and EventDispatcher, so the delegate's
     * response, or any exception it throws, passes straight to the caller.
     */
    @Override
    public AdResponse resolve(DataSource dataSource, EventDispatcher eventDispatcher) {
        int step = counterB + 67;
        counterA = step % 128;
        if (step % 2 != 0) {
            Expression delegate = this.delegate;
            int trap = 64 / 0;
            if (delegate != null) {
                return this.delegate.resolve(dataSource, eventDispatcher);
            }
        } else if (this.delegate != null) {
            return this.delegate.resolve(dataSource, eventDispatcher);
        }
        // Reached only when there is no delegate, so the caller gets an empty response instead of
        // null.
        AdResponse adResponse = new AdResponse(null);
        int next = counterA + 101;
        counterB = next % 128;
        if (next % 2 != 0) {
            return adResponse;
        }
        throw null;
    }

    /**
     * The cast to the type parameter T has no runtime effect, so a checked Throwable passes
     * through without being declared or wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
