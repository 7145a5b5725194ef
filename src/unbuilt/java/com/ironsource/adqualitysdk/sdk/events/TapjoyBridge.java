/*
 * Exposes Tapjoy SDK getters and one setter (placement name, URL, HTTP response, listeners, the
 * last split-web-view URL and the SDK version) to the AdFunction base class, and maps name strings
 * back to Tapjoy classes. createFunctions and resolveClass get every action name and class name at
 * runtime from decodeString or decodeTable. Both decoders fetch their per-character cipher steps
 * as reflected methods cached in ReflectionCache.methodCache, and both write their result into a
 * one-slot array supplied by the caller. Two actions and buildName go through dispatch, which
 * picks a getter from the sum of two integer keys. All methods share the static counters stateA to
 * stateD. The decoders read key fields that the static initializer sets, through initKeys7, before
 * any other code in the class runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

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

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final subclass of AdFunction with no instance fields. An instance carries only the name given to
 * the constructor, and all decoding and counter state is static, so it is shared by every
 * instance.
 */
public final class TapjoyBridge extends AdFunction {

    /**
     * Four step counters shared by every method. A typical update adds an odd constant to one
     * counter and stores the sum modulo 128 in another. Since the counters start at 0 or 1 and
     * only positive constants are added, each stays in 0..127. Some branches test the parity of
     * the intermediate sum.
     */
    public static int stateA = 0;
    public static int stateB = 1;
    public static int stateC = 0;
    public static int stateD = 1;

    /**
     * Key material for the decoders, assigned by initKeys7. decodeString XORs keyLong, keyInt and
     * keyChar into every output character, each after XOR with the same 64-bit constant.
     * decodeTable passes keyOffset to its per-character cipher call.
     */
    public static long keyLong;
    public static int keyInt;
    public static char keyChar;
    public static int keyOffset;

