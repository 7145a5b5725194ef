/*
 * Keeps three per-instance maps of tracked objects (ZSession, WebViewObserver and ViewTracker)
 * keyed by a string built from fields of a JSON config. Tracking calls post a task through
 * Executor2.runOnMainThread, and that task either reuses the entry stored under the config's key
 * or creates and stores a new one. Flush calls post a task that copies the map's values, clears
 * the map and then releases each copied entry. Every read or write of the maps here happens inside
 * one of those posted tasks, so the calls themselves return before any map changes. The static
 * counters are stepped modulo 128 by most methods, and their parity picks a branch in several of
 * them.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class SessionTracker {

    /**
     * Set once by the static initializer through initCipherKey; decodeString XORs every
     * per-character value with this key combined with a fixed mask.
     */
    public static long cipherKey;
    /**
     * Shared with flowState: each step assigns (other counter + constant) % 128, so starting from
     * 0 and 1 both stay in 0..127, and several methods branch on the parity of the sum.
     */
    public static int flowCounter;
    /**
     * Stepped the same way as the pair above, but only by decodeString.
     */
    public static int decodeFlowCounter;
    public static int decodeFlowState;
    public static int flowState;

    /**
     * One ZSession per buildKey result; a later config with the same key updates the stored
     * session instead of adding another.
     */
    public HashMap<String, ZSession> zSessions = new HashMap<>();
    /**
     * One WebViewObserver per buildKey result, filled by TrackObserverTask and emptied by
     * flushWebViewObservers.
     */
    public HashMap<String, WebViewObserver> webViewObservers = new HashMap<>();
    /**
     * One ViewTracker per buildKey result, filled by trackView and emptied by flushViewTrackers.
     */
    public HashMap<String, ViewTracker> viewTrackers = new HashMap<>();

    static {
        flowState = 1;
        decodeFlowState = 1;
        // The key is installed during class initialization, so it is in place before any
        // decodeString call in this class can run.
        initCipherKey();
        android.os.Process.getThreadPriority(0);
        int next = flowCounter + 123;
        // flowCounter still holds its default 0 here, so flowState ends as (0 + 123) % 128 = 123.
        flowState = next % 128;
    }

    /**
     * Decodes an obfuscated string and stores the result in out[0].
     */
    public static void decodeString(String encoded, int seed, Object[] out) {
        try {
            char[] chars = encoded.toCharArray();
            CipherCursor cursor = new CipherCursor();
            cursor.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            cursor.index = 0;
            Throwable failure;
            decode:
            {
                // First pass: turns each input char into a long through a method looked up by
                // reflection and cached in ReflectionCache.methodCache, so the lookup happens only
                // on the first call. The loop reads cursor.index but never changes it itself, so
                // it ends only because the second cached call moves the cursor forward.
                while (cursor.index < chars.length) {
                    // The index is captured before the advancing call so that the value is stored
                    // at the position of the char that was read.
                    int index = cursor.index;
                    char current = chars[index];
                    Map methodCache;
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) current;
                        methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-285149979);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(
                                    (char) (24707 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                    TextUtils.indexOf("", '0', 0) + 1, TextUtils.lastIndexOf("", '0', 0, 0) + 41))
                                    .getMethod("", int.class, Object.class, Object.class);
                            methodCache.put(-285149979, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    values[index] = value ^ (cipherKey ^ 0x729218563c0229ccL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = methodCache.get(-813886210);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char classKey = (char) (24708 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(classKey, packedPositionGroup,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 40))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(-813886210, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    int next = decodeFlowCounter + 113;
                    decodeFlowState = next % 128;
                }
                // Second pass: narrows each stored long to a char, again relying on the cached
                // method to step cursor.index.
                char[] result = new char[length];
                cursor.index = 0;
                while (cursor.index < chars.length) {
                    int index = cursor.index;
                    int next = decodeFlowState + 49;
                    decodeFlowCounter = next % 128;
                    if (next % 2 != 0) {
                        result[index] = (char) (int) values[index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-813886210);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 24706),
                                        View.MeasureSpec.makeMeasureSpec(0, 0), Color.blue(0) + 40))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(-813886210, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        int fault = 41 / 0;
                    } else {
                        result[index] = (char) (int) values[index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-813886210);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(
                                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 24707),
                                        Color.argb(0, 0, 0, 0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 40))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(-813886210, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    int after = decodeFlowState + 57;
                    decodeFlowCounter = after % 128;
                }
                // The caller reads the decoded text from out[0] and casts it to String.
                out[0] = new String(result);
                return;
            }
            // Failures raised inside a reflective call arrive wrapped, so the wrapped cause is
            // rethrown when there is one; otherwise the failure itself is rethrown.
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
     * Builds the map key as the first field, a separator, then the second, third and fourth
     * fields, all concatenated with no separator between the last three. The field names and
     * separator are produced at run time by decodeString. optString returns an empty string for a
     * missing field, so a missing field adds nothing to the key and does not throw.
     */
    public static String buildKey(JSONObject jsonObject) {
        int start = flowState + 101;
        flowCounter = start % 128;
        StringBuilder builder = new StringBuilder();
        Object[] first = new Object[1];
        decodeString("", View.combineMeasuredStates(0, 0) + 17299, first);
        builder.append(jsonObject.optString(((String) first[0]).intern()));
        Object[] separator = new Object[1];
        decodeString("", 41801 - (ViewConfiguration.getLongPressTimeout() >> 16), separator);
        builder.append(((String) separator[0]).intern());
        Object[] second = new Object[1];
        decodeString("", ExpandableListView.getPackedPositionGroup(0L) + 15859, second);
        builder.append(jsonObject.optString(((String) second[0]).intern()));
        Object[] third = new Object[1];
        decodeString("", 54547 - (ViewConfiguration.getEdgeSlop() >> 16), third);
        builder.append(jsonObject.optString(((String) third[0]).intern()));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] fourth = new Object[1];
        decodeString("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 34252, fourth);
        String key = builder.append(jsonObject.optString(((String) fourth[0]).intern())).toString();
        int next = flowCounter + 63;
        int state = next % 128;
        flowState = state;
        if (next % 2 == 0) {
            int fault = 35 / 0;
        }
        state += 27;
        flowCounter = state % 128;
        return key;
    }

    /**
     * Returns the instance's live map rather than a copy, so a caller's put or clear changes this
     * tracker's state.
     */
    public static HashMap<String, ViewTracker> getViewTrackers(SessionTracker tracker) {
        int next = flowState + 57;
        flowCounter = next % 128;
        HashMap<String, ViewTracker> trackers = tracker.viewTrackers;
        if (next % 2 == 0) {
            return trackers;
        }
        throw null;
    }

    /**
     * Same as getViewTrackers but for the ZSession map, used by TrackZTask and flushZSessions.
     */
    public static HashMap<String, ZSession> getZSessions(SessionTracker tracker) {
        int next = flowCounter + 123;
        flowState = next % 128;
        HashMap<String, ZSession> sessions = tracker.zSessions;
        if (next % 2 != 0) {
            return sessions;
        }
        throw null;
    }

    /**
     * Same live-map accessor for the WebViewObserver map, used by TrackObserverTask and
     * flushWebViewObservers.
     */
    public static HashMap<String, WebViewObserver> getWebViewObservers(SessionTracker tracker) {
        int counter = flowCounter;
        int next = counter + 5;
        flowState = next % 128;
        HashMap<String, WebViewObserver> observers = tracker.webViewObservers;
        if (next % 2 != 0) {
            counter += 39;
            flowState = counter % 128;
            if (counter % 2 != 0) {
                return observers;
            }
            throw null;
        }
        throw null;
    }

    /**
     * The only writer of cipherKey; it runs from the static initializer.
     */
    public static void initCipherKey() {
        cipherKey = -6039138891265553988L;
    }

    /**
     * Picks the session kind to track from the obfuscated selector arguments.
     */
    public static Object dispatchTrack(Object[] args, int first, int second, int hash) {
        // Routes both trackZ and trackWebViewObserver. The test below reduces to first + second
        // for every hash value, which can be checked bit by bit. trackZ passes -660693322 +
        // 660693322 = 0, which is not 1, so it takes the TrackZTask branch with a five-element
        // args array. trackWebViewObserver passes -296151734 + 296151735 = 1, so it takes the
        // TrackObserverTask branch with three elements. The args layout must match the branch the
        // sum selects, or the casts fail.
        int notFirst = ~first;
        if ((~(first | hash) | second) * 272 + ((~(notFirst | hash) | ~(notFirst | second)) * -272
                + ((~(~second | notFirst | ~hash) | ~(first | second | hash)) * -272 + (second * -271 + first * 273))) != 1) {
            SessionTracker tracker = (SessionTracker) args[0];
            JSONObject config = (JSONObject) args[1];
            WebViewEventListener listener = (WebViewEventListener) args[2];
            ActivityCallbacks activityCallbacks = (ActivityCallbacks) args[3];
            Callback callback = (Callback) args[4];
            // The task only runs later on the executor, so the session map is unchanged when this
            // method returns.
            Executor2.runOnMainThread(new TrackZTask(tracker, config, callback, listener, activityCallbacks));
            int next = flowState + 123;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        } else {
            SessionTracker tracker = (SessionTracker) args[0];
            JSONObject config = (JSONObject) args[1];
            Listener listener = (Listener) args[2];
            Executor2.runOnMainThread(new TrackObserverTask(tracker, config, listener));
            int next = flowState + 19;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }
        return null;
    }

    /**
     * The identity hash passed as the last argument does not change the branch, since
     * dispatchTrack's test depends only on the first two numbers.
     */
    public void trackZ(final JSONObject config, final WebViewEventListener listener, final ActivityCallbacks activityCallbacks, final Callback callback)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatchTrack(new Object[]{this, config, listener, activityCallbacks, callback}, -660693322, 660693322,
                (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this));
    }

    public final void flushZSessions() {
        final SessionTracker tracker = this;
        Executor2.runOnMainThread(new Task3() {
            @Override
            public final void run() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
                    InvocationTargetException {
                // The map is copied before it is cleared, so the destroy loop walks a fixed
                // snapshot and the map is already empty while the sessions are torn down.
                final ArrayList<ZSession> allZSessions = new ArrayList<>(getZSessions(tracker).values());
                getZSessions(tracker).clear();
                for (ZSession zSession : allZSessions) {
                    ZSession.destroy(new Object[]{zSession}, -1935018397, 1935018403,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                    .invoke(null, zSession)).intValue());
                }
            }
        });
        int next = flowState + 125;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Its selector numbers sum to 1, so dispatchTrack posts a TrackObserverTask for this call.
     */
    public void trackWebViewObserver(final JSONObject config, final Listener listener)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatchTrack(new Object[]{this, config, listener}, -296151734, 296151735,
                (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this));
    }

    public final void flushWebViewObservers() {
        final SessionTracker tracker = this;
        Executor2.runOnMainThread(new Task3() {
            @Override
            public final void run() {
                // Same copy-then-clear order as flushZSessions, so every observer that was stored
                // is unregistered exactly once from the copy.
                final ArrayList<WebViewObserver> allObservers = new ArrayList<>(getWebViewObservers(tracker).values());
                getWebViewObservers(tracker).clear();
                for (WebViewObserver observer : allObservers) {
                    observer.unregister();
                }
            }
        });
        int next = flowCounter + 29;
        flowState = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Same as trackView with no Config, so a new ViewTracker is built with null as its second
     * argument, or an existing one is re-initialised with null.
     */
    public void track(JSONObject config, BaseEventHandler listener) {
        int next = flowState + 55;
        flowCounter = next % 128;
        boolean faulty = next % 2 != 0;
        trackView(config, listener, null);
        if (faulty) {
            int fault = 10 / 0;
        }
    }

    public void trackView(final JSONObject config, final BaseEventHandler listener, final Config config1) {
        final SessionTracker tracker = this;
        Executor2.runOnMainThread(new Task3() {
            @Override
            public final void run() {
                // The final parameters are captured by the task, so the config and listener are
                // the values from this call even though the task runs later.
                String key = SessionTracker.buildKey(config);
                ViewTracker session = getViewTrackers(tracker).get(key);
                if (session == null) {
                    session = new ViewTracker(config, config1);
                    getViewTrackers(tracker).put(key, session);
                } else {
                    // An existing tracker is re-initialised with the new configs, and the bind
                    // below then runs in both branches, so the latest listener always replaces the
                    // earlier one.
                    session.init(config, config1);
                }
                session.bind(listener);
            }
        });
        int next = flowState + 85;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    public final void flushViewTrackers() {
        final SessionTracker tracker = this;
        Executor2.runOnMainThread(new Task3() {
            @Override
            public final void run() {
                // Each tracker is released in four steps: its listener is unbound by binding null,
                // its registration is removed from the TrackingRegistry singleton, its tracked
                // views are snapshotted and cleared, and the layout listener is removed from every
                // snapshotted view.
                final ArrayList<ViewTracker> allViewTrackers = new ArrayList<>(getViewTrackers(tracker).values());
                getViewTrackers(tracker).clear();
                for (final ViewTracker viewTracker : allViewTrackers) {
                    viewTracker.bind(null);
                    TrackingRegistry.getInstance().unregister(viewTracker.registration);
                    // The view keys are copied before trackedViews is cleared, so the views can
                    // still be visited after the map is emptied.
                    HashSet views = new HashSet<>(viewTracker.trackedViews.keySet());
                    viewTracker.trackedViews.clear();
                    Iterator iterator = views.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            int next = ViewTracker.flowCounter + 17;
                            ViewTracker.flowState = next % 128;
                            if (next % 2 != 0) {
                                ((View) iterator.next()).removeOnLayoutChangeListener(viewTracker.layoutChangeListener);
                                int fault = 52 / 0;
                                continue;
                            }
                            ((View) iterator.next()).removeOnLayoutChangeListener(viewTracker.layoutChangeListener);
                            continue;
                        }
                        int next = ViewTracker.flowState + 73;
                        ViewTracker.flowCounter = next % 128;
                        if (next % 2 != 0) {
                            break;
                        }
                        throw null;
                    }
                }
            }
        });
        int next = flowCounter + 25;
        flowState = next % 128;
    }

    /**
     * Generic erasure makes the cast unchecked, so checked throwables such as those from
     * reflection leave decodeString without a throws clause. Declaring RuntimeException as the
     * return type lets callers write throw sneakyThrow(...) so the compiler accepts the code path
     * as ending there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
