/*
 * Handles the outcome of a report request. A response whose status falls in the accepted range has
 * its JSON body read, may trigger an `AdManager` refresh, is logged, and passes an interval value
 * to the shared `ReportSession`. A trimmed copy of the body goes to `ReportStorage`, and the body
 * itself is stamped with wall-clock and elapsed times and stored. Other statuses go to
 * `reportError`, which logs a warning and, except for 403, schedules a retry after the error
 * delay. Key and message strings are built at run time by `decipher` and `decodeRotated`, which
 * call helper methods resolved by reflection and cached in `DynamicLoader.methodCache`. Retries
 * post a `RetryTask` that calls back into the same session with the stored context and identity.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Handler;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.events.ReportService.ReportSession;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public final class ResponseReporter implements LoadCallback {

    /**
     * These four counters change on each pass by adding a constant and taking the result modulo
     * 128, so they stay in 0..127. The parity of the intermediate sum picks between duplicated
     * branches.
     */
    public static int callbackState;
    public static int callbackMirror = 1;
    public static int decodeState;
    public static int decodeMirror = 1;

    /**
     * The session, context and identity are kept so that `RetryTask` can call
     * `session.sendReport(context, identity, false)` later.
     */
    public final ReportSession session;
    public final Context context;
    public final UserIdentity identity;

    public ResponseReporter(ReportSession session, Context context, UserIdentity adResponse) {
        this.session = session;
        this.context = context;
        this.identity = adResponse;
    }

    // Decodes an obfuscated string through dynamically resolved helper methods; the result is stored in out[0].
    public static void decipher(String s, int key, Object[] out) {
        // The decode runs in two passes. The first turns each input char into a long through a
        // cached helper and XORs it with a fixed constant. The second narrows each long to a char.
        try {
            char[] chars = s.toCharArray();
            CipherState state = new CipherState();
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            Throwable failure;
            // Nothing in this loop increments `state.index` itself. The loop ends only when the
            // helper invoked with the state moves the index past the last char.
            while (true) {
                int index = state.index;
                if (index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    int next = decodeMirror + 21;
                    decodeState = next % 128;
                    while (true) {
                        int position = state.index;
                        if (position >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        int step = decodeState + 105;
                        decodeMirror = step % 128;
                        // Narrowing to char keeps only the low 16 bits of each stored long.
                        result[position] = (char) (int) values[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Each helper `Method` is resolved once. `DynamicLoader.loadClass`
                            // gets three computed arguments, the method is looked up by name and
                            // parameter types, and the result is stored under a fixed int key.
                            // Later calls reuse the cached entry.
                            Map map = DynamicLoader.methodCache;
                            Object method = map.get(-813886210);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) DynamicLoader.loadClass((char) ((scrollFriction > 0.0F ? 1
                                        : scrollFriction == 0.0F ? 0 : -1) + 24706),
                                        -1 - MotionEvent.axisFromString(""), 39 - TextUtils.indexOf("", '0')))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-813886210, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break;
                        }
                        int after = decodeMirror + 115;
                        decodeState = after % 128;
                    }
                    break;
                }
                char c = chars[index];
                Map map;
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    map = DynamicLoader.methodCache;
                    Object method = map.get(-285149979);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) DynamicLoader.loadClass((char) ((zoomControlsTimeout < 0L ? -1
                                : zoomControlsTimeout == 0L ? 0 : 1) + 24706), Color.red(0),
                                39 - TextUtils.lastIndexOf("", '0', 0)))
                                .getMethod("", int.class, Object.class, Object.class);
                        map.put(-285149979, method);
                    }
                    // The helper receives the char code and the shared state twice, and returns a
                    // boxed long that becomes this position's value before the XOR.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    failure = e1;
                    break;
                }
                // Storing by `index` rather than by a local counter keeps the value aligned with
                // the position the state currently points at.
                values[index] = value ^ 0x891f7c62fab71169L;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = map.get(-813886210);
                    if (method == null) {
                        method = ((Class) DynamicLoader.loadClass((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24707),
                                TextUtils.indexOf("", '0') + 1, View.resolveSize(0, 0) + 40))
                                .getMethod("", Object.class, Object.class);
                        map.put(-813886210, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    failure = e1;
                }
                break;
            }
            // A reflective call usually wraps the real error, so the cause is rethrown when
            // present and the wrapper only when it has none.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // `sneakyThrow` lets checked throwables leave this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string of the given length, optionally rotated and reversed; the result is stored in out[0].
    public static void decodeRotated(int length, boolean reverse, String s, int offset, int rotation, Object[] out) {
        // The counter updates here only advance the shared parity state and do not affect the
        // decoded text.
        try {
            int mirror = decodeMirror;
            int first = mirror + 15;
            decodeState = first % 128;
            int second = mirror + 99;
            decodeState = second % 128;
            char[] chars = s.toCharArray();
            ShiftState state = new ShiftState();
            char[] result = new char[length];
            state.index = 0;
            Throwable failure;
            decode:
            while (true) {
                // Each output char starts as `offset` plus the source char, and a cached helper
                // then transforms it with a fixed int argument. `s` must hold at least `length`
                // chars, or indexing throws.
                int index = state.index;
                if (index >= length) {
                    // The rotation shifts the text left by `rotation` positions. For example,
                    // length 5, rotation 2 and "abcde" give "cdeab". A rotation larger than
                    // `length` makes `arraycopy` throw, and zero or a negative value skips the
                    // step.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int shift = state.rotation;
                        System.arraycopy(copy, 0, result, length - shift, shift);
                        shift = state.rotation;
                        System.arraycopy(copy, shift, result, 0, length - shift);
                    }
                    // Reversal writes the chars back to front into a new array. Like the main
                    // loop, it advances only through the helper invoked with the state.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                result = reversed;
                                break;
                            }
                            int step = decodeState + 43;
                            decodeMirror = step % 128;
                            if (step % 2 == 0) {
                                reversed[position] = result[(length >>> position) - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map map = DynamicLoader.methodCache;
                                    Object method = map.get(457053956);
                                    if (method == null) {
                                        method = ((Class) DynamicLoader.loadClass((char) (24707 - TextUtils.indexOf("", "", 0, 0)),
                                                -1 - ExpandableListView.getPackedPositionChild(0L),
                                                39 - ImageFormat.getBitsPerPixel(0)))
                                                .getMethod("", Object.class, Object.class);
                                        map.put(457053956, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break decode;
                                }
                            } else {
                                // For example, "cdeab" becomes "baedc": position 0 takes the last
                                // char, position 4 takes the first.
                                reversed[position] = result[length - position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map map = DynamicLoader.methodCache;
                                    Object method = map.get(457053956);
                                    if (method == null) {
                                        method = ((Class) DynamicLoader.loadClass((char) (24707 - TextUtils.getOffsetBefore("", 0)),
                                                KeyEvent.getDeadChar(0, 0), 40 - TextUtils.indexOf("", "")))
                                                .getMethod("", Object.class, Object.class);
                                        map.put(457053956, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break decode;
                                }
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                int step = decodeState + 11;
                decodeMirror = step % 128;
                // `state.current` records the raw source char before the offset is added, so the
                // helper sees the position's input through the shared state.
                char c = result[index] = (char) (offset + (state.current = chars[index]));
                Map map;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = -540420896;
                    args[0] = (int) c;
                    map = DynamicLoader.methodCache;
                    Object method = map.get(-978061434);
                    if (method == null) {
                        Class loaded = (Class) DynamicLoader.loadClass((char) (24707 - Color.alpha(0)), View.getDefaultSize(0, 0),
                                AndroidCharacter.getMirror('0') - 8);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = loaded.getMethod("", types);
                        map.put(-978061434, method);
                    }
                    // The helper returns a boxed `Character`, which replaces the provisional value
                    // written just above.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    failure = e1;
                    break;
                }
                result[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = map.get(457053956);
                    if (method == null) {
                        method = ((Class) DynamicLoader.loadClass((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 24708),
                                ExpandableListView.getPackedPositionType(0L),
                                40 - ExpandableListView.getPackedPositionGroup(0L)))
                                .getMethod("", Object.class, Object.class);
                        map.put(457053956, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    failure = e1;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Holding the session lock keeps the handler check and the posting in step with other code
     * that locks the session. A `RetryTask` is posted with the given delay only when the session
     * has a handler, and nothing is posted otherwise.
     */
    public final void scheduleRetry(int delay) {
        synchronized (session) {
            ReportSession owner = session;
            int step = ReportSession.branchState + 107;
            int mirror = step % 128;
            ReportSession.branchMirror = mirror;
            Handler handler = owner.handler;
            if (step % 2 == 0) {
                throw null;
            }
            mirror += 107;
            ReportSession.branchState = mirror % 128;
            if (mirror % 2 != 0) {
                throw null;
            }
            if (handler != null) {
                ThreadHandler.postToBackgroundDelayed(new RetryTask(this), delay);
            }
        }
    }

    @Override
    public final void onResponse(HttpResponse response) {
        // This counter step chooses between two status-check branches.
        int step = callbackState + 13;
        callbackMirror = step % 128;
        int parity = step % 2;
        // Labeled blocks route control here. Leaving `skipRefresh` goes on to logging and storing,
        // leaving `failed` goes to exception logging, and leaving `done` skips that logging.
        // Success and a logged failure both reach the final dispatch and retry, while the early
        // returns do not.
        done:
        {
            Exception error;
            failed:
            {
                JSONObject json;
                skipRefresh:
                {
                    try {
                        int statusCode;
                        String message;
                        if (parity != 0) {
                            statusCode = response.getResponse().getCode();
                            message = response.getResponse().getMessage();
                            // A status outside the accepted range returns right after
                            // `reportError`, which schedules its own error-delay retry, so the
                            // regular retry at the end is not scheduled twice.
                            if (statusCode < 200) {
                                reportError(response, message);
                                return;
                            }
                        } else {
                            statusCode = response.getResponse().getCode();
                            message = response.getResponse().getMessage();
                            if (statusCode < 2673) {
                                reportError(response, message);
                                return;
                            }
                        }
                        // Together with the lower check, this confines the handled path to
                        // statuses up to 299, for example 200 to 299 on the first branch.
                        if (statusCode > 299) {
                            reportError(response, message);
                            return;
                        }
                        json = response.getJson();
                        int flagKey = 13788 - TextUtils.indexOf("", '0', 0, 0);
                        Object[] flagName = new Object[1];
                        decipher("", flagKey, flagName);
                        // `optBoolean` returns false when the flag key is missing or not a
                        // boolean, so a body without the flag skips the refresh.
                        if (!json.optBoolean(((String) flagName[0]).intern())) {
                            break skipRefresh;
                        }
                    } catch (Exception e1) {
                        error = e1;
                        break failed;
                    }
                    // The refresh is requested before the body is logged or stored. An exception
                    // from it skips storing and is routed to the exception log.
                    int refreshStep = callbackState + 23;
                    callbackMirror = refreshStep % 128;
                    try {
                        if (refreshStep % 2 != 0) {
                            AdManager.getInstance().refresh();
                            break skipRefresh;
                        }
                        AdManager.getInstance().refresh();
                    } catch (Exception e1) {
                        error = e1;
                        break failed;
                    }
                    try {
                        int i = 11 / 0;
                    } catch (Exception e1) {
                        error = e1;
                        break failed;
                    }
                }
                // Any exception from logging, copying, dispatching or storing lands in `failed`
                // and is logged, instead of propagating to the caller of `onResponse`.
                try {
                    int sourceKey = 2371 - Color.argb(0, 0, 0, 0);
                    Object[] sourceName = new Object[1];
                    decipher("", sourceKey, sourceName);
                    String source = ((String) sourceName[0]).intern();
                    int eventKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19319;
                    Object[] eventName = new Object[1];
                    decipher("", eventKey, eventName);
                    ErrorLogger.dispatch(new Object[]{source, ((String) eventName[0]).intern(), json}, -553987973, 553987974,
                            (int) System.currentTimeMillis());
                    // Working on a copy lets a key be removed for storage while `json` keeps it
                    // for the session dispatch.
                    JSONObject copy = JsonUtils.copyJson(json);
                    ReportSession owner = session;
                    int intervalKey = 62581 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] intervalName = new Object[1];
                    decipher("", intervalKey, intervalName);
                    // The interval value defaults to 0 when the key is missing or not numeric. The
                    // session is passed along with it so the dispatch target can update it.
                    ReportSession.dispatch(new Object[]{owner, Long.valueOf(copy.optLong(((String) intervalName[0]).intern(), 0L))},
                            1231318553, -1231318553,
                            ((Integer) Class.forName("").getMethod("", Object.class)
                            .invoke(null, owner)).intValue());
                    int removedLength = 3 - View.MeasureSpec.getMode(0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int removedOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 149;
                    int removedRotation = Color.blue(0) + 2;
                    Object[] removedName = new Object[1];
                    // The key removed here is absent only from the stored copy.
                    decodeRotated(removedLength, true, "", removedOffset, removedRotation, removedName);
                    copy.remove(((String) removedName[0]).intern());
                    ReportSession current = session;
                    int storeStep = ReportSession.branchMirror + 73;
                    ReportSession.branchState = storeStep % 128;
                    ReportStorage storage = current.storage;
                    if (storeStep % 2 == 0) {
                        int keyLength = 13 - KeyEvent.getDeadChar(0, 0);
                        int keyOffset = ImageFormat.getBitsPerPixel(0) + 134;
                        int keyRotation = 8 - Gravity.getAbsoluteGravity(0, 0);
                        Object[] keyName = new Object[1];
                        decodeRotated(keyLength, false, "", keyOffset, keyRotation, keyName);
                        // The copy is stored as a string before the time stamps are added to
                        // `json`, so the stored text has neither stamp.
                        storage.putTimestampAsync(((String) keyName[0]).intern(), copy.toString());
                        int firstLength = Gravity.getAbsoluteGravity(0, 0) + 2;
                        int firstOffset = 149 - View.resolveSizeAndState(0, 0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int firstRotation = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1;
                        Object[] firstName = new Object[1];
                        decodeRotated(firstLength, false, "", firstOffset, firstRotation, firstName);
                        // Wall-clock time and elapsed real time are both added, so later code can
                        // compare them across clock changes.
                        json.put(((String) firstName[0]).intern(), DeviceClock.currentTimeMillis());
                        int secondLength = 2 - Gravity.getAbsoluteGravity(0, 0);
                        int secondOffset = TextUtils.getTrimmedLength("") + 150;
                        int secondRotation = Color.rgb(0, 0, 0) + 16777218;
                        Object[] secondName = new Object[1];
                        decodeRotated(secondLength, false, "", secondOffset, secondRotation, secondName);
                        json.put(((String) secondName[0]).intern(), DeviceClock.elapsedRealtime());
                        // The response's own timestamp travels with the stamped body in this
                        // dispatch, and `session.store` then keeps the same object.
                        ReportSession.dispatch(new Object[]{json, Long.valueOf(response.getTimestamp())}, -1928018597, 1928018598,
                                (int) System.currentTimeMillis());
                        this.session.store(json);
                        break done;
                    }
                    throw null;
                } catch (Exception e1) {
                    error = e1;
                }
            }
            // Exceptions from parsing, refreshing or storing are logged here with two flags, false
            // and true, and are not rethrown, so control still reaches the retry below.
            int sourceKey = View.MeasureSpec.getSize(0) + 2371;
            Object[] sourceName = new Object[1];
            decipher("", sourceKey, sourceName);
            String source = ((String) sourceName[0]).intern();
            int messageKey = TextUtils.indexOf("", '0') + 29384;
            Object[] messageText = new Object[1];
            decipher("", messageKey, messageText);
            ExceptionLogger.logError(source, ((String) messageText[0]).intern(), error, false, true);
        }
        // After success or a logged failure, the session is dispatched and a retry is scheduled
        // with the regular delay from `session.getDelay()`.
        ReportSession.dispatch(new Object[]{session}, 742654203, -742654196, (int) System.currentTimeMillis());
        scheduleRetry(session.getDelay());
    }

    @Override
    public final void reportError(HttpResponse response, String message) {
        // A null response is recorded as status -1. That is not 403, so it still schedules a
        // retry.
        int statusCode;
        if (response != null) {
            int step = callbackMirror + 7;
            callbackState = step % 128;
            statusCode = response.getResponse().getCode();
        } else {
            statusCode = -1;
        }
        StringBuilder builder = new StringBuilder();
        float length = PointF.length(0.0F, 0.0F);
        Object[] prefix = new Object[1];
        decipher("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 15101, prefix);
        // The warning text is a decoded prefix followed by the status code, for example the prefix
        // then "500".
        String text = builder.append(((String) prefix[0]).intern()).append(statusCode).toString();
        int sourceKey = 2371 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] sourceName = new Object[1];
        decipher("", sourceKey, sourceName);
        ErrorLogger.logWarning(((String) sourceName[0]).intern(), text);
        // A 403 gets no retry. Every other status waits `session.getErrorDelay()` instead of the
        // regular delay.
        if (statusCode != 403) {
            int step = callbackState + 19;
            callbackMirror = step % 128;
            if (step % 2 == 0) {
                scheduleRetry(session.getErrorDelay());
                throw null;
            }
            scheduleRetry(session.getErrorDelay());
        }
        int step = callbackMirror + 99;
        callbackState = step % 128;
        if (step % 2 == 0) {
            return;
        }
        throw null;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to `T` is not checked at run time, so any throwable passes
        // through unchanged. Callers write `throw sneakyThrow(...)` so the compiler sees that the
        // branch ends.
        throw (T) thrown;
    }
}
