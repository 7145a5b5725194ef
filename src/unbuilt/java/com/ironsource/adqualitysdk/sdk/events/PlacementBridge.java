/*
 * Script bridge that exposes ad types and calls from the com.facebook.ads SDK to a script layer.
 * createFunctions builds a map from names to function objects, lookupClass turns a class name into
 * an SDK Class, and buildName returns the SDK version string. The map keys and the names that
 * lookupClass compares are produced at runtime by decodeString and decodeTable from the static
 * data that initKeys sets, rather than written as literals. Most routing goes through dispatch,
 * whose selector is the sum of its first two int arguments. Nearly every method steps the static
 * counters modulo 128 and branches on their parity, so those counters are mutable state shared by
 * all callers.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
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

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Extends ScriptBridge by overriding createFunctions, lookupClass and buildName; the constructor
 * only passes the name up to ScriptBridge.
 */
public final class PlacementBridge extends ScriptBridge {

    /**
     * decodeString reads this array at offset + index for each char, so every offset and length a
     * caller passes must stay inside it or the read throws ArrayIndexOutOfBoundsException.
     */
    public static char[] encodedChars;
    /**
     * decodeString mixes this value into every char it produces, together with the position and
     * the caller's key; initKeys sets it.
     */
    public static long seed;
    /**
     * Character grid for decodeTable. Each entry is first remapped through a reflective call, and
     * pairs are then looked up at row * width + column.
     */
    public static char[] tableChars;
    /**
     * decodeTable sends this through the same remapping as the grid characters, and the result is
     * the grid width.
     */
    public static char marker;
    /**
     * Shared step counter. Every update stores a non-negative sum modulo 128, so it always stays
     * in 0..127. Most methods read either this field or cursorNext and write the other.
     */
    public static int cursor;
    /**
     * Together with counterB2, stepped only inside decodeString and decodeTable, and kept in
     * 0..127 the same way.
     */
    public static int counterA2;
    public static int counterB2;
    /**
     * Set to 1 here, but the end of this static block overwrites it with (cursor + 25) % 128,
     * which is 25 because cursor is still 0.
     */
    public static int cursorNext;