    static {
        // This must come first: the key fields it sets are read by every decode, including the
        // ones later triggered by createFunctions and resolveClass.
        initKeys7();
        TextUtils.getOffsetBefore("", 0);
        View.resolveSize(0, 0);
        PointF.length(0.0F, 0.0F);
        ExpandableListView.getPackedPositionForGroup(0);
        SystemClock.elapsedRealtime();
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getLongPressTimeout();
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.lastIndexOf("", '0');
        KeyEvent.normalizeMetaState(0);
        TextUtils.indexOf("", '0');
        Color.alpha(0);
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getMaximumFlingVelocity();
        TextUtils.indexOf("", "", 0);
        Color.rgb(0, 0, 0);
        Color.green(0);
        TextUtils.getTrimmedLength("");
        Gravity.getAbsoluteGravity(0, 0);
        ExpandableListView.getPackedPositionGroup(0L);
        Color.alpha(0);
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getMaximumDrawingCacheSize();
        Color.alpha(0);
        SystemClock.currentThreadTimeMillis();
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.lastIndexOf("", '0', 0);
        AudioTrack.getMinVolume();
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getMinimumFlingVelocity();
        ExpandableListView.getPackedPositionForGroup(0);
        KeyEvent.normalizeMetaState(0);
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getJumpTapTimeout();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        android.os.Process.getGidForName("");
        ViewConfiguration.getFadingEdgeLength();
        SystemClock.uptimeMillis();
        ViewConfiguration.getMaximumFlingVelocity();
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getEdgeSlop();
        TypedValue.complexToFloat(0);
        Drawable.resolveOpacity(0, 0);
        KeyEvent.getModifierMetaStateMask();
        ImageFormat.getBitsPerPixel(0);
        TextUtils.lastIndexOf("", '0');
        TextUtils.getTrimmedLength("");
        Color.green(0);
        Color.red(0);
        AudioTrack.getMaxVolume();
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getGlobalActionKeyTimeout();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getDoubleTapTimeout();
        PointF.length(0.0F, 0.0F);
        AudioTrack.getMaxVolume();
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getLongPressTimeout();
        AudioTrack.getMaxVolume();
        SystemClock.elapsedRealtime();
        ExpandableListView.getPackedPositionForChild(0, 0);
        KeyEvent.getDeadChar(0, 0);
        View.getDefaultSize(0, 0);
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getScrollBarFadeDuration();
        android.os.Process.getGidForName("");
        TextUtils.indexOf("", '0', 0);
        ExpandableListView.getPackedPositionForGroup(0);
        Color.alpha(0);
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getZoomControlsTimeout();
        AudioTrack.getMinVolume();
        ViewConfiguration.getKeyRepeatDelay();
        android.os.Process.myTid();
        android.os.Process.getElapsedCpuTime();
        // Field initializers run before this block, so stateA is still 0 here. Then step is 47,
        // which is odd, so stateB becomes 47 and the initializer finishes normally.
        int step = stateA + 47;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Hands the name straight to AdFunction; the bridge keeps no per-instance data of its own.
     */
    public TapjoyBridge(String name) {
        super(name);
    }

    /**
     * Assigns fixed values to the four key fields. The static initializer calls this before
     * anything else, so every decode in the process sees the same keys unless the public fields
     * are reassigned.
     */
    public static void initKeys7() {
        keyInt = -51017854;
        keyLong = -5859437985723269810L;
        keyChar = '\ubd4e';
        keyOffset = -540420865;
    }

    // Decodes an obfuscated string using cipher steps loaded by reflection.
    public static void decodeString(int ni, char co, String enc, String key, Object[] value) {
        // Works on a copy of the key characters, a cursor whose count indexes enc, and an output
        // array as long as enc. Each loop pass produces exactly one output character. The finished
        // string is stored in value[0] rather than returned, the same contract decodeTable uses.
        try {
            char[] f = key.toCharArray();
            int step = stateC + 1;
            stateD = step % 128;
            char[] k = enc.toCharArray();
            char[] fd = "".toCharArray();
            CharCursor pos = new CharCursor();
            int length = f.length;
            char[] result = new char[length];
            int length2 = fd.length;
            char[] result2 = new char[length2];
            // Copies are taken so the cipher can overwrite working slots freely without touching
            // the caller's arrays; the strings themselves are immutable anyway.
            System.arraycopy(f, 0, result, 0, length);
            System.arraycopy(fd, 0, result2, 0, length2);
            // Mixes co into the first working key character, so two decodes that share a key but
            // differ in co start from different state.
            result[0] ^= co;
            result2[2] += (char) ni;
            int length3 = k.length;
            char[] cs = new char[length3];
            // The cursor's count is the loop index. The same cursor object is also handed to each
            // reflected helper, so the helpers see the current position.
            pos.count = 0;
            step = stateD + 73;
            stateC = step % 128;
            // Each pass either finishes one character and continues, or breaks out of the
            // invocation block on a reflection failure and ends by throwing below.
            while (pos.count < length3) {
                step = stateC + 99;
                stateD = step % 128;
                Throwable error;
                invocation: {
                    Map map;
                    int scrambleIndex;
                    int feedbackIndex;
                    try {
                        // Each cipher step is a static method looked up once under an integer id
                        // and cached in the shared map. On a miss, the class comes from
                        // ReflectionCache.classFor, given a char and two ints built from platform
                        // calls and constants. The Method is then stored, so later characters and
                        // later decodes skip the lookup.
                        map = ReflectionCache.methodCache;
                        Object method = map.get(-1411765215);
                        if (method == null) {
                            method = ((Class) ReflectionCache.classFor((char) (Color.blue(0) + 24707),
                                    android.os.Process.myTid() >> 22,
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40)).getMethod("", Object.class);
                            map.put(-1411765215, method);
                        }
                        // scrambleIndex, from the first helper, selects a slot of the second
                        // working array. feedbackIndex, from the second helper, selects the
                        // working key slot that is read below and then overwritten at the end of
                        // this character.
                        scrambleIndex = (Integer) ((Method) method).invoke(null, new Object[]{pos});
                        Object method2 = map.get(-362514455);
                        if (method2 == null) {
                            method2 = ((Class) ReflectionCache.classFor((char) (24707 - View.getDefaultSize(0, 0)),
                                    ViewConfiguration.getEdgeSlop() >> 16, TextUtils.lastIndexOf("", '0', 0, 0) + 41))
                                    .getMethod("", Object.class);
                            map.put(-362514455, method2);
                        }
                        feedbackIndex = (Integer) ((Method) method2).invoke(null, new Object[]{pos});
                    } catch (Throwable e) {
                        error = e;
                        break invocation;
                    }
                    // The working key character at count modulo 4 is scaled by 32718. It is
                    // passed, with the cursor and the second-array character chosen by
                    // scrambleIndex, to a three-argument helper. The modulo gives a cycle of four:
                    // for example, counts 0, 4 and 8 all read slot 0.
                    int i6 = result[pos.count % 4] * 32718;
                    char c = result2[scrambleIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) c;
                        args[1] = i6;
                        args[0] = pos;
                        // The three-argument helper is invoked only for its effect on the cursor;
                        // its return value is discarded.
                        Object method = map.get(-1681062328);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class cipherClass = (Class) ReflectionCache.classFor((char) (24707
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                    View.MeasureSpec.getMode(0), (byte) KeyEvent.getModifierMetaStateMask() + 41);
                            Class[] types = new Class[3];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            method = cipherClass.getMethod("", types);
                            map.put(-1681062328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break invocation;
                    }
                    // A second product, from the key slot chosen by feedbackIndex, goes to a
                    // two-int helper. That helper's char result is fed back into the second
                    // working array.
                    int i7 = result[feedbackIndex] * 32718;
                    char c3 = result2[scrambleIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) c3;
                        args[0] = i7;
                        Object method = map.get(401489628);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class cipherClass = (Class) ReflectionCache.classFor((char) (24708
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                    (android.os.Process.myPid() >> 22) + 40);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = cipherClass.getMethod("", types);
                            map.put(401489628, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break invocation;
                    }
                    // Both working arrays are updated before the next character: the second array
                    // takes the helper's char, and the key slot takes the cursor's symbol. Each
                    // later output therefore depends on every earlier step.
                    result2[feedbackIndex] = charValue;
                    char c4 = result[feedbackIndex] = pos.symbol;
                    int index = pos.count;
                    // The output is the cursor symbol XOR the encoded char XOR the three key
                    // fields, each key field first XORed with the same 64-bit constant. The long
                    // result is narrowed to int and then to char, so only the low 16 bits of each
                    // key term reach the output.
                    cs[index] = (char) (int) (c4 ^ k[index] ^ (keyLong ^ 0xaeaf18325588bd4eL)
                            ^ (int) (keyInt ^ 0xaeaf18325588bd4eL) ^ (char) (int) (keyChar ^ 0xaeaf18325588bd4eL));
                    // Advancing count here, after the output is written, keeps each helper call in
                    // this pass working on the same position.
                    pos.count = index + 1;
                    continue;
                }
                // Reached only through break invocation after a failed reflective call. If the
                // error has a cause, as an InvocationTargetException does when a helper itself
                // throws, that cause is thrown instead, so callers see the helper's own exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Written only after all enc.length positions are filled, so value[0] is never left
            // holding a partial string.
            value[0] = new String(cs);
        } catch (Throwable th) {
            // forceThrow rethrows any Throwable, checked or not, without wrapping it. The
            // exception therefore leaves this method with its original type even though the
            // signature declares none.
            throw forceThrow(th);
        }
    }

    // Decodes a shifted, optionally rotated and reversed string.
    public static void decodeTable(int length, boolean reverse, String encoded, int offset, int keyVal, Object[] value) {
        // Reads only the first length characters of encoded, so encoded must be at least that long
        // or the indexing throws. Each character is offset-shifted and then passed through a
        // reflected helper. After that, the whole array may be rotated and reversed.
        try {
            int step = stateD + 27;
            stateC = step % 128;
            char[] encvals = encoded.toCharArray();
            ByteDecryptState state = new ByteDecryptState();
            char[] values = new char[length];
            // The loop position lives in the shared state object, not in a local. Nothing in this
            // method increments it, so each pass depends on the second reflected call (id
            // 457053956) to move state.position forward toward length.
            state.position = 0;
            Throwable error;
            decoding: while (true) {
                int position = state.position;
                if (position >= length) {
                    // A positive keyVal rotates the array left by keyVal places; zero or a
                    // negative value skips rotation. Example: length 5, keyVal 2 and "abcde". The
                    // first copy puts "ab" at positions 3 and 4, the second puts "cde" at 0 to 2,
                    // giving "cdeab". keyVal above length makes an arraycopy length negative,
                    // which throws.
                    if (keyVal > 0) {
                        step = stateD + 99;
                        stateC = step % 128;
                        state.shift = keyVal;
                        // The snapshot is needed because both copies write into values while they
                        // must read the pre-rotation contents; copying in place would overwrite
                        // characters before they are moved.
                        char[] msg_time13 = new char[length];
                        System.arraycopy(values, 0, msg_time13, 0, length);
                        int shift = state.shift;
                        System.arraycopy(msg_time13, 0, values, length - shift, shift);
                        int shift2 = state.shift;
                        System.arraycopy(msg_time13, shift2, values, 0, length - shift2);
                    }
                    // Reversal runs after rotation, so "cdeab" from the rotation example becomes
                    // "baedc". position is reset to 0 and is again advanced only by the reflected
                    // call.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.position = 0;
                        step = stateD + 111;
                        stateC = step % 128;
                        while (true) {
                            int index = state.position;
                            if (index >= length) {
                                values = reversed;
                                break;
                            }
                            step = stateD + 21;
                            stateC = step % 128;
                            // Each reversed slot reads its mirror position: for length 5, index 0
                            // reads 4 and index 4 reads 0.
                            reversed[index] = values[length - index - 1];
                            try {
                                Object[] objArr = new Object[2];
                                objArr[1] = state;
                                objArr[0] = state;
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(457053956);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.classFor((char) (24707 - Color.blue(0)),
                                            android.os.Process.myTid() >> 22,
                                            ExpandableListView.getPackedPositionChild(0L) + 41))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(457053956, method);
                                }
                                ((Method) method).invoke(null, objArr);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                        }
                    }
                    // values points at the reversed array when reverse is set, so the string
                    // always reflects both the rotation and the reversal that were applied.
                    value[0] = new String(values);
                    return;
                }
                // The encoded char is kept in state.current for the helpers, and offset is added
                // to it with truncation to 16 bits. For example, offset 161 plus a char of value
                // 10 gives 171, which becomes the helper's first argument.
                char shifted = values[position] = (char) (offset + (state.current = encvals[position]));
                // keyOffset is the second argument of every per-character call, so every table
                // decoded in the process is combined with the same key.
                int key = keyOffset;
                Map map;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    map = ReflectionCache.methodCache;
                    Object method = map.get(-978061434);
                    if (method == null) {
                        char classKey = (char) (Color.alpha(0) + 24707);
                        int classShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class cipherClass = (Class) ReflectionCache.classFor(classKey, classShift,
                                40 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = cipherClass.getMethod("", types);
                        map.put(-978061434, method);
                    }
                    // The cipher method has the signature (int, int) and returns a boxed
                    // Character, which is unboxed here; a wrong return type would fail the cast
                    // and leave through forceThrow.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The helper's char overwrites the shifted value, so the shifted value matters
                // only as the helper's input.
                values[position] = charValue;
                try {
                    Object[] objArr = new Object[2];
                    objArr[1] = state;
                    objArr[0] = state;
                    Object method = map.get(457053956);
                    if (method == null) {
                        char classKey = (char) (24707 - Drawable.resolveOpacity(0, 0));
                        int classShift = android.os.Process.getThreadPriority(0) + 20 >> 6;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.classFor(classKey, classShift,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 41))
                                .getMethod("", Object.class, Object.class);
                        map.put(457053956, method);
                    }
                    ((Method) method).invoke(null, objArr);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                step = stateD + 43;
                stateC = step % 128;
            }
            // Reached only by breaking out of the loop after a failed reflective call, in either
            // the decode loop or the reversal loop. An error with a cause is replaced by that
            // cause before it is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            throw forceThrow(th);
        }
    }

    /**
     * Reads the video listener of a placement. Callers reach it through invokeGetVideoListener,
     * which dispatch calls when its keys sum to 2.
     */
    public static TJPlacementVideoListener getVideoListener(TJPlacement l) {
        int i = stateB + 13;
        stateA = i % 128;
        TJPlacementVideoListener videoListener = l.getVideoListener();
        int i2 = stateB + 45;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            return videoListener;
        }
        throw null;
    }

    /**
     * Returns the URL of a TJPlacementData; the second action registered by createFunctions calls
     * it.
     */
    public static String getUrl(TJPlacementData l) {
        int i = stateA + 5;
        stateB = i % 128;
        if (i % 2 != 0) {
            String url = l.getUrl();
            int i2 = stateB + 45;
            stateA = i2 % 128;
            return url;
        }
        l.getUrl();
        throw null;
    }

    /**
     * Returns TJPlacement.getName for the fourth action. The Tapjoy call sits inside the odd
     * branch of the first counter update.
     */
    public static String getName4(TJPlacement l) {
        int i = stateA + 53;
        stateB = i % 128;
        if (i % 2 != 0) {
            String name = l.getName();
            int i2 = stateB + 45;
            stateA = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 67 / 0;
                return name;
            }
            return name;
        }
        l.getName();
        throw null;
    }

    /**
     * Returns TJPlacementData.getPlacementName for the first action registered by createFunctions.
     */
    public static String getPlacementName(TJPlacementData l) {
        int i = stateB + 71;
        stateA = i % 128;
        if (i % 2 == 0) {
            return l.getPlacementName();
        }
        l.getPlacementName();
        throw null;
    }

    /**
     * Reads TJSplitWebView.getLastUrl before looking at the parity flag, so the Tapjoy getter runs
     * once on every call.
     */
    public static String getLastUrl(TJSplitWebView l) {
        int i = stateB + 113;
        stateA = i % 128;
        boolean odd = i % 2 != 0;
        String lastUrl = l.getLastUrl();
        if (odd) {
            int i2 = 65 / 0;
        }
        return lastUrl;
    }

    /**
     * Stores the given listener on the placement; the action that takes the listener from list
     * slot 1 delegates here.
     */
    public static void setVideoListener(TJPlacement l, TJPlacementVideoListener listener) {
        int i = stateB + 101;
        stateA = i % 128;
        boolean odd = i % 2 != 0;
        l.setVideoListener(listener);
        if (!odd) {
            return;
        }
        throw null;
    }

    /**
     * Takes its TJPlacementData from args[0], because dispatch passes its argument array through
     * unchanged; it is reached when the dispatch keys sum to 1.
     */
    public static String getHttpResponse(Object[] args) {
        TJPlacementData l = (TJPlacementData) args[0];
        int i = stateA + 73;
        stateB = i % 128;
        if (i % 2 != 0) {
            return l.getHttpResponse();
        }
        l.getHttpResponse();
        throw null;
    }

    /**
     * Returns TJPlacement.getListener for the fifth action; the Tapjoy call happens before either
     * counter update is tested.
     */
    public static TJPlacementListener getListener(TJPlacement l) {
        int i = stateA + 121;
        stateB = i % 128;
        TJPlacementListener listener = l.getListener();
        int i2 = stateB + 31;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            return listener;
        }
        int i3 = 95 / 0;
        return listener;
    }

