/*
 * Registers one ad record, then loads a connector for it on a background thread. run decodes a
 * name, lowercases it into a key, and stores a new AdRecord under that key in the host config
 * holder's sessions map. It then posts a task that logs the key and calls handleConnectorLoaded on
 * the host with the context, name, key, a ZeroGravity instance and the stored callback. If that
 * call throws, the record for the key is marked FAILED through a posted SessionStatusUpdate, the
 * root cause text is stored under the name, and the error is logged.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Carries the host manager, context and completion callback set at construction into the
 * background connector-load step.
 */
public final class EventTaskRunner extends Task5 {
    public final AdQualityManager host;
    public final Context context;
    /**
     * Not run here; handed unchanged to handleConnectorLoaded so the host decides when it fires.
     */
    public final Task5 callback;

    public EventTaskRunner(AdQualityManager host, Context context, Task5 callback) {
        this.host = host;
        this.context = context;
        this.callback = callback;
    }

    /** Rethrows the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as an unchecked type at the call site, so a checked throwable passes
        // without a throws clause; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) to end a path.
        throw (T) throwable;
    }

    @Override
    public final void run() {
        // Created up front so the posted task can capture it as an effectively final local; it is
        // cast to Gravity when passed on.
        ZeroGravity gravity = new ZeroGravity();
        // Updates the shared counters in EntryRegistry; each stored value is reduced modulo 128,
        // so it stays in 0..127.
        int tick = EntryRegistry.stateA + 125;
        EntryRegistry.stateB = tick % 128;
        int parity = tick % 2;
        int branchTick = EntryRegistry.stateA + 97;
        EntryRegistry.stateB = branchTick % 128;
        Object decoded;
        // Both branches run the same decode with the same seed rule, so the decoded name does not
        // depend on which branch is taken. For example, stateA 3 gives branchTick 100, which is
        // even, so the else branch runs.
        if ((branchTick % 2 != 0 ? 31 : 40) != 40) {
            float minVolume = AudioTrack.getMinVolume();
            // The seed is the sign of the minimum volume: 1 if it is positive, 0 if it is zero, -1
            // if it is negative.
            int seed = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
            Object[] result = new Object[1];
            EntryRegistry.decode("",
                    seed, result);
            decoded = result[0];
        } else {
            float minVolume = AudioTrack.getMinVolume();
            int seed = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
            Object[] result = new Object[1];
            EntryRegistry.decode("",
                    seed, result);
            decoded = result[0];
        }
        String name = ((String) decoded).intern();
        int afterTick = EntryRegistry.stateB + 111;
        EntryRegistry.stateA = afterTick % 128;
        int afterParity = afterTick % 2;
        // name and key serve different uses: key indexes sessions and appears in log lines, while
        // name indexes the error map on failure.
        String key = name.toLowerCase();
        // The record is stored before posting, so it already exists when the background task runs
        // and when the failure path updates the status for the same key.
        AdQualityManager.getConfigHolder(this.host).sessions.put(key, new AdRecord(key));
        ThreadHandler.postToBackgroundThread(new Task5() {
            public static int tickIndex;
            public static int tickOffset = 1;

            // On an even tick, permutes the input with a fixed long and the seed. From index 4
            // onward it replaces each char with the result of a reflected three-long method, then
            // calls a reflected two-object method with the decoder. The loop reads decoder.start
            // on each pass and nothing else in it changes that field, so the loop moves forward
            // only through that call. The result is every char after the first four. For example,
            // tickOffset 1 gives tick 36, which is even.
            public static void decodeSegment(String encoded, int seed, Object[] result) {
                int tick = tickOffset + 35;
                tickIndex = tick % 128;
                if (tick % 2 == 0) {
                    char[] source = (char[]) encoded.toCharArray();
                    SegmentDecoder decoder = new SegmentDecoder();
                    char[] chars = SegmentDecoder.permute(-3899825929144050139L, source, seed);
                    decoder.start = 4;
                    while (true) {
                        int position = decoder.start;
                        // Decoding stops once decoder.start reaches the permuted array's length.
                        if ((position < chars.length ? 30 : 28) == 28) {
                            break;
                        }
                        int offset = decoder.length = position - 4;
                        // Each char from index 4 is XORed with one of the first four chars in
                        // turn. For example, position 6 uses chars[2] and position 9 uses
                        // chars[1].
                        long value = chars[position] ^ chars[position % 4];
                        long index = offset;
                        Throwable error;
                        decodeStep: {
                            Map cache;
                            char decodedChar;
                            try {
                                Object[] mixArgs = new Object[3];
                                mixArgs[2] = -6917285047553532497L;
                                mixArgs[1] = index;
                                mixArgs[0] = value;
                                cache = ReflectionCache.cache;
                                // Reflected methods are cached in ReflectionCache.cache under
                                // fixed int keys, so class loading and getMethod run only on the
                                // first miss for each key.
                                Object method = cache.get(-1940136765);
                                if (method == null) {
                                    Class loaderClass = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.getMode(0) + 24707),
                                            -16777216 - Color.rgb(0, 0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 40);
                                    Class[] parameterTypes = new Class[3];
                                    Class<Long> longType = long.class;
                                    parameterTypes[0] = longType;
                                    parameterTypes[1] = longType;
                                    parameterTypes[2] = longType;
                                    method = loaderClass.getMethod("", parameterTypes);
                                    cache.put(-1940136765, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, mixArgs);
                            } catch (Throwable e) {
                                error = e;
                                break decodeStep;
                            }
                            // The decoded char overwrites its source in place, so the final String
                            // is built from the same array.
                            chars[position] = decodedChar;
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = decoder;
                                advanceArgs[0] = decoder;
                                Object method = cache.get(-1478606331);
                                if (method == null) {
                                    char classKey = (char) (24707 - (ViewConfiguration.getTouchSlop() >> 8));
                                    int classOffset = TextUtils.indexOf("", '0') + 1;
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 40))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(-1478606331, method);
                                }
                                ((Method) method).invoke(null, advanceArgs);
                            } catch (Throwable e) {
                                error = e;
                                break decodeStep;
                            }
                            int innerTick = tickIndex + 17;
                            tickOffset = innerTick % 128;
                            int innerParity = innerTick % 2;
                            continue;
                        }
                        // Reflective invoke wraps the real failure, so the cause is rethrown when
                        // one is present and the wrapper otherwise; neither needs a throws clause.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw sneakyThrow(cause);
                        }
                        throw sneakyThrow(error);
                    }
                    // Skips the four leading chars, which only feed the XOR step.
                    result[0] = new String(chars, 4, chars.length - 4);
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public final void run() {
                int tagSeed = KeyEvent.keyCodeFromString("") + 1;
                Object[] tagResult = new Object[1];
                decodeSegment("",
                        tagSeed, tagResult);
                // The tag and the message prefix both come from decodeSegment; the logged line is
                // the prefix followed by the key.
                String tag = ((String) tagResult[0]).intern();
                StringBuilder builder = new StringBuilder();
                int prefixSeed = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] prefixResult = new Object[1];
                decodeSegment("",
                        prefixSeed, prefixResult);
                Logger2.logPlain(tag, builder.append(((String) prefixResult[0]).intern()).append(key).toString());
                try {
                    // Copies the outer instance's fields and the captured locals into plain locals
                    // before the host call.
                    EventTaskRunner runner = EventTaskRunner.this;
                    AdQualityManager host = runner.host;
                    Context context = runner.context;
                    String connectorName = name;
                    String connectorKey = key;
                    Gravity connectorGravity = (Gravity) gravity;
                    Task5 callback = runner.callback;
                    // Advances AdQualityManager's shared counters, kept in 0..127; marker becomes
                    // 90 when hostTick is odd and 21 when it is even.
                    int hostTick = AdQualityManager.counterU + 101;
                    AdQualityManager.counter = hostTick % 128;
                    int marker = hostTick % 2 != 0 ? 90 : 21;
                    // Any throwable from here, including one raised by a later step in this try,
                    // goes to the failure handler below.
                    host.handleConnectorLoaded(context, connectorName, connectorKey, connectorGravity, callback);
                    if (marker == 90) {
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return;
                } catch (Throwable e) {
                    ConfigHolder holder = AdQualityManager.getConfigHolder(EventTaskRunner.this.host);
                    String failedKey = key;
                    AdRecord.Status status = AdRecord.Status.FAILED;
                    // The FAILED status is posted through ThreadHandler rather than set here.
                    // dispatch with the host returns a Map, and the root cause's text is put under
                    // the connector name, which replaces any earlier entry for that name.
                    ThreadHandler.post(new SessionStatusUpdate(holder, failedKey, status));
                    ((Map) AdQualityManager.dispatch(new Object[]{EventTaskRunner.this.host}, -753198639, 753198639, (int) System.currentTimeMillis()))
                            .put(name, ErrorLogger.getRootCause(e).toString());
                    int errorTagSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
                    Object[] errorTagResult = new Object[1];
                    decodeSegment("",
                            errorTagSeed, errorTagResult);
                    String errorTag = ((String) errorTagResult[0]).intern();
                    StringBuilder errorBuilder = new StringBuilder();
                    int errorPrefixSeed = 1 - Color.green(0);
                    Object[] errorPrefixResult = new Object[1];
                    decodeSegment("",
                            errorPrefixSeed, errorPrefixResult);
                    String errorMessage = errorBuilder.append(((String) errorPrefixResult[0]).intern()).append(key).toString();
                    // Six positional arguments for ErrorLogger.dispatch: the tag, the message, the
                    // throwable and three TRUE flags.
                    Object[] logArgs = new Object[6];
                    logArgs[0] = errorTag;
                    logArgs[1] = errorMessage;
                    logArgs[2] = e;
                    Boolean enabled = Boolean.TRUE;
                    logArgs[3] = enabled;
                    logArgs[4] = enabled;
                    logArgs[5] = enabled;
                    ErrorLogger.dispatch(logArgs, -2068779577, 2068779578, (int) System.currentTimeMillis());
                    return;
                }
            }
        });
    }
}
