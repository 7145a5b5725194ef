/*
 * Sends log lines, errors and throwables to ErrorLogger and, once an EventSubmitter is registered,
 * forwards the same data to it through trackEvent or trackAdEvent. The text pieces joined around
 * tags, events and details are built at run time by decodeString, which writes its result into a
 * one-element array. The submitter is held in a static WeakReference that setSink installs through
 * dispatch. dispatch also runs the throwable-logging path used by logError and logThrowable. Most
 * public methods catch every Throwable, so a failure in decoding, logging or submission ends the
 * call quietly instead of reaching the caller.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

// Routes log and error events to the local logger and to the registered event sink.
public final class Logger3 {
    /**
     * Set only on dispatch's registration path and null until setSink has run. In that case get()
     * throws inside the try blocks of logEvent and logJsonThrowable, and nothing is submitted.
     * Because the reference is weak, the submitter can be collected; get() then returns null and
     * submission is skipped.
     */
    public static WeakReference<EventSubmitter> sinkRef;
    /**
     * flowState and flowToggle are updated in turn by the logging methods, each time as (other +
     * constant) % 128, so both stay in 0..127. The parity of each sum picks between branches.
     */
    public static int flowState;
    public static int flowToggle = 1;
    /**
     * Same scheme as flowState and flowToggle, but advanced only inside decodeString; both values
     * stay in 0..127.
     */
    public static int cipherState;
    public static int cipherToggle = 1;

    // Decodes an obfuscated string; the result is stored in out[0].
    public static void decodeString(int offset, char key, String data, String keySource, Object[] out) {
        try {
            // Each parity step here moves cipherState or cipherToggle forward by a fixed amount
            // modulo 128 before the decoding work begins.
            int i = cipherState + 97;
            cipherToggle = i % 128;
            if (i % 2 != 0) {
                char[] keyChars = keySource.toCharArray();
                int i2 = cipherToggle + 11;
                cipherState = i2 % 128;
                char[] dataChars;
                if (i2 % 2 != 0) {
                    dataChars = data.toCharArray();
                    try {
                        int trap = 76 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    dataChars = data.toCharArray();
                }
                char[] tableSource = "".toCharArray();
                int i3 = cipherToggle + 99;
                cipherState = i3 % 128;
                int i4 = i3 % 2;
                // cursor carries the position (count) and the latest symbol between this loop and
                // the reflectively invoked helpers, which read and update it.
                CharCursor cursor = new CharCursor();
                int keyLength = keyChars.length;
                char[] keyCopy = new char[keyLength];
                int tableLength = tableSource.length;
                char[] table = new char[tableLength];
                // Only these copies are changed below. keyCopy[0] is XORed with key and table[2]
                // is raised by offset, so the arrays built from the arguments are read but never
                // altered.
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                System.arraycopy(tableSource, 0, table, 0, tableLength);
                keyCopy[0] ^= key;
                table[2] += (char) offset;
                int dataLength = dataChars.length;
                char[] result = new char[dataLength];
                cursor.count = 0;
                int i5 = cipherState + 99;
                cipherToggle = i5 % 128;
                int i6 = i5 % 2;
                // One output char is produced for each data char. cursor.count is the loop index
                // and is advanced only at the end of each pass, after every helper has seen the
                // current value.
                while (cursor.count < dataLength) {
                    Map map;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {cursor};
                        // Each helper Method is found by reflection once per integer key and kept
                        // in ReflectionCache.methodCache. Later iterations and later decodeString
                        // calls reuse the cached Method instead of repeating the class lookup.
                        map = ReflectionCache.methodCache;
                        Object method = map.get(-1411765215);
                        if (method == null) {
                            char classKey = (char) (24706 - TextUtils.indexOf("", '0', 0));
                            int classOffset = ViewConfiguration.getWindowTouchSlop() >> 8;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.lookupClass(classKey, classOffset,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 39))
                                    .getMethod("", Object.class);
                            map.put(-1411765215, method);
                        }
                        // The two helpers invoked with the cursor return firstIndex and
                        // secondIndex. These select the table and keyCopy entries used for this
                        // position.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {cursor};
                        Object method2 = map.get(-362514455);
                        if (method2 == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method2 = ((Class) ReflectionCache.lookupClass((char) (24707
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                    Color.argb(0, 0, 0, 0), TextUtils.getTrimmedLength("") + 40))
                                    .getMethod("", Object.class);
                            map.put(-362514455, method2);
                        }
                        secondIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // keyCopy is indexed by count % 4 here. For this read to stay in bounds, the
                    // key needs at least min(4, data length) chars; for example, position 5 reads
                    // keyCopy[1].
                    int mixedKey = keyCopy[cursor.count % 4] * 32718;
                    char tableChar = table[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixedKey;
                        args[0] = cursor;
                        // This helper takes the cursor plus two ints and returns nothing. It is
                        // called only for its effect on cursor, whose symbol is read after the
                        // next step.
                        Object method = map.get(-1681062328);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class cipherClass = (Class) ReflectionCache.lookupClass((char) (24706
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    ViewConfiguration.getTouchSlop() >> 8,
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 40);
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = cipherClass.getMethod("", parameterTypes);
                            map.put(-1681062328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The fourth helper combines a key char scaled by 32718 with a table char and
                    // returns the char written back into table[secondIndex].
                    int mixedKey2 = keyCopy[secondIndex] * 32718;
                    char tableChar2 = table[firstIndex];
                    char nextChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableChar2;
                        args[0] = mixedKey2;
                        Object method = map.get(401489628);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class cipherClass = (Class) ReflectionCache.lookupClass((char) (24707
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                    Color.red(0), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 40);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = cipherClass.getMethod("", parameterTypes);
                            map.put(401489628, method);
                        }
                        nextChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    table[secondIndex] = nextChar;
                    // cursor.symbol replaces keyCopy[secondIndex], which feeds later positions. It
                    // is also XORed with the data char and fixed constants to give this position's
                    // output char.
                    char cursorChar = keyCopy[secondIndex] = cursor.symbol;
                    int index = cursor.count;
                    result[index] = (char) (int) (cursorChar ^ dataChars[index] ^ 0L ^ (int) (1435024718 ^ 0xaeaf18325588bd4eL)
                            ^ (char) (int) (27302 ^ 0xaeaf18325588bd4eL));
                    cursor.count = index + 1;
                }
                // The decoded text is handed back through out[0]. Every caller casts it to String
                // and interns it before concatenating.
                out[0] = new String(result);
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable e) {
            // Any throwable, checked or not, leaves through sneakyThrow. Each caller in this class
            // wraps its decodeString calls in a catch of Throwable, so a decode failure ends that
            // caller quietly.
            throw sneakyThrow(e);
        }
    }

    /**
     * Logs an event line and the message through ErrorLogger.logMessageSimple, then hands the data
     * to the registered submitter via trackEvent. An empty or null event makes the method return
     * before anything is logged, since TextUtils.isEmpty treats null as empty. Any Throwable along
     * the way ends the method without reaching the caller.
     */
    public static void logEvent(String tag, String message, String event, String details) {
        int i = flowState + 65;
        flowToggle = i % 128;
        int i1 = i % 2;
        String taggedEvent;
        StringBuilder messageBuilder;
        String suffix;
        try {
            if (i1 == 0) {
                TextUtils.isEmpty(event);
                throw null;
            }
            if (TextUtils.isEmpty(event)) {
                return;
            }
            StringBuilder eventBuilder = new StringBuilder().append(event);
            char key = (char) (50217 - View.MeasureSpec.makeMeasureSpec(0, 0));
            int offset = (android.os.Process.myTid() >> 22) - 999841865;
            Object[] decoded = new Object[1];
            decodeString(offset, key, "", "", decoded);
            // taggedEvent is event + decoded separator + tag. For event "load" and tag "T" it is
            // "load", then the separator, then "T"; both the local line and the submitter receive
            // it.
            taggedEvent = eventBuilder.append(((String) decoded[0]).intern()).append(tag).toString();
            StringBuilder logBuilder = new StringBuilder();
            char key2 = (char) ExpandableListView.getPackedPositionType(0L);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int offset2 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 553680089;
            Object[] decoded2 = new Object[1];
            decodeString(offset2, key2, "", "", decoded2);
            StringBuilder logBuilder2 = logBuilder.append(((String) decoded2[0]).intern()).append(taggedEvent);
            char key3 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 45472);
            int offset3 = 1806576263 - View.resolveSizeAndState(0, 0, 0);
            Object[] decoded3 = new Object[1];
            decodeString(offset3, key3, "", "", decoded3);
            // The first local line wraps taggedEvent between two decoded pieces and always uses
            // false for the last argument.
            ErrorLogger.logMessageSimple(tag, logBuilder2.append(((String) decoded3[0]).intern()).toString(), false);
            messageBuilder = new StringBuilder().append(message);
            // A null details adds nothing after the message. Otherwise a decoded separator
            // precedes the details text in the second local line.
            if (details == null) {
                suffix = "";
            } else {
                StringBuilder suffixBuilder = new StringBuilder();
                char key4 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 50289);
                int offset4 = 305656378 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] decoded4 = new Object[1];
                decodeString(offset4, key4, "", "", decoded4);
                suffix = suffixBuilder.append(((String) decoded4[0]).intern()).append(details).toString();
                int i2 = flowToggle + 51;
                flowState = i2 % 128;
                int i3 = i2 % 2;
            }
        } catch (Throwable e) {
            return;
        }
        EventSubmitter eventSubmitter;
        try {
            // The message line is written before the submitter is fetched, so it reaches the local
            // log even when no submitter is registered.
            ErrorLogger.logMessageSimple(tag, messageBuilder.append(suffix).toString(), false);
            // If setSink was never called, sinkRef is null and this call throws; the catch turns
            // that into a silent return.
            eventSubmitter = sinkRef.get();
            if (eventSubmitter == null) {
                return;
            }
        } catch (Throwable e) {
            return;
        }
        int i2 = flowToggle + 1;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        try {
            if (i3 == 0) {
                // The submitter receives the raw message and details rather than the suffixed text
                // logged locally, together with taggedEvent.
                eventSubmitter.trackEvent(tag, message, taggedEvent, details);
            } else {
                eventSubmitter.trackEvent(tag, message, taggedEvent, details);
                int trap = 7 / 0;
            }
        } catch (Throwable e) {
            return;
        }
    }

    /**
     * Optionally logs a throwable locally, then reports it with JSON context to the submitter
     * through trackAdEvent. When logLocally is true, details becomes text + decoded separator +
     * tag, and an exception line is written with logFlag. Otherwise text is passed on unchanged as
     * details. reportFlag goes only to the submitter, never to ErrorLogger.
     */
    public static void logJsonThrowable(String tag, String message, String text, Throwable throwable, JSONObject json,
            boolean logLocally, boolean reportFlag, boolean logFlag) {
        int i = flowState + 105;
        flowToggle = i % 128;
        int i1 = i % 2;
        String details;
        if (logLocally) {
            try {
                StringBuilder textBuilder = new StringBuilder().append(text);
                char key = (char) (50217 - TextUtils.getCapsMode("", 0, 0));
                float minVolume = AudioTrack.getMinVolume();
                int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 999841865;
                Object[] decoded = new Object[1];
                decodeString(offset, key, "", "", decoded);
                details = textBuilder.append(((String) decoded[0]).intern()).append(tag).toString();
                StringBuilder messageBuilder = new StringBuilder().append(message);
                char key2 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                int offset2 = -1507836533 - TextUtils.lastIndexOf("", '0', 0);
                Object[] decoded2 = new Object[1];
                decodeString(offset2, key2, "", "", decoded2);
                StringBuilder logBuilder = messageBuilder.append(((String) decoded2[0]).intern()).append(details);
                char key3 = (char) (51506 - TextUtils.lastIndexOf("", '0'));
                int offset3 = -1848486047 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] decoded3 = new Object[1];
                decodeString(offset3, key3, "", "", decoded3);
                ErrorLogger.logExceptionFlagged(tag, logBuilder.append(((String) decoded3[0]).intern()).toString(),
                        throwable, logFlag);
            } catch (Throwable e) {
                // A failure during local logging returns before the submitter is reached, so
                // nothing is reported for this call.
                return;
            }
            int i2 = flowToggle + 23;
            flowState = i2 % 128;
            int i3 = i2 % 2;
        } else {
            details = text;
        }
        try {
            EventSubmitter eventSubmitter = sinkRef.get();
            if (eventSubmitter != null) {
                // Log.getStackTraceString turns the throwable into text and yields empty text for
                // null, so callers may pass no throwable.
                eventSubmitter.trackAdEvent(tag, message, details, Log.getStackTraceString(throwable), json,
                        reportFlag);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Logs an error through dispatch's logging path, passing reportFlag through and fixing logFlag
     * to false. The key pair -2068779577 and 2068779578 sums to 1, which selects the logging
     * branch.
     */
    public static void logError(String tag, String message, Throwable throwable, boolean asMessage,
            boolean reportFlag) {
        int i = flowState + 69;
        flowToggle = i % 128;
        int i1 = i % 2 == 0 ? 64 : 82;
        try {
            if (i1 != 82) {
                dispatch(new Object[]{tag, message, throwable, Boolean.valueOf(asMessage), Boolean.valueOf(reportFlag),
                        Boolean.FALSE}, -2068779577, 2068779578, (int) System.currentTimeMillis());
            } else {
                dispatch(new Object[]{tag, message, throwable, Boolean.valueOf(asMessage), Boolean.valueOf(reportFlag),
                        Boolean.FALSE}, -2068779577, 2068779578, (int) System.currentTimeMillis());
            }
        } catch (Throwable e) {
        }
    }

    // Registers the event sink or logs a throwable, depending on the result of the key arithmetic.
    public static Object dispatch(Object[] args, int first, int second, int noise) {
        // The if expression reduces to first + second, and noise cancels out. Checked bit by bit,
        // its three 590-weighted terms equal 590 × (first − second), leaving 590(first − second) +
        // 591·second − 589·first = first + second. setSink passes −783299919 and 783299919 (sum
        // 0), so the submitter is registered. The logging callers pass −2068779577 and 2068779578
        // (sum 1), so the else branch logs.
        int notSecond = ~second;
        int notNoise = ~noise;
        int mixed = ~(notSecond | first) | ~(notSecond | notNoise) | ~(notNoise | first);
        int notFirst = ~first;
        int zero = 0;
        if ((~(notFirst | notNoise) | ~(second | notNoise)) * 590 + (mixed * -1180
                + ((~(noise | (notFirst | second)) | mixed) * 590 + (second * 591 + first * -589))) != 1) {
            // On this path args[0] must be an EventSubmitter. A new WeakReference replaces any
            // earlier one; a null submitter gives a reference whose get() is null, so later
            // reports are skipped.
            EventSubmitter eventSubmitter = (EventSubmitter) args[0];
            sinkRef = new WeakReference<>(eventSubmitter);
            int i = flowState + 85;
            flowToggle = i % 128;
            if ((i % 2 != 0 ? 1 : zero) != 1) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else {
            // Here args must hold, in order, tag, message, throwable and three Booleans:
            // asMessage, reportFlag and logFlag. Every caller in this class builds them with
            // Boolean.valueOf.
            String tag = (String) args[0];
            String message = (String) args[1];
            Throwable throwable = (Throwable) args[2];
            boolean asMessage = (Boolean) args[3];
            boolean reportFlag = (Boolean) args[4];
            boolean logFlag = (Boolean) args[5];
            int i = flowState + 75;
            flowToggle = i % 128;
            int i1 = i % 2;
            try {
                // When asMessage is false, the throwable is logged with the message. When it is
                // true, the message is logged as plain text and, if a throwable is present, a
                // second line pairs a decoded message with that throwable.
                if (!asMessage) {
                    ErrorLogger.logExceptionFlagged(tag, message, throwable, logFlag);
                    int i2 = flowState + 85;
                    flowToggle = i2 % 128;
                    int i3 = i2 % 2;
                } else {
                    ErrorLogger.logMessageSimple(tag, message, logFlag);
                    if (throwable != null) {
                        int i2 = flowState + 3;
                        flowToggle = i2 % 128;
                        int i3 = i2 % 2;
                        char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int offset = ViewConfiguration.getJumpTapTimeout() >> 16;
                        Object[] decoded = new Object[1];
                        decodeString(offset, key, "", "", decoded);
                        ErrorLogger.logExceptionFlagged(tag, ((String) decoded[0]).intern(), throwable, logFlag);
                    }
                }
            } catch (Throwable e) {
                // A failure in local logging skips the submitter report below and returns null.
                return null;
            }
            try {
                StringBuilder builder = new StringBuilder();
                char key = (char) (TextUtils.lastIndexOf("", '0') + 1);
                int offset = android.os.Process.myTid() >> 22;
                Object[] decoded = new Object[1];
                decodeString(offset, key, "", "", decoded);
                // The report goes through logJsonThrowable with logLocally false. The decoded
                // prefix + tag text therefore reaches trackAdEvent unchanged as details, with null
                // JSON and the caller's reportFlag.
                logJsonThrowable(tag, message, builder.append(((String) decoded[0]).intern()).append(tag).toString(),
                        throwable, null, false, reportFlag, logFlag);
            } catch (Throwable e) {
            }
        }
        // Both branches end here with null, so the return value carries no data for callers.
        return null;
    }

    /**
     * Works like logError but forwards the caller's logFlag. There is no try block here, so an
     * exception thrown out of dispatch reaches the caller.
     */
    public static void logThrowable(String tag, String message, Throwable throwable, boolean asMessage,
            boolean reportFlag, boolean logFlag) {
        dispatch(new Object[]{tag, message, throwable, Boolean.valueOf(asMessage), Boolean.valueOf(reportFlag),
                Boolean.valueOf(logFlag)}, -2068779577, 2068779578, (int) System.currentTimeMillis());
    }

    /**
     * Logs through logError with reportFlag set to true, so the submitter's trackAdEvent call
     * carries that flag; logFlag stays false.
     */
    public static void logErrorFlagged(String tag, String message, Throwable throwable, boolean asMessage) {
        int i = flowToggle + 17;
        flowState = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        try {
            if (i1 != 0) {
                logError(tag, message, throwable, asMessage, true);
            } else {
                logError(tag, message, throwable, asMessage, true);
            }
        } catch (Throwable e) {
            return;
        }
        int i2 = flowToggle + 19;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 33 : 67) != 33) {
            return;
        }
        try {
            int trap = 56 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reports through logJsonThrowable with local logging on, reportFlag false and the caller's
     * logFlag applied to the local exception line.
     */
    public static void logJson(String tag, String message, String text, Throwable throwable, JSONObject json,
            boolean logFlag) {
        int i = flowState + 9;
        flowToggle = i % 128;
        int i1 = i % 2;
        try {
            logJsonThrowable(tag, message, text, throwable, json, true, false, logFlag);
        } catch (Throwable e) {
            return;
        }
        int i2 = flowState + 121;
        flowToggle = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reports the text, throwable and stack trace to the submitter only. logLocally, reportFlag
     * and logFlag are all false and no JSON is sent, so ErrorLogger is never called from this
     * path.
     */
    public static void logMessageThrowable(String tag, String message, String text, Throwable throwable) {
        int i = flowToggle + 89;
        int next = flowState = i % 128;
        int i1 = i % 2;
        int i2 = next + 81;
        flowToggle = i2 % 128;
        int i3 = i2 % 2;
        try {
            logJsonThrowable(tag, message, text, throwable, null, false, false, false);
            int i4 = flowState + 79;
            flowToggle = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable e) {
        }
        int i4 = flowToggle + 77;
        flowState = i4 % 128;
        if ((i4 % 2 != 0 ? 93 : 95) == 95) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Registers the submitter for all later reports; the keys sum to 0, which sends dispatch to
     * its registration branch. Until this runs, the logging methods submit nothing.
     */
    public static void setSink(EventSubmitter eventSubmitter) {
        dispatch(new Object[]{eventSubmitter}, -783299919, 783299919, (int) System.currentTimeMillis());
    }

    /**
     * Follows getCause until it reaches a throwable with no cause, and returns that one; a
     * throwable without a cause is returned as is. A RuntimeException wrapping an IOException with
     * no cause yields the IOException. A null argument throws NullPointerException.
     */
    public static Throwable getRootCause(Throwable th) {
        while ((th.getCause() != null ? 'T' : 'B') == 'T') {
            int i = flowToggle + 49;
            flowState = i % 128;
            int i2 = i % 2;
            th = th.getCause();
            int i3 = flowState + 33;
            flowToggle = i3 % 128;
            int i4 = i3 % 2;
        }
        return th;
    }

    /**
     * Same as logEvent, but any Throwable thrown out of logEvent is caught here and ends the call.
     */
    public static void logInternal(String tag, String message, String event, String details) {
        int i = flowToggle + 101;
        flowState = i % 128;
        int i1 = i % 2;
        try {
            logEvent(tag, message, event, details);
        } catch (Throwable e) {
            return;
        }
        int i2 = flowState + 115;
        flowToggle = i2 % 128;
        if ((i2 % 2 == 0 ? 65 : 86) != 65) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased at run time, the cast is unchecked and the throwable is rethrown as
        // is. The RuntimeException return type only lets callers write throw sneakyThrow(e), so
        // the compiler sees the calling method end.
        throw (T) thrown;
    }
}