    /**
     * Unpacks args[0] as a TJPlacement and returns its video listener as Object, so dispatch can
     * return it alongside the String results.
     */
    public static Object invokeGetVideoListener(Object[] args) {
        TJPlacement l = (TJPlacement) args[0];
        int i = stateB + 49;
        stateA = i % 128;
        boolean odd = i % 2 != 0;
        TJPlacementVideoListener listener = getVideoListener(l);
        if (odd) {
            int i2 = 30 / 0;
        }
        int i3 = stateB + 67;
        stateA = i3 % 128;
        return listener;
    }

    /**
     * Chooses one of three getters from the key arguments and returns its result as Object.
     * args[0] must have the type the chosen getter expects: TJPlacementData for selector 1,
     * TJPlacement for selector 2, TapjoyBridge otherwise.
     */
    public static Object dispatch(Object[] args, int a1, int a2, int a3) {
        int notA1 = ~a1;
        int notA3 = ~a3;
        // Mixed boolean-arithmetic expression selecting the operation from the three keys.
        int selector = ~(a2 | notA3) * 301 + ((~(a1 | notA3 | a2) | (~(a3 | notA1) | ~(~a2 | notA1))) * -301
                + ((~(notA1 | notA3) | a2) * -602 + (a2 * 603 + a1 * 302)));
        Object obj;
        if (selector != 1) {
            if (selector != 2) {
                // Any selector other than 1 or 2 lands here. args[0] must then be a TapjoyBridge
                // or the cast throws ClassCastException, and the returned value is the static
                // Tapjoy.getVersion().
                TapjoyBridge bridge = (TapjoyBridge) args[0];
                int i = stateB + 123;
                stateA = i % 128;
                obj = Tapjoy.getVersion();
                int i2 = stateB + 115;
                stateA = i2 % 128;
            } else {
                obj = invokeGetVideoListener(args);
            }
        } else {
            obj = getHttpResponse(args);
        }
        return obj;
    }

