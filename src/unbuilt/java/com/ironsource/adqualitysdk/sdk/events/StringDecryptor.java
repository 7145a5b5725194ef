/*
 * Builds, at class load, a read-only lookup from decoded string keys to ordered lists of
 * ValueSource probes, and answers which of those probes can resolve their target class in the
 * running process. The keys come from two decoders that share static key material set by initKeys
 * and call helper methods found by reflection and cached in ReflectionCache.methodCache under
 * fixed integer ids. getAvailableProviders filters one key's list through isProviderAvailable, and
 * anyProviderAvailable stops at the first probe that passes. Static counters are advanced modulo
 * 128 on most calls, and their parity picks the branch a method takes. Failures from reflective
 * calls are unwrapped to their cause and rethrown unchecked.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StringDecryptor {
    /**
     * Shared 64-bit key: decryptWithKey XORs it with a fixed constant before permuting, and passes
     * it unchanged as the third argument of each per-character reflective call. Set by initKeys,
     * so that call must come before either decoder runs.
     */
    public static long xorKey;
    /**
     * Substitution table for decryptWithByteKey; each entry is mapped through a reflective
     * int-to-char call into a per-call copy before any lookup.
     */
    public static char[] alphabet;
    /**
     * Mapped through the same reflective int-to-char call to give the table width, which turns a
     * row and column into a table index.
     */
    public static char alphaKey;
    /**
     * flowCounter and flowIndex are advanced by the lookup methods, decodeCounter and decodeIndex
     * by the decoders; every update stores a sum modulo 128, so each value stays in 0..127.
     */
    public static int flowCounter = 1;
    public static int decodeCounter;
    public static int decodeIndex = 1;
    // Decoded key -> detectors that are tried for it.
    public static Map<String, List<? extends ValueSource>> detectors;
    /**
     * Starts at 0 and, during the static block, is only read by listOfDetectors, which leaves
     * flowCounter at (0 + 19) % 128 = 19 after each call.
     */
    public static int flowIndex;

    static {
        // Must run first because every decrypt call below reads xorKey, alphaKey and alphabet.
        initKeys();
        KeyEvent.getMaxKeyCode();
        // LinkedHashMap keeps keys in insertion order; if two entries decode to the same key, the
        // later put replaces the earlier list.
        Map map = new LinkedHashMap<>();
        // Every key is built the same way: a length and, for decryptWithByteKey, a byte subtracted
        // from characters are computed from Android calls on constant arguments, then the decoded
        // string comes back through a one-slot array and is interned.
        byte b1 = (byte) (114 - ExpandableListView.getPackedPositionGroup(0L));
        int capsMode = 5 - TextUtils.getCapsMode("", 0, 0);
        Object[] objArr = new Object[1];
        decryptWithByteKey("", capsMode, b1, objArr);
        map.put(((String) objArr[0]).intern(), listOfDetectors(new ReflectiveStringLoader()));
        byte b2 = (byte) (118 - TextUtils.indexOf("", '0'));
        // TextUtils.indexOf returns -1 when the character is absent, so this gives 9 and the byte
        // above gives 118 - (-1) = 119.
        int indexOf = TextUtils.indexOf("", '0') + 10;
        Object[] objArr2 = new Object[1];
        decryptWithByteKey("", indexOf, b2, objArr2);
        map.put(((String) objArr2[0]).intern(), listOfDetectors(new ReflectiveDecoder()));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int groupSign = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
        Object[] objArr3 = new Object[1];
        decryptWithKey("", groupSign, objArr3);
        map.put(((String) objArr3[0]).intern(), listOfDetectors(new ReflectiveInfoProvider()));
        long uptimeMillis = SystemClock.uptimeMillis();
        int uptimeSign = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
        Object[] objArr4 = new Object[1];
        decryptWithKey("", uptimeSign, objArr4);
        // Two probes share one key; getAvailableProviders returns the available ones in this
        // order.
        map.put(((String) objArr4[0]).intern(), listOfDetectors(new SdkInfoBase.TtAdSdkInfo(), new SdkInfoBase.PangleSdkInfo()));
        int alpha = Color.alpha(0);
        Object[] objArr5 = new Object[1];
        decryptWithKey("", alpha, objArr5);
        map.put(((String) objArr5[0]).intern(), listOfDetectors(new CharStringDecoder()));
        byte b3 = (byte) (103 - Color.blue(0));
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an int, so this yields
        // 10.
        int rgb = Color.rgb(0, 0, 0) + 16777226;
        Object[] objArr6 = new Object[1];
        decryptWithByteKey("", rgb, b3, objArr6);
        map.put(((String) objArr6[0]).intern(), listOfDetectors(new SecondaryConstantsProvider()));
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        Object[] objArr7 = new Object[1];
        decryptWithKey("", packedPositionType, objArr7);
        map.put(((String) objArr7[0]).intern(), listOfDetectors(new ConstantsProvider()));
        byte b4 = (byte) (6 - View.MeasureSpec.getSize(0));
        int metaState = 7 - KeyEvent.normalizeMetaState(0);
        Object[] objArr8 = new Object[1];
        decryptWithByteKey("", metaState, b4, objArr8);
        map.put(((String) objArr8[0]).intern(), listOfDetectors(new FairBidClassNames()));
        int indexOf2 = -1 - TextUtils.indexOf("", '0', 0, 0);
        Object[] objArr9 = new Object[1];
        decryptWithKey("", indexOf2, objArr9);
        map.put(((String) objArr9[0]).intern(), listOfDetectors(new StringDecoder4()));
        byte b5 = (byte) (TextUtils.lastIndexOf("", '0') + 13);
        int axis = 4 - MotionEvent.axisFromString("");
        Object[] objArr10 = new Object[1];
        decryptWithByteKey("", axis, b5, objArr10);
        map.put(((String) objArr10[0]).intern(), listOfDetectors(new OfferWallInfoProvider()));
        byte b6 = (byte) (22 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        int touchSlop = (ViewConfiguration.getTouchSlop() >> 8) + 6;
        Object[] objArr11 = new Object[1];
        decryptWithByteKey("", touchSlop, b6, objArr11);
        map.put(((String) objArr11[0]).intern(), listOfDetectors(new ServiceClassNames()));
        // Same opaque-black arithmetic: -16777216 + 16777261 = 45, used as the byte.
        byte b7 = (byte) (Color.rgb(0, 0, 0) + 16777261);
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0) + 6;
        Object[] objArr12 = new Object[1];
        decryptWithByteKey("", measureSpec, b7, objArr12);
        map.put(((String) objArr12[0]).intern(), listOfDetectors(new SdkInfoProvider()));
        // -16777216 + 16777287 = 71, used as the byte.
        byte b8 = (byte) (Color.rgb(0, 0, 0) + 16777287);
        int keyRepeatDelay = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11;
        Object[] objArr13 = new Object[1];
        decryptWithByteKey("", keyRepeatDelay, b8, objArr13);
        map.put(((String) objArr13[0]).intern(), listOfDetectors(new StringResources()));
        int argb = Color.argb(0, 0, 0, 0);
        Object[] objArr14 = new Object[1];
        decryptWithKey("", argb, objArr14);
        map.put(((String) objArr14[0]).intern(), listOfDetectors(new AdapterInfo()));
        byte b9 = (byte) (9 - (android.os.Process.myTid() >> 22));
        int green = Color.green(0) + 4;
        Object[] objArr15 = new Object[1];
        decryptWithByteKey("", green, b9, objArr15);
        map.put(((String) objArr15[0]).intern(), listOfDetectors(new InfoProvider2()));
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
        Object[] objArr16 = new Object[1];
        decryptWithKey("", packedPositionGroup, objArr16);
        map.put(((String) objArr16[0]).intern(), listOfDetectors(new ReflectiveStrings.MIntegralProvider(), new ReflectiveStrings.MBridgeProvider()));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int timeoutSign = 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] objArr17 = new Object[1];
        decryptWithKey("", timeoutSign, objArr17);
        map.put(((String) objArr17[0]).intern(), listOfDetectors(new StringResolver()));
        byte b10 = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 126);
        int bitsPerPixel = 4 - ImageFormat.getBitsPerPixel(0);
        Object[] objArr18 = new Object[1];
        decryptWithByteKey("", bitsPerPixel, b10, objArr18);
        map.put(((String) objArr18[0]).intern(), listOfDetectors(new ObfuscatedStrings()));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int childSign = -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] objArr19 = new Object[1];
        decryptWithKey("", childSign, objArr19);
        map.put(((String) objArr19[0]).intern(), listOfDetectors(new StringLookup()));
        int indexOf3 = TextUtils.indexOf("", "", 0);
        Object[] objArr20 = new Object[1];
        decryptWithKey("", indexOf3, objArr20);
        map.put(((String) objArr20[0]).intern(), listOfDetectors(new StringDecoder5()));
        byte b11 = (byte) (92 - (android.os.Process.myPid() >> 22));
        int opacity = 12 - Drawable.resolveOpacity(0, 0);
        Object[] objArr21 = new Object[1];
        decryptWithByteKey("", opacity, b11, objArr21);
        map.put(((String) objArr21[0]).intern(), listOfDetectors(new SecondaryAdapterInfo()));
        byte b12 = (byte) ((android.os.Process.myTid() >> 22) + 60);
        int blue = Color.blue(0) + 6;
        Object[] objArr22 = new Object[1];
        decryptWithByteKey("", blue, b12, objArr22);
        map.put(((String) objArr22[0]).intern(), listOfDetectors(new NameProvider()));
        float length = PointF.length(0.0F, 0.0F);
        int lengthSign = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
        Object[] objArr23 = new Object[1];
        decryptWithKey("", lengthSign, objArr23);
        map.put(((String) objArr23[0]).intern(), listOfDetectors(new SdkStringProvider()));
        byte b13 = (byte) (105 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int indexOf4 = 8 - TextUtils.indexOf("", "", 0, 0);
        Object[] objArr24 = new Object[1];
        decryptWithByteKey("", indexOf4, b13, objArr24);
        map.put(((String) objArr24[0]).intern(), listOfDetectors(new StringDecoder6(), new StringDecoder6.Fallback()));
        long uptimeMillis2 = SystemClock.uptimeMillis();
        byte b14 = (byte) (17 - (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1));
        long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
        int childSign2 = 5 - (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1);
        Object[] objArr25 = new Object[1];
        decryptWithByteKey("", childSign2, b14, objArr25);
        map.put(((String) objArr25[0]).intern(), listOfDetectors(new StringDecoder7.TokenDecoder(), new StringDecoder7.KeyDecoder()));
        // Exposed read-only; the lists inside are the fixed-size views built by listOfDetectors.
        detectors = Collections.unmodifiableMap(map);
        // With flowCounter at 19 from the last listOfDetectors call, i is 52, which is even, so
        // class initialization ends here with flowIndex set to 52.
        int i = flowCounter + 33;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Decodes str into objArr[0]: i and a key derived from xorKey go to CharPermuter.permute, the
     * first four characters of the permuted array then act as a rolling key and are left out of
     * the result. Any Throwable leaves through rethrow.
     */
    public static void decryptWithKey(String str, int i, Object[] objArr) {
        try {
            // An odd sum takes the decoding path; decodeCounter starts at 0, so the first call
            // ever gets 1 and decodes.
            int i1 = decodeCounter + 1;
            decodeIndex = i1 % 128;
            if (i1 % 2 != 0) {
                char[] charArray = str.toCharArray();
                CharPermuter charPermuter = new CharPermuter();
                // The fixed constant is XORed with xorKey first, so permute gets a different key
                // from the one passed to the per-character helper.
                char[] permute = CharPermuter.permute(xorKey ^ 0x69e1d51ccdf1838aL, charArray, i);
                // Indexes 0 to 3 hold key material, so decoding starts at index 4.
                charPermuter.start = 4;
                int i2 = decodeIndex + 41;
                decodeCounter = i2 % 128;
                while (charPermuter.start < permute.length) {
                    int position = charPermuter.start;
                    int i5 = decodeIndex + 69;
                    decodeCounter = i5 % 128;
                    // offset is the position within the output, e.g. 0 for index 4 and 5 for index
                    // 9; it is also stored in charPermuter.length.
                    int offset = charPermuter.length = position - 4;
                    // Each character is mixed with one of the four leading characters, chosen
                    // cyclically: index 4 pairs with index 0, index 7 with 3, index 8 with 0
                    // again.
                    long j = permute[position] ^ permute[position % 4];
                    long key = xorKey;
                    Throwable failure;
                    step: {
                        Map map;
                        char charValue;
                        try {
                            Object[] args = {j, (long) offset, key};
                            map = ReflectionCache.methodCache;
                            // The helper is resolved once and cached under a fixed integer id, so
                            // later calls skip class resolution and getMethod.
                            Object method = map.get(-1940136765);
                            if (method == null) {
                                char c = (char) (TextUtils.lastIndexOf("", '0') + 24708);
                                int colorBlue = Color.blue(0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class cls = (Class) ReflectionCache.resolveClass(c, colorBlue,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 39);
                                // A public static method taking three longs is looked up; its
                                // result is cast to Character, so any other return type fails with
                                // ClassCastException and takes the failure path.
                                method = cls.getMethod("", long.class, long.class, long.class);
                                map.put(-1940136765, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break step;
                        }
                        // Written in place; since position % 4 always falls in 0..3 and writes
                        // start at 4, decoded characters never become key material for later ones.
                        permute[position] = charValue;
                        try {
                            // Nothing else in this loop changes charPermuter.start, so the loop
                            // ends only if this helper call advances it.
                            Object[] args = {charPermuter, charPermuter};
                            Object method = map.get(-1478606331);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass((char) (24707 - View.combineMeasuredStates(0, 0)),
                                        -16777216 - Color.rgb(0, 0, 0), 40 - Color.red(0)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-1478606331, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Skips the error handling below and moves on to the next position.
                            continue;
                        } catch (Throwable th) {
                            failure = th;
                        }
                    }
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException; the cause is thrown so callers see the original
                    // exception, otherwise the reflective failure itself is thrown.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Output length is permute.length - 4; a permuted array shorter than four
                // characters gives a negative count and new String throws
                // StringIndexOutOfBoundsException.
                String str2 = new String(permute, 4, permute.length - 4);
                int i9 = decodeCounter + 33;
                decodeIndex = i9 % 128;
                if (i9 % 2 == 0) {
                    int divided = 41 / 0;
                    objArr[0] = str2;
                    return;
                }
                objArr[0] = str2;
                return;
            }
            str.toCharArray();
            throw null;
        } catch (Throwable th) {
            // Any Throwable, checked or not, leaves this method without a throws clause.
            throw rethrow(th);
        }
    }

    // Digraph substitution over the decoded alphabet table, followed by an XOR mask.
    public static void decryptWithByteKey(String str, int i, byte b, Object[] objArr) {
        try {
            char[] charArray = str.toCharArray();
            // Carries the current pair: its start index and both characters, plus row and column
            // fields that are read after the reflective helper that receives this state.
            DigraphState state = new DigraphState();
            char[] table = alphabet;
            Throwable failure;
            decode: {
                // Each entry goes through the cached int-to-char helper; the mapped copy replaces
                // table for this call only, and alphabet itself is not changed.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    int n = 0;
                    while (n < length) {
                        int i2 = decodeIndex + 23;
                        decodeCounter = i2 % 128;
                        char entry = table[n];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            Map map = ReflectionCache.methodCache;
                            // Shares cache id -233523752 with the width lookup below, so whichever
                            // runs first stores the method for both.
                            Object method = map.get(-233523752);
                            if (method == null) {
                                char c = (char) (24707 - View.MeasureSpec.getMode(0));
                                int tid = android.os.Process.myTid() >> 22;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.resolveClass(c, tid,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 39))
                                        .getMethod("", int.class);
                                map.put(-233523752, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        decodedTable[n] = charValue;
                        n++;
                        int i4 = decodeCounter + 117;
                        decodeIndex = i4 % 128;
                    }
                    table = decodedTable;
                }
                // width is the row length of the table grid, so an index is row * width + column,
                // e.g. width 5, row 2, column 3 gives 13.
                char key = alphaKey;
                char width;
                try {
                    Object[] args = {(int) key};
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(-233523752);
                    if (method == null) {
                        char c = (char) (View.combineMeasuredStates(0, 0) + 24707);
                        int indexOf = -1 - TextUtils.indexOf("", '0', 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.resolveClass(c, indexOf,
                                41 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                .getMethod("", int.class);
                        map.put(-233523752, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                // The result has exactly i characters; str must hold at least i characters or
                // indexing throws ArrayIndexOutOfBoundsException.
                char[] result = new char[i];
                int limit;
                // Characters are decoded in pairs, so for odd i the last one is handled alone by
                // subtracting b: with i = 7, limit is 6 and result[6] = charArray[6] - b.
                if (i % 2 == 0) {
                    limit = i;
                } else {
                    limit = i - 1;
                    result[limit] = (char) (charArray[limit] - b);
                }
                if (limit > 1) {
                    state.index = 0;
                    int i2 = decodeIndex + 97;
                    decodeCounter = i2 % 128;
                    while (state.index < limit) {
                        int position = state.index;
                        char first = charArray[position];
                        state.firstChar = first;
                        int next = position + 1;
                        char second = charArray[next];
                        state.secondChar = second;
                        // A pair of identical characters skips the table and is only shifted back
                        // by b.
                        if (first == second) {
                            result[position] = (char) (first - b);
                            result[next] = (char) (second - b);
                        } else {
                            Map map;
                            int columnCheck;
                            try {
                                // The helper gets the state and width several times and returns an
                                // int that is compared with secondColumn to choose among the three
                                // substitution rules below.
                                Object[] args = {state, state, (int) width, state, state, (int) width,
                                        state, state, (int) width, state, state, (int) width, state};
                                map = ReflectionCache.methodCache;
                                Object method = map.get(551136299);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.resolveClass((char) (24707
                                            - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                            TextUtils.indexOf("", "", 0, 0), View.resolveSize(0, 0) + 40);
                                    method = cls.getMethod("", Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    map.put(551136299, method);
                                }
                                columnCheck = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            int secondColumn = state.secondColumn;
                            // On a match, a second helper gives the first character's table index,
                            // while the second character's index is computed directly from its own
                            // row and column.
                            if (columnCheck == secondColumn) {
                                int firstCharIndex;
                                try {
                                    Object[] args = {state, state, (int) width, (int) width, state, state,
                                            (int) width, (int) width, state, (int) width, state};
                                    Object method = map.get(1316879339);
                                    if (method == null) {
                                        Class cls = (Class) ReflectionCache.resolveClass((char) (24707 - TextUtils.getTrimmedLength("")),
                                                ExpandableListView.getPackedPositionGroup(0L),
                                                40 - TextUtils.indexOf("", "", 0, 0));
                                        method = cls.getMethod("", Object.class, Object.class, int.class,
                                                int.class, Object.class, Object.class, int.class, int.class,
                                                Object.class, int.class, Object.class);
                                        map.put(1316879339, method);
                                    }
                                    firstCharIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decode;
                                }
                                int secondCharIndex = state.secondRow * width + state.secondColumn;
                                int index = state.index;
                                result[index] = table[firstCharIndex];
                                result[index + 1] = table[secondCharIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Same row: both columns move one step left with wrap-around, e.g.
                                // width 5 turns column 0 into (0 + 5 - 1) % 5 = 4 and column 3
                                // into 2; the shifted columns are stored back in state.
                                if (firstRow == secondRow) {
                                    int firstColumn = state.firstColumn = (state.firstColumn + width - 1) % width;
                                    int shiftedSecondColumn = state.secondColumn = (secondColumn + width - 1) % width;
                                    int index = state.index;
                                    result[index] = table[firstRow * width + firstColumn];
                                    result[index + 1] = table[secondRow * width + shiftedSecondColumn];
                                } else {
                                    int secondCharIndex = secondRow * width + state.firstColumn;
                                    int index = state.index;
                                    result[index] = table[firstRow * width + secondColumn];
                                    result[index + 1] = table[secondCharIndex];
                                }
                            }
                        }
                        // Moves to the next pair; limit is even, so the index never lands on the
                        // odd tail handled above.
                        state.index += 2;
                    }
                }
                // The mask is the last step for every output character, including the odd tail and
                // pairs that skipped the table.
                for (int k = 0; k < i; k++) {
                    int i3 = decodeIndex + 81;
                    decodeCounter = i3 % 128;
                    result[k] ^= 0x359a;
                }
                objArr[0] = new String(result);
                return;
            }
            // Same unwrapping as in decryptWithKey: the target's own exception is thrown when
            // reflection wrapped it.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns, in registration order, the probes under name that pass isProviderAvailable; an
     * empty list means none passed. A name that is not a key makes get return null, so iterator
     * throws NullPointerException.
     */
    public static ArrayList getAvailableProviders(String name) {
        ArrayList arrayList = new ArrayList<>();
        Iterator<? extends ValueSource> iterator = detectors.get(name).iterator();
        while (iterator.hasNext()) {
            int i = flowCounter + 61;
            flowIndex = i % 128;
            // An even sum takes the filtering path, which also advances flowCounter after each
            // probe that is added.
            if (i % 2 == 0) {
                ValueSource valueSource = iterator.next();
                if (!isProviderAvailable(valueSource)) {
                    continue;
                }
                arrayList.add(valueSource);
                int i1 = flowIndex + 15;
                flowCounter = i1 % 128;
                continue;
            }
            isProviderAvailable(iterator.next());
            throw null;
        }
        return arrayList;
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the varargs array, so add or remove on it
     * throws UnsupportedOperationException while set writes through to the array.
     */
    public static List<? extends ValueSource> listOfDetectors(ValueSource... valueSourceArr) {
        int i = flowIndex + 123;
        flowCounter = i % 128;
        List asList = Arrays.asList(valueSourceArr);
        int i2 = flowIndex + 19;
        flowCounter = i2 % 128;
        return asList;
    }

    /**
     * Sets the key material read by both decoders; the static block calls it before any decoding,
     * and calling it again restores the same values.
     */
    public static void initKeys() {
        xorKey = -5652270602012914038L;
        alphaKey = '\ud82d';
        alphabet = new char[0];
    }

    /**
     * When Prode.isEnabled() is true the probe's own getSdkClass is used; otherwise its class name
     * goes to Class.forName, which also runs that class's static initializer. Any Throwable, such
     * as ClassNotFoundException, a LinkageError or an exception from getSdkClass, gives false; a
     * normal return gives true.
     */
    public static boolean isProviderAvailable(ValueSource valueSource) {
        int i = flowCounter + 117;
        flowIndex = i % 128;
        try {
            if (!Prode.isEnabled()) {
                Class.forName(valueSource.getClassName());
            } else {
                valueSource.getSdkClass();
            }
        } catch (Throwable th) {
            return false;
        }
        int i2 = flowCounter + 11;
        flowIndex = i2 % 128;
        return true;
    }

    /**
     * The list is read from objArr[0], and a value that is not a List throws ClassCastException.
     * On the even-sum path it returns Boolean.TRUE at the first probe that passes
     * isProviderAvailable, so later probes are not checked, and Boolean.FALSE for an empty list or
     * when none pass.
     */
    public static Object anyProviderAvailable(Object[] objArr, int i, int i2, int i3) {
        List list = (List) objArr[0];
        int i4 = flowCounter + 69;
        flowIndex = i4 % 128;
        if (i4 % 2 == 0) {
            for (ValueSource valueSource : (List<ValueSource>) list) {
                if (!isProviderAvailable(valueSource)) {
                    continue;
                }
                int i5 = flowIndex + 9;
                flowCounter = i5 % 128;
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        list.iterator();
        throw null;
    }

    /**
     * The cast to T is erased at runtime, so a checked Throwable is thrown without a throws
     * clause; the declared RuntimeException is never returned, and callers write throw rethrow(th)
     * only to satisfy the compiler's flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
