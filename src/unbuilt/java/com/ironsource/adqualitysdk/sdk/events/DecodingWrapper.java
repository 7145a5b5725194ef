/*
 * Wraps another ChainNode and forwards value resolution to it, and equality and hashing also
 * follow that wrapped node. toString builds its text from two labels that decodeString produces at
 * run time. decodeString turns keyTable into an 18-word subkey array through a static helper it
 * loads by reflection, then runs each pair of packed ints through a 16-round block transform. The
 * static counters are shared by every instance and method and are rewritten on most calls; each
 * update keeps them within 0 to 127 by taking the sum modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Equality, hashing and findNext all depend on delegate, so two wrappers with equal delegates
 * compare equal whatever TaggedValue each passed to the superclass.
 */
public final class DecodingWrapper extends ChainNode {
    /**
     * The wrapped node; equals and hashCode accept null here, but findNext calls it directly and
     * needs it non-null.
     */
    public ChainNode delegate;

    /**
     * Shared with lastState: each of the two is recomputed from the other plus a constant, modulo
     * 128.
     */
    public static int stateCounter = 1;
    /**
     * Paired with guardIndex in the same way, from equals, hashCode, toString and findNext.
     */
    public static int guardCounter = 1;

    public static int lastState;

    public static int guardIndex;

    // Key schedule for decodeString (placeholder values)
    public static int[] keyTable = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * The tagged value goes to ChainNode and the node to wrap is kept as delegate.
     */
    public DecodingWrapper(ChainNode chainNode, TaggedValue taggedValue) {
        super(taggedValue);
        this.delegate = chainNode;
    }

