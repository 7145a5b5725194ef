/*
 * Validates a custom mediation revenue record and, when it passes, schedules a delayed background
 * task that turns the record into a JSON payload, sends it with a decoded event name through
 * AdQualityManager.notifyConnectors, and then sets sendingRevenue. Constructing a reporter also
 * registers an activity listener; when an activity is destroyed and sendingRevenue is set, a
 * background DestroyTask sends a decoded event through notifyEvent and clears the flag again. The
 * flag therefore ties the two paths together: the destroy notification only fires after a revenue
 * report has gone out. Tags, messages, network names and event names are built at run time by
 * decodeRotated, decodeBytes or inline loops, and these use methods looked up by reflection
 * through DynamicLoader and cached in DynamicLoader.methodCache. Static counters kept modulo 128
 * are updated along the way, and their parity picks the branch taken in several methods.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each instance holds its own sendingRevenue flag and manager. The decode keys and the modulo-128
 * counters are static, so every instance and both background tasks share them.
 */
public final class MediationRevenueReporter {
    /**
     * Passed as the second int argument to the reflected per-character method in decodeRotated.
     * initKeys assigns it.
     */
    public static int shiftKey;
    /**
     * decodeBytes maps each entry of this table through a reflected method before it uses the
     * result as its lookup table. initKeys assigns it once.
     */
    public static char[] byteTable;
    /**
     * Given to a reflected int method in decodeBytes; the value that method returns is subtracted
     * from every looked-up table character.
     */
    public static int byteKey;
    public static boolean byteTableFallback;
    /**
     * decodeBytes builds its output only on the path where this is true. initKeys sets it and
     * byteTableFallback to true.
     */
    public static boolean byteTableReady;
    /**
     * branchSeed, decodeSeed, decodeState and branchState are counters. Each step adds a constant
     * and reduces the sum modulo 128, so they stay in 0..127. Their parity (sum % 2) selects the
     * branch in readState, getNetworkName, reportRevenue and the report task.
     */
    public static int branchSeed;
    public static int decodeSeed;
    public static int decodeState;
    public static int branchState;
    /**
     * Set to true by the delayed report task right after notifyConnectors, and set back to false
     * by DestroyTask after notifyEvent. Both tasks read it only through readState.
     */
    public boolean sendingRevenue;
    /**
     * Receives both kinds of notification. The background tasks read it through readState rather
     * than directly.
     */
    public final AdQualityManager eventSender;

    // State of the delayed revenue report task
    private static int reportTaskState;
    /**
     * Counters used only by the anonymous report task in reportRevenue. The seeds start at 1 so
     * that their first sums have a known parity.
     */
    private static int reportTaskSeed = 1;
    private static int reportDecodeState;
    private static int reportDecodeSeed = 1;
    /**
     * Supplies the 16 encoded key characters that the report task turns into its lookup table, one
     * reflected call per character.
     */
    private static char[] reportTaskTable = {};

    static {
        // The counters are set before initKeys runs, so every later flow computation starts from a
        // known value.
        branchState = 1;
        decodeState = 1;
        initKeys();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TextUtils.indexOf("", "", 0, 0);
        View.combineMeasuredStates(0, 0);
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getPressedStateDuration();
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getEdgeSlop();
        // branchSeed has not been assigned yet and is still 0, so branchState becomes (0 + 87) %
        // 128 = 87. This replaces the 1 set above.
        int flow = branchSeed + 87;
        branchState = flow % 128;
        int parity = flow % 2;
    }

    /**
     * The manager is stored before the listener is registered, so a destroy callback never sees a
     * reporter without an eventSender.
     */
    public MediationRevenueReporter(AdQualityManager eventSender) {
        this.eventSender = eventSender;
        // The listener keeps a reference to this reporter, so each activity-destroyed callback
        // that the registry delivers can reach the reporter's flag and manager.
        ActivityLifecycleRegistry.getInstance().registerCallbacks(new ActivityDestroyListener(this));
    }

    /**
     * Of the ActivityCallbacks methods, this type overrides only onActivityDestroyed; its one job
     * is to start DestroyTask for its reporter.
     */
    public static final class ActivityDestroyListener extends ActivityCallbacks {

        public final MediationRevenueReporter reporter;

        public ActivityDestroyListener(MediationRevenueReporter reporter) {
            this.reporter = reporter;
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            // The flag check, the decoding and the notification all run on the background thread,
            // not on the thread that delivered the lifecycle callback.
            ThreadHandler.postToBackgroundThread(new DestroyTask(this));
        }

        /**
         * Reads and clears its reporter's sendingRevenue through the owner listener. It decodes
         * its event name with the same reversed table lookup that decodeBytes uses, written
         * inline.
         */
        public static final class DestroyTask extends BackgroundTask {
            public static int taskState;
            public static int taskSeed = 1;
            public static char[] taskTable = {};
            /**
             * The path back to the reporter. Every reporter access in execute goes through
             * owner.reporter.
             */
            public ActivityDestroyListener owner;

            public DestroyTask(ActivityDestroyListener owner) {
                this.owner = owner;
            }

