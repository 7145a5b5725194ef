/*
 * Receives the result of the asynchronous store lookup started by LoadTask and turns it into a
 * session event. When the result is empty, onResult first writes a default key/value pair to the
 * store. It then builds an event name and an optional value with decode and sends a payload built
 * from the value, the quality manager, the empty flag and the manager's policy. Last, it resets
 * the session if the owning task asked for it. decode runs its input two characters at a time
 * through sixteen rounds of a reflected mixing method, while a shared DecoderState tracks the
 * position.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class ResultCallback implements DataStore.Callback {
    /**
     * Every assignment to the four tokens takes a sum modulo 128, so after any update each stays
     * in 0..127; they are static and shared by all instances, and tokenB starts at the default 0.
     */
    public static int tokenB;
    public static int tokenC;
    public static int tokenD;
    public static int tokenE;
    /**
     * Supplies the manager and the hasValue, value and notify settings that onResult reads.
     */
    public LoadTask owner;

    static {
        tokenD = 0;
        tokenC = 1;
        tokenE = 1;
    }

    public ResultCallback(final LoadTask owner) {
        this.owner = owner;
    }

    // Decodes an obfuscated string of the given length and stores it in out[0].
    public static void decode(String encoded, int length, Object[] out) {
        // The result comes back through out[0], so callers read it after the call; any failure,
        // checked or not, propagates through sneakyThrow.
        try {
            char[] input = encoded.toCharArray();
            int counter = tokenD + 21;
            // Worked example: with the static initial values tokenD is 0, so counter is 21 and
            // tokenE becomes 21.
            tokenE = counter % 128;
            int parity = counter % 2;
            DecoderState state = new DecoderState();
            char[] output = new char[input.length];
            state.index = 0;
            char[] block = new char[2];
            outer:
            while (true) {
                int index = state.index;
                if (index >= input.length) {
                    break;
                }
                int counter1 = tokenE + 77;
                tokenD = counter1 % 128;
                // Continuing the example, 21 + 77 = 98 is even, so mode is 52 and the pair branch
                // runs: two input characters feed rounds 0 to 15. An odd counter picks the other
                // branch, which reads one character into block[0], keeps block[1] from the
                // previous pass and starts at round 1.
                int mode = counter1 % 2 != 0 ? 22 : 52;
                int sum = 58224;
                int round;
                if (mode != 52) {
                    block[0] = input[index];
                    index += 0;
                    block[0] = input[index];
                    round = 1;
                } else {
                    block[0] = input[index];
                    // Reading the second character uses one more input position, so in this branch
                    // an odd-length input throws ArrayIndexOutOfBoundsException on its last pair.
                    index++;
                    block[1] = input[index];
                    round = 0;
                }
                Throwable error;
                while (true) {
                    // Each round updates block[1] from block[0], then block[0] from the new
                    // block[1], both through the same reflected method and the current sum.
                    if ((round < 16 ? 1 : 0) == 1) {
                        int counter2 = tokenE + 9;
                        tokenD = counter2 % 128;
                        int parity2 = counter2 % 2;
                        char second = block[1];
                        char first = block[0];
                        Map map;
                        char mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = 42259;
                            args[2] = first >>> 5;
                            // By Java precedence this is (first + sum) XOR ((first << 4) + a
                            // constant char), so the round's sum and a shifted copy of the partner
                            // character both feed the mix.
                            args[1] = first + sum ^ (first << 4) + (char) (int) (56843 ^ 0x54ad9f9bbcea6c32L);
                            args[0] = (int) second;
                            map = RuntimeLoader.methodCache;
                            // Both calls in a round look up the same cache key, so after the first
                            // resolution every call reuses the cached method.
                            Object method = map.get(-1774479005);
                            if (method == null) {
                                char classKey = (char) (24707 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                float distance = PointF.length(0.0F, 0.0F);
                                Class loadedClass = (Class) RuntimeLoader.loadClass(classKey,
                                        distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1,
                                        39 - MotionEvent.axisFromString(""));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = loadedClass.getMethod("", parameterTypes);
                                map.put(-1774479005, method);
                            }
                            // The reflected method must return a Character, and its result
                            // replaces block[1] before block[0] is mixed.
                            mixed = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        block[1] = mixed;
                        char firstAgain = block[0];
                        char mixed1;
                        try {
                            Object[] args = new Object[4];
                            args[3] = 13560;
                            args[2] = mixed >>> 5;
                            args[1] = mixed + sum ^ (mixed << 4) + (char) (int) (27932 ^ 0x54ad9f9bbcea6c32L);
                            args[0] = (int) firstAgain;
                            Object method = map.get(-1774479005);
                            if (method == null) {
                                char classKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 24707);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class loadedClass = (Class) RuntimeLoader.loadClass(classKey,
                                        1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        40 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = loadedClass.getMethod("", parameterTypes);
                                map.put(-1774479005, method);
                            }
                            mixed1 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        block[0] = mixed1;
                        // sum starts at 58224 and drops by 40503 per round, so the first round
                        // uses 58224, the second 17721, and from the third on it is negative,
                        // which int arithmetic allows.
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    int position = state.index;
                    // Both halves are written at state.index and the slot after it, so the output
                    // keeps the input's pair order and length.
                    output[position] = block[0];
                    output[position + 1] = block[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map map = RuntimeLoader.methodCache;
                        Object method = map.get(33407234);
                        if (method == null) {
                            method = ((Class) RuntimeLoader.loadClass((char) (24706 - TextUtils.indexOf("", '0', 0, 0)),
                                    ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                    39 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", Object.class, Object.class);
                            map.put(33407234, method);
                        }
                        ((Method) method).invoke(null, args);
                        // As in LoadTask, state.index moves only through this reflected call, so
                        // the outer loop relies on it to reach the end of the input.
                        continue outer;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                    break;
                }
                // A failed reflected call lands here; its cause is rethrown when present, so
                // callers see the original exception instead of the reflection wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // A length shorter than the input drops trailing characters; a length greater than the
            // input's makes this constructor throw StringIndexOutOfBoundsException.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResult(String result) {
        int counter = tokenB + 21;
        tokenC = counter % 128;
        int parity = counter % 2;
        // TextUtils.isEmpty treats null and the empty string alike, so both take the
        // default-writing branch; the same flag is later passed into the payload.
        boolean empty = TextUtils.isEmpty(result);
        if (empty) {
            DataStore store = AdManager.getStorage(owner.manager);
            int keyLength = 14 - View.combineMeasuredStates(0, 0);
            Object[] out = new Object[1];
            decode("", keyLength, out);
            String key = ((String) out[0]).intern();
            int valueLength = (ViewConfiguration.getScrollBarSize() >> 8) + 5;
            Object[] out1 = new Object[1];
            decode("", valueLength, out1);
            // The default pair is written before the event goes out, and the event is sent whether
            // or not this branch ran.
            store.put(key, ((String) out1[0]).intern());
        }
        AdSession session = AdManager.getSession(owner.manager);
        int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 7;
        Object[] out = new Object[1];
        decode("", nameLength, out);
        String eventName = ((String) out[0]).intern();
        LoadTask task = owner;
        String value;
        // There are three cases: hasValue false gives a null value, hasValue true with a non-null
        // task value uses it as is, and hasValue true with a null task value uses a fixed fallback
        // string.
        if (task.hasValue) {
            int counterBase = tokenC;
            int counter1 = counterBase + 101;
            tokenB = counter1 % 128;
            int parity1 = counter1 % 2;
            value = task.value;
            if (value == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int defaultLength = 5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                Object[] out1 = new Object[1];
                decode("", defaultLength, out1);
                value = ((String) out1[0]).intern();
            } else {
                counterBase += 3;
                tokenB = counterBase % 128;
                int parity2 = counterBase % 2;
            }
        } else {
            value = null;
        }
        QualityManager qualityManager = AdManager.getQualityManager(owner.manager);
        new AppContextHolder(AdManager.getContext(owner.manager));
        AdManager.getContext(owner.manager);
        // The payload combines the chosen value, the manager's quality manager, whether the stored
        // result was empty, and the manager's policy.
        session.sendEvent(eventName, JsonPayloads.buildPayload(value, qualityManager, empty, AdManager.getPolicy(owner.manager)));
        LoadTask task1 = owner;
        // The reset comes after sendEvent, so the event goes out through the session before the
        // session is reset.
        if (task1.notify) {
            int counter2 = tokenB + 53;
            tokenC = counter2 % 128;
            int parity3 = counter2 % 2;
            AdManager.getSession(task1.manager).reset();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // An unchecked cast to an erased T lets any throwable leave without being declared or
        // wrapped.
        throw (T) thrown;
    }
}
