/*
 * Implements a not-equal comparison: matchesObjects is true when the two references differ,
 * matchesStrings is true when equals fails, and testCompareResult is true for any nonzero compare
 * result. render builds a short display string by decrypting a fixed pair of ints. The four static
 * counters are shared by every call on every instance. Each method advances them by a constant,
 * and some methods read their parity to pick a branch, so the path taken depends on earlier calls.
 * render first turns keyTable into eighteen subkeys through a reflected static method. It then
 * runs one sixteen-round Feistel block and returns the leading characters. Reflected helpers are
 * looked up once and kept in ReflectionCache.methodCache.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class ObfuscatedStringDecoder extends ComparisonOperation {
    // Counters updated on each call; their parity selects the branches taken below.
    public static int flowState;
    public static int flowStep = 1;
    public static int loopState;
    public static int loopStep = 1;
    // Encoded subkeys, decoded through a reflected helper before use.
    public static int[] keyTable = {
            1272041977,
            1654733691,
            940043230,
            886135766,
            -2093740366,
            437064377,
            -1448707201,
            -1726443572,
            1971423138,
            -1102738620,
            574175588,
            4114135,
            -1288905720,
            803470462,
            -10956970,
            1669971247,
            -1321515532,
            1822808262,
    };

    public ObfuscatedStringDecoder(Expression leftExpression, Expression rightExpression, EvalContext context) {
        super(leftExpression, rightExpression, context);
    }

    // True when the two references differ.
    @Override
    public final boolean matchesObjects(Object left, Object right) {
        // flowStep is read once and drives both this update and the branch test below; from its
        // initial 1, step ends at 122, which is even, so the plain true return is taken.
        int step = flowStep;
        int next = step + 9;
        flowState = next % 128;
        int parity = next % 2;
        // Compares by identity rather than equals, so two equal but distinct objects still give
        // true; null on either side is compared without being dereferenced.
        if (left != right) {
            int branch = step + 29;
            flowState = branch % 128;
            int branchParity = branch % 2;
            step += 121;
            flowState = step % 128;
            if (step % 2 != 0) {
                try {
                    int quotient = 22 / 0;
                    return true;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return true;
        }
        // Only the same reference, including both arguments null, reaches false.
        return false;
    }

    // True when the two strings are not equal.
    @Override
    public final boolean matchesStrings(String left, String right) {
        // The branch is chosen from flowState, not flowStep; from flowState's initial 0, step is
        // 25, which is odd, so the equals test below runs.
        int step = flowState + 25;
        flowStep = step % 128;
        if (step % 2 != 0) {
            // equals is called on left, so a null left throws NullPointerException, while a null
            // right just compares unequal and gives true.
            if (left.equals(right)) {
                int next = flowState + 113;
                flowStep = next % 128;
                int parity = next % 2;
                return false;
            }
            return true;
        }
        left.equals(right);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final boolean testCompareResult(int compareResult) {
        // Zero means the operands compared equal and gives false; any other value, positive or
        // negative, gives true.
        if (compareResult == 0) {
            int step = flowStep + 31;
            flowState = step % 128;
            int parity = step % 2;
            return false;
        }
        int step = flowState + 43;
        flowStep = step % 128;
        int parity = step % 2;
        return true;
    }

    @Override
    public final String render() {
        // Works in two stages: subkeys are decoded from keyTable by calling the reflected t(int),
        // then one 64-bit block from encrypted goes through sixteen Feistel rounds and a final XOR
        // with the last two subkeys; every reflective failure ends in the shared handler at the
        // bottom.
        try {
            int step = flowStep + 1;
            flowState = step % 128;
            int parity = step % 2;
            int[] encrypted = {1335389159, 902579090};
            // The result length is one plus the sign of the elapsed CPU time: a positive time
            // gives 2, so only the first two of the four decoded chars are returned, and zero
            // gives 1.
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int resultLength = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 1;
            // state carries the two block halves and the block counter round, and it is passed as
            // an argument to the reflected helpers.
            XXTea state = new XXTea();
            char[] block = new char[4];
            char[] decoded = new char[4];
            int[] table = keyTable;
            // The first pass stores its subkeys here; the rounds below read subkeys, which the
            // second pass fills.
            int[] firstSubkeys = new int[18];
            int keyIndex = 0;
            while (true) {
                Throwable failure;
                // Each failure path breaks out of this labeled block with failure set and so
                // reaches the rethrow logic after it; normal completion returns from inside.
                handleFailure:
                {
                    if (keyIndex < 18) {
                        // loopStep is not changed inside this loop, so each iteration takes the
                        // same branch; from loopStep's initial 1 the value is 16, which is even,
                        // and the path after the if runs.
                        int loopStepValue = loopStep + 15;
                        loopState = loopStepValue % 128;
                        if (loopStepValue % 2 != 0) {
                            int encodedKey = table[keyIndex];
                            int subkey;
                            try {
                                Object[] arguments = {encodedKey};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-233583334);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(
                                            (char) (24706 - (byte) KeyEvent.getModifierMetaStateMask()),
                                            View.resolveSize(0, 0), 40 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                            .getMethod("t", int.class);
                                    cache.put(-233583334, method);
                                }
                                subkey = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break handleFailure;
                            }
                            firstSubkeys[keyIndex] = subkey;
                            keyIndex /= 0;
                            continue;
                        }
                        int encodedKey = table[keyIndex];
                        int subkey;
                        try {
                            Object[] arguments = {encodedKey};
                            Map cache = ReflectionCache.methodCache;
                            // The Method is cached under a fixed integer key, so the class lookup
                            // and getMethod run only on a miss, and later passes and calls reuse
                            // the same object.
                            Object method = cache.get(-233583334);
                            if (method == null) {
                                // The three loadClass arguments are computed from platform calls
                                // at the moment of lookup and serve only to locate the class
                                // declaring t(int).
                                method = ((Class) ReflectionCache.loadClass((char) (24706 - ImageFormat.getBitsPerPixel(0)),
                                        ViewConfiguration.getKeyRepeatTimeout() >> 16, -16777176 - Color.rgb(0, 0, 0)))
                                        .getMethod("t", int.class);
                                cache.put(-233583334, method);
                            }
                            // t is static, so the target is null; its Integer result is unboxed
                            // into the subkey, and an exception from it lands in the catch.
                            subkey = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break handleFailure;
                        }
                        firstSubkeys[keyIndex] = subkey;
                        keyIndex++;
                        continue;
                    }
                    // Second pass: the same eighteen entries are decoded again through the cached
                    // t(int) into decodedKeys, then copied in full into subkeys once all succeed.
                    int[] subkeys = new int[18];
                    int[] sourceKeys = keyTable;
                    int[] decodedKeys = new int[18];
                    int index = 0;
                    keySetup:
                    while (true) {
                        if (index < 18) {
                            int encodedKey = sourceKeys[index];
                            int subkey;
                            try {
                                Object[] arguments = {encodedKey};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-233583334);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(
                                            (char) (24707 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                            ViewConfiguration.getJumpTapTimeout() >> 16,
                                            39 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("t", int.class);
                                    cache.put(-233583334, method);
                                }
                                subkey = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                // This unlabeled break leaves keySetup and reaches the failure
                                // handler with failure set.
                                break;
                            }
                            decodedKeys[index] = subkey;
                            index++;
                            continue;
                        }
                        System.arraycopy(decodedKeys, 0, subkeys, 0, 18);
                        // round is reset so the block loop starts at encrypted[0]; nothing in this
                        // method raises it afterwards, so ending the block loop depends on the
                        // reflected helpers, which receive state, updating it.
                        state.round = 0;
                        int setupStep = loopState + 125;
                        loopStep = setupStep % 128;
                        int setupParity = setupStep % 2;
                        while (true) {
                            int position = state.round;
                            if (position < 2) {
                                // Each int is split into its high and low 16-bit chars and
                                // rebuilt, so for the first block state.left holds encrypted[0]
                                // and state.right holds encrypted[1].
                                int word = encrypted[position];
                                char high = block[0] = (char) (word >> 16);
                                char low = block[1] = (char) word;
                                position++;
                                int nextWord = encrypted[position];
                                char nextHigh = block[2] = (char) (nextWord >> 16);
                                char nextLow = block[3] = (char) nextWord;
                                state.left = (high << 16) + low;
                                state.right = (nextHigh << 16) + nextLow;
                                // XXTea.reverse is applied to subkeys before the rounds and again
                                // after them, so the later call pairs with this one around each
                                // block.
                                XXTea.reverse(subkeys);
                                int roundStep = loopStep + 43;
                                loopState = roundStep % 128;
                                int roundParity = roundStep % 2;
                                // Sixteen Feistel rounds, the half swap done by a reflected helper.
                                for (int round = 0; round < 16; round++) {
                                    // Each round XORs the left half with that round's subkey and
                                    // stores it back, passes its mixed value to the reflected q,
                                    // then moves the old right half left and takes q's int result
                                    // as the new right half.
                                    int mixed = XXTea.mix(state.left ^= subkeys[round]);
                                    int swapped;
                                    try {
                                        Object[] arguments = new Object[4];
                                        arguments[3] = state;
                                        arguments[2] = state;
                                        arguments[1] = mixed;
                                        // state fills three of q's four argument slots, with the
                                        // mixed value in slot 1.
                                        arguments[0] = state;
                                        Map cache = ReflectionCache.methodCache;
                                        Object method = cache.get(-1385264787);
                                        if (method == null) {
                                            char classKey = (char) (24707 - ExpandableListView.getPackedPositionGroup(0L));
                                            long uptime = SystemClock.uptimeMillis();
                                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                            method = ((Class) ReflectionCache.loadClass(classKey,
                                                    1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                                                    40 - (packedPosition < 0L ? -1
                                                    : packedPosition == 0L ? 0 : 1)))
                                                    .getMethod("q", Object.class, int.class, Object.class, Object.class);
                                            cache.put(-1385264787, method);
                                        }
                                        swapped = (Integer) ((Method) method).invoke(null, arguments);
                                    } catch (Throwable e) {
                                        failure = e;
                                        // A failure inside the rounds jumps straight out of
                                        // keySetup to the shared handler.
                                        break keySetup;
                                    }
                                    state.left = state.right;
                                    state.right = swapped;
                                }
                                // After round sixteen the halves are XORed crosswise with subkeys
                                // 16 and 17: the last left half becomes the right output and the
                                // last right half becomes the left, which undoes the final swap.
                                int lastLeft = state.left;
                                int lastRight = state.right;
                                int outRight = lastLeft ^ subkeys[16];
                                state.right = outRight;
                                int outLeft = lastRight ^ subkeys[17];
                                state.left = outLeft;
                                // Unsigned shifts split each output word into two chars, high half
                                // first, left word before right.
                                block[0] = (char) (outLeft >>> 16);
                                block[1] = (char) outLeft;
                                block[2] = (char) (outRight >>> 16);
                                block[3] = (char) outRight;
                                XXTea.reverse(subkeys);
                                // Output goes to state.round * 2; with round 0 the four chars fill
                                // decoded[0] to decoded[3].
                                int offset = state.round * 2;
                                decoded[offset] = block[0];
                                decoded[offset + 1] = block[1];
                                decoded[offset + 2] = block[2];
                                decoded[offset + 3] = block[3];
                                try {
                                    Object[] arguments = new Object[2];
                                    arguments[1] = state;
                                    // r receives state in both argument slots, and its return
                                    // value is ignored.
                                    arguments[0] = state;
                                    Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(-631312887);
                                    if (method == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        method = ((Class) ReflectionCache.loadClass((char) (24708
                                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), Color.blue(0),
                                                (android.os.Process.myPid() >> 22) + 40))
                                                .getMethod("r", Object.class, Object.class);
                                        cache.put(-631312887, method);
                                    }
                                    ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                                int nextStep = loopStep + 95;
                                loopState = nextStep % 128;
                                int nextParity = nextStep % 2;
                                continue;
                            }
                            // Only the first resultLength chars are kept, and the string is
                            // interned so equal results share one instance.
                            String result = new String(decoded, 0, resultLength).intern();
                            // From flowStep's initial 1, resultStep is 98, which is even, so the
                            // plain return below is taken.
                            int resultStep = flowStep + 97;
                            flowState = resultStep % 128;
                            if (resultStep % 2 != 0) {
                                try {
                                    int quotient = 61 / 0;
                                    return result;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            return result;
                        }
                        break;
                    }
                }
                // Method.invoke wraps exceptions thrown by a helper, so the cause is rethrown when
                // present; otherwise the failure itself is thrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves render through sneakyThrow without a throws
            // clause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape undeclared; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...) so the compiler sees the path
        // end.
        throw (T) thrown;
    }
}