            @Override
            public final void execute() throws Exception {
                // Any checked throwable raised in the body reaches the outer catch and leaves
                // through rethrow unchanged, even though execute declares only Exception.
                try {
                    int flow = taskSeed + 69;
                    taskState = flow % 128;
                    int parity = flow % 2;
                    MediationRevenueReporter reporter = this.owner.reporter;
                    int shift = shiftKey;
                    // Only notify when a revenue report was sent before
                    if ((Boolean) readState(new Object[]{reporter}, 1836628166, -1836628166,
                            (int) System.currentTimeMillis())) {
                        int flow1 = taskState + 17;
                        taskSeed = flow1 % 128;
                        int parity1 = flow1 % 2;
                        // These keys sum to -1163922835 + 1163922836 = 1, so readState returns the
                        // reporter's eventSender. The cast depends on that sum.
                        AdQualityManager sender = (AdQualityManager) readState(new Object[]{this.owner.reporter},
                                -1163922835, 1163922836, (int) System.currentTimeMillis());
                        // View.resolveSizeAndState(0, 0, 0) returns 0 for an unspecified spec of
                        // size 0, so offset is 127. It is added to each signed byte before that
                        // byte indexes the decoded table.
                        int offset = 127 - View.resolveSizeAndState(0, 0, 0);
                        byte[] bytes = ""
                                .getBytes("ISO-8859-1");
                        ByteCipher cipher = new ByteCipher();
                        char[] key = taskTable;
                        // The key table always has 16 entries here. Each one is replaced by the
                        // char returned from a reflected method before any lookup uses it.
                        char[] decodedTable = new char[16];
                        int position = 0;
                        decode: while (true) {
                            Throwable failure;
                            attempt: {
                                // Fills decodedTable in order. Once position reaches 16, control
                                // falls through to fetch the subtraction key and run the character
                                // loop.
                                if (position < 16) {
                                    char encodedKey = key[position];
                                    char charValue;
                                    try {
                                        Object[] args = {(int) encodedKey};
                                        Map cache = DynamicLoader.methodCache;
                                        // Reflected methods are cached under fixed int keys, so
                                        // the class is loaded and getMethod runs only on the first
                                        // miss. Later calls reuse the stored Method.
                                        Object method = cache.get(-233553543);
                                        if (method == null) {
                                            method = ((Class) DynamicLoader.loadClass(
                                                    (char) (KeyEvent.getDeadChar(0, 0) + 24707),
                                                    View.resolveSizeAndState(0, 0, 0),
                                                    KeyEvent.getDeadChar(0, 0) + 40))
                                                    .getMethod("", int.class);
                                            cache.put(-233553543, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        failure = e1;
                                        break attempt;
                                    }
                                    // Reached only after a successful invoke. Any failure jumps
                                    // out of the attempt block with failure set, and the position
                                    // is not advanced.
                                    decodedTable[position] = charValue;
                                    position++;
                                    continue;
                                }
                                int intValue;
                                try {
                                    // The int this reflected method returns is subtracted from
                                    // every table character read in the loop below.
                                    Object[] args = {-84327368};
                                    Map cache = DynamicLoader.methodCache;
                                    Object method = cache.get(-233464170);
                                    if (method == null) {
                                        method = ((Class) DynamicLoader.loadClass(
                                                (char) (24707 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                                Color.green(0), 40 - KeyEvent.getDeadChar(0, 0)))
                                                .getMethod("", int.class);
                                        cache.put(-233464170, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break attempt;
                                }
                                // cipher.length records the byte count and cipher.position starts
                                // at 0. The loop runs from position 0 up to that length.
                                char[] chars = new char[cipher.length = bytes.length];
                                cipher.position = 0;
                                while (true) {
                                    int index = cipher.position;
                                    int end = cipher.length;
                                    // The loop ends when position reaches the byte count. Only
                                    // then is the assembled string sent as the event, so a partly
                                    // filled array is never sent.
                                    if ((index < end ? 18 : 56) == 56) {
                                        // The event name is interned before it is handed to the
                                        // manager that readState returned above.
                                        sender.notifyEvent(new String(chars).intern());
                                        MediationRevenueReporter target = this.owner.reporter;
                                        int current = branchState;
                                        int flow2 = current + 53;
                                        branchSeed = flow2 % 128;
                                        int parity2 = flow2 % 2;
                                        // Clearing the flag after notifyEvent means a later
                                        // destroy does nothing until another revenue report sets
                                        // the flag again.
                                        target.sendingRevenue = false;
                                        int flow3 = current + 63;
                                        branchSeed = flow3 % 128;
                                        int parity3 = flow3 % 2;
                                        break decode;
                                    }
                                    end--;
                                    // end is length - 1, so bytes are read back to front: with 3
                                    // bytes, index 0 reads bytes[2], index 1 reads bytes[1] and
                                    // index 2 reads bytes[0]. A signed byte such as -5 plus offset
                                    // 127 reads table entry 122.
                                    chars[index] = (char) (decodedTable[bytes[end - index] + offset] - intValue);
                                    // Nothing else in this loop changes cipher.position, so the
                                    // loop advances only through this reflected call, which
                                    // receives the cipher twice.
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = cipher;
                                        args[0] = cipher;
                                        Map cache = DynamicLoader.methodCache;
                                        Object method = cache.get(-1719679730);
                                        if (method == null) {
                                            float minVolume = AudioTrack.getMinVolume();
                                            method = ((Class) DynamicLoader.loadClass((char) (24707
                                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                                    View.MeasureSpec.getMode(0),
                                                    TextUtils.lastIndexOf("", '0', 0) + 41))
                                                    .getMethod("", Object.class, Object.class);
                                            cache.put(-1719679730, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        failure = e1;
                                        break;
                                    }
                                }
                            }
                            // Reflective invoke wraps exceptions thrown by the target, so the
                            // cause is rethrown when present. The caller then sees the target's
                            // own exception rather than the wrapper.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                    }
                    int flow4 = taskSeed + 123;
                    taskState = flow4 % 128;
                    int parity4 = flow4 % 2;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * The unchecked generic cast lets any Throwable, checked or not, pass through
             * unchanged. The RuntimeException return type lets callers write throw rethrow(t) so
             * the compiler sees the path end.
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    // Decodes a string by shifting, rotating and optionally reversing its characters
    public static void decodeRotated(int length, boolean reverse, String data, int delta, int rotation,
            Object[] out) {
        // The steps run in a fixed order: add delta and map each char, then rotate left by
        // rotation, then reverse if asked. The result is stored in out[0] rather than returned.
        try {
            int flow = decodeSeed + 109;
            decodeState = flow % 128;
            int parity = flow % 2;
            // data must hold at least length characters, because the loop reads source[index] for
            // every index below length.
            char[] source = data.toCharArray();
            RotationState state = new RotationState();
            char[] result = new char[length];
            // state.index is the loop cursor. Below it advances only through the reflected call
            // that receives state, because nothing in this method increments it.
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                int index = state.index;
                // When the cursor reaches length, every character has been shifted and mapped, and
                // the whole-array steps begin.
                if ((index < length ? 58 : 59) != 58) {
                    // Rotation is skipped for 0 or a negative value. A positive rotation must not
                    // exceed length, or the arraycopy ranges below fall outside the arrays.
                    if (rotation > 0) {
                        int flow1 = decodeState + 13;
                        decodeSeed = flow1 % 128;
                        int parity1 = flow1 % 2;
                        state.offset = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int offset = state.offset;
                        // The first offset characters of the copy move to the tail of result...
                        System.arraycopy(copy, 0, result, length - offset, offset);
                        int offset1 = state.offset;
                        // ...and the rest move to the front, which is a left rotation. For
                        // example, "abcde" with rotation 2 becomes "cdeab".
                        System.arraycopy(copy, offset1, result, 0, length - offset1);
                    }
                    // Reversal runs after rotation, so "cdeab" comes out as "baedc". Swapping the
                    // two steps would give a different string.
                    if (reverse) {
                        int flow1 = decodeSeed + 87;
                        decodeState = flow1 % 128;
                        int parity1 = flow1 % 2;
                        char[] reversed = new char[length];
                        // The cursor is reused for the reversal pass, so it must be reset to 0
                        // here. This loop also advances only through the reflected call.
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if ((position < length ? 1 : 0) != 1) {
                                result = reversed;
                                break;
                            }
                            // Position p takes the character at length - p - 1. With length 5,
                            // position 0 reads index 4 and position 4 reads index 0.
                            reversed[position] = result[length - position - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = DynamicLoader.methodCache;
                                Object method = cache.get(457053956);
                                if (method == null) {
                                    method = ((Class) DynamicLoader.loadClass(
                                            (char) (TextUtils.getTrimmedLength("") + 24707),
                                            TextUtils.getOffsetAfter("", 0), 40 - TextUtils.getTrimmedLength("")))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(457053956, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                        }
                    }
                    // The only normal exit. The caller reads out[0], and every caller in this
                    // class interns that value.
                    out[0] = new String(result);
                    return;
                }
                int flow1 = decodeSeed + 119;
                decodeState = flow1 % 128;
                int parity1 = flow1 % 2;
                // The raw source character is kept in state.current, and the shifted value delta +
                // source[index] is what the reflected method receives.
                char decoded = result[index] = (char) (delta + (state.current = source[index]));
                int key = shiftKey;
                Map cache;
                char charValue;
                try {
                    // The reflected method gets the shifted character and shiftKey as two ints.
                    // The char it returns replaces result[index].
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) decoded;
                    cache = DynamicLoader.methodCache;
                    Object method = cache.get(-978061434);
                    if (method == null) {
                        Class loaded = (Class) DynamicLoader.loadClass(
                                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 24707),
                                TextUtils.indexOf("", '0') + 1, 40 - Color.alpha(0));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = loaded.getMethod("", types);
                        cache.put(-978061434, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    failure = e1;
                    break;
                }
                result[index] = charValue;
                // This call is cached under the same key as the reversal call above, and it
                // receives state twice. It is the step that moves state.index forward.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = cache.get(457053956);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) DynamicLoader.loadClass(
                                (char) (24707 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                ExpandableListView.getPackedPositionChild(0L) + 1,
                                (android.os.Process.myTid() >> 22) + 40)).getMethod("", Object.class, Object.class);
                        cache.put(457053956, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    failure = e1;
                }
                break;
            }
            // Either decoding loop can end here on a reflection failure. A wrapped cause is
            // unwrapped so the underlying exception surfaces.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string by looking its bytes up in the byte table
    public static void decodeBytes(int offset, String data, Object[] out) {
        try {
            // All characters are produced by a table lookup, so the character set used for these
            // bytes decides the index values.
            byte[] bytes = data.getBytes("");
            ByteCipher cipher = new ByteCipher();
            char[] table = byteTable;
            Throwable failure;
            decode: {
                // The static byteTable is decoded into a new array, so the shared field itself is
                // never changed.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int position = 0; position < length; position++) {
                        char encoded = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Map cache = DynamicLoader.methodCache;
                            Object method = cache.get(-233553543);
                            if (method == null) {
                                method = ((Class) DynamicLoader.loadClass(
                                        (char) (24707 - ExpandableListView.getPackedPositionGroup(0L)),
                                        android.os.Process.myTid() >> 22,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40))
                                        .getMethod("", int.class);
                                cache.put(-233553543, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                        decodedTable[position] = charValue;
                    }
                    // From here on, table refers to the decoded copy, and every lookup in the
                    // character loop uses it.
                    table = decodedTable;
                }
                // The reflected method turns byteKey into the int that is subtracted from each
                // looked-up character.
                int key = byteKey;
                int intValue;
                try {
                    Object[] args = {key};
                    Map cache = DynamicLoader.methodCache;
                    Object method = cache.get(-233464170);
                    if (method == null) {
                        method = ((Class) DynamicLoader.loadClass(
                                (char) (24707 - (android.os.Process.myPid() >> 22)),
                                -1 - android.os.Process.getGidForName(""), 39 - TextUtils.lastIndexOf("", '0')))
                                .getMethod("", int.class);
                        cache.put(-233464170, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e2) {
                    failure = e2;
                    break decode;
                }
                // The output is assembled only when byteTableReady is true. initKeys sets it to
                // true before any caller can reach this method.
                if ((byteTableReady ? 12 : 3) != 12) {
                    if (byteTableFallback) {
                        int flow = decodeState + 33;
                        decodeSeed = flow % 128;
                        int parity = flow % 2;
                        throw null;
                    }
                    throw null;
                }
                // Uses the same cursor pattern as DestroyTask: length and position are kept in a
                // ByteCipher, and the reflected call further down advances the position.
                char[] chars = new char[cipher.length = bytes.length];
                cipher.position = 0;
                while (true) {
                    int position = cipher.position;
                    int end = cipher.length;
                    if (position >= end) {
                        out[0] = new String(chars);
                        return;
                    }
                    end--;
                    // Bytes are read in reverse and shifted by offset into the table, then
                    // byteKey's derived value is subtracted. With offset 127, a byte value of 0
                    // reads table[127].
                    chars[position] = (char) (table[bytes[end - position] + offset] - intValue);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipher;
                        args[0] = cipher;
                        Map cache = DynamicLoader.methodCache;
                        Object method = cache.get(-1719679730);
                        if (method == null) {
                            method = ((Class) DynamicLoader.loadClass(
                                    (char) (24707 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                    Color.red(0), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 40))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-1719679730, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e2) {
                        failure = e2;
                        break;
                    }
                }
            }
            // A failure while decoding the table, fetching the key or stepping the cursor arrives
            // here. The cause is preferred over the reflective wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs once from the static initializer, after the counters are set. No other code shown here
     * assigns these keys, so they stay fixed after class initialization.
     */
    public static void initKeys() {
        shiftKey = -540420921;
        byteTableFallback = true;
        byteTable = new char[]{};
        byteTableReady = true;
        byteKey = -84327251;
    }

    /**
     * Returns the decoded name for ADMOB, DT_FAIR_BID, HELIUM, MAX, LEVEL_PLAY, UNITY, OTHER and
     * SELF_MEDIATED. Any other value, including null, falls through to "", because each comparison
     * with null is false. reportRevenue treats "" as an unknown network.
     */
    public static String getNetworkName(ISAdQualityMediationNetwork network) {
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            int length = 5 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int delta = 109 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int rotation = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2;
            Object[] out = new Object[1];
            // ADMOB uses decodeRotated without reversal. ZoomControlsTimeout is positive, so its
            // sign gives delta 109 - 1 = 108.
            decodeRotated(length, false, "", delta, rotation, out);
            return ((String) out[0]).intern();
        }
        if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 6;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int delta = 109 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int rotation = View.combineMeasuredStates(0, 0) + 6;
            Object[] out = new Object[1];
            // DT_FAIR_BID also uses delta 108 without reversal. Its rotation is 6, because
            // combineMeasuredStates(0, 0) is 0.
            decodeRotated(length, false, "", delta, rotation, out);
            return ((String) out[0]).intern();
        }
        if (network == ISAdQualityMediationNetwork.HELIUM) {
            int length = 5 - ImageFormat.getBitsPerPixel(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int delta = 113 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int rotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
            Object[] out = new Object[1];
            // HELIUM is the first network decoded with reversal. Its delta depends on the sign of
            // the process CPU time.
            decodeRotated(length, true, "", delta, rotation, out);
            return ((String) out[0]).intern();
        }
        if ((network == ISAdQualityMediationNetwork.LEVEL_PLAY ? 1 : 0) != 0) {
            int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
            Object[] out = new Object[1];
            // LEVEL_PLAY, UNITY and OTHER use decodeBytes. Each adds a framework value that is 0
            // here to 127, giving offset 127.
            decodeBytes(offset, "", out);
            return ((String) out[0]).intern();
        }
        if (network == ISAdQualityMediationNetwork.MAX) {
            // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so length is -16777208 + 16777216 =
            // 8 and rotation is -16777216 + 16777222 = 6. complexToFloat(0) is 0, so delta is 114.
            int length = -16777208 - Color.rgb(0, 0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int delta = 114 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int rotation = Color.rgb(0, 0, 0) + 16777222;
            Object[] out = new Object[1];
            decodeRotated(length, true, "", delta, rotation, out);
            return ((String) out[0]).intern();
        }
        if (network == ISAdQualityMediationNetwork.UNITY) {
            int offset = Gravity.getAbsoluteGravity(0, 0) + 127;
            Object[] out = new Object[1];
            decodeBytes(offset, "", out);
            return ((String) out[0]).intern();
        }
        // The SELF_MEDIATED test is inverted: every network that is not SELF_MEDIATED goes into
        // this block, which handles OTHER and otherwise returns an empty name.
        if ((network == ISAdQualityMediationNetwork.SELF_MEDIATED ? 1 : 0) != 1) {
            if (network == ISAdQualityMediationNetwork.OTHER) {
                int flow = branchState + 25;
                branchSeed = flow % 128;
                int parity = flow % 2;
                int offset = TextUtils.getOffsetAfter("", 0) + 127;
                Object[] out = new Object[1];
                decodeBytes(offset, "", out);
                return ((String) out[0]).intern();
            }
            int flow = branchSeed + 45;
            branchState = flow % 128;
            int parity = flow % 2;
            // The empty string is the "no name" result; reportRevenue checks it with
            // TextUtils.isEmpty.
            return "";
        }
        // The parity of branchSeed + 123 picks the offset for SELF_MEDIATED, so the decode offset
        // depends on the shared counter state.
        int flow = branchSeed + 123;
        branchState = flow % 128;
        Object name;
        if (flow % 2 == 0) {
            // getPackedPositionGroup(1L) is 0, so this offset is 34 >>> 0 = 34.
            int offset = 34 >>> ExpandableListView.getPackedPositionGroup(1L);
            Object[] out = new Object[1];
            decodeBytes(offset, "", out);
            name = out[0];
        } else {
            // getPackedPositionGroup(0L) is 0, so this offset is 127, the same as the other
            // decodeBytes networks.
            int offset = 127 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] out = new Object[1];
            decodeBytes(offset, "", out);
            name = out[0];
        }
        return ((String) name).intern();
    }

    // Returns either the sending flag or the event sender of the given reporter, chosen by the keys
    public static Object readState(Object[] args, int first, int second, int third) {
        // both holds first & second and either holds first | second; they feed the selector
        // expression below.
        int both = ~(~first | ~second);
        int either = first | second;
        int one = 1;
        int zero = 0;
        Object result;
        // The expression simplifies to first + second for any third, because both is a bit subset
        // of either. A sum of exactly 1 selects eventSender; any other sum, such as 0, selects
        // sendingRevenue.
        if ((either | ~third) * 756 + ((~(either | third) | both) * -756
                + (both * 1512 + (second * -755 + first * -755))) != 1) {
            // args[0] must be a MediationRevenueReporter. The flag is read as a primitive and
            // returned boxed as a Boolean.
            MediationRevenueReporter reporter = (MediationRevenueReporter) args[0];
            int flow = branchState + 109;
            int state = branchSeed = flow % 128;
            int parity = flow % 2;
            boolean sending = reporter.sendingRevenue;
            int flow1 = state + 101;
            branchState = flow1 % 128;
            if ((flow1 % 2 != 0 ? 0 : one) != 0) {
                try {
                    int crash = 77 / 0;
                    result = sending;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                result = sending;
            }
        } else {
            // This branch returns the AdQualityManager held in eventSender, which the report task
            // and DestroyTask cast back to that type.
            MediationRevenueReporter reporter = (MediationRevenueReporter) args[0];
            int flow = branchState + 85;
            branchSeed = flow % 128;
            int marker = flow % 2 != 0 ? 28 : zero;
            result = reporter.eventSender;
            if (marker == 28) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return result;
    }

    /**
     * Nothing is sent here directly. Valid records are queued as a delayed background task, and
     * invalid ones produce an error log with a decoded tag and message.
     */
    public final void reportRevenue(@NonNull ISAdQualityCustomMediationRevenue revenue) {
        int flow = branchSeed + 11;
        int state = branchState = flow % 128;
        int parity = flow % 2;
        int flow1 = state + 61;
        branchSeed = flow1 % 128;
        // Validation runs only when (branchState + 61) is even, so the shared counter state
        // decides whether this call does any work.
        if ((flow1 % 2 != 0 ? 26 : 32) == 32) {
            int shouldReport = 0;
            // A null revenue skips all checks and logging, and shouldReport stays 0, so nothing is
            // scheduled.
            if ((revenue != null ? 0 : 1) != 1) {
                // Only negative amounts are rejected here. Zero passes on to the network and ad
                // type checks.
                if (revenue.getRevenue() < 0.0) {
                    // negative revenue
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // currentThreadTimeMillis is not negative, so it compares above -1 and the
                    // length is 32. delta is -16777108 + 16777216 = 108 and rotation is 26. The
                    // two other error paths decode their tags with these same three values.
                    int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 31;
                    int delta = -16777108 - Color.rgb(0, 0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int rotation = 26 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    Object[] tagOut = new Object[1];
                    decodeRotated(length, true,
                            "",
                            delta, rotation, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    // TapTimeout >> 16 is 0, so the message length is 67. The delta is 100, and
                    // the rotation is 58 because uptime is positive.
                    int messageLength = (ViewConfiguration.getTapTimeout() >> 16) + 67;
                    int messageDelta = 100 - TextUtils.getTrimmedLength("");
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int messageRotation = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 57;
                    Object[] messageOut = new Object[1];
                    decodeRotated(messageLength, true,
                            "",
                            messageDelta, messageRotation, messageOut);
                    // Logging is the only effect of a negative amount. The method continues to the
                    // shouldReport check with 0 and returns without scheduling.
                    Logger.error(tag, ((String) messageOut[0]).intern());
                } else {
                    // A network counts as known only when it is non-null and getNetworkName gives
                    // a non-empty name. This is the same mapping the report task later uses for
                    // the payload type.
                    ISAdQualityMediationNetwork mediationNetwork = revenue.getMediationNetwork();
                    int flow2 = branchState + 5;
                    branchSeed = flow2 % 128;
                    int parity2 = flow2 % 2;
                    int networkKnown;
                    if (mediationNetwork != null && !TextUtils.isEmpty(getNetworkName(mediationNetwork))) {
                        int flow3 = branchState + 57;
                        branchSeed = flow3 % 128;
                        int parity3 = flow3 % 2;
                        networkKnown = 1;
                    } else {
                        networkKnown = 0;
                    }
                    int marker = 68;
                    // networkKnown == 0 maps to 12, which differs from 68 and takes the error
                    // branch. A known network maps to 68 and goes on to the ad type check.
                    if ((networkKnown == 0 ? 12 : 68) != 68) {
                        // mediation network is missing or unknown
                        int flow3 = branchState + 123;
                        branchSeed = flow3 % 128;
                        int parity3 = flow3 % 2;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int length = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 32;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int delta = 108 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        float pointLength1 = PointF.length(0.0F, 0.0F);
                        int rotation = 26 - (pointLength1 > 0.0F ? 1 : pointLength1 == 0.0F ? 0 : -1);
                        Object[] tagOut = new Object[1];
                        decodeRotated(length, true,
                                "",
                                delta, rotation, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Uptime is positive, so this offset is 126 + 1 = 127, matching the offset
                        // of the decodeBytes network names.
                        int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
                        Object[] messageOut = new Object[1];
                        decodeBytes(offset, "",
                                messageOut);
                        Logger.error(tag, ((String) messageOut[0]).intern());
                    } else {
                        // INTERSTITIAL, VIDEO and REWARDED_VIDEO are accepted directly. REWARDED
                        // is accepted on the counter path that compares it directly. Any other
                        // type, including null, is logged as unsupported.
                        ISAdQualityAdType adType = revenue.getAdType();
                        int supported;
                        if (adType != ISAdQualityAdType.INTERSTITIAL) {
                            int current = branchState;
                            int flow3 = current + 97;
                            branchSeed = flow3 % 128;
                            int parity3 = flow3 % 2;
                            // The 92 marker means the type is not VIDEO. Only when it is also not
                            // REWARDED_VIDEO does the REWARDED check below run.
                            if ((adType != ISAdQualityAdType.VIDEO ? 92 : 83) == 92
                                    && adType != ISAdQualityAdType.REWARDED_VIDEO) {
                                current += 63;
                                branchSeed = current % 128;
                                if (current % 2 != 0) {
                                    ISAdQualityAdType type = ISAdQualityAdType.REWARDED;
                                    int check;
                                    try {
                                        int crash = 34 / 0;
                                        check = adType != type ? 21 : marker;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                    if (check != 21) {
                                        supported = 1;
                                    } else {
                                        supported = 0;
                                    }
                                } else if ((adType == ISAdQualityAdType.REWARDED ? 0 : 1) == 0) {
                                    supported = 1;
                                } else {
                                    supported = 0;
                                }
                            } else {
                                supported = 1;
                            }
                        } else {
                            supported = 1;
                        }
                        // supported == 0 maps to 21 and goes to the error log; any other value
                        // maps to 70 and marks the record for reporting.
                        if ((supported == 0 ? 21 : 70) != 21) {
                            int flow4 = branchState + 7;
                            branchSeed = flow4 % 128;
                            int parity4 = flow4 % 2;
                            shouldReport = 1;
                        } else {
                            // ad type is not supported
                            int length = Color.red(0) + 32;
                            int delta = 108 - Drawable.resolveOpacity(0, 0);
                            int rotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 26;
                            Object[] tagOut = new Object[1];
                            decodeRotated(length, true,
                                    "",
                                    delta, rotation, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            // The unsupported type message uses decodeBytes with its own offset.
                            // The tag uses the same rotated parameters as the other two error
                            // paths.
                            int offset = 126 - ImageFormat.getBitsPerPixel(0);
                            Object[] messageOut = new Object[1];
                            decodeBytes(offset, "",
                                    messageOut);
                            Logger.error(tag, ((String) messageOut[0]).intern());
                        }
                    }
                }
            }
            // The background task captures only this reporter and the revenue object, so the
            // record must still give the same values when the delayed task runs.
            if (shouldReport != 0) {
                final MediationRevenueReporter reporter = this;
                final ISAdQualityCustomMediationRevenue finalRevenue = revenue;
                // The delay comes from ServiceLocator at scheduling time. The task reads the
                // revenue, network and placement when it runs, not when it is queued.
                ThreadHandler.postToBackgroundDelayed(new BackgroundTask() {

                    @Override
                    public final void execute() {
                        try {
                            int flow5 = reportTaskSeed + 119;
                            reportTaskState = flow5 % 128;
                            int parity5 = flow5 % 2;
                            // These keys sum to 1, so readState returns the eventSender manager
                            // that receives the connector notification.
                            AdQualityManager sender = (AdQualityManager) readState(new Object[]{reporter},
                                    -1163922835, 1163922836, (int) System.currentTimeMillis());
                            // shift is 90 plus the sign of the packed child position. It is
                            // subtracted from encoded characters in the identical-pair and
                            // odd-tail cases.
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            byte shift = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                    + 90);
                            // lastIndexOf on an empty string returns -1, so length is 21. That odd
                            // length sends the decoder down the odd-tail branch below.
                            int length = 20 - TextUtils.lastIndexOf("", '0', 0);
                            int flow6 = reportDecodeSeed + 1;
                            reportDecodeState = flow6 % 128;
                            // The event name is decoded only when reportDecodeSeed + 1 is even;
                            // the other parity skips the whole block.
                            if ((flow6 % 2 != 0 ? 1 : 0) != 1) {
                                char[] encoded = ""
                                        .toCharArray();
                                ScrollTimer cipher = new ScrollTimer();
                                char[] key = reportTaskTable;
                                int flow7 = reportDecodeSeed + 89;
                                reportDecodeState = flow7 % 128;
                                char[] table;
                                int position;
                                if (flow7 % 2 != 0) {
                                    table = new char[16];
                                    position = 1;
                                } else {
                                    table = new char[16];
                                    position = 0;
                                }
                                while (true) {
                                    Throwable failure;
                                    decode: {
                                        // Each of the up to 16 key characters is replaced by a
                                        // reflected lookup. The finished array becomes the table
                                        // indexed by row * width + column.
                                        if (position < 16) {
                                            char encodedKey = key[position];
                                            char charValue;
                                            try {
                                                Object[] args = {(int) encodedKey};
                                                Map cache = DynamicLoader.methodCache;
                                                Object method = cache.get(-233523752);
                                                if (method == null) {
                                                    method = ((Class) DynamicLoader.loadClass(
                                                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                                                    >> 24) + 24707), View.getDefaultSize(0, 0),
                                                            40 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                                            .getMethod("", int.class);
                                                    cache.put(-233523752, method);
                                                }
                                                charValue = (Character) ((Method) method).invoke(null, args);
                                            } catch (Throwable e2) {
                                                failure = e2;
                                                break decode;
                                            }
                                            table[position] = charValue;
                                            position++;
                                            int flow8 = reportDecodeSeed + 95;
                                            reportDecodeState = flow8 % 128;
                                            int parity8 = flow8 % 2;
                                            continue;
                                        }
                                        // width is the number of columns per row in the table.
                                        // Each pair's target index is computed as row * width +
                                        // column.
                                        char width;
                                        try {
                                            Object[] args = {55343};
                                            Map cache = DynamicLoader.methodCache;
                                            Object method = cache.get(-233523752);
                                            if (method == null) {
                                                method = ((Class) DynamicLoader.loadClass(
                                                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16)
                                                                + 24707),
                                                        ViewConfiguration.getWindowTouchSlop() >> 8,
                                                        40 - Color.argb(0, 0, 0, 0))).getMethod("", int.class);
                                                cache.put(-233523752, method);
                                            }
                                            width = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable e2) {
                                            failure = e2;
                                            break decode;
                                        }
                                        char[] decoded = new char[length];
                                        int end;
                                        // An even length uses all characters in pairs. With an odd
                                        // length, the last character is handled alone.
                                        if ((length % 2 != 0 ? 91 : 32) != 91) {
                                            end = length;
                                        } else {
                                            int flow8 = reportDecodeState + 111;
                                            reportDecodeSeed = flow8 % 128;
                                            if ((flow8 % 2 == 0 ? 1 : 0) != 1) {
                                                // On this path the last character is decoded by
                                                // subtracting shift and end becomes length - 1. With
                                                // length 21, the pair loop then covers indices 0..19
                                                // as ten pairs.
                                                end = length - 1;
                                                decoded[end] = (char) (encoded[end] - shift);
                                            } else {
                                                end = length + 2;
                                                decoded[end] = (char) (encoded[end] % shift);
                                            }
                                        }
                                        // Characters are consumed two at a time, and cipher.index
                                        // goes up by 2 after each pair.
                                        if (end > 1) {
                                            cipher.index = 0;
                                            while (true) {
                                                int index = cipher.index;
                                                if (index >= end) {
                                                    break;
                                                }
                                                int flow9 = reportDecodeState + 21;
                                                reportDecodeSeed = flow9 % 128;
                                                int parity9 = flow9 % 2;
                                                char first = encoded[index];
                                                cipher.firstChar = first;
                                                int next = index + 1;
                                                char second = encoded[next];
                                                cipher.secondChar = second;
                                                // A pair of equal characters is not looked up in the
                                                // table; each character just has shift subtracted.
                                                if (first == second) {
                                                    decoded[index] = (char) (first - shift);
                                                    decoded[next] = (char) (second - shift);
                                                } else {
                                                    Map cache;
                                                    int firstColumnFound;
                                                    try {
                                                        Object[] args = new Object[13];
                                                        args[12] = cipher;
                                                        args[11] = (int) width;
                                                        args[10] = cipher;
                                                        args[9] = cipher;
                                                        args[8] = (int) width;
                                                        args[7] = cipher;
                                                        args[6] = cipher;
                                                        args[5] = (int) width;
                                                        args[4] = cipher;
                                                        args[3] = cipher;
                                                        args[2] = (int) width;
                                                        args[1] = cipher;
                                                        args[0] = cipher;
                                                        cache = DynamicLoader.methodCache;
                                                        Object method = cache.get(551136299);
                                                        if (method == null) {
                                                            Class loaded = (Class) DynamicLoader.loadClass((char) (24707
                                                                    - (KeyEvent.getMaxKeyCode() >> 16)),
                                                                    TextUtils.lastIndexOf("", '0') + 1,
                                                                    40 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                                            Class[] types = new Class[13];
                                                            types[0] = Object.class;
                                                            types[1] = Object.class;
                                                            Class<Integer> intType = int.class;
                                                            types[2] = intType;
                                                            types[3] = Object.class;
                                                            types[4] = Object.class;
                                                            types[5] = intType;
                                                            types[6] = Object.class;
                                                            types[7] = Object.class;
                                                            types[8] = intType;
                                                            types[9] = Object.class;
                                                            types[10] = Object.class;
                                                            types[11] = intType;
                                                            types[12] = Object.class;
                                                            method = loaded.getMethod("", types);
                                                            cache.put(551136299, method);
                                                        }
                                                        // The reflected call receives the cipher and width
                                                        // repeatedly and fills the cipher's row and column
                                                        // fields for both characters. The value it returns
                                                        // is compared with secondColumn below.
                                                        firstColumnFound = (Integer) ((Method) method).invoke(null, args);
                                                    } catch (Throwable e2) {
                                                        failure = e2;
                                                        break decode;
                                                    }
                                                    int secondColumn = cipher.secondColumn;
                                                    // A match with secondColumn takes the same-column
                                                    // case. The first target index comes from another
                                                    // reflected call, and the second is secondRow *
                                                    // width + secondColumn.
                                                    if (firstColumnFound == secondColumn) {
                                                        int firstTarget;
                                                        try {
                                                            Object[] args = new Object[11];
                                                            args[10] = cipher;
                                                            args[9] = (int) width;
                                                            args[8] = cipher;
                                                            args[7] = (int) width;
                                                            args[6] = (int) width;
                                                            args[5] = cipher;
                                                            args[4] = cipher;
                                                            args[3] = (int) width;
                                                            args[2] = (int) width;
                                                            args[1] = cipher;
                                                            args[0] = cipher;
                                                            Object method = cache.get(1316879339);
                                                            if (method == null) {
                                                                char loaderKey = (char) (24707
                                                                        - ExpandableListView.getPackedPositionGroup(0L));
                                                                float minVolume = AudioTrack.getMinVolume();
                                                                Class loaded = (Class) DynamicLoader.loadClass(loaderKey,
                                                                        minVolume > 0.0F ? 1
                                                                        : minVolume == 0.0F ? 0 : -1,
                                                                        TextUtils.getTrimmedLength("") + 40);
                                                                Class[] types = new Class[11];
                                                                types[0] = Object.class;
                                                                types[1] = Object.class;
                                                                Class<Integer> intType = int.class;
                                                                types[2] = intType;
                                                                types[3] = intType;
                                                                types[4] = Object.class;
                                                                types[5] = Object.class;
                                                                types[6] = intType;
                                                                types[7] = intType;
                                                                types[8] = Object.class;
                                                                types[9] = intType;
                                                                types[10] = Object.class;
                                                                method = loaded.getMethod("", types);
                                                                cache.put(1316879339, method);
                                                            }
                                                            firstTarget = (Integer) ((Method) method).invoke(null, args);
                                                        } catch (Throwable e2) {
                                                            failure = e2;
                                                            break decode;
                                                        }
                                                        // Example: with width 5, secondRow 3 and
                                                        // secondColumn 2, the second character becomes
                                                        // table[17].
                                                        int secondTarget = cipher.secondRow * width + cipher.secondColumn;
                                                        int at = cipher.index;
                                                        decoded[at] = table[firstTarget];
                                                        decoded[at + 1] = table[secondTarget];
                                                    } else {
                                                        int firstRow = cipher.firstRow;
                                                        int secondRow = cipher.secondRow;
                                                        // In the same-row case, both columns are replaced
                                                        // through w0_2.q, and the new values are written
                                                        // back to the cipher fields before they index the
                                                        // table.
                                                        if (firstRow == secondRow) {
                                                            int firstColumn = cipher.firstColumn = androidx.appcompat.widget.w0_2.q(
                                                                    cipher.firstColumn, width, 1, width);
                                                            int shiftedSecondColumn = cipher.secondColumn = androidx.appcompat.widget.w0_2.q(
                                                                    secondColumn, width, 1, width);
                                                            int at = cipher.index;
                                                            decoded[at] = table[firstRow * width + firstColumn];
                                                            decoded[at + 1] = table[secondRow * width + shiftedSecondColumn];
                                                        } else {
                                                            // Different rows and columns swap columns: the first
                                                            // character takes (firstRow, secondColumn) and the
                                                            // second takes (secondRow, firstColumn). With width
                                                            // 5, (1,2) and (3,0) become table[5] and table[17].
                                                            int secondTarget = secondRow * width + cipher.firstColumn;
                                                            int at = cipher.index;
                                                            decoded[at] = table[firstRow * width + secondColumn];
                                                            decoded[at + 1] = table[secondTarget];
                                                        }
                                                    }
                                                }
                                                cipher.index += 2;
                                            }
                                        }
                                        // A fixed XOR is applied to every one of the length
                                        // characters after pairing, including the separately
                                        // decoded tail.
                                        for (int charIndex = 0; charIndex < length; charIndex++) {
                                            decoded[charIndex] ^= 0x359a;
                                        }
                                        String event = new String(decoded).intern();
                                        int flow10 = branchSeed + 45;
                                        branchState = flow10 % 128;
                                        int parity10 = flow10 % 2;
                                        // The payload marks the event viewable and carries the
                                        // revenue amount, the decoded network name and the
                                        // placement, in that order, before toJson.
                                        BridgeMessage message = new BridgeMessage();
                                        message.isViewable(true);
                                        message.value(Double.valueOf(finalRevenue.getRevenue()));
                                        message.type(getNetworkName(finalRevenue.getMediationNetwork()));
                                        message.url(finalRevenue.getPlacement());
                                        JSONObject params = message.toJson();
                                        int flow11 = branchSeed + 35;
                                        int state11 = flow11 % 128;
                                        branchState = state11;
                                        // The notify-and-flag path runs only when (branchSeed +
                                        // 35) is odd.
                                        if ((flow11 % 2 == 0 ? 7 : 47) != 7) {
                                            state11 += 87;
                                            branchSeed = state11 % 128;
                                            int parity11 = state11 % 2;
                                            // The single JSON payload is wrapped in a one-element
                                            // list for notifyConnectors.
                                            sender.notifyConnectors(event, Collections.singletonList(params));
                                            MediationRevenueReporter target = reporter;
                                            int current = branchState;
                                            int flow12 = current + 53;
                                            branchSeed = flow12 % 128;
                                            int parity12 = flow12 % 2;
                                            // The flag is set only after notifyConnectors returns
                                            // normally. If that call throws, a later activity
                                            // destroy will not send the follow-up event.
                                            target.sendingRevenue = true;
                                            int flow13 = current + 63;
                                            branchSeed = flow13 % 128;
                                            int parity13 = flow13 % 2;
                                            int flow14 = reportTaskState + 5;
                                            reportTaskSeed = flow14 % 128;
                                            int parity14 = flow14 % 2;
                                            return;
                                        }
                                        try {
                                            throw null;
                                        } catch (Throwable e2) {
                                            throw e2;
                                        }
                                    }
                                    // A failure in the table, width or pair lookups lands here.
                                    // The wrapped cause is rethrown when present.
                                    Throwable cause = failure.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw failure;
                                }
                            }
                            try {
                                throw null;
                            } catch (Throwable e1) {
                                throw e1;
                            }
                        } catch (Throwable thrown) {
                            // The task's throwables leave through the anonymous class's own
                            // rethrow, which keeps their original type.
                            throw rethrow(thrown);
                        }
                    }

                    // This copy of the generic rethrow exists inside the anonymous task, so the
                    // task does not depend on the outer class's private helper.
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                }, ServiceLocator.getInstance().getDelay());
            }
            // Reached after any of the validation outcomes (logged error, nothing to do, or task
            // scheduled); the last counter update is made before returning.
            int flow2 = branchState + 83;
            branchSeed = flow2 % 128;
            int parity2 = flow2 % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Used by decodeRotated and decodeBytes to pass any caught throwable on unchanged while still
     * ending with a throw statement.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
