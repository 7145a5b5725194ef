/*
 * Watches activity lifecycle callbacks for one activity class named in a JSON config, forwards
 * matching ones to a delegate listener, and reports when such an activity is shown. The
 * constructor parses the JSON into Config, and loadConfig starts ClassLoadTask, which loads the
 * class into targetClass and then registers this session through ClassLoadCallback and register.
 * Each lifecycle override wraps its work in a Task5 handed to dispatchTask; the task checks
 * matchesTarget, fetches the listener through dispatch, forwards the call and updates the active,
 * restored, stopped and pending flags. Those flags decide, on resume, whether reportStart or a
 * repeat reportEvent runs and, on stop or destroy, whether markFinished closes the session.
 * Several accessors route through dispatch, which chooses its case from the sum of its first two
 * keys.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZSession extends AbstractTracker implements ActivityLifecycleListener {
    public static int decodeState = 1;
    /**
     * Key read by decodeString for every character; initDecodeKey sets it, and the static
     * initializer calls that before its own decodeString call.
     */
    public static int decodeKey;
    /**
     * flowCounter and flowState are static, shared by every session and every thread, and
     * rewritten modulo 128 by most methods here as a side effect.
     */
    public static int flowCounter = 1;
    public static int decodeCounter;
    /**
     * Bundle key decoded once in the static initializer; onActivitySaveInstanceState stores
     * isRestored under it and onActivityCreated reads it back, both fetching it through dispatch
     * case 2.
     */
    public static String restoredKey;
    public static int flowState;
    /**
     * Set false by every matching create and true by every matching resume or by a create whose
     * saved state says restored; onActivityDestroyed and onActivityStopped call markFinished only
     * while it is true.
     */
    public boolean active;
    /**
     * Delegate that receives each lifecycle callback for a matching activity; the tasks read it
     * through dispatch case 7, and release clears it.
     */
    public ActivityLifecycleListener listener;
    /**
     * Activity class loaded by ClassLoadTask; it stays null until then, and also after a
     * ClassNotFoundException, and matchesTarget returns false while it is null.
     */
    public Class targetClass;
    public Config config;
    /**
     * Whether a start has already been reported; dispatch case 3 calls reportStart when it is
     * false and sends a repeat event when it is true, and it survives activity recreation through
     * the saved Bundle.
     */
    public boolean restored;
    /**
     * Set when instance state is saved and cleared on resume; while it is set, onActivityStopped
     * does not call markFinished.
     */
    public boolean stopped;
    /**
     * Set by a create that carries a saved Bundle and cleared by every matching resume; a restored
     * session reports on resume only while it is set.
     */
    public boolean pending;

    static {
        // decodeString reads decodeKey, so the key is set before restoredKey is decoded below;
        // reversing the order would decode with a zero key.
        initDecodeKey();
        TextUtils.lastIndexOf("", '0', 0, 0);
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getTapTimeout();
        // myPid() >> 22 and myTid() >> 22 are 0 for ids below 2^22, giving length 39 and rotation
        // 1, and a non-negative thread time gives offset 256.
        int length = (android.os.Process.myPid() >> 22) + 39;
        long threadTime = SystemClock.currentThreadTimeMillis();
        int offset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 255;
        int rotation = 1 - (android.os.Process.myTid() >> 22);
        Object[] out = new Object[1];
        decodeString(length, true,
                "",
                offset, rotation, out);
        restoredKey = ((String) out[0]).intern();
        int next = flowCounter + 61;
        flowState = next % 128;
        int parity = next % 2;
    }

    /**
     * The four flags start false, so until a callback changes them the first matching resume
     * reports a new start.
     */
    public ZSession(JSONObject jSONObject, ActivityHost activityHost) {
        super(activityHost);
        this.restored = false;
        this.active = false;
        this.stopped = false;
        this.pending = false;
        // loadConfig runs last because it starts ClassLoadTask, which reads this.config; the flags
        // are already initialised when the task's registration can deliver callbacks.
        loadConfig(jSONObject);
    }

    public static void setStopped(ZSession session, boolean stopped) {
        int counter = ZSession.flowCounter;
        int next = counter + 95;
        flowState = next % 128;
        int parity = next % 2;
        session.stopped = stopped;
        int after = counter + 117;
        flowState = after % 128;
        if ((after % 2 != 0 ? 1 : 0) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void setPending(ZSession session, boolean pending) {
        int next = flowState + 95;
        flowCounter = next % 128;
        int marker = next % 2 == 0 ? 4 : 80;
        session.pending = pending;
        if (marker != 80) {
            try {
                int trap = 15 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Static accessor through which ClassLoadTask reaches the session's Config to read the class
     * name.
     */
    public static Config getConfig(ZSession session) {
        int next = flowCounter + 37;
        int state = next % 128;
        flowState = state;
        int marker = next % 2 != 0 ? 93 : 32;
        Config config = session.config;
        if (marker == 32) {
            state += 27;
            flowCounter = state % 128;
            int parity = state % 2;
            return config;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * dispatch case 5: -2057097249 + 2057097254 is 5, which writes session.active and returns the
     * value; the returned Boolean is unboxed and discarded here.
     */
    public static void setActive(ZSession session, boolean active) {
        ((Boolean) dispatch(new Object[]{session, Boolean.valueOf(active)}, -2057097249, 2057097254, (int) System.currentTimeMillis()))
                .booleanValue();
    }

    /**
     * Gate used by every lifecycle task: only activities accepted by matchesTarget reach the
     * listener or change the session flags.
     */
    public static boolean checkTarget(ZSession session, Activity activity) {
        int next = flowState + 119;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 1) {
            return session.matchesTarget(activity);
        }
        session.matchesTarget(activity);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string into out[0].
    public static void decodeString(int length, boolean reverse, String source, int offset, int rotation, Object[] out) {
        try {
            int next = decodeCounter + 69;
            decodeState = next % 128;
            if (next % 2 != 0) {
                // Three stages: each input character plus offset is passed with decodeKey to a
                // reflective helper, the result is rotated left by rotation when rotation is
                // positive, and the whole string is reversed when reverse is true.
                char[] input = source.toCharArray();
                RotateCursor cursor = new RotateCursor();
                // output holds length characters and input is read at indexes up to length - 1, so
                // source must hold at least length characters or toCharArray's array is indexed
                // past its end.
                char[] output = new char[length];
                cursor.index = 0;
                Throwable failure;
                outer: while (true) {
                    int index = cursor.index;
                    if (index >= length) {
                        // Left rotation by shift: with length 5 and shift 2, output abcde becomes
                        // cdeab, because copy[0..2) moves to the tail and copy[2..5) to the front.
                        // A shift larger than length makes System.arraycopy throw.
                        if (rotation > 0) {
                            int step = decodeState + 99;
                            decodeCounter = step % 128;
                            int parity = step % 2;
                            cursor.shift = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(output, 0, copy, 0, length);
                            int shift = cursor.shift;
                            System.arraycopy(copy, 0, output, length - shift, shift);
                            int shiftAgain = cursor.shift;
                            System.arraycopy(copy, shiftAgain, output, 0, length - shiftAgain);
                        }
                        // reversed[i] takes output[length - 1 - i]; as in the main loop, only the
                        // reflective helper that receives the cursor moves cursor.index forward,
                        // and the loop ends once it reaches length.
                        if (reverse) {
                            char[] reversed = new char[length];
                            cursor.index = 0;
                            while (true) {
                                int position = cursor.index;
                                if ((position < length ? 28 : 72) != 28) {
                                    output = reversed;
                                    break;
                                }
                                int step = decodeCounter + 27;
                                decodeState = step % 128;
                                if ((step % 2 == 0 ? 0 : 1) != 0) {
                                    reversed[position] = output[length - position - 1];
                                    try {
                                        Object[] callArgs = new Object[2];
                                        callArgs[1] = cursor;
                                        callArgs[0] = cursor;
                                        Map cache = Reflector.methodCache;
                                        Object method = cache.get(457053956);
                                        if (method == null) {
                                            char classKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 24707);
                                            int sizeState = View.resolveSizeAndState(0, 0, 0);
                                            long cpuTime = android.os.Process.getElapsedCpuTime();
                                            method = ((Class) Reflector.loadClass(classKey, sizeState,
                                                    (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 39))
                                                    .getMethod("", Object.class, Object.class);
                                            cache.put(457053956, method);
                                        }
                                        ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break outer;
                                    }
                                } else {
                                    reversed[position] = output[length - position - 0];
                                    try {
                                        Object[] callArgs = new Object[2];
                                        callArgs[1] = cursor;
                                        callArgs[0] = cursor;
                                        Map cache = Reflector.methodCache;
                                        Object method = cache.get(457053956);
                                        if (method == null) {
                                            method = ((Class) Reflector.loadClass((char) (-16752509 - Color.rgb(0, 0, 0)),
                                                    ImageFormat.getBitsPerPixel(0) + 1,
                                                    ExpandableListView.getPackedPositionType(0L) + 40))
                                                    .getMethod("", Object.class, Object.class);
                                            cache.put(457053956, method);
                                        }
                                        ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break outer;
                                    }
                                }
                            }
                        }
                        out[0] = new String(output);
                        return;
                    }
                    // The raw character plus offset is stored first and then replaced by the
                    // helper's result for that value and decodeKey; cursor.current keeps the raw
                    // input character.
                    char decoded = output[index] = (char) (offset + (cursor.current = input[index]));
                    int key = ZSession.decodeKey;
                    Map cache;
                    char charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = key;
                        callArgs[0] = (int) decoded;
                        cache = Reflector.methodCache;
                        Object method = cache.get(-978061434);
                        if (method == null) {
                            Class owner = (Class) Reflector.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 24707),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                    (byte) KeyEvent.getModifierMetaStateMask() + 41);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = owner.getMethod("", types);
                            cache.put(-978061434, method);
                        }
                        // The helper resolved here is cached under its own key, separate from the
                        // key of the cursor-advancing helper, and returns a boxed Character.
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    output[index] = charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = cursor;
                        callArgs[0] = cursor;
                        Object method = cache.get(457053956);
                        if (method == null) {
                            char classKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 24707);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) Reflector.loadClass(classKey, fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                    41 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(457053956, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                // Errors from a helper arrive wrapped by Method.invoke, so the cause is rethrown
                // when present; otherwise the reflection error itself is rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions leave decodeString, which declares none.
            throw rethrow(undeclared);
        }
    }

    public static boolean isActive(ZSession session) {
        int next = flowState + 77;
        int state = flowCounter = next % 128;
        int parity = next % 2;
        boolean active = session.active;
        int after = state + 81;
        flowState = after % 128;
        if ((after % 2 != 0 ? 19 : 55) != 19) {
            return active;
        }
        try {
            int trap = 9 / 0;
            return active;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets the key decodeString reads; the static initializer calls it before decoding
     * restoredKey.
     */
    public static void initDecodeKey() {
        decodeKey = -540421026;
    }

    public static boolean isRestored(ZSession session) {
        int next = flowState + 69;
        flowCounter = next % 128;
        int marker = next % 2 == 0 ? 9 : 86;
        boolean restored = session.restored;
        if (marker == 86) {
            return restored;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Runs one of several internal operations, chosen by arithmetic on the three keys.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notThird = ~third;
        int notSecond = ~second;
        int fallbackMark = 41;
        int unitMark = 1;
        int skipMark = 13;
        Object result = null;
        // The switch value equals first + second for any third: checking all eight bit
        // combinations of first, second and third, the weighted terms cancel to first + second.
        // For example setActive passes -2057097249 and 2057097254, selecting case 5, and the
        // lifecycle tasks pass -396726367 and 396726374, selecting case 7.
        switch ((~(first | notSecond) | ~(notSecond | notThird)) * 859
                + ((~(third | (~first | notSecond)) | ~(notThird | first)) * 859 + ((first | third) * -859 + (second * -858 + first * 860)))) {
            case 1:
                {
                    // Activity id used by onActivityResumed: the activity's hashCode in lowercase
                    // hexadecimal, so a hash of 255 gives ff and a negative hash gives its
                    // eight-digit unsigned form.
                    Activity activity = (Activity) args[0];
                    int next = flowCounter + 121;
                    ZSession.flowState = next % 128;
                    int parity = next % 2;
                    result = Integer.toHexString(activity.hashCode());
                    int after = flowCounter + 5;
                    ZSession.flowState = after % 128;
                    if ((after % 2 != 0 ? 9 : 12) != 9) {
                        break;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            case 2:
                {
                    int next = flowCounter + 23;
                    int state = ZSession.flowState = next % 128;
                    int parity = next % 2;
                    // Returns the Bundle key shared by onActivitySaveInstanceState and
                    // onActivityCreated; args is empty for this case.
                    result = restoredKey;
                    ZSession.flowState = state;
                    break;
                }
            case 3:
                {
                    // Reports the activity once per visible stint: a session that is not yet
                    // restored calls reportStart, otherwise reportEvent receives a JSONObject with
                    // EventKeys.REPEAT set to true.
                    ZSession session = (ZSession) args[0];
                    Activity activity = (Activity) args[1];
                    String activityId = (String) args[2];
                    if (!session.restored) {
                        int next = flowCounter + 109;
                        ZSession.flowState = next % 128;
                        if (next % 2 != 0) {
                            session.restored = false;
                        } else {
                            session.restored = true;
                        }
                        session.reportStart(activity, activityId);
                        break;
                    }
                    JSONObject object = new JSONObject();
                    report: {
                        try {
                            object.put(EventKeys.REPEAT, true);
                        } catch (JSONException e) {
                            // If the put fails, the error is logged under a decoded tag with a
                            // decoded message plus the exception text, and reportEvent still runs
                            // with the empty object.
                            int tagLength = 17 - TextUtils.getCapsMode("", 0, 0);
                            int tagOffset = 256 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int tagRotation = 7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            Object[] tagOut;
                            Object[] tagHolder = tagOut = new Object[1];
                            decodeString(tagLength, true,
                                    "",
                                    tagOffset, tagRotation, tagOut);
                            String tag = ((String) tagHolder[0]).intern();
                            StringBuilder builder = new StringBuilder();
                            int messageLength = ExpandableListView.getPackedPositionType(0L) + 32;
                            int messageOffset = ExpandableListView.getPackedPositionChild(0L) + 248;
                            int messageRotation = (ViewConfiguration.getJumpTapTimeout() >> 16) + 7;
                            Object[] messageOut = new Object[1];
                            decodeString(messageLength, false,
                                    "",
                                    messageOffset, messageRotation, messageOut);
                            ErrorLogger.logExceptionSimple(tag,
                                    builder.append(((String) messageOut[0]).intern()).append(e.getLocalizedMessage())
                                    .toString());
                            break report;
                        }
                        int next = flowCounter + 25;
                        ZSession.flowState = next % 128;
                        int parity = next % 2;
                    }
                    session.reportEvent(activityId, object, activity);
                    int next = flowCounter + 57;
                    ZSession.flowState = next % 128;
                    if ((next % 2 == 0 ? 30 : skipMark) == 30) {
                        break;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            case 4:
                {
                    // Returns Boolean.FALSE without reading or changing the session.
                    ZSession session = (ZSession) args[0];
                    int next = ZSession.flowState + 49;
                    flowCounter = next % 128;
                    int parity = next % 2;
                    int after = flowCounter + 33;
                    ZSession.flowState = after % 128;
                    int afterParity = after % 2;
                    result = Boolean.FALSE;
                    break;
                }
            case 5:
                {
                    // Writes the flag into session.active and returns the same value, which
                    // setActive unboxes and ignores.
                    ZSession session = (ZSession) args[0];
                    boolean value = (Boolean) args[1];
                    int next = ZSession.flowState + 93;
                    int state = flowCounter = next % 128;
                    int parity = next % 2;
                    session.active = value;
                    int after = state + 11;
                    ZSession.flowState = after % 128;
                    int afterParity = after % 2;
                    result = value;
                    break;
                }
            case 6:
                {
                    // Detaches the session: clears its callback and listener and removes it from
                    // ActivityLifecycleRegistry, undoing what register added.
                    ZSession session = (ZSession) args[0];
                    int next = ZSession.flowState + 41;
                    flowCounter = next % 128;
                    if ((next % 2 == 0 ? 51 : 60) != 51) {
                        session.setCallback(null);
                        session.setListener(null);
                        ActivityLifecycleRegistry.getInstance().removeListener(session);
                        int after = ZSession.flowState + 35;
                        flowCounter = after % 128;
                        int parity = after % 2;
                        break;
                    }
                    session.setCallback(null);
                    session.setListener(null);
                    ActivityLifecycleRegistry.getInstance().removeListener(session);
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            case 7:
                {
                    ZSession session = (ZSession) args[0];
                    int next = flowCounter + 9;
                    ZSession.flowState = next % 128;
                    int firstMarker = next % 2 != 0 ? 1 : 0;
                    int state = ZSession.flowState;
                    int after = state + 29;
                    flowCounter = after % 128;
                    int secondMarker = after % 2 != 0 ? 79 : fallbackMark;
                    // Returns the delegate the lifecycle tasks forward to; callers cast it
                    // straight to ActivityLifecycleListener and call it, so a null listener makes
                    // the forwarding throw NullPointerException.
                    ActivityLifecycleListener current = session.listener;
                    if (secondMarker != 79) {
                        try {
                            int trap = 22 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    result = current;
                    if (firstMarker == 1) {
                        try {
                            int trap = 26 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    state += 89;
                    flowCounter = state % 128;
                    int parity = state % 2;
                    break;
                }
            default:
                {
                    // Any sum not listed above returns args[0] itself; asFieldWriter relies on
                    // this with keys summing to 0.
                    result = (ZSession) args[0];
                    int next = flowCounter + 13;
                    ZSession.flowState = next % 128;
                    if ((next % 2 != 0 ? 0 : unitMark) != 0) {
                        break;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
        }
        return result;
    }

    // Posts the task directly or through the main thread, depending on the config.
    public final void dispatchTask(Task5 task) {
        // Every lifecycle override hands its work here, so config.closeable decides how all of it
        // is delivered: true sends the task to ThreadHandler.runOnMainThread, false to
        // ThreadHandler.postToMainThread.
        int counter = ZSession.flowCounter;
        int unit = 1;
        int next = counter + 1;
        flowState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            Config config = this.config;
            int step = Config.configState + 33;
            Config.configCounter = step % 128;
            int marker = step % 2 != 0 ? 0 : unit;
            boolean closeable = config.closeable;
            if (marker == 0) {
                if (closeable) {
                    ThreadHandler.runOnMainThread(task);
                    return;
                }
                ThreadHandler.postToMainThread(task);
                int after = flowState + 101;
                ZSession.flowCounter = after % 128;
                if ((after % 2 == 0 ? 18 : 21) != 18) {
                    return;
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
        Config config = this.config;
        int step = Config.configState + 33;
        Config.configCounter = step % 128;
        int marker = step % 2 != 0 ? 0 : unit;
        boolean closeable = config.closeable;
        if (marker == 0) {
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

    public final void loadConfig(JSONObject object) {
        // Config parsing reads every key up front, so a malformed value surfaces here rather than
        // in later callbacks.
        Config parsed = new Config(object);
        int next = AbstractTracker.trackerCounter + 19;
        AbstractTracker.trackerState = next % 128;
        int marker = next % 2 != 0 ? 0 : 1;
        // The parsed Config is stored both as the base class's settings and as this.config, so
        // both views of the configuration stay the same object.
        settings = parsed;
        if (marker == 1) {
            config = parsed;
            // ClassLoadTask is started only after config is assigned, because its run reads
            // config.className; starting it first could let it see no config.
            ThreadHandler.runOrPostToBackground(new ClassLoadTask(this));
            int after = flowState + 117;
            flowCounter = after % 128;
            int parity = after % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final JsonFieldWriter<WebView, Activity> asFieldWriter() {
        // -1357288859 + 1357288859 is 0, so dispatch takes its default case and returns this
        // session, cast to JsonFieldWriter; the reflectively computed third key does not change
        // the case.
        try {
            return (JsonFieldWriter) dispatch(new Object[]{this}, -1357288859, 1357288859,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onActivityLoaded(Activity activity) {
        ZSession session = this;
        dispatchTask(new Task5() {
            @Override
            public final void run() {
                if (ZSession.checkTarget(session, activity)) {
                    ((ActivityLifecycleListener) ZSession.dispatch(new Object[]{session}, -396726367, 396726374, (int) System.currentTimeMillis())).onActivityLoaded(activity);
                }
            }
        });
        int next = flowCounter + 95;
        flowState = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onActivityUnloaded(Activity activity) {
        ZSession session = this;
        dispatchTask(new Task5() {
            @Override
            public final void run() {
                if (ZSession.checkTarget(session, activity)) {
                    ((ActivityLifecycleListener) ZSession.dispatch(new Object[]{session}, -396726367, 396726374, (int) System.currentTimeMillis())).onActivityUnloaded(activity);
                }
            }
        });
        int next = flowState + 69;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public final View findContentView(Object host) {
        int state = ZSession.flowState;
        int next = state + 21;
        flowCounter = next % 128;
        int parity = next % 2;
        Activity activity = (Activity) host;
        int after = state + 59;
        flowCounter = after % 128;
        int marker = after % 2 == 0 ? 0 : 1;
        View view = activity.findViewById(android.R.id.content);
        if (marker != 1) {
            try {
                int trap = 54 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int last = ZSession.flowState + 77;
        flowCounter = last % 128;
        int lastParity = last % 2;
        return view;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ZSession session = this;
        dispatchTask(new Task5() {
            @Override
            public final void run() {
                if (ZSession.checkTarget(session, activity)) {
                    ((ActivityLifecycleListener) ZSession.dispatch(new Object[]{session}, -396726367, 396726374, (int) System.currentTimeMillis()))
                            .onActivityCreated(activity, savedInstanceState);
                    ((Boolean) ZSession.dispatch(new Object[]{session}, 749338495, -749338491, (int) System.currentTimeMillis()))
                            .booleanValue();
                    // A create always clears active; only a create with a saved Bundle whose
                    // stored flag is true sets it back below.
                    ZSession.setActive(session, false);
                    Bundle bundle = savedInstanceState;
                    if (bundle != null) {
                        ZSession target = session;
                        // Reads the flag written by onActivitySaveInstanceState under restoredKey;
                        // Bundle.getBoolean yields false when the key is absent, so a Bundle saved
                        // elsewhere counts as not restored.
                        boolean wasRestored = bundle.getBoolean((String) ZSession.dispatch(new Object[0], 719881778, -719881776,
                                (int) System.currentTimeMillis()));
                        int counter = ZSession.flowCounter;
                        int next = counter + 51;
                        ZSession.flowState = next % 128;
                        int parity = next % 2;
                        target.restored = wasRestored;
                        int after = counter + 89;
                        ZSession.flowState = after % 128;
                        int afterParity = after % 2;
                        if (ZSession.isRestored(session)) {
                            ZSession.setActive(session, true);
                        }
                        // pending lets the next resume report even though restored may already be
                        // true from the Bundle.
                        ZSession.setPending(session, true);
                        return;
                    }
                    ZSession target = session;
                    int counter = ZSession.flowCounter;
                    int next = counter + 51;
                    ZSession.flowState = next % 128;
                    int parity = next % 2;
                    // A fresh create without a Bundle clears restored, so the next resume reports
                    // a new start through dispatch case 3.
                    target.restored = false;
                    int after = counter + 89;
                    ZSession.flowState = after % 128;
                    int afterParity = after % 2;
                }
            }
        });
        int next = flowState + 101;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ZSession session = this;
        dispatchTask(new Task5() {
            @Override
            public final void run() {
                if (ZSession.checkTarget(session, activity)) {
                    ((ActivityLifecycleListener) ZSession.dispatch(new Object[]{session}, -396726367, 396726374, (int) System.currentTimeMillis()))
                            .onActivityDestroyed(activity);
                    if (ZSession.isActive(session) && ZSession.isRestored(session) && activity.isFinishing()) {
                        session.markFinished(activity);
                    }
                }
            }
        });
        int next = flowCounter + 119;
        flowState = next % 128;
        if ((next % 2 != 0 ? 23 : 60) != 23) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Pause forwards to the listener and changes no session flags.
        ZSession session = this;
        dispatchTask(new Task5() {
            @Override
            public final void run() {
                if (ZSession.checkTarget(session, activity)) {
                    ((ActivityLifecycleListener) ZSession.dispatch(new Object[]{session}, -396726367, 396726374, (int) System.currentTimeMillis()))
                            .onActivityPaused(activity);
                }
            }
        });
        int next = flowCounter + 3;
        flowState = next % 128;
        if ((next % 2 != 0 ? 43 : 59) != 43) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Resume clears stopped and sets active, then reports the activity unless it was already
        // reported and no restore is pending, and finally clears pending.
        ZSession session = this;
        dispatchTask(new Task5() {
            @Override
            public final void run() {
                try {
                    if (ZSession.checkTarget(session, activity)) {
                        ((ActivityLifecycleListener) ZSession.dispatch(new Object[]{session}, -396726367, 396726374, (int) System.currentTimeMillis()))
                                .onActivityResumed(activity);
                        ZSession.setStopped(session, false);
                        ZSession.setActive(session, true);
                        resume: {
                            // A restored session skips reporting unless pending was set by a
                            // create that carried a Bundle; an unrestored session always reaches
                            // the finishing check.
                            if (ZSession.isRestored(session)) {
                                ZSession target = session;
                                int next = ZSession.flowState + 9;
                                int state = next % 128;
                                ZSession.flowCounter = state;
                                int marker = next % 2 == 0 ? 0 : 1;
                                boolean wasPending = target.pending;
                                if (marker != 1) {
                                    try {
                                        throw null;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                state += 117;
                                ZSession.flowState = state % 128;
                                int parity = state % 2;
                                if (!wasPending) {
                                    break resume;
                                }
                            }
                            // A finishing activity is not reported, but pending is still cleared
                            // below.
                            if (!activity.isFinishing()) {
                                ZSession target = session;
                                Activity current = activity;
                                int next = ZSession.flowState + 9;
                                ZSession.flowCounter = next % 128;
                                int parity = next % 2;
                                // 438025637 + -438025636 is 1, so dispatch returns the activity's
                                // hashCode in hex as the activity id.
                                String activityId = (String) ZSession.dispatch(new Object[]{current}, 438025637, -438025636,
                                        (int) System.currentTimeMillis());
                                int after = ZSession.flowCounter + 109;
                                ZSession.flowState = after % 128;
                                if ((after % 2 != 0 ? 18 : 84) == 18) {
                                    try {
                                        throw null;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                // -962139424 + 962139427 is 3, so dispatch reports either a new
                                // start or a repeat event for this activity id; the reflectively
                                // computed third key does not affect the case.
                                ZSession.dispatch(new Object[]{target, current, activityId}, -962139424, 962139427,
                                        ((Integer) Class.forName("")
                                        .getMethod("", Object.class).invoke(null, target)).intValue());
                            }
                        }
                        // pending is cleared on every matching resume, whether or not a report was
                        // sent.
                        ZSession.setPending(session, false);
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            // Rethrows a checked exception without declaring it.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int next = flowState + 93;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ZSession session = this;
        dispatchTask(new Task5() {
            @Override
            public final void run() {
                if (ZSession.checkTarget(session, activity)) {
                    ((ActivityLifecycleListener) ZSession.dispatch(new Object[]{session}, -396726367, 396726374, (int) System.currentTimeMillis()))
                            .onActivitySaveInstanceState(activity, outState);
                    Bundle bundle = outState;
                    if (bundle != null) {
                        // A null outState is skipped, but stopped is still set.
                        bundle.putBoolean((String) ZSession.dispatch(new Object[0], 719881778, -719881776,
                                (int) System.currentTimeMillis()), ZSession.isRestored(session));
                    }
                    ZSession.setStopped(session, true);
                }
            }
        });
        int next = flowCounter + 109;
        flowState = next % 128;
        if ((next % 2 != 0 ? 98 : 80) != 98) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ZSession session = this;
        dispatchTask(new Task5() {
            @Override
            public final void run() {
                if (ZSession.checkTarget(session, activity)) {
                    ((ActivityLifecycleListener) ZSession.dispatch(new Object[]{session}, -396726367, 396726374, (int) System.currentTimeMillis()))
                            .onActivityStarted(activity);
                }
            }
        });
        int next = flowState + 67;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 30 : 33) != 33) {
            try {
                int trap = 89 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ZSession session = this;
        dispatchTask(new Task5() {
            @Override
            public final void run() {
                if (ZSession.checkTarget(session, activity)) {
                    ((ActivityLifecycleListener) ZSession.dispatch(new Object[]{session}, -396726367, 396726374, (int) System.currentTimeMillis()))
                            .onActivityStopped(activity);
                    if (ZSession.isActive(session)) {
                        ZSession target = session;
                        int counter = ZSession.flowCounter;
                        int next = counter + 59;
                        ZSession.flowState = next % 128;
                        int parity = next % 2;
                        boolean wasStopped = target.stopped;
                        int after = counter + 9;
                        ZSession.flowState = after % 128;
                        int afterParity = after % 2;
                        if (!wasStopped && activity.isFinishing()) {
                            session.markFinished(activity);
                        }
                    }
                }
            }
        });
        int next = flowState + 61;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public final ViewProvider getViewProvider() {
        ViewHandler handler = new ViewHandler();
        int next = flowState + 123;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 1) {
            return handler;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void show(Object host, ArrayList list) {
        int next = flowCounter + 9;
        flowState = next % 128;
        int marker = next % 2 != 0 ? 1 : 0;
        showView((Activity) host, list);
        if (marker == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Passes the configured viewId and viewName, the Config's viewFilter and the caller's list to
     * ViewFinder.setAt with WebView.class as the type; both boolean arguments are true when
     * flowState + 49 is even and false when it is odd.
     */
    public final void showView(Activity activity, ArrayList list) {
        int next = flowState + 49;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            Config config = this.config;
            int counter = Config.configCounter;
            int step = counter + 3;
            Config.configState = step % 128;
            int parity = step % 2;
            int viewId = config.viewId;
            int second = counter + 43;
            Config.configState = second % 128;
            int secondParity = second % 2;
            int third = counter + 55;
            Config.configState = third % 128;
            int marker = third % 2 != 0 ? 1 : 0;
            String viewName = config.viewName;
            if (marker == 1) {
                try {
                    int trap = 60 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            ViewFinder.setAt(activity, WebView.class, viewId, viewName, true, true, null, config.viewFilter, list);
        } else {
            Config config = this.config;
            int counter = Config.configCounter;
            int step = counter + 3;
            Config.configState = step % 128;
            int parity = step % 2;
            int viewId = config.viewId;
            int second = counter + 43;
            Config.configState = second % 128;
            int secondParity = second % 2;
            int third = counter + 55;
            Config.configState = third % 128;
            int marker = third % 2 != 0 ? 1 : 0;
            String viewName = config.viewName;
            if (marker == 1) {
                try {
                    int trap = 60 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            ViewFinder.setAt(activity, WebView.class, viewId, viewName, false, false, null, config.viewFilter, list);
        }
        int after = flowCounter + 79;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    // True when the activity is the target class, or a subclass of it unless an exact match is configured.
    public final boolean matchesTarget(Activity activity) {
        int next = flowCounter + 31;
        ZSession.flowState = next % 128;
        Class activityClass;
        if (next % 2 != 0) {
            activityClass = activity.getClass();
            Class target = this.targetClass;
            int marker;
            try {
                int trap = 15 / 0;
                marker = target != null ? 81 : 23;
            } catch (Throwable e) {
                throw e;
            }
            if (marker != 81) {
                return false;
            }
        } else {
            activityClass = activity.getClass();
            // A null targetClass means ClassLoadTask has not yet run or could not load the class,
            // so no activity matches.
            if ((this.targetClass != null ? 1 : 0) != 1) {
                return false;
            }
        }
        int state = ZSession.flowState;
        int step = state + 89;
        flowCounter = step % 128;
        int branch = step % 2 == 0 ? 42 : 99;
        int fallback = 29;
        if (branch != 42) {
            Config config = this.config;
            int configStep = Config.configCounter + 121;
            Config.configState = configStep % 128;
            int marker = configStep % 2 == 0 ? 53 : fallback;
            boolean exact = config.exactMatch;
            if (marker != 53) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if (!exact) {
                // isAssignableFrom accepts the target class itself and any subclass, so with
                // exactMatch false a subclass of the target activity also matches.
                return this.targetClass.isAssignableFrom(activityClass);
            }
        } else {
            Config config = this.config;
            int configStep = Config.configCounter + 121;
            Config.configState = configStep % 128;
            int marker = configStep % 2 == 0 ? 53 : fallback;
            boolean exact = config.exactMatch;
            if (marker != 53) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            try {
                int trap = 82 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (!exact) {
                return this.targetClass.isAssignableFrom(activityClass);
            }
        }
        state += 9;
        flowCounter = state % 128;
        int parity = state % 2;
        // With exactMatch set, only an activity whose runtime class is the target class itself
        // matches; subclasses are rejected.
        boolean equals = this.targetClass.equals(activityClass);
        int last = ZSession.flowState + 67;
        flowCounter = last % 128;
        int lastParity = last % 2;
        return equals;
    }

    /**
     * close(activity) runs before restored is rewritten, so close sees the flag's earlier value.
     */
    public final void markFinished(Activity activity) {
        int next = flowCounter + 83;
        flowState = next % 128;
        boolean value;
        if ((next % 2 != 0 ? 84 : 24) != 24) {
            close(activity);
            value = true;
        } else {
            close(activity);
            value = false;
        }
        restored = value;
    }

    /**
     * -1935018397 + 1935018403 is 6, selecting dispatch case 6, which clears callback and listener
     * and removes the session from the registry; the declared exceptions come from the reflective
     * call that computes the third key.
     */
    public final void release() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        dispatch(new Object[]{this}, -1935018397, 1935018403,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Adds this session to ActivityLifecycleRegistry so its overrides start receiving callbacks;
     * ClassLoadCallback calls it after targetClass is set.
     */
    public final void register() {
        int next = flowCounter + 39;
        flowState = next % 128;
        int parity = next % 2;
        ActivityLifecycleRegistry.getInstance().addListener(this);
        int after = flowCounter + 117;
        flowState = after % 128;
        if ((after % 2 != 0 ? 55 : 25) != 55) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets the delegate that dispatch case 7 returns to the lifecycle tasks; release passes null
     * here.
     */
    public final void setListener(ActivityLifecycleListener value) {
        int next = flowCounter + 37;
        int state = flowState = next % 128;
        int parity = next % 2;
        this.listener = value;
        int after = state + 93;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Parsed form of the session JSON: className feeds ClassLoadTask, viewId and viewName feed
     * showView, exactMatch feeds matchesTarget and closeable feeds dispatchTask, while the
     * remaining keys go to setters of AbstractTracker.ConfigBase. Every key name is a decoded
     * literal, and each value is read with an opt* getter, so a missing key yields a default
     * instead of throwing.
     */
    public final class Config extends AbstractTracker.ConfigBase {
        /**
         * configState and configCounter are rewritten by Config reads in ZSession as well as here;
         * configDecodeState and configDecodeCounter are used by decodeXor and decodeBlock.
         */
        public static int configState;
        public static int configCounter = 1;
        public static int configDecodeCounter;
        public static int configDecodeState = 1;
        /**
         * -1 when the JSON lacks the key; written through dispatchConfig case 1.
         */
        public int viewId;
        /**
         * When true, dispatchTask uses ThreadHandler.runOnMainThread instead of postToMainThread;
         * false unless the JSON sets it.
         */
        public boolean closeable;
        /**
         * Fully qualified class name that ClassLoadTask passes to Class.forName.
         */
        public String className;
        public String viewName;
        /**
         * When true, matchesTarget requires the exact class; when false, subclasses of the target
         * also match.
         */
        public boolean exactMatch;

        public Config(JSONObject object) {
            super();
            this.closeable = false;
            float maxVolume = AudioTrack.getMaxVolume();
            int classNameKey = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 30466;
            Object[] classNameOut = new Object[1];
            decodeXor("", classNameKey, classNameOut);
            // optString returns an empty string rather than null for a missing key, so className
            // is never null after this.
            String name = object.optString(((String) classNameOut[0]).intern());
            int counter = configCounter;
            int step = counter + 71;
            configState = step % 128;
            int stepParity = step % 2;
            className = name;
            int nextStep = counter + 91;
            configState = nextStep % 128;
            int nextParity = nextStep % 2;
            int viewNameKey = Color.alpha(0) + 54277;
            Object[] viewNameOut = new Object[1];
            decodeXor("",
                    viewNameKey, viewNameOut);
            String viewNameValue = object.optString(((String) viewNameOut[0]).intern());
            int branchStep = configState + 97;
            configCounter = branchStep % 128;
            int branch = branchStep % 2 == 0 ? 0 : 1;
            List patterns = null;
            if (branch != 0) {
                viewName = viewNameValue;
                int viewIdLength = 9 - TextUtils.getOffsetBefore("", 0);
                Object[] viewIdOut = new Object[1];
                decodeBlock("", viewIdLength, viewIdOut);
                // optInt falls back to -1 when the key is missing or not numeric.
                int viewIdValue = object.optInt(((String) viewIdOut[0]).intern(), -1);
                // 605200215 + -605200214 is 1, so dispatchConfig stores viewIdValue in viewId and
                // returns this Config.
                Config self = (Config) dispatchConfig(new Object[]{this, Integer.valueOf(viewIdValue)}, 605200215, -605200214, viewIdValue);
                int exactKey = (ViewConfiguration.getTouchSlop() >> 8) + 30881;
                Object[] exactOut = new Object[1];
                decodeXor("",
                        exactKey, exactOut);
                boolean exact = object.optBoolean(((String) exactOut[0]).intern());
                int exactStep = configCounter + 107;
                int exactState = configState = exactStep % 128;
                int exactParity = exactStep % 2;
                exactMatch = exact;
                int checkStep = exactState + 65;
                configCounter = checkStep % 128;
                if ((checkStep % 2 == 0 ? 0 : 1) != 1) {
                    try {
                        int trap = 13 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int closeableKey = 3319 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] closeableOut = new Object[1];
                decodeXor("",
                        closeableKey, closeableOut);
                boolean closeableValue = object.optBoolean(((String) closeableOut[0]).intern());
                int closeableStep = configState + 71;
                int closeableState = configCounter = closeableStep % 128;
                int closeableParity = closeableStep % 2;
                // closeable is read after exactMatch; both default to false through optBoolean.
                closeable = closeableValue;
                int optionsStep = closeableState + 5;
                configState = optionsStep % 128;
                if ((optionsStep % 2 != 0 ? 0 : 1) == 1) {
                    int patternKey = TextUtils.lastIndexOf("", '0') + 34808;
                    Object[] patternOut = new Object[1];
                    decodeXor("", patternKey, patternOut);
                    setPattern(object.optString(((String) patternOut[0]).intern()));
                    int patternListKey = 60127 - TextUtils.getOffsetAfter("", 0);
                    Object[] patternListOut = new Object[1];
                    decodeXor("", patternListKey, patternListOut);
                    // When the list string is non-empty it is split on a decoded separator into
                    // patterns; otherwise patterns stays null and setPatternList receives null.
                    if (!TextUtils.isEmpty(object.optString(((String) patternListOut[0]).intern()))) {
                        int patternTextKey = 60127 - TextUtils.getOffsetBefore("", 0);
                        Object[] patternTextOut = new Object[1];
                        decodeXor("", patternTextKey, patternTextOut);
                        String patternText = object.optString(((String) patternTextOut[0]).intern());
                        int separatorLength = 1 - TextUtils.getOffsetAfter("", 0);
                        Object[] separatorOut = new Object[1];
                        decodeBlock("", separatorLength, separatorOut);
                        // String.split treats the separator as a regular expression, and
                        // Arrays.asList returns a fixed-size list backed by the split array.
                        patterns = Arrays.asList(patternText.split(((String) separatorOut[0]).intern()));
                    }
                    setPatternList(patterns);
                    int captureKey = TextUtils.getOffsetAfter("", 0) + 14923;
                    Object[] captureOut = new Object[1];
                    decodeXor("", captureKey, captureOut);
                    setCaptureEnabled(object.optBoolean(((String) captureOut[0]).intern()));
                    int reportingLength = 13 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    Object[] reportingOut = new Object[1];
                    decodeBlock("", reportingLength, reportingOut);
                    // Reporting defaults to true when the key is missing, unlike the other flags
                    // read here, which default to false.
                    setReportingEnabled(object.optBoolean(((String) reportingOut[0]).intern(), true));
                    int verboseLength = Drawable.resolveOpacity(0, 0) + 27;
                    Object[] verboseOut = new Object[1];
                    decodeBlock("",
                            verboseLength, verboseOut);
                    setVerbose(object.optBoolean(((String) verboseOut[0]).intern()));
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int scanPatternKey = 34808 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    Object[] scanPatternOut = new Object[1];
                    decodeXor("", scanPatternKey, scanPatternOut);
                    boolean scan;
                    // Scanning is enabled when the pattern string is non-empty or either of the
                    // two flags is true; for example, an empty string with the first flag false
                    // and the second true gives true.
                    if (TextUtils.isEmpty(object.optString(((String) scanPatternOut[0]).intern()))) {
                        int deepScanCheckKey = KeyEvent.normalizeMetaState(0) + 31769;
                        Object[] deepScanCheckOut = new Object[1];
                        decodeXor("",
                                deepScanCheckKey, deepScanCheckOut);
                        if (!object.optBoolean(((String) deepScanCheckOut[0]).intern())) {
                            int extraScanKey = (KeyEvent.getMaxKeyCode() >> 16) + 56167;
                            Object[] extraScanOut = new Object[1];
                            decodeXor("",
                                    extraScanKey, extraScanOut);
                            if (!object.optBoolean(((String) extraScanOut[0]).intern())) {
                                scan = false;
                            } else {
                                scan = true;
                            }
                        } else {
                            scan = true;
                        }
                    } else {
                        scan = true;
                    }
                    setScanEnabled(scan);
                    int deepScanKey = 31769 - Color.argb(0, 0, 0, 0);
                    Object[] deepScanOut = new Object[1];
                    decodeXor("",
                            deepScanKey, deepScanOut);
                    setDeepScan(object.optBoolean(((String) deepScanOut[0]).intern()));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int strictLength = 11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    Object[] strictOut = new Object[1];
                    decodeBlock("", strictLength, strictOut);
                    setStrictMode(object.optBoolean(((String) strictOut[0]).intern()));
                    int cacheKey = TextUtils.indexOf("", "", 0, 0) + 34231;
                    Object[] cacheOut = new Object[1];
                    decodeXor("",
                            cacheKey, cacheOut);
                    setCacheEnabled(object.optBoolean(((String) cacheOut[0]).intern()));
                    int retryKey = 24019 - AndroidCharacter.getMirror('0');
                    Object[] retryOut = new Object[1];
                    decodeXor("",
                            retryKey, retryOut);
                    setRetryEnabled(object.optBoolean(((String) retryOut[0]).intern()));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int traceKey = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 38177;
                    Object[] traceOut = new Object[1];
                    decodeXor("", traceKey, traceOut);
                    setTraceEnabled(object.optBoolean(((String) traceOut[0]).intern()));
                    int filtersLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 13;
                    Object[] filtersOut = new Object[1];
                    decodeBlock("", filtersLength, filtersOut);
                    // optJSONArray returns null for a missing or non-array value, and
                    // JsonUtils.toList receives that null.
                    setFilters(JsonUtils.toList(object.optJSONArray(((String) filtersOut[0]).intern())));
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            viewName = viewNameValue;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes an obfuscated string into out[0].
        public static void decodeXor(String source, int key, Object[] out) {
            try {
                // First pass passes each input character and the cursor to a reflective helper and
                // XORs the long it returns with a fixed mask into values; second pass narrows each
                // long to a char, keeping its low 16 bits.
                char[] input = source.toCharArray();
                XorCursor cursor = new XorCursor();
                // cursor.key holds the caller's key, and the cursor is the only argument through
                // which the helpers can see it.
                cursor.key = key;
                int length = input.length;
                // values has one slot per input character, so the result has the same length as
                // source.
                long[] values = new long[length];
                cursor.index = 0;
                int next = configDecodeCounter + 125;
                configDecodeState = next % 128;
                int parity = next % 2;
                while (true) {
                    int index = cursor.index;
                    Throwable failure;
                    fail: {
                        if (index >= input.length) {
                            char[] output = new char[length];
                            cursor.index = 0;
                            while (true) {
                                int position = cursor.index;
                                if ((position < input.length ? 1 : 0) != 1) {
                                    out[0] = new String(output);
                                    return;
                                }
                                int step = configDecodeState + 33;
                                configDecodeCounter = step % 128;
                                if (step % 2 != 0) {
                                    output[position] = (char) (int) values[position];
                                    try {
                                        Object[] callArgs = new Object[2];
                                        callArgs[1] = cursor;
                                        callArgs[0] = cursor;
                                        Map cache = Reflector.methodCache;
                                        Object method = cache.get(-813886210);
                                        if (method == null) {
                                            method = ((Class) Reflector.loadClass((char) (TextUtils.getOffsetAfter("", 0) + 24707),
                                                    Color.red(0), 40 - TextUtils.indexOf("", "")))
                                                    .getMethod("", Object.class, Object.class);
                                            cache.put(-813886210, method);
                                        }
                                        ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break;
                                    }
                                    try {
                                        throw null;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                output[position] = (char) (int) values[position];
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = cursor;
                                    callArgs[0] = cursor;
                                    Map cache = Reflector.methodCache;
                                    Object method = cache.get(-813886210);
                                    if (method == null) {
                                        char classKey = (char) (24707 - Color.alpha(0));
                                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                        method = ((Class) Reflector.loadClass(classKey,
                                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                                + 1, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(-813886210, method);
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                            }
                        } else {
                            int step = configDecodeState + 53;
                            configDecodeCounter = step % 128;
                            int stepParity = step % 2;
                            char current = input[index];
                            Map cache;
                            long longValue;
                            try {
                                Object[] callArgs = new Object[3];
                                callArgs[2] = cursor;
                                callArgs[1] = cursor;
                                callArgs[0] = (int) current;
                                cache = Reflector.methodCache;
                                Object method = cache.get(-285149979);
                                if (method == null) {
                                    method = ((Class) Reflector.loadClass((char) (24706 - TextUtils.indexOf("", '0', 0)),
                                            -1 - ExpandableListView.getPackedPositionChild(0L),
                                            40 - View.resolveSizeAndState(0, 0, 0)))
                                            .getMethod("", int.class, Object.class, Object.class);
                                    cache.put(-285149979, method);
                                }
                                // The helper returns a boxed Long; its cache key differs from the
                                // one for the cursor-advancing helper, and both entries live in
                                // Reflector.methodCache.
                                longValue = (Long) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break fail;
                            }
                            values[index] = longValue ^ 0x53c44add1a018131L;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = cursor;
                                callArgs[0] = cursor;
                                Object method = cache.get(-813886210);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) Reflector.loadClass((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                            + 24706), ImageFormat.getBitsPerPixel(0) + 1, 40 - Color.red(0)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(-813886210, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                            }
                        }
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Decodes an obfuscated string, two characters at a time, into out[0].
        public static void decodeBlock(String source, int length, Object[] out) {
            try {
                // Same 16-round pair mixing as ClassLoadTask.decodeBlock, with its own round
                // constants; both share method-cache keys, so whichever runs first resolves the
                // helpers for both.
                char[] input = source.toCharArray();
                Cursor2 cursor = new Cursor2();
                char[] output = new char[input.length];
                cursor.value = 0;
                char[] block = new char[2];
                blocks: while (true) {
                    int position = cursor.value;
                    if ((position < input.length ? 75 : 58) == 58) {
                        break;
                    }
                    block[0] = input[position];
                    position++;
                    block[1] = input[position];
                    // sum restarts at 58224 for each pair and drops by 40503 per round, giving
                    // 58224, 17721, -22782 for the first three rounds.
                    int sum = 58224;
                    int pass = 0;
                    Throwable failure;
                    while (true) {
                        if ((pass < 16 ? 0 : 1) != 1) {
                            char right = block[1];
                            char left = block[0];
                            Map cache;
                            char mixedRight;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = 61285;
                                callArgs[2] = left >>> 5;
                                callArgs[1] = left + sum ^ (left << 4) + (char) (int) (4761 ^ 0x54ad9f9bbcea6c32L);
                                callArgs[0] = (int) right;
                                cache = Reflector.methodCache;
                                Object method = cache.get(-1774479005);
                                if (method == null) {
                                    Class owner = (Class) Reflector.loadClass((char) (24707 - (ViewConfiguration.getTapTimeout() >> 16)),
                                            android.os.Process.getThreadPriority(0) + 20 >> 6,
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 40);
                                    Class[] types = new Class[4];
                                    Class<Integer> intType = int.class;
                                    types[0] = intType;
                                    types[1] = intType;
                                    types[2] = intType;
                                    types[3] = intType;
                                    method = owner.getMethod("", types);
                                    cache.put(-1774479005, method);
                                }
                                mixedRight = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            block[1] = mixedRight;
                            char leftValue = block[0];
                            char mixedLeft;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = 13455;
                                callArgs[2] = mixedRight >>> 5;
                                callArgs[1] = mixedRight + sum ^ (mixedRight << 4) + (char) (int) (59397 ^ 0x54ad9f9bbcea6c32L);
                                callArgs[0] = (int) leftValue;
                                Object method = cache.get(-1774479005);
                                if (method == null) {
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class owner = (Class) Reflector.loadClass((char) ((zoomTimeout < 0L ? -1
                                            : zoomTimeout == 0L ? 0 : 1) + 24706),
                                            1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            39 - (byte) KeyEvent.getModifierMetaStateMask());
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
                                break;
                            }
                            block[0] = mixedLeft;
                            sum -= 40503;
                            pass++;
                            int step = configDecodeState + 1;
                            configDecodeCounter = step % 128;
                            int parity = step % 2;
                            continue;
                        }
                        int index = cursor.value;
                        output[index] = block[0];
                        // Both halves are written at the pair's position before the helper
                        // advances the cursor, so each pair lands where it was read.
                        output[index + 1] = block[1];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Map cache = Reflector.methodCache;
                            Object method = cache.get(33407234);
                            if (method == null) {
                                method = ((Class) Reflector.loadClass((char) (24707 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                        40 - View.combineMeasuredStates(0, 0))).getMethod("", Object.class, Object.class);
                                cache.put(33407234, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        int step = configDecodeCounter + 25;
                        configDecodeState = step % 128;
                        int parity = step % 2;
                        continue blocks;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Only the first length characters are kept; a length larger than the input's
                // length makes the String constructor throw.
                out[0] = new String(output, 0, length);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Returns the class name, or stores the view id, depending on the keys.
        public static Object dispatchConfig(Object[] args, int first, int second, int third) {
            int notFirst = ~first;
            int notThird = ~third;
            int notSecond = ~second;
            int none = ~(first | notSecond | third);
            Object result;
            // The condition equals first + second for any third, checked bit by bit over all eight
            // combinations; a sum of 1 stores args[1] as viewId and returns the Config, and any
            // other sum returns className. ClassLoadTask passes 285390763 and -285390763, sum 0,
            // to read the class name.
            if (~(notSecond | notThird) * 713 + (none * 1426 + ((~(notFirst | second) | ~(notFirst | notThird) | none) * -713 + (second * -712 + first * 714))) != 1) {
                Config config = (Config) args[0];
                int next = configState + 23;
                int counter = configCounter = next % 128;
                int parity = next % 2;
                result = config.className;
                int after = counter + 15;
                configState = after % 128;
                int afterParity = after % 2;
            } else {
                Config config = (Config) args[0];
                // args[1] may be any Number; intValue truncates a fractional value.
                int value = ((Number) args[1]).intValue();
                int counter = configCounter;
                int next = counter + 29;
                configState = next % 128;
                int parity = next % 2;
                config.viewId = value;
                int after = counter + 13;
                configState = after % 128;
                if ((after % 2 != 0 ? 10 : 55) == 10) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                result = config;
            }
            return result;
        }
    }
}
