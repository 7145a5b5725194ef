/*
 * Runs one event request in an AsyncTask, away from the caller's thread. doInBackground unpacks
 * url, event, storage key and listener and hands them to sendRequest. sendRequest checks
 * connectivity, fetches the URL and, on status 200, parses the body with parseResponse. A parsed
 * result that passes a charset check is stored in the sender's DataStore and delivered to the main
 * thread through a ResultNotifier. Whenever the loader reports no connection, scheduleCallback
 * leaves a SendCallback to resend the event later. Other failures go to ErrorLogger. decode
 * produces the JSON field names, charset name and log texts at run time.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SendTask extends AsyncTask<Object, Object, Object> {
    /**
     * Static counters kept in 0..127 by the "% 128" updates; each method sets one of a pair from
     * the other.
     */
    public static int sendCount;
    public static int sendIndex = 1;
    public static int retryCount;
    public static int taskSequence = 1;

    /**
     * The sender whose loader, storage and handleRequest this task uses.
     */
    public final EventSender2 outer;

    public SendTask(EventSender2 outer) {
        this.outer = outer;
    }

    /**
     * Builds length chars. Each char starts as startPos plus the matching keyString char and goes
     * through a cached two-argument reflective method, whose second argument is fixed. After each
     * char the driver is advanced by another cached call. Then the result is rotated left by
     * channelNum when that is positive, optionally refilled in reverse order, and stored in
     * result[0].
     */
    public static void decode(int length, boolean reverse, String keyString, int startPos, int channelNum, Object[] result) {
        try {
            int next = taskSequence + 63;
            int wrapped = next % 128;
            retryCount = wrapped;
            if (next % 2 != 0) {
                int failure = 35 / 0;
            }
            wrapped += 119;
            taskSequence = wrapped % 128;
            int parity = wrapped % 2;
            char[] keys = keyString.toCharArray();
            routeRc5 driver = new routeRc5();
            char[] collected = new char[length];
            driver.index = 0;
            Throwable error;
            decoding: while (true) {
                int index = driver.index;
                if (index >= length) {
                    // Left rotation by driver.shift: chars from shift onward move to the front and
                    // the first shift chars go to the end. For example, "abcde" with shift 2
                    // becomes "cdeab".
                    if (channelNum > 0) {
                        int rotateStep = retryCount + 53;
                        taskSequence = rotateStep % 128;
                        int rotateParity = rotateStep % 2;
                        driver.shift = channelNum;
                        char[] copy = new char[length];
                        System.arraycopy(collected, 0, copy, 0, length);
                        int shift = driver.shift;
                        System.arraycopy(copy, 0, collected, length - shift, shift);
                        int shift2 = driver.shift;
                        System.arraycopy(copy, shift2, collected, 0, length - shift2);
                    }
                    if ((reverse ? 85 : 24) == 85) {
                        int reverseStep = taskSequence + 19;
                        retryCount = reverseStep % 128;
                        int reverseParity = reverseStep % 2;
                        char[] reversed = new char[length];
                        driver.index = 0;
                        while (true) {
                            int position = driver.index;
                            if (position >= length) {
                                collected = reversed;
                                break;
                            }
                            int loopStep = retryCount + 93;
                            taskSequence = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                reversed[position] = collected[length * position >> 0];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = driver;
                                    args[0] = driver;
                                    Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(457053956);
                                    if (method == null) {
                                        long uptime = SystemClock.uptimeMillis();
                                        method = ((Class) ReflectionCache.resolveClass((char) (24708
                                                - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                                                Drawable.resolveOpacity(0, 0), 40 - TextUtils.getTrimmedLength("")))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(457053956, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decoding;
                                }
                            } else {
                                // On this branch each position takes collected[length - position -
                                // 1], so "abc" becomes "cba".
                                reversed[position] = collected[length - position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = driver;
                                    args[0] = driver;
                                    Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(457053956);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass((char) (24706 - MotionEvent.axisFromString("")),
                                                TextUtils.indexOf("", "", 0), MotionEvent.axisFromString("") + 41))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(457053956, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decoding;
                                }
                            }
                        }
                    }
                    result[0] = new String(collected);
                    return;
                }
                int step = retryCount + 81;
                taskSequence = step % 128;
                int stepParity = step % 2;
                // The raw key char is kept in driver.current as well as offset into collected, and
                // the reflective result below replaces it.
                char current = collected[index] = (char) (startPos + (driver.current = keys[index]));
                Map cache;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = -540420867;
                    args[0] = (int) current;
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(-978061434);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.resolveClass((char) (24707 - (android.os.Process.myPid() >> 22)),
                                ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                39 - (byte) KeyEvent.getModifierMetaStateMask());
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = decoderClass.getMethod("", types);
                        cache.put(-978061434, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                collected[index] = decoded;
                // The outer loop reads only driver.index to decide when to stop, so this cached
                // call on the driver is what has to advance it. A thrown error leaves the loop and
                // is surfaced below.
                try {
                    Object[] args = new Object[2];
                    args[1] = driver;
                    args[0] = driver;
                    Object method = cache.get(457053956);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getTapTimeout() >> 16) + 24707),
                                Drawable.resolveOpacity(0, 0), Color.alpha(0) + 40))
                                .getMethod("", Object.class, Object.class);
                        cache.put(457053956, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Unwraps InvocationTargetException so the underlying failure is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Parses data as a JSON object, so invalid JSON throws JSONException to the caller. optString
     * returns an empty string for a missing key, so a response without the first field is returned
     * unchanged. Otherwise two more fields are read and the result of DeviceUtils.decrypt, given
     * the first field, EventSender2.appTag and those two values, is returned. The decode arguments
     * are derived from platform calls, and each decoded name is interned before lookup.
     */
    public static String parseResponse(String data) throws JSONException {
        JSONObject json = new JSONObject(data);
        int salt = (ViewConfiguration.getTouchSlop() >> 8) + 3;
        int seven = 166 - (KeyEvent.getMaxKeyCode() >> 16);
        int nine = 3 - TextUtils.getTrimmedLength("");
        Object[] saltBuf = new Object[1];
        decode(salt, false, "", seven, nine, saltBuf);
        String payload = json.optString(((String) saltBuf[0]).intern());
        if ((TextUtils.isEmpty(payload) ? 0 : 1) != 1) {
            int seq = sendIndex + 73;
            int wrapped = sendCount = seq % 128;
            int flag = seq % 2;
            int cnt = wrapped + 55;
            sendIndex = cnt % 128;
            int cntFlag = cnt % 2;
            return data;
        }
        int q = 2 - (android.os.Process.myPid() >> 22);
        int s = 174 - (ViewConfiguration.getTouchSlop() >> 8);
        int t = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
        Object[] ivBuf = new Object[1];
        decode(q, false, "", s, t, ivBuf);
        String iv = json.optString(((String) ivBuf[0]).intern());
        q = TextUtils.indexOf("", "") + 4;
        long uptime = SystemClock.uptimeMillis();
        s = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 171;
        t = ExpandableListView.getPackedPositionType(0L) + 2;
        Object[] cipherBuf = new Object[1];
        decode(q, false, "", s, t, cipherBuf);
        String encrypted = json.optString(((String) cipherBuf[0]).intern());
        int hash = EventSender2.cursor + 95;
        int wrapped = EventSender2.offset = hash % 128;
        int flag = hash % 2;
        String tag = EventSender2.appTag;
        int seq2 = wrapped + 99;
        EventSender2.cursor = seq2 % 128;
        int flag2 = seq2 % 2;
        return DeviceUtils.decrypt(payload, tag, iv, encrypted);
    }

    /**
     * Three outcomes are possible. Status 200 goes to parsing and storage. Status 403 or 404 on a
     * URL containing a decoded fragment re-enters handleRequest. Any exception goes to logging, or
     * to a retry when the loader is offline. Every other response returns silently.
     */
    public final void sendRequest(String url, EncodedString event, String key, MessageListener listener) {
        // With no connection, nothing is fetched; a SendCallback is registered so the event is
        // resent when the loader completes.
        if (!EventSender2.getLoader(this.outer).get().isConnected()) {
            int nextSeq = sendIndex + 69;
            sendCount = nextSeq % 128;
            int flag = nextSeq % 2;
            scheduleCallback(event, listener);
            return;
        }
        Exception ex;
        failure: {
            HttpResponse response;
            success: {
                done: {
                    try {
                        response = HttpHelper.fetch(url);
                        // Only a non-null response with status 200 takes the success path.
                        if ((response != null ? 51 : 79) != 79 && response.getStatusLine().getCode() == 200) {
                            break success;
                        }
                        // A failed response while offline is treated as a connectivity problem and
                        // retried later, not logged.
                        if ((!EventSender2.getLoader(this.outer).get().isConnected() ? 79 : 66) == 79) {
                            scheduleCallback(event, listener);
                            return;
                        }
                        // Status codes other than 403 and 404 end the request here without
                        // logging.
                        if ((response.getStatusLine().getCode() != 403 ? 1 : 0) == 1 && (response.getStatusLine().getCode() == 404 ? 1 : 0) != 1) {
                            break done;
                        }
                        int code = (ViewConfiguration.getPressedStateDuration() >> 16) + 4;
                        int base = TextUtils.indexOf("", '0', 0) + 158;
                        int diff = 3 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        Object[] keyBuf = new Object[1];
                        decode(code, false, "", base, diff, keyBuf);
                        // For 403 or 404 the URL must also contain a decoded fragment before the
                        // event is handed back.
                        if ((url.contains(((String) keyBuf[0]).intern()) ? 23 : 30) != 23) {
                            break done;
                        }
                    } catch (Exception e) {
                        ex = e;
                        break failure;
                    }
                    int status = sendCount + 121;
                    sendIndex = status % 128;
                    int flagY = status % 2;
                    try {
                        if (flagY != 0) {
                            // The event is toggled before handleRequest sees it again, so the
                            // second pass may send it anew through the same sender.
                            event.toggleReady();
                            outer.handleRequest(event, listener);
                            break done;
                        }
                        event.toggleReady();
                        outer.handleRequest(event, listener);
                    } catch (Exception e) {
                        ex = e;
                        break failure;
                    }
                    try {
                        throw null;
                    } catch (Exception e) {
                        ex = e;
                        break failure;
                    }
                }
                // Every path that breaks to done ends the task here with nothing stored or logged.
                return;
            }
            int nextSeq3 = sendIndex + 53;
            sendCount = nextSeq3 % 128;
            int flag3 = nextSeq3 % 2;
            try {
                // The body is parsed first; a JSONException, or any other failure here, falls to
                // the logging path below.
                String parsed = parseResponse(HttpHelper.getResponseBody(response));
                int check = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 8;
                int opts = 134 - Drawable.resolveOpacity(0, 0);
                int flags = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
                Object[] buf1 = new Object[1];
                decode(check, true, "", opts, flags, buf1);
                // If the parsed text cannot be encoded in the decoded charset, an error naming the
                // URL is logged and nothing is stored or delivered.
                if (!Charset.forName(((String) buf1[0]).intern()).newEncoder().canEncode(parsed)) {
                    int code = TextUtils.indexOf("", "", 0) + 8;
                    int base = (ViewConfiguration.getJumpTapTimeout() >> 16) + 157;
                    float maxVolume = AudioTrack.getMaxVolume();
                    int diff = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2;
                    Object[] keyBuf = new Object[1];
                    decode(code, false, "", base, diff, keyBuf);
                    String keyTag = ((String) keyBuf[0]).intern();
                    StringBuilder msg = new StringBuilder();
                    int offset2 = 22 - Gravity.getAbsoluteGravity(0, 0);
                    int base2 = Color.blue(0) + 159;
                    int diff2 = 21 - ExpandableListView.getPackedPositionChild(0L);
                    Object[] msgBuf = new Object[1];
                    decode(offset2, false,
                            "", base2, diff2, msgBuf);
                    StringBuilder prefix = msg.append(((String) msgBuf[0]).intern()).append(url);
                    offset2 = 23 - View.combineMeasuredStates(0, 0);
                    long packed = ExpandableListView.getPackedPositionForGroup(0);
                    base2 = 160 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
                    diff2 = 13 - Color.green(0);
                    Object[] msgBuf2 = new Object[1];
                    decode(offset2, false,
                            "", base2, diff2, msgBuf2);
                    ErrorLogger.logErrorFlagged(keyTag, prefix.append(((String) msgBuf2[0]).intern()).toString(), null, false);
                    return;
                }
                // An empty parsed result is neither stored nor delivered.
                if (!TextUtils.isEmpty(parsed)) {
                    EventSender2 sender = this.outer;
                    int hash = EventSender2.cursor + 103;
                    int wrapped = hash % 128;
                    EventSender2.offset = wrapped;
                    int hcheck = hash % 2 != 0 ? 1 : 0;
                    DataStore store = sender.storage;
                    if (hcheck == 1) {
                        throw null;
                    }
                    wrapped += 55;
                    EventSender2.cursor = wrapped % 128;
                    if ((wrapped % 2 == 0 ? 1 : 0) == 1) {
                        throw null;
                    }
                    // Stored with a timestamp under the key that handleRequest later reads with
                    // storage.get, then sent to the listener on the main thread.
                    store.putWithTimestamp(key, parsed);
                    ThreadHandler.postToMainThread(new ResultNotifier(listener, key, parsed));
                }
                return;
            } catch (Exception e) {
                ex = e;
            }
        }
        // Exceptions from fetching, parsing or handleRequest land here. When the loader is offline
        // they become a retry, and otherwise they are logged together with the exception.
        if (!EventSender2.getLoader(this.outer).get().isConnected()) {
            scheduleCallback(event, listener);
            return;
        }
        int code = 8 - View.resolveSizeAndState(0, 0, 0);
        int base = Color.alpha(0) + 157;
        float complex = TypedValue.complexToFloat(0);
        int diff = 3 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1);
        Object[] keyBuf = new Object[1];
        decode(code, false, "", base, diff, keyBuf);
        String tag = ((String) keyBuf[0]).intern();
        StringBuilder msg = new StringBuilder();
        int offset = 32 - TextUtils.lastIndexOf("", '0');
        int base2 = 158 - Drawable.resolveOpacity(0, 0);
        int diff2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 24;
        Object[] msgBuf = new Object[1];
        decode(offset, false,
                "", base2, diff2, msgBuf);
        ErrorLogger.logErrorFlagged(tag, android.support.v4.media.session.a_2.d((String) msgBuf[0], msg, url), ex, false);
    }

    /**
     * Each call adds one SendCallback, which removes itself in onComplete before resending, so a
     * callback is consumed by the completion that fires it.
     */
    public final void scheduleCallback(EncodedString event, MessageListener listener) {
        EventSender2.getLoader(this.outer).get().addListener(new SendCallback(this, event, listener));
        int seq = sendCount + 109;
        sendIndex = seq % 128;
        int flag = seq % 2;
    }

    @Override
    public final Object doInBackground(Object... params) {
        int nextSeq = sendIndex + 95;
        sendCount = nextSeq % 128;
        int jump = nextSeq % 2 != 0 ? 67 : 70;
        try {
            if (jump != 70) {
                Object o1 = params[0];
                String url = (String) o1;
                EncodedString event = (EncodedString) o1;
                Object o3 = params[2];
                sendRequest(url, event, (String) o3, (MessageListener) o3);
            } else {
                sendRequest((String) params[0], (EncodedString) params[1], (String) params[2], (MessageListener) params[3]);
            }
        } catch (Exception ex) {
            int keyCode = KeyEvent.keyCodeFromString("") + 8;
            float pointLen = PointF.length(0.0F, 0.0F);
            int base = (pointLen > 0.0F ? 1 : pointLen == 0.0F ? 0 : -1) + 157;
            int diff = 3 - TextUtils.indexOf("", "", 0);
            Object[] keyBuf = new Object[1];
            decode(keyCode, false, "", base, diff, keyBuf);
            String tag = ((String) keyBuf[0]).intern();
            int offset = TextUtils.indexOf("", "", 0) + 33;
            base = 159 - View.resolveSize(0, 0);
            diff = 15 - TextUtils.lastIndexOf("", '0');
            Object[] msgBuf = new Object[1];
            decode(offset, false,
                    "", base, diff, msgBuf);
            ErrorLogger.logErrorFlagged(tag, ((String) msgBuf[0]).intern(), ex, false);
            return null;
        }
        int nextSeq2 = sendIndex + 73;
        sendCount = nextSeq2 % 128;
        int flag = nextSeq2 % 2;
        return null;
    }

    /**
     * Lets decode throw the checked throwables it catches without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
