/*
 * Exposes ad-quality SDK state and operations to a bridge caller. Static getters read from
 * ActivityTracker, SessionProvider, ConfigStore, TimeProvider, IronSourceAdQuality and a passed
 * EventDispatcher. The instance overrides forward named calls to the AdQualityManager and register
 * callbacks with the dispatcher. Several entry points go through dispatch, whose operation is
 * picked from its first two int arguments. Most methods also rewrite the shared static counters
 * flowIndex and flowState, whose parity picks branches, so the order in which calls happen changes
 * which branch runs. The static initializer calls initData, which must run before dispatch can
 * build a log message.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The two BridgeBase overrides, callMethod and registerCallback, are the only instance methods;
 * everything else is static and needs no instance.
 */
public final class AdQualityBridge extends BridgeBase {
    /**
     * indexSeed, lengthSeed and charSeed are assigned only in initData and are read by the message
     * builder in dispatch (selector 3) as inputs to the reflective helper calls and the length
     * calculation.
     */
    public static int indexSeed;
    public static int lengthSeed;
    public static int charSeed;
    /**
     * Read by the same builder in dispatch, both to get the message length and to walk backwards
     * when producing characters; it must be non-null before selector 3 runs.
     */
    public static byte[] encryptedData;
    /**
     * flowIndex and flowState are paired counters. Each method reads one, adds a constant, and
     * stores the result mod 128 in the other. Both start non-negative and the constants are at
     * most 123, so the counters stay within 0..127. The parity of the sum decides the branch.
     */
    public static int flowIndex;
    public static int decodeIndex;
    /**
     * decodeState and decodeIndex play the same role as the flow counters, but only inside the
     * message-building path of dispatch; decodeState starts at 1 and decodeIndex at 0.
     */
    public static int decodeState;
    public static int flowState;

