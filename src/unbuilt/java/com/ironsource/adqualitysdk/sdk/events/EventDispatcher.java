/*
 * Dispatches one app's ad events: each instance gets a session, a config delegate, a script
 * bridge, app info and a parent DataSource, registers itself with that parent, schedules an
 * initial event and then applies every configured action whose ad type is not excluded. Actions,
 * activity filters, tracking registrations and several lookups all go through the static dispatch
 * method, whose case is picked by the sum of its two id arguments. Incoming ad events enter
 * through routeEvent, which merges session data into the parameters and forwards them to the
 * session's AdEventManager, while handleRequest matches scheduled event names to features and
 * builds their handlers against the instance's own DataSource. Text constants are produced at call
 * time by decodeString and decodeBlocks, which share the static keys set by initKeys and a
 * reflective method cache. The static counters are shared by all instances and threads and are
 * stepped on most calls to choose branches.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one app's routing state: its child DataSource, its own SessionTracker and EventSender, and
 * the activity listeners that actions create. The static part holds the decoding keys and branch
 * counters common to every instance.
 */
public class EventDispatcher {
    // Key material used by decodeString.
    public static long cipherLong;
    /**
     * cipherInt, cipherLong and cipherChar are each XORed with the same 64-bit mask and then XORed
     * together into every character decodeString writes, so changing any one of them changes every
     * string that method produces.
     */
    public static int cipherInt;
    public static char cipherChar;
    // Round keys used by decodeBlocks.
    public static int[] blockKeys;
    // Control-flow counters advanced on most calls.
    public static int flowA = 1;
    /**
     * decodeFlowA and decodeFlowB are stepped only inside decodeString and decodeBlocks in this
     * class, apart from flowA and flowB; each step adds a constant and keeps the stored value in
     * 0..127 through % 128.
     */
    public static int decodeFlowB;
    public static int decodeFlowA = 1;
    public static int flowB;
    /**
     * Set when a kind-4 action is applied in dispatch case 8; each such action replaces the
     * monitor left by the previous one, with a filter built by case 7 from the action's resolved
     * targets.
     */
    public ActivityLifecycleMonitor bridge;
    /**
     * Written only by setConfig and read back by buildPayload through dispatch case 2; stays null
     * until setConfig has been called.
     */
    public JSONObject config;
    /**
     * Created by the first kind-3 action and registered with ActivityLifecycleRegistry; the null
     * check in case 8 makes later kind-3 actions on the same dispatcher skip registration.
     */
    public ActivityEventReporter adLoadListener = null;
    /**
     * Source of the actions, features, handlers, variables and id this dispatcher works with;
     * assigned first in the constructor because getAppInfo is read right after to seed the router.
     */
    public AppInfo appInfo;
    /**
     * Child DataSource built in the constructor over a fresh HashMap with the parent router;
     * seeded with the app's variables and passed to every handler build in handleRequest.
     */
    public DataSource router;
    public ConfigDelegate delegate;
    /**
     * ScriptBridge that resolveClassName reaches through getClassLoader to look classes up by
     * name.
     */
    public ScriptBridge loader;
    /**
     * EventSender constructed with this dispatcher; exposed as a CallContext by getHandler.
     */
    public EventSender handler;
    /**
     * Supplies session id, session state and info, log tag, context, settings and the
     * AdEventManager that routeEvent and submit forward to.
     */
    public TaskManager session;
    /**
     * One SessionTracker per dispatcher; every tracking registration that case 8 makes for kinds
     * 0, 1 and 2 goes through this instance.
     */
    public SessionTracker requestSender;