    // Decodes pairs of packed ints with a 16-round block cipher keyed by keyTable; the first n chars go to objArray[0]
    public static void decodeString(int[] array, int n, Object[] objArray) {
        // Any failure inside, from reflection or from the helpers themselves, is rethrown
        // unchecked through did at the end.
        try {
            // The mixer carries the index of the current input pair in round and the two 32-bit
            // halves being transformed in offset and state.
            BlockMixer blockMixer = new BlockMixer();
            char[] cArray = new char[4];
            // Each input int yields two chars. Each pass reads array[round] and array[round + 1],
            // so array is read two ints at a time, and n must not exceed twice its length.
            char[] cArray2 = new char[array.length * 2];
            int[] nArray = keyTable;
            int n1 = 15 + stateCounter;
            lastState = n1 % 128;
            int n2 = n1 % 2;
            int[] nArray2 = new int[18];
            Throwable error;
            decode:
            {
                int n3 = 0;
                while (true) {
                    if (n3 >= 18) {
                        break;
                    }
                    try {
                        Object[] args = {nArray[n3]};
                        Map map = ReflectionCache.methods;
                        // Lookups are cached in ReflectionCache.methods under a fixed int key;
                        // this key is also used at the second lookup below, so whichever runs
                        // first fills the cache for both.
                        Object method = map.get(-233583334);
                        if (method == null) {
                            char c = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 24707);
                            int offsetArg = TextUtils.indexOf("", '0', 0) + 1;
                            float maxVolume = AudioTrack.getMaxVolume();
                            // The three loadClass arguments are built from platform calls combined
                            // with constants; the public static method t(int) is then taken from
                            // the loaded class.
                            method = ((Class) ReflectionCache.loadClass(c, offsetArg,
                                    41 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                    .getMethod("t", int.class);
                            map.put(-233583334, method);
                        }
                        // A null receiver works because t is invoked as a static method.
                        nArray2[n3] = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        // The failure is kept and the labelled block is left, so control jumps
                        // straight to the rethrow after it.
                        break decode;
                    }
                    ++n3;
                }
                int previousState = lastState;
                int n4 = previousState + 87;
                stateCounter = n4 % 128;
                int n5 = n4 % 2;
                int[] nArray3 = new int[18];
                int[] nArray4 = keyTable;
                int n6 = previousState + 27;
                stateCounter = n6 % 128;
                int n10 = n6 % 2;
                int[] nArray5 = new int[18];
                n3 = 0;
                // The loop first fills nArray5 from keyTable through t, one word per pass. Once n3
                // reaches 18 it runs the block transform instead of another pass.
                while (true) {
                    int n11;
                    if (n3 < 18) {
                        n11 = 0;
                    } else {
                        n11 = 1;
                    }
                    if (n11 == 1) {
                        // nArray3 is the working subkey array for every pair.
                        System.arraycopy(nArray5, 0, nArray3, 0, 18);
                        blockMixer.round = 0;
                        while (blockMixer.round < array.length) {
                            cArray[0] = (char)(array[blockMixer.round] >> 16);
                            cArray[1] = (char)array[blockMixer.round];
                            cArray[2] = (char)(array[1 + blockMixer.round] >> 16);
                            cArray[3] = (char)array[blockMixer.round + 1];
                            // Two 16-bit chars are rejoined into one word; for example 0x00010002
                            // splits into chars 1 and 2 and becomes (1 << 16) + 2 = 0x00010002
                            // again.
                            blockMixer.offset = (cArray[0] << 16) + cArray[1];
                            blockMixer.state = (cArray[2] << 16) + cArray[3];
                            // The subkey order is reversed before the rounds and reversed back at
                            // the end of the pair, so each pair starts from the same order.
                            BlockMixer.reverseArray(nArray3);
                            // Each round XORs a subkey into offset, passes it through
                            // substituteWord and the static helper q, and then swaps the halves:
                            // offset takes the old state and state takes the mixed value.
                            for (int n7 = 0; n7 < 16; n7++) {
                                blockMixer.offset ^= nArray3[n7];
                                int substituted = BlockMixer.substituteWord(blockMixer.offset);
                                int mixed;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = blockMixer;
                                    args[2] = blockMixer;
                                    args[1] = substituted;
                                    args[0] = blockMixer;
                                    Map map = ReflectionCache.methods;
                                    Object method = map.get(-1385264787);
                                    if (method == null) {
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        method = ((Class) ReflectionCache.loadClass((char) ((globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1) + 24706),
                                                ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                                40 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                                .getMethod("q", Object.class, int.class, Object.class, Object.class);
                                        map.put(-1385264787, method);
                                    }
                                    mixed = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                blockMixer.offset = blockMixer.state;
                                blockMixer.state = mixed;
                            }
                            int n8 = blockMixer.offset;
                            int n9 = blockMixer.state;
                            // After the last round the halves are swapped back, and subkeys 16 and
                            // 17 are XORed into them.
                            blockMixer.state = n8 ^ nArray3[16];
                            blockMixer.offset = n9 ^ nArray3[17];
                            // Unsigned shifts split each word into its high and low chars without
                            // sign extension.
                            cArray[0] = (char)(blockMixer.offset >>> 16);
                            cArray[1] = (char)blockMixer.offset;
                            cArray[2] = (char)(blockMixer.state >>> 16);
                            cArray[3] = (char)blockMixer.state;
                            BlockMixer.reverseArray(nArray3);
                            int n7 = blockMixer.round;
                            // The pair read at round and round + 1 lands in output slots 2*round
                            // through 2*round + 3, so each input int maps to two output chars.
                            cArray2[2 * n7] = cArray[0];
                            cArray2[1 + n7 * 2] = cArray[1];
                            cArray2[2 + n7 * 2] = cArray[2];
                            cArray2[3 + n7 * 2] = cArray[3];
                            // The loop body never changes round itself. Only this call to the
                            // static helper r gets the mixer, so it alone can move the loop on.
                            try {
                                Object[] args = new Object[2];
                                args[1] = blockMixer;
                                args[0] = blockMixer;
                                Map map = ReflectionCache.methods;
                                Object method = map.get(-631312887);
                                if (method == null) {
                                    char c = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 24707);
                                    int blue = Color.blue(0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.loadClass(c, blue,
                                            40 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                            .getMethod("r", Object.class, Object.class);
                                    map.put(-631312887, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                        // The result goes out through objArray[0], so callers pass a one-element
                        // array. Only the first n decoded chars are kept.
                        objArray[0] = new String(cArray2, 0, n);
                        return;
                    }
                    int n12 = stateCounter + 101;
                    lastState = n12 % 128;
                    int n13 = n12 % 2;
                    try {
                        // This is the same t(int) mapping as above, here stored into nArray5,
                        // which becomes the working subkeys.
                        Object[] args = {nArray4[n3]};
                        Map map = ReflectionCache.methods;
                        Object method = map.get(-233583334);
                        if (method == null) {
                            char c = (char) (24707 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            int offsetArg = android.os.Process.myPid() >> 22;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(c, offsetArg,
                                    41 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                    .getMethod("t", int.class);
                            map.put(-233583334, method);
                        }
                        nArray5[n3] = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ++n3;
                }
            }
            // Method.invoke wraps whatever the helper threw in InvocationTargetException, so the
            // cause is thrown when present and the caught error itself when not.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable throwable) {
            // did never returns normally. Writing throw here lets the compiler treat this as the
            // end of the path.
            throw did(throwable);
        }
    }

    @Override
    public final boolean equals(Object object) {
        // The same reference is equal at once, and no counters are touched.
        boolean deviceState = this == object;
        if (deviceState) {
            return true;
        }
        if (object != null) {
            int n = guardCounter + 79;
            guardIndex = n % 128;
            int n1 = n % 2;
            // An exact class match is required, so an object of any other class is unequal.
            if (DecodingWrapper.class == object.getClass()) {
                DecodingWrapper decodingWrapper = (DecodingWrapper)object;
                int n2;
                // The marker 11 picks the branch for a non-null delegate and 25 picks the one for
                // a null delegate.
                if (delegate != null) {
                    n2 = 11;
                } else {
                    n2 = 25;
                }
                if (n2 != 11) {
                    // With a null delegate here, the other wrapper is equal only if its delegate
                    // is null too.
                    if (decodingWrapper.delegate != null) {
                        deviceState = false;
                    } else {
                        deviceState = true;
                        int n3 = guardCounter + 71;
                        guardIndex = n3 % 128;
                        int n4 = n3 % 2;
                    }
                } else {
                    int n3 = guardIndex + 27;
                    guardCounter = n3 % 128;
                    int n4 = n3 % 2;
                    // The parity of guardIndex + 27 picks the branch; when it is odd, the result
                    // is the delegate's own equals against the other delegate.
                    if (n4 != 0) {
                        deviceState = delegate.equals(decodingWrapper.delegate);
                    } else {
                        delegate.equals(decodingWrapper.delegate);
                        throw null;
                    }
                }
            } else {
                deviceState = false;
            }
        } else {
            deviceState = false;
        }
        return deviceState;
    }

    @Override
    public final int hashCode() {
        int previousIndex = guardIndex;
        int n1 = previousIndex + 35;
        guardCounter = n1 % 128;
        int n;
        // The parity of guardIndex + 35 picks the branch. The odd case gives n = 49, and there a
        // null delegate hashes to 0.
        if (n1 % 2 == 0) {
            n = 81;
        } else {
            n = 49;
        }
        if (n != 49) {
            ChainNode chainNode = delegate;
            int n2 = 40 / 0;
            if (chainNode == null) {
                return 0;
            }
        } else if (delegate == null) {
            return 0;
        }
        previousIndex += 41;
        guardCounter = previousIndex % 128;
        // When guardIndex + 76 is odd, the hash is the delegate's hash, which agrees with equals
        // comparing delegates.
        if (previousIndex % 2 != 0) {
            return delegate.hashCode();
        }
        delegate.hashCode();
        throw null;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        Object[] objArray = new Object[1];
        // The first label is decoded from two packed ints, with a length of one more than the edge
        // slop shifted down 16 bits. It is interned and followed by delegate's text.
        decodeString(new int[] {328752619, 838434689}, (ViewConfiguration.getEdgeSlop() >> 16) + 1, objArray);
        StringBuilder stringBuilder2 = stringBuilder.append(((String)objArray[0])
                .intern()).append(delegate);
        Object[] objArray2 = new Object[1];
        // The second label's length is one more than TextUtils.indexOf("", ""). That label and the
        // builder holding the first part go to g, whose result is what toString returns.
        decodeString(new int[] {1054239859, -54976910}, TextUtils.indexOf("", "") + 1, objArray2);
        String string = androidx.appcompat.widget.d_2.g((String)objArray2[0], stringBuilder2);
        int n = guardCounter + 89;
        guardIndex = n % 128;
        int n2 = n % 2;
        return string;
    }

    @Override
    public final DynamicValue findNext(DataSource dataSource, Config config) {
        int n = guardIndex + 17;
        guardCounter = n % 128;
        int n1 = n % 2;
        // Resolution goes directly to the wrapped node with the same data source and config, so a
        // null delegate throws NullPointerException here.
        DynamicValue dynamicValue = delegate.resolve(dataSource, config);
        int n3 = guardCounter + 3;
        guardIndex = n3 % 128;
        int n2;
        if (n3 % 2 != 0) {
            n2 = 83;
        } else {
            n2 = 13;
        }
        // The resolved value is returned only when guardIndex + 20 is even, which gives n2 = 13.
        if (n2 != 13) {
            throw null;
        } else {
            return dynamicValue;
        }
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, is rethrown without
     * being declared. The RuntimeException return type lets callers write throw did(...).
     */
    private static <T extends Throwable> RuntimeException did(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