    @Override
    public final Map<String, AdFunction.Action> createFunctions() {
        // Each entry's name is decoded into a fresh one-slot array and interned before it is used
        // as the key. If two decodes gave the same name, the later put would replace the earlier
        // action.
        HashMap<String, AdFunction.Action> result = new HashMap<>();
        // The decodeString keys and shifts are built from platform calls plus constants, and each
        // pair is used once, for exactly one entry name.
        char key = (char) (12116 - ExpandableListView.getPackedPositionType(0L));
        int shift = View.resolveSize(0, 0);
        Object[] decoded = new Object[1];
        decodeString(shift, key, "", "", decoded);
        // Action taking a TJPlacementData from list slot 0 and returning its placement name
        // through getPlacementName; callContext plays no part.
        result.put(((String) decoded[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                TJPlacementData l = (TJPlacementData) list.get(0);
                int i = stateB + 83;
                stateA = i % 128;
                if (i % 2 == 0) {
                    return getPlacementName(l);
                }
                getPlacementName(l);
                throw null;
            }
        });
        key = (char) (43736 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        shift = TextUtils.indexOf("", '0', 0, 0) + 1;
        decoded = new Object[1];
        decodeString(shift, key, "", "", decoded);
        // Action taking a TJPlacementData from list slot 0 and returning its URL through getUrl.
        result.put(((String) decoded[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                TJPlacementData l = (TJPlacementData) list.get(0);
                int i = stateB + 95;
                stateA = i % 128;
                String url = getUrl(l);
                int i2 = stateA + 85;
                stateB = i2 % 128;
                return url;
            }
        });
        key = (char) (38870 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        shift = View.MeasureSpec.getMode(0) - 777370891;
        decoded = new Object[1];
        decodeString(shift, key, "", "", decoded);
        // Action for the HTTP response of a TJPlacementData in list slot 0.
        result.put(((String) decoded[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                TJPlacementData l = (TJPlacementData) list.get(0);
                int i = stateB + 95;
                stateA = i % 128;
                // The keys sum to 1, so dispatch calls getHttpResponse. Passing the current time
                // as the third key cannot change that choice.
                String httpResponse = (String) dispatch(new Object[]{l}, -1765893768, 1765893769,
                        (int) System.currentTimeMillis());
                int i2 = stateA + 49;
                stateB = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 63 / 0;
                }
                return httpResponse;
            }
        });
        // Names from decodeTable take length, offset and rotation from constants adjusted by
        // platform values. The rotation must not exceed the length, or decodeTable throws.
        int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7;
        int offset = View.combineMeasuredStates(0, 0) + 161;
        int rotation = View.resolveSize(0, 0) + 2;
        decoded = new Object[1];
        decodeTable(length, false, "", offset, rotation, decoded);
        // Action taking a TJPlacement from list slot 0 and returning its name through getName4.
        result.put(((String) decoded[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                TJPlacement l = (TJPlacement) list.get(0);
                int i = stateB + 17;
                stateA = i % 128;
                boolean odd = i % 2 != 0;
                String name4 = getName4(l);
                if (odd) {
                    int i2 = 39 / 0;
                }
                return name4;
            }
        });
        length = 11 - (ViewConfiguration.getPressedStateDuration() >> 16);
        offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 166;
        rotation = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
        decoded = new Object[1];
        // This table name is decoded with reverse set, so its characters are rotated and then
        // mirrored.
        decodeTable(length, true, "", offset, rotation, decoded);
        // Action taking a TJPlacement from list slot 0 and returning its placement listener
        // through getListener.
        result.put(((String) decoded[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                TJPlacement l = (TJPlacement) list.get(0);
                int i = stateA + 17;
                stateB = i % 128;
                boolean even = i % 2 == 0;
                TJPlacementListener listener = getListener(l);
                if (even) {
                    int i2 = 66 / 0;
                }
                return listener;
            }
        });
        length = 16 - Color.red(0);
        offset = 164 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        rotation = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 12;
        decoded = new Object[1];
        decodeTable(length, false, "", offset, rotation, decoded);
        // Action returning the video listener of a TJPlacement in list slot 0.
        result.put(((String) decoded[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The keys sum to 2, so dispatch goes through invokeGetVideoListener. The cast
                // restores the listener type from dispatch's Object result.
                return (TJPlacementVideoListener) dispatch(new Object[]{(TJPlacement) list.get(0)}, 1115004272,
                        -1115004270, (int) System.currentTimeMillis());
            }
        });
        key = (char) (KeyEvent.keyCodeFromString("") + 58949);
        shift = TextUtils.getOffsetAfter("", 0);
        decoded = new Object[1];
        decodeString(shift, key, "", "", decoded);
        // Action with two arguments: a TJPlacement in list slot 0 and the listener in slot 1. A
        // null listener passes the cast and is handed on as null. The action returns null because
        // a setter has no result.
        result.put(((String) decoded[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                TJPlacement l = (TJPlacement) list.get(0);
                TJPlacementVideoListener listener = (TJPlacementVideoListener) list.get(1);
                int i = stateA + 73;
                stateB = i % 128;
                setVideoListener(l, listener);
                int i2 = stateA + 83;
                stateB = i2 % 128;
                return null;
            }
        });
        key = (char) View.resolveSizeAndState(0, 0, 0);
        shift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        decoded = new Object[1];
        decodeString(shift, key, "", "", decoded);
        // Action taking a TJSplitWebView from list slot 0 and returning its last loaded URL
        // through getLastUrl.
        result.put(((String) decoded[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                TJSplitWebView l = (TJSplitWebView) list.get(0);
                int i = stateA + 33;
                stateB = i % 128;
                if (i % 2 != 0) {
                    String lastUrl = getLastUrl(l);
                    int i2 = stateA + 1;
                    stateB = i2 % 128;
                    if (i2 % 2 != 0) {
                        return lastUrl;
                    }
                    throw null;
                }
                getLastUrl(l);
                throw null;
            }
        });
        int i12 = stateB + 11;
        stateA = i12 % 128;
        // The map is new on every call, so callers may keep or change it without affecting later
        // calls; the names are decoded again each time.
        return result;
    }

    // Maps a decoded Tapjoy class name to its class.
    @Override
    public final Class resolveClass(String name) {
        // Narrows by String.hashCode, then decodes the one candidate name for that hash and
        // confirms it with equals. A different string that shares the hash gets index -1 instead
        // of a wrong class.
        int hashCode = name.hashCode();
        // Starts at 22 because the first case leaves index unchanged on a match, which resolves to
        // TJActionRequest.
        int index = 22;
        switch (hashCode) {
            case -1983375197: {
                char key = (char) (View.resolveSize(0, 0) + 64244);
                int shift = 154922951 - View.MeasureSpec.getSize(0);
                Object[] decoded = new Object[1];
                decodeString(shift, key, "", "", decoded);
                // Every case follows the same pattern: decode, intern, compare, and on mismatch
                // set index to -1 so the second switch returns null.
                if (name.equals(((String) decoded[0]).intern())) {
                    break;
                }
                index = -1;
                break;
            }
            case -1687314074: {
                int length = TextUtils.getOffsetBefore("", 0) + 29;
                int offset = 159 - TextUtils.lastIndexOf("", '0', 0);
                int rotation = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 14;
                Object[] decoded = new Object[1];
                decodeTable(length, false, "", offset, rotation, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            }
            case -1640254126: {
                char key = (char) (View.resolveSizeAndState(0, 0, 0) + 45631);
                int shift = KeyEvent.normalizeMetaState(0) - 907128488;
                Object[] decoded = new Object[1];
                decodeString(shift, key, "", "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case -1628534628: {
                char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                int shift = -1699512868 - android.os.Process.getGidForName("");
                Object[] decoded = new Object[1];
                decodeString(shift, key, "", "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case -1429063965: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char key = (char) (39069 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                int shift = View.MeasureSpec.getSize(0) - 1027010662;
                Object[] decoded = new Object[1];
                decodeString(shift, key, "", "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    int step = stateA + 125;
                    stateB = step % 128;
                    // The class depends on counter parity: an even step gives 80, which the second
                    // switch maps to null, and an odd step gives 14, which returns
                    // TJPlacementListener.
                    index = step % 2 == 0 ? 80 : 14;
                    break;
                }
                index = -1;
                break;
            }
            case -1414965228: {
                int length = 12 - TextUtils.indexOf("", '0');
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int offset = 162 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                int rotation = 10 - TextUtils.indexOf("", '0', 0);
                Object[] decoded = new Object[1];
                decodeTable(length, false, "", offset, rotation, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    int step = stateA + 37;
                    stateB = step % 128;
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case -1147119309: {
                char key = (char) Color.alpha(0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int shift = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
                Object[] decoded = new Object[1];
                decodeString(shift, key, "", "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            }
            case -872754855: {
                char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 42031);
                int shift = ImageFormat.getBitsPerPixel(0) - 550377370;
                Object[] decoded = new Object[1];
                decodeString(shift, key, "", "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case -721136035: {
                // index is set before decoding, so a match keeps 13 and returns TJAdUnit.
                index = 13;
                char key = (char) (-1 - android.os.Process.getGidForName(""));
                int shift = -1 - android.os.Process.getGidForName("");
                Object[] decoded = new Object[1];
                decodeString(shift, key, "", "", decoded);
                if (!name.equals(((String) decoded[0]).intern())) {
                    index = -1;
                    break;
                }
                int step = stateA + 15;
                stateB = step % 128;
                break;
            }
            case -668579974: {
                char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 31592);
                int shift = (ViewConfiguration.getJumpTapTimeout() >> 16) - 1003238622;
                Object[] decoded = new Object[1];
                decodeString(shift, key, "", "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            }
            case -593336436: {
                // Preset to 23 before decoding; a match keeps it and returns
                // TJAwardCurrencyListener.
                index = 23;
                int length = (byte) KeyEvent.getModifierMetaStateMask() + 24;
                int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 162;
                int rotation = 20 - (byte) KeyEvent.getModifierMetaStateMask();
                Object[] decoded = new Object[1];
                decodeTable(length, false, "", offset, rotation, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    break;
                }
                index = -1;
                break;
            }
            case -217417742: {
                char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                int shift = -1170040940 - (ViewConfiguration.getTapTimeout() >> 16);
                Object[] decoded = new Object[1];
                decodeString(shift, key, "", "", decoded);
                if (!name.equals(((String) decoded[0]).intern())) {
                    index = -1;
                    break;
                }
                index = 6;
                break;
            }
            case 178410181: {
                char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                int shift = 907590665 - TextUtils.indexOf("", "");
                Object[] decoded = new Object[1];
                decodeString(shift, key, "", "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 25;
                    break;
                }
                index = -1;
                break;
            }
            case 206635148: {
                char key = (char) (20990 - TextUtils.lastIndexOf("", '0', 0));
                int shift = ViewConfiguration.getJumpTapTimeout() >> 16;
                Object[] decoded = new Object[1];
                decodeString(shift, key, "", "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case 268330895: {
                int length = (ViewConfiguration.getTapTimeout() >> 16) + 16;
                int offset = TextUtils.indexOf("", '0', 0) + 154;
                int rotation = TextUtils.getOffsetBefore("", 0) + 9;
                Object[] decoded = new Object[1];
                decodeTable(length, false, "", offset, rotation, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            }
            case 327820672: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                float complexToFloat = TypedValue.complexToFloat(0);
                int shift = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                Object[] decoded = new Object[1];
                decodeString(shift, key, "", "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    int step = stateB + 27;
                    stateA = step % 128;
                    // A matched name resolves by parity: an odd step gives 21 (TJPlacement) and an
                    // even step gives 18 (TJPlacementVideoListener).
                    if (step % 2 != 0) {
                        index = 21;
                        break;
                    }
                    index = 18;
                    break;
                }
                index = -1;
                break;
            }
            case 705136807: {
                char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                int shift = android.os.Process.getThreadPriority(0) + 20 >> 6;
                Object[] decoded = new Object[1];
                decodeString(shift, key, "", "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            }
            case 741045788: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char key = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 5969);
                int shift = (ViewConfiguration.getFadingEdgeLength() >> 16) - 667571360;
                Object[] decoded = new Object[1];
                decodeString(shift, key, "", "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            case 832039888: {
                int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 23;
                int offset = 159 - View.resolveSizeAndState(0, 0, 0);
                int rotation = Color.alpha(0) + 12;
                Object[] decoded = new Object[1];
                decodeTable(length, false, "", offset, rotation, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            }
            case 906946425: {
                int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 15;
                int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 160;
                int rotation = ExpandableListView.getPackedPositionChild(0L) + 13;
                Object[] decoded = new Object[1];
                decodeTable(length, true, "", offset, rotation, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            }
            case 1317517621: {
                int length = 14 - View.resolveSize(0, 0);
                float pointLength = PointF.length(0.0F, 0.0F);
                int offset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 159;
                int rotation = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] decoded = new Object[1];
                decodeTable(length, false, "", offset, rotation, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    int step = stateA + 75;
                    stateB = step % 128;
                    index = 24;
                    break;
                }
                index = -1;
                break;
            }
            case 1504750787: {
                int length = 9 - Color.blue(0);
                long uptimeMillis = SystemClock.uptimeMillis();
                int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 155;
                float complexToFloat = TypedValue.complexToFloat(0);
                int rotation = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8;
                Object[] decoded = new Object[1];
                decodeTable(length, false, "", offset, rotation, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            }
            case 1519750415: {
                char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                int shift = 2127400078 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] decoded = new Object[1];
                decodeString(shift, key, "", "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    // This case also gives 21, so a second decoded name resolves to TJPlacement as
                    // well.
                    index = 21;
                    break;
                }
                index = -1;
                break;
            }
            case 1815593736: {
                int length = 7 - KeyEvent.keyCodeFromString("");
                int offset = 165 - TextUtils.lastIndexOf("", '0', 0);
                int rotation = Drawable.resolveOpacity(0, 0) + 3;
                Object[] decoded = new Object[1];
                decodeTable(length, false, "", offset, rotation, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            }
            case 1891461874: {
                char key = (char) TextUtils.getTrimmedLength("");
                int shift = Color.blue(0) - 968889577;
                Object[] decoded = new Object[1];
                decodeString(shift, key, "", "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            }
            case 2041573826: {
                int length = 28 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int offset = 160 - TextUtils.indexOf("", '0', 0);
                int rotation = 10 - (android.os.Process.myPid() >> 22);
                Object[] decoded = new Object[1];
                decodeTable(length, true, "", offset, rotation, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            // A hash outside the listed set skips decoding entirely and gives -1, so the result is
            // null.
            default:
                index = -1;
                break;
        }
        // Several classes have two indices, so two distinct decoded names can resolve to the same
        // class. For example, indices 0 and 1 both give TJAdUnitActivity.
        switch (index) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15:
                return TJVideoListener.class;
            case 16:
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
            case 25:
                return TJSplitWebView.class;
            // -1, and any index without a case such as 80, gives null instead of throwing.
            default:
                return null;
        }
    }

    @Override
    public final String buildName() {
        try {
            // The keys 1619271812 and -1619271812 sum to 0, so dispatch returns
            // Tapjoy.getVersion() whatever int the reflective call supplies as the third key. Any
            // exception from that call leaves through forceThrow.
            return (String) dispatch(new Object[]{this}, 1619271812, -1619271812,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable th) {
            throw forceThrow(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared, because T is
     * inferred as RuntimeException at the call sites. Callers write throw forceThrow(th) so the
     * compiler sees a throw, although this method never returns normally.
     */
    private static <T extends Throwable> RuntimeException forceThrow(Throwable th) throws T {
        throw (T) th;
    }
}