    static {
        cursorNext = 1;
        counterB2 = 1;
        // The decoders read these static fields directly, so they must be set before any name is
        // decoded.
        initKeys();
        SystemClock.uptimeMillis();
        int zero = 0;
        android.os.Process.getThreadPriority(0);
        SystemClock.uptimeMillis();
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.indexOf("", '0', 0, 0);
        TextUtils.getTrimmedLength("");
        Color.blue(0);
        TypedValue.complexToFloat(0);
        Color.alpha(0);
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getTouchSlop();
        Color.green(0);
        Color.blue(0);
        android.os.Process.getGidForName("");
        TypedValue.complexToFloat(0);
        ViewConfiguration.getDoubleTapTimeout();
        Drawable.resolveOpacity(0, 0);
        Drawable.resolveOpacity(0, 0);
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getKeyRepeatTimeout();
        PointF.length(0.0F, 0.0F);
        TextUtils.indexOf("", '0');
        ViewConfiguration.getZoomControlsTimeout();
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.indexOf("", '0');
        android.os.Process.myPid();
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getMinimumFlingVelocity();
        TextUtils.getTrimmedLength("");
        android.os.Process.getElapsedCpuTime();
        KeyEvent.getDeadChar(0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        ViewConfiguration.getDoubleTapTimeout();
        ExpandableListView.getPackedPositionType(0L);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getZoomControlsTimeout();
        ViewConfiguration.getDoubleTapTimeout();
        View.resolveSize(0, 0);
        SystemClock.elapsedRealtime();
        TextUtils.indexOf("", "", 0);
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getLongPressTimeout();
        View.combineMeasuredStates(0, 0);
        android.os.Process.getThreadPriority(0);
        Color.green(0);
        TextUtils.getTrimmedLength("");
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getKeyRepeatTimeout();
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getFadingEdgeLength();
        android.os.Process.getGidForName("");
        ViewConfiguration.getMaximumDrawingCacheSize();
        PointF.length(0.0F, 0.0F);
        TextUtils.indexOf("", "");
        View.getDefaultSize(0, 0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getPressedStateDuration();
        Color.green(0);
        android.os.Process.getThreadPriority(0);
        ExpandableListView.getPackedPositionChild(0L);
        Color.alpha(0);
        ViewConfiguration.getScrollDefaultDelay();
        ViewConfiguration.getScrollFriction();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getScrollDefaultDelay();
        android.os.Process.getGidForName("");
        ViewConfiguration.getScrollFriction();
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getScrollFriction();
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getScrollBarFadeDuration();
        // With cursor still 0, step is 25, which is odd, so the parity test passes and class
        // initialization completes.
        int step = cursor + 25;
        cursorNext = step % 128;
        if ((step % 2 != 0 ? 1 : zero) != 1) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public PlacementBridge(String name) {
        super(name);
    }

    // Decodes length chars of encodedChars starting at offset, mixing each one with the seed and key.
    public static void decodeString(int length, int offset, char key, Object[] out) {
        // The result comes back through out[0] instead of a return value; callers pass a
        // one-element array and read it back. Any Throwable inside is rethrown unchecked by
        // rethrow$, with the wrapped cause preferred when there is one.
        try {
            // The counter carries the position for both passes. It is advanced by a reflective
            // two-argument call rather than by position++, so each loop relies on that call to
            // make progress.
            DecodeCounter counter = new DecodeCounter();
            // The first pass stores one mixed long per source char; the second narrows each long
            // to a char. A length of 0 skips both loops and gives an empty string, while a
            // negative length throws NegativeArraySizeException here.
            long[] values = new long[length];
            counter.position = 0;
            Throwable failure;
            while (true) {
                int index = counter.position;
                // Once every position has been mixed, the counter is reset to 0 and the narrowing
                // pass begins.
                if ((index < length ? 1 : 0) != 1) {
                    char[] chars = new char[length];
                    counter.position = 0;
                    while (true) {
                        int charIndex = counter.position;
                        if ((charIndex < length ? 59 : 24) == 24) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each mixed value.
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            Map cache = ReflectionCache.methodCache;
                            // Reflective Method objects are cached in ReflectionCache.methodCache
                            // under fixed int keys, so the class search runs only on the first
                            // cache miss. This key is also used by the advance call in the first
                            // pass, so both passes share one Method.
                            Object method = cache.get(1545420799);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass((char) (24707 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                        KeyEvent.getMaxKeyCode() >> 16, TextUtils.getCapsMode("", 0, 0) + 40))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(1545420799, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        int step = counterA2 + 119;
                        counterB2 = step % 128;
                        int parity = step % 2;
                    }
                    break;
                }
                // counterB2 and counterA2 are stepped in turn here, independent of cursor and
                // cursorNext.
                int step = counterB2 + 105;
                counterA2 = step % 128;
                int parity = step % 2;
                // Reads encodedChars at offset + index; for example, offset 274 with length 10
                // reads indices 274 through 283.
                char encoded = encodedChars[offset + index];
                Map cache;
                long decoded;
                try {
                    Object[] args = {(int) encoded};
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(-234030199);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass((char) (KeyEvent.getDeadChar(0, 0) + 24707), View.resolveSize(0, 0),
                                TextUtils.indexOf("", '0', 0) + 41)).getMethod("", int.class);
                        cache.put(-234030199, method);
                    }
                    // The first reflective transform turns the raw char into a long.
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // The second transform mixes that long with the current position, the static seed
                // and the caller's key, so the same source char decodes differently at each
                // position and under each key.
                long position = counter.position;
                long seed = PlacementBridge.seed;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = decoded;
                    Object method = cache.get(-67278466);
                    if (method == null) {
                        char classKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 24707);
                        int alpha = Color.alpha(0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class owner = (Class) ReflectionCache.findClass(classKey, alpha,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 40);
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = int.class;
                        method = owner.getMethod("", types);
                        cache.put(-67278466, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // The value is stored by index; the counter is then advanced reflectively before
                // the next iteration.
                values[index] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = cache.get(1545420799);
                    if (method == null) {
                        char classKey = (char) (TextUtils.getCapsMode("", 0, 0) + 24707);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.findClass(classKey,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                                40 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(1545420799, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The loop continues only after a successful advance; any exception leaves
                    // through the shared failure handling below.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present and the original error surfaces.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Decodes the string pairwise through the character table, then unmasks every char.
    public static void decodeTable(String encoded, int length, byte shift, Object[] out) {
        // As in decodeString, the result comes back in out[0], and failures are rethrown unchecked
        // with the cause preferred. Source chars come from the encoded argument, and length must
        // not exceed its length.
        try {
            char[] source = encoded.toCharArray();
            // The state holds the current pair's index, its two chars, and the rows and columns
            // that the reflective lookup fills in; the branches below read those fields after that
            // call.
            DigraphState state = new DigraphState();
            char[] table = PlacementBridge.tableChars;
            Throwable failure;
            decode: {
                // Each grid character is remapped through one reflective int-to-char call. The
                // remapped copy replaces only the local table reference, so tableChars itself is
                // left unchanged.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char tableChar = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) tableChar};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-233523752);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass((char) (24707 - KeyEvent.keyCodeFromString("")),
                                        ViewConfiguration.getScrollDefaultDelay() >> 16,
                                        40 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("", int.class);
                                cache.put(-233523752, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[i] = charValue;
                    }
                    table = mapped;
                }
                // The marker goes through the same remapping call, under the same cache key, and
                // the result is the width used in every row * width + column index below.
                char marker = PlacementBridge.marker;
                char width;
                try {
                    Object[] args = {(int) marker};
                    Map cache = ReflectionCache.methodCache;
                    Object method = cache.get(-233523752);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass((char) (24707 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                48 - AndroidCharacter.getMirror('0'), 40 - Color.argb(0, 0, 0, 0)))
                                .getMethod("", int.class);
                        cache.put(-233523752, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] result = new char[length];
                int pairEnd;
                // With an odd length the last char has no partner, so it is only shifted down by
                // shift and left out of the pairs. For example, length 7 gives pairEnd 6, pairs at
                // 0-1, 2-3 and 4-5, and result[6] = source[6] - shift.
                if ((length % 2 != 0 ? 1 : 0) != 0) {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (source[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                // A length of 0 or 1 gives pairEnd 0, so the pair loop does not run at all.
                if ((pairEnd > 1 ? 11 : 22) != 22) {
                    int next = 0;
                    while (true) {
                        state.index = next;
                        int index = state.index;
                        if (index >= pairEnd) {
                            break;
                        }
                        char first = source[index];
                        state.first = first;
                        int secondIndex = index + 1;
                        char second = source[secondIndex];
                        state.second = second;
                        // Two identical chars skip the grid lookup; each is shifted on its own.
                        if (first == second) {
                            int step = counterB2 + 15;
                            counterA2 = step % 128;
                            if (step % 2 != 0) {
                                result[index] = (char) (first >> shift);
                                result[index % 0] = (char) (second >> shift);
                            } else {
                                // Subtracting shift undoes the offset; for example, char 99 with
                                // shift 2 becomes 97.
                                result[index] = (char) (first - shift);
                                result[secondIndex] = (char) (second - shift);
                            }
                        } else {
                            Map cache;
                            int lookedUpColumn;
                            try {
                                // A reflective call receives the state and the width, stores the
                                // pair's rows and columns into state, and returns a column value
                                // that is compared below with state.secondColumn.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                cache = ReflectionCache.methodCache;
                                Object method = cache.get(551136299);
                                if (method == null) {
                                    char classKey = (char) (MotionEvent.axisFromString("") + 24708);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class owner = (Class) ReflectionCache.findClass(classKey, pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 41);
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
                                    method = owner.getMethod("", types);
                                    cache.put(551136299, method);
                                }
                                lookedUpColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int secondColumn = state.secondColumn;
                            // When the columns match, the first output char comes from the grid
                            // index returned by a second reflective call, and the second comes
                            // from secondRow * width + secondColumn.
                            if (lookedUpColumn == secondColumn) {
                                int shiftedIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = cache.get(1316879339);
                                    if (method == null) {
                                        char classKey = (char) (24707 - View.combineMeasuredStates(0, 0));
                                        int priority = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class owner = (Class) ReflectionCache.findClass(classKey, priority,
                                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 39);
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
                                        method = owner.getMethod("", types);
                                        cache.put(1316879339, method);
                                    }
                                    shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // For example, width 5, secondRow 2 and secondColumn 3 give index
                                // 2 * 5 + 3 = 13.
                                int secondTarget = state.secondRow * width + state.secondColumn;
                                int pos = state.index;
                                result[pos] = table[shiftedIndex];
                                result[pos + 1] = table[secondTarget];
                                int step = counterA2 + 5;
                                counterB2 = step % 128;
                                int parity = step % 2;
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // When the rows differ, each output char keeps its own row and
                                // takes the other char's column. For example, width 5, rows 1 and
                                // 3 and columns 0 and 4 give indices 1 * 5 + 4 = 9 and 3 * 5 + 0 =
                                // 15.
                                if ((firstRow == secondRow ? 1 : 0) != 1) {
                                    int secondTarget = secondRow * width + state.firstColumn;
                                    int pos = state.index;
                                    result[pos] = table[firstRow * width + secondColumn];
                                    result[pos + 1] = table[secondTarget];
                                } else {
                                    // In the same row, both columns are replaced by values from
                                    // w0_2.q, which also get written back into state, before the
                                    // two grid lookups.
                                    int step = counterA2 + 71;
                                    counterB2 = step % 128;
                                    int parity = step % 2;
                                    int firstShifted = state.firstColumn = androidx.appcompat.widget.w0_2.q(state.firstColumn, width, 1, width);
                                    int secondShifted = state.secondColumn = androidx.appcompat.widget.w0_2.q(secondColumn, width, 1, width);
                                    int pos = state.index;
                                    result[pos] = table[firstRow * width + firstShifted];
                                    result[pos + 1] = table[secondRow * width + secondShifted];
                                }
                            }
                        }
                        // Pairs advance by two, and state.index is rewritten from next at the top
                        // of each iteration.
                        next = state.index + 2;
                    }
                }
                // After pairing, every output char, including an unpaired last one, is XORed with
                // the same fixed 16-bit mask.
                for (int i = 0; i < length; i++) {
                    result[i] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns DynamicLoaderFactory.getDynamicLoader(). cursorNext + 113 is written to cursor, and
     * an even sum, which means an odd cursorNext, takes the direct return.
     */
    public static DynamicLoader getDynamicLoader() {
        int step = cursorNext + 113;
        cursor = step % 128;
        DynamicLoader dynamicLoader;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            dynamicLoader = DynamicLoaderFactory.getDynamicLoader();
        } else {
            dynamicLoader = DynamicLoaderFactory.getDynamicLoader();
            try {
                int unused = 90 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return dynamicLoader;
    }

    /**
     * Sets the static inputs that decodeString reads (encodedChars and seed) and that decodeTable
     * reads (tableChars and marker). The static initializer calls it first, and calling it again
     * restores the same values.
     */
    public static void initKeys() {
        encodedChars = new char[]{};
        seed = 3993990514200750148L;
        marker = '\ud82c';
        tableChars = new char[]{};
    }

    /**
     * Decodes a fixed slice of encodedChars with decodeString and returns it interned. The parity
     * of cursor + 105 chooses which offset, length and key are used.
     */
    public static String getVersionName() {
        int step = cursor + 105;
        cursorNext = step % 128;
        int parity = step % 2;
        int one = 1;
        Object decoded;
        if ((parity == 0 ? 1 : 0) != 0) {
            int length = 39 / (android.os.Process.myTid() << 119);
            int offset = View.getDefaultSize(0, 1) + 8547;
            char key = (char) (ViewConfiguration.getTapTimeout() % 64 * 2749);
            Object[] out = new Object[1];
            decodeString(length, offset, key, out);
            decoded = out[0];
        } else {
            // Odd-sum path: View.getDefaultSize(0, 0) is 0 under an unspecified measure spec, so
            // reading starts at offset 285.
            int length = (android.os.Process.myTid() >> 22) + 8;
            int offset = View.getDefaultSize(0, 0) + 285;
            char key = (char) (4074 - (ViewConfiguration.getTapTimeout() >> 16));
            Object[] out = new Object[1];
            decodeString(length, offset, key, out);
            decoded = out[0];
        }
        // Interning means every call that decodes equal contents yields the same canonical String
        // instance.
        String value = ((String) decoded).intern();
        int next = cursor + 43;
        cursorNext = next % 128;
        if ((next % 2 != 0 ? 0 : one) == 0) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the SDK version string. It first looks up the static String field on AdSdkVersion
     * through the Registry store and retries that lookup once if it fails. As a last resort it
     * reads a static string from BuildConfig through the Registry scanner, using a field name
     * decoded from encodedChars. If all three attempts fail, it returns null.
     */
    public static String getSdkVersion(Object[] args) {
        PlacementBridge bridge = (PlacementBridge) args[0];
        int step = cursor + 1;
        cursorNext = step % 128;
        int parity = step % 2;
        String fallback = null;
        String version;
        try {
            // findField locates a field of type String on AdSdkVersion, and get(null) reads it as
            // a static field.
            version = (String) Registry.getInstance().getStore().findField(AdSdkVersion.class, String.class).get(null);
        } catch (Throwable e) {
            try {
                // The retry repeats exactly the same lookup, so it can only succeed where the
                // first failure does not happen again.
                return (String) Registry.getInstance().getStore().findField(AdSdkVersion.class, String.class).get(null);
            } catch (Throwable retryError) {
                try {
                    ReflectiveGraphScanner scanner = Registry.getInstance().getScanner();
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int length = 10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    // View.resolveSizeAndState(0, 0, 0) is 0 under an unspecified measure spec, so
                    // the field name is read from offset 274.
                    int offset = View.resolveSizeAndState(0, 0, 0) + 274;
                    char key = (char) KeyEvent.normalizeMetaState(0);
                    Object[] out = new Object[1];
                    decodeString(length, offset, key, out);
                    fallback = scanner.readStaticString(BuildConfig.class, ((String) out[0]).intern());
                } catch (Throwable ignored) {}
                return fallback;
            }
        }
        // After a successful first read, the parity of cursorNext + 77 decides the exit; an even
        // sum returns the version.
        int next = cursorNext + 77;
        cursor = next % 128;
        if ((next % 2 != 0 ? 81 : 76) != 81) {
            return version;
        }
        try {
            int unused = 34 / 0;
            return version;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets the listener directly on the AdView; the counter steps before and after have no effect
     * on the call itself.
     */
    public static void setAdViewListener(AdView view, AdListener listener) {
        int step = cursorNext + 73;
        cursor = step % 128;
        int parity = step % 2;
        view.setAdListener(listener);
        int next = cursor + 5;
        cursorNext = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Returns adapter.getPlacementType() when cursor is even: cursor is not changed here, so
     * cursor + 59 and cursor + 45 are then both odd and both parity tests pass. It leaves
     * cursorNext at (cursor + 45) % 128.
     */
    public static AdPlacementType getPlacementType(AdAdapter adapter) {
        int step = cursor + 59;
        cursorNext = step % 128;
        if ((step % 2 == 0 ? 18 : 13) == 13) {
            AdPlacementType placementType = adapter.getPlacementType();
            int next = cursor + 45;
            cursorNext = next % 128;
            if ((next % 2 == 0 ? 73 : 45) != 73) {
                return placementType;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        adapter.getPlacementType();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets the listener on the InterstitialAd; the counters are stepped around the call as in
     * setAdViewListener.
     */
    public static void setInterstitialListener(InterstitialAd ad, InterstitialAdListener listener) {
        int step = cursorNext + 7;
        cursor = step % 128;
        int parity = step % 2;
        ad.setAdListener(listener);
        int next = cursor + 99;
        cursorNext = next % 128;
        int nextParity = next % 2;
    }

    // The three selectors combine into one operation: 1 constant string, 2 SDK version, 3 function map, otherwise placement id.
    public static Object dispatch(Object[] args, int selectorA, int selectorB, int selectorC) {
        // The bitwise terms reduce, bit by bit, to selectorA + selectorB, and selectorC drops out.
        // Checked per bit for both values of c: a=1,b=1 gives 50 - 50 - 49 + 51 = 2, a=1,b=0 gives
        // -50 + 51 = 1, a=0,b=1 gives 50 - 49 = 1, and a=b=0 gives 0. For example, ConstantFn
        // passes 426764305 and -426764304, which sum to 1.
        int notB = ~selectorB;
        int notC = ~selectorC;
        int notBOrNotC = notB | notC;
        int selector = (~(selectorA | notC) | (~(notB | selectorA) | ~notBOrNotC)) * 50
                + ((~(~selectorA | notB | selectorC) | ~(notBOrNotC | selectorA)) * 50 + ((selectorA | selectorC) * -50 + (selectorB * -49 + selectorA * 51)));
        int one = 1;
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    // Every selector other than 1, 2 or 3 arrives here and needs args[0] to be an
                    // Ad; AdKeyFn passes selectors that sum to 0.
                    Ad ad = (Ad) args[0];
                    int step = cursor + 21;
                    cursorNext = step % 128;
                    int flag = step % 2 == 0 ? 83 : 80;
                    result = ad.getPlacementId();
                    if (flag != 80) {
                        try {
                            int unused = 93 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                } else {
                    PlacementBridge bridge = (PlacementBridge) args[0];
                    // A new map is built on each call, so each createFunctions call returns a
                    // distinct map with new function objects bound to args[0].
                    HashMap functions = new HashMap<>();
                    // Each key is decoded at runtime and interned before it is mapped to its
                    // function object. If two decoded names were equal, the later put would
                    // replace the earlier entry.
                    int placementIdLength = TextUtils.getOffsetAfter("", 0) + 24;
                    int placementIdOffset = KeyEvent.normalizeMetaState(0) + 137;
                    char placementIdKey = (char) (ExpandableListView.getPackedPositionType(0L) + 9744);
                    Object[] placementIdName = new Object[1];
                    decodeString(placementIdLength, placementIdOffset, placementIdKey, placementIdName);
                    // PlacementIdFn reads getPlacementId from an AdView, while AdKeyFn reads it
                    // from an Ad through dispatch.
                    functions.put(((String) placementIdName[0]).intern(), new PlacementIdFn(bridge));
                    int adIdLength = TextUtils.getTrimmedLength("") + 20;
                    int adIdOffset = 161 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    char adIdKey = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
                    Object[] adIdName = new Object[1];
                    decodeString(adIdLength, adIdOffset, adIdKey, adIdName);
                    functions.put(((String) adIdName[0]).intern(), new AdKeyFn(bridge));
                    // Entries built with decodeTable pass a length and a shift; entries built with
                    // decodeString pass a length, an offset into encodedChars and a key.
                    byte listenerShift = (byte) (KeyEvent.keyCodeFromString("") + 20);
                    int listenerLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 13;
                    Object[] listenerName = new Object[1];
                    decodeTable("", listenerLength, listenerShift, listenerName);
                    functions.put(((String) listenerName[0]).intern(), new AdListenerSetter(bridge));
                    byte versionShift = (byte) (AndroidCharacter.getMirror('0') - 40);
                    int versionLength = (android.os.Process.myTid() >> 22) + 37;
                    Object[] versionName = new Object[1];
                    decodeTable("",
                            versionLength, versionShift, versionName);
                    functions.put(((String) versionName[0]).intern(), new VersionFn(bridge));
                    float constantSign = TypedValue.complexToFloat(0);
                    int constantLength = 42 - (constantSign > 0.0F ? 1 : constantSign == 0.0F ? 0 : -1);
                    int constantOffset = 181 - View.MeasureSpec.getSize(0);
                    char constantKey = (char) (View.MeasureSpec.getSize(0) + 44485);
                    Object[] constantName = new Object[1];
                    decodeString(constantLength, constantOffset, constantKey, constantName);
                    functions.put(((String) constantName[0]).intern(), new ConstantFn(bridge));
                    int interstitialLength = AndroidCharacter.getMirror('0') - 24;
                    int interstitialOffset = KeyEvent.getDeadChar(0, 0) + 223;
                    char interstitialKey = (char) (25217 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    Object[] interstitialName = new Object[1];
                    decodeString(interstitialLength, interstitialOffset, interstitialKey, interstitialName);
                    functions.put(((String) interstitialName[0]).intern(), new InterstitialListenerSetter(bridge));
                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    byte loaderShift = (byte) (44 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
                    int loaderLength = TextUtils.lastIndexOf("", '0', 0) + 17;
                    Object[] loaderName = new Object[1];
                    decodeTable("", loaderLength, loaderShift, loaderName);
                    functions.put(((String) loaderName[0]).intern(), new DynamicLoaderFn(bridge));
                    long uptime = SystemClock.uptimeMillis();
                    byte placementTypeShift = (byte) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 97);
                    float typeSign = TypedValue.complexToFloat(0);
                    int placementTypeLength = (typeSign > 0.0F ? 1 : typeSign == 0.0F ? 0 : -1) + 16;
                    Object[] placementTypeName = new Object[1];
                    decodeTable("", placementTypeLength, placementTypeShift, placementTypeName);
                    functions.put(((String) placementTypeName[0]).intern(), new PlacementTypeFn(bridge));
                    int weakMapLength = 26 - TextUtils.indexOf("", '0', 0, 0);
                    int weakMapOffset = Color.green(0) + 247;
                    char weakMapKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                    Object[] weakMapName = new Object[1];
                    decodeString(weakMapLength, weakMapOffset, weakMapKey, weakMapName);
                    // WeakMapFactory wraps a WeakHashMap from the script in a WeakPlacementMap
                    // bound to this bridge.
                    functions.put(((String) weakMapName[0]).intern(), new WeakMapFactory(bridge));
                    int step = cursor + 75;
                    cursorNext = step % 128;
                    if ((step % 2 == 0 ? 69 : 42) != 42) {
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // The map holds nine entries when all nine decoded names differ.
                    result = functions;
                }
            } else {
                // Selector 2, used by buildName, hands the same args to getSdkVersion.
                result = getSdkVersion(args);
            }
        } else {
            // Selector 1, used by ConstantFn: after two chained counter steps, the parity of
            // following decides which decodeString parameters are used.
            int step = cursor + 113;
            int next = cursorNext = step % 128;
            int parity = step % 2;
            int following = next + 73;
            cursor = following % 128;
            Object decoded;
            if ((following % 2 != 0 ? 85 : 3) != 3) {
                int length = View.combineMeasuredStates(0, 0) * 6;
                int offset = 6615 / (ViewConfiguration.getMaximumFlingVelocity() >>> 11);
                char key = (char) (ViewConfiguration.getTapTimeout() * 105);
                Object[] out = new Object[1];
                decodeString(length, offset, key, out);
                decoded = out[0];
            } else {
                // View.combineMeasuredStates(0, 0) is 0, so this path decodes 34 chars.
                int length = 34 - View.combineMeasuredStates(0, 0);
                int offset = 293 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                Object[] out = new Object[1];
                decodeString(length, offset, key, out);
                decoded = out[0];
            }
            // Interned like every other decoded name.
            result = ((String) decoded).intern();
            int last = cursor + 89;
            cursorNext = last % 128;
            if ((last % 2 == 0 ? 0 : one) == 0) {
                try {
                    int unused = 64 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return result;
    }

    /**
     * Builds the script function table through dispatch with -299415945 + 299415948 = 3. The third
     * argument, taken from a reflective call on this object, has no effect on the selector.
     */
    @Override
    public final Map<String, ScriptBridge.ScriptFunction> createFunctions() {
        try {
            return (Map) dispatch(new Object[]{this}, -299415945, 299415948,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Maps a class name to an SDK Class in two steps. The name's hashCode picks a case, which
     * decodes one expected name and sets an index only on an exact equals match, so a hash
     * collision counts as not found. The index then picks the Class, and a name not found gives -1
     * and a null result.
     */
    @Override
    public final Class lookupClass(String name) {
        // The hash only selects a candidate; equals against the decoded, interned name confirms
        // it.
        int hashCode = name.hashCode();
        int one = 1;
        // Every case overwrites this default of 0 except one route in the 2115 case, so index 0,
        // and with it Ad.class, is reached only there.
        int index = 0;
        switch (hashCode) {
            // Every case follows the same pattern: decode the expected name, compare it with
            // equals, then set an index or -1.
            case -2107186802:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    byte shift = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19);
                    int length = View.getDefaultSize(0, 0) + 16;
                    Object[] out = new Object[1];
                    decodeTable("", length, shift, out);
                    if (name.equals(((String) out[0]).intern())) {
                        int step = cursor + 73;
                        cursorNext = step % 128;
                        int parity = step % 2;
                        index = 19;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1585374524:
                {
                    byte shift = (byte) (Color.green(0) + 27);
                    int length = 23 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] out = new Object[1];
                    decodeTable("", length, shift, out);
                    if (name.equals(((String) out[0]).intern())) {
                        index = 10;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1513928064:
                {
                    byte shift = (byte) (63 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 40;
                    Object[] out = new Object[1];
                    decodeTable("",
                            length, shift, out);
                    if (name.equals(((String) out[0]).intern())) {
                        // For this name the index depends on counter parity: an even cursorNext +
                        // 83 gives 13, AudienceNetworkActivity.
                        int step = cursorNext + 83;
                        cursor = step % 128;
                        if ((step % 2 != 0 ? 36 : 24) != 24) {
                            index = 24;
                            break;
                        }
                        index = 13;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1256969519:
                {
                    byte shift = (byte) (Color.argb(0, 0, 0, 0) + 4);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19;
                    Object[] out = new Object[1];
                    decodeTable("", length, shift,
                            out);
                    if (name.equals(((String) out[0]).intern())) {
                        index = 20;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -501313640:
                {
                    byte shift = (byte) (16 - (byte) KeyEvent.getModifierMetaStateMask());
                    int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 20;
                    Object[] out = new Object[1];
                    decodeTable("", length, shift, out);
                    // The numeric ternary only encodes the equals result: 92 on a match, which
                    // gives index 14, DynamicLoaderFactory.
                    if ((name.equals(((String) out[0]).intern()) ? 92 : 30) != 30) {
                        index = 14;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -498709917:
                {
                    int length = Color.alpha(0) + 22;
                    int offset = TextUtils.indexOf("", '0', 0, 0) + 75;
                    char key = (char) (47149 - TextUtils.lastIndexOf("", '0'));
                    Object[] out = new Object[1];
                    decodeString(length, offset, key, out);
                    if (name.equals(((String) out[0]).intern())) {
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -105717264:
                {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    byte shift = (byte) (32 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                    int length = 15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] out = new Object[1];
                    decodeTable("", length, shift, out);
                    if (name.equals(((String) out[0]).intern())) {
                        int step = cursor + 119;
                        cursorNext = step % 128;
                        int parity = step % 2;
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 2115:
                {
                    int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 2;
                    int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                    Object[] out = new Object[1];
                    decodeString(length, resolveSizeAndState, key, out);
                    if ((name.equals(((String) out[0]).intern()) ? 1 : 0) != 1) {
                        index = -1;
                        break;
                    }
                    // On a match, an even cursor + 99 sets index 1, AdAdapter; an odd sum leaves
                    // index at 0, which returns Ad.class.
                    int step = cursor + 99;
                    cursorNext = step % 128;
                    if (step % 2 == 0) {
                        index = 1;
                    }
                    break;
                }
            case 289409084:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    int length = 15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int offset = (ViewConfiguration.getTouchSlop() >> 8) + 40;
                    char key = (char) View.MeasureSpec.getMode(0);
                    Object[] out = new Object[1];
                    decodeString(length, offset, key, out);
                    if (name.equals(((String) out[0]).intern())) {
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 320151695:
                {
                    byte shift = (byte) (89 - TextUtils.lastIndexOf("", '0', 0));
                    int length = 14 - Color.red(0);
                    Object[] out = new Object[1];
                    decodeTable("", length, shift, out);
                    if (name.equals(((String) out[0]).intern())) {
                        // For the same name, an odd cursorNext + 43 gives index 7,
                        // DisplayAdController, and an even one gives 9, InterstitialAd.
                        int step = cursorNext + 43;
                        cursor = step % 128;
                        if (step % 2 != 0) {
                            index = 7;
                            break;
                        }
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 435867927:
                {
                    int length = 21 - TextUtils.indexOf("", "", 0, 0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int offset = 116 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] out = new Object[1];
                    decodeString(length, offset, key, out);
                    if (name.equals(((String) out[0]).intern())) {
                        index = 22;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 488344453:
                {
                    byte shift = (byte) (24 - (android.os.Process.myTid() >> 22));
                    int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 7;
                    Object[] out = new Object[1];
                    decodeTable("", length, shift, out);
                    if (name.equals(((String) out[0]).intern())) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 535330969:
                {
                    byte shift = (byte) (KeyEvent.getDeadChar(0, 0) + 50);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 23;
                    Object[] out = new Object[1];
                    decodeTable("", length, shift, out);
                    if (name.equals(((String) out[0]).intern())) {
                        index = 12;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 553704929:
                {
                    int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19;
                    int offset = TextUtils.indexOf("", "") + 55;
                    char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] out = new Object[1];
                    decodeString(length, offset, key, out);
                    if (name.equals(((String) out[0]).intern())) {
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1165508119:
                {
                    byte shift = (byte) (Color.argb(0, 0, 0, 0) + 43);
                    int length = 10 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] out = new Object[1];
                    decodeTable("", length, shift, out);
                    if (name.equals(((String) out[0]).intern())) {
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1237162638:
                {
                    byte shift = (byte) (Color.green(0) + 35);
                    int length = View.combineMeasuredStates(0, 0) + 21;
                    Object[] out = new Object[1];
                    decodeTable("",
                            length, shift, out);
                    if (name.equals(((String) out[0]).intern())) {
                        // A match first sets 1, which is then turned into 21, WeakPlacementMap. A
                        // mismatch leaves 0, which becomes -1.
                        index = 1;
                    }
                    if (index != 1) {
                        index = -1;
                        break;
                    }
                    index = 21;
                    break;
                }
            case 1476063628:
                {
                    int length = (android.os.Process.myPid() >> 22) + 9;
                    int offset = 2 - (KeyEvent.getMaxKeyCode() >> 16);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    Object[] out = new Object[1];
                    decodeString(length, offset, key, out);
                    if (name.equals(((String) out[0]).intern())) {
                        int step = cursorNext + 49;
                        cursor = step % 128;
                        int parity = step % 2;
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1838933446:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    byte shift = (byte) (33 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    int length = 14 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    Object[] out = new Object[1];
                    decodeTable("", length, shift, out);
                    if (name.equals(((String) out[0]).intern())) {
                        int step = cursor + 5;
                        cursorNext = step % 128;
                        int parity = step % 2;
                        index = 16;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1908493505:
                {
                    int length = Color.blue(0) + 23;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 18;
                    char key = (char) Drawable.resolveOpacity(0, 0);
                    Object[] out = new Object[1];
                    decodeString(length, offset, key, out);
                    // Reversed test: 31 means equal, so a mismatch gives -1 and a match gives 5,
                    // AdView.
                    if ((name.equals(((String) out[0]).intern()) ? 31 : 60) != 31) {
                        index = -1;
                        break;
                    }
                    index = 5;
                    break;
                }
            case 1955913096:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int offset = 11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    char key = (char) (7716 - TextUtils.indexOf("", "", 0));
                    Object[] out = new Object[1];
                    decodeString(length, offset, key, out);
                    if (name.equals(((String) out[0]).intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 2035065003:
                {
                    int length = 12 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 96;
                    char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] out = new Object[1];
                    decodeString(length, offset, key, out);
                    if ((name.equals(((String) out[0]).intern()) ? 4 : 69) != 69) {
                        int step = cursorNext + 35;
                        cursor = step % 128;
                        int parity = step % 2;
                        index = 15;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 2035668095:
                {
                    byte shift = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 18);
                    int length = 12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] out = new Object[1];
                    decodeTable("", length, shift, out);
                    if (name.equals(((String) out[0]).intern())) {
                        index = 18;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 2110329530:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int length = 9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    int offset = TextUtils.indexOf("", '0', 0) + 109;
                    float maxVolume = AudioTrack.getMaxVolume();
                    char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 24750);
                    Object[] out = new Object[1];
                    decodeString(length, offset, key, out);
                    // A match yields one, which is nonzero, so the parity step runs; an odd cursor
                    // + 59 then gives 17, NativeAd.
                    if ((!name.equals(((String) out[0]).intern()) ? 0 : one) != 0) {
                        int step = cursor + 59;
                        cursorNext = step % 128;
                        if (step % 2 == 0) {
                            index = 44;
                            break;
                        }
                        index = 17;
                        break;
                    }
                    index = -1;
                    break;
                }
            // A name whose hash matches no case returns null without decoding anything.
            default:
                index = -1;
                break;
        }
        // Indices 4 and 5 both give AdView, and 12 and 13 both give AudienceNetworkActivity. Any
        // index without a case, including -1, returns null.
        switch (index) {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                return AdError.class;
            case 3:
                return AdListener.class;
            case 4:
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return RewardedVideoAdListener.class;
            case 11:
                return RewardedVideoAd.class;
            case 12:
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                {
                    int step = cursor + 5;
                    cursorNext = step % 128;
                    int parity = step % 2;
                    return NativeBannerAd.class;
                }
            case 17:
                return NativeAd.class;
            case 18:
                return NativeAdView.class;
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                return WeakPlacementMap.class;
            case 22:
                // Index 22 is resolved through ReceiverRegistrar.loadTargetClass rather than a
                // class literal.
                return ReceiverRegistrar.loadTargetClass();
            default:
                return null;
        }
    }

    /**
     * Returns getSdkVersion's result through dispatch, since -1579091488 + 1579091490 = 2.
     */
    @Override
    public final String buildName() {
        try {
            return (String) dispatch(new Object[]{this}, -1579091488, 1579091490,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws any Throwable, checked or not, without declaring it. The cast to T is erased, so the
     * original exception propagates unchanged. The RuntimeException return type only lets callers
     * write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Weak map of views that reports every put to the owning bridge before storing it.
    public final class WeakPlacementMap extends WeakHashMap implements Unwrappable {
        /**
         * Static, so every instance shares these counters; they are stepped modulo 128 like the
         * outer cursor pair.
         */
        public static int mapCursor;
        public static int mapCursorNext = 1;
        /**
         * Captured at construction and passed to reportMapPut on each tracked put.
         */
        public CallContext context;

        /**
         * WeakHashMap's copy constructor copies the given entries through putAll, and therefore
         * through the overridden put. That copy runs before context is assigned, so each copied
         * entry is reported with a null context. Later changes to the source map are not seen
         * here.
         */
        public WeakPlacementMap(WeakHashMap<View, WeakReference<Object>> map, CallContext callContext) {
            super(map);
            context = callContext;
        }

        /**
         * Decodes a name from inline char data with a keyed stream step, reports the pending put
         * to the owning bridge with that name, the view and the reference, and only then stores
         * the entry. It returns the value previously stored for the view.
         */
        public final WeakReference<Object> putTracked(View view, WeakReference<Object> reference) {
            try {
                int step = mapCursorNext + 97;
                mapCursor = step % 128;
                int parity = step % 2;
                ScriptBridge owner = PlacementBridge.this;
                CallContext callContext = context;
                char seedChar = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                int offset = -2114087967 - View.resolveSize(0, 0);
                char[] keyChars = (char[]) "".toCharArray();
                char[] dataChars = (char[]) ""
                        .toCharArray();
                char[] ivChars = "".toCharArray();
                StreamState stream = new StreamState();
                int keyLength = keyChars.length;
                char[] key = new char[keyLength];
                int ivLength = ivChars.length;
                char[] iv = new char[ivLength];
                System.arraycopy(keyChars, 0, key, 0, keyLength);
                System.arraycopy(ivChars, 0, iv, 0, ivLength);
                // key and iv are working copies. Their first and third chars are perturbed before
                // decoding, so key needs at least one entry and iv at least three.
                key[0] = (char) (seedChar ^ key[0]);
                iv[2] += (char) offset;
                int dataLength = dataChars.length;
                char[] decoded = new char[dataLength];
                stream.index = 0;
                // In each iteration, two reflective calls on the stream state give an iv index and
                // a key index. A third call advances the stream with the mixed key and iv values,
                // a fourth derives the next iv entry, and the output char is the stream's current
                // value XOR the data char XOR fixed constants.
                while (stream.index < dataLength) {
                    Throwable failure;
                    decode: {
                        Map cache;
                        int ivIndex;
                        int keyIndex;
                        try {
                            Object[] args = {stream};
                            cache = ReflectionCache.methodCache;
                            Object method = cache.get(-1411765215);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass((char) (ExpandableListView.getPackedPositionChild(0L) + 24708),
                                        -1 - TextUtils.lastIndexOf("", '0'), 39 - TextUtils.lastIndexOf("", '0', 0)))
                                        .getMethod("", Object.class);
                                cache.put(-1411765215, method);
                            }
                            ivIndex = (Integer) ((Method) method).invoke(null, args);
                            Object[] indexArgs = {stream};
                            Object indexMethod = cache.get(-362514455);
                            if (indexMethod == null) {
                                indexMethod = ((Class) ReflectionCache.findClass((char) (TextUtils.indexOf("", '0') + 24708),
                                        View.resolveSize(0, 0), 39 - android.os.Process.getGidForName("")))
                                        .getMethod("", Object.class);
                                cache.put(-362514455, indexMethod);
                            }
                            keyIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The key is read at index modulo 4, so it cycles through key[0] to
                        // key[3].
                        int mixedKey = key[stream.index % 4] * 32718;
                        char ivChar = iv[ivIndex];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) ivChar;
                            args[1] = mixedKey;
                            args[0] = stream;
                            Object method = cache.get(-1681062328);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class owner3 = (Class) ReflectionCache.findClass((char) ((complexToFraction > 0.0F ? 1
                                        : complexToFraction == 0.0F ? 0 : -1) + 24707), Color.blue(0),
                                        40 - TextUtils.getOffsetBefore("", 0));
                                Class[] types = new Class[3];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                method = owner3.getMethod("", types);
                                cache.put(-1681062328, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        int keyProduct = key[keyIndex] * 32718;
                        char ivValue = iv[ivIndex];
                        char nextIv;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) ivValue;
                            args[0] = keyProduct;
                            Object method = cache.get(401489628);
                            if (method == null) {
                                char classKey = (char) (KeyEvent.keyCodeFromString("") + 24707);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                long packedPositionForGroupAgain = ExpandableListView.getPackedPositionForGroup(0);
                                Class ownerClass = (Class) ReflectionCache.findClass(classKey,
                                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                        40 - (packedPositionForGroupAgain < 0L ? -1 : packedPositionForGroupAgain == 0L ? 0 : 1));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = ownerClass.getMethod("", types);
                                cache.put(401489628, method);
                            }
                            nextIv = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // Writing back into iv and key makes each position depend on all earlier
                        // ones, so decoding must run in order from index 0.
                        iv[keyIndex] = nextIv;
                        char current = key[keyIndex] = stream.current;
                        int position = stream.index;
                        // The three constant terms fold into one fixed mask, and only the low 16
                        // bits survive the cast to char.
                        decoded[position] = (char) (int) (current ^ dataChars[position] ^ 0x559b848828d1a1a8L
                                ^ (int) (1435024718 ^ 0xaeaf18325588bd4eL) ^ (char) (int) (48462 ^ 0xaeaf18325588bd4eL));
                        stream.index = position + 1;
                        continue;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Reporting comes before the store, so the bridge sees the put before the entry
                // exists; if reportMapPut throws, nothing is stored.
                owner.reportMapPut(this, callContext, new String(decoded).intern(), view, reference);
                // super.put skips the overridden put below, which would otherwise call putTracked
                // again.
                WeakReference previous = (WeakReference) super.put(view, reference);
                int next = mapCursorNext + 39;
                mapCursor = next % 128;
                if ((next % 2 != 0 ? 1 : 0) != 1) {
                    return previous;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Both writes read the same mapCursor, so only mapCursor + 83 modulo 128 remains; for
         * example, mapCursor 10 leaves mapCursorNext at 93.
         */
        public final void advanceCounters() {
            int current = mapCursor;
            int step = current + 59;
            mapCursorNext = step % 128;
            int parity = step % 2;
            int next = current + 83;
            mapCursorNext = next % 128;
            int nextParity = next % 2;
        }

        /**
         * Every put, including those made by putAll, goes through putTracked, so keys must be View
         * and values WeakReference or the casts throw ClassCastException.
         */
        @Override
        public Object put(Object key, Object value) {
            int step = mapCursorNext + 67;
            mapCursor = step % 128;
            int odd = step % 2 != 0 ? 1 : 0;
            WeakReference<Object> reference = putTracked((View) key, (WeakReference) value);
            if (odd == 1) {
                try {
                    int unused = 45 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int next = mapCursor + 49;
            mapCursorNext = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                return reference;
            }
            try {
                int unused = 54 / 0;
                return reference;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns this map itself on the odd-sum path. advanceCounters changes only mapCursorNext,
         * so both parity checks read the same mapCursor.
         */
        @Override
        public final Object unwrap() {
            int step = mapCursor + 97;
            mapCursorNext = step % 128;
            int flag = step % 2 == 0 ? 33 : 82;
            advanceCounters();
            if (flag != 33) {
                int next = mapCursor + 97;
                mapCursorNext = next % 128;
                if ((next % 2 == 0 ? 16 : 75) == 75) {
                    return this;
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

        private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
