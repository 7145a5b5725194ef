/*
 * Supplies an AdFunction whose actions read values from ad objects and whose class lookup maps
 * names to classes, with every name key produced at runtime by two static decoders. decodeBytes
 * and decodeChars rebuild text from the tables and seeds that initTables stores, calling helper
 * methods found by reflection and cached in ReflectionCache.methodCache, and they write the text
 * into result[0]. dispatch is a shared entry point whose branch depends on the sum of its first
 * two int arguments; getActions, getBaseVersion and SessionFunction reach it. The static counters
 * callTick and callTock are shared with the action classes, advance modulo 128, and the parity of
 * each unreduced sum picks the path taken.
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

import com.vungle.ads.BannerAdSize;
import com.vungle.ads.BannerView;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleAds;
import com.vungle.ads.internal.AdInternal;
import com.vungle.ads.internal.model.AdAsset;
import com.vungle.ads.internal.network.VungleApiClient;
import com.vungle.ads.internal.presenter.MRAIDPresenter;
import com.vungle.ads.internal.ui.AdActivity;
import com.vungle.ads.internal.ui.VungleActivity;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Overrides getActions, getSdkVersion, resolveClass and getBaseVersion, and each override gets its
 * data through the static decoders or through dispatch.
 */
public final class AdFunctionProvider extends AdFunction {

    /**
     * Paired with decodeTock by the two decode methods. Each update stores a non-negative sum
     * modulo 128, so the stored value stays in 0..127.
     */
    public static int decodeTick = 1;

    /**
     * Character table for decodeChars. Each entry passes through a reflective helper into a local
     * copy, and output characters are picked from that copy by the index row * width + column.
     */
    public static char[] cipherTable;

    /**
     * Seed for the row width used with cipherTable. decodeChars turns it into width through the
     * same cached helper it applies to the table entries.
     */
    public static char cipherWidth;

    /**
     * Passed with startIndex to the reflective position lookup in decodeBytes, and mixed into the
     * starting read index by XOR with the shared long constant.
     */
    public static int indexSeed;

    /**
     * Passed with lengthKey to the reflective length lookup in decodeBytes. It also enters the
     * fallback length arithmetic when that lookup returns -1.
     */
    public static int lengthSeed;

    /**
     * Passed with charSource to the helper whose call gives the first character in decodeBytes.
     */
    public static int charSeed;

    /**
     * Byte source for decodeBytes. It is read backward from state.rightInt, and each byte is XORed
     * with the long constant before use.
     */
    public static byte[] byteTable;

    /**
     * Shared with callTock by this class and the action classes. Every update stores a sum modulo
     * 128, and the parity of the unreduced sum chooses the branch. Reducing modulo 128 keeps
     * parity, so one sum's parity often fixes the outcome of the next.
     */
    public static int callTick = 1;

    public static int decodeTock;

    public static int callTock;

