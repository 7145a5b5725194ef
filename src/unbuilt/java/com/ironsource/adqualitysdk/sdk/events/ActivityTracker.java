/*
 * Reports activity start and stop events to an AdSession. Both lifecycle callbacks hand an
 * anonymous BackgroundTask to ThreadHandler.runOrPostToBackground. When that task runs, it builds
 * two strings with its own decoder. It passes the first to the session's SessionListener through
 * onEvent, and sends the second to trackEventSimple together with a JSONObject from
 * buildActivityJson that holds the activity's class name. decodeString and the two nested decode
 * methods rebuild text from encoded input by character arithmetic and reordering, helped by
 * reflective methods that DynamicLoader.loadClass resolves and DynamicLoader.methodCache stores
 * under integer keys. The static counters here and in the tasks are shared by every caller and are
 * stepped modulo 128 with no locking.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Forwards activity lifecycle callbacks to the ad session on a background task.
public final class ActivityTracker implements ActivityListener {
    /**
     * Shared by buildActivityJson and both lifecycle callbacks. Each update stores a sum taken
     * modulo 128, so from the initial values the fields stay within 0..127.
     */
    public static int flowState;
    public static int flowCounter = 1;
    /**
     * Stepped only inside decodeString, in the same modulo-128 way as the flow counters.
     */
    public static int decodeState;
    public static int decodeCounter = 1;
    /**
     * The session passed at construction. Both background tasks read it later, to fetch the event
     * listener and to call trackEventSimple, so it must be usable by the time any task runs;
     * nothing here checks it for null.
     */
    public final AdSession eventRouter;

    /**
     * Only stores the session; nothing is registered or started until a lifecycle callback
     * arrives.
     */
    public ActivityTracker(AdSession session) {
        eventRouter = session;
    }

    // Decodes an obfuscated string into out[0].
    public static void decodeString(int length, String encoded, int delta, int rotation, Object[] out) {
        // Builds the string in three passes over length characters. First, each input char is
        // shifted by delta and replaced by the Character that a cached two-int helper returns.
        // Then the buffer is rotated left when rotation is positive. Finally it is reversed into a
        // new array that becomes out[0]. Any reflective failure leaves the loops and is rethrown
        // unchecked at the end.
        try {
            int counter = decodeCounter + 85;
            decodeState = counter % 128;
            int parity = counter % 2;
            char[] source = encoded.toCharArray();
            // The loops below never increment state.index themselves; they only reset it to 0.
            // Progress therefore depends on the cached helper that is invoked with this state
            // after every character.
            RotationState state = new RotationState();
            // Working buffer that holds the shifted and substituted characters before rotation and
            // reversal.
            char[] chars = new char[length];
            state.index = 0;
            Throwable error;
            while (true) {
                int index = state.index;
                // Reaching length ends the first pass, and the later passes run once over the
                // finished buffer.
                if (index >= length) {
                    // A left rotation by rotation places copy[rotation..] first and
                    // copy[0..rotation) last. For example, length 5, rotation 2 turns "abcde" into
                    // "cdeab". Because System.arraycopy checks its ranges, a rotation larger than
                    // length throws IndexOutOfBoundsException, while zero or a negative value
                    // skips the step.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        // A separate copy is needed because both arraycopy calls write into chars
                        // while reading the original order.
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int shift = state.rotation;
                        System.arraycopy(copy, 0, chars, length - shift, shift);
                        int tailShift = state.rotation;
                        System.arraycopy(copy, tailShift, chars, 0, length - tailShift);
                        int next = decodeState + 41;
                        decodeCounter = next % 128;
                        int nextParity = next % 2;
                    }
                    // Reversal maps position p to chars[length - p - 1], so "cdeab" becomes
                    // "baedc". The index is reset because the same state object drives this loop.
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        // The normal exit is here: out[0] receives the reversed text once every
                        // position has been filled.
                        if ((position < length ? 1 : 0) != 1) {
                            out[0] = new String(reversed);
                            return;
                        }
                        reversed[position] = chars[length - position - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The lookup by integer key happens on every iteration, but the class
                            // is resolved and getMethod is called only on a cache miss. The result
                            // is then stored, so later calls and the other branches that use the
                            // same key skip the loading.
                            Map map = DynamicLoader.methodCache;
                            Object method = map.get(457053956);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char classKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 24706);
                                int start = ViewConfiguration.getFadingEdgeLength() >> 16;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) DynamicLoader.loadClass(classKey, start,
                                        41 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(457053956, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // A failure is kept in error and the loop is left, so it can be
                            // rethrown after the loops instead of inside them.
                            error = e1;
                            break;
                        }
                        int next = decodeCounter + 115;
                        decodeState = next % 128;
                        int nextParity = next % 2;
                    }
                    // This point is reached only after a failure in the reversal loop, because
                    // success returns directly from inside it.
                    break;
                }
                int next = decodeState + 25;
                decodeCounter = next % 128;
                int nextParity = next % 2;
                char current = chars[index] = (char) (delta + (state.current = source[index]));
                Map map;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = -540420985;
                    // The char is widened to int because the helper is looked up with two int
                    // parameters. The call passes a fixed second int alongside it.
                    args[0] = (int) current;
                    map = DynamicLoader.methodCache;
                    Object method = map.get(-978061434);
                    if (method == null) {
                        char classKey = (char) (24706 - ImageFormat.getBitsPerPixel(0));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class loaderClass = (Class) DynamicLoader.loadClass(classKey,
                                1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                40 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = int.class;
                        method = loaderClass.getMethod("", paramTypes);
                        map.put(-978061434, method);
                    }
                    // The boxed Character returned by the helper replaces the shifted char stored
                    // just before. A non-Character result would fail the cast and be caught as a
                    // failure.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                chars[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Uses the same cache key as the reversal loop, so whichever pass resolves the
                    // method first fills the entry for both.
                    Object method = map.get(457053956);
                    if (method == null) {
                        method = ((Class) DynamicLoader.loadClass((char) (ImageFormat.getBitsPerPixel(0) + 24708),
                                TextUtils.getOffsetBefore("", 0),
                                40 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        map.put(457053956, method);
                    }
                    ((Method) method).invoke(null, args);
                    // On success the outer loop repeats with whatever index the helper left in
                    // state; only a failure falls through to the break.
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // The cause is rethrown when present, so callers see the helper's own exception rather
            // than the reflective wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Goes through sneakyThrow so checked throwables leave this method without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a JSONObject with one entry: a key built by decodeString and the activity's fully
     * qualified runtime class name, such as "com.example.MainActivity" for that activity class. If
     * put throws JSONException, the object is left without the entry and two decoded strings are
     * logged as tag and message.
     */
    public static JSONObject buildActivityJson(Activity activity) {
        int counter = flowCounter + 53;
        flowState = counter % 128;
        int parity = counter % 2;
        JSONObject json = new JSONObject();
        int zero = 0;
        try {
            // The length, delta and rotation passed to decodeString combine fixed numbers with
            // platform query results shifted right.
            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7;
            int delta = 168 - View.MeasureSpec.getMode(0);
            int rotation = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
            Object[] out = new Object[1];
            decodeString(length, "", delta, rotation, out);
            // The key string is interned so that repeated calls hand the JSON code the same String
            // instance.
            json.put(((String) out[0]).intern(), activity.getClass().getName());
        } catch (JSONException e) {
            // The error path decodes its own tag and message with different arguments, so logging
            // needs two more decodeString calls.
            int length = ExpandableListView.getPackedPositionType(0L) + 9;
            int delta = 173 - (android.os.Process.myTid() >> 22);
            int rotation = -TextUtils.lastIndexOf("", '0');
            Object[] out = new Object[1];
            decodeString(length, "", delta, rotation, out);
            String tag = ((String) out[0]).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int messageLength = 27 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int messageDelta = View.MeasureSpec.getSize(0) + 166;
            int messageRotation = 14 - TextUtils.getTrimmedLength("");
            Object[] messageOut = new Object[1];
            decodeString(messageLength, "",
                    messageDelta, messageRotation, messageOut);
            // Logging takes the place of rethrowing, so a failed put does not stop the callback's
            // event from being sent with the partial object.
            SdkLogger.logException(tag, ((String) messageOut[0]).intern());
        }
        // The flow counters are stepped again after the JSON work. Calls from any thread update
        // the same static fields.
        int next = flowCounter + 85;
        int nextState = next % 128;
        flowState = nextState;
        if ((next % 2 != 0 ? 1 : zero) != 1) {
            nextState += 53;
            flowCounter = nextState % 128;
            if ((nextState % 2 == 0 ? 68 : 33) == 33) {
                return json;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Captures the activity as final, so the task can read it later on whichever thread runs it.
     * All event work happens inside the task; this method only schedules it and then steps the
     * shared counters.
     */
    @Override
    public final void onActivityStarted(final Activity activity) {
        // The local alias lets the anonymous task reach eventRouter through tracker.
        ActivityTracker tracker = this;
        ThreadHandler.runOrPostToBackground(new BackgroundTask() {
            // Counters belonging only to this task class, stepped in run and decode modulo 128.
            public static int runCounter;
            public static int runState = 1;
            public static int charState;
            public static int charCounter = 1;
            // Source table read by decode at table[offset + index], so offset + length must not
            // exceed its size.
            public static char[] table = {};

            // Decodes an obfuscated string from the table into out[0].
            public static void decode(int length, int offset, char key, Object[] out) {
                // Works in two passes. The first turns table[offset + index] into a long through a
                // cached one-int helper, then through a four-argument helper given that long, the
                // position, a fixed long and key, and stores the result in values. The second pass
                // narrows each long to a char. A failure in either pass is rethrown unchecked.
                LongCursor cursor = new LongCursor();
                long[] values = new long[length];
                // As in decodeString, this method only resets cursor.index; moving it forward is
                // left to the helper invoked with the cursor.
                cursor.index = 0;
                Throwable error;
                while (true) {
                    int index = cursor.index;
                    // Once index reaches length, every value is filled and the char pass starts.
                    if ((index < length ? 1 : 0) == 0) {
                        char[] chars = new char[length];
                        cursor.index = 0;
                        while (true) {
                            int position = cursor.index;
                            // The comparison is inverted but still means position >= length, which
                            // is the normal exit.
                            if ((position < length ? 0 : 1) == 1) {
                                out[0] = new String(chars);
                                return;
                            }
                            int next = charCounter + 99;
                            charState = next % 128;
                            int parity = next % 2;
                            // The narrowing cast keeps the low 16 bits, so a value of 0x10041
                            // becomes 'A' (0x0041).
                            chars[position] = (char) (int) values[position];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map map = DynamicLoader.methodCache;
                                Object method = map.get(1545420799);
                                if (method == null) {
                                    char classKey = (char) (24706 - MotionEvent.axisFromString(""));
                                    int start = ViewConfiguration.getJumpTapTimeout() >> 16;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) DynamicLoader.loadClass(classKey, start,
                                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 41)).getMethod("", Object.class, Object.class);
                                    map.put(1545420799, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                        }
                        break;
                    }
                    int next = charState + 117;
                    charCounter = next % 128;
                    int parity = next % 2;
                    // The encoded char is widened to int because the helper's cached signature
                    // takes one int.
                    char encodedChar = table[offset + index];
                    Map map;
                    long longValue;
                    try {
                        Object[] args = {(int) encodedChar};
                        map = DynamicLoader.methodCache;
                        Object method = map.get(-234030199);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) DynamicLoader.loadClass((char) (24708
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    ViewConfiguration.getScrollBarSize() >> 8, TextUtils.indexOf("", '0', 0, 0) + 41))
                                    .getMethod("", int.class);
                            map.put(-234030199, method);
                        }
                        // The helper's boxed Long is unboxed here; any other return type would
                        // fail the cast and be caught as a failure.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // The current position is widened to long to match the second long parameter
                    // of the four-argument helper, so the same table char can decode differently
                    // at different positions.
                    long position = cursor.index;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = 7907124246004466354L;
                        args[1] = position;
                        args[0] = longValue;
                        Object method = map.get(-67278466);
                        if (method == null) {
                            Class loaderClass = (Class) DynamicLoader.loadClass((char) (24707 - KeyEvent.normalizeMetaState(0)),
                                    android.os.Process.getThreadPriority(0) + 20 >> 6,
                                    ExpandableListView.getPackedPositionGroup(0L) + 40);
                            // Parameter types must match exactly (three long, one int) or
                            // getMethod throws, which the catch turns into a failure.
                            Class[] paramTypes = new Class[4];
                            Class<Long> longType = long.class;
                            paramTypes[0] = longType;
                            paramTypes[1] = longType;
                            paramTypes[2] = longType;
                            paramTypes[3] = int.class;
                            method = loaderClass.getMethod("", paramTypes);
                            map.put(-67278466, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // Stored by index, so the char pass can read values in the same order.
                    values[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = map.get(1545420799);
                        if (method == null) {
                            method = ((Class) DynamicLoader.loadClass((char) (24707 - (android.os.Process.myPid() >> 22)),
                                    ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                    ExpandableListView.getPackedPositionChild(0L) + 41))
                                    .getMethod("", Object.class, Object.class);
                            map.put(1545420799, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Success continues the fill loop; only a caught failure reaches the break
                        // below.
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                    break;
                }
                // Unwraps the InvocationTargetException cause, in the same way as decodeString.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }

            @Override
            public final void run() {
                // Runs in a fixed order: fetch the listener, decode and send the first string to
                // onEvent, then decode the second and pass it with buildActivityJson(activity) to
                // trackEventSimple. The JSON is built on the thread running this task, not in the
                // callback.
                int counter = runCounter;
                int step = 3;
                int next = counter + 3;
                runState = next % 128;
                int parity = next % 2;
                // The listener comes from the session at run time, so a change made between
                // scheduling and running is seen here.
                SessionListener listener = AdSession.getEventListener(tracker.eventRouter);
                int length = Color.green(0) + 10;
                int offset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 62090);
                Object[] out = new Object[1];
                // Both decode calls share this table and differ only in the length, offset and key
                // computed from platform values.
                decode(length, offset, key, out);
                // onEvent receives the interned first string before any tracking call is made.
                listener.onEvent(((String) out[0]).intern());
                AdSession session = tracker.eventRouter;
                int nameLength = (ViewConfiguration.getEdgeSlop() >> 16) + 10;
                int nameOffset = KeyEvent.getMaxKeyCode() >> 16;
                char nameKey = (char) (62089 - (KeyEvent.getMaxKeyCode() >> 16));
                Object[] nameOut = new Object[1];
                decode(nameLength, nameOffset, nameKey, nameOut);
                // The activity's class name reaches the session only through this call.
                session.trackEventSimple(((String) nameOut[0]).intern(), ActivityTracker.buildActivityJson(activity));
                int last = runState + 37;
                runCounter = last % 128;
                if ((last % 2 == 0 ? 57 : step) == 57) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        // Steps the counters right after scheduling; the method does not wait for the task, which
        // may finish later.
        int next = flowCounter + 109;
        flowState = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        // Does the same work as onActivityStarted, but its task decodes from a byte table with a
        // mask, shift and seed instead of a char table and key.
        ActivityTracker tracker = this;
        ThreadHandler.runOrPostToBackground(new BackgroundTask() {
            public static int runCounter;
            public static int runState = 1;
            public static int byteState;
            public static int byteCounter = 1;
            // Byte source for decode; reads run backwards from cursor.position, so every index
            // visited must be within the table.
            public static byte[] table = {};

            // Decodes an obfuscated string from the table into out[0].
            public static void decode(byte mask, short shift, int seed, int offset, int encodedLength, Object[] out) {
                // Gets length by passing encodedLength through a cached two-int helper. When that
                // yields -1, it rederives length from the table instead. For a positive length, a
                // four-argument helper supplies the first char, and each later char is the
                // previous char plus a transformed table byte, read right to left. A length of
                // zero or less gives an empty string.
                ByteCursor cursor = new ByteCursor();
                StringBuilder builder = new StringBuilder();
                Throwable error;
                // The labelled block lets any failed reflective call jump straight to the shared
                // rethrow code after it.
                decoding: {
                    int length;
                    try {
                        Object[] args = new Object[2];
                        args[1] = 1915735405;
                        args[0] = encodedLength;
                        Map map = DynamicLoader.methodCache;
                        Object method = map.get(-1723014006);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class loaderClass = (Class) DynamicLoader.loadClass((char) (24708
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    Color.alpha(0), 39 - ExpandableListView.getPackedPositionChild(0L));
                            Class[] paramTypes = new Class[2];
                            paramTypes[1] = paramTypes[0] = int.class;
                            method = loaderClass.getMethod("", paramTypes);
                            map.put(-1723014006, method);
                        }
                        length = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break decoding;
                    }
                    int adjust;
                    // A -1 length sets adjust to 1. That changes both how length is rederived and,
                    // later, the start position.
                    if (length == -1) {
                        int next = byteState + 15;
                        byteCounter = next % 128;
                        int parity = next % 2;
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                    if (adjust != 0) {
                        byte[] data = table;
                        byte[] bytes = new byte[14];
                        for (int i = 0; i < 14; i++) {
                            byte encodedByte = data[i];
                            byte byteValue;
                            try {
                                Object[] args = {(int) encodedByte};
                                Map map = DynamicLoader.methodCache;
                                Object method = map.get(-233702498);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) DynamicLoader.loadClass((char) (24708 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1)),
                                            ViewConfiguration.getFadingEdgeLength() >> 16,
                                            39 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", int.class);
                                    map.put(-233702498, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decoding;
                            }
                            bytes[i] = byteValue;
                        }
                        int next = byteCounter + 69;
                        byteState = next % 128;
                        int value;
                        if (next % 2 != 0) {
                            byte[] source = table;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = 1200482440;
                                args[0] = offset;
                                Map map = DynamicLoader.methodCache;
                                Object method = map.get(-1723014006);
                                if (method == null) {
                                    char classKey = (char) ((android.os.Process.myPid() >> 22) + 24707);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class loaderClass = (Class) DynamicLoader.loadClass(classKey, pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                            40 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = loaderClass.getMethod("", paramTypes);
                                    map.put(-1723014006, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decoding;
                            }
                            value = (byte) (int) (source[index] & 0xa3783509722fcd70L)
                                    % (int) (1915735405 - -6667520933635306128L);
                        } else {
                            byte[] source = table;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = 1200482440;
                                args[0] = offset;
                                Map map = DynamicLoader.methodCache;
                                Object method = map.get(-1723014006);
                                if (method == null) {
                                    Class loaderClass = (Class) DynamicLoader.loadClass((char) ((KeyEvent.getMaxKeyCode() >> 16) + 24707),
                                            ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                            View.MeasureSpec.getMode(0) + 40);
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = loaderClass.getMethod("", paramTypes);
                                    map.put(-1723014006, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decoding;
                            }
                            value = (byte) (int) (source[index] ^ 0xa3783509722fcd70L)
                                    + (int) (1915735405 ^ 0xa3783509722fcd70L);
                        }
                        length = (byte) value;
                    }
                    // Only a positive length builds text; otherwise the empty builder is returned.
                    if ((length > 0 ? 0 : 1) == 0) {
                        // The start position is derived from offset, length, adjust and a fixed
                        // constant. Reading then moves down from there, one byte per character
                        // after the first.
                        cursor.position = offset + length - 2 + (int) (1200482440 ^ 0xa3783509722fcd70L) + adjust;
                        Object result;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = -1193718130;
                            args[1] = seed;
                            args[0] = cursor;
                            Map map = DynamicLoader.methodCache;
                            Object method = map.get(-1587026704);
                            if (method == null) {
                                char classKey = (char) (24707 - (KeyEvent.getMaxKeyCode() >> 16));
                                int start = -1 - TextUtils.indexOf("", '0');
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class loaderClass = (Class) DynamicLoader.loadClass(classKey, start,
                                        41 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                Class[] paramTypes = new Class[4];
                                paramTypes[0] = Object.class;
                                paramTypes[2] = paramTypes[1] = int.class;
                                paramTypes[3] = Object.class;
                                method = loaderClass.getMethod("", paramTypes);
                                map.put(-1587026704, method);
                            }
                            // The helper receives the cursor and builder and returns the builder
                            // it used, to which cursor.current is appended as the first character.
                            result = ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decoding;
                        }
                        ((StringBuilder) result).append(cursor.current);
                        // cursor.previous is the base that the next character is added to, so it
                        // must be set before the loop.
                        cursor.previous = cursor.current;
                        byte[] data = table;
                        int next = byteCounter + 81;
                        byteState = next % 128;
                        int parity = next % 2;
                        byte[] bytes = new byte[14];
                        for (int i = 0; i < 14; i++) {
                            bytes[i] = (byte) (int) (data[i] ^ 0xa3783509722fcd70L);
                        }
                        // count starts at 1 because the first character is already appended.
                        cursor.count = 1;
                        int loopStart = byteCounter + 37;
                        byteState = loopStart % 128;
                        int loopParity = loopStart % 2;
                        // Appends length - 1 more characters, giving length characters in all.
                        while (cursor.count < length) {
                            int step = byteState + 121;
                            byteCounter = step % 128;
                            if (step % 2 == 0) {
                                try {
                                    int quotient = 40 / 0;
                                } catch (Throwable e1) {
                                    throw e1;
                                }
                            }
                            // The post-decrement reads the current byte and moves the cursor one
                            // step left.
                            byte encodedByte = (byte) (int) (table[cursor.position--] ^ 0xa3783509722fcd70L);
                            // Adds the masked byte to the previous character. For example,
                            // previous 'a' (97) and a transformed byte of 1 give 'b', while -2
                            // gives '_' (95). The char cast wraps at 65536.
                            builder.append(cursor.current = (char) (cursor.previous + ((byte) (encodedByte + shift) ^ mask)));
                            // Keeping previous in step makes each character depend on all earlier
                            // ones, so the bytes must be processed in order.
                            cursor.previous = cursor.current;
                            cursor.count++;
                        }
                    }
                    // Success path: out[0] holds the built text, which is empty when length was
                    // not positive.
                    out[0] = builder.toString();
                    return;
                }
                // Unwraps the reflective cause before rethrowing, in the same way as the other
                // decoders.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }

            @Override
            public final void run() {
                // Follows the same order as the start task: onEvent with the first decoded string,
                // then trackEventSimple with the second and the activity JSON.
                int next = runCounter + 63;
                runState = next % 128;
                int parity = next % 2;
                SessionListener listener = AdSession.getEventListener(tracker.eventRouter);
                short shift = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                float pointLength = PointF.length(0.0F, 0.0F);
                int seed = 889814120 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                // offset and encodedLength are combined with helper results inside decode, so
                // their raw values are not used as table indexes directly.
                int offset = Color.alpha(0) - 899819000;
                int encodedLength = -30 - View.MeasureSpec.makeMeasureSpec(0, 0);
                byte mask = (byte) (TextUtils.indexOf("", '0', 0) - 127);
                Object[] out = new Object[1];
                decode(mask, shift, seed, offset, encodedLength, out);
                // The first decoded string goes to the listener before any tracking call.
                listener.onEvent(((String) out[0]).intern());
                AdSession session = tracker.eventRouter;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                short nameShift = (short) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                int nameSeed = Color.alpha(0) + 889814120;
                int nameOffset = (ViewConfiguration.getLongPressTimeout() >> 16) - 899819000;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int nameLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 31;
                byte nameMask = (byte) (-128 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                Object[] nameOut;
                Object[] result = nameOut = new Object[1];
                decode(nameMask, nameShift, nameSeed, nameOffset, nameLength, nameOut);
                // Builds the JSON on this thread at run time, reading only the stopped activity's
                // class name.
                session.trackEventSimple(((String) result[0]).intern(), ActivityTracker.buildActivityJson(activity));
                int last = runState + 1;
                runCounter = last % 128;
                if ((last % 2 != 0 ? 34 : 88) == 88) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        });
        // Steps the flow counters after scheduling, in the same way as onActivityStarted, without
        // waiting for the task.
        int next = flowState + 59;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 0) {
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
        // The cast to T is unchecked and erased, so the throwable is rethrown unchanged with no
        // runtime check. Because the declared return type is RuntimeException, callers can write
        // throw sneakyThrow(x) and the compiler treats the path as ending, although the method
        // never returns.
        throw (T) thrown;
    }
}
