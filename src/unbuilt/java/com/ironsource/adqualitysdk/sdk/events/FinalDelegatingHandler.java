/*
 * Extends DelegatingHandler. resolve defers to the parent and then marks the returned response
 * with setFirstFlag(true). decodeString2 repeats the parent's string decoding, but draws on
 * keyTable2 and its own counters counterA4 and counterB4. toString joins decoded text with the
 * parent's toString when a delegate is present. The counters here, and the inherited counterA and
 * counterB, are static and shared across all instances.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class FinalDelegatingHandler extends DelegatingHandler {
    /**
     * Counters used only by decodeString2. Each update is reduced modulo 128.
     */
    public static int counterA4 = 0;
    public static int counterB4 = 1;
    /**
     * Key source for decodeString2. It must hold at least 18 entries, since both key loops read
     * indices 0 to 17.
     */
    public static int[] keyTable2 = {};

    public FinalDelegatingHandler(Expression delegate) {
        super(delegate);
    }

    // Decodes the encoded blocks into a string of length n stored in out[0].
    public static void decodeString2(int[] array, int n, Object[] out) {
        // Any Throwable from the steps below, including a cause taken from a reflective call, is
        // passed to rethrowUnchecked and leaves the method with its original type.
        try {
            BlockMixer blockMixer = new BlockMixer();
            char[] block = new char[4];
            // Holds two chars per input int. Each pass reads two ints and writes four chars, so n
            // must not exceed array.length * 2.
            char[] chars = new char[array.length * 2];
            int[] table = keyTable2;
            int[] firstKeys = new int[18];
            // Maps each of 18 table entries through the static one-int method under the same cache
            // key the parent uses. Whichever class first resolves it, the stored Method is shared
            // from then on.
            for (int i = 0; i < 18; i++) {
                int key = table[i];
                int value;
                try {
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(-233583334);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) (24707 - View.resolveSize(0, 0)),
                                -1 - ImageFormat.getBitsPerPixel(0), TextUtils.indexOf("", "", 0) + 40))
                                .getMethod("", int.class);
                        map.put(-233583334, method);
                    }
                    // A null receiver means a static target. A failure inside it arrives wrapped,
                    // and the catch rethrows its cause, or the Throwable itself when there is
                    // none.
                    value = (Integer) ((Method) method).invoke(null, new Object[]{key});
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                firstKeys[i] = value;
                counterA4 = (counterB4 + 17) % 128;
            }
            int[] keys = new int[18];
            int[] table2 = keyTable2;
            counterA4 = (counterB4 + 47) % 128;
            int[] secondKeys = new int[18];
            // Second pass over keyTable2. Its results are copied into keys and drive the rounds
            // and the final step.
            for (int i = 0; i < 18; i++) {
                counterB4 = (counterA4 + 19) % 128;
                int key = table2[i];
                int value;
                try {
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(-233583334);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.resolveClass((char) ((packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1) + 24707),
                                packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 39))
                                .getMethod("", int.class);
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
            // Indices 0 to 15 of keys feed the rounds and 16 to 17 the final XOR step.
            System.arraycopy(secondKeys, 0, keys, 0, 18);
            blockMixer.round = 0;
            // round indexes pairs of ints in array and is advanced by the reflected call at the
            // end of each pass. The loop stops once it reaches array.length.
            while (blockMixer.round < array.length) {
                counterA4 = (counterB4 + 115) % 128;
                int index = blockMixer.round;
                int first = array[index];
                // Each int splits into a high and a low char, and offset and state are rebuilt
                // from them. For example, 0x00410042 becomes 0x0041 and 0x0042, and then again
                // 0x00410042.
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
                int step = 0;
                while (step < 16) {
                    // The branch is chosen by the parity of counterA4 + 83. counterA4 does not
                    // change inside this loop, so every round of one block takes the same branch.
                    int selector = counterA4 + 83;
                    counterB4 = selector % 128;
                    if (selector % 2 != 0) {
                        // Combines offset in place with keys[step], substitutes it, and passes it
                        // with the mixer to the cached four-argument method. The halves then swap.
                        int substituted = BlockMixer.substituteWord(blockMixer.offset ^= keys[step]);
                        int value;
                        try {
                            Object[] args = new Object[]{blockMixer, substituted, blockMixer, blockMixer};
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-1385264787);
                            if (method == null) {
                                char classKey = (char) (24707 - TextUtils.indexOf("", "", 0));
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.resolveClass(classKey, 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        40 - (ViewConfiguration.getTouchSlop() >> 8)))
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
                        // The swap happens after the call, because the reflected method receives
                        // the mixer before either half changes.
                        blockMixer.offset = blockMixer.state;
                        blockMixer.state = value;
                        step++;
                        continue;
                    }
                    // Other branch. It combines offset with keys[step] using a different operator
                    // and uses the same cached four-argument method. The halves then swap as in
                    // the first branch.
                    int substituted = BlockMixer.substituteWord(blockMixer.offset &= keys[step]);
                    int value;
                    try {
                        Object[] args = new Object[]{blockMixer, substituted, blockMixer, blockMixer};
                        Map map = ReflectionCache.methodCache;
                        Object method = map.get(-1385264787);
                        if (method == null) {
                            char classKey = (char) (MotionEvent.axisFromString("") + 24708);
                            int tapTimeout = ViewConfiguration.getTapTimeout() >> 16;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.resolveClass(classKey, tapTimeout,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 39))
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
                    blockMixer.offset = blockMixer.state;
                    blockMixer.state = value;
                    step += 21;
                }
                // Both halves are read before being overwritten. state becomes offset ^ keys[16]
                // and offset becomes state ^ keys[17].
                int left = blockMixer.offset;
                int right = blockMixer.state;
                int newState = left ^ keys[16];
                blockMixer.state = newState;
                int newOffset = right ^ keys[17];
                blockMixer.offset = newOffset;
                // Writes the two halves back as four chars, offset first and then state. The
                // unsigned shift keeps the high chars free of sign bits.
                block[0] = (char) (newOffset >>> 16);
                block[1] = (char) newOffset;
                block[2] = (char) (newState >>> 16);
                block[3] = (char) newState;
                BlockMixer.reverseArray(keys);
                // Uses the read index from before the reflected call below advances it, so this
                // pair's four chars land at round * 2.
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
                        char classKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 24707);
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.resolveClass(classKey, length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 40))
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
            // Keeps only the first n chars of the decoded buffer.
            out[0] = new String(chars, 0, n);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final String toString() {
        int step = counterA + 41;
        int counter = step % 128;
        counterB = counter;
        if (step % 2 != 0) {
            Expression delegate = this.delegate;
            counter += 3;
            counterA = counter % 128;
            if (counter % 2 == 0) {
                if (delegate != null) {
                    StringBuilder builder = new StringBuilder();
                    int[] encoded = {};
                    int length = 55 - AndroidCharacter.getMirror('0');
                    Object[] out = new Object[1];
                    decodeString2(encoded, length, out);
                    return builder.append(((String) out[0]).intern()).append(super.toString()).toString();
                }
                int[] encoded = {};
                int length = TextUtils.indexOf("", "") + 7;
                Object[] out = new Object[1];
                decodeString2(encoded, length, out);
                return ((String) out[0]).intern();
            }
            throw null;
        }
        throw null;
    }

    @Override
    public final AdResponse resolve(DataSource dataSource, EventDispatcher eventDispatcher) {
        // The parent returns either the delegate's response or a new empty one. The flag is set on
        // whichever comes back, and any exception from the parent reaches the caller unchanged.
        AdResponse resolve = super.resolve(dataSource, eventDispatcher);
        resolve.setFirstFlag(true);
        return resolve;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
