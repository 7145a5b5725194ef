/*
 * Listens to Android activity lifecycle callbacks and turns them into named events sent through
 * EventDispatcher. Every callback except attach and detach first calls
 * EventDispatcher.isExcludedActivity with the activity and trackedActivities, and reports only
 * when that returns true. A reported callback builds the event name with decodeString or
 * decodeChars and hands it to postEvent, together with the activity (and the bundle for create and
 * save-state). postEvent calls sendEvent twice: once on the calling thread with flag true, and
 * once from a task given to ThreadHandler.runOrPostToBackground with flag false. The static cursor
 * counters are shared by all instances, and their parity picks between branches in most methods.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Keeps per instance only the dispatcher and the activity list; all other state is static and
 * shared by every listener created.
 */
public final class AdLoadListener extends ActivityCallbacks {
    /**
     * Four step counters. Every update has the form (counter + constant) % 128, and they start at
     * 0 or 1, so they stay within 0..127. cursorA and cursorB are stepped by the lifecycle and
     * event methods, and cursorC and cursorD by the two decoders.
     */
    public static int cursorA;
    public static int cursorB;
    public static int cursorC;
    public static int cursorD;
    /**
     * Key words read by decodeString. Indexes 0 through 17 are each passed through a reflected int
     * transform to build the 18 subkeys, so these entries are read on every decodeString call.
     */
    public static int[] keyCodes;
    /**
     * Source characters for decodeChars, which reads the slice from offset through offset + length
     * - 1.
     */
    public static char[] encodedChars;
    /**
     * Dispatcher that sendEvent passes as the first argument of EventDispatcher.dispatchEvent.
     */
    public EventDispatcher sender;
    /**
     * List handed to EventDispatcher.isExcludedActivity with each activity. The constructor stores
     * the caller's reference itself, so later changes the caller makes to that list are seen here.
     */
    public List trackedActivities;

    static {
        cursorA = 0;
        cursorB = 1;
        cursorC = 0;
        cursorD = 1;
        keyCodes = new int[]{};
        encodedChars = new char[]{};
    }

