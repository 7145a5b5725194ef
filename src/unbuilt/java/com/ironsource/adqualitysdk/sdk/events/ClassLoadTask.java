/*
 * Resolves a session's configured activity class name off the main thread, then hands registration
 * to the main thread. run gets the class name from the session's Config through
 * Config.dispatchConfig, loads it with Class.forName and stores it in the session's targetClass,
 * which matchesTarget needs before any lifecycle event can match. Only after that store does run
 * schedule ClassLoadCallback, so within run registration follows a successful load. On
 * ClassNotFoundException run logs a decoded tag, a decoded prefix, the class name, a decoded
 * separator and the exception text, and returns without scheduling the callback. decodeBlock turns
 * encoded literals into the strings used for that log entry.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class ClassLoadTask extends Task5 {
    /**
     * Static counters shared by every instance and by decodeBlock; each step rewrites one of them
     * modulo 128, so their values depend on every earlier call in the process.
     */
    public static int taskState;
    public static int taskCounter = 1;
    /**
     * Session whose Config supplies the class name and whose targetClass this task fills in;
     * ClassLoadCallback reaches the session through this field to register it.
     */
    public final ZSession session;

    public ClassLoadTask(ZSession session) {
        this.session = session;
    }

    // Decodes an obfuscated string, two characters at a time, into out[0].
    public static void decodeBlock(String source, int length, Object[] out) {
        try {
            int next = taskCounter + 61;
            taskState = next % 128;
            if ((next % 2 != 0 ? 17 : 76) == 17) {
                try {
                    int trap = 12 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Each outer iteration takes the two characters at cursor.value as a block, mixes them
            // through 16 rounds, and writes both results back at the same position in output, so
            // input is consumed in pairs.
            char[] input = source.toCharArray();
            int step = taskCounter + 39;
            taskState = step % 128;
            int parity = step % 2;
            // Cursor2 wraps the read position so the reflective helper below can advance it;
            // nothing else in this method changes cursor.value, so the outer loop moves on only
            // through that call.
            Cursor2 cursor = new Cursor2();
            // output is sized to the input, but only its first length characters become the
            // returned string.
            char[] output = new char[input.length];
            cursor.value = 0;
            char[] block = new char[2];
            while (true) {
                int position = cursor.value;
                if ((position < input.length ? 77 : 59) != 77) {
                    // Reached once cursor.value passes the input length; new String(output, 0,
                    // length) throws if length exceeds the input's length.
                    out[0] = new String(output, 0, length);
                    return;
                }
                int round = taskState + 9;
                taskCounter = round % 128;
                int roundParity = round % 2;
                // sum restarts at 58224 for each block and drops by 40503 after every round, so
                // round n uses 58224 - 40503*n: round 0 uses 58224, round 1 uses 17721, round 2
                // uses -22782, and later rounds stay negative because sum is an int.
                int sum = 58224;
                if (roundParity == 0) {
                    block[1] = input[position];
                    block[0] = input[position / 1];
                } else {
                    block[0] = input[position];
                    position++;
                    block[1] = input[position];
                }
                int pass = 0;
                while (true) {
                    Throwable failure;
                    fail: {
                        // A round first replaces block[1] from the helper's result on block[1] and
                        // a mix of block[0] and sum, then replaces block[0] the same way using the
                        // new block[1], so the two halves alternate each round.
                        if (pass < 16) {
                            char right = block[1];
                            char left = block[0];
                            Map cache;
                            char mixedRight;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = 32117;
                                callArgs[2] = left >>> 5;
                                callArgs[1] = left + sum ^ (left << 4) + (char) (int) (56280 ^ 0x54ad9f9bbcea6c32L);
                                callArgs[0] = (int) right;
                                // Reflector.methodCache keeps resolved Method objects under fixed
                                // int keys; the first lookup loads the owning class through
                                // Reflector.loadClass and stores the method, and later rounds and
                                // calls reuse it. The same key is used by the second half of the
                                // round and by Config.decodeBlock, so whichever runs first fills
                                // the entry for all.
                                cache = Reflector.methodCache;
                                Object method = cache.get(-1774479005);
                                if (method == null) {
                                    Class owner = (Class) Reflector.loadClass((char) (24707
                                            - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                            -1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                            TextUtils.indexOf("", "") + 40);
                                    Class[] types = new Class[4];
                                    Class<Integer> intType = int.class;
                                    types[0] = intType;
                                    types[1] = intType;
                                    types[2] = intType;
                                    types[3] = intType;
                                    method = owner.getMethod("", types);
                                    cache.put(-1774479005, method);
                                }
                                // The helper is static, invoked with a null receiver, and returns
                                // a boxed Character that is unboxed here into the new right half.
                                mixedRight = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break fail;
                            }
                            block[1] = mixedRight;
                            char leftValue = block[0];
                            char mixedLeft;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = 8161;
                                callArgs[2] = mixedRight >>> 5;
                                callArgs[1] = mixedRight + sum ^ (mixedRight << 4) + (char) (int) (47271 ^ 0x54ad9f9bbcea6c32L);
                                callArgs[0] = (int) leftValue;
                                Object method = cache.get(-1774479005);
                                if (method == null) {
                                    char classKey = (char) (Color.green(0) + 24707);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class owner = (Class) Reflector.loadClass(classKey,
                                            1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            40 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                    Class[] types = new Class[4];
                                    Class<Integer> intType = int.class;
                                    types[0] = intType;
                                    types[1] = intType;
                                    types[2] = intType;
                                    types[3] = intType;
                                    method = owner.getMethod("", types);
                                    cache.put(-1774479005, method);
                                }
                                mixedLeft = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break fail;
                            }
                            block[0] = mixedLeft;
                            sum -= 40503;
                            pass++;
                            int passStep = taskCounter + 77;
                            taskState = passStep % 128;
                            int passParity = passStep % 2;
                            continue;
                        }
                        // After the 16 rounds the mixed pair is stored at the current position;
                        // the following reflective call receives the cursor twice and is the step
                        // that moves on to the next pair.
                        int index = cursor.value;
                        output[index] = block[0];
                        output[index + 1] = block[1];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Map cache = Reflector.methodCache;
                            Object method = cache.get(33407234);
                            if (method == null) {
                                char classKey = (char) (24707 - TextUtils.getTrimmedLength(""));
                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) Reflector.loadClass(classKey,
                                        1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                                        Color.alpha(0) + 40)).getMethod("", Object.class, Object.class);
                                cache.put(33407234, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            // This break leaves only the round loop and returns control to the
                            // outer loop, which reads the next pair at the updated cursor.
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Method.invoke wraps exceptions from the helper in InvocationTargetException,
                    // so the underlying cause is rethrown when there is one; otherwise the
                    // reflection error itself propagates.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions leave decodeBlock even though it declares none.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void run() {
        try {
            ZSession owner = session;
            // Config.dispatchConfig picks its case from first + second; here 285390763 +
            // -285390763 is 0, which is not 1, so it returns config.className. The time-based
            // third argument does not affect that choice.
            Class target = Class.forName((String) ZSession.Config.dispatchConfig(new Object[]{ZSession.getConfig(owner)}, 285390763, -285390763,
                    (int) System.currentTimeMillis()));
            int state = ZSession.flowState;
            int next = state + 53;
            ZSession.flowCounter = next % 128;
            int marker = next % 2 == 0 ? 72 : 48;
            // targetClass is stored before ClassLoadCallback is scheduled, so the session already
            // has its class when it is registered and matchesTarget can succeed from the first
            // callback.
            owner.targetClass = target;
            if (marker == 72) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            state += 27;
            ZSession.flowCounter = state % 128;
            if ((state % 2 == 0 ? 46 : 49) == 46) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Registration is deferred to ClassLoadCallback, which calls session.register() from
            // the thread ThreadHandler.runOnMainThread uses.
            ThreadHandler.runOnMainThread(new ClassLoadCallback(this));
            return;
        } catch (ClassNotFoundException e) {
            int tagLength = 17 - View.getDefaultSize(0, 0);
            Object[] tagOut = new Object[1];
            decodeBlock("",
                    tagLength, tagOut);
            String tag = ((String) tagOut[0]).intern();
            StringBuilder builder = new StringBuilder();
            int prefixLength = 77 - AndroidCharacter.getMirror('0');
            Object[] prefixOut = new Object[1];
            decodeBlock("",
                    prefixLength, prefixOut);
            StringBuilder message = builder.append(((String) prefixOut[0]).intern())
                    .append((String) ZSession.Config.dispatchConfig(new Object[]{ZSession.getConfig(session)}, 285390763, -285390763,
                    (int) System.currentTimeMillis()));
            int separatorLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2;
            Object[] separatorOut = new Object[1];
            decodeBlock("", separatorLength, separatorOut);
            ErrorLogger.logExceptionSimple(tag, message.append(((String) separatorOut[0]).intern()).append(e.getLocalizedMessage()).toString());
            return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...) and satisfy the
        // compiler.
        throw (T) thrown;
    }
}
