/*
 * Runs a task that logs a message, calls AdQualityManager.runInitFlow with the values stored by
 * the constructor, and reports any failure. The constructor only stores its arguments. reportError
 * builds its log tags and prefixes with decrypt and appends the stored version to each prefix. If
 * the flow throws, the failure is recorded in three ways: a FailureTask is posted when the manager
 * has a config holder, the root cause text goes into a map the manager returns, and an error log
 * is sent. decrypt turns encoded data into a string by mapping each byte through a 16-character
 * alphabet built with reflectively loaded methods.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public final class CrashReporter extends Task5 {
    /**
     * These counters are only stepped and reduced modulo 128, so each stays in 0..127. In decrypt,
     * the parity of the updated step picks whether the alphabet starts filling at slot 0 or slot
     * 1.
     */
    public static int runStep;
    public static int runSeed = 1;
    public static int decryptStep;
    public static int decryptSeed = 1;
    /**
     * decrypt reads this table from the starting index (0 or 1) up to index 15, passing each entry
     * through a reflective method.
     */
    public static char[] table = {};
    public AdQualityManager client;
    public String name;
    public Context context;
    public String tag;
    public List params;
    /**
     * The field is typed Task5, but the constructor assigns it an InitRunner.Callback, so Callback
     * must be a Task5 subtype for this to compile.
     */
    public Task5 handler;

    public CrashReporter(Context context, AdQualityManager client, InitRunner.Callback handler, String sdkVersion, String tag, List params) {
        this.client = client;
        // sdkVersion is kept in name, and both log lines in reportError append it to their decoded
        // prefix.
        this.name = sdkVersion;
        this.context = context;
        this.tag = tag;
        this.params = params;
        this.handler = handler;
    }

    // Decodes an obfuscated string into result[0].
    public static void decrypt(int offset, String data, Object[] result) {
        // The string is passed back through result[0], not as a return value. Any throwable from
        // the reflective steps ends up rethrown unchecked through sneakyThrow.
        try {
            int step = decryptStep + 11;
            decryptSeed = step % 128;
            byte[] bytes = data.getBytes("");
            DecodeState state = new DecodeState();
            char[] key = table;
            step = decryptSeed + 3;
            decryptStep = step % 128;
            char[] alphabet;
            int index;
            if (step % 2 != 0) {
                alphabet = new char[16];
                // When filling starts at 1, alphabet[0] keeps its default '\0'.
                index = 1;
            } else {
                alphabet = new char[16];
                index = 0;
            }
            Throwable error;
            while (true) {
                if (index < 16) {
                    step = decryptSeed + 75;
                    decryptStep = step % 128;
                    // Each table character goes through a static int-taking method found
                    // reflectively. The Method is cached in MethodCache.methods under a fixed key,
                    // so the class lookup runs only when the cache has no entry.
                    char raw = key[index];
                    char decoded;
                    try {
                        Object[] args = {(int) raw};
                        Map methods = MethodCache.methods;
                        Object method = methods.get(-233553543);
                        if (method == null) {
                            char classKey = (char) (Color.rgb(0, 0, 0) + 16801923);
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) MethodCache.loadClass(classKey, (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1,
                                    40 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("", int.class);
                            methods.put(-233553543, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    alphabet[index] = decoded;
                    index++;
                    continue;
                }
                // A second cached reflective method, called with a fixed int, gives the shift that
                // is subtracted from every output character.
                int shift;
                try {
                    Object[] args = {-84327029};
                    Map methods = MethodCache.methods;
                    Object method = methods.get(-233464170);
                    if (method == null) {
                        char classKey = (char) (24707 - (android.os.Process.myPid() >> 22));
                        int classOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                        long realtime = SystemClock.elapsedRealtime();
                        method = ((Class) MethodCache.loadClass(classKey, classOffset, (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 39))
                                .getMethod("", int.class);
                        methods.put(-233464170, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                // The output has one char per input byte. state carries index and length, and the
                // loop never increments state.index itself, so progress depends on the third
                // reflective call, which receives state in both arguments.
                char[] output = new char[state.length = bytes.length];
                state.index = 0;
                while (true) {
                    int position = state.index;
                    int last = state.length;
                    if (position >= last) {
                        result[0] = new String(output);
                        return;
                    }
                    last--;
                    // Bytes are read back to front. For 4 bytes, position 0 uses bytes[3] and
                    // position 3 uses bytes[0]. Each byte plus offset indexes the alphabet, and
                    // then the shift is subtracted.
                    output[position] = (char) (alphabet[bytes[last - position] + offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map methods = MethodCache.methods;
                        Object method = methods.get(-1719679730);
                        if (method == null) {
                            method = ((Class) MethodCache.loadClass((char) (Color.argb(0, 0, 0, 0) + 24707),
                                    TextUtils.getTrimmedLength(""), 88 - AndroidCharacter.getMirror('0')))
                                    .getMethod("", Object.class, Object.class);
                            methods.put(-1719679730, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                }
                break;
            }
            // This point is reached only after a reflective call fails. The wrapped cause is
            // thrown if there is one, otherwise the throwable itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void reportError() {
        Object[] logTag = new Object[1];
        // getPackedPositionGroup(0L) and Color.green(0) both give 0, so both plain-log strings are
        // decoded with offset 127.
        decrypt(ExpandableListView.getPackedPositionGroup(0L) + 127, "", logTag);
        String tagText = ((String) logTag[0]).intern();
        Object[] logPrefix = new Object[1];
        decrypt(Color.green(0) + 127, "", logPrefix);
        RecordValue2.logPlain(tagText, ((String) logPrefix[0]).intern() + this.name);
        try {
            // The catch below takes any Throwable from the flow, errors as well as exceptions.
            AdQualityManager.runInitFlow(context, client, handler, tag, name, params);
        } catch (Throwable t) {
            // The FailureTask is posted only when a config holder exists. The holder is looked up
            // again for the task.
            if (AdQualityManager.getConfigHolder(client) != null) {
                TaskRunner.post(new ConfigHolder.FailureTask(AdQualityManager.getConfigHolder(client), name, AdRecord.ErrorEventType.DEFAULT));
                runStep = (runSeed + 103) % 128;
            }
            ((Map) AdQualityManager.dispatch(new Object[]{client}, -753198639, 753198639, (int) System.currentTimeMillis())).put(tag, ErrorLogger.getRootCause(t).toString());
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] errorTag = new Object[1];
            // complexToFraction(0, 0, 0) is 0, so this offset is also 127.
            decrypt(127 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), "", errorTag);
            String errorTagText = ((String) errorTag[0]).intern();
            Object[] errorPrefix = new Object[1];
            // getLongPressTimeout() >> 16 is 0 for any timeout under 65536 ms, which again gives
            // 127.
            decrypt(127 - (ViewConfiguration.getLongPressTimeout() >> 16), "", errorPrefix);
            // The error log receives the decoded tag, the decoded prefix followed by the version,
            // the throwable and three true flags.
            ErrorLogger.dispatchReflective(new Object[]{errorTagText, ((String) errorPrefix[0]).intern() + this.name, t, true, true, true},
                    -2068779577, 2068779578, (int) System.currentTimeMillis());
            runStep = (runSeed + 105) % 128;
            // Returning here skips the runSeed update, which runs only after a flow that completes
            // without throwing.
            return;
        }
        runSeed = (runStep + 43) % 128;
    }

    /**
     * The generic cast lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler sees
     * that the path ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
