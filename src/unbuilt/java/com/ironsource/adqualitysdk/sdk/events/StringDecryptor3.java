/*
 * A filter whose evaluate ignores its inputs and returns a new AdResponse holding null with its
 * third flag toggled. toString builds its result with a block routine. It first turns the 18
 * entries of encodedKeys into round keys through a reflectively resolved method. It then processes
 * pairs of ints from blocks with a BlockMixer, running 16 keyed mixing rounds plus a final two-key
 * step on each pair, and copies the resulting chars into a buffer whose leading part becomes the
 * string. Reflected methods are cached in ReflectionCache.methodCache, and the static counters
 * counterB and counterC are rewritten along the way.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

final public class StringDecryptor3 extends BaseFilter {

    @Override
    public final AdResponse evaluate(DataSource ds, Context context) {
        // toggleThirdFlag acts on this newly built response, so every call starts from the
        // constructor's default state, whatever earlier calls did.
        AdResponse adResponse = new AdResponse(null);
        adResponse.toggleThirdFlag();
        counterC = (counterB + 81) % 128;
        return adResponse;
    }


    public static int counterB;
    public static int counterC = 1;
    /**
     * toString reads indices 0 to 17 of this array, so it must hold at least 18 entries.
     */
    public static int[] encodedKeys = {};

    @Override
    public final String toString() {
        try {
            counterB = (counterC + 95) % 128;
            // For every round the loop visits, blocks must hold entries at indices round and round
            // + 1.
            int[] blocks = {};
            // Gravity.getAbsoluteGravity(0, 0) returns 0, so the returned string is the first nine
            // of the twelve output chars.
            int length = 9 - Gravity.getAbsoluteGravity(0, 0);
            BlockMixer blockMixer = new BlockMixer();
            char[] block = new char[4];
            char[] output = new char[12];
            int[] sourceKeys = encodedKeys;
            int[] firstPassKeys = new int[18];
            // This first pass is computed but its result is never read.
            for (int i = 0; i < 18; i++) {
                int key = sourceKeys[i];
                try {
                    Object[] args = {key};
                    Map cache = ReflectionCache.methodCache;
                    Object method = cache.get(-233583334);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass((char) (TextUtils.indexOf("", '0', 0) + 24708),
                                ViewConfiguration.getJumpTapTimeout() >> 16, 40 - View.MeasureSpec.getMode(0)))
                                .getMethod("", int.class);
                        cache.put(-233583334, method);
                    }
                    firstPassKeys[i] = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // keys holds its own copy of the decoded keys, and reverseArray reorders that copy in
            // place during each block without touching decodedKeys.
            int[] keys = new int[18];
            int[] sourceKeys2 = encodedKeys;
            int[] decodedKeys = new int[18];
            for (int i = 0; i < 18; i++) {
                int key = sourceKeys2[i];
                try {
                    Object[] args = {key};
                    Map cache = ReflectionCache.methodCache;
                    Object method = cache.get(-233583334);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.findClass((char) (24708
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                Color.red(0) + 40)).getMethod("", int.class);
                        cache.put(-233583334, method);
                    }
                    decodedKeys[i] = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            System.arraycopy(decodedKeys, 0, keys, 0, 18);
            blockMixer.round = 0;
            // The round counter is advanced by the reflected call at the end of each block.
            while (blockMixer.round < 6) {
                int round = blockMixer.round;
                // Each round reads two ints and splits each into its high and low 16-bit halves,
                // which gives four chars.
                int high = blocks[round];
                block[0] = (char) (high >> 16);
                block[1] = (char) high;
                int low = blocks[round + 1];
                block[2] = (char) (low >> 16);
                block[3] = (char) low;
                // The halves are recombined into offset and state. For example, the int 0x00010002
                // gives block[0] = 1 and block[1] = 2, so offset = (1 << 16) + 2 = 65538.
                blockMixer.offset = (block[0] << 16) + block[1];
                blockMixer.state = (block[2] << 16) + block[3];
                // Keys are reversed before the 16 rounds and reversed back afterwards. Each block
                // therefore starts from the same key order, while its rounds and its final step
                // use the reversed order.
                BlockMixer.reverseArray(keys);
                for (int i = 0; i < 16; i++) {
                    // Each round XORs offset with the next key, passes the result through
                    // substituteWord and then through the reflected mixing call, which also
                    // receives the mixer. The halves then swap: the old state becomes offset and
                    // the mixed value becomes state.
                    int substituted = BlockMixer.substituteWord(blockMixer.offset ^= keys[i]);
                    int mixed;
                    try {
                        Object[] args = {blockMixer, substituted, blockMixer, blockMixer};
                        Map cache = ReflectionCache.methodCache;
                        Object method = cache.get(-1385264787);
                        if (method == null) {
                            method = ((Class) ReflectionCache.findClass((char) ((ViewConfiguration.getDoubleTapTimeout()
                                    >> 16) + 24707), -1 - TextUtils.indexOf("", '0'),
                                    40 - View.resolveSize(0, 0)))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            cache.put(-1385264787, method);
                        }
                        mixed = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    blockMixer.offset = blockMixer.state;
                    blockMixer.state = mixed;
                }
                int offset = blockMixer.offset;
                int state = blockMixer.state;
                // After the 16 rounds the halves are swapped and XORed with the last two keys. The
                // new state is offset ^ keys[16] and the new offset is state ^ keys[17].
                int right = offset ^ keys[16];
                blockMixer.state = right;
                int left = state ^ keys[17];
                blockMixer.offset = left;
                // Casting to char keeps the low 16 bits of each shifted value, so these four chars
                // split the two 32-bit results back into halves.
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                BlockMixer.reverseArray(keys);
                // Four chars are written starting at twice the current round counter.
                int position = blockMixer.round * 2;
                output[position] = block[0];
                output[position + 1] = block[1];
                output[position + 2] = block[2];
                output[position + 3] = block[3];
                try {
                    Object[] args = {blockMixer, blockMixer};
                    Map cache = ReflectionCache.methodCache;
                    Object method = cache.get(-631312887);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.findClass((char) ((zoomControlsTimeout < 0L ? -1
                                : zoomControlsTimeout == 0L ? 0 : 1) + 24706),
                                TextUtils.getCapsMode("", 0, 0),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 40))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-631312887, method);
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
            // The string is interned, so equal results share one pooled instance.
            String result = new String(output, 0, length).intern();
            int counter = counterC + 109;
            counterB = counter % 128;
            if (counter % 2 == 0) {
                return result;
            }
            throw new NullPointerException();
        } catch (Throwable th) {
            // Every failure, including the rethrown causes of reflective calls, leaves unchanged
            // through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original Throwable is thrown without
     * being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
