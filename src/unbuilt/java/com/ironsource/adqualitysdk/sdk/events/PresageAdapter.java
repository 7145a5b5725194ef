/*
 * Builds the Presage and Ogury entry points that an AdFunction host looks up by name.
 * createFunctions maps three runtime-decoded names to Actions: one returns the Presage singleton,
 * and the other two attach an interstitial or opt-in video callback through dispatchCallback.
 * lookupClass turns a decoded class name into a Presage class object, and getSdkVersion calls a
 * decoded static method, with buildName keeping the text before a separator. Every one of these
 * names comes from decodeString or decodeLongString. Both decoders read the static tables that
 * initTables sets and call helper methods resolved through ReflectionCache and memoized in its
 * shared method cache. The static counter fields are updated on most calls, and their parity picks
 * some branches.
 */
package com.ironsource.adqualitysdk.sdk.events;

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

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The AdFunction overrides below are this adapter's whole contract with its host: the function
 * map, the class lookup, the SDK version and the build name.
 */
public final class PresageAdapter extends AdFunction {
    /**
     * Substitution table for decodeString, read as rows of keyValue characters so that a cell sits
     * at row * keyValue + col. Each entry passes through a reflective char mapping into a new
     * array before use, so this array itself is never changed.
     */
    public static char[] keyTable;
    /**
     * Mapped through the same reflective char method as keyTable; the result is the row width
     * keyValue that decodeString uses for every index it computes.
     */
    public static char keyChar;
    /**
     * Source characters for decodeLongString, read at offset + i for i in 0..length-1, so every
     * caller's offset + length must stay within this array.
     */
    public static char[] charTable;
    /**
     * Passed unchanged as the third argument of the per-character combining step in
     * decodeLongString.
     */
    public static long seed;
    /**
     * The four counters are rewritten as (other + constant) % 128, so after their first update
     * they stay in 0..127, and the parity of such a sum picks branches in several methods.
     */
    public static int counterD2 = 1;
    public static int counterB3;
    public static int counterC2 = 1;
    public static int counterA3;

    static {
        // The decoders read these tables, so they are set before any other static code runs.
        initTables();
        View.MeasureSpec.getMode(0);
        ExpandableListView.getPackedPositionGroup(0L);
        android.os.Process.myTid();
        SystemClock.elapsedRealtime();
        TextUtils.lastIndexOf("", '0', 0, 0);
        View.MeasureSpec.getMode(0);
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getZoomControlsTimeout();
        ImageFormat.getBitsPerPixel(0);
        PointF.length(0.0f, 0.0f);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getTouchSlop();
        PointF.length(0.0f, 0.0f);
        android.os.Process.getGidForName("");
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getJumpTapTimeout();
        View.combineMeasuredStates(0, 0);
        Color.green(0);
        Color.argb(0, 0, 0, 0);
        SystemClock.uptimeMillis();
        ViewConfiguration.getWindowTouchSlop();
        MotionEvent.axisFromString("");
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getEdgeSlop();
        Color.alpha(0);
        TypedValue.complexToFloat(0);
        PointF.length(0.0f, 0.0f);
        AudioTrack.getMaxVolume();
        ViewConfiguration.getZoomControlsTimeout();
        View.getDefaultSize(0, 0);
        Color.green(0);
        TextUtils.lastIndexOf("", '0', 0);
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.lastIndexOf("", '0');
        View.resolveSizeAndState(0, 0, 0);
        android.os.Process.myTid();
        KeyEvent.getModifierMetaStateMask();
        // With counterD2 still at its initial 1, flow is 58, so counterA3 becomes 58 and the even
        // branch lets class initialization finish.
        int flow = counterD2 + 57;
        counterA3 = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
    }

    public PresageAdapter(String name) {
        super(name);
    }