    static {
        // Runs before anything else in the initializer so the key fields hold their values before
        // any decode in this class can run.
        initKeys();
        SystemClock.elapsedRealtime();
        int zero = 0;
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getScrollDefaultDelay();
        AndroidCharacter.getMirror('0');
        AndroidCharacter.getMirror('0');
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getKeyRepeatDelay();
        Color.rgb(0, 0, 0);
        Color.green(0);
        SystemClock.elapsedRealtime();
        ViewConfiguration.getTapTimeout();
        SystemClock.elapsedRealtime();
        ViewConfiguration.getScrollFriction();
        TextUtils.indexOf("", "", 0, 0);
        Color.green(0);
        KeyEvent.getModifierMetaStateMask();
        TypedValue.complexToFloat(0);
        Drawable.resolveOpacity(0, 0);
        KeyEvent.getDeadChar(0, 0);
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getEdgeSlop();
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getFadingEdgeLength();
        SystemClock.uptimeMillis();
        View.MeasureSpec.getSize(0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getScrollFriction();
        SystemClock.uptimeMillis();
        Color.rgb(0, 0, 0);
        ViewConfiguration.getDoubleTapTimeout();
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getLongPressTimeout();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getEdgeSlop();
        TextUtils.indexOf("", "", 0, 0);
        KeyEvent.keyCodeFromString("");
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        AudioTrack.getMinVolume();
        ViewConfiguration.getKeyRepeatTimeout();
        android.os.Process.getGidForName("");
        Color.rgb(0, 0, 0);
        android.os.Process.getGidForName("");
        KeyEvent.keyCodeFromString("");
        SystemClock.currentThreadTimeMillis();
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getMaximumFlingVelocity();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        AudioTrack.getMinVolume();
        SystemClock.uptimeMillis();
        TextUtils.indexOf("", "", 0);
        KeyEvent.getMaxKeyCode();
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getScrollBarSize();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        View.MeasureSpec.getSize(0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.indexOf("", '0');
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getWindowTouchSlop();
        android.os.Process.myTid();
        // With flowA starting at 1 the sum is 98, so class loading leaves flowB at 98 and, the sum
        // being even, takes the path that lets loading complete.
        int step = flowA + 97;
        flowB = step % 128;
        if ((step % 2 == 0 ? 1 : zero) == 0) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Order of wiring matters: appInfo must be set to seed the router, the router and
     * SessionTracker must exist before the initial event is scheduled and before any action is
     * applied, and the parent registration happens before the action loop.
     */
    public EventDispatcher(TaskManager session, ConfigDelegate delegate, ScriptBridge loader, AppInfo appInfo,
            DataSource parentRouter) {
        try {
            this.appInfo = appInfo;
            (router = new DataSource(new HashMap(), parentRouter, true)).setVariables(getAppInfo().getVariables());
            // Registers this dispatcher in the parent DataSource under the app id, after the child
            // router exists and before any action runs.
            parentRouter.register(appInfo.getId(), this);
            this.delegate = delegate;
            this.loader = loader;
            // At this point session and requestSender are still unset; the EventSender receives
            // the dispatcher reference before they are assigned.
            EventSender eventSender = new EventSender(this);
            int step = flowA + 101;
            EventDispatcher.flowB = step % 128;
            int parity = step % 2;
            this.handler = eventSender;
            this.session = session;
            // Created before the action loop because case 8 registers tracking for kinds 0, 1 and
            // 2 on this tracker.
            requestSender = new SessionTracker();
            char key = (char) (3865 - (ViewConfiguration.getScrollBarSize() >> 8));
            int offset = -662339362 - TextUtils.indexOf("", "");
            Object[] decoded = new Object[1];
            decodeString(offset, key,
                    "",
                    "", decoded);
            // Schedules three handleRequest runs for the decoded event name with a fresh empty
            // list; they are handed to ThreadHandler, so when they run relative to the action loop
            // below is decided there, not here.
            scheduleEvent(((String) decoded[0]).intern(), new ArrayList<>());
            int step2 = EventDispatcher.flowB + 111;
            flowA = step2 % 128;
            Iterator<AdConfig2> iterator;
            if ((step2 % 2 == 0 ? 1 : 0) != 1) {
                iterator = getAppInfo().getActions().iterator();
            } else {
                iterator = getAppInfo().getActions().iterator();
                try {
                    int trap = 49 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            while (iterator.hasNext()) {
                AdConfig2 action = iterator.next();
                // The excluded-type list is fetched again for each action from ServiceLocator; a
                // null list excludes nothing.
                List excludedTypes = ServiceLocator.getInstance().getAdTypes();
                // The action's ad type comes from AdConfig2.dispatch; its last argument is the
                // action's identity hash, obtained reflectively through System.identityHashCode.
                ISAdQualityAdType type = (ISAdQualityAdType) AdConfig2.dispatch(new Object[]{action}, -5461773, 5461773,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, action)).intValue());
                int allowed;
                checkType: {
                    // allowed ends as 1 when there is no list, when the type is UNKNOWN, or when
                    // the list does not contain the type; e.g. with a list holding type T, an
                    // action of type T is skipped while an UNKNOWN action is still applied.
                    if ((excludedTypes != null ? 28 : 32) == 28) {
                        int step3 = EventDispatcher.flowB + 23;
                        int next3 = step3 % 128;
                        flowA = next3;
                        if ((step3 % 2 == 0 ? 49 : 94) != 94) {
                            ISAdQualityAdType unknownType = ISAdQualityAdType.UNKNOWN;
                            int isUnknown;
                            try {
                                int trap = 76 / 0;
                                isUnknown = type != unknownType ? 0 : 1;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (isUnknown != 0) {
                                allowed = 1;
                                break checkType;
                            }
                        } else if ((type != ISAdQualityAdType.UNKNOWN ? 62 : 25) != 62) {
                            allowed = 1;
                            break checkType;
                        }
                        next3 += 113;
                        EventDispatcher.flowB = next3 % 128;
                        if ((next3 % 2 != 0 ? 93 : 34) != 34) {
                            excludedTypes.contains(type);
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        if (excludedTypes.contains(type)) {
                            allowed = 0;
                        } else {
                            int step4 = EventDispatcher.flowB + 55;
                            flowA = step4 % 128;
                            if ((step4 % 2 == 0 ? 1 : 0) == 1) {
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            allowed = 1;
                        }
                    } else {
                        allowed = 1;
                    }
                }
                // Applied actions go to dispatch case 8, since 670479887 + (-670479879) = 8; the
                // dispatcher's identity hash is passed but does not influence the case.
                if (allowed != 0) {
                    int step3 = flowA + 31;
                    EventDispatcher.flowB = step3 % 128;
                    if (step3 % 2 != 0) {
                        dispatch(new Object[]{this, action}, 670479887, -670479879,
                                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, this)).intValue());
                        try {
                            int trap = 71 / 0;
                            continue;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    dispatch(new Object[]{this, action}, 670479887, -670479879,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue());
                }
            }
            int step5 = flowA + 53;
            EventDispatcher.flowB = step5 % 128;
            if ((step5 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int trap = 69 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable t) {
            // Checked and unchecked throwables alike leave the constructor unchanged through
            // rethrow, including the checked exceptions of the reflective calls.
            throw rethrow(t);
        }
    }

    // Decodes an obfuscated string into result[0].
    public static void decodeString(int offset, char key, String data, String seed, Object[] result) {
        // Builds result[0] one character per data character: a state array copied from seed and a
        // table array are updated for each position by helpers found through reflection, and each
        // output character is the newest state value XORed with the data character and the
        // combined key fields.
        try {
            int step = decodeFlowA + 59;
            decodeFlowB = step % 128;
            if ((step % 2 != 0 ? 15 : 99) != 15) {
                char[] seedChars = seed.toCharArray();
                int step2 = decodeFlowA + 93;
                decodeFlowB = step2 % 128;
                if (step2 % 2 == 0) {
                    char[] dataChars = data.toCharArray();
                    int step3 = decodeFlowA + 7;
                    decodeFlowB = step3 % 128;
                    if ((step3 % 2 != 0 ? 59 : 66) != 59) {
                        char[] tableChars = "".toCharArray();
                        CharCursor cursor = new CharCursor();
                        int seedLength = seedChars.length;
                        char[] state = new char[seedLength];
                        int tableLength = tableChars.length;
                        char[] table = new char[tableLength];
                        // state starts as a copy of seed with its first char XORed with key, and
                        // table as a copy of the table literal with offset added to entry 2, so
                        // the same seed and data give different output for different key and
                        // offset values.
                        System.arraycopy(seedChars, 0, state, 0, seedLength);
                        System.arraycopy(tableChars, 0, table, 0, tableLength);
                        state[0] ^= key;
                        table[2] += (char) offset;
                        int dataLength = dataChars.length;
                        char[] output = new char[dataLength];
                        cursor.index = 0;
                        Throwable error;
                        // Ends when cursor.index reaches the data length, storing the finished
                        // string in result[0]; zero-length data gives a zero-length result without
                        // calling any helper.
                        while (true) {
                            if ((cursor.index < dataLength ? 34 : 14) != 34) {
                                result[0] = new String(output);
                                return;
                            }
                            Map cache;
                            int first;
                            int second;
                            try {
                                Object[] args = {cursor};
                                // Each helper Method is resolved once through
                                // CipherRegistry.resolveClass and getMethod and kept in
                                // CipherRegistry.methodCache under a fixed int key; later
                                // characters and later calls of either decoder reuse the cached
                                // Method.
                                cache = CipherRegistry.methodCache;
                                Object method = cache.get(-1411765215);
                                if (method == null) {
                                    method = ((Class) CipherRegistry.resolveClass((char) (24755 - AndroidCharacter.getMirror('0')),
                                            ViewConfiguration.getScrollBarSize() >> 8,
                                            ExpandableListView.getPackedPositionChild(0L) + 41))
                                            .getMethod("", Object.class);
                                    cache.put(-1411765215, method);
                                }
                                // first and second are read from the cursor for this position;
                                // first indexes table and second indexes state in the steps below.
                                first = (Integer) ((Method) method).invoke(null, args);
                                Object[] args2 = {cursor};
                                Object method2 = cache.get(-362514455);
                                if (method2 == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method2 = ((Class) CipherRegistry.resolveClass((char) ((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 24706),
                                            -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            40 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                            .getMethod("", Object.class);
                                    cache.put(-362514455, method2);
                                }
                                second = (Integer) ((Method) method2).invoke(null, args2);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            // Only the first four state entries feed this step, picked by
                            // cursor.index % 4; e.g. position 6 uses state[2] and position 9 uses
                            // state[1].
                            int scaled = state[cursor.index % 4] * 32718;
                            char tableChar = table[first];
                            try {
                                Object[] args = new Object[3];
                                args[2] = (int) tableChar;
                                args[1] = scaled;
                                args[0] = cursor;
                                // The cursor travels with the scaled state value and the table
                                // character; cursor.value is read further down for this same
                                // position.
                                Object method = cache.get(-1681062328);
                                if (method == null) {
                                    Class target = (Class) CipherRegistry.resolveClass((char) (24707
                                            - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                            ViewConfiguration.getEdgeSlop() >> 16, Color.rgb(0, 0, 0) + 16777256);
                                    Class[] types = new Class[3];
                                    types[0] = Object.class;
                                    types[2] = types[1] = int.class;
                                    method = target.getMethod("", types);
                                    cache.put(-1681062328, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            // The second helper turns state[second] * 32718 and table[first] into
                            // the char stored back at table[second], so later positions see an
                            // updated table.
                            int scaled2 = state[second] * 32718;
                            char tableChar2 = table[first];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) tableChar2;
                                args[0] = scaled2;
                                Object method = cache.get(401489628);
                                if (method == null) {
                                    Class target = (Class) CipherRegistry.resolveClass((char) (android.os.Process.getGidForName("") + 24708),
                                            ViewConfiguration.getFadingEdgeLength() >> 16,
                                            40 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = target.getMethod("", types);
                                    cache.put(401489628, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            table[second] = charValue;
                            // state[second] takes cursor.value and the same value is mixed into
                            // this output char, so each position changes the state that later
                            // positions read.
                            char mixed = state[second] = cursor.value;
                            int index = cursor.index;
                            // Output char = new state value XOR data char XOR the three key
                            // fields, each first XORed with the same 64-bit mask and narrowed to
                            // int or char; the whole result is narrowed to a 16-bit char.
                            output[index] = (char) (int) (mixed ^ dataChars[index] ^ (cipherLong ^ 0xaeaf18325588bd4eL)
                                    ^ (int) (cipherInt ^ 0xaeaf18325588bd4eL) ^ (char) (int) (cipherChar ^ 0xaeaf18325588bd4eL));
                            cursor.index = index + 1;
                        }
                        // A helper failure arrives wrapped by reflection; its cause, when present,
                        // is thrown instead so callers see the helper's own exception.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    "".toCharArray();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                data.toCharArray();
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
        } catch (Throwable t) {
            // Sends every throwable out unchecked, so decodeString needs no throws clause even
            // though the reflective steps throw checked exceptions.
            throw rethrow(t);
        }
    }

    /**
     * Dispatch case 6, since 1908557730 + (-1908557724) = 6: an empty list allows every activity,
     * otherwise the activity's class name must be in the list. The time value passed as the hash
     * has no effect on which case runs.
     */
    public static boolean isActivityAllowed(Activity activity, List list) {
        return (Boolean) dispatch(new Object[]{activity, list}, 1908557730, -1908557724, (int) System.currentTimeMillis());
    }

    /**
     * Builds a JSON object with the session id, session info, session state and the activity's
     * class name under a decoded key, fetching the session through getSession once per field.
     */
    public static JSONObject buildActivityInfo(EventDispatcher dispatcher, Activity activity) {
        try {
            int step = flowB + 11;
            flowA = step % 128;
            int parity = step % 2;
            // Fails with NullPointerException right away when dispatcher is null, before the JSON
            // object is built.
            dispatcher.getClass();
            JSONObject object = new JSONObject();
            try {
                object.put(JsonKeys.KEY_SESSION_ID, dispatcher.getSession().getSessionId());
                String infoKey = JsonKeys.KEY_SESSION_INFO;
                TaskManager firstSession = dispatcher.getSession();
                // Session info and session state come from TaskManager.dispatch with two different
                // id pairs, each given the session's identity hash as its last argument.
                object.put(infoKey,
                        (String) TaskManager.dispatch(new Object[]{firstSession}, 1514146841, -1514146841,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, firstSession)).intValue()));
                String stateKey = JsonKeys.KEY_SESSION_STATE;
                TaskManager secondSession = dispatcher.getSession();
                object.put(stateKey,
                        (String) TaskManager.dispatch(new Object[]{secondSession}, 1448382610, -1448382609,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, secondSession)).intValue()));
                char key = (char) View.resolveSize(0, 0);
                float length = PointF.length(0.0F, 0.0F);
                int offset = -1851452762 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                Object[] decoded = new Object[1];
                decodeString(offset, key, "", "", decoded);
                object.put(((String) decoded[0]).intern(), activity.getClass().getName());
            } catch (JSONException e) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 30170);
                int indexOf = TextUtils.indexOf("", "", 0);
                Object[] decoded = new Object[1];
                decodeString(indexOf, key,
                        "",
                        "", decoded);
                String tag = ((String) decoded[0]).intern();
                char key2 = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 13129);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int offset2 = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] decoded2 = new Object[1];
                decodeString(offset2, key2,
                        "",
                        "", decoded2);
                SdkLog.error(tag, ((String) decoded2[0]).intern());
            }
            int step2 = flowB + 79;
            int next2 = step2 % 128;
            flowA = next2;
            if ((step2 % 2 == 0 ? 0 : 1) == 1) {
                next2 += 43;
                flowB = next2 % 128;
                if ((next2 % 2 != 0 ? 29 : 88) != 29) {
                    return object;
                }
                try {
                    int trap = 14 / 0;
                    return object;
                } catch (Throwable e) {
                    throw e;
                }
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decodes an obfuscated string given as packed 32-bit blocks into result[0].
    public static void decodeBlocks(int[] data, int length, Object[] result) {
        // Works as a sixteen-round Feistel network over pairs of ints: each pair is split into
        // left and right 32-bit halves, run through the rounds with roundKeys, whitened with
        // roundKeys[16] and roundKeys[17] and written out as four 16-bit chars; the first length
        // chars become result[0].
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Each int carries two chars, so n ints give 2n chars; e.g. four ints give eight
            // chars, and a length of 6 then keeps the first six.
            char[] output = new char[data.length * 2];
            int[] keys = EventDispatcher.blockKeys;
            Throwable error;
            decode: {
                // When blockKeys is set, every key is passed through a reflective helper before
                // use; a null blockKeys leaves keys null and the length read below throws
                // NullPointerException.
                if ((keys != null ? 96 : 42) == 96) {
                    int keyCount = keys.length;
                    int[] mapped = new int[keyCount];
                    int step = decodeFlowA + 61;
                    decodeFlowB = step % 128;
                    int parity = step % 2;
                    for (int index = 0; (index < keyCount ? 1 : 0) != 0; index++) {
                        int key = keys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Map cache = CipherRegistry.methodCache;
                            Object method = cache.get(-233583334);
                            if (method == null) {
                                method = ((Class) CipherRegistry.resolveClass((char) (ExpandableListView.getPackedPositionChild(0L) + 24708),
                                        KeyEvent.getMaxKeyCode() >> 16,
                                        40 - ExpandableListView.getPackedPositionType(0L))).getMethod("", int.class);
                                cache.put(-233583334, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                        mapped[index] = value;
                    }
                    keys = mapped;
                }
                // roundKeys is sized from the first mapped array and filled from a second mapping
                // of the same blockKeys, so both have the same length; the rounds read indexes 0
                // to 17, so the key array needs at least eighteen entries.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = EventDispatcher.blockKeys;
                if ((sourceKeys != null ? 1 : 0) != 0) {
                    int sourceCount = sourceKeys.length;
                    int[] mapped = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int key = sourceKeys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Map cache = CipherRegistry.methodCache;
                            Object method = cache.get(-233583334);
                            if (method == null) {
                                method = ((Class) CipherRegistry.resolveClass((char) (TextUtils.getCapsMode("", 0, 0) + 24707),
                                        TextUtils.getOffsetAfter("", 0), 40 - TextUtils.getCapsMode("", 0, 0)))
                                        .getMethod("", int.class);
                                cache.put(-233583334, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                        mapped[index] = value;
                    }
                    sourceKeys = mapped;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                int step = decodeFlowA + 85;
                decodeFlowB = step % 128;
                int parity = step % 2;
                blocks: while (true) {
                    int position = state.index;
                    if (position < data.length) {
                        int step2 = decodeFlowB + 113;
                        decodeFlowA = step2 % 128;
                        int parity2 = step2 % 2;
                        // Ints position and position + 1 are split into four chars and recombined
                        // into halves; (c0 << 16) + c1 restores the original int, e.g. 0x00010002
                        // gives c0 = 1, c1 = 2 and left = 65538.
                        int high = data[position];
                        char c0 = block[0] = (char) (high >> 16);
                        char c1 = block[1] = (char) high;
                        position++;
                        int low = data[position];
                        char c2 = block[2] = (char) (low >> 16);
                        char c3 = block[3] = (char) low;
                        state.left = (c0 << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        // Paired with the swapKeys call made after the block is written; both act
                        // on the same roundKeys array, which is shared by all blocks of this call.
                        BlockCipherState.swapKeys(roundKeys);
                        for (int round = 0; (round < 16 ? 50 : 95) == 50; round++) {
                            // Each round XORs the left half with that round's key, passes the
                            // mixed value and the state to a reflective helper, then moves the old
                            // right half into left and the helper's result into right.
                            int mixed = BlockCipherState.mix(state.left ^= roundKeys[round]);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map cache = CipherRegistry.methodCache;
                                Object method = cache.get(-1385264787);
                                if (method == null) {
                                    method = ((Class) CipherRegistry.resolveClass((char) (24707
                                            - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                            -1 - TextUtils.lastIndexOf("", '0'), 40 - (KeyEvent.getMaxKeyCode() >> 16)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    cache.put(-1385264787, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // After sixteen rounds the halves are crossed and whitened: the new right
                        // is the left half XOR roundKeys[16], the new left is the right half XOR
                        // roundKeys[17].
                        int left = state.left;
                        int right = state.right;
                        int newRight = left ^ roundKeys[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        state.left = newLeft;
                        // Unsigned shifts split each 32-bit half into its upper and lower 16 bits
                        // without sign extension, so the four chars hold the halves exactly.
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        BlockCipherState.swapKeys(roundKeys);
                        // The block at int index i fills chars 2i to 2i + 3, matching two ints in
                        // and four chars out; e.g. index 2 writes chars 4 to 7.
                        int outIndex = state.index * 2;
                        output[outIndex] = block[0];
                        output[outIndex + 1] = block[1];
                        output[outIndex + 2] = block[2];
                        output[outIndex + 3] = block[3];
                        // The closing helper receives the state before the next block; the loop
                        // then reads state.index again to find the next pair, and leaves once it
                        // reaches data.length.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = CipherRegistry.methodCache;
                            Object method = cache.get(-631312887);
                            if (method == null) {
                                method = ((Class) CipherRegistry.resolveClass((char) (24706 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        ExpandableListView.getPackedPositionGroup(0L),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 40))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-631312887, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    // Trims to length chars; a length larger than 2 * data.length makes the String
                    // constructor throw IndexOutOfBoundsException.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Same unwrapping as decodeString: the cause of a reflective failure is thrown when
            // present, otherwise the failure itself.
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
     * Sets the three key fields and the block key array; the static initializer calls it first,
     * and a later call sets them to the same values again.
     */
    public static void initKeys() {
        cipherInt = 1435024718;
        cipherLong = -5859437985723269810L;
        cipherChar = '\udbf1';
        blockKeys = new int[]{};
    }

    /**
     * Static entry used by the tasks scheduleEvent queues; handleRequest takes the list third and
     * tracking fourth, so the arguments are reordered here.
     */
    public static void invokeHandleRequest(EventDispatcher dispatcher, String eventName, boolean enabled, boolean tracking,
            List list) {
        int step = flowA + 123;
        flowB = step % 128;
        int marker = step % 2 != 0 ? 37 : 24;
        dispatcher.handleRequest(eventName, enabled, list, tracking);
        if (marker == 24) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * With onMainThread true the task is wrapped in a Task3 handed to
     * ThreadHandler.runOnMainThread, whose run calls ThreadHandler.run on the task; with false
     * ThreadHandler.run is called directly.
     */
    public static void postOrRun(Task2 task, boolean onMainThread) {
        int step = flowB + 65;
        flowA = step % 128;
        int parity = step % 2;
        int fallback = 1;
        int branch = parity == 0 ? 0 : 1;
        try {
            post: {
                if (branch != 0) {
                    if (!onMainThread) {
                        break post;
                    }
                } else {
                    int trap = 76 / 0;
                    if (!onMainThread) {
                        break post;
                    }
                }
                ThreadHandler.runOnMainThread(new Task3() {
                    @Override
                    public final void run() {
                        ThreadHandler.run(task);
                    }
                });
                return;
            }
            ThreadHandler.run(task);
        } catch (Throwable e) {
            return;
        }
        int step2 = flowB + 119;
        flowA = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : fallback) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Routes a call, selected by the two id arguments, to its implementation.
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        try {
            int notSecond = ~second;
            boolean allowed = true;
            Object result = null;
            // The selector equals first + second: since ~a|~b = -(a&b)-1, a|~b = (a&b)-b-1 and
            // (a|b)+(a&b) = a+b, the terms reduce to -1648(a+b) + 1649(a+b). E.g. 670479887 and
            // -670479879 select case 8; hash never takes part in the choice.
            switch ((~first | notSecond) * 824 + ((second | first) * -1648 + ((first | notSecond) * -824 + (second * 825 + first * 1649)))) {
                // Case 1 returns the dispatcher's router, the same field getDispatcher returns.
                case 1:
                    {
                        EventDispatcher dispatcher = (EventDispatcher) args[0];
                        int step = flowA + 47;
                        EventDispatcher.flowB = step % 128;
                        int marker = step % 2 != 0 ? 9 : 96;
                        result = dispatcher.router;
                        if (marker != 9) {
                            return result;
                        }
                        try {
                            int trap = 25 / 0;
                            return result;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                // Case 2 returns the stored config; buildPayload reaches it with -532006976 +
                // 532006978 = 2.
                case 2:
                    {
                        EventDispatcher dispatcher = (EventDispatcher) args[0];
                        int step = flowA + 1;
                        int next = step % 128;
                        EventDispatcher.flowB = next;
                        int marker = step % 2 != 0 ? 1 : 0;
                        result = dispatcher.config;
                        if (marker == 1) {
                            try {
                                int trap = 0 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        next += 59;
                        flowA = next % 128;
                        if ((next % 2 == 0 ? 0 : 1) != 0) {
                            return result;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                // Case 3 builds a new ActivityStateCallbacks for the dispatcher; kind-0 actions
                // pass one to the SessionTracker.
                case 3:
                    {
                        EventDispatcher dispatcher = (EventDispatcher) args[0];
                        result = new ActivityStateCallbacks(dispatcher);
                        int step = EventDispatcher.flowB + 41;
                        flowA = step % 128;
                        if ((step % 2 == 0 ? 1 : 0) != 1) {
                            return result;
                        }
                        try {
                            int trap = 38 / 0;
                            return result;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                // Case 4 reports whether the string ends with a decoded suffix; resolveParams and
                // resolveClassNames use it to decide which values are class references before
                // resolveClassName looks them up.
                case 4:
                    {
                        String value = (String) args[0];
                        int step = flowA + 29;
                        EventDispatcher.flowB = step % 128;
                        Object suffix;
                        if ((step % 2 != 0 ? 1 : 0) != 0) {
                            int[] data = {};
                            int length = 79 >>> ExpandableListView.getPackedPositionType(1L);
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            suffix = decoded[0];
                        } else {
                            int[] data = {};
                            int length = 6 - ExpandableListView.getPackedPositionType(0L);
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            suffix = decoded[0];
                        }
                        return value.endsWith(((String) suffix).intern());
                    }
                // Case 5 null-checks the dispatcher, hands the task to postOrRun with the given
                // thread flag and returns null.
                case 5:
                    {
                        EventDispatcher dispatcher = (EventDispatcher) args[0];
                        Task2 task = (Task2) args[1];
                        boolean onMainThread = (Boolean) args[2];
                        int step = EventDispatcher.flowB + 67;
                        flowA = step % 128;
                        int parity = step % 2;
                        dispatcher.getClass();
                        postOrRun(task, onMainThread);
                        int step2 = flowA + 9;
                        EventDispatcher.flowB = step2 % 128;
                        if ((step2 % 2 != 0 ? 0 : 1) != 1) {
                            try {
                                int trap = 6 / 0;
                                break;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        break;
                    }
                // Case 6 returns true for an empty list; otherwise true only when the list
                // contains the activity's class name, e.g. a list holding com.a.Main allows
                // com.a.Main and rejects com.a.Other.
                case 6:
                    {
                        Activity activity = (Activity) args[0];
                        List list = (List) args[1];
                        int step = EventDispatcher.flowB + 45;
                        flowA = step % 128;
                        int parity = step % 2;
                        check: {
                            if (!list.isEmpty()) {
                                int step2 = EventDispatcher.flowB + 49;
                                flowA = step2 % 128;
                                int marker = step2 % 2 == 0 ? 0 : 1;
                                String name = activity.getClass().getName();
                                if (marker != 1) {
                                    list.contains(name);
                                    try {
                                        throw null;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                if (!list.contains(name)) {
                                    int step3 = flowA + 91;
                                    EventDispatcher.flowB = step3 % 128;
                                    int parity3 = step3 % 2;
                                    allowed = false;
                                    break check;
                                }
                            }
                            int step4 = flowA + 101;
                            EventDispatcher.flowB = step4 % 128;
                            if (step4 % 2 != 0) {
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                        }
                        int step5 = flowA + 93;
                        EventDispatcher.flowB = step5 % 128;
                        if ((step5 % 2 != 0 ? 76 : 90) != 90) {
                            try {
                                int trap = 13 / 0;
                                return allowed;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return allowed;
                    }
                // Case 7 wraps the dispatcher and a list of class names in an ActivityEventSender;
                // case 8 uses the result as the ActivityFilter of a kind-4 action.
                case 7:
                    {
                        EventDispatcher dispatcher = (EventDispatcher) args[0];
                        List list = (List) args[1];
                        result = new ActivityEventSender(dispatcher, list);
                        int step = EventDispatcher.flowB + 91;
                        flowA = step % 128;
                        int parity = step % 2;
                        return result;
                    }
                // Case 8 applies one action: its name picks a kind from 0 to 4, or -1 when nothing
                // matches, and each kind builds a different listener or tracking registration.
                case 8:
                    {
                        EventDispatcher dispatcher = (EventDispatcher) args[0];
                        AdConfig2 action = (AdConfig2) args[1];
                        String name = action.getName();
                        int kind;
                        // Hash codes only narrow the candidates; each case also compares the name
                        // with a decoded string, so a name with a colliding hash still ends as -1.
                        switch (name.hashCode()) {
                            case -1825565413:
                                {
                                    int[] data = {};
                                    int length = (android.os.Process.myPid() >> 22) + 17;
                                    Object[] decoded = new Object[1];
                                    decodeBlocks(data, length, decoded);
                                    if (name.equals(((String) decoded[0]).intern())) {
                                        int step = EventDispatcher.flowB + 123;
                                        flowA = step % 128;
                                        if ((step % 2 == 0 ? 1 : 0) != 1) {
                                            kind = 3;
                                            break;
                                        }
                                        kind = 3;
                                        break;
                                    }
                                    kind = -1;
                                    break;
                                }
                            case -1655966961:
                                {
                                    int[] data = {};
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int length = 9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    Object[] decoded = new Object[1];
                                    decodeBlocks(data, length, decoded);
                                    if (name.equals(((String) decoded[0]).intern())) {
                                        kind = 0;
                                        break;
                                    }
                                    kind = -1;
                                    break;
                                }
                            case -787751952:
                                {
                                    char key = (char) (31604 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    int offset = TextUtils.indexOf("", '0', 0) + 1;
                                    Object[] decoded = new Object[1];
                                    decodeString(offset, key, "", "", decoded);
                                    if (name.equals(((String) decoded[0]).intern())) {
                                        kind = 2;
                                        break;
                                    }
                                    kind = -1;
                                    break;
                                }
                            case 3619493:
                                {
                                    char key = (char) (33111 - android.os.Process.getGidForName(""));
                                    int offset = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                    Object[] decoded = new Object[1];
                                    decodeString(offset, key, "", "", decoded);
                                    if ((name.equals(((String) decoded[0]).intern()) ? 9 : 17) != 9) {
                                        kind = -1;
                                        break;
                                    }
                                    kind = 1;
                                    break;
                                }
                            case 1144592183:
                                {
                                    int[] data = {};
                                    int length = 8 - Gravity.getAbsoluteGravity(0, 0);
                                    Object[] decoded = new Object[1];
                                    decodeBlocks(data, length, decoded);
                                    if (name.equals(((String) decoded[0]).intern())) {
                                        int current = EventDispatcher.flowB;
                                        int step = current + 9;
                                        flowA = step % 128;
                                        int parity = step % 2;
                                        int step2 = current + 119;
                                        flowA = step2 % 128;
                                        int parity2 = step2 % 2;
                                        kind = 4;
                                        break;
                                    }
                                    kind = -1;
                                    break;
                                }
                            default:
                                kind = -1;
                                break;
                        }
                        // The nested ifs run from the inside out: kinds 4 and 3 are handled
                        // innermost, then the kind 2, kind 1 and kind 0 code follows each nested
                        // block's closing brace; -1, 3 and 4 break out before reaching those outer
                        // blocks.
                        if (kind != 0) {
                            if (kind != 1) {
                                if (kind != 2) {
                                    if (kind != 3) {
                                        if (kind == 4) {
                                            // Targets are resolved to class names first, then
                                            // dispatch case 7 (1981334962 + (-1981334955) = 7)
                                            // wraps them as the filter for a new lifecycle
                                            // monitor.
                                            ActivityFilter filter = (ActivityFilter) dispatch(new Object[]{dispatcher,
                                                    dispatcher.resolveClassNames(action.getTargets())}, 1981334962,
                                                    -1981334955,
                                                    ((Integer) Class.forName("java.lang.System")
                                                    .getMethod("identityHashCode", Object.class).invoke(null, dispatcher))
                                                    .intValue());
                                            dispatcher.bridge = new ActivityLifecycleMonitor(filter);
                                        }
                                    } else if (dispatcher.adLoadListener == null) {
                                        ArrayList targets = dispatcher.resolveClassNames(action.getTargets());
                                        ActivityEventReporter reporter = new ActivityEventReporter(dispatcher, targets);
                                        int step = flowA + 101;
                                        EventDispatcher.flowB = step % 128;
                                        int parity = step % 2;
                                        dispatcher.adLoadListener = reporter;
                                        ActivityLifecycleRegistry.getInstance().register(dispatcher.adLoadListener);
                                        break;
                                    }
                                    int step = EventDispatcher.flowB + 121;
                                    flowA = step % 128;
                                    if (step % 2 != 0) {
                                        break;
                                    }
                                    try {
                                        throw null;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                dispatcher.getClass();
                                int step = flowA + 53;
                                EventDispatcher.flowB = step % 128;
                                register: {
                                    JSONObject params;
                                    if ((step % 2 != 0 ? 77 : 13) != 77) {
                                        // resolveParams returns null when a class reference cannot
                                        // be resolved; the web registration is then skipped, but
                                        // the case-10 call below still runs.
                                        params = dispatcher.resolveParams(action.getParams());
                                        if (params == null) {
                                            break register;
                                        }
                                    } else {
                                        params = dispatcher.resolveParams(action.getParams());
                                        int present;
                                        try {
                                            int trap = 66 / 0;
                                            present = params != null ? 1 : 0;
                                        } catch (Throwable e) {
                                            throw e;
                                        }
                                        if (present != 1) {
                                            break register;
                                        }
                                    }
                                    // Two bridges are built, one with false and one with true, and
                                    // JsEventListener receives the true one first and the false
                                    // one second.
                                    WebEventBridge disabledBridge = new WebEventBridge(dispatcher, false);
                                    int step2 = EventDispatcher.flowB + 109;
                                    flowA = step2 % 128;
                                    int parity2 = step2 % 2;
                                    WebEventBridge enabledBridge = new WebEventBridge(dispatcher, true);
                                    int step3 = EventDispatcher.flowB + 109;
                                    int next3 = step3 % 128;
                                    flowA = next3;
                                    int parity3 = step3 % 2;
                                    int step4 = next3 + 59;
                                    EventDispatcher.flowB = step4 % 128;
                                    int parity4 = step4 % 2;
                                    SessionTracker tracker = dispatcher.requestSender;
                                    int step5 = next3 + 69;
                                    EventDispatcher.flowB = step5 % 128;
                                    int parity5 = step5 % 2;
                                    // Registers params and the listener on this dispatcher's
                                    // tracker, passing the tracker's identity hash as the last
                                    // argument.
                                    SessionTracker.dispatch(new Object[]{tracker, params,
                                            new JsEventListener(dispatcher, enabledBridge, disabledBridge)}, -296151734, 296151735,
                                            (Integer) Class.forName("java.lang.System")
                                            .getMethod("identityHashCode", Object.class).invoke(null, tracker));
                                    int step6 = EventDispatcher.flowB + 61;
                                    int next6 = step6 % 128;
                                    flowA = next6;
                                    if ((step6 % 2 == 0 ? 53 : 22) == 53) {
                                        try {
                                            throw null;
                                        } catch (Throwable e) {
                                            throw e;
                                        }
                                    }
                                    next6 += 99;
                                    EventDispatcher.flowB = next6 % 128;
                                    int parity6 = next6 % 2;
                                }
                                char key = (char) (ExpandableListView.getPackedPositionType(0L) + 31604);
                                float maxVolume = AudioTrack.getMaxVolume();
                                int offset = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                Object[] decoded = new Object[1];
                                decodeString(offset, key, "", "", decoded);
                                // Every kind-2 action ends in dispatch case 10 (2029614914 +
                                // (-2029614904) = 10) with a decoded type name and the same
                                // action, whether or not the registration above happened.
                                dispatch(new Object[]{dispatcher, ((String) decoded[0]).intern(), action}, 2029614914, -2029614904,
                                        ((Integer) Class.forName("java.lang.System")
                                        .getMethod("identityHashCode", Object.class).invoke(null, dispatcher)).intValue());
                                break;
                            }
                            dispatcher.getClass();
                            // Kind 1: with an empty handler id the params are tracked with a plain
                            // adapter callback; with a non-empty id the handler is looked up and
                            // tracked along with a HandlerCallback.
                            JSONObject params = dispatcher.resolveParams(action.getParams());
                            track: {
                                if ((params != null ? 1 : 0) != 0) {
                                    int step = EventDispatcher.flowB + 1;
                                    flowA = step % 128;
                                    String handlerId;
                                    ResultCallback firstCallback;
                                    ResultCallback secondCallback;
                                    resolve: {
                                        if ((step % 2 == 0 ? 82 : 67) != 82) {
                                            handlerId = action.getHandlerId();
                                            // createCallback swaps its arguments, so
                                            // createCallback(secondCallback, firstCallback) yields
                                            // an AdapterCallback built with the true callback
                                            // before the false one.
                                            firstCallback = dispatcher.createResultCallback(true);
                                            secondCallback = dispatcher.createResultCallback(false);
                                            if (!TextUtils.isEmpty(handlerId)) {
                                                break resolve;
                                            }
                                        } else {
                                            handlerId = action.getHandlerId();
                                            firstCallback = dispatcher.createResultCallback(true);
                                            secondCallback = dispatcher.createResultCallback(false);
                                            if ((!TextUtils.isEmpty(handlerId) ? 3 : 45) == 3) {
                                                break resolve;
                                            }
                                        }
                                        int step2 = flowA + 65;
                                        EventDispatcher.flowB = step2 % 128;
                                        int marker = step2 % 2 != 0 ? 1 : 0;
                                        SessionTracker tracker = dispatcher.requestSender;
                                        if (marker != 1) {
                                            tracker.track(params, dispatcher.createCallback(secondCallback, firstCallback));
                                            break track;
                                        }
                                        tracker.track(params, dispatcher.createCallback(secondCallback, firstCallback));
                                        try {
                                            throw null;
                                        } catch (Throwable e) {
                                            throw e;
                                        }
                                    }
                                    // An unknown handler id is logged with the id and nothing is
                                    // tracked for this action.
                                    ViewEventHandler eventHandler = dispatcher.findEventHandler(handlerId);
                                    if (eventHandler != null) {
                                        HandlerCallback handlerCallback = new HandlerCallback(dispatcher, eventHandler);
                                        int step2 = EventDispatcher.flowB + 5;
                                        flowA = step2 % 128;
                                        if ((step2 % 2 == 0 ? 0 : 1) == 0) {
                                            dispatcher.requestSender.trackWithHandler(params,
                                                    dispatcher.createCallback(secondCallback, firstCallback), handlerCallback);
                                            try {
                                                throw null;
                                            } catch (Throwable e) {
                                                throw e;
                                            }
                                        }
                                        dispatcher.requestSender.trackWithHandler(params,
                                                dispatcher.createCallback(secondCallback, firstCallback), handlerCallback);
                                    } else {
                                        String tag = dispatcher.buildTag();
                                        StringBuilder builder = new StringBuilder();
                                        int[] data = {};
                                        int length = 22 - TextUtils.getOffsetAfter("", 0);
                                        Object[] decoded = new Object[1];
                                        decodeBlocks(data, length, decoded);
                                        StringBuilder message = builder.append(((String) decoded[0]).intern()).append(handlerId);
                                        int[] data2 = {};
                                        int length2 = 10 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        Object[] decoded2 = new Object[1];
                                        decodeBlocks(data2, length2, decoded2);
                                        DebugLog.logError(tag, message.append(((String) decoded2[0]).intern()).toString(), null);
                                        int step2 = flowA + 105;
                                        EventDispatcher.flowB = step2 % 128;
                                        if (step2 % 2 != 0) {
                                            try {
                                                throw null;
                                            } catch (Throwable e) {
                                                throw e;
                                            }
                                        }
                                    }
                                }
                            }
                            char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 33113);
                            int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                            Object[] decoded = new Object[1];
                            decodeString(offset, key, "", "", decoded);
                            // As with kind 2, case 10 runs even when params could not be resolved.
                            dispatch(new Object[]{dispatcher, ((String) decoded[0]).intern(), action}, 2029614914, -2029614904,
                                    ((Integer) Class.forName("java.lang.System")
                                    .getMethod("identityHashCode", Object.class).invoke(null, dispatcher)).intValue());
                            break;
                        }
                        // Kind 0: the optional description names a handler used for a
                        // ViewLocator2; an empty description or an unknown handler leaves the
                        // locator null, the latter with an error log.
                        dispatcher.getClass();
                        int step = EventDispatcher.flowB + 71;
                        flowA = step % 128;
                        if ((step % 2 == 0 ? 0 : 1) != 0) {
                            JSONObject params = dispatcher.resolveParams(action.getParams());
                            if (params != null) {
                                int step2 = EventDispatcher.flowB + 13;
                                flowA = step2 % 128;
                                int parity2 = step2 % 2;
                                String description = action.getDescription();
                                ViewLocator2 locator;
                                if (!TextUtils.isEmpty(description)) {
                                    ViewEventHandler eventHandler = dispatcher.findEventHandler(description);
                                    if (eventHandler != null) {
                                        locator = new ViewLocator2(dispatcher, eventHandler, description);
                                        int step3 = EventDispatcher.flowB + 89;
                                        flowA = step3 % 128;
                                        int parity3 = step3 % 2;
                                    } else {
                                        String tag = dispatcher.buildTag();
                                        StringBuilder builder = new StringBuilder();
                                        int[] data = {};
                                        int length = TextUtils.getCapsMode("", 0, 0) + 22;
                                        Object[] decoded = new Object[1];
                                        decodeBlocks(data, length, decoded);
                                        StringBuilder message = builder.append(((String) decoded[0]).intern()).append(description);
                                        int[] data2 = {};
                                        int length2 = 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        Object[] decoded2 = new Object[1];
                                        decodeBlocks(data2, length2, decoded2);
                                        DebugLog.logError(tag, message.append(((String) decoded2[0]).intern()).toString(), null);
                                        locator = null;
                                    }
                                } else {
                                    locator = null;
                                }
                                // The same false/true bridge pair as kind 2, here as
                                // NativeEventBridge instances for a NativeEventListener.
                                NativeEventBridge disabledBridge = new NativeEventBridge(dispatcher, false);
                                int step4 = EventDispatcher.flowB + 71;
                                flowA = step4 % 128;
                                int parity4 = step4 % 2;
                                NativeEventBridge enabledBridge = new NativeEventBridge(dispatcher, true);
                                int step5 = EventDispatcher.flowB + 71;
                                int next5 = step5 % 128;
                                flowA = next5;
                                int parity5 = step5 % 2;
                                int step6 = next5 + 49;
                                EventDispatcher.flowB = step6 % 128;
                                int parity6 = step6 % 2;
                                SessionTracker tracker = dispatcher.requestSender;
                                int step7 = next5 + 61;
                                EventDispatcher.flowB = step7 % 128;
                                int parity7 = step7 % 2;
                                // The tracker gets params, the listener, a fresh
                                // ActivityStateCallbacks from case 3 (32380699 + (-32380696) = 3)
                                // and the locator, which may be null.
                                SessionTracker.dispatch(new Object[]{tracker, params,
                                        new NativeEventListener(dispatcher, enabledBridge, disabledBridge),
                                        (ActivityCallbacks) dispatch(new Object[]{dispatcher}, 32380699, -32380696,
                                        ((Integer) Class.forName("java.lang.System")
                                        .getMethod("identityHashCode", Object.class).invoke(null, dispatcher)).intValue()),
                                        locator}, -660693322, 660693322,
                                        (Integer) Class.forName("java.lang.System")
                                        .getMethod("identityHashCode", Object.class).invoke(null, tracker));
                                int step8 = EventDispatcher.flowB + 23;
                                flowA = step8 % 128;
                                if ((step8 % 2 == 0 ? 35 : 36) == 35) {
                                    try {
                                        throw null;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                            }
                            int[] data = {};
                            int length = 7 - TextUtils.lastIndexOf("", '0', 0);
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            dispatch(new Object[]{dispatcher, ((String) decoded[0]).intern(), action}, 2029614914, -2029614904,
                                    ((Integer) Class.forName("java.lang.System")
                                    .getMethod("identityHashCode", Object.class).invoke(null, dispatcher)).intValue());
                            break;
                        }
                        dispatcher.resolveParams(action.getParams());
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                case 9:
                    {
                        // Case 9 builds a fresh session-info object and calls JsonHelper.merge
                        // with it and extra; routeEvent reaches it with 105428218 + (-105428209) =
                        // 9.
                        EventDispatcher dispatcher = (EventDispatcher) args[0];
                        JSONObject extra = (JSONObject) args[1];
                        int step = flowA + 29;
                        EventDispatcher.flowB = step % 128;
                        JSONObject info;
                        if ((step % 2 != 0 ? 86 : 56) != 56) {
                            info = dispatcher.buildDeviceInfo();
                            result = info;
                            JsonHelper.merge(info, extra);
                            try {
                                int trap = 76 / 0;
                                return result;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        info = dispatcher.buildDeviceInfo();
                        result = info;
                        JsonHelper.merge(info, extra);
                        return result;
                    }
                case 10:
                    {
                        // Case 10 registers a script event: params must resolve and contain a
                        // decoded key, else it returns null at once; the event kind comes from
                        // another params entry and the type picks which entry names the target.
                        EventDispatcher dispatcher = (EventDispatcher) args[0];
                        String type = (String) args[1];
                        AdConfig2 action = (AdConfig2) args[2];
                        int step = EventDispatcher.flowB + 101;
                        flowA = step % 128;
                        JSONObject params;
                        if (step % 2 == 0) {
                            params = dispatcher.resolveParams(action.getParams());
                            try {
                                int trap = 15 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (params == null) {
                                return result;
                            }
                        } else {
                            params = dispatcher.resolveParams(action.getParams());
                            if ((params != null ? 2 : 11) == 11) {
                                return result;
                            }
                        }
                        char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7626);
                        int offset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                        Object[] decoded = new Object[1];
                        decodeString(offset, key,
                                "",
                                "", decoded);
                        // A missing key ends the case without registering anything.
                        if ((params.has(((String) decoded[0]).intern()) ? 56 : 64) != 56) {
                            return result;
                        }
                        int step2 = flowA + 37;
                        EventDispatcher.flowB = step2 % 128;
                        int parity2 = step2 % 2;
                        char key2 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 7626);
                        int offset2 = MotionEvent.axisFromString("") + 1;
                        Object[] decoded2 = new Object[1];
                        decodeString(offset2, key2,
                                "",
                                "", decoded2);
                        // optString with a null fallback hands null to fromValue when the entry is
                        // missing; registration below happens only when kind is non-null.
                        ScriptEventRegistry.EventKind kind = ScriptEventRegistry.EventKind.fromValue(
                                params.optString(((String) decoded2[0]).intern(), null));
                        int step3 = flowA + 53;
                        EventDispatcher.flowB = step3 % 128;
                        int parity3 = step3 % 2;
                        // The same three hash codes as in case 8 map to the same indexes:
                        // -1655966961 to 0, 3619493 to 1 and -787751952 to 2; each is confirmed
                        // with equals against a decoded string.
                        int hashCode = type.hashCode();
                        int typeIndex;
                        if (hashCode != -1655966961) {
                            if (hashCode != -787751952) {
                                if (hashCode == 3619493) {
                                    char key3 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 33112);
                                    int offset3 = ViewConfiguration.getEdgeSlop() >> 16;
                                    Object[] decoded3 = new Object[1];
                                    decodeString(offset3, key3, "", "", decoded3);
                                    if ((type.equals(((String) decoded3[0]).intern()) ? 26 : 75) == 26) {
                                        int step4 = EventDispatcher.flowB + 113;
                                        flowA = step4 % 128;
                                        if ((step4 % 2 == 0 ? 1 : 0) != 0) {
                                            typeIndex = 1;
                                        } else {
                                            typeIndex = 1;
                                        }
                                    } else {
                                        typeIndex = -1;
                                    }
                                } else {
                                    typeIndex = -1;
                                }
                            } else {
                                char key3 = (char) (Color.blue(0) + 31604);
                                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                                Object[] decoded3 = new Object[1];
                                decodeString(absoluteGravity, key3, "",
                                        "", decoded3);
                                if (type.equals(((String) decoded3[0]).intern())) {
                                    int step4 = flowA + 45;
                                    EventDispatcher.flowB = step4 % 128;
                                    if (step4 % 2 != 0) {
                                        typeIndex = 2;
                                    } else {
                                        typeIndex = 2;
                                    }
                                } else {
                                    typeIndex = -1;
                                }
                            }
                        } else {
                            int[] data = {};
                            int length = Color.red(0) + 8;
                            Object[] decoded3 = new Object[1];
                            decodeBlocks(data, length, decoded3);
                            if (type.equals(((String) decoded3[0]).intern())) {
                                int step4 = flowA + 119;
                                EventDispatcher.flowB = step4 % 128;
                                int parity4 = step4 % 2;
                                typeIndex = 0;
                            } else {
                                typeIndex = -1;
                            }
                        }
                        String target;
                        // Index 0, 1 or 2 reads the target from a different params key; any other
                        // type leaves target null, and a non-null kind is then registered with a
                        // null target.
                        if (typeIndex != 0) {
                            if (typeIndex != 1) {
                                if (typeIndex != 2) {
                                    target = null;
                                } else {
                                    int[] data = {};
                                    int length = -16777203 - Color.rgb(0, 0, 0);
                                    Object[] decoded3 = new Object[1];
                                    decodeBlocks(data, length, decoded3);
                                    target = params.optString(((String) decoded3[0]).intern(), null);
                                    int step4 = flowA + 61;
                                    EventDispatcher.flowB = step4 % 128;
                                    if (step4 % 2 != 0) {
                                        try {
                                            throw null;
                                        } catch (Throwable e) {
                                            throw e;
                                        }
                                    }
                                }
                            } else {
                                int[] data = {};
                                int length = 14 - ImageFormat.getBitsPerPixel(0);
                                Object[] decoded3 = new Object[1];
                                decodeBlocks(data, length, decoded3);
                                target = params.optString(((String) decoded3[0]).intern(), null);
                            }
                        } else {
                            char key3 = (char) (32207 - TextUtils.getTrimmedLength(""));
                            int offset3 = TextUtils.lastIndexOf("", '0', 0) + 1;
                            Object[] decoded3 = new Object[1];
                            decodeString(offset3, key3,
                                    "",
                                    "", decoded3);
                            target = params.optString(((String) decoded3[0]).intern(), null);
                        }
                        if (kind != null) {
                            int step4 = EventDispatcher.flowB + 97;
                            flowA = step4 % 128;
                            int parity4 = step4 % 2;
                            ScriptEventRegistry.getInstance().register(target, kind);
                        }
                        return result;
                    }
                default:
                    {
                        // The default covers every selector outside 1 to 10: it schedules the
                        // event named by a decoded prefix followed by args[1], passing args[2] as
                        // the list.
                        EventDispatcher dispatcher = (EventDispatcher) args[0];
                        String name = (String) args[1];
                        List list = (List) args[2];
                        StringBuilder builder = new StringBuilder();
                        int[] data = {};
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15;
                        Object[] decoded = new Object[1];
                        decodeBlocks(data, length, decoded);
                        dispatcher.scheduleEvent(builder.append(((String) decoded[0]).intern()).append(name).toString(), list);
                        int step = flowA + 25;
                        EventDispatcher.flowB = step % 128;
                        if ((step % 2 != 0 ? 1 : 0) == 0) {
                            break;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
            }
            // Cases that break instead of returning, such as 5, 8 and the default, give null.
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The arguments reach AdapterCallback reversed: second is passed before first.
     */
    public final AdapterCallback createCallback(ResultCallback first, ResultCallback second) {
        int step = flowA + 51;
        flowB = step % 128;
        int parity = step % 2;
        return new AdapterCallback(this, second, first);
    }

    // Applies session settings to the parameters and replaces class-name values with resolved names.
    public final JSONObject resolveParams(JSONObject object) {
        int[] data = {};
        int length = 8 - TextUtils.indexOf("", "", 0, 0);
        Object[] decoded = new Object[1];
        decodeBlocks(data, length, decoded);
        // optString gives an empty string when the key is absent, so the prefix joined to the host
        // below is never null.
        String prefix = object.optString(((String) decoded[0]).intern());
        int[] data2 = {};
        int length2 = (ViewConfiguration.getEdgeSlop() >> 16) + 8;
        Object[] decoded2 = new Object[1];
        decodeBlocks(data2, length2, decoded2);
        object.remove(((String) decoded2[0]).intern());
        int[] data3 = {};
        int length3 = TextUtils.getOffsetBefore("", 0) + 8;
        Object[] decoded3 = new Object[1];
        decodeBlocks(data3, length3, decoded3);
        // Session settings are applied only when the decoded flag key holds true in the params.
        if (object.optBoolean(((String) decoded3[0]).intern())) {
            int step = EventDispatcher.flowA + 35;
            EventDispatcher.flowB = step % 128;
            int parity = step % 2;
            TaskManager currentSession = getSession();
            JsonSettings settings;
            // settings is read while holding the TaskManager's monitor; the TaskManager counters
            // are stepped under the same lock.
            synchronized (currentSession) {
                int sessionStep = TaskManager.flowA + 5;
                int sessionNext = TaskManager.flowB = sessionStep % 128;
                if ((sessionStep % 2 == 0 ? 25 : 35) != 35) {
                    settings = currentSession.settings;
                    try {
                        int trap = 69 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    settings = currentSession.settings;
                }
                int sessionStep2 = sessionNext + 73;
                TaskManager.flowA = sessionStep2 % 128;
                int sessionParity = sessionStep2 % 2;
            }
            int step2 = EventDispatcher.flowB + 1;
            EventDispatcher.flowA = step2 % 128;
            if ((step2 % 2 == 0 ? 0 : 1) == 0) {
                try {
                    int trap = 22 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if (settings != null) {
                hostUpdate: {
                    // A non-empty host removes one entry and stores prefix + host under another
                    // key; e.g. prefix x- and host h1 store x-h1. A JSONException here skips only
                    // the host update.
                    if (!TextUtils.isEmpty(settings.getHost())) {
                        int[] data4 = {};
                        int length4 = 8 - ExpandableListView.getPackedPositionGroup(0L);
                        Object[] decoded4 = new Object[1];
                        decodeBlocks(data4, length4, decoded4);
                        object.remove(((String) decoded4[0]).intern());
                        try {
                            int[] data5 = {};
                            int length5 = View.MeasureSpec.makeMeasureSpec(0, 0) + 10;
                            Object[] decoded5 = new Object[1];
                            decodeBlocks(data5, length5, decoded5);
                            object.put(((String) decoded5[0]).intern(),
                                    new StringBuilder().append(prefix).append(settings.getHost()).toString());
                        } catch (JSONException e) {
                            break hostUpdate;
                        }
                        int step3 = EventDispatcher.flowA + 13;
                        EventDispatcher.flowB = step3 % 128;
                        int parity3 = step3 % 2;
                    }
                }
                // When settings are enabled a decoded key is set to true; a JSONException from
                // that put is ignored.
                if (settings.isEnabled()) {
                    try {
                        char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        int offset = KeyEvent.getMaxKeyCode() >> 16;
                        Object[] decoded4 = new Object[1];
                        decodeString(offset, key, "",
                                "", decoded4);
                        object.put(((String) decoded4[0]).intern(), true);
                    } catch (JSONException e) {}
                }
            }
        }
        // Every entry is then scanned: strings passing the case-4 suffix check are replaced by
        // resolved class names, arrays are resolved element by element through resolveClassNames,
        // and other values stay as they are.
        Iterator<String> keys = object.keys();
        int proceed;
        do {
            if ((keys.hasNext() ? 73 : 90) != 73) {
                return object;
            }
            String key = keys.next();
            int step = EventDispatcher.flowB + 67;
            EventDispatcher.flowA = step % 128;
            int parity = step % 2;
            Object value = object.opt(key);
            JSONException failure;
            if (value instanceof String) {
                String text = (String) value;
                if ((Boolean) dispatch(new Object[]{text}, -1476149875, 1476149879, (int) System.currentTimeMillis())) {
                    String className = resolveClassName(text);
                    // An unresolved reference is logged at debug level and ends the scan with
                    // proceed set to 0, so the method returns null rather than the object.
                    if ((className != null ? 42 : 91) == 91) {
                        String tag = buildTag();
                        StringBuilder builder = new StringBuilder();
                        int[] data4 = {};
                        float minVolume = AudioTrack.getMinVolume();
                        int length4 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
                        Object[] decoded4 = new Object[1];
                        decodeBlocks(data4, length4, decoded4);
                        StringBuilder message = builder.append(((String) decoded4[0]).intern()).append(text);
                        int[] data5 = {};
                        int length5 = View.MeasureSpec.makeMeasureSpec(0, 0) + 36;
                        Object[] decoded5 = new Object[1];
                        decodeBlocks(data5, length5, decoded5);
                        DebugLog.logDebug(tag, message.append(((String) decoded5[0]).intern()).toString());
                        int step2 = EventDispatcher.flowB + 11;
                        EventDispatcher.flowA = step2 % 128;
                        if ((step2 % 2 == 0 ? 9 : 38) != 9) {
                            proceed = 0;
                            continue;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    try {
                        // Overwrites the string with the resolved class name under the same key.
                        object.put(key, className);
                    } catch (JSONException caught) {
                        failure = caught;
                    }
                } else {
                    int step2 = EventDispatcher.flowB + 91;
                    EventDispatcher.flowA = step2 % 128;
                    int parity2 = step2 % 2;
                }
            } else if (value instanceof JSONArray) {
                try {
                    // Array elements that cannot be resolved are dropped instead of failing the
                    // call, unlike a lone string value.
                    ArrayList list = resolveClassNames(JsonHelper.toList((JSONArray) value));
                    object.put(key, new JSONArray(list));
                } catch (JSONException caught) {
                    failure = caught;
                }
            }
            proceed = 1;
        } while ((proceed == 0 ? 29 : 40) == 40);
        int current = EventDispatcher.flowA;
        int step = current + 53;
        EventDispatcher.flowB = step % 128;
        int parity = step % 2;
        int step2 = current + 19;
        EventDispatcher.flowB = step2 % 128;
        int parity2 = step2 % 2;
        // Reached only after an unresolved string reference.
        return null;
    }

    /**
     * Builds a feature's handler when the event name maps to a feature whose enabled and tracking
     * flags equal the ones passed. scheduleEvent calls this three times per event with (false,
     * false), (true, false) and (false, true), so e.g. a feature with enabled true and tracking
     * false is built only by the event-thread call.
     */
    public final void handleRequest(String eventName, boolean enabled, List list, boolean tracking) {
        int step = flowB + 43;
        flowA = step % 128;
        int parity = step % 2;
        Throwable error;
        failed: {
            done: {
                FeatureConfig feature;
                ViewEventHandler eventHandler;
                try {
                    feature = appInfo.findFeature(eventName);
                    // An event name with no feature returns silently.
                    if (feature == null) {
                        break done;
                    }
                    eventHandler = appInfo.findHandler(feature.getLabel());
                    // A feature whose label has no handler is logged with the label and skipped.
                    if (eventHandler == null) {
                        String tag = buildTag();
                        StringBuilder builder = new StringBuilder();
                        int[] data = {};
                        int length = Color.green(0) + 22;
                        Object[] decoded = new Object[1];
                        decodeBlocks(data, length, decoded);
                        StringBuilder message = builder.append(((String) decoded[0]).intern()).append(feature.getLabel());
                        int[] data2 = {};
                        int length2 = KeyEvent.keyCodeFromString("") + 10;
                        Object[] decoded2 = new Object[1];
                        decodeBlocks(data2, length2, decoded2);
                        DebugLog.logError(tag, message.append(((String) decoded2[0]).intern()).toString(), null);
                        break done;
                    }
                    if ((enabled == feature.getEnabled() ? 87 : 61) == 61) {
                        break done;
                    }
                } catch (Throwable caught) {
                    error = caught;
                    break failed;
                }
                int step2 = flowB + 101;
                flowA = step2 % 128;
                int parity2 = step2 % 2;
                try {
                    if (parity2 == 0) {
                        feature.getTrackingEnabled();
                        throw null;
                    }
                    if ((tracking == feature.getTrackingEnabled() ? 0 : 1) != 1) {
                        if (AdManager.getInstance().isDebugEnabled()) {
                            DebugLog.logDebug(buildTag(), eventName);
                        }
                        // The handler is built against this dispatcher's router with the caller's
                        // list; a debug line with the event name precedes it only when debugging
                        // is enabled.
                        eventHandler.build(router, this, list);
                        return;
                    }
                } catch (Throwable caught) {
                    error = caught;
                    break failed;
                }
            }
            try {
                return;
            } catch (Throwable caught) {
                error = caught;
            }
        }
        // Any throwable from lookup, flag checks or the build is logged with the event name and
        // not rethrown.
        String tag = buildTag();
        StringBuilder builder = new StringBuilder();
        int[] data = {};
        int length = 20 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] decoded = new Object[1];
        decodeBlocks(data, length, decoded);
        DebugLog.logError(tag, builder.append(((String) decoded[0]).intern()).append(eventName).toString(), error);
    }

    /**
     * Builds a new list: names passing the case-4 check are replaced by their resolved class names
     * and dropped when unresolved, other names are kept; e.g. [a, bS] with bS unresolvable gives
     * [a].
     */
    public final ArrayList resolveClassNames(List list) {
        ArrayList resolved = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (true) {
            int marker = iterator.hasNext() ? 60 : 76;
            int found = 0;
            if (marker != 76) {
                int step = flowA + 83;
                flowB = step % 128;
                int parity = step % 2;
                String name = (String) iterator.next();
                if ((Boolean) dispatch(new Object[]{name}, -1476149875, 1476149879, (int) System.currentTimeMillis())) {
                    String className = resolveClassName(name);
                    if (className != null) {
                        found = 1;
                    }
                    if (found != 1) {
                        continue;
                    }
                    resolved.add(className);
                    continue;
                }
                resolved.add(name);
                continue;
            }
            int step = flowA + 117;
            flowB = step % 128;
            if ((step % 2 == 0 ? 1 : found) != 0) {
                return resolved;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Wraps the flag in a ResultCallback bound to this dispatcher; case 8 makes one with true and
     * one with false for each kind-1 action.
     */
    public final ResultCallback createResultCallback(boolean value) {
        ResultCallback callback = new ResultCallback(this, value);
        int step = flowA + 57;
        flowB = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            return callback;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Strips a decoded suffix with NameUtils.trimSuffix and looks the rest up through the
     * ScriptBridge; returns the found class's name, or null when findClass gives null.
     */
    public final String resolveClassName(String value) {
        int step = flowB + 45;
        flowA = step % 128;
        int parity = step % 2;
        ScriptBridge scriptBridge = getClassLoader();
        int[] data = {};
        int length = TextUtils.indexOf("", "") + 6;
        Object[] decoded = new Object[1];
        decodeBlocks(data, length, decoded);
        Class found = scriptBridge.findClass(NameUtils.trimSuffix(value, ((String) decoded[0]).intern()));
        if ((found != null ? 73 : 15) != 73) {
            return null;
        }
        String name = found.getName();
        int step2 = flowB + 73;
        flowA = step2 % 128;
        if ((step2 % 2 == 0 ? 24 : 56) != 24) {
            return name;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Queues three handleRequest runs for the same name and list: worker thread with (false,
     * false), event thread with (true, false) and main thread through postOrRun with (false,
     * true). All three tasks share the same list instance, and their relative order is left to
     * ThreadHandler.
     */
    public final void scheduleEvent(String eventName, List<Object> urls) {
        EventDispatcher self = this;
        ThreadHandler.runOnWorkerThread(new Task2() {
            @Override
            public final void run() {
                EventDispatcher.invokeHandleRequest(self, eventName, false, false, urls);
            }
        });
        ThreadHandler.runOnEventThread(new Task2() {
            @Override
            public final void run() {
                EventDispatcher.invokeHandleRequest(self, eventName, true, false, urls);
            }
        });
        postOrRun(new Task2() {
            @Override
            public final void run() {
                EventDispatcher.invokeHandleRequest(self, eventName, false, true, urls);
            }
        }, true);
        int step = flowA + 27;
        flowB = step % 128;
        if ((step % 2 != 0 ? 5 : 39) != 5) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the child router created in the constructor, the same value dispatch case 1 gives.
     */
    public final DataSource getDispatcher() {
        int step = flowB + 105;
        int next = flowA = step % 128;
        int parity = step % 2;
        DataSource current = router;
        int step2 = next + 9;
        flowB = step2 % 128;
        if ((step2 % 2 != 0 ? 41 : 2) != 2) {
            try {
                int trap = 54 / 0;
                return current;
            } catch (Throwable e) {
                throw e;
            }
        }
        return current;
    }

    /**
     * Returns the EventSender built in the constructor, typed as a CallContext.
     */
    public final CallContext getHandler() {
        int step = flowB + 13;
        flowA = step % 128;
        if ((step % 2 == 0 ? 79 : 71) != 79) {
            return this.handler;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Tag = session log tag + a decoded separator + app id; every DebugLog call in this class uses
     * it, so log lines can be told apart per app.
     */
    public final String buildTag() {
        StringBuilder builder = new StringBuilder().append(getSession().getLogTag());
        int[] data = {-707796887, 1679449206};
        int length = 1 - Drawable.resolveOpacity(0, 0);
        Object[] decoded = new Object[1];
        decodeBlocks(data, length, decoded);
        String tag = builder.append(((String) decoded[0]).intern()).append(getAppInfo().getId()).toString();
        int step = flowA + 105;
        flowB = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 93 / 0;
                return tag;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag;
    }

    /**
     * Holds the same session fields as buildActivityInfo without the activity name; on
     * JSONException the decoded tag and message plus the exception text are logged through SdkLog
     * and the partly filled object is returned.
     */
    public final JSONObject buildDeviceInfo() {
        try {
            JSONObject object = new JSONObject();
            try {
                object.put(JsonKeys.KEY_SESSION_ID, getSession().getSessionId());
                String stateKey = JsonKeys.KEY_SESSION_STATE;
                TaskManager firstSession = getSession();
                object.put(stateKey,
                        (String) TaskManager.dispatch(new Object[]{firstSession}, 1448382610, -1448382609,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, firstSession)).intValue()));
                String infoKey = JsonKeys.KEY_SESSION_INFO;
                TaskManager secondSession = getSession();
                object.put(infoKey,
                        (String) TaskManager.dispatch(new Object[]{secondSession}, 1514146841, -1514146841,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, secondSession)).intValue()));
            } catch (JSONException e) {
                char key = (char) (Color.argb(0, 0, 0, 0) + 30171);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
                Object[] decoded = new Object[1];
                decodeString(offset, key, "",
                        "", decoded);
                String tag = ((String) decoded[0]).intern();
                StringBuilder builder = new StringBuilder();
                char key2 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 43122);
                int offset2 = 801409280 - TextUtils.indexOf("", '0', 0, 0);
                Object[] decoded2 = new Object[1];
                decodeString(offset2, key2,
                        "",
                        "", decoded2);
                SdkLog.error(tag, builder.append(((String) decoded2[0]).intern()).append(e.getLocalizedMessage()).toString());
                int step = flowB + 75;
                flowA = step % 128;
                int parity = step % 2;
                return object;
            }
            int step = flowB + 65;
            flowA = step % 128;
            int parity = step % 2;
            int step2 = flowB + 75;
            flowA = step2 % 128;
            int parity2 = step2 % 2;
            return object;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public final ConfigDelegate getDelegate() {
        int step = flowB + 123;
        int next = step % 128;
        flowA = next;
        int parity = step % 2;
        int zero = 0;
        if ((parity == 0 ? 0 : 1) != 0) {
            ConfigDelegate current = delegate;
            next += 5;
            flowB = next % 128;
            if ((next % 2 == 0 ? 1 : zero) != 0) {
                return current;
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
     * The context comes from the session, not from this dispatcher.
     */
    public final Context getContext() {
        int step = flowB + 37;
        flowA = step % 128;
        Context context;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            context = getSession().getContext();
        } else {
            context = getSession().getContext();
            try {
                int trap = 8 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = flowB + 9;
        flowA = step2 % 128;
        int parity = step2 % 2;
        return context;
    }

    /**
     * Most session reads in this class go through here rather than the field.
     */
    public final TaskManager getSession() {
        int step = flowB + 105;
        flowA = step % 128;
        if ((step % 2 == 0 ? 19 : 42) != 19) {
            return session;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the AppInfo given to the constructor.
     */
    public final AppInfo getAppInfo() {
        int step = flowB + 37;
        int next = flowA = step % 128;
        int parity = step % 2;
        AppInfo current = appInfo;
        int step2 = next + 53;
        flowB = step2 % 128;
        if ((step2 % 2 != 0 ? 10 : 30) != 10) {
            return current;
        }
        try {
            int trap = 25 / 0;
            return current;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the config stored by setConfig through dispatch case 2 (-532006976 + 532006978 = 2);
     * null before setConfig is called.
     */
    public final JSONObject buildPayload() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (JSONObject) dispatch(new Object[]{this}, -532006976, 532006978,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Stores the result of JsonHelper.copyJsonStripped with true rather than the argument itself;
     * buildPayload returns that stored value.
     */
    public final void setConfig(JSONObject object) {
        int step = flowB + 59;
        flowA = step % 128;
        int parity = step % 2;
        this.config = JsonHelper.copyJsonStripped(object, true);
        int step2 = flowA + 105;
        flowB = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Hands the event to the session's AdEventManager through its dispatch, with the manager's
     * identity hash as the last argument.
     */
    public final void submit(InputEvent event) {
        try {
            int step = flowA + 121;
            EventDispatcher.flowB = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                AdEventManager manager = session.getEventManager();
                AdEventManager.dispatch(new Object[]{manager, event}, -1967869994, 1967869996,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, manager)).intValue());
                try {
                    int trap = 32 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                AdEventManager manager = session.getEventManager();
                AdEventManager.dispatch(new Object[]{manager, event}, -1967869994, 1967869996,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, manager)).intValue());
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Two decoded event types first update the AdEventManager config through applyConfig or
     * updateConfig; then params are combined with fresh session info via case 9, normalized and
     * sent to the handler for load, impression, click, close, reward, failure or revenue. Other
     * types, including the two config types, go to onCustomEvent.
     */
    public final void routeEvent(String eventType, JSONObject params) {
        try {
            int step = EventDispatcher.flowB + 67;
            flowA = step % 128;
            int parity = step % 2;
            int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
            int marker = 16;
            int offset = ViewConfiguration.getEdgeSlop() >> 16;
            Object[] decoded = new Object[1];
            decodeString(offset, (char) (jumpTapTimeout >> 16),
                    "",
                    "", decoded);
            if (eventType.equals(((String) decoded[0]).intern())) {
                session.getEventManager().applyConfig(params);
            } else {
                float maxVolume = AudioTrack.getMaxVolume();
                char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                int offset2 = 474574526 - TextUtils.getTrimmedLength("");
                Object[] decoded2 = new Object[1];
                decodeString(offset2, key, "", "", decoded2);
                if ((eventType.equals(((String) decoded2[0]).intern()) ? 66 : 25) == 66) {
                    session.getEventManager().updateConfig(params);
                }
            }
            // Case 9 (105428218 + (-105428209) = 9) returns the session-info object after
            // JsonHelper.merge with params, so the named handlers below get session id, state and
            // info alongside the event data.
            JSONObject normalized = JsonHelper.normalize((JSONObject) dispatch(new Object[]{this, params}, 105428218, -105428209,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue()));
            if (eventType.equals(JsonKeys.EVENT_LOAD)) {
                int step2 = EventDispatcher.flowB + 61;
                flowA = step2 % 128;
                int parity2 = step2 % 2;
                AdEventManager manager = session.getEventManager();
                AdEventManager.dispatch(new Object[]{manager, normalized}, 617726309, -617726309,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, manager)).intValue());
                return;
            }
            if ((eventType.equals(JsonKeys.EVENT_IMPRESSION) ? 91 : 97) != 97) {
                session.getEventManager().onImpression(normalized);
                return;
            }
            if ((!eventType.equals(JsonKeys.EVENT_CLICK) ? 69 : marker) != 69) {
                int step2 = EventDispatcher.flowB + 5;
                flowA = step2 % 128;
                if (step2 % 2 != 0) {
                    session.getEventManager().onClick(normalized);
                    return;
                }
                session.getEventManager().onClick(normalized);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if (eventType.equals(JsonKeys.EVENT_CLOSE)) {
                int step2 = flowA + 73;
                EventDispatcher.flowB = step2 % 128;
                if (step2 % 2 != 0) {
                    session.getEventManager().onClose(normalized);
                    try {
                        int trap = 51 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                session.getEventManager().onClose(normalized);
                return;
            }
            if (eventType.equals(JsonKeys.EVENT_REWARD)) {
                session.getEventManager().onReward(normalized);
                return;
            }
            if (eventType.equals(JsonKeys.EVENT_FAILURE)) {
                session.getEventManager().onFailure(normalized);
                return;
            }
            if ((eventType.equals(JsonKeys.EVENT_REVENUE) ? 11 : 53) != 53) {
                session.getEventManager().onRevenue(normalized);
                return;
            }
            // Custom events get params as passed in, not the merged and normalized object.
            session.getEventManager().onCustomEvent(eventType, params);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns the ScriptBridge given to the constructor, which resolveClassName uses for lookups.
     */
    public final ScriptBridge getClassLoader() {
        int step = flowB + 107;
        int next = flowA = step % 128;
        int parity = step % 2;
        ScriptBridge current = loader;
        int step2 = next + 117;
        flowB = step2 % 128;
        if ((step2 % 2 != 0 ? 58 : 32) == 32) {
            return current;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * A null id returns null without asking AppInfo; otherwise AppInfo.findHandler decides and may
     * also return null, which callers log as an unknown handler.
     */
    public final ViewEventHandler findEventHandler(String handlerId) {
        int step = flowB + 49;
        flowA = step % 128;
        int parity = step % 2;
        if ((handlerId != null ? 68 : 80) != 68) {
            return null;
        }
        ViewEventHandler eventHandler = getAppInfo().findHandler(handlerId);
        int step2 = flowB + 65;
        flowA = step2 % 128;
        if ((step2 % 2 == 0 ? 72 : 42) == 42) {
            return eventHandler;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