    /**
     * Neither argument is checked. The list reaches isExcludedActivity as given on the first
     * lifecycle callback.
     */
    public AdLoadListener(EventDispatcher eventDispatcher, ArrayList list) {
        super();
        sender = eventDispatcher;
        trackedActivities = list;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            // The two keys sum to 1 (427414774 + -427414773), which selects the second branch of
            // handleBundleCallback, the one that decodes the name with decodeString. The identity
            // hash goes in as the third key but does not change which branch runs.
            handleBundleCallback(new Object[]{this, activity, bundle}, 427414774, -427414773,
                    (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this));
        } catch (Throwable thrown) {
            // Anything thrown by the reflective identityHashCode lookup or by the handler leaves
            // unchecked through rethrow, so the overridden callback needs no throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Both parity branches build the same fixed-size list holding the activity and then the
     * bundle, and pass it to postEvent. The only other effect is the step of cursorB.
     */
    public final void reportActivityEventWithBundle(String event, Activity activity, Bundle bundle) {
        int step = cursorA + 53;
        cursorB = step % 128;
        List list;
        if ((step % 2 == 0 ? 85 : 1) != 1) {
            Object[] values = new Object[2];
            values[0] = activity;
            values[1] = bundle;
            list = Arrays.asList(values);
        } else {
            list = Arrays.asList(new Object[]{activity, bundle});
        }
        postEvent(event, list);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Parity picks the branch. In the branch that goes on to report, a false result from
        // isExcludedActivity returns before any name is decoded.
        int step = AdLoadListener.cursorA + 85;
        cursorB = step % 128;
        if ((step % 2 == 0 ? 88 : 74) != 88) {
            if ((EventDispatcher.isExcludedActivity(activity, trackedActivities) ? 1 : 0) != 1) {
                return;
            }
        } else {
            boolean matched = EventDispatcher.isExcludedActivity(activity, trackedActivities);
            try {
                int quotient = 93 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (!matched) {
                return;
            }
        }
        int length = 19 - TextUtils.indexOf("", "");
        // Drawable.resolveOpacity returns its first argument when both are equal, so offset is 0 +
        // 44. The destroy name is read from encodedChars starting at index 44.
        int offset = Drawable.resolveOpacity(0, 0) + 44;
        char key = (char) (47396 - TextUtils.indexOf("", "", 0));
        Object[] out = new Object[1];
        decodeChars(length, offset, key, out);
        // intern() makes equal event names share one String instance across calls.
        reportActivityEvent(activity, ((String) out[0]).intern());
        int nextStep = AdLoadListener.cursorA + 19;
        cursorB = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        try {
            // These keys sum to 0 (-1204058244 + 1204058244), not 1, so handleBundleCallback takes
            // its first branch and decodes the name with decodeChars.
            handleBundleCallback(new Object[]{this, activity, bundle}, -1204058244, 1204058244,
                    (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int step = cursorB + 119;
        AdLoadListener.cursorA = step % 128;
        // Only an even step reaches the reporting code. Within it, a true result from
        // isExcludedActivity leads to a name from decodeString and a pause event for the activity.
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            if ((EventDispatcher.isExcludedActivity(activity, trackedActivities) ? 67 : 13) != 13) {
                int[] encoded = {};
                int length = KeyEvent.getDeadChar(0, 0) + 16;
                Object[] out = new Object[1];
                decodeString(encoded, length, out);
                reportActivityEvent(activity, ((String) out[0]).intern());
            }
            int nextStep = AdLoadListener.cursorA + 111;
            cursorB = nextStep % 128;
            int nextParity = nextStep % 2;
            return;
        }
        EventDispatcher.isExcludedActivity(activity, trackedActivities);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int step = cursorB + 49;
        AdLoadListener.cursorA = step % 128;
        // As in onActivityPaused, the even step is the one that can report.
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            if ((EventDispatcher.isExcludedActivity(activity, trackedActivities) ? 0 : 1) == 0) {
                // View.getDefaultSize(0, 0) sees an unspecified spec and returns size 0, so length
                // is 17. currentThreadTimeMillis is never -1 or below, so the comparison gives 1
                // and offset is 1 - 1 = 0. AudioTrack.getMaxVolume returns 1.0, giving key 22103 -
                // 1 = 22102.
                int length = View.getDefaultSize(0, 0) + 17;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1;
                float maxVolume = AudioTrack.getMaxVolume();
                char key = (char) (22103 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                Object[] out = new Object[1];
                decodeChars(length, offset, key, out);
                reportActivityEvent(activity, ((String) out[0]).intern());
                int nextStep = cursorB + 63;
                AdLoadListener.cursorA = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            return;
        }
        EventDispatcher.isExcludedActivity(activity, trackedActivities);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int step = AdLoadListener.cursorA + 11;
        cursorB = step % 128;
        // Here an odd step leads to reporting, the reverse of the paused and resumed callbacks.
        if (step % 2 != 0) {
            if ((EventDispatcher.isExcludedActivity(activity, trackedActivities) ? 19 : 30) != 30) {
                int[] encoded = {};
                // A packed position of 0L has the group type bit clear, so getPackedPositionChild
                // returns -1 and the character count is 17.
                int length = ExpandableListView.getPackedPositionChild(0L) + 18;
                Object[] out = new Object[1];
                decodeString(encoded, length, out);
                reportActivityEvent(activity, ((String) out[0]).intern());
                int nextStep = cursorB + 75;
                AdLoadListener.cursorA = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            return;
        }
        EventDispatcher.isExcludedActivity(activity, trackedActivities);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // The exclusion check runs before any counter step, and the value 92 marks a true result,
        // the only case that reports.
        int tracked = EventDispatcher.isExcludedActivity(activity, trackedActivities) ? 92 : 97;
        int one = 1;
        if (tracked == 92) {
            int step = AdLoadListener.cursorA + 25;
            cursorB = step % 128;
            int parity = step % 2;
            int[] encoded = {};
            // getKeyRepeatDelay returns a delay of a few milliseconds, so the shift by 16 gives 0
            // and the character count is 17.
            int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 17;
            Object[] out = new Object[1];
            decodeString(encoded, length, out);
            reportActivityEvent(activity, ((String) out[0]).intern());
        }
        int step = cursorB + 61;
        AdLoadListener.cursorA = step % 128;
        if ((step % 2 == 0 ? 0 : one) != 0) {
            try {
                int quotient = 23 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Wraps the activity in an immutable one-element list, so single-activity callbacks always
     * post exactly one parameter. It steps cursorA before posting and cursorB after.
     */
    public final void reportActivityEvent(Activity activity, String event) {
        int step = cursorB + 35;
        cursorA = step % 128;
        int parity = step % 2;
        postEvent(event, Collections.singletonList(activity));
        int nextStep = cursorA + 9;
        cursorB = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onActivityAttached(Activity activity) {
        // Reports for every activity with no exclusion check. Step parity only changes how the
        // character count passed to decodeString is computed.
        int step = cursorB + 1;
        cursorA = step % 128;
        Object decoded;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            int[] encoded = {};
            int length = 40 >>> MotionEvent.axisFromString("");
            Object[] out = new Object[1];
            decodeString(encoded, length, out);
            decoded = out[0];
        } else {
            int[] encoded = {};
            int length = MotionEvent.axisFromString("") + 22;
            Object[] out = new Object[1];
            decodeString(encoded, length, out);
            decoded = out[0];
        }
        reportActivityEvent(activity, ((String) decoded).intern());
    }

    @Override
    public final void onActivityDetached(Activity activity) {
        // Like onActivityAttached, it reports without consulting isExcludedActivity and then steps
        // cursorA.
        int step = cursorA + 81;
        cursorB = step % 128;
        Object decoded;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            int[] encoded = {};
            int length = 39 % ((android.os.Process.getThreadPriority(0) >> 91) / 110);
            Object[] out = new Object[1];
            decodeString(encoded, length, out);
            decoded = out[0];
        } else {
            int[] encoded = {};
            // Thread priorities lie between -20 and 19, so priority + 20 falls in 0..39 and the
            // shift by 6 gives 0. That makes the count 25 whatever the priority of the calling
            // thread.
            int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 25;
            Object[] out = new Object[1];
            decodeString(encoded, length, out);
            decoded = out[0];
        }
        reportActivityEvent(activity, ((String) decoded).intern());
        int nextStep = cursorB + 9;
        cursorA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public final void postEvent(String event, List<Object> params) {
        // The synchronous call runs first with flag true. The same name and list object then go to
        // the background task, which calls with flag false, so any receiver sees both deliveries
        // share one list.
        sendEvent(event, params, true);
        AdLoadListener listener = this;
        // runOrPostToBackground takes a Task3. The anonymous task captures listener, event and
        // params, which is why they must stay effectively final here.
        ThreadHandler.runOrPostToBackground(new Task3() {
            @Override
            public final void execute() {
                AdLoadListener target = listener;
                String name = event;
                List list = params;
                int step = AdLoadListener.cursorB + 13;
                AdLoadListener.cursorA = step % 128;
                int branch = step % 2 != 0 ? 92 : 19;
                int zero = 0;
                // Both branches make the identical call. The step only moves cursorA and cursorB
                // for later parity choices.
                if (branch != 19) {
                    target.sendEvent(name, list, false);
                } else {
                    target.sendEvent(name, list, false);
                }
                int nextStep = AdLoadListener.cursorA + 115;
                AdLoadListener.cursorB = nextStep % 128;
                if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int step = cursorA + 91;
        cursorB = step % 128;
        int parity = step % 2;
    }

    public final void sendEvent(String event, List list, boolean flag) {
        EventDispatcher dispatcher = this.sender;
        // A fresh StringBuilder goes to a_2.d together with a decoded prefix and the event, and
        // that call's String result becomes the name given to dispatchEvent.
        StringBuilder builder = new StringBuilder();
        int[] encoded = {};
        int length = 18 - TextUtils.getOffsetBefore("", 0);
        Object[] out = new Object[1];
        decodeString(encoded, length, out);
        // The arguments are dispatcher, the built name, the caller's flag, a constant false and
        // the parameter list, in that order.
        EventDispatcher.dispatchEvent(dispatcher,
                android.support.v4.media.session.a_2.d((String) out[0], builder, event), flag, false, list);
        int step = cursorB + 21;
        AdLoadListener.cursorA = step % 128;
        if ((step % 2 != 0 ? 35 : 70) != 35) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decrypts the encoded words with an 18-key, 16-round Feistel block cipher; the result goes to out[0].
    public static void decodeString(int[] encoded, int charCount, Object[] out) {
        try {
            // mixer carries the cipher state. offset and state hold the left and right 32-bit
            // halves of the current block, and round holds the index into encoded of the block
            // being decoded.
            BlockMixer mixer = new BlockMixer();
            char[] block = new char[4];
            // Each int of encoded yields two chars, so the output holds encoded.length * 2
            // characters. charCount later picks how many of them form the string.
            char[] decoded = new char[encoded.length * 2];
            int[] keySource = AdLoadListener.keyCodes;
            int step = cursorD + 93;
            cursorC = step % 128;
            int parity = step % 2;
            int[] unusedKeys = new int[18];
            int keyIndex = 0;
            Throwable error;
            while (true) {
                // The first pass runs key codes through the reflected int transform into a
                // separate array. The subkeys actually used are filled by the second pass below.
                if ((keyIndex < 18 ? 1 : 0) != 0) {
                    int keyStep = cursorC + 29;
                    cursorD = keyStep % 128;
                    if ((keyStep % 2 == 0 ? 1 : 0) != 1) {
                        int keyCode = keySource[keyIndex];
                        int transformed;
                        try {
                            Object[] args = {keyCode};
                            Map cache = ReflectionCache.methodCache;
                            // The transform is looked up once, stored in methodCache under this
                            // id, and reused by later calls of either decoder.
                            Object method = cache.get(-233583334);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (24707 - Color.green(0)),
                                        -1 - TextUtils.lastIndexOf("", '0', 0), 40 - View.MeasureSpec.getMode(0)))
                                        .getMethod("", int.class);
                                cache.put(-233583334, method);
                            }
                            // Invoking with a null receiver works only for a static method, so the
                            // looked-up method must be static.
                            transformed = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // A failed lookup or invoke leaves the loop with the Throwable kept in
                            // error, which is unwrapped and rethrown after the loops.
                            error = thrown;
                            break;
                        }
                        unusedKeys[keyIndex] = transformed;
                        keyIndex++;
                        continue;
                    }
                    int keyCode = keySource[keyIndex];
                    int transformed;
                    try {
                        Object[] args = {keyCode};
                        Map cache = ReflectionCache.methodCache;
                        Object method = cache.get(-233583334);
                        if (method == null) {
                            char classKey = (char) (24707 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            float zeroLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(classKey,
                                    zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1,
                                    40 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("", int.class);
                            cache.put(-233583334, method);
                        }
                        transformed = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    unusedKeys[keyIndex] = transformed;
                    keyIndex %= 1;
                    continue;
                }
                int[] subKeys = new int[18];
                int[] roundKeySource = AdLoadListener.keyCodes;
                int copyStep = cursorC + 39;
                cursorD = copyStep % 128;
                if (copyStep % 2 == 0) {}
                // The second pass loads the 18 transformed key codes into loadedKeys and copies
                // them into subKeys, the round keys used for every block.
                int[] loadedKeys = new int[18];
                int loadIndex = 0;
                decrypt: while (true) {
                    if (loadIndex < 18) {
                        int keyCode = roundKeySource[loadIndex];
                        int transformed;
                        try {
                            Object[] args = {keyCode};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-233583334);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 24708),
                                        ViewConfiguration.getKeyRepeatDelay() >> 16,
                                        39 - ExpandableListView.getPackedPositionChild(0L))).getMethod("", int.class);
                                cache.put(-233583334, method);
                            }
                            transformed = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        loadedKeys[loadIndex] = transformed;
                        loadIndex++;
                        continue;
                    }
                    System.arraycopy(loadedKeys, 0, subKeys, 0, 18);
                    // Decoding starts at the first int of encoded. round is compared with
                    // encoded.length before each block.
                    mixer.round = 0;
                    while (true) {
                        int blockIndex = mixer.round;
                        if (blockIndex >= encoded.length) {
                            break;
                        }
                        // Two consecutive ints form one 64-bit block: encoded[round] is the left
                        // half and encoded[round + 1] the right. Each half is also split into its
                        // high and low chars in block.
                        int highWord = encoded[blockIndex];
                        char part0 = block[0] = (char) (highWord >> 16);
                        char part1 = block[1] = (char) highWord;
                        blockIndex++;
                        int lowWord = encoded[blockIndex];
                        char part2 = block[2] = (char) (lowWord >> 16);
                        char part3 = block[3] = (char) lowWord;
                        mixer.offset = (part0 << 16) + part1;
                        mixer.state = (part2 << 16) + part3;
                        // Reversing subKeys before the rounds applies the keys last to first,
                        // which runs the Feistel schedule backwards to decrypt. The reverse after
                        // the block restores the order, so each block starts from the same key
                        // order.
                        BlockMixer.reverseArray(subKeys);
                        int roundIndex = 0;
                        while (roundIndex < 16) {
                            // Each round XORs the left half with the round key and feeds the
                            // result through substituteWord and the reflected round function along
                            // with mixer. That result becomes the new right half while the old
                            // right half moves left.
                            int substituted = BlockMixer.substituteWord(mixer.offset ^= subKeys[roundIndex]);
                            int mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = mixer;
                                args[2] = mixer;
                                args[1] = substituted;
                                args[0] = mixer;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-1385264787);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    float zeroLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(
                                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 24706),
                                            zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1,
                                            40 - TextUtils.getOffsetBefore("", 0)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    // The round function is cached under its own id, separate from
                                    // the key transform.
                                    cache.put(-1385264787, method);
                                }
                                mixed = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decrypt;
                            }
                            mixer.offset = mixer.state;
                            mixer.state = mixed;
                            roundIndex++;
                            int roundStep = cursorC + 15;
                            cursorD = roundStep % 128;
                            int roundParity = roundStep % 2;
                        }
                        // After 16 rounds the halves are swapped back and whitened with the last
                        // two keys. The left half XOR subKeys[16] becomes the new right, and the
                        // right half XOR subKeys[17] becomes the new left.
                        int left = mixer.offset;
                        int right = mixer.state;
                        int newState = left ^ subKeys[16];
                        mixer.state = newState;
                        int newOffset = right ^ subKeys[17];
                        mixer.offset = newOffset;
                        block[0] = (char) (newOffset >>> 16);
                        block[1] = (char) newOffset;
                        block[2] = (char) (newState >>> 16);
                        block[3] = (char) newState;
                        BlockMixer.reverseArray(subKeys);
                        // Output position is twice the input index. For round 2 the block comes
                        // from encoded[2] and encoded[3] and lands in decoded[4] through
                        // decoded[7].
                        int outIndex = mixer.round * 2;
                        decoded[outIndex] = block[0];
                        decoded[outIndex + 1] = block[1];
                        decoded[outIndex + 2] = block[2];
                        decoded[outIndex + 3] = block[3];
                        // mixer.round is not assigned anywhere else in this loop, so moving on to
                        // the next block depends on this reflected call receiving mixer.
                        try {
                            Object[] args = new Object[2];
                            args[1] = mixer;
                            args[0] = mixer;
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-631312887);
                            if (method == null) {
                                char classKey = (char) (TextUtils.indexOf("", "") + 24707);
                                int classIndex = ViewConfiguration.getLongPressTimeout() >> 16;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass(classKey, classIndex,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 39))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-631312887, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decrypt;
                        }
                        int blockStep = cursorC + 65;
                        cursorD = blockStep % 128;
                        int blockParity = blockStep % 2;
                    }
                    // Only the first charCount chars are kept. String(char[], int, int) throws if
                    // charCount is larger than decoded.length.
                    out[0] = new String(decoded, 0, charCount);
                    return;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the called method in
            // InvocationTargetException, so the cause is rethrown when present to surface the
            // underlying failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes length characters of encodedChars starting at offset through reflected transforms; the result goes to out[0].
    public static void decodeChars(int length, int offset, char key, Object[] out) {
        try {
            // cursor.index walks the output positions. Apart from the resets to 0, it is changed
            // only through the reflected call that receives cursor as both arguments.
            DecodeCursor cursor = new DecodeCursor();
            // values holds one long per output char. It is filled in the first phase and narrowed
            // to chars in the second.
            long[] values = new long[length];
            cursor.index = 0;
            int step = cursorD + 95;
            cursorC = step % 128;
            int parity = step % 2;
            while (true) {
                int position = cursor.index;
                Throwable error;
                failed: {
                    // While the index is below length the first phase fills values. Once the index
                    // reaches length, the second phase turns them into chars.
                    if ((position < length ? 49 : 6) != 49) {
                        char[] chars = new char[length];
                        cursor.index = 0;
                        while (true) {
                            int charIndex = cursor.index;
                            // When every position is converted, the string goes to out[0] and the
                            // method returns. A length of 0 gives an empty string without reading
                            // encodedChars.
                            if ((charIndex < length ? 1 : 0) == 0) {
                                out[0] = new String(chars);
                                return;
                            }
                            int charStep = cursorC + 99;
                            cursorD = charStep % 128;
                            if (charStep % 2 == 0) {
                                chars[charIndex] = (char) (int) values[charIndex];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(1545420799);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((char) (Color.argb(0, 0, 0, 0) + 24707),
                                                View.combineMeasuredStates(0, 0), 40 - Color.alpha(0)))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(1545420799, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                try {
                                    throw null;
                                } catch (Throwable thrown) {
                                    throw thrown;
                                }
                            }
                            // The (char)(int) cast keeps only the low 16 bits of each long. For
                            // example, 65601 (0x10041) becomes char 0x0041.
                            chars[charIndex] = (char) (int) values[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(1545420799);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (24706 - TextUtils.indexOf("", '0', 0)),
                                            android.os.Process.myTid() >> 22, android.os.Process.getGidForName("") + 41))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(1545420799, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                        }
                    } else {
                        int nextStep = cursorC + 41;
                        cursorD = nextStep % 128;
                        int nextParity = nextStep % 2;
                        // Positions are relative to offset, so encodedChars must hold at least
                        // offset + length entries.
                        char encodedChar = encodedChars[offset + position];
                        Map cache;
                        long decodedValue;
                        try {
                            // The char is widened to int and passed to the reflected transform,
                            // which returns a long.
                            Object[] args = {(int) encodedChar};
                            cache = ReflectionCache.methodCache;
                            Object method = cache.get(-234030199);
                            if (method == null) {
                                char classKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 24707);
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(classKey,
                                        1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        Color.blue(0) + 40)).getMethod("", int.class);
                                cache.put(-234030199, method);
                            }
                            decodedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        long cursorPosition = cursor.index;
                        long mixedValue;
                        try {
                            // The second transform takes the first result, the current position, a
                            // fixed long and the key widened to int, in that order. Its long
                            // result is stored at values[position].
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = 7175785442180759780L;
                            args[1] = cursorPosition;
                            args[0] = decodedValue;
                            Object method = cache.get(-67278466);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass(
                                        (char) (24707 - (KeyEvent.getMaxKeyCode() >> 16)),
                                        View.getDefaultSize(0, 0), View.MeasureSpec.getMode(0) + 40);
                                Class[] types = new Class[4];
                                Class<Long> longType = long.class;
                                types[0] = longType;
                                types[1] = longType;
                                types[2] = longType;
                                types[3] = int.class;
                                method = target.getMethod("", types);
                                cache.put(-67278466, method);
                            }
                            mixedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        values[position] = mixedValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = cache.get(1545420799);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(
                                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 24707),
                                        TextUtils.indexOf("", ""), KeyEvent.normalizeMetaState(0) + 40))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(1545420799, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Jumps back to the top, where the position is read again after the
                            // cursor call.
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static Object handleBundleCallback(Object[] args, int first, int second, int hash) {
        // Taken bit by bit, the expression below weighs the three keys so that each bit
        // contributes the first key's bit plus the second key's bit, whatever the hash bit is. The
        // whole value therefore equals first + second, and only a sum of exactly 1 selects the
        // second branch.
        int notFirst = ~first;
        int notSecond = ~second;
        int eitherNot = notFirst | notSecond;
        int notHash = ~hash;
        // Bitwise arithmetic on the keys selects which branch handles the callback.
        if ((~(first | (notSecond | notHash)) | ~(notFirst | hash)) * 765 + ((~eitherNot | ~(notFirst | notHash)) * 1530
                + ((~(second | notFirst | hash) | ~(eitherNot | notHash) | ~(notSecond | first | hash)) * 765
                + (second * -764 + first * -1529))) != 1) {
            // First branch, reached from onActivitySaveInstanceState; args must hold the listener,
            // the activity and the bundle in that order.
            AdLoadListener listener = (AdLoadListener) args[0];
            Activity activity = (Activity) args[1];
            Bundle bundle = (Bundle) args[2];
            int step = cursorA + 41;
            cursorB = step % 128;
            int parity = step % 2;
            EventDispatcher dispatcher = listener.sender;
            if ((EventDispatcher.isExcludedActivity(activity, listener.trackedActivities) ? 93 : 89) != 89) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime counts from boot and is positive, so length is 1 + 26 = 27.
                // resolveSizeAndState(0, 0, 0) returns 0, so the name is read from encodedChars
                // starting at index 17.
                int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 26;
                int offset = View.resolveSizeAndState(0, 0, 0) + 17;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                Object[] out = new Object[1];
                decodeChars(length, offset, key, out);
                // The bundle travels with the activity as the event's second parameter.
                listener.reportActivityEventWithBundle(((String) out[0]).intern(), activity, bundle);
                int nextStep = cursorB + 59;
                cursorA = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        } else {
            // Second branch, reached from onActivityCreated. It decodes its name with decodeString
            // instead of decodeChars.
            AdLoadListener listener = (AdLoadListener) args[0];
            Activity activity = (Activity) args[1];
            Bundle bundle = (Bundle) args[2];
            int step = cursorA + 75;
            cursorB = step % 128;
            int parity = step % 2;
            EventDispatcher dispatcher = listener.sender;
            if ((EventDispatcher.isExcludedActivity(activity, listener.trackedActivities) ? 1 : 0) == 1) {
                int nextStep = cursorB + 53;
                cursorA = nextStep % 128;
                Object decoded;
                if ((nextStep % 2 != 0 ? 79 : 3) != 3) {
                    int[] encoded = {};
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int length = 69 / (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodeString(encoded, length, out);
                    decoded = out[0];
                } else {
                    int[] encoded = {};
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 16;
                    Object[] out = new Object[1];
                    decodeString(encoded, length, out);
                    decoded = out[0];
                }
                listener.reportActivityEventWithBundle(((String) decoded).intern(), activity, bundle);
            }
        }
        // Both branches return null, and the callbacks that call this ignore the result.
        return null;
    }

    /**
     * T is erased, so the cast is unchecked and any Throwable, checked or not, leaves without a
     * throws clause. The RuntimeException return type lets callers write throw rethrow(e) so the
     * compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