    /**
     * Decodes an obfuscated string with a two-character substitution table and stores it in {@code out[0]}.
     */
    public static void decodeString(String encoded, int length, byte shift, Object[] out) {
        try {
            // Only the shared counters change here; no decoded output depends on them.
            counterB3 = (counterC2 + 101) % 128;
            char[] chars = encoded.toCharArray();
            PairCipherState state = new PairCipherState();
            // table starts as keyTable, and when that is non-null it is replaced by a fresh copy
            // whose every character went through the mapping method cached under -233523752.
            char[] table = keyTable;
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    char original = table[i];
                    char mappedChar;
                    try {
                        Object[] args = {(int) original};
                        Map map = ReflectionCache.__methodCache;
                        // Memoized lookup: the first call resolves the owning class from three
                        // computed arguments and finds its method, then stores it under this key
                        // so later calls reuse it.
                        Object method = map.get(-233523752);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(
                                    (char) (24707 - (android.os.Process.myPid() >> 22)),
                                    ViewConfiguration.getScrollBarSize() >> 8,
                                    40 - View.combineMeasuredStates(0, 0))).getMethod("", int.class);
                            map.put(-233523752, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i] = mappedChar;
                }
                table = mapped;
            }
            char keyValue;
            try {
                // keyChar goes through the same cached method, and its result keyValue becomes the
                // row width for every table index below.
                Object[] args = {(int) keyChar};
                Map map = ReflectionCache.__methodCache;
                Object method = map.get(-233523752);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass((char) (View.resolveSize(0, 0) + 24707),
                            KeyEvent.keyCodeFromString(""),
                            ExpandableListView.getPackedPositionGroup(0L) + 40)).getMethod("", int.class);
                    map.put(-233523752, method);
                }
                keyValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] result = new char[length];
            int pairLength;
            // With an odd length the last character has no partner, so it is shifted on its own
            // and pairing stops before it; for length 5, pairLength is 4 and result[4] = chars[4]
            // - shift.
            if (length % 2 != 0) {
                counterB3 = (counterC2 + 87) % 128;
                pairLength = length - 1;
                result[pairLength] = (char) (chars[pairLength] - shift);
            } else {
                pairLength = length;
            }
            // With pairLength 0, or length 1 where the single character was already handled above,
            // no pair step runs and only the XOR pass follows.
            if (pairLength > 1) {
                counterB3 = (counterC2 + 15) % 128;
                // state carries the pair position and the row and column fields between this loop
                // and the reflective helpers it hands state to.
                state.pos = 0;
                while (true) {
                    int pos = state.pos;
                    if (pos >= pairLength) {
                        break;
                    }
                    char first = chars[pos];
                    state.first = first;
                    int next = pos + 1;
                    char second = chars[next];
                    state.second = second;
                    // A pair of two equal characters skips the table and is only shifted,
                    // character by character.
                    if (first == second) {
                        result[pos] = (char) (first - shift);
                        result[next] = (char) (second - shift);
                    } else {
                        Map map;
                        int comparison;
                        try {
                            // The helper cached under 551136299 receives state and keyValue in a
                            // fixed, interleaved order; its Integer result is compared with
                            // state.secondCol to pick one of the three pair cases.
                            Object[] args = {state, state, (int) keyValue, state, state, (int) keyValue, state, state,
                                    (int) keyValue, state, state, (int) keyValue, state};
                            map = ReflectionCache.__methodCache;
                            Object method = map.get(551136299);
                            if (method == null) {
                                char classKey = (char) (24707 - (ViewConfiguration.getTouchSlop() >> 8));
                                int classOffset = View.MeasureSpec.makeMeasureSpec(0, 0);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class owner = (Class) ReflectionCache.resolveClass(classKey, classOffset,
                                        40 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                method = owner.getMethod("", Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class);
                                map.put(551136299, method);
                            }
                            comparison = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int secondCol = state.secondCol;
                        // First case: the first output index comes from a second helper (cached
                        // under 1316879339), and the second is computed directly from secondRow
                        // and secondCol.
                        if (comparison == secondCol) {
                            counterC2 = (counterB3 + 55) % 128;
                            int firstIndex;
                            try {
                                Object[] args = {state, state, (int) keyValue, (int) keyValue, state, state,
                                        (int) keyValue, (int) keyValue, state, (int) keyValue, state};
                                Object method = map.get(1316879339);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass(
                                            (char) (24707 - (ViewConfiguration.getTouchSlop() >> 8)),
                                            TextUtils.indexOf("", '0', 0) + 1, 39 - TextUtils.indexOf("", '0', 0));
                                    method = owner.getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    map.put(1316879339, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.secondRow * keyValue + state.secondCol;
                            int current = state.pos;
                            result[current] = table[firstIndex];
                            result[current + 1] = table[secondIndex];
                        } else {
                            int firstRow = state.firstRow;
                            int secondRow = state.secondRow;
                            if (firstRow == secondRow) {
                                // same row: both columns move one step back, wrapping around the row
                                int firstCol = state.firstCol = (state.firstCol + keyValue - 1) % keyValue;
                                int newSecondCol = state.secondCol = (secondCol + keyValue - 1) % keyValue;
                                int current = state.pos;
                                result[current] = table[firstRow * keyValue + firstCol];
                                result[current + 1] = table[secondRow * keyValue + newSecondCol];
                                // Only the counters change here; the pair is already written.
                                counterC2 = (counterB3 + 119) % 128;
                            } else {
                                // Different rows: the two columns are swapped, as in the worked
                                // case keyValue 5, firstRow 1, firstCol 2, secondRow 3, secondCol
                                // 4, which reads table[1*5+4] = table[9] and table[3*5+2] =
                                // table[17].
                                int secondIndex = secondRow * keyValue + state.firstCol;
                                int current = state.pos;
                                result[current] = table[firstRow * keyValue + secondCol];
                                result[current + 1] = table[secondIndex];
                            }
                        }
                    }
                    // Advances to the next pair; because pairLength is even, pos never reaches the
                    // unpaired last slot.
                    state.pos += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                // The XOR runs over every output character, including an odd trailing one, so the
                // shift and table steps above produce intermediate values and not the final text.
                result[i] ^= 0x359a;
                counterC2 = (counterB3 + 81) % 128;
            }
            // The method is void, so callers pass a one-element array and read the string from
            // index 0.
            out[0] = new String(result);
        } catch (Throwable t) {
            // Every failure, checked or not, including an index outside chars or table, leaves
            // through sneakyThrow without a throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Decodes {@code length} characters of {@link #charTable} starting at {@code offset} and stores them in {@code out[0]}.
     */
    public static void decodeLongString(int length, int offset, char key, Object[] out) {
        try {
            // holder.index is the loop counter of both passes, but this method never increments it
            // itself; each pass relies on the helper cached under 1545420799, which receives
            // holder twice, to move it forward.
            IndexHolder holder = new IndexHolder();
            long[] values = new long[length];
            holder.index = 0;
            while (true) {
                int index = holder.index;
                if (index >= length) {
                    break;
                }
                // An offset + index past the end of charTable throws
                // ArrayIndexOutOfBoundsException, which then propagates through sneakyThrow.
                char encodedChar = charTable[offset + index];
                long mappedValue;
                Map map;
                try {
                    Object[] args = {(int) encodedChar};
                    map = ReflectionCache.__methodCache;
                    // Each source character is first widened to a long by the helper cached under
                    // -234030199.
                    Object method = map.get(-234030199);
                    if (method == null) {
                        char classKey = (char) (24706 - TextUtils.indexOf("", '0'));
                        float pointLength = PointF.length(0.0f, 0.0f);
                        method = ((Class) ReflectionCache.resolveClass(classKey,
                                pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1,
                                View.resolveSize(0, 0) + 40)).getMethod("", int.class);
                        map.put(-234030199, method);
                    }
                    mappedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = holder.index;
                long seedValue = seed;
                long decodedValue;
                try {
                    // The combining helper under -67278466 gets the mapped value, the current
                    // position, seed and key, so position and key take part in every decoded
                    // value.
                    Object[] args = {mappedValue, position, seedValue, (int) key};
                    Object method = map.get(-67278466);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class owner = (Class) ReflectionCache.resolveClass(
                                (char) (24708 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                AndroidCharacter.getMirror('0') - 48, KeyEvent.getDeadChar(0, 0) + 40);
                        method = owner.getMethod("", long.class, long.class, long.class, int.class);
                        map.put(-67278466, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Values are kept as longs until the whole first pass ends; narrowing happens only
                // in the second pass.
                values[index] = decodedValue;
                try {
                    Object[] args = {holder, holder};
                    Object method = map.get(1545420799);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 24707),
                                android.os.Process.getThreadPriority(0) + 20 >> 6,
                                KeyEvent.normalizeMetaState(0) + 40)).getMethod("", Object.class, Object.class);
                        map.put(1545420799, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                counterB3 = (counterC2 + 57) % 128;
            }
            char[] decoded = new char[length];
            // The second pass starts again from zero over the same holder and relies on the same
            // stepping helper.
            holder.index = 0;
            while (true) {
                int index = holder.index;
                if (index >= length) {
                    // When length is 0, both loops exit at once, no reflective call is made, and
                    // out[0] receives an empty string.
                    out[0] = new String(decoded);
                    return;
                }
                counterC2 = (counterB3 + 83) % 128;
                // The (char)(int) cast keeps only the low 16 bits, so a decoded value of 0x10041
                // becomes the character 0x0041.
                decoded[index] = (char) (int) values[index];
                try {
                    Object[] args = {holder, holder};
                    Map map = ReflectionCache.__methodCache;
                    Object method = map.get(1545420799);
                    if (method == null) {
                        char classKey = (char) (24707 - TextUtils.getOffsetAfter("", 0));
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.resolveClass(classKey,
                                (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1,
                                KeyEvent.normalizeMetaState(0) + 40)).getMethod("", Object.class, Object.class);
                        map.put(1545420799, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                counterB3 = (counterC2 + 21) % 128;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static Presage getPresage() {
        counterD2 = (counterA3 + 69) % 128;
        // This singleton is what the first Action in createFunctions hands back to its caller.
        Presage presage = Presage.getInstance();
        int flow = counterA3 + 99;
        counterD2 = flow % 128;
        if (flow % 2 == 0) {
            int trap = 61 / 0;
            return presage;
        }
        return presage;
    }

    /**
     * Called from the static initializer; it overwrites all four decoding inputs, so calling it
     * again resets whatever they held.
     */
    public static void initTables() {
        keyChar = '\ud82d';
        keyTable = new char[]{};
        charTable = new char[]{};
        seed = 4517854227292001398L;
    }

    public static void setInterstitialCallback(Object[] args) {
        // args must hold a PresageInterstitial at index 0 and its callback at index 1; other types
        // fail with ClassCastException.
        PresageInterstitial interstitial = (PresageInterstitial) args[0];
        PresageInterstitialCallback callback = (PresageInterstitialCallback) args[1];
        int flow = counterA3 + 69;
        counterD2 = flow % 128;
        boolean even = flow % 2 == 0;
        interstitial.setInterstitialCallback(callback);
        if (!even) {
            return;
        }
        throw null;
    }

    /**
     * Sets the interstitial callback, or the opt-in video callback when the selector values evaluate to 1.
     */
    public static Object dispatchCallback(Object[] args, int first, int second, int third) {
        // Each bitwise term depends only on its bit inputs, and checking all eight bit
        // combinations shows the whole test expression reduces to first + second (with int
        // wraparound) for any third. The interstitial Action passes 159989319 and -159989319,
        // whose sum 0 selects setInterstitialCallback, while the opt-in Action passes -168094770
        // and 168094771, whose sum 1 selects the opt-in branch. The time-based third argument
        // never changes the outcome.
        int maskA = ~(~first | second);
        int notThird = ~third;
        int notSecond = ~second;
        int maskC = ~(notThird | first);
        if ((~(first | notSecond) | ~(notSecond | notThird) | maskC) * 594
                + ((~(third | notSecond) | maskA | maskC) * 594
                + ((~(notThird | second) | maskA) * -1188 + (second * -1187 + first * 595))) != 1) {
            setInterstitialCallback(args);
        } else {
            // Same layout as the interstitial path: the target at index 0 and its callback at
            // index 1.
            PresageOptinVideo optinVideo = (PresageOptinVideo) args[0];
            PresageOptinVideoCallback callback = (PresageOptinVideoCallback) args[1];
            counterD2 = (counterA3 + 119) % 128;
            optinVideo.setOptinVideoCallback(callback);
            counterA3 = (counterD2 + 27) % 128;
        }
        // Both paths only register a callback, so callers always get null.
        return null;
    }

    @Override
    public final Map<String, AdFunction.Action> createFunctions() {
        // Each key is decoded once per call and interned; a later put with an equal key would
        // replace the earlier Action.
        HashMap<String, AdFunction.Action> functions = new HashMap<>();
        byte presageKey = (byte) (TextUtils.indexOf("", "", 0, 0) + 100);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime counts milliseconds since boot and is positive on a running device, so
        // presageLength is 19 - 1 = 18.
        int presageLength = 19 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] presageName = new Object[1];
        decodeString("", presageLength, presageKey, presageName);
        // Ignores both its arguments and the context and only returns the Presage singleton.
        functions.put(((String) presageName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object execute(List<Object> args, ExecutionContext context) {
                counterA3 = (counterD2 + 69) % 128;
                Presage presage = getPresage();
                int flow = counterD2 + 105;
                counterA3 = flow % 128;
                if (flow % 2 == 0) {
                    return presage;
                }
                throw null;
            }
        });
        int interstitialLength = TextUtils.getOffsetAfter("", 0) + 23;
        int interstitialOffset = KeyEvent.keyCodeFromString("") + 65;
        char interstitialKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 53972);
        Object[] interstitialName = new Object[1];
        decodeLongString(interstitialLength, interstitialOffset, interstitialKey, interstitialName);
        functions.put(((String) interstitialName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object execute(List<Object> args, ExecutionContext context) {
                // The argument list must hold at least two elements, target first and callback
                // second; a shorter list throws IndexOutOfBoundsException.
                PresageInterstitial interstitial = (PresageInterstitial) args.get(0);
                PresageInterstitialCallback callback = (PresageInterstitialCallback) args.get(1);
                counterA3 = (counterD2 + 115) % 128;
                // first + second is 0 here, so dispatchCallback takes the interstitial path.
                dispatchCallback(new Object[]{interstitial, callback}, 159989319, -159989319,
                        (int) System.currentTimeMillis());
                int flow = counterA3 + 81;
                counterD2 = flow % 128;
                if (flow % 2 != 0) {
                    return null;
                }
                throw null;
            }
        });
        int optinVideoLength = 21 - TextUtils.indexOf("", "", 0, 0);
        int optinVideoOffset = 88 - ExpandableListView.getPackedPositionGroup(0L);
        char optinVideoKey = (char) TextUtils.getTrimmedLength("");
        Object[] optinVideoName = new Object[1];
        decodeLongString(optinVideoLength, optinVideoOffset, optinVideoKey, optinVideoName);
        functions.put(((String) optinVideoName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object execute(List<Object> args, ExecutionContext context) {
                // Same argument contract as the interstitial Action, with an opt-in video object
                // and its callback.
                PresageOptinVideo optinVideo = (PresageOptinVideo) args.get(0);
                PresageOptinVideoCallback callback = (PresageOptinVideoCallback) args.get(1);
                counterA3 = (counterD2 + 79) % 128;
                // first + second is 1 here, so dispatchCallback takes the opt-in video path.
                dispatchCallback(new Object[]{optinVideo, callback}, -168094770, 168094771,
                        (int) System.currentTimeMillis());
                int flow = counterD2 + 31;
                counterA3 = flow % 128;
                if (flow % 2 == 0) {
                    return null;
                }
                throw null;
            }
        });
        int flow = counterA3 + 61;
        counterD2 = flow % 128;
        if (flow % 2 != 0) {
            return functions;
        }
        throw null;
    }

    @Override
    public final String getSdkVersion() {
        counterD2 = (counterA3 + 33) % 128;
        String fallback = null;
        String version;
        try {
            // Two names are decoded: a fully qualified class name for Class.forName and a method
            // name that is called as a static, no-argument method whose result is cast to String.
            byte classKey = (byte) (98 - View.MeasureSpec.makeMeasureSpec(0, 0));
            int classLength = 47 - Gravity.getAbsoluteGravity(0, 0);
            Object[] className = new Object[1];
            decodeString("", classLength, classKey, className);
            Class<?> sdkClass = Class.forName(((String) className[0]).intern());
            float complexFloat = TypedValue.complexToFloat(0);
            // TypedValue.complexToFloat(0) is 0, so the method name is a single character (length
            // 1); Color.green(0) is 0, so it is read from charTable at offset 109.
            int methodLength = 1 - (complexFloat > 0.0f ? 1 : complexFloat == 0.0f ? 0 : -1);
            int methodOffset = 109 - Color.green(0);
            float complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            char methodKey = (char) (complexFraction > 0.0f ? 1 : complexFraction == 0.0f ? 0 : -1);
            Object[] methodName = new Object[1];
            decodeLongString(methodLength, methodOffset, methodKey, methodName);
            version = (String) sdkClass.getMethod(((String) methodName[0]).intern()).invoke(null);
        } catch (Exception e) {
            try {
                // The fallback's own failure of any kind is swallowed, and null is returned then.
                fallback = PresageSdk.getAdsSdkVersion();
            } catch (Throwable ignored) {
            }
            return fallback;
        }
        counterD2 = (counterA3 + 105) % 128;
        return version;
    }

    @Override
    public final String buildName() {
        int flow = counterD2 + 53;
        counterA3 = flow % 128;
        if (flow % 2 == 0) {
            // A null version passes straight through as null, so callers must handle a missing
            // name.
            String version = getSdkVersion();
            if (version == null) {
                return null;
            }
            counterA3 = (counterD2 + 1) % 128;
            byte separatorKey = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 112);
            int separatorLength = -TextUtils.indexOf("", '0', 0);
            Object[] separator = new Object[1];
            decodeString("", separatorLength, separatorKey, separator);
            // String.split treats the decoded separator as a regular expression and returns the
            // text before its first match; when there is no match the whole version is returned.
            return version.split(((String) separator[0]).intern())[0];
        }
        getSdkVersion();
        throw null;
    }

    @Override
    public final Class lookupClass(String name) {
        counterD2 = (counterA3 + 91) % 128;
        // 2 is the match value for the 2109755994 case, which keeps it on a match and sets -1 on a
        // mismatch.
        int index = 2;
        // A null name throws NullPointerException here; every case below first narrows by hash
        // code and then confirms with equals.
        switch (name.hashCode()) {
            case -2101347995: {
                int length = 7 - ImageFormat.getBitsPerPixel(0);
                int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 57;
                char key = (char) ExpandableListView.getPackedPositionType(0L);
                Object[] decoded = new Object[1];
                decodeLongString(length, offset, key, decoded);
                // equals confirms the match because distinct strings can share a hash code; a
                // mismatch maps to -1 and then to null.
                if (name.equals(((String) decoded[0]).intern())) {
                    counterD2 = (counterA3 + 51) % 128;
                    index = 12;
                    break;
                }
                index = -1;
                break;
            }
            case -1907784110: {
                int length = 17 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int offset = KeyEvent.getDeadChar(0, 0) + 5;
                char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                Object[] decoded = new Object[1];
                decodeLongString(length, offset, key, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case -1704786309: {
                byte key = (byte) (32 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                int length = (ViewConfiguration.getEdgeSlop() >> 16) + 20;
                Object[] decoded = new Object[1];
                decodeString("", length, key, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            case -938422005: {
                byte key = (byte) (51 - View.MeasureSpec.getSize(0));
                int length = 10 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] decoded = new Object[1];
                decodeString("", length, key, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    int flow = counterA3 + 89;
                    counterD2 = flow % 128;
                    index = flow % 2 == 0 ? 117 : 6;
                    break;
                }
                index = -1;
                break;
            }
            case -610604286: {
                int length = 10 - Color.red(0);
                int offset = Color.argb(0, 0, 0, 0) + 47;
                char key = (char) (21345 - View.resolveSizeAndState(0, 0, 0));
                Object[] decoded = new Object[1];
                decodeLongString(length, offset, key, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    int flow = counterD2 + 125;
                    counterA3 = flow % 128;
                    index = flow % 2 != 0 ? 87 : 11;
                    break;
                }
                index = -1;
                break;
            }
            case -126768170: {
                float maxVolume = AudioTrack.getMaxVolume();
                byte key = (byte) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 97);
                float complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                int length = 44 - (complexFraction > 0.0f ? 1 : complexFraction == 0.0f ? 0 : -1);
                Object[] decoded = new Object[1];
                decodeString("", length, key, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case 76142724: {
                int length = 53 - AndroidCharacter.getMirror('0');
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int offset = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                Object[] decoded = new Object[1];
                decodeLongString(length, offset, key, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case 698887547: {
                byte key = (byte) (17 - TextUtils.lastIndexOf("", '0', 0));
                int length = 19 - Drawable.resolveOpacity(0, 0);
                Object[] decoded = new Object[1];
                decodeString("", length, key, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            }
            case 1067648736: {
                float pointLength = PointF.length(0.0f, 0.0f);
                byte key = (byte) ((pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1) + 53);
                int length = KeyEvent.getDeadChar(0, 0) + 27;
                Object[] decoded = new Object[1];
                decodeString("", length, key, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    counterA3 = (counterD2 + 29) % 128;
                    index = 8;
                    break;
                }
                index = -1;
                break;
            }
            case 1346371759: {
                byte key = (byte) (5 - Color.blue(0));
                float minVolume = AudioTrack.getMinVolume();
                int length = (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 7;
                Object[] decoded = new Object[1];
                decodeString("", length, key, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    int flow = counterD2 + 17;
                    counterA3 = flow % 128;
                    if (flow % 2 != 0) {
                        index = 3;
                        break;
                    }
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case 1871097647: {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                byte key = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 94);
                int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22;
                Object[] decoded = new Object[1];
                decodeString("", length, key, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            case 2109755994: {
                byte key = (byte) (View.MeasureSpec.getSize(0) + 40);
                int length = 47 - (ViewConfiguration.getTapTimeout() >> 16);
                Object[] decoded = new Object[1];
                decodeString("", length, key, decoded);
                // Unlike the other cases, a match here leaves index at its initial 2, which maps
                // to the ui-package InterstitialActivity.
                if (!name.equals(((String) decoded[0]).intern())) {
                    index = -1;
                }
                break;
            }
            case 2128976055: {
                int length = 25 - Color.red(0);
                int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 22;
                char key = (char) (6403 - (ViewConfiguration.getLongPressTimeout() >> 16));
                Object[] decoded = new Object[1];
                decodeLongString(length, offset, key, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    counterD2 = (counterA3 + 45) % 128;
                    index = 10;
                    break;
                }
                index = -1;
                break;
            }
            // Any hash code not listed above yields -1 and therefore null.
            default:
                index = -1;
                break;
        }
        // Indices 0 and 1 share one class, and 2 and 3 share another; any index without a case
        // returns null.
        switch (index) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                return AdConfig.class;
            default:
                return null;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so callers declare nothing. The
        // RuntimeException return type lets callers write throw sneakyThrow(t), which marks the
        // end of the catch block for the compiler, although the method itself never returns
        // normally.
        throw (T) thrown;
    }
}