    static {
        // These two assignments run before initData, so the counters are set before anything else
        // in the class runs; flowState is overwritten again at the end of this block.
        flowState = 1;
        decodeState = 1;
        // Fills the seeds and encryptedData during class initialization, so any later call to
        // dispatch sees them set.
        initData();
        Drawable.resolveOpacity(0, 0);
        KeyEvent.keyCodeFromString("");
        AudioTrack.getMaxVolume();
        TextUtils.lastIndexOf("", '0');
        TextUtils.lastIndexOf("", '0', 0);
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getPressedStateDuration();
        TextUtils.lastIndexOf("", '0', 0);
        AudioTrack.getMinVolume();
        Color.alpha(0);
        ViewConfiguration.getMinimumFlingVelocity();
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getTapTimeout();
        View.resolveSizeAndState(0, 0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getMaximumFlingVelocity();
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getMaximumFlingVelocity();
        MotionEvent.axisFromString("");
        View.resolveSize(0, 0);
        TextUtils.lastIndexOf("", '0');
        TextUtils.indexOf("", '0', 0, 0);
        Color.alpha(0);
        Color.rgb(0, 0, 0);
        TextUtils.lastIndexOf("", '0');
        ExpandableListView.getPackedPositionChild(0L);
        SystemClock.elapsedRealtime();
        MotionEvent.axisFromString("");
        ViewConfiguration.getZoomControlsTimeout();
        ExpandableListView.getPackedPositionForGroup(0);
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getDoubleTapTimeout();
        android.os.Process.myTid();
        ViewConfiguration.getScrollFriction();
        TextUtils.getOffsetAfter("", 0);
        android.os.Process.myTid();
        KeyEvent.getModifierMetaStateMask();
        TextUtils.lastIndexOf("", '0');
        TextUtils.indexOf("", "");
        ViewConfiguration.getScrollFriction();
        TextUtils.getCapsMode("", 0, 0);
        android.os.Process.getGidForName("");
        TextUtils.lastIndexOf("", '0', 0, 0);
        Color.red(0);
        Color.blue(0);
        ViewConfiguration.getScrollBarFadeDuration();
        Color.red(0);
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getScrollDefaultDelay();
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        View.resolveSizeAndState(0, 0, 0);
        TextUtils.getCapsMode("", 0, 0);
        View.combineMeasuredStates(0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        Color.rgb(0, 0, 0);
        Drawable.resolveOpacity(0, 0);
        View.getDefaultSize(0, 0);
        ViewConfiguration.getWindowTouchSlop();
        AudioTrack.getMaxVolume();
        View.MeasureSpec.getSize(0);
        android.os.Process.getThreadPriority(0);
        SystemClock.uptimeMillis();
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getZoomControlsTimeout();
        AudioTrack.getMinVolume();
        ExpandableListView.getPackedPositionGroup(0L);
        SystemClock.currentThreadTimeMillis();
        TextUtils.indexOf("", '0');
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getPressedStateDuration();
        TextUtils.indexOf("", '0', 0);
        SystemClock.uptimeMillis();
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getScrollBarSize();
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getMaximumFlingVelocity();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getMaximumDrawingCacheSize();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        AndroidCharacter.getMirror('0');
        ExpandableListView.getPackedPositionChild(0L);
        SystemClock.uptimeMillis();
        Color.alpha(0);
        android.os.Process.getElapsedCpuTime();
        Color.argb(0, 0, 0, 0);
        AndroidCharacter.getMirror('0');
        Color.blue(0);
        View.MeasureSpec.getMode(0);
        ViewConfiguration.getEdgeSlop();
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getPressedStateDuration();
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getKeyRepeatTimeout();
        KeyEvent.keyCodeFromString("");
        KeyEvent.getDeadChar(0, 0);
        android.os.Process.getGidForName("");
        ExpandableListView.getPackedPositionForGroup(0);
        AudioTrack.getMinVolume();
        ViewConfiguration.getMaximumDrawingCacheSize();
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.getOffsetAfter("", 0);
        Color.argb(0, 0, 0, 0);
        // flowIndex still holds its default 0 here, so step is 3 and flowState becomes 3; 3 is
        // odd, the test yields 44, and class initialization finishes normally.
        int step = flowIndex + 3;
        flowState = step % 128;
        if ((step % 2 == 0 ? 53 : 44) == 53) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns whatever ActivityTracker currently holds as the current activity; both branches read
     * it the same way.
     */
    public static Activity getCurrentActivity() {
        // Each accessor follows the same pattern: add a constant to one counter, store the result
        // mod 128 in the other, then use the parity of the sum to choose the branch.
        int step = flowState + 11;
        flowIndex = step % 128;
        Activity activity;
        if ((step % 2 != 0 ? 56 : 1) != 56) {
            activity = ActivityTracker.getInstance().getCurrentActivity();
        } else {
            activity = ActivityTracker.getInstance().getCurrentActivity();
            try {
                int unused = 32 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Advancing flowState again after the read means the next accessor starts from a different
        // parity.
        int nextStep = flowIndex + 25;
        flowState = nextStep % 128;
        int nextBranch = nextStep % 2;
        return activity;
    }

    // Seeds and encoded table used by the string decoder in dispatch()
    public static void initData() {
        indexSeed = -1478398340;
        lengthSeed = 1915735314;
        charSeed = -598757221;
        encryptedData = new byte[]{-88, -78, -37, -90, -84, -66, -84, -51, -123, -50, -124, -102, -99, -106, -91, -127, -119, -80,
                -102, -99, -93, 101, -72, -93, -110, -112, 103, -55, -105, 120, -50, 117, -69, -110, -105, -84, -109,
                96, -61, -125, -110, -84, -90, -105, -82, -96, 118, -50, -93, -106, -97, -69, -81, -66, -112, 118, -52,
                -85, -112, -91, -84, 121, -35, -105, 109, 65, 72, 113, 66, 108, 94, 102, 86, 95, 50, -115, 91, 94, 104,
                85, 82, 39, -124, 68, 83, -42, -35, -20, -37, -34, -18, -58, -25, -59, -72, -10, -20, -18, -68, -25,
                -70, 4, -58, -43, -97, -122, -106, -127, -115, -113, -92, -125, -101, 113, -98, -105, -128, -97, 108,
                -49, -113, -98, 36, 33, 14, 91, 43, 46, 52, -10, 86, 45, 60, 25, 32, 38, 6, 68, 54, 24, 33, 56, 20, 50,
                55, 76, 51, 0, 82, 69, 57, 54, 60, 39, 82, 58, 61, 50, 26, 97, 35, 50, 105, 80, 96, 107, 87, 89, 117,
                81, 91, 124, 127, 105, 104, 106, 70, -119, 89, 104, 49, 56, 72, 51, 63, 33, 93, 57, 35, 81, 33, 48, 33,
                7, -15, 74, 19, 26, 41, 7, 44, 25, 19, 12, 60, 37, 7, 16, 39, 3, 122, -119, 86, -88, 126, -125, 123,
                -122, 115, 126, -128, 99, 84, -83, -126, 100, -115, -124, 96, 36, 51, 0, 95, 74, 40, 48, 46, 55, 78, 10,
                89, 76, 46, 55, 78, 42, 20, 0, -15, 60, 11, 26, 22, 13, 43, 0, 25, -26, 73, 9, 24, -39, -47, -57, -44,
                -19, -42, -43, -94, 5, -59, -44, -17, -29, -8, -17, -13, -6, -75, 19, -24, -21, -15, -77, 3, -30, -27,
                112, 112, 112, 112, 112, 112, 112, 112, 112, 112, 112, 112, 112, 112, 112, 112, 112};
    }

    /**
     * Returns the session held by the SessionProvider singleton; getSessionTimestamp and
     * getSessionJson both obtain their session through this method.
     */
    public static Session getSession() {
        int step = flowIndex + 9;
        flowState = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            return SessionProvider.getInstance().getSession();
        }
        SessionProvider.getInstance().getSession();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the rate value from the ConfigStore singleton; the value comes back as given, with no
     * scaling or range check here.
     */
    public static double getRate() {
        int step = flowState + 5;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 32 : 7) == 7) {
            double rate = ConfigStore.getInstance().getRate();
            int nextStep = flowIndex + 25;
            flowState = nextStep % 128;
            int nextBranch = nextStep % 2;
            return rate;
        }
        ConfigStore.getInstance().getRate();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reports ConfigStore's enabled flag. The branch is chosen by two successive parity tests, on
     * flowState + 51 and then flowState + 111.
     */
    public static boolean isEnabled() {
        int step = flowState + 51;
        flowIndex = step % 128;
        int branch = step % 2;
        int zero = 0;
        if ((branch != 0 ? 0 : 1) != 0) {
            boolean enabled = ConfigStore.getInstance().isEnabled();
            int nextStep = flowState + 111;
            flowIndex = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : zero) == 0) {
                return enabled;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        ConfigStore.getInstance().isEnabled();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reports ConfigStore's active flag, which is a separate value from isEnabled.
     */
    public static boolean isActive() {
        int step = flowIndex + 39;
        flowState = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return ConfigStore.getInstance().isActive();
        }
        ConfigStore.getInstance().isActive();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Creates a new JsonBridge on every call; no instance is cached.
     */
    public static JsonBridge newJsonBridge() {
        JsonBridge bridge = new JsonBridge();
        int step = flowState + 73;
        flowIndex = step % 128;
        int branch = step % 2;
        return bridge;
    }

    /**
     * Creates a new ListBridge on every call, like newJsonBridge.
     */
    public static ListBridge newListBridge() {
        ListBridge bridge = new ListBridge();
        int step = flowState + 117;
        flowIndex = step % 128;
        int branch = step % 2;
        return bridge;
    }

    /**
     * Gets an id string from the dispatcher's ContextInfo by calling ContextInfo.dispatch with the
     * info object and the fixed pair 1514146841 and -1514146841.
     */
    public static String getContextId(EventDispatcher dispatcher) {
        try {
            int step = flowIndex + 47;
            flowState = step % 128;
            int branch = step % 2 == 0 ? 0 : 1;
            ContextInfo info = dispatcher.getContextInfo();
            if (branch != 0) {
                // The fourth argument is the info object's System.identityHashCode, looked up
                // through reflection on java.lang.System, so it changes with each info instance.
                String id = (String) ContextInfo.dispatch(new Object[]{info}, 1514146841, -1514146841,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, info)).intValue());
                int nextStep = flowState + 73;
                flowIndex = nextStep % 128;
                int nextBranch = nextStep % 2;
                return id;
            }
            String id = (String) ContextInfo.dispatch(new Object[]{info}, 1514146841, -1514146841,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, info)).intValue());
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // Any failure, including checked reflection exceptions, propagates unchanged through
            // rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns ConfigStore's settings JSONObject itself, as handed back by the store; no copy is
     * made here.
     */
    public static JSONObject getSettings() {
        int step = flowState + 11;
        flowIndex = step % 128;
        int branch = step % 2;
        JSONObject settings = ConfigStore.getInstance().getSettings();
        int nextStep = flowState + 19;
        flowIndex = nextStep % 128;
        int nextBranch = nextStep % 2;
        return settings;
    }

    /**
     * Reports the SDK version string from IronSourceAdQuality.getSDKVersion.
     */
    public static String getSdkVersion() {
        int step = flowIndex + 89;
        flowState = step % 128;
        int branch = step % 2;
        String sdkVersion = IronSourceAdQuality.getSDKVersion();
        int nextStep = flowIndex + 17;
        flowState = nextStep % 128;
        int nextBranch = nextStep % 2;
        return sdkVersion;
    }

    /**
     * Expects list[0] to be the event name; on odd parity the payload is read from list[1]. Both
     * values are passed to dispatcher.sendEvent.
     */
    public static Object sendEvent(EventDispatcher dispatcher, List<Object> list) {
        int step = flowIndex + 13;
        flowState = step % 128;
        String name;
        Object payload;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            name = BridgeBase.getAs(list, 0, String.class);
            payload = BridgeBase.getAs(list, 1, JSONObject.class);
        } else {
            name = BridgeBase.getAs(list, 0, String.class);
            payload = BridgeBase.getAs(list, 0, JSONObject.class);
        }
        // The payload is cast to JSONObject before sending.
        dispatcher.sendEvent(name, (JSONObject) payload);
        int nextStep = flowState + 91;
        flowIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 80 : 52) != 80) {
            return null;
        }
        try {
            int unused = 84 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Creates a new MapBridge on every call; it is returned only when flowState + 37 is even.
     */
    public static MapBridge newMapBridge() {
        MapBridge bridge = new MapBridge();
        int step = flowState + 37;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 1) {
            return bridge;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // The three int arguments together select which operation runs on args
    public static Object dispatch(Object[] args, int first, int second, int third) {
        try {
            int notThird = ~third;
            int mixed = ~first | notThird;
            // Across every combination of bits this expression reduces to first + second, so third
            // never affects the selector. For example, newUtilsBridge passes -866859812 and
            // 866859814, giving 2; getContextInfo passes 421471376 and -421471376, giving 0.
            int selector = (~(first | third) | ~(~second | first) | ~(second | mixed)) * 369
                    + ((~mixed | second) * -369 + ((first | second | notThird) * -369 + (second * 370 + first * 370)));
            int zero = 0;
            Object result;
            // Selector 1 registers a callback, 2 builds a UtilsBridge, 3 builds and logs a
            // message, and 4 names an ad type. Any other value, including 0, returns the
            // dispatcher's ContextInfo.
            if (selector != 1) {
                if (selector != 2) {
                    if (selector == 3) {
                        // In selector 3, args[0] is a list whose element 0 is read as a String and
                        // passed to Logger.log together with the built message.
                        List<Object> list = (List<Object>) args[0];
                        int step = flowState + 7;
                        flowIndex = step % 128;
                        int branch = step % 2;
                        // charShift, charKey, indexKey, lengthKey and mask are fixed inputs to the
                        // character transform and the helper calls, computed from framework return
                        // values.
                        short charShift = (short) (47 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int charKey = 1369408086 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int indexKey = 707878133 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        int lengthKey = Color.green(0) - 86;
                        byte mask = (byte) ExpandableListView.getPackedPositionType(0L);
                        DecodeState state = new DecodeState();
                        // The builder collects the message one character at a time; state carries
                        // position, the current and previous character, and a count across the
                        // helper call and the loop.
                        StringBuilder builder = new StringBuilder();
                        int lengthSeedValue = lengthSeed;
                        Throwable failure;
                        decode: {
                            int length;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = lengthSeedValue;
                                callArgs[0] = lengthKey;
                                // Each reflective helper Method is cached in
                                // ReflectionCache.methodCache under an int key. The class is
                                // loaded and getMethod is called only when the key is missing, so
                                // later calls skip the lookup.
                                Map cache = ReflectionCache.methodCache;
                                // The same key, -1723014006, is used again at the table-index
                                // lookup for the same method "s", so whichever site runs first
                                // fills the entry for both.
                                Object method = cache.get(-1723014006);
                                if (method == null) {
                                    Class helper = (Class) ReflectionCache.loadClass((char) (24707 - KeyEvent.getDeadChar(0, 0)),
                                            ViewConfiguration.getTouchSlop() >> 8, 40 - Color.alpha(0));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = helper.getMethod("s", types);
                                    cache.put(-1723014006, method);
                                }
                                // length comes from the helper "s" given lengthKey and lengthSeed;
                                // a result of -1 sends control to the table-based path below.
                                length = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                // Every helper failure breaks out of the decode block to the
                                // cause-unwrapping code after it, instead of propagating from
                                // here.
                                failure = caught;
                                break decode;
                            }
                            int fromTable;
                            // fromTable records whether the length is taken from encryptedData
                            // rather than from the helper, and later decides the start offset.
                            if (length == -1) {
                                int decodeStep = decodeState + 23;
                                decodeIndex = decodeStep % 128;
                                int decodeBranch = decodeStep % 2;
                                fromTable = 1;
                            } else {
                                fromTable = 0;
                            }
                            if (fromTable != 0) {
                                int decodeStep = decodeIndex + 43;
                                int decodeValue = decodeStep % 128;
                                decodeState = decodeValue;
                                int decodeBranch = decodeStep % 2;
                                // Each byte of the table is passed through the helper "p" into a
                                // new array assigned to the local table; the field encryptedData
                                // itself is left unchanged.
                                byte[] table = encryptedData;
                                if ((table != null ? 1 : 0) != 0) {
                                    decodeValue += 91;
                                    decodeIndex = decodeValue % 128;
                                    int tableBranch = decodeValue % 2;
                                    int tableLength = table.length;
                                    byte[] decoded = new byte[tableLength];
                                    for (int index = 0; index < tableLength; index++) {
                                        byte raw = table[index];
                                        byte byteValue;
                                        try {
                                            Object[] callArgs = {(int) raw};
                                            Map cache = ReflectionCache.methodCache;
                                            Object method = cache.get(-233702498);
                                            if (method == null) {
                                                method = ((Class) ReflectionCache.loadClass((char) (24707
                                                        - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                                        TextUtils.indexOf("", "", 0, 0),
                                                        40 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                                        .getMethod("p", int.class);
                                                cache.put(-233702498, method);
                                            }
                                            byteValue = (Byte) ((Method) method).invoke(null, callArgs);
                                        } catch (Throwable caught) {
                                            failure = caught;
                                            break decode;
                                        }
                                        decoded[index] = byteValue;
                                    }
                                    table = decoded;
                                }
                                table.getClass();
                                // The length lookup below reads the unmodified field
                                // encryptedData, not the array produced by "p".
                                byte[] rawTable = encryptedData;
                                int indexSeedValue = indexSeed;
                                int tableIndex;
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = indexSeedValue;
                                    callArgs[0] = indexKey;
                                    Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(-1723014006);
                                    if (method == null) {
                                        Class helper = (Class) ReflectionCache.loadClass((char) (KeyEvent.normalizeMetaState(0) + 24707),
                                                TextUtils.getOffsetAfter("", 0), KeyEvent.keyCodeFromString("") + 40);
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = helper.getMethod("s", types);
                                        cache.put(-1723014006, method);
                                    }
                                    // tableIndex comes from the helper "s" given indexKey and
                                    // indexSeed; a value outside encryptedData's bounds throws on
                                    // the next line.
                                    tableIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break decode;
                                }
                                // The final cast to byte limits a table-derived length to
                                // -128..127, so a negative result skips character building
                                // entirely.
                                length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0xa3783509722fcd70L)
                                        + (int) (lengthSeed ^ 0xa3783509722fcd70L));
                            }
                            // When length is zero or negative, no characters are produced and
                            // Logger.log still runs with whatever the builder holds.
                            if (length > 0) {
                                int decodeBase = decodeIndex;
                                int decodeStep = decodeBase + 107;
                                decodeState = decodeStep % 128;
                                int start;
                                int offset;
                                computeStart: {
                                    if (decodeStep % 2 == 0) {
                                        // On either parity, offset ends up as 1 exactly when
                                        // fromTable is set and 0 otherwise; only the formula for
                                        // start differs between the two branches.
                                        start = (indexKey << length) / 5 / (int) (indexSeed + -6667520933635306128L);
                                        if ((fromTable != 0 ? 65 : 85) == 85) {
                                            offset = 0;
                                            break computeStart;
                                        }
                                    } else {
                                        start = indexKey + length - 2 + (int) (indexSeed ^ 0xa3783509722fcd70L);
                                        if (fromTable == 0) {
                                            offset = 0;
                                            break computeStart;
                                        }
                                    }
                                    decodeBase += 77;
                                    decodeState = decodeBase % 128;
                                    int baseBranch = decodeBase % 2;
                                    offset = 1;
                                }
                                // position is where the backward walk through encryptedData
                                // begins; each loop step reads that byte and then decrements
                                // position.
                                state.position = start + offset;
                                int charSeedValue = charSeed;
                                Object appended;
                                try {
                                    Object[] callArgs = new Object[4];
                                    callArgs[3] = builder;
                                    callArgs[2] = charSeedValue;
                                    callArgs[1] = charKey;
                                    callArgs[0] = state;
                                    Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(-1587026704);
                                    if (method == null) {
                                        char classKey = (char) (24707 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                        int classOffset = -1 - TextUtils.indexOf("", '0');
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class helper = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                                41 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                        Class[] types = new Class[4];
                                        types[0] = Object.class;
                                        types[2] = types[1] = int.class;
                                        types[3] = Object.class;
                                        method = helper.getMethod("y", types);
                                        cache.put(-1587026704, method);
                                    }
                                    // The helper "y" gets state, charKey, charSeed and the
                                    // builder. Its return value is used as a StringBuilder, and
                                    // state.current is appended to it as the first character.
                                    appended = ((Method) method).invoke(null, callArgs);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break decode;
                                }
                                ((StringBuilder) appended).append(state.current);
                                // previous holds the last character emitted, because each later
                                // character is computed relative to the one before it.
                                state.previous = state.current;
                                byte[] table = encryptedData;
                                if ((table != null ? 0 : 1) != 1) {
                                    int tableLength = table.length;
                                    byte[] decoded = new byte[tableLength];
                                    for (int index = 0; index < tableLength; index++) {
                                        decoded[index] = (byte) (int) (table[index] ^ 0xa3783509722fcd70L);
                                    }
                                    table = decoded;
                                }
                                // hasTable is 1 when encryptedData is non-null; the loop reads the
                                // field directly rather than the transformed local copy.
                                int hasTable = (table != null ? 83 : 29) != 83 ? 0 : 1;
                                int index = 1;
                                // The loop runs with count from 1 up to length - 1, so together
                                // with the first character the message has length characters.
                                while (true) {
                                    state.count = index;
                                    if (index >= length) {
                                        break;
                                    }
                                    int loopStep = decodeIndex + 121;
                                    decodeState = loopStep % 128;
                                    int loopBranch = loopStep % 2;
                                    if (hasTable == 0) {
                                        state.position--;
                                        throw null;
                                    }
                                    // Reading encryptedData[position] and then decrementing means
                                    // characters come from successively lower indices; a position
                                    // below 0 throws ArrayIndexOutOfBoundsException, which the
                                    // outer catch rethrows.
                                    byte raw = (byte) (int) (encryptedData[state.position--] ^ 0xa3783509722fcd70L);
                                    // Each character equals the previous character plus the byte
                                    // (raw + charShift) XORed with mask. The chain only works in
                                    // order: changing one byte changes every character after it.
                                    builder.append(state.current = (char) (state.previous + ((byte) (raw + charShift) ^ mask)));
                                    state.previous = state.current;
                                    index = state.count + 1;
                                }
                            }
                            // The built string is interned and logged alongside list[0]; this
                            // operation always returns null.
                            Logger.log(builder.toString().intern(), BridgeBase.getAs(list, 0, String.class));
                            int endStep = flowState + 83;
                            flowIndex = endStep % 128;
                            int endBranch = endStep % 2;
                            return null;
                        }
                        // Reflective calls report failures as InvocationTargetException, so the
                        // underlying cause is thrown when one exists; otherwise the caught
                        // throwable itself is thrown.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    if (selector != 4) {
                        // This default branch takes args[0] as an EventDispatcher and yields its
                        // ContextInfo.
                        EventDispatcher dispatcher = (EventDispatcher) args[0];
                        int step = flowIndex + 37;
                        flowState = step % 128;
                        if ((step % 2 == 0 ? 80 : 48) == 80) {
                            dispatcher.getContextInfo();
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        result = dispatcher.getContextInfo();
                    } else {
                        // Selector 4 reads an Integer from the list (index 0 on odd parity of
                        // flowIndex + 13, index 1 on even), converts it with
                        // ISAdQualityAdType.fromInt, and yields the constant's name in lower case.
                        List<Object> list = (List<Object>) args[0];
                        int step = flowIndex + 13;
                        flowState = step % 128;
                        result = ISAdQualityAdType.fromInt(((Integer) ((step % 2 == 0 ? 15 : 27) != 27
                                ? BridgeBase.getAs(list, 1, Integer.class) : BridgeBase.getAs(list, 0, Integer.class))).intValue()).name()
                                .toLowerCase();
                        int nextStep = flowState + 119;
                        flowIndex = nextStep % 128;
                        if ((nextStep % 2 != 0 ? 1 : zero) != 0) {
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    }
                } else {
                    // Selector 2 ignores args and yields a new UtilsBridge each time.
                    result = new UtilsBridge();
                    int step = flowState + 35;
                    flowIndex = step % 128;
                    if ((step % 2 != 0 ? 12 : 19) != 19) {
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            } else {
                result = null;
                // Selector 1 expects args in the order bridge, dispatcher, list, request, as
                // packed by registerCallback; the bridge itself is not read further.
                AdQualityBridge bridge = (AdQualityBridge) args[0];
                EventDispatcher dispatcher = (EventDispatcher) args[1];
                List<Object> list = (List<Object>) args[2];
                Request2 request = (Request2) args[3];
                int step = flowState + 37;
                flowIndex = step % 128;
                register: {
                    AdRequest adRequest;
                    if ((step % 2 != 0 ? 0 : 1) != 0) {
                        adRequest = BridgeBase.getAs(list, 0, AdRequest.class);
                        // A null AdRequest at list[0] skips registration, and the result stays
                        // null.
                        if (adRequest == null) {
                            break register;
                        }
                    } else {
                        adRequest = BridgeBase.getAs(list, 0, AdRequest.class);
                        if (adRequest == null) {
                            break register;
                        }
                    }
                    // The adapter wraps the request handler, the Request2 and the dispatcher, so a
                    // later call on it reaches AdRequest.build with all three.
                    dispatcher.submit(new CallbackAdapter(adRequest, request, dispatcher));
                }
                int nextStep = flowIndex + 63;
                flowState = nextStep % 128;
                if ((nextStep % 2 == 0 ? 1 : 0) == 1) {
                    try {
                        int unused = 82 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            // Only selectors 2 and 4 and the default branch yield a non-null value here.
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions from the reflective helpers leave dispatch unchanged, without
            // being declared or wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns TimeProvider.now(), unmodified.
     */
    public static long getCurrentTime() {
        int step = flowIndex + 27;
        flowState = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            return TimeProvider.now();
        }
        TimeProvider.now();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the timestamp from the session returned by getSession, so it depends on getSession's
     * own parity check as well.
     */
    public static long getSessionTimestamp() {
        int step = flowState + 27;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            long timestamp = getSession().getTimestamp();
            int nextStep = flowIndex + 33;
            flowState = nextStep % 128;
            int nextBranch = nextStep % 2;
            return timestamp;
        }
        getSession().getTimestamp();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the name from the dispatcher's ContextInfo; a null ContextInfo would throw
     * NullPointerException here.
     */
    public static String getContextName(EventDispatcher dispatcher) {
        int step = flowIndex + 7;
        flowState = step % 128;
        int branch = step % 2;
        String name = dispatcher.getContextInfo().getName();
        int nextStep = flowIndex + 101;
        flowState = nextStep % 128;
        int nextBranch = nextStep % 2;
        return name;
    }

    public static UtilsBridge newUtilsBridge() {
        // -866859812 + 866859814 = 2, so dispatch takes the UtilsBridge branch; the time value
        // passed as third does not affect the selection.
        return (UtilsBridge) dispatch(new Object[0], -866859812, 866859814, (int) System.currentTimeMillis());
    }

    /**
     * Returns the name of the dispatcher's owner object.
     */
    public static String getOwnerName(EventDispatcher dispatcher) {
        int step = flowIndex + 123;
        flowState = step % 128;
        int marker = step % 2 == 0 ? 71 : 28;
        String name = dispatcher.getOwner().getName();
        if (marker != 28) {
            try {
                int unused = 33 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    /**
     * Returns the label from the dispatcher's ContextInfo when flowIndex + 97 is odd.
     */
    public static String getContextLabel(EventDispatcher dispatcher) {
        int step = flowIndex + 97;
        flowState = step % 128;
        int marker = step % 2 == 0 ? 48 : 74;
        ContextInfo info = dispatcher.getContextInfo();
        if (marker == 74) {
            return info.getLabel();
        }
        info.getLabel();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Object callMethod(List<Object> list) {
        // list[0] is the method name, and all following elements become its arguments.
        String name = BridgeBase.getAs(list, 0, String.class);
        List arguments = BridgeBase.fromIndex(1, list);
        AdQualityManager manager = AdManager.getInstance().getQualityManager();
        // With no AdQualityManager available the call is dropped, and null is returned either way.
        if ((manager != null ? 1 : 0) == 1) {
            int step = flowIndex + 31;
            flowState = step % 128;
            int branch = step % 2;
            manager.callMethod(name, arguments);
            int nextStep = flowState + 43;
            flowIndex = nextStep % 128;
            int nextBranch = nextStep % 2;
        }
        return null;
    }

    @Override
    public final Object registerCallback(EventDispatcher dispatcher, List<Object> list, Request2 request) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // -1166168587 + 1166168588 = 1, so this reaches the callback-registration branch of
        // dispatch; the identity hash passed as third only fills the slot.
        return dispatch(new Object[]{this, dispatcher, list, request}, -1166168587, 1166168588,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    public static String getAdTypeName(List<Object> list) {
        // -1177454797 + 1177454801 = 4, which selects the ad-type naming branch.
        return (String) dispatch(new Object[]{list}, -1177454797, 1177454801, (int) System.currentTimeMillis());
    }

    public static Object getContextInfo(EventDispatcher dispatcher) {
        // 421471376 - 421471376 = 0, which matches no numbered case, so dispatch returns the
        // dispatcher's ContextInfo.
        return dispatch(new Object[]{dispatcher}, 421471376, -421471376, (int) System.currentTimeMillis());
    }

    /**
     * Builds a JSONObject from the current session's id, count, timestamp and duration using
     * JsonUtils.toSessionJson.
     */
    public static JSONObject getSessionJson() {
        int step = flowState + 9;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 28 : 80) == 80) {
            Session session = getSession();
            JSONObject json = JsonUtils.toSessionJson(session.getId(), session.getCount(), session.getTimestamp(), session.getDuration());
            int nextStep = flowIndex + 9;
            flowState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 0 : 1) == 1) {
                return json;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        Session session = getSession();
        JsonUtils.toSessionJson(session.getId(), session.getCount(), session.getTimestamp(), session.getDuration());
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the dispatcher's data JSONObject as the dispatcher provides it; no copy is made
     * here.
     */
    public static JSONObject getDispatcherData(EventDispatcher dispatcher) {
        int step = flowState + 93;
        flowIndex = step % 128;
        int marker = step % 2 != 0 ? 23 : 35;
        JSONObject data = dispatcher.getData();
        if (marker != 35) {
            try {
                int unused = 94 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowIndex + 79;
        flowState = nextStep % 128;
        int nextBranch = nextStep % 2;
        return data;
    }

    /**
     * Like getContextId, but passes the pair 1448382610 and -1448382609 to ContextInfo.dispatch,
     * and lets the reflection exceptions propagate as declared.
     */
    public static String getContextKey(EventDispatcher dispatcher) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        int step = flowIndex + 37;
        flowState = step % 128;
        int branch = step % 2;
        ContextInfo info = dispatcher.getContextInfo();
        String key = (String) ContextInfo.dispatch(new Object[]{info}, 1448382610, -1448382609,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, info)).intValue());
        int nextStep = flowState + 49;
        flowIndex = nextStep % 128;
        int nextBranch = nextStep % 2;
        return key;
    }

    public static Object logMessage(List<Object> list) {
        // -982872680 + 982872683 = 3, so dispatch builds the message and logs it together with
        // list[0].
        return dispatch(new Object[]{list}, -982872680, 982872683, (int) System.currentTimeMillis());
    }

    /**
     * Returns the Android Context held by the dispatcher, typed as Object.
     */
    public static Object getContext(EventDispatcher dispatcher) {
        int step = flowIndex + 81;
        flowState = step % 128;
        if ((step % 2 == 0 ? 23 : 53) == 53) {
            Context context = dispatcher.getContext();
            int nextStep = flowIndex + 95;
            flowState = nextStep % 128;
            int nextBranch = nextStep % 2;
            return context;
        }
        dispatcher.getContext();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased at runtime, this cast performs no check, which lets a checked
        // throwable escape from a method that does not declare it; the return type only allows
        // callers to write "throw rethrow(...)".
        throw (T) thrown;
    }
}
