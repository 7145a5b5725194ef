/*
 * Receives the HTTP result of a send started in SendCallback.onEventGenerated and routes it by
 * status. On a 2xx status it logs a decoded message together with the owner's events array,
 * dispatches each listener's record through the session's RecordDispatcher and queues a
 * ResponseNotifyTask. On a 403 it queues a FlushTask for each connection the AdSession returns,
 * holding a lock on the session. Any other failure status is logged as a tag plus a status line.
 * Every non-2xx status then queues a ReportEventTask, and onMessage queues a ReportCallbackTask,
 * so all callback delivery goes through TaskRunner.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ResponseHandler implements ResponseCallback {

    /**
     * Static counters shared by decode and onResponse, kept in 0..127 by the % 128 updates.
     */
    public static int counterA = 0;
    public static int counterB;
    /**
     * decode reads fixed passes of 98 bytes and positions computed from its arguments, so the
     * table needs at least 98 bytes.
     */
    public static byte[] table;
    /**
     * Gives access to the session, the listeners, the events array and the final callback.
     */
    public final SendCallback owner;

    static {
        ResponseHandler.table = new byte[]{};
        ResponseHandler.counterA = 0;
        ResponseHandler.counterB = 1;
    }

    public ResponseHandler(SendCallback owner) {
        this.owner = owner;
    }

    /**
     * Decodes an obfuscated string and stores it in out[0].
     */
    public static void decode(byte x, short s, int a, int b, int c, Object[] out) {
        // x and s are mixed into each char, a goes to the reflected append step, b sets the start
        // position and c gives the length.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            Throwable error;
            decoding:
            {
                int length;
                try {
                    // The length comes from c through a two-int helper with a fixed second
                    // argument. The same cache key is used for position below, so whichever lookup
                    // runs first fills the cache for both.
                    Object[] args = {c, 1915735317};
                    Map cache = ClassResolver.methodCache;
                    Object method = cache.get(-1723014006);
                    if (method == null) {
                        Class type = (Class) ClassResolver.loadClass((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 24707),
                                MotionEvent.axisFromString("") + 1, Color.argb(0, 0, 0, 0) + 40);
                        method = type.getMethod("", int.class, int.class);
                        cache.put(-1723014006, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                // A length of -1 means the real length is read from table instead, at a position
                // that a helper derives from b.
                boolean negative = length == -1;
                if (negative) {
                    byte[] source = table;
                    counterB = (counterA + 51) % 128;
                    byte[] decoded = new byte[98];
                    for (int i = 0; i < 98; i++) {
                        byte current = source[i];
                        byte value;
                        try {
                            Object[] args = {(int) current};
                            Map cache = ClassResolver.methodCache;
                            Object method = cache.get(-233702498);
                            if (method == null) {
                                method = ((Class) ClassResolver.loadClass(
                                        (char) (24708 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)),
                                        Color.green(0), TextUtils.lastIndexOf("", '0', 0, 0) + 41))
                                        .getMethod("", int.class);
                                cache.put(-233702498, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        decoded[i] = value;
                        counterB = (counterA + 57) % 128;
                    }
                    byte[] source2 = table;
                    int position;
                    try {
                        Object[] args = {b, 345152238};
                        Map cache = ClassResolver.methodCache;
                        Object method = cache.get(-1723014006);
                        if (method == null) {
                            Class type = (Class) ClassResolver.loadClass(
                                    (char) (24706 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)),
                                    ExpandableListView.getPackedPositionGroup(0L), 40 - Color.green(0));
                            method = type.getMethod("", int.class, int.class);
                            cache.put(-1723014006, method);
                        }
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decoding;
                    }
                    // The table byte is XORed with a 64-bit constant and narrowed to byte, so only
                    // the constant's low 8 bits count. The sum is narrowed again, so the length
                    // falls in -128..127.
                    length = (byte) ((byte) (int) (source2[position] ^ 0xa3783509722fcd70L)
                            + (int) (1915735317 ^ 0xa3783509722fcd70L));
                }
                // A zero or negative length skips decoding, and out[0] gets an empty string.
                if (length > 0) {
                    int startIndex = b + length - 2 + (int) (345152238 ^ 0xa3783509722fcd70L);
                    int extra;
                    // When the length came from table, reading starts one byte further along.
                    if (negative) {
                        counterB = (counterA + 1) % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.position = startIndex + extra;
                    Object result;
                    try {
                        // The step gets state, a and builder and returns the builder.
                        // state.current is appended after the call, so the first char is whatever
                        // the step leaves in it.
                        Object[] args = {state, a, 1040426287, builder};
                        Map cache = ClassResolver.methodCache;
                        Object method = cache.get(-1587026704);
                        if (method == null) {
                            Class type = (Class) ClassResolver.loadClass((char) (24707 - Color.green(0)),
                                    View.resolveSizeAndState(0, 0, 0), TextUtils.indexOf("", "", 0, 0) + 40);
                            method = type.getMethod("", Object.class, int.class, int.class, Object.class);
                            cache.put(-1587026704, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decoding;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    byte[] source = table;
                    counterB = (counterA + 95) % 128;
                    byte[] decoded = new byte[98];
                    for (int i = 0; i < 98; i++) {
                        decoded[i] = (byte) (int) (source[i] ^ 0xa3783509722fcd70L);
                    }
                    int counter = counterA;
                    counterB = (counter + 27) % 128;
                    counterB = (counter + 51) % 128;
                    // count starts at 1 because the first char is already written, so the builder
                    // ends with length chars.
                    state.count = 1;
                    while (state.count < length) {
                        int next = counterB + 37;
                        counterA = next % 128;
                        if (next % 2 != 0) {
                            throw new NullPointerException();
                        }
                        // position moves downward, so the text is read from table in reverse.
                        byte value = (byte) (int) (table[state.position--] ^ 0xa3783509722fcd70L);
                        // Each char is previous + ((byte)(tableByte + s) ^ x). For example,
                        // previous 'a' (97) with a mixed value of 1 gives 'b' (98).
                        builder.append(state.current = (char) (state.previous + ((byte) (value + s) ^ x)));
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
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
    public final void onResponse(HttpResponse httpResponse) {
        // The status code and the body both come from getResult().
        int statusCode = httpResponse.getResult().getStatusCode();
        final String body = httpResponse.getResult().getBody();
        boolean flag = true;
        // Only 200 to 299 counts as success. flag records this for the dispatch step below.
        if (statusCode < 200 || statusCode > 299) {
            flag = false;
            if (statusCode == 403) {
                // Code that also synchronizes on the AdSession waits while its connection list is
                // walked. Each connection gets its own FlushTask on TaskRunner.
                synchronized (this.owner.adManager) {
                    // The list comes from AdSession.invokeSwitch with a fixed selector pair, and
                    // the current time is passed as the last int.
                    Iterator it = ((List) AdSession.invokeSwitch(new Object[]{this.owner.adManager}, -1475444103, 1475444104, (int) System.currentTimeMillis())).iterator();
                    while (it.hasNext()) {
                        Connection connection = (Connection) it.next();
                        TaskRunner.execute(new FlushTask(connection));
                    }
                }
            } else {
                // Any other failure is logged with a decoded tag. The line reads prefix, status,
                // separator, body, for example prefix then 500 then separator then body.
                Object[] tagOut = new Object[1];
                decode((byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5), (short) View.getDefaultSize(0, 0),
                        -1277978653 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L),
                        -1723684766 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        TextUtils.getCapsMode("", 0, 0) - 102, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder();
                Object[] prefixOut = new Object[1];
                decode((byte) (62 - Color.alpha(0)), (short) (-1 - TextUtils.lastIndexOf("", '0')),
                        View.getDefaultSize(0, 0) - 1277978636, -1723684721 - TextUtils.indexOf("", '0', 0, 0),
                        -103 - TextUtils.lastIndexOf("", '0', 0), prefixOut);
                builder.append(((String) prefixOut[0]).intern()).append(statusCode);
                // The sign of this fraction picks -1, 0 or 1, and that value is added to -102 for
                // decode's last length argument.
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] separatorOut = new Object[1];
                decode((byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 42),
                        (short) (1 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)),
                        -1277978687 - View.getDefaultSize(0, 0), -1723684669 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 102, separatorOut);
                builder.append(((String) separatorOut[0]).intern()).append(body);
                Logger2.logPlain(tag, builder.toString());
            }
        } else {
            // On success, a decoded tag and message are logged through Logger2.invokeSwitch
            // together with the owner's events array.
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] tagOut = new Object[1];
            decode((byte) (4 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)),
                    (short) (android.os.Process.getGidForName("") + 1),
                    -1277978655 - (byte) KeyEvent.getModifierMetaStateMask(),
                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 1723684766,
                    TextUtils.getOffsetAfter("", 0) - 102, tagOut);
            String tag = ((String) tagOut[0]).intern();
            Object[] messageOut = new Object[1];
            decode((byte) (11 - android.os.Process.getGidForName("")), (short) Color.red(0),
                    -1277978648 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    -1723684758 - TextUtils.lastIndexOf("", '0'),
                    -102 - (ViewConfiguration.getWindowTouchSlop() >> 8), messageOut);
            Logger2.invokeSwitch(new Object[]{tag, ((String) messageOut[0]).intern(), this.owner.eventsArray}, -553987973, 553987974,
                    (int) System.currentTimeMillis());
        }
        if (flag) {
            // Each listener's record goes through the session's current dispatcher. The AdSession
            // counter updates around it do not change which dispatcher is used.
            for (PrioritizedItem item : this.owner.listeners) {
                AdSession adSession = this.owner.adManager;
                int next = AdSession.counterB + 29;
                int counter = AdSession.counterA = next % 128;
                RecordDispatcher dispatcher = adSession.dispatcher;
                AdSession.counterB = (counter + 73) % 128;
                dispatcher.dispatchRecord(item.getRecord());
            }
            // The return keeps the ReportEventTask below for failures only.
            TaskRunner.execute(new ResponseNotifyTask(this, httpResponse));
            return;
        }
        // Reached for every non-2xx status, 403 included, after the flush or the log above.
        TaskRunner.execute(new ReportEventTask(this, httpResponse, statusCode, body));
    }

    @Override
    public final void onMessage(HttpResponse httpResponse, String string) {
        // Delivery is deferred to TaskRunner, and ReportCallbackTask then calls
        // owner.callback.onMessage.
        TaskRunner.execute(new ReportCallbackTask(this, httpResponse, string));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is rethrown unwrapped.
        throw (T) thrown;
    }
}