    static {
        // Runs before any static method of this class can be called from outside, so both decoders
        // always see the values that initTables assigns.
        initTables();
        // The framework calls from here on discard their results and assign no field of this
        // class.
        MotionEvent.axisFromString("");
        Color.blue(0);
        Color.green(0);
        View.resolveSize(0, 0);
        TextUtils.indexOf("", "", 0, 0);
        Gravity.getAbsoluteGravity(0, 0);
        Color.alpha(0);
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getTouchSlop();
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getTapTimeout();
        AudioTrack.getMaxVolume();
        ViewConfiguration.getPressedStateDuration();
        Color.argb(0, 0, 0, 0);
        KeyEvent.getModifierMetaStateMask();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getWindowTouchSlop();
        Color.green(0);
        Color.green(0);
        AudioTrack.getMinVolume();
        View.MeasureSpec.getMode(0);
        ImageFormat.getBitsPerPixel(0);
        Color.green(0);
        View.resolveSize(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getTouchSlop();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getMaximumFlingVelocity();
        Color.green(0);
        ViewConfiguration.getTapTimeout();
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getScrollDefaultDelay();
        TextUtils.indexOf("", '0');
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getZoomControlsTimeout();
        MotionEvent.axisFromString("");
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getTouchSlop();
        KeyEvent.keyCodeFromString("");
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getKeyRepeatTimeout();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getFadingEdgeLength();
        View.resolveSizeAndState(0, 0, 0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getScrollFriction();
        Color.rgb(0, 0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getFadingEdgeLength();
        TextUtils.indexOf("", '0');
        AudioTrack.getMinVolume();
        Color.alpha(0);
        Color.green(0);
        AudioTrack.getMinVolume();
        Color.rgb(0, 0, 0);
        Color.green(0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.indexOf("", "", 0);
        KeyEvent.getMaxKeyCode();
        PointF.length(0.0F, 0.0F);
        View.combineMeasuredStates(0, 0);
        View.resolveSize(0, 0);
        KeyEvent.getDeadChar(0, 0);
        AudioTrack.getMaxVolume();
        AndroidCharacter.getMirror('0');
        TypedValue.complexToFloat(0);
        ExpandableListView.getPackedPositionGroup(0L);
        KeyEvent.normalizeMetaState(0);
        Drawable.resolveOpacity(0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        SystemClock.elapsedRealtime();
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getScrollBarSize();
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getScrollDefaultDelay();
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getEdgeSlop();
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getScrollFriction();
        View.resolveSize(0, 0);
        Drawable.resolveOpacity(0, 0);
        Color.red(0);
        ViewConfiguration.getKeyRepeatDelay();
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getMaximumDrawingCacheSize();
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getZoomControlsTimeout();
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getFadingEdgeLength();
        KeyEvent.keyCodeFromString("");
        TextUtils.lastIndexOf("", '0', 0);
        SystemClock.uptimeMillis();
        Drawable.resolveOpacity(0, 0);
        android.os.Process.getElapsedCpuTime();
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getFadingEdgeLength();
        TextUtils.lastIndexOf("", '0', 0);
        Color.rgb(0, 0, 0);
        ViewConfiguration.getMaximumFlingVelocity();
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getMaximumFlingVelocity();
        TextUtils.getOffsetAfter("", 0);
        View.resolveSize(0, 0);
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getFadingEdgeLength();
        View.resolveSizeAndState(0, 0, 0);
        KeyEvent.keyCodeFromString("");
        TextUtils.getOffsetAfter("", 0);
        TextUtils.indexOf("", "", 0);
        SystemClock.elapsedRealtime();
        ViewConfiguration.getJumpTapTimeout();
        // Traced from the start value 1: 1 + 71 = 72, so callTock becomes 72. Because 72 is even,
        // the guarded block is skipped while the class loads.
        int tick = callTick + 71;
        callTock = tick % 128;
        if ((tick % 2 != 0 ? 1 : 0) == 1) {
            try {
                int unused = 37 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Passes the name unchanged to AdFunction.
     */
    public AdFunctionProvider(String name) {
        super(name);
    }

    /**
     * Builds one string and stores it in result[0], so result needs at least one slot. lengthKey
     * and startIndex go to reflective int helpers together with lengthSeed and indexSeed.
     * charSource and charSeed go to the first-character helper. xorKey and addend shape every
     * later character.
     */
    public static void decodeBytes(byte xorKey, short addend, int charSource, int startIndex, int lengthKey, Object[] result) {
        try {
            // state carries values between the helper calls and the loop: the backward read index
            // (rightInt), the loop count (leftInt), and the current and previous characters.
            DecodeState2 state = new DecodeState2();
            StringBuilder builder = new StringBuilder();
            int lengthSeedValue = lengthSeed;
            Throwable failure;
            // Any reflective failure breaks out of this block with the Throwable in failure, so
            // the unwrapping after the block runs only on errors. The success path returns from
            // inside the block.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeedValue;
                    args[0] = lengthKey;
                    // Helpers are cached under integer keys. The first use resolves the class
                    // through ReflectionCache.findClass and the method by its parameter types, and
                    // later uses reuse the cached Method. The position lookup below uses this same
                    // key, so whichever lookup runs first fills the entry for both.
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(-1723014006);
                    if (method == null) {
                        long firstZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long secondZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // The three findClass arguments come from framework calls with fixed
                        // results. Here the zoom timeout is positive, so the first argument is
                        // 24707 and the second is 0. TextUtils.indexOf of '0' in an empty string
                        // is -1, so the third argument is 39 + 1 = 40.
                        Class target = (Class) ReflectionCache.findClass((char) ((firstZoomTimeout < 0L ? -1
                                : firstZoomTimeout == 0L ? 0 : 1) + 24706),
                                (secondZoomTimeout < 0L ? -1 : secondZoomTimeout == 0L ? 0 : 1) - 1,
                                39 - TextUtils.indexOf("", '0'));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = target.getMethod("", types);
                        map.put(-1723014006, method);
                    }
                    // The helper's int result is taken as the length. A result of -1 selects the
                    // fallback below, which derives the length from byteTable instead.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int adjustment;
                // adjustment records whether the fallback ran. It is also added to the starting
                // read index later.
                if (length == -1) {
                    int tick = decodeTick + 1;
                    decodeTock = tick % 128;
                    int parity = tick % 2;
                    adjustment = 1;
                } else {
                    adjustment = 0;
                }
                if (adjustment != 0) {
                    byte[] table = byteTable;
                    // A non-null table is copied entry by entry through a reflective byte helper.
                    // Only the local variable is replaced, and byteTable keeps its bytes.
                    if ((table != null ? 27 : 67) == 27) {
                        int tick = decodeTick + 115;
                        decodeTock = tick % 128;
                        int parity = tick % 2;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            byte value = table[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(-233702498);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.findClass((char) (24708
                                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            - 1, 40 - ExpandableListView.getPackedPositionGroup(0L)))
                                            .getMethod("", int.class);
                                    map.put(-233702498, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[index] = byteValue;
                        }
                        table = decoded;
                    }
                    // If table is still null, getClass throws NullPointerException here, before
                    // any index arithmetic.
                    table.getClass();
                    int tick = decodeTick + 41;
                    decodeTock = tick % 128;
                    int shifted;
                    // Both parity paths read byteTable at the position the helper returns for
                    // startIndex and indexSeed. They differ only in how lengthSeed is combined
                    // with that byte.
                    if (tick % 2 != 0) {
                        byte[] source = byteTable;
                        int indexSeedValue = indexSeed;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexSeedValue;
                            args[0] = startIndex;
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-1723014006);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.findClass((char) (24707 - ExpandableListView.getPackedPositionGroup(0L)),
                                        -16777216 - Color.rgb(0, 0, 0), 39 - ImageFormat.getBitsPerPixel(0));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = target.getMethod("", types);
                                map.put(-1723014006, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        shifted = (byte) (int) (source[position] ^ 0xa3783509722fcd70L) >>> (int) (lengthSeed + -6667520933635306128L);
                    } else {
                        byte[] source = byteTable;
                        int indexSeedValue = indexSeed;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexSeedValue;
                            args[0] = startIndex;
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-1723014006);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                char classKey = (char) (24708 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                int classOffset = ViewConfiguration.getTapTimeout() >> 16;
                                float minVolume = AudioTrack.getMinVolume();
                                Class target = (Class) ReflectionCache.findClass(classKey, classOffset,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 40);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = target.getMethod("", types);
                                map.put(-1723014006, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        shifted = (byte) (int) (source[position] ^ 0xa3783509722fcd70L) + (int) (lengthSeed ^ 0xa3783509722fcd70L);
                    }
                    // Narrowing to byte keeps the fallback length in -128..127. A result of zero
                    // or below skips the decoding below and leaves builder empty.
                    length = (byte) shifted;
                }
                if (length > 0) {
                    // Sets the start of the backward read. For length 5 and adjustment 0 it is
                    // startIndex + 3 plus the XOR-mixed indexSeed, and each loop step then moves
                    // one byte lower.
                    state.rightInt = startIndex + length - 2 + (int) (indexSeed ^ 0xa3783509722fcd70L) + adjustment;
                    int charSeedValue = charSeed;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charSeedValue;
                        args[1] = charSource;
                        args[0] = state;
                        Map map = ReflectionCache.methodCache;
                        Object method = map.get(-1587026704);
                        if (method == null) {
                            char classKey = (char) (MotionEvent.axisFromString("") + 24708);
                            int red = Color.red(0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class target = (Class) ReflectionCache.findClass(classKey, red,
                                    40 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = target.getMethod("", types);
                            map.put(-1587026704, method);
                        }
                        // The helper returns the builder it was given. state.leftChar, as it
                        // stands after this call, is appended as the first character and becomes
                        // the base of the running sum.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.leftChar);
                    state.rightChar = state.leftChar;
                    // This XOR pass decides only hasTable. The loop below reads byteTable directly
                    // and applies the XOR to each byte itself.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tick = decodeTock + 27;
                        decodeTick = tick % 128;
                        int parity = tick % 2;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; (index < tableLength ? 0 : 1) == 0; index++) {
                            decoded[index] = (byte) (int) (table[index] ^ 0xa3783509722fcd70L);
                        }
                        table = decoded;
                    }
                    int hasTable = table != null ? 1 : 0;
                    state.leftInt = 1;
                    // Runs length - 1 times, because the first character is already in place. Each
                    // new character is the previous one plus ((byte)(value + addend) ^ xorKey),
                    // cut to char. For example, previous 'a' (97), value 3, addend 2 and xorKey 1
                    // give 97 + (5 ^ 1) = 101, which is 'e'.
                    while ((state.leftInt < length ? 0 : 1) == 0) {
                        int tick = decodeTock + 83;
                        decodeTick = tick % 128;
                        if (tick % 2 != 0) {
                            if (hasTable == 0) {
                                state.rightInt--;
                                throw null;
                            }
                            byte value = (byte) (int) (byteTable[state.rightInt--] ^ 0xa3783509722fcd70L);
                            builder.append(state.leftChar = (char) (state.rightChar + ((byte) (value + addend) ^ xorKey)));
                            state.rightChar = state.leftChar;
                            state.leftInt++;
                            continue;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                // The finished text is delivered through result[0] instead of a return value, the
                // same way decodeChars delivers its text.
                String decodedText = builder.toString();
                int tick = decodeTick + 87;
                decodeTock = tick % 128;
                if (tick % 2 == 0) {
                    result[0] = decodedText;
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Reflection wraps an exception thrown by a helper in InvocationTargetException. When
            // a cause exists it is thrown instead, so callers see the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Produces exactly length characters from the characters of encoded, the shift and the
     * cipherTable state, and stores the resulting String in result[0].
     */
    public static void decodeChars(String encoded, int length, byte shift, Object[] result) {
        try {
            char[] source = encoded.toCharArray();
            // pair holds the current position (pos) and the two characters of the pair. After the
            // helper calls below, the code reads the characters' rows and columns from it.
            ByteBuffer pair = new ByteBuffer();
            char[] table = cipherTable;
            Throwable failure;
            decode: {
                // Each table entry passes through a reflective char helper into a local copy, and
                // cipherTable itself is left unchanged.
                if ((table != null ? 53 : 50) == 53) {
                    int tick = decodeTick + 79;
                    decodeTock = tick % 128;
                    int parity = tick % 2;
                    int tableLength = table.length;
                    char[] decoded = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int step = decodeTock + 37;
                        decodeTick = step % 128;
                        int stepParity = step % 2;
                        char value = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-233523752);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass((char) (-16752509 - Color.rgb(0, 0, 0)), Color.green(0),
                                        Gravity.getAbsoluteGravity(0, 0) + 40)).getMethod("", int.class);
                                map.put(-233523752, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decoded[index] = charValue;
                    }
                    table = decoded;
                }
                // width comes from cipherWidth through the same cached helper key, -233523752, so
                // both lookups share one Method.
                char widthSeed = cipherWidth;
                char width;
                try {
                    Object[] args = {(int) widthSeed};
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(-233523752);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass((char) (24706 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                KeyEvent.normalizeMetaState(0), 40 - Color.red(0))).getMethod("", int.class);
                        map.put(-233523752, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] output = new char[length];
                int pairedLength;
                // An odd length leaves a last character with no partner, and that character is
                // only shifted. For length 7, the pairs start at 0, 2 and 4, and index 6 becomes
                // source[6] - shift.
                if (length % 2 != 0) {
                    int tick = decodeTock + 65;
                    decodeTick = tick % 128;
                    int parity = tick % 2;
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (source[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                // Pairs are handled two characters at a time, and pos advances by 2 after each
                // pair.
                if (pairedLength > 1) {
                    pair.pos = 0;
                    while (true) {
                        int position = pair.pos;
                        if ((position < pairedLength ? 0 : 1) == 1) {
                            break;
                        }
                        int tick = decodeTock + 15;
                        decodeTick = tick % 128;
                        // On the odd-counter path, two equal characters are each shifted down by
                        // shift and never index the table.
                        if (tick % 2 == 0 ? ((pair.first = source[position]) == (pair.second = source[position + 0]) ? 1 : 0) == 1
                                : (pair.first = source[position]) == (pair.second = source[position + 1])) {
                            output[position] = (char) (pair.first - shift);
                            position++;
                            output[position] = (char) (pair.second - shift);
                        } else {
                            // For unequal characters, a helper returns the first column and leaves
                            // the rows and columns in pair. The three cases below then choose
                            // table cells by row * width + column.
                            Map map;
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = pair;
                                args[11] = (int) width;
                                args[10] = pair;
                                args[9] = pair;
                                args[8] = (int) width;
                                args[7] = pair;
                                args[6] = pair;
                                args[5] = (int) width;
                                args[4] = pair;
                                args[3] = pair;
                                args[2] = (int) width;
                                args[1] = pair;
                                args[0] = pair;
                                map = ReflectionCache.methodCache;
                                Object method = map.get(551136299);
                                if (method == null) {
                                    char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 24707);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class target = (Class) ReflectionCache.findClass(classKey,
                                            1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            Color.rgb(0, 0, 0) + 16777256);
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
                                    method = target.getMethod("", types);
                                    map.put(551136299, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int secondColumn = pair.secondColumn;
                            // Same column: a second helper gives the first cell index directly,
                            // and the second index is secondRow * width + secondColumn.
                            if (column == secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = pair;
                                    args[9] = (int) width;
                                    args[8] = pair;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = pair;
                                    args[4] = pair;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = pair;
                                    args[0] = pair;
                                    Object method = map.get(1316879339);
                                    if (method == null) {
                                        Class target = (Class) ReflectionCache.findClass((char) (24707
                                                - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                                -1 - MotionEvent.axisFromString(""),
                                                40 - TextUtils.getOffsetAfter("", 0));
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
                                        method = target.getMethod("", types);
                                        map.put(1316879339, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = pair.secondRow * width + pair.secondColumn;
                                int current = pair.pos;
                                output[current] = table[firstIndex];
                                output[current + 1] = table[secondIndex];
                            } else {
                                int firstRow = pair.firstRow;
                                int secondRow = pair.secondRow;
                                // Same row: both columns are replaced by the w0_2.q results and
                                // written back into pair before indexing, so pair keeps the new
                                // columns.
                                if (firstRow == secondRow) {
                                    int firstColumn = pair.firstColumn = androidx.appcompat.widget.w0_2.q(pair.firstColumn, width, 1, width);
                                    int nextSecondColumn = pair.secondColumn = androidx.appcompat.widget.w0_2.q(secondColumn, width, 1, width);
                                    int current = pair.pos;
                                    output[current] = table[firstRow * width + firstColumn];
                                    output[current + 1] = table[secondRow * width + nextSecondColumn];
                                } else {
                                    int secondIndex = secondRow * width + pair.firstColumn;
                                    int current = pair.pos;
                                    output[current] = table[firstRow * width + secondColumn];
                                    output[current + 1] = table[secondIndex];
                                }
                            }
                        }
                        pair.pos += 2;
                    }
                }
                // A final pass XORs the output characters with a constant chosen by the parity of
                // the decode counters.
                int index = 0;
                while ((index < length ? 47 : 6) != 6) {
                    int tick = decodeTick + 53;
                    decodeTock = tick % 128;
                    if ((tick % 2 != 0 ? 0 : 1) != 0) {
                        output[index] ^= 0x359a;
                        index++;
                        continue;
                    }
                    output[index] ^= 0x1fb9;
                    index += 67;
                }
                // The char array becomes a new String, and every caller interns it before using it
                // as a map key or comparing it.
                result[0] = new String(output);
                return;
            }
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
     * Assigns the table, width and seed fields that both decoders read. It is public, so a later
     * call puts back these same values.
     */
    public static void initTables() {
        cipherWidth = '\ud82d';
        cipherTable = new char[]{};
        indexSeed = 74954167;
        lengthSeed = 1915735343;
        charSeed = 1233288131;
        byteTable = new byte[]{};
    }

    /**
     * Returns request.getUrl() when callTick + 19 is even. It then moves the sum on into callTick
     * through callTock.
     */
    public static String urlOf(g7.a_2.c_2 request) {
        int tick = callTick + 19;
        callTock = tick % 128;
        if ((tick % 2 != 0 ? 16 : 76) == 76) {
            String url = request.getUrl();
            int next = callTock + 13;
            callTick = next % 128;
            int parity = next % 2;
            return url;
        }
        request.getUrl();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns ad.getReferenceId() once tick is odd. Reducing modulo 128 keeps that parity in
     * callTick, so next = callTick + 83 is then always even and the value is returned.
     */
    public static String referenceIdOf(g7.h_2 ad) {
        int tick = callTock + 31;
        callTick = tick % 128;
        if ((tick % 2 == 0 ? 1 : 0) == 0) {
            String referenceId = ad.getReferenceId();
            int next = callTick + 83;
            callTock = next % 128;
            if ((next % 2 != 0 ? 22 : 67) != 22) {
                return referenceId;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        ad.getReferenceId();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Shared entry point that takes its target in args[0] and returns the result of the branch
     * chosen from its int arguments.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The selector expression reduces, bit by bit, to first + second in int arithmetic for any
        // third. getActions passes -1968919320 and 1968919322, giving 2. SessionFunction passes
        // -1053223663 and 1053223664, giving 1. getBaseVersion passes 1631130960 and -1631130960,
        // giving 0.
        int notSecond = ~second;
        int notThird = ~third;
        // Selects the branch: 1 reads the app id, 2 builds the action map, anything else the base version
        int selector = (~(first | notThird | second) | (~(third | notSecond) | ~(~first | notSecond))) * 988
                + ((first | notSecond) * -988 + ((~(notSecond | notThird | first) | ~(first | second | third)) * 988 + (second * -987 + first * 989)));
        // value stays null if the version branch catches an exception, so callers can receive
        // null.
        Object value = null;
        int flag = 1;
        if (selector != 1) {
            if (selector != 2) {
                // Base version: args[0] must be an AdFunctionProvider. Its SDK version is cut at
                // the first match of a decoded separator. A null version throws inside the try,
                // which makes this branch return null.
                AdFunctionProvider provider = (AdFunctionProvider) args[0];
                int tick = callTock + 59;
                callTick = tick % 128;
                int parity = tick % 2;
                String version;
                try {
                    String fullVersion = provider.getSdkVersion();
                    float pointLength = PointF.length(0.0F, 0.0F);
                    // PointF.length(0, 0) is 0, so shift is 83. AudioTrack.getMaxVolume is 1.0, so
                    // the separator is decoded with length 1.
                    byte shift = (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 83);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int separatorLength = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
                    Object[] separator = new Object[1];
                    decodeChars("", separatorLength, shift, separator);
                    // String.split treats the separator as a regular expression. Element 0 is the
                    // text before the first match, or the whole string when nothing matches.
                    version = fullVersion.split(((String) separator[0]).intern())[0];
                } catch (Throwable e) {
                    return value;
                }
                int next = callTick + 93;
                callTock = next % 128;
                if ((next % 2 == 0 ? 0 : flag) != 0) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                value = version;
            } else {
                // Action map: seven entries, each a decoded and interned name mapped to a new
                // action object that is given this provider.
                AdFunctionProvider provider = (AdFunctionProvider) args[0];
                HashMap actions = new HashMap<>();
                value = actions;
                float pointLength = PointF.length(0.0F, 0.0F);
                // The arguments for each key come from framework calls with fixed results.
                // PointF.length(0, 0) is 0, so adUnitAddend is 45. lastIndexOf of '0' in an empty
                // string is -1, so adUnitKey is 110 + 1 = 111.
                short adUnitAddend = (short) (45 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                int adUnitSource = -1001240141 - ExpandableListView.getPackedPositionChild(0L);
                int adUnitStart = -1985509397 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int adUnitLength = -87 - TextUtils.indexOf("", '0', 0);
                byte adUnitKey = (byte) (110 - TextUtils.lastIndexOf("", '0'));
                Object[] adUnitName = new Object[1];
                decodeBytes(adUnitKey, adUnitAddend, adUnitSource, adUnitStart, adUnitLength, adUnitName);
                // HashMap keeps one value per key, so a later key equal to an earlier one would
                // replace that entry.
                actions.put(((String) adUnitName[0]).intern(), new AdUnitFunction(provider));
                short appIdAddend = (short) (TextUtils.getOffsetBefore("", 0) + 119);
                int appIdSource = View.combineMeasuredStates(0, 0) - 1001240140;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int appIdStart = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1985509390;
                int appIdLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 87;
                byte appIdKey = (byte) (TextUtils.indexOf("", '0', 0) - 57);
                Object[] appIdName = new Object[1];
                decodeBytes(appIdKey, appIdAddend, appIdSource, appIdStart, appIdLength, appIdName);
                actions.put(((String) appIdName[0]).intern(), new SessionFunction(provider));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                short urlAddend = (short) (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                int urlSource = TextUtils.indexOf("", "", 0) - 1001240140;
                int urlStart = -1985509382 - (android.os.Process.myTid() >> 22);
                int urlLength = View.MeasureSpec.getSize(0) - 69;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                byte urlKey = (byte) (-104 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                Object[] urlName = new Object[1];
                decodeBytes(urlKey, urlAddend, urlSource, urlStart, urlLength, urlName);
                actions.put(((String) urlName[0]).intern(), new UrlFunction(provider));
                byte campaignShift = (byte) (Color.rgb(0, 0, 0) + 16777290);
                int campaignLength = 11 - TextUtils.indexOf("", "", 0);
                Object[] campaignName = new Object[1];
                decodeChars("", campaignLength, campaignShift, campaignName);
                actions.put(((String) campaignName[0]).intern(), new CampaignFunction(provider));
                byte referenceIdShift = (byte) (18 - KeyEvent.keyCodeFromString(""));
                int referenceIdLength = MotionEvent.axisFromString("") + 15;
                Object[] referenceIdName = new Object[1];
                decodeChars("", referenceIdLength, referenceIdShift, referenceIdName);
                actions.put(((String) referenceIdName[0]).intern(), new ReferenceIdFunction(provider));
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                short templateAddend = (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 91);
                int templateSource = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1001240140;
                int templateStart = -1985509357 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int templateLength = -76 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte templateKey = (byte) (-93 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                Object[] templateOutput;
                Object[] templateName = templateOutput = new Object[1];
                decodeBytes(templateKey, templateAddend, templateSource, templateStart, templateLength, templateOutput);
                actions.put(((String) templateName[0]).intern(), new TemplateSettingsFunction(provider));
                short rewardedAddend = (short) (TextUtils.indexOf("", '0', 0) + 32);
                int rewardedSource = Drawable.resolveOpacity(0, 0) - 1001240138;
                int rewardedStart = -1985509340 - ImageFormat.getBitsPerPixel(0);
                float rewardedPointLength = PointF.length(0.0F, 0.0F);
                int rewardedLength = -80 - (rewardedPointLength > 0.0F ? 1 : rewardedPointLength == 0.0F ? 0 : -1);
                byte rewardedKey = (byte) (Color.green(0) + 45);
                Object[] rewardedOutput;
                Object[] rewardedName = rewardedOutput = new Object[1];
                decodeBytes(rewardedKey, rewardedAddend, rewardedSource, rewardedStart, rewardedLength, rewardedOutput);
                actions.put(((String) rewardedName[0]).intern(), new RewardedVideoFunction(provider));
                int tick = callTick + 45;
                callTock = tick % 128;
                int parity = tick % 2;
            }
        } else {
            // App id: args[0] must be a g7.c_2, and the value produced is its getAppId().
            g7.c_2 config = (g7.c_2) args[0];
            int tock = callTock;
            int firstStep = tock + 121;
            callTick = firstStep % 128;
            int firstParity = firstStep % 2;
            int secondStep = tock + 79;
            callTick = secondStep % 128;
            if ((secondStep % 2 == 0 ? 89 : 27) != 27) {
                config.getAppId();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            value = config.getAppId();
            int thirdStep = callTick + 61;
            callTock = thirdStep % 128;
            if ((thirdStep % 2 != 0 ? 30 : 31) == 30) {
                try {
                    int unused = 22 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // Returns a String for the version and app-id branches and a HashMap for the action
        // branch. Callers cast the result to the type they expect.
        return value;
    }

    /**
     * Asks dispatch for selector 2, since -1968919320 + 1968919322 = 2. The third argument,
     * obtained by reflection from this, does not change the branch, and each call builds a new
     * map.
     */
    @Override
    public final Map<String, AdFunction.Action> getActions() {
        try {
            return (Map) dispatch(new Object[]{this}, -1968919320, 1968919322,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads a string field, named by a decoded key, from a7.m_2 through the FieldReader that
     * ServiceLocator supplies. Any exception during the read returns null.
     */
    @Override
    public final String getSdkVersion() {
        int tick = callTick + 95;
        callTock = tick % 128;
        int parity = tick % 2;
        String version;
        try {
            FieldReader reader = ServiceLocator.getInstance().getFieldReader();
            // Color.argb(0, 0, 0, 0) is 0, so addend is -111. PointF.length(0, 0) is 0, so xorKey
            // is (byte) -120.
            short addend = (short) (-111 - Color.argb(0, 0, 0, 0));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int charSource = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1001240150;
            int startIndex = (android.os.Process.myTid() >> 22) - 1985509575;
            int lengthKey = -81 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            float pointLength = PointF.length(0.0F, 0.0F);
            byte xorKey = (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 120);
            Object[] output;
            Object[] fieldName = output = new Object[1];
            decodeBytes(xorKey, addend, charSource, startIndex, lengthKey, output);
            version = reader.readString(a7.m_2.class, ((String) fieldName[0]).intern());
        } catch (Throwable e) {
            return null;
        }
        int next = callTock + 61;
        callTick = next % 128;
        if ((next % 2 == 0 ? 83 : 35) != 35) {
            try {
                int unused = 93 / 0;
                return version;
            } catch (Throwable e) {
                throw e;
            }
        }
        return version;
    }

    /**
     * Maps a class name to a Class by switching on its hashCode, then confirming with equals
     * against a decoded, interned name, so that an unequal name with a colliding hash gives -1.
     * The confirmed case sets index, and the second switch turns index into the class.
     */
    @Override
    public final Class resolveClass(String className) {
        int entry = callTock + 103;
        callTick = entry % 128;
        // The name lookup runs on the path where entry = callTock + 103 is odd.
        if (entry % 2 != 0) {
            int hashCode = className.hashCode();
            int trueFlag = 1;
            int falseFlag = 0;
            int index;
            switch (hashCode) {
                case -1836618638:
                    {
                        byte shift = (byte) (37 - (ViewConfiguration.getScrollBarSize() >> 8));
                        int length = 10 - TextUtils.indexOf("", "", 0, 0);
                        Object[] decoded = new Object[1];
                        decodeChars("", length, shift, decoded);
                        // When the hash matches but the text differs, index is set to -1, which
                        // the second switch turns into null.
                        if (className.equals(((String) decoded[0]).intern())) {
                            index = 0;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -1791176561:
                    {
                        byte shift = (byte) ((android.os.Process.myTid() >> 22) + 14);
                        int length = TextUtils.indexOf("", "", 0, 0) + 8;
                        Object[] decoded = new Object[1];
                        decodeChars("", length, shift, decoded);
                        if (className.equals(((String) decoded[0]).intern())) {
                            index = 6;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -1560947009:
                    {
                        byte shift = (byte) (104 - (android.os.Process.myPid() >> 22));
                        int length = 25 - KeyEvent.normalizeMetaState(0);
                        Object[] decoded = new Object[1];
                        decodeChars("",
                                length, shift, decoded);
                        if (className.equals(((String) decoded[0]).intern())) {
                            int tick = callTick + 53;
                            callTock = tick % 128;
                            index = tick % 2 != 0 ? 108 : 10;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -1494265129:
                    {
                        short addend = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 49);
                        int charSource = -1001240144 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int startIndex = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1985509459;
                        int lengthKey = TextUtils.getOffsetAfter("", 0) - 54;
                        byte xorKey = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 76);
                        Object[] decoded = new Object[1];
                        decodeBytes(xorKey, addend, charSource, startIndex, lengthKey, decoded);
                        if (className.equals(((String) decoded[0]).intern())) {
                            index = 24;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -1435839138:
                    {
                        short addend = (short) (ExpandableListView.getPackedPositionGroup(0L) + 7);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int charSource = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1001240173;
                        int startIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) - 1985509534;
                        int lengthKey = -83 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        byte xorKey = (byte) ((android.os.Process.myPid() >> 22) - 24);
                        Object[] output;
                        Object[] decoded = output = new Object[1];
                        decodeBytes(xorKey, addend, charSource, startIndex, lengthKey, output);
                        if (className.equals(((String) decoded[0]).intern())) {
                            int tick = callTick + 3;
                            callTock = tick % 128;
                            if (tick % 2 != 0) {
                                index = 8;
                                break;
                            }
                            index = 15;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -1179107681:
                    {
                        short addend = (short) (73 - AndroidCharacter.getMirror('0'));
                        int charSource = -1001240157 - View.getDefaultSize(0, 0);
                        int startIndex = KeyEvent.keyCodeFromString("") - 1985509419;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int lengthKey = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 86;
                        byte xorKey = (byte) (View.getDefaultSize(0, 0) - 43);
                        Object[] decoded = new Object[1];
                        decodeBytes(xorKey, addend, charSource, startIndex, lengthKey, decoded);
                        if ((!className.equals(((String) decoded[0]).intern()) ? 1 : falseFlag) != 1) {
                            index = 25;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -609786639:
                    {
                        short addend = (short) (70 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        int charSource = -1001240161 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        int startIndex = -1985509481 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int lengthKey = (ViewConfiguration.getTapTimeout() >> 16) - 85;
                        byte xorKey = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 26);
                        Object[] output;
                        Object[] decoded = output = new Object[1];
                        decodeBytes(xorKey, addend, charSource, startIndex, lengthKey, output);
                        if ((className.equals(((String) decoded[0]).intern()) ? 64 : 83) != 64) {
                            index = -1;
                            break;
                        }
                        int tick = callTock + 89;
                        callTick = tick % 128;
                        index = tick % 2 == 0 ? 111 : 21;
                        break;
                    }
                case -498709917:
                    {
                        short addend = (short) (16 - TextUtils.getOffsetAfter("", 0));
                        int charSource = TextUtils.indexOf("", "", 0) - 1001240170;
                        int startIndex = View.resolveSizeAndState(0, 0, 0) - 1985509523;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int lengthKey = -73 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        byte xorKey = (byte) (55 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        Object[] decoded = new Object[1];
                        decodeBytes(xorKey, addend, charSource, startIndex, lengthKey, decoded);
                        if (className.equals(((String) decoded[0]).intern())) {
                            int tick = callTock + 23;
                            callTick = tick % 128;
                            if (tick % 2 == 0) {
                                index = 27;
                                break;
                            }
                            index = 18;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -498060603:
                    {
                        short addend = (short) (-91 - TextUtils.lastIndexOf("", '0', 0));
                        int charSource = -1001240163 - (android.os.Process.myTid() >> 22);
                        int startIndex = -1985509489 - Color.red(0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int lengthKey = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 86;
                        byte xorKey = (byte) (-52 - TextUtils.getCapsMode("", 0, 0));
                        Object[] output;
                        Object[] decoded = output = new Object[1];
                        decodeBytes(xorKey, addend, charSource, startIndex, lengthKey, output);
                        if ((className.equals(((String) decoded[0]).intern()) ? 87 : 15) != 15) {
                            index = 20;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -486531311:
                    {
                        short addend = (short) (112 - View.MeasureSpec.getMode(0));
                        int charSource = (ViewConfiguration.getLongPressTimeout() >> 16) - 1001240166;
                        int startIndex = MotionEvent.axisFromString("") - 1985509501;
                        int lengthKey = -81 - KeyEvent.normalizeMetaState(0);
                        byte xorKey = (byte) (TextUtils.lastIndexOf("", '0', 0) - 9);
                        Object[] output;
                        Object[] decoded = output = new Object[1];
                        decodeBytes(xorKey, addend, charSource, startIndex, lengthKey, output);
                        if ((className.equals(((String) decoded[0]).intern()) ? 1 : falseFlag) != 1) {
                            index = -1;
                            break;
                        }
                        index = 19;
                        break;
                    }
                case -393802555:
                    {
                        byte shift = (byte) (112 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        int length = 18 - TextUtils.getCapsMode("", 0, 0);
                        Object[] decoded = new Object[1];
                        decodeChars("", length, shift, decoded);
                        if (className.equals(((String) decoded[0]).intern())) {
                            index = 22;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -43797322:
                    {
                        byte shift = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 50);
                        int length = 19 - MotionEvent.axisFromString("");
                        Object[] decoded = new Object[1];
                        decodeChars("",
                                length, shift, decoded);
                        if (className.equals(((String) decoded[0]).intern())) {
                            index = 14;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 307971376:
                    {
                        byte shift = (byte) (100 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        int length = 12 - View.resolveSize(0, 0);
                        Object[] decoded = new Object[1];
                        decodeChars("", length, shift, decoded);
                        if (className.equals(((String) decoded[0]).intern())) {
                            index = 8;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 320151695:
                    {
                        byte shift = (byte) (View.resolveSize(0, 0) + 83);
                        int length = TextUtils.lastIndexOf("", '0', 0) + 15;
                        Object[] decoded = new Object[1];
                        decodeChars("", length, shift, decoded);
                        if ((!className.equals(((String) decoded[0]).intern()) ? 1 : falseFlag) != 1) {
                            index = 17;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 324239304:
                    {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        short addend = (short) (-42 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int charSource = -1001240177 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int startIndex = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1985509547;
                        int lengthKey = (ViewConfiguration.getTapTimeout() >> 16) - 81;
                        byte xorKey = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 44);
                        Object[] decoded = new Object[1];
                        decodeBytes(xorKey, addend, charSource, startIndex, lengthKey, decoded);
                        if (className.equals(((String) decoded[0]).intern())) {
                            index = 12;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 389759008:
                    {
                        byte shift = (byte) (46 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        int length = MotionEvent.axisFromString("") + 11;
                        Object[] decoded = new Object[1];
                        decodeChars("", length, shift, decoded);
                        if (className.equals(((String) decoded[0]).intern())) {
                            index = 3;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 484680813:
                    {
                        byte shift = (byte) (86 - TextUtils.getOffsetAfter("", 0));
                        int length = 7 - Color.argb(0, 0, 0, 0);
                        Object[] decoded = new Object[1];
                        decodeChars("", length, shift, decoded);
                        if ((className.equals(((String) decoded[0]).intern()) ? 1 : falseFlag) != 1) {
                            index = -1;
                            break;
                        }
                        index = 2;
                        break;
                    }
                case 870529955:
                    {
                        byte shift = (byte) (84 - TextUtils.indexOf("", '0'));
                        int length = 7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        Object[] decoded = new Object[1];
                        decodeChars("", length, shift, decoded);
                        if ((className.equals(((String) decoded[0]).intern()) ? 0 : trueFlag) != 0) {
                            index = -1;
                            break;
                        }
                        index = 5;
                        break;
                    }
                case 961844241:
                    {
                        byte shift = (byte) (75 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9;
                        Object[] decoded = new Object[1];
                        decodeChars("", length, shift, decoded);
                        if ((!className.equals(((String) decoded[0]).intern()) ? 1 : falseFlag) != 1) {
                            index = 9;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 989853769:
                    {
                        byte shift = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int length = 38 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        Object[] decoded = new Object[1];
                        decodeChars("",
                                length, shift, decoded);
                        if (className.equals(((String) decoded[0]).intern())) {
                            index = 1;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 1205766784:
                    {
                        short addend = (short) (41 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        int charSource = -1001240157 - (ViewConfiguration.getTapTimeout() >> 16);
                        int startIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1985509472;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int lengthKey = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 82;
                        byte xorKey = (byte) (22 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        Object[] decoded = new Object[1];
                        decodeBytes(xorKey, addend, charSource, startIndex, lengthKey, decoded);
                        if (className.equals(((String) decoded[0]).intern())) {
                            int tick = callTock + 13;
                            callTick = tick % 128;
                            int parity = tick % 2;
                            index = 23;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 1208038126:
                    {
                        short addend = (short) (View.getDefaultSize(0, 0) - 54);
                        int charSource = -1001240157 - (ViewConfiguration.getTapTimeout() >> 16);
                        int startIndex = TextUtils.indexOf("", '0', 0, 0) - 1985509410;
                        int lengthKey = -80 - ExpandableListView.getPackedPositionGroup(0L);
                        byte xorKey = (byte) (TextUtils.lastIndexOf("", '0') - 75);
                        Object[] decoded = new Object[1];
                        decodeBytes(xorKey, addend, charSource, startIndex, lengthKey, decoded);
                        if (className.equals(((String) decoded[0]).intern())) {
                            int tick = callTick + 91;
                            callTock = tick % 128;
                            if (tick % 2 != 0) {
                                index = 11;
                                break;
                            }
                            index = 27;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 1442693170:
                    {
                        byte shift = (byte) (ExpandableListView.getPackedPositionChild(0L) + 41);
                        int length = ImageFormat.getBitsPerPixel(0) + 21;
                        Object[] decoded = new Object[1];
                        decodeChars("",
                                length, shift, decoded);
                        if (className.equals(((String) decoded[0]).intern())) {
                            int tick = callTick + 81;
                            callTock = tick % 128;
                            index = tick % 2 != 0 ? 45 : 16;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 1505622627:
                    {
                        short addend = (short) (View.MeasureSpec.makeMeasureSpec(0, 0) - 77);
                        int charSource = -1001240177 - TextUtils.indexOf("", "", 0, 0);
                        int startIndex = TextUtils.indexOf("", "", 0) - 1985509562;
                        int lengthKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 79;
                        byte xorKey = (byte) (TextUtils.getCapsMode("", 0, 0) + 43);
                        Object[] output;
                        Object[] decoded = output = new Object[1];
                        decodeBytes(xorKey, addend, charSource, startIndex, lengthKey, output);
                        if ((className.equals(((String) decoded[0]).intern()) ? 1 : falseFlag) != 1) {
                            index = -1;
                            break;
                        }
                        index = 7;
                        break;
                    }
                case 1839869899:
                    {
                        byte shift = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 30);
                        int length = TextUtils.lastIndexOf("", '0', 0, 0) + 10;
                        Object[] decoded = new Object[1];
                        decodeChars("", length, shift, decoded);
                        if (className.equals(((String) decoded[0]).intern())) {
                            index = 4;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 1853648591:
                    {
                        byte shift = (byte) (TextUtils.indexOf("", '0', 0, 0) + 117);
                        int length = 15 - android.os.Process.getGidForName("");
                        Object[] decoded = new Object[1];
                        decodeChars("", length, shift, decoded);
                        if (className.equals(((String) decoded[0]).intern())) {
                            index = 13;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 1930966324:
                    {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        byte shift = (byte) (30 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14;
                        Object[] decoded = new Object[1];
                        decodeChars("", length,
                                shift, decoded);
                        if (className.equals(((String) decoded[0]).intern())) {
                            index = 26;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 1982630644:
                    {
                        byte shift = (byte) (View.resolveSizeAndState(0, 0, 0) + 119);
                        int length = 5 - MotionEvent.axisFromString("");
                        Object[] decoded = new Object[1];
                        decodeChars("", length, shift, decoded);
                        if (className.equals(((String) decoded[0]).intern())) {
                            int tick = callTick + 63;
                            callTock = tick % 128;
                            if ((tick % 2 != 0 ? 72 : 62) != 72) {
                                index = 11;
                                break;
                            }
                            index = 70;
                            break;
                        }
                        index = -1;
                        break;
                    }
                default:
                    // A hash with no case also gives -1.
                    index = -1;
                    break;
            }
            // Some indexes share a class: 0 and 1 both give AdActivity, 9 and 10 give BannerView,
            // and 23 and 24 give VungleActivity.
            switch (index) {
                case 0:
                case 1:
                    return AdActivity.class;
                case 2:
                    return AdAsset.class;
                case 3:
                    return AdInternal.class;
                case 4:
                    return g7.a_2.class;
                case 5:
                    return g7.c_2.class;
                case 6:
                    return a7.f_2.class;
                case 7:
                    return a7.h_2.class;
                case 8:
                    return BannerAdSize.class;
                case 9:
                case 10:
                    return BannerView.class;
                case 11:
                    return BaseAd.class;
                case 12:
                    return a7.i_2.class;
                case 13:
                    return a7.l_2.class;
                case 14:
                    return g7.a_2.c_2.class;
                case 15:
                    return a7.o_2.class;
                case 16:
                    return a7.q.class;
                case 17:
                    return a7.s_2.class;
                case 18:
                    return a7.u.class;
                case 19:
                    return MRAIDPresenter.class;
                case 20:
                    return g7.h_2.class;
                case 21:
                    return a7.x_2.class;
                case 22:
                    return a7.z_2.class;
                case 23:
                case 24:
                    return VungleActivity.class;
                case 25:
                    {
                        int tick = callTock + 49;
                        callTick = tick % 128;
                        // VungleAds is returned when tick = callTock + 49 is odd.
                        if (tick % 2 != 0) {
                            return VungleAds.class;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                case 26:
                    return VungleApiClient.class;
                case 27:
                    return q7.e.class;
                // Any other index, including -1, returns null.
                default:
                    return null;
            }
        }
        className.hashCode();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls dispatch with first + second = 0, which falls to the version branch. The result is the
     * SDK version up to the first separator match, or null if reading or splitting it failed.
     */
    @Override
    public final String getBaseVersion() {
        try {
            return (String) dispatch(new Object[]{this}, 1631130960, -1631130960,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Casts to the inferred type parameter, so a checked Throwable is thrown without a throws
     * clause. The RuntimeException return type lets callers write throw rethrow(e), although the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
