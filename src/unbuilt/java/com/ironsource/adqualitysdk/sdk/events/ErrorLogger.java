/*
 * Routes the SDK's log calls to android.util.Log at debug, verbose, info or error level, and
 * decides on each call whether to print. Every level follows the same rule. When isLoggingEnabled
 * (the AdManager debug flag, read through dispatch selector 2) is true, the message is logged
 * under a tag built from the primary tag. Otherwise it is logged under the secondary tag, but only
 * when the caller asked for the level check and the AdManager log level admits that level. Several
 * entry points go through dispatch, and tags and the value separator come from decodeString, which
 * transforms charTable through reflectively loaded methods cached in ReflectionCache.methodCache.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import util.ArrayOps;

import java.lang.reflect.Method;
import java.util.Map;

public final class ErrorLogger {
    /**
     * Source characters for decodeString, set by initCharTable in the static initializer;
     * decodeString maps them into a fresh array on each call and leaves this array as it is.
     */
    public static char[] charTable;
    /**
     * These four counters are shared by all methods. Each update sets one to (another + constant)
     * % 128, so from their non-negative starting values they stay in 0..127, and in several
     * methods the parity of the step picks which branch runs.
     */
    public static int flowCounter;
    public static int cipherCounter;
    public static int cipherToggle;
    public static int flowToggle;

    static {
        // initCharTable must run before any decoding because decodeString reads charTable.
        // flowCounter starts at 0 here, so this update gives flowToggle = (0 + 15) % 128 = 15.
        flowToggle = 1;
        cipherToggle = 1;
        initCharTable();
        int step = flowCounter + 15;
        flowToggle = step % 128;
        int parity = step % 2;
    }

    // Decodes a masked string from the character table into out[0].
    public static void decodeString(int[] params, String mask, Object[] out) {
        // params holds offset, length, shift and rotation in that order, and mask is read one byte
        // per character through ISO-8859-1, so it needs at least length bytes. Any Throwable from
        // a step is kept in failure and rethrown after the labeled block.
        try {
            byte[] bytes = mask.getBytes("ISO-8859-1");
            // The cursor's position field is the index of the mask pass; it is moved forward only
            // by the reflective call at the end of each pass step.
            ByteCursor cursor = new ByteCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = ErrorLogger.charTable;
            Throwable failure;
            // Leaving this block by break means a reflective call failed; normal completion
            // returns from inside it after storing the result.
            decode: {
                // Each table character goes through a one-int method that is loaded once and
                // cached under key -234119572, giving a fresh mapped table so charTable keeps its
                // own values.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int step = cipherCounter + 43;
                        cipherToggle = step % 128;
                        int parity = step % 2;
                        char original = table[index];
                        char converted;
                        try {
                            Object[] args = {(int) original};
                            Map cache = ReflectionCache.methodCache;
                            // The Method is looked up only on a cache miss and later calls reuse
                            // it, so the class load and getMethod run once per key.
                            Object method = cache.get(-234119572);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (24707 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        Color.green(0), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 40))
                                        .getMethod("", int.class);
                                cache.put(-234119572, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = converted;
                    }
                    table = mapped;
                }
                // chars holds the working text through the mask pass, the rotation and the
                // reversal.
                char[] chars = new char[length];
                // Takes length characters starting at offset; if offset + length runs past the
                // table end, arraycopy throws and the outer catch rethrows it.
                System.arraycopy(table, offset, chars, 0, length);
                // Mask pass: each character is combined with the previous output character,
                // starting from '\0', so every output character depends on all the ones before it.
                if (bytes != null) {
                    char[] xored = new char[length];
                    cursor.position = 0;
                    int step = cipherToggle + 5;
                    cipherCounter = step % 128;
                    int parity = step % 2;
                    char previous = '\0';
                    while (true) {
                        int position = cursor.position;
                        // The pass ends when the cursor reaches length, and only then does the
                        // result replace chars.
                        if (position >= length) {
                            chars = xored;
                            break;
                        }
                        // A mask byte of 1 selects the method cached under -518211080, and any
                        // other byte selects the one under 1256796282; both take (current,
                        // previous) as ints and return a char.
                        if ((bytes[position] == 1 ? 17 : 93) != 17) {
                            char current = chars[position];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(1256796282);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) ((android.os.Process.getThreadPriority(0) + 20
                                            >> 6) + 24707), ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                            40 - View.resolveSize(0, 0));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod("", types);
                                    cache.put(1256796282, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            xored[position] = converted;
                        } else {
                            char current = chars[position];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-518211080);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", '0', 0) + 24708),
                                            KeyEvent.getDeadChar(0, 0),
                                            ExpandableListView.getPackedPositionChild(0L) + 41);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod("", types);
                                    cache.put(-518211080, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            xored[position] = converted;
                        }
                        // The output just written becomes the chaining input for the next
                        // position.
                        previous = xored[cursor.position];
                        // This call receives the cursor twice and is what moves cursor.position
                        // forward; nothing in this loop increments it, so the loop can end only
                        // through that call.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(698127355);
                            if (method == null) {
                                char classKey = (char) (24706 - TextUtils.indexOf("", '0', 0));
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(classKey,
                                        complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                        39 - (byte) KeyEvent.getModifierMetaStateMask()))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(698127355, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                // A positive rotation runs ArrayOps.copyRotated on a new array of the same length;
                // a zero or negative rotation skips this step.
                if ((rotation > 0 ? 0 : 1) != 1) {
                    char[] rotated = new char[length];
                    ArrayOps.copyRotated(chars, 0, rotated, 0, length, length, rotation, rotated, 0, chars, rotation, rotated, rotation, chars, 0);
                    int step = cipherCounter + 119;
                    cipherToggle = step % 128;
                    int parity = step % 2;
                }
                // The parity of this step picks the first index of the reversal: an even step
                // starts at 1 and an odd one at 0.
                int step = cipherCounter + 69;
                cipherToggle = step % 128;
                char[] reversed;
                int index;
                if (step % 2 == 0) {
                    reversed = new char[length];
                    index = 1;
                } else {
                    reversed = new char[length];
                    index = 0;
                }
                while (true) {
                    cursor.position = index;
                    // Once every index is filled, a positive shift is subtracted from each
                    // character before the string is stored in out[0].
                    if ((index < length ? 0 : 1) != 0) {
                        if (shift > 0) {
                            int shiftIndex = 0;
                            while (true) {
                                cursor.position = shiftIndex;
                                if (shiftIndex >= length) {
                                    break;
                                }
                                reversed[shiftIndex] -= params[2];
                                shiftIndex++;
                            }
                        }
                        out[0] = new String(reversed);
                        return;
                    }
                    // Reverses the order: with length 3, reversed[0] = chars[2], reversed[1] =
                    // chars[1] and reversed[2] = chars[0].
                    reversed[index] = chars[length - index - 1];
                    index++;
                }
            }
            // Reached only through a break. An InvocationTargetException from Method.invoke
            // carries the real exception as its cause, so that cause is thrown in preference.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked exceptions unchanged without declaring them, so callers
            // see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the tag used for every Log call: the decoded prefix, the builder and name are passed
     * to a_2.d, and its result is returned; the counter update runs after the tag is built.
     */
    public static String buildTag(String name) {
        StringBuilder builder = new StringBuilder();
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(params, "",
                out);
        String tag = android.support.v4.media.session.a_2.d((String) out[0], builder, name);
        int step = flowCounter + 119;
        flowToggle = step % 128;
        int parity = step % 2;
        return tag;
    }

    /**
     * Logs at debug level with useLevel true, so outside debug mode the message still prints
     * whenever the configured level admits DEBUG.
     */
    public static void logWithValue(Object value, String primaryTag, String secondaryTag, String message) {
        int step = flowCounter + 21;
        flowToggle = step % 128;
        int parity = step % 2;
        dispatchLogDetail(primaryTag, secondaryTag, message, value, true);
        int next = flowCounter + 47;
        flowToggle = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Debug-level log with no value, so dispatchLogDetail appends nothing to the message; the same
     * tag serves as both primary and secondary.
     */
    public static void logPlain(String tag, String message) {
        int step = flowToggle + 63;
        flowCounter = step % 128;
        int flag = step % 2 != 0 ? 1 : 0;
        logWithValue(null, tag, tag, message);
        if (flag != 1) {
            int next = flowCounter + 47;
            flowToggle = next % 128;
            int nextParity = next % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * 254362340 + -254362340 = 0, which matches none of 1, 2 or 3, so dispatch takes its last
     * branch and calls logValueQuiet with a null value. The result is a debug log that prints only
     * in debug mode.
     */
    public static void logPlainQuiet(String tag, String message) {
        dispatch(new Object[]{tag, message}, 254362340, -254362340, (int) System.currentTimeMillis());
    }

    /**
     * Info-level log that also honours the configured level outside debug mode, because useLevel
     * is true.
     */
    public static void logInfoAlways(String tag, String message) {
        int step = flowCounter + 119;
        flowToggle = step % 128;
        if (step % 2 == 0) {}
        logInfo(tag, tag, message, true);
    }

    /**
     * Info-level log printed only in debug mode, since useLevel is false and the level check is
     * skipped.
     */
    public static void logInfoQuiet(String tag, String message) {
        int step = flowCounter + 47;
        flowToggle = step % 128;
        int parity = step % 2;
        logInfo(tag, tag, message, false);
        int next = flowToggle + 117;
        flowCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Forwards to logMessage, which goes through the error branch of dispatch, so this logs at
     * error level with no Throwable.
     */
    public static void logMessageSimple(String tag, String message, boolean useLevel) {
        int step = flowCounter + 117;
        flowToggle = step % 128;
        int parity = step % 2;
        logMessage(tag, tag, message, useLevel);
        int next = flowCounter + 9;
        flowToggle = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Debug log with the value appended; useLevel false means it prints only when isLoggingEnabled
     * is true.
     */
    public static void logValueQuiet(String tag, String message, Object value) {
        int step = flowToggle + 69;
        flowCounter = step % 128;
        if (step % 2 != 0) {}
        dispatchLogDetail(tag, tag, message, value, false);
        int next = flowCounter + 99;
        flowToggle = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Debug mode wins: the primary tag is used and the level is not consulted. Otherwise the
     * message prints under the secondary tag only when useLevel is true and the level admits INFO.
     */
    public static void logInfo(String primaryTag, String secondaryTag, String message, boolean useLevel) {
        boolean enabled = isLoggingEnabled();
        int zero = 0;
        if (enabled) {
            int step = flowToggle + 29;
            flowCounter = step % 128;
            int flag = step % 2 == 0 ? 1 : zero;
            Log.i(buildTag(primaryTag), message);
            if (flag != 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        // The 54/24 comparison is true exactly when useLevel is true; false skips the level check
        // entirely.
        if ((useLevel ? 54 : 24) != 24) {
            int step = flowCounter + 57;
            flowToggle = step % 128;
            int parity = step % 2;
            if ((getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO) ? 1 : zero) == 1) {
                Log.i(buildTag(secondaryTag), message);
            }
        }
    }

    /**
     * Verbose log that uses one tag in both roles; logVerboseTagged decides whether it prints.
     */
    public static void logVerbose(String tag, String message) {
        int step = flowToggle + 31;
        flowCounter = step % 128;
        int flag = step % 2 != 0 ? 0 : 1;
        logVerboseTagged(tag, tag, message);
        if (flag != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * When flowCounter + 121 is odd the normal path runs: debug mode logs under primaryTag, and
     * otherwise a level admitting VERBOSE logs under secondaryTag. There is no useLevel flag, so
     * the level check applies whenever debug mode is off.
     */
    public static void logVerboseTagged(String primaryTag, String secondaryTag, String message) {
        int step = flowCounter + 121;
        flowToggle = step % 128;
        if ((step % 2 == 0 ? 24 : 68) == 68) {
            if (isLoggingEnabled()) {
                int inner = flowCounter + 109;
                flowToggle = inner % 128;
                int parity = inner % 2;
                Log.v(buildTag(primaryTag), message);
                return;
            }
            if ((getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE) ? 43 : 16) != 16) {
                int inner = flowToggle + 105;
                flowCounter = inner % 128;
                if ((inner % 2 != 0 ? 69 : 51) != 51) {
                    Log.v(buildTag(secondaryTag), message);
                    try {
                        throw null;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                Log.v(buildTag(secondaryTag), message);
            }
            return;
        }
        isLoggingEnabled();
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * -553987973 + 553987974 = 1, so dispatch takes the selector 1 branch and calls logWithValue
     * with the tag in both roles and the value appended.
     */
    public static void logWithObject(String tag, String message, Object value) {
        dispatch(new Object[]{tag, message, value}, -553987973, 553987974, (int) System.currentTimeMillis());
    }

    /**
     * 913888043 + -913888040 = 3 selects the error branch of dispatch. There the argument order is
     * primary tag, secondary tag, message, Throwable, useLevel, and here the Throwable is null.
     */
    public static void logMessage(String primaryTag, String secondaryTag, String message, boolean useLevel) {
        int step = flowToggle + 121;
        flowCounter = step % 128;
        int parity = step % 2;
        dispatch(new Object[]{primaryTag, secondaryTag, message, null, Boolean.valueOf(useLevel)}, 913888043, -913888040, (int) System.currentTimeMillis());
        int next = flowCounter + 33;
        flowToggle = next % 128;
        if ((next % 2 == 0 ? 24 : 7) != 24) {
            return;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Error log with the tag in both roles. The parity of flowToggle + 69 decides the level check:
     * an odd step passes FALSE and an even one passes TRUE.
     */
    public static void logError(String tag, String message, Throwable error) {
        int step = flowToggle + 69;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 49 : 99) != 99) {
            dispatch(new Object[]{tag, tag, message, error, Boolean.FALSE}, 913888043, -913888040, (int) System.currentTimeMillis());
        } else {
            dispatch(new Object[]{tag, tag, message, error, Boolean.TRUE}, 913888043, -913888040, (int) System.currentTimeMillis());
        }
        int next = flowToggle + 63;
        flowCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Error-level log without a Throwable, sent through logError.
     */
    public static void logWarning(String tag, String message) {
        int step = flowToggle + 25;
        flowCounter = step % 128;
        int flag = step % 2 != 0 ? 81 : 20;
        logError(tag, message, null);
        if (flag != 81) {
            return;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Error-level log with no Throwable, sent through logException.
     */
    public static void logExceptionSimple(String tag, String message) {
        int step = flowCounter + 57;
        flowToggle = step % 128;
        int parity = step % 2;
        logException(tag, message, null);
        int next = flowCounter + 13;
        flowToggle = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Works like logError with the opposite parity rule: an even flowCounter + 51 passes TRUE and
     * an odd one passes FALSE.
     */
    public static void logException(String tag, String message, Throwable error) {
        int step = flowCounter + 51;
        flowToggle = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            dispatch(new Object[]{tag, tag, message, error, Boolean.TRUE}, 913888043, -913888040, (int) System.currentTimeMillis());
        } else {
            dispatch(new Object[]{tag, tag, message, error, Boolean.FALSE}, 913888043, -913888040, (int) System.currentTimeMillis());
        }
    }

    /**
     * Both branches send the same error-level call with the caller's useLevel; the parity of
     * flowToggle + 93 only decides what runs after the dispatch.
     */
    public static void logErrorConditional(String tag, String message, Throwable error, boolean useLevel) {
        int step = flowToggle + 93;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 28 : 93) == 28) {
            dispatch(new Object[]{tag, tag, message, error, Boolean.valueOf(useLevel)}, 913888043, -913888040, (int) System.currentTimeMillis());
            return;
        }
        dispatch(new Object[]{tag, tag, message, error, Boolean.valueOf(useLevel)}, 913888043, -913888040, (int) System.currentTimeMillis());
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * -1701219465 + 1701219467 = 2, the selector whose branch returns AdManager's debug-mode flag.
     * This is the only selector for which dispatch returns non-null, so the unboxing here depends
     * on this exact pair.
     */
    public static boolean isLoggingEnabled() {
        return (Boolean) dispatch(new Object[0], -1701219465, 1701219467, (int) System.currentTimeMillis());
    }

    /**
     * Returns the log level held by the AdManager singleton when flowCounter + 13 is odd.
     */
    public static ISAdQualityLogLevel getLogLevel() {
        int step = flowCounter + 13;
        flowToggle = step % 128;
        if ((step % 2 == 0 ? 44 : 62) == 62) {
            return AdManager.getInstance().getLogLevel();
        }
        AdManager.getInstance().getLogLevel();
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Called from the static initializer. decodeString copies from this table, so its length
     * bounds every offset + length it may be given.
     */
    public static void initCharTable() {
        charTable = new char[]{};
    }

    // The selector works out to first + second; it picks one of four log actions.
    public static Object dispatch(Object[] args, int first, int second, int noise) {
        // noise enters only through bitwise terms that cancel, so the current time that callers
        // pass has no effect on the selector; for example, 913888043 and -913888040 give 3.
        int notSecond = ~second;
        int notNoise = ~noise;
        int selector = (~(first | notNoise) | ~(notSecond | noise)) * 959
                + (notSecond * -959 + ((~(notSecond | notNoise) | ~(first | noise)) * 959 + (second * -1917 + first * 960)));
        int zero = 0;
        // Stays null for every selector except 2, so only the call from isLoggingEnabled gets a
        // value back.
        Boolean result = null;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    // Selector 0 or any value other than 1, 2 or 3: args holds tag and message,
                    // which are logged through logValueQuiet with no value.
                    String tag = (String) args[0];
                    String message = (String) args[1];
                    int step = flowToggle + 55;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    logValueQuiet(tag, message, (Object) null);
                    int next = flowCounter + 1;
                    flowToggle = next % 128;
                    if ((next % 2 == 0 ? 1 : zero) != 0) {
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                } else {
                    // Selector 3: args is [primaryTag, secondaryTag, message, Throwable or null,
                    // useLevel]. Debug mode logs under primaryTag; otherwise, when useLevel is
                    // true and the level admits ERROR, the message is logged under secondaryTag.
                    String primaryTag = (String) args[0];
                    String secondaryTag = (String) args[1];
                    String message = (String) args[2];
                    Throwable error = (Throwable) args[3];
                    boolean useLevel = (Boolean) args[4];
                    if (isLoggingEnabled()) {
                        int step = flowCounter + 71;
                        flowToggle = step % 128;
                        int parity = step % 2;
                        Log.e(buildTag(primaryTag), message, error);
                    } else {
                        if (useLevel) {
                            int step = flowToggle + 71;
                            flowCounter = step % 128;
                            if ((step % 2 != 0 ? 1 : zero) == 1) {
                                getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR);
                                try {
                                    throw null;
                                } catch (Throwable thrown) {
                                    throw thrown;
                                }
                            }
                            // Reached when flowToggle + 71 is even; the 39/76 comparison is true
                            // exactly when the level admits ERROR.
                            if ((getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR) ? 39 : 76) != 76) {
                                Log.e(buildTag(secondaryTag), message, error);
                            }
                        }
                        int step = flowToggle + 43;
                        flowCounter = step % 128;
                        int parity = step % 2;
                    }
                }
            } else {
                // Selector 2: the result is AdManager's debug-mode flag, read when flowToggle + 75
                // is even.
                int step = flowToggle + 75;
                flowCounter = step % 128;
                if ((step % 2 != 0 ? 36 : 91) != 91) {
                    AdManager.getInstance().isDebugMode();
                    try {
                        throw null;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                result = AdManager.getInstance().isDebugMode();
            }
        } else {
            // Selector 1: args is [tag, message, value], passed to logWithValue with the tag in
            // both roles.
            String tag = (String) args[0];
            String message = (String) args[1];
            Object value = args[2];
            int step = flowCounter + 107;
            flowToggle = step % 128;
            int flag = step % 2 != 0 ? 1 : zero;
            logWithValue(value, tag, tag, message);
            if (flag != 1) {
                try {
                    throw null;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            int next = flowToggle + 41;
            flowCounter = next % 128;
            int nextParity = next % 2;
        }
        return result;
    }

    /**
     * When value is non-null, the builder from ArrayOps.newBuilder(message) gets the decoded
     * separator and value.toString() appended; a null value leaves the message as it is. Then
     * debug mode logs under primaryTag, and otherwise useLevel plus a level admitting DEBUG logs
     * under secondaryTag.
     */
    public static void dispatchLogDetail(String primaryTag, String secondaryTag, String message, Object value, boolean useLevel) {
        if (value != null) {
            StringBuilder builder = ArrayOps.newBuilder(message);
            int[] params = {};
            Object[] out = new Object[1];
            decodeString(params, "", out);
            message = builder.append(((String) out[0]).intern()).append(value.toString()).toString();
        }
        int step;
        if (!isLoggingEnabled()) {
            // useLevel is checked before the level, so getLogLevel is not called when useLevel is
            // false.
            if (useLevel && (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG) ? 58 : 63) != 63) {
                Log.d(buildTag(secondaryTag), message);
            }
            step = flowCounter + 65;
        } else {
            int inner = flowToggle + 121;
            flowCounter = inner % 128;
            int parity = inner % 2;
            Log.d(buildTag(primaryTag), message);
            step = flowCounter + 83;
        }
        flowToggle = step % 128;
        int parity = step % 2;
    }

    /**
     * The cast to T is erased, so the original Throwable propagates with its own type and no
     * wrapper; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
