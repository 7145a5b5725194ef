/*
 * Holds one bridge message (event type, enabled flag, URL, content text, numeric value and
 * visibility flag) and exposes it to name-based calls through invoke6. invoke6 hashes the
 * requested name, confirms the match against text rebuilt by decodeString or decodeSequence, maps
 * it to an action number, and then reads or writes a field, in some actions through the static
 * dispatch method. toJson packs the event type, value, URL and visibility into a nested JSON
 * object. The static counters stateA to stateD are shared by all instances and are stepped modulo
 * 128 by most methods. The decoders read the static tables that initTables fills during class
 * loading, and they call methods looked up by reflection and cached in ReflectionCache.methods.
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

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * invoke6 overrides a method from BridgeBase or Configurable. The instance fields below hold the
 * message data, and the static fields are shared decoding inputs and counters.
 */
public class BridgeMessage extends BridgeBase implements Configurable {
    /**
     * Character table for decodeString. When it is non-null, each entry is passed through the
     * reflective int-to-Character method before the pair lookups index into it.
     */
    public static char[] prefixChars;
    /**
     * Seed for the row width in decodeString. It goes through the same reflective char method, and
     * the result is the width used in every row * width + column index.
     */
    public static char encodedWidth;
    /**
     * Mixed into decodeSequence twice: once as the second argument of the index lookup, and once,
     * after an XOR with the long constant, into the starting read position.
     */
    public static int seedA;
    /**
     * Second argument of the length lookup in decodeSequence. It is also added, after an XOR, to
     * the table byte when the length comes from byteTable.
     */
    public static int seedB;
    /**
     * Passed to the four-argument reflective call that yields the first character in
     * decodeSequence.
     */
    public static int seedC;
    /**
     * Byte source for decodeSequence. Bytes are read starting at pair.leftInt and moving downward,
     * and each one is XORed with the long constant before use.
     */
    public static byte[] byteTable;
    /**
     * Shared counters, each kept in 0..127 by the % 128 at every update. Their parity picks
     * between branches in several methods, so any call order changes which branches later calls
     * take.
     */
    public static int stateA = 1;
    public static int stateB;
    public static int stateC = 1;
    public static int stateD;
    /**
     * Written by setEventType (action 0), read through dispatch selector 2 (action 1), and written
     * into toJson.
     */
    public String eventType;
    /**
     * Written by action 6 and read by isEnabled. Action 12 uses it to choose which prefix text to
     * build.
     */
    public boolean enabled;
    /**
     * Written by setUrl (action 8), read by action 9, and written into toJson.
     */
    public String url;
    /**
     * Starts as an empty string so that action 12 still has text to append if content was never
     * set. It is written through dispatch (action 2) and read by action 3.
     */
    public String content = "";
    /**
     * -1.0 marks the value as unset. toJson writes the value only when it is strictly greater than
     * -1.0, so -1.0, -5.0 and NaN are left out while 0.0 is written.
     */
    public double value = -1.0;
    /**
     * Written by setVisible. toJson adds the flag only when it is true and other details exist.
     */
    public boolean visible = false;

    static {
        // Must run first because both decoders read the tables and seeds it assigns.
        initTables();
        // The results of these static platform calls are discarded, and none of them writes the
        // fields of this class.
        TextUtils.lastIndexOf("", '0', 0, 0);
        Drawable.resolveOpacity(0, 0);
        TypedValue.complexToFloat(0);
        TextUtils.indexOf("", '0', 0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getScrollBarFadeDuration();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        android.os.Process.getGidForName("");
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ExpandableListView.getPackedPositionChild(0L);
        View.resolveSize(0, 0);
        TextUtils.getOffsetBefore("", 0);
        Color.red(0);
        View.getDefaultSize(0, 0);
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getKeyRepeatTimeout();
        android.os.Process.myTid();
        View.resolveSize(0, 0);
        View.resolveSize(0, 0);
        TextUtils.indexOf("", '0', 0);
        Color.green(0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ExpandableListView.getPackedPositionForGroup(0);
        ExpandableListView.getPackedPositionChild(0L);
        TextUtils.indexOf("", "");
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getLongPressTimeout();
        TextUtils.indexOf("", '0');
        Drawable.resolveOpacity(0, 0);
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getKeyRepeatDelay();
        TypedValue.complexToFloat(0);
        AudioTrack.getMinVolume();
        ViewConfiguration.getPressedStateDuration();
        TextUtils.indexOf("", "", 0);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.getTrimmedLength("");
        TextUtils.lastIndexOf("", '0', 0, 0);
        KeyEvent.keyCodeFromString("");
        Color.green(0);
        KeyEvent.getDeadChar(0, 0);
        Color.blue(0);
        TextUtils.indexOf("", '0', 0);
        TextUtils.getTrimmedLength("");
        android.os.Process.myPid();
        // With stateA at its initial value of 1, i is 88, so stateD becomes 88. Because 88 is
        // even, the branch below is skipped during class loading.
        int i = stateA + 87;
        stateD = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            try {
                int i1 = 7 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes character pairs against the character table (row * width + column), then XORs every char.
    public static void decodeString(String encoded, int length, byte offset, Object[] out) {
        // Any throwable, checked ones included, reaches the outer catch and leaves through
        // rethrow, so the method declares no exceptions.
        try {
            int i1 = stateB + 125;
            stateC = i1 % 128;
            int i2 = i1 % 2;
            // The pair loop reads source at indices up to length - 1, so source has to be at least
            // that long whenever pairs are decoded.
            char[] source = encoded.toCharArray();
            DecodeState state = new DecodeState();
            char[] table = prefixChars;
            Throwable failure;
            decoding: {
                // The table is transformed only when prefixChars is non-null. A null table skips
                // this step and is then used as it is for the indexing below.
                if ((table != null ? 95 : 33) == 95) {
                    int i3 = stateB + 93;
                    stateC = i3 % 128;
                    int tableLength;
                    char[] decodedTable;
                    int position;
                    // The parity of stateB + 93 picks the starting position. When the loop starts
                    // at 1, decodedTable[0] keeps its default '\0'.
                    if (i3 % 2 == 0) {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        position = 1;
                    } else {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        position = 0;
                    }
                    for (; position < tableLength; position++) {
                        char c = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Each reflective Method is cached under an integer key, so
                            // resolveClass and getMethod run only when the key is missing. Key
                            // -233523752 is shared with the width lookup below, and whichever
                            // lookup runs first fills it.
                            Map map = ReflectionCache.methods;
                            Object method = map.get(-233523752);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass((char) (ImageFormat.getBitsPerPixel(0) + 24708),
                                        ViewConfiguration.getPressedStateDuration() >> 16,
                                        40 - KeyEvent.getDeadChar(0, 0))).getMethod("", int.class);
                                map.put(-233523752, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            // Leaving the labelled block jumps straight to the cause-unwrapping
                            // code after it, and the partly built table is dropped.
                            break decoding;
                        }
                        decodedTable[position] = charValue;
                    }
                    table = decodedTable;
                }
                // The row width comes from encodedWidth through the same cached char method. Every
                // pair lookup below depends on it.
                char widthSeed = encodedWidth;
                char width;
                try {
                    Object[] args = {(int) widthSeed};
                    Map map = ReflectionCache.methods;
                    Object method = map.get(-233523752);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 24707),
                                KeyEvent.getDeadChar(0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 40))
                                .getMethod("", int.class);
                        map.put(-233523752, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    failure = e1;
                    break decoding;
                }
                char[] result = new char[length];
                int pairEnd;
                // An odd length decodes its last character alone (source minus offset), so the
                // pair loop always sees an even count. For length 7, pairEnd is 6 and result[6] =
                // source[6] - offset. For length 6, pairEnd stays 6.
                if ((length % 2 != 0 ? 0 : 1) != 0) {
                    pairEnd = length;
                } else {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (source[pairEnd] - offset);
                }
                // Pairs are decoded only when pairEnd is at least 2. Lengths 0 and 1 go straight
                // to the XOR pass.
                if ((pairEnd > 1 ? 0 : 1) != 1) {
                    state.index = 0;
                    int i4 = stateC + 125;
                    stateB = i4 % 128;
                    int i5 = i4 % 2;
                    while (true) {
                        // state.index steps by 2 at the end of each pass, so the pairs are (0,1),
                        // (2,3) and so on up to pairEnd.
                        int i6 = state.index;
                        if ((i6 < pairEnd ? 0 : 1) != 0) {
                            break;
                        }
                        char c = source[i6];
                        state.firstChar = c;
                        int i7 = i6 + 1;
                        char c1 = source[i7];
                        state.secondChar = c1;
                        // Two equal characters skip the table, and each of them just has offset
                        // subtracted.
                        if (c == c1) {
                            result[i6] = (char) (c - offset);
                            result[i7] = (char) (c1 - offset);
                            int i8 = stateB + 41;
                            stateC = i8 % 128;
                            int i9 = i8 % 2;
                        } else {
                            Map map;
                            int intValue;
                            try {
                                // The 13-argument reflective call gets the shared DecodeState and
                                // the width several times. Its Integer result is compared with
                                // state.secondColumn, and every row and column read later comes
                                // from that same state object.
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
                                map = ReflectionCache.methods;
                                Object method = map.get(551136299);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class owner = (Class) ReflectionCache.resolveClass((char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 24706),
                                            View.resolveSizeAndState(0, 0, 0), Color.red(0) + 40);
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
                                    map.put(551136299, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decoding;
                            }
                            int i8 = state.secondColumn;
                            // A result equal to secondColumn takes the branch with the second
                            // reflective call. Any other result takes the row comparison further
                            // down.
                            if ((intValue == i8 ? 0 : 1) != 1) {
                                int i9 = stateC + 3;
                                stateB = i9 % 128;
                                int i10 = i9 % 2;
                                int intValue1;
                                try {
                                    // The 11-argument call returns the table index for the first
                                    // character directly. The second character still uses
                                    // secondRow * width + secondColumn.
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
                                    Object method = map.get(1316879339);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getMinimumFlingVelocity()
                                                >> 16) + 24707), Drawable.resolveOpacity(0, 0),
                                                40 - (android.os.Process.myPid() >> 22));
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
                                        map.put(1316879339, method);
                                    }
                                    intValue1 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break decoding;
                                }
                                // Example: with width 5, secondRow 2 and secondColumn 3, the
                                // second character is table[13].
                                int i11 = state.secondRow * width + state.secondColumn;
                                int i12 = state.index;
                                result[i12] = table[intValue1];
                                result[i12 + 1] = table[i11];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // When both characters share a row, each column is recomputed
                                // through w0_2.q with the width before indexing into that same
                                // row.
                                if (firstRow == secondRow) {
                                    int i10 = stateC + 93;
                                    stateB = i10 % 128;
                                    int i11 = i10 % 2;
                                    int i12 = state.firstColumn = androidx.appcompat.widget.w0_2.q(state.firstColumn, width, 1, width);
                                    int i13 = state.secondColumn = androidx.appcompat.widget.w0_2.q(i8, width, 1, width);
                                    int i14 = state.index;
                                    result[i14] = table[firstRow * width + i12];
                                    result[i14 + 1] = table[secondRow * width + i13];
                                } else {
                                    // When the rows differ, the columns are swapped between the
                                    // two characters. With width 5, firstRow 1, firstColumn 2,
                                    // secondRow 3 and secondColumn 4, the result is table[9]
                                    // followed by table[17].
                                    int i10 = secondRow * width + state.firstColumn;
                                    int i11 = state.index;
                                    result[i11] = table[firstRow * width + i8];
                                    result[i11 + 1] = table[i10];
                                }
                            }
                        }
                        // The index moves past both characters of the pair, whichever branch
                        // produced them.
                        state.index += 2;
                    }
                }
                // The XOR runs over all length characters, including the odd tail character and
                // pairs decoded by offset alone.
                for (int i4 = 0; (i4 < length ? 0 : 1) != 1; i4++) {
                    result[i4] ^= 0x359a;
                }
                // The method is void, so the decoded text goes back through out[0]. Callers pass a
                // one-element array.
                out[0] = new String(result);
                return;
            }
            // A reflective failure usually wraps the real throwable, so its cause is thrown when
            // there is one. Otherwise the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Passes checked throwables through without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a string from the byte table; each char is derived from the previous one.
    public static void decodeSequence(byte mask, short addend, int charKey, int indexKey, int lengthKey, Object[] out) {
        try {
            CharIntPair pair = new CharIntPair();
            StringBuilder builder = new StringBuilder();
            // The length comes first from the cached two-int reflective method (key -1723014006),
            // called with lengthKey and seedB.
            int lengthSeed = seedB;
            Throwable failure;
            decoding: {
                int length;
                int i3;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = lengthKey;
                    Map map = ReflectionCache.methods;
                    Object method = map.get(-1723014006);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        float maxVolume1 = AudioTrack.getMaxVolume();
                        Class owner = (Class) ReflectionCache.resolveClass((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 24706),
                                1 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1),
                                TextUtils.lastIndexOf("", '0', 0) + 41);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = owner.getMethod("", types);
                        map.put(-1723014006, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                    // A result of -1 selects the table-driven length (fromTable = 1). Any other
                    // value is used directly as the character count.
                    i3 = length == -1 ? 41 : 78;
                } catch (Throwable e1) {
                    failure = e1;
                    break decoding;
                }
                int fromTable;
                if (i3 != 41) {
                    fromTable = 0;
                } else {
                    fromTable = 1;
                }
                if (fromTable != 0) {
                    byte[] table = byteTable;
                    if ((table != null ? 0 : 1) == 0) {
                        int i5 = stateB + 63;
                        stateC = i5 % 128;
                        int tableLength;
                        byte[] decodedTable;
                        if (i5 % 2 == 0) {
                            tableLength = table.length;
                            decodedTable = new byte[tableLength];
                        } else {
                            tableLength = table.length;
                            decodedTable = new byte[tableLength];
                        }
                        for (int i6 = 0; i6 < tableLength; i6++) {
                            byte b1 = table[i6];
                            byte byteValue;
                            try {
                                Object[] args = {(int) b1};
                                Map map = ReflectionCache.methods;
                                // Key -233702498 caches an int-to-Byte method, separate from the
                                // char method used by decodeString.
                                Object method = map.get(-233702498);
                                if (method == null) {
                                    char c = (char) (KeyEvent.getDeadChar(0, 0) + 24707);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.resolveClass(c,
                                            packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                            KeyEvent.normalizeMetaState(0) + 40)).getMethod("", int.class);
                                    map.put(-233702498, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decoding;
                            }
                            decodedTable[i6] = byteValue;
                        }
                        int i6 = stateB + 35;
                        stateC = i6 % 128;
                        int i7 = i6 % 2;
                        table = decodedTable;
                    }
                    // The index into byteTable uses the same cached method as the length lookup,
                    // this time called with indexKey and seedA.
                    byte[] currentTable = byteTable;
                    int indexSeed = seedA;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = indexSeed;
                        args[0] = indexKey;
                        Map map = ReflectionCache.methods;
                        Object method = map.get(-1723014006);
                        if (method == null) {
                            char c1 = (char) (24706 - TextUtils.lastIndexOf("", '0', 0));
                            int i5 = KeyEvent.getMaxKeyCode() >> 16;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class owner = (Class) ReflectionCache.resolveClass(c1, i5,
                                    41 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = owner.getMethod("", types);
                            map.put(-1723014006, method);
                        }
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        failure = e1;
                        break decoding;
                    }
                    // Both terms are cut to a byte, and so is their sum, so this length always
                    // falls in -128..127. A negative or zero result produces an empty string
                    // below.
                    length = (byte) ((byte) (int) (currentTable[index] ^ 0xa3783509722fcd70L)
                            + (int) (seedB ^ 0xa3783509722fcd70L));
                }
                // A length of 0 or less skips all appending, and out[0] receives an empty string.
                if (length > 0) {
                    // The start position is indexKey + length - 2 plus seedA XORed with the
                    // constant. One more is added when the length came from the table, as the next
                    // branch sets i6 to 1 in that case.
                    int i5 = indexKey + length - 2 + (int) (seedA ^ 0xa3783509722fcd70L);
                    int i6;
                    if ((fromTable ^ 1) != 1) {
                        i6 = 1;
                    } else {
                        int i7 = stateC + 61;
                        stateB = i7 % 128;
                        int i8 = i7 % 2;
                        i6 = 0;
                    }
                    pair.leftInt = i5 + i6;
                    int charSeed = seedC;
                    Object appended;
                    try {
                        // The four-argument call gets pair, charKey, seedC and builder. The value
                        // it returns is cast to StringBuilder and then receives pair.leftChar as
                        // the first character.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charSeed;
                        args[1] = charKey;
                        args[0] = pair;
                        Map map = ReflectionCache.methods;
                        Object method = map.get(-1587026704);
                        if (method == null) {
                            char c = (char) (TextUtils.getTrimmedLength("") + 24707);
                            int alpha = Color.alpha(0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class owner = (Class) ReflectionCache.resolveClass(c, alpha,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 40);
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = owner.getMethod("", types);
                            map.put(-1587026704, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        failure = e1;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(pair.leftChar);
                    // rightChar keeps the previous character, because each later character is
                    // computed relative to it.
                    pair.rightChar = pair.leftChar;
                    byte[] table = byteTable;
                    // The XORed copy only decides hasTable. The loop reads byteTable itself and
                    // XORs each byte as it goes.
                    if ((table != null ? 77 : 33) != 33) {
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        for (int i7 = 0; i7 < tableLength; i7++) {
                            decodedTable[i7] = (byte) (int) (table[i7] ^ 0xa3783509722fcd70L);
                        }
                        table = decodedTable;
                    }
                    int hasTable;
                    if (table != null) {
                        int i8 = stateB + 121;
                        stateC = i8 % 128;
                        int i9 = i8 % 2;
                        hasTable = 1;
                    } else {
                        hasTable = 0;
                    }
                    pair.rightInt = 1;
                    // The loop adds length - 1 more characters, so the output holds exactly length
                    // characters. For length 4 it reads three bytes: at start, start - 1 and start
                    // - 2.
                    while (pair.rightInt < length) {
                        int i8 = stateB + 99;
                        stateC = i8 % 128;
                        int i9 = i8 % 2;
                        if (hasTable == 0) {
                            pair.leftInt--;
                            throw null;
                        }
                        byte b1 = (byte) (int) (byteTable[pair.leftInt--] ^ 0xa3783509722fcd70L);
                        // Each new character is the previous one plus ((byte)(tableByte + addend)
                        // ^ mask). With previous 'A' (65), tableByte 3, addend 2 and mask 1, the
                        // value is (5 ^ 1) = 4, giving 'E' (69).
                        builder.append(pair.leftChar = (char) (pair.rightChar + ((byte) (b1 + addend) ^ mask)));
                        pair.rightChar = pair.leftChar;
                        pair.rightInt++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs once from the static initializer, before either decoder can read these values.
     */
    public static void initTables() {
        encodedWidth = '\ud82e';
        prefixChars = new char[]{};
        seedA = 137653831;
        seedB = 1915735304;
        seedC = 1431647467;
        byteTable = new byte[]{};
    }

    // The selector mixed from the three ints picks the accessor: 1 reads visible, 2 reads eventType, any other value writes content.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        // The mixed expression reduces to selector = i + i1 for every input, so i2 has no effect.
        // For example, i = 1 and i1 = 0 give 1 whatever i2 is.
        int i3 = ~i;
        int i4 = ~i2;
        int selector = (i3 | ~(i1 | i4)) * 783 + (~(i3 | i4 | i1) * -783 + (~i1 * -783 + (i1 * -782 + i * 784)));
        Object o = null;
        int i6 = 0;
        if (selector != 1) {
            if (selector != 2) {
                // Both selector 0 (from action 2) and any other unmatched selector land here, and
                // they need args[1] to be a String. The content write happens before the parity
                // step.
                BridgeMessage message = (BridgeMessage) args[0];
                String content = (String) args[1];
                int current = stateA;
                int i7 = current + 97;
                stateD = i7 % 128;
                int i8 = i7 % 2;
                message.content = content;
                int i9 = current + 7;
                stateD = i9 % 128;
                if ((i9 % 2 != 0 ? 1 : i6) == 1) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            } else {
                // Selector 2 returns the event type unchanged. Action 1 casts it back to String.
                BridgeMessage message = (BridgeMessage) args[0];
                int i7 = stateA + 45;
                int i8 = i7 % 128;
                stateD = i8;
                int i9 = i7 % 2 != 0 ? 1 : i6;
                String eventType = message.eventType;
                if (i9 == 1) {
                    try {
                        throw null;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                i8 += 5;
                stateA = i8 % 128;
                int i10 = i8 % 2;
                o = eventType;
            }
        } else {
            // Selector 1 returns visible boxed as a Boolean, which action 11 unboxes.
            BridgeMessage message = (BridgeMessage) args[0];
            int i7 = stateD + 47;
            int i8 = stateA = i7 % 128;
            int i9 = i7 % 2;
            boolean visible = message.visible;
            int i10 = i8 + 39;
            stateD = i10 % 128;
            int i11 = i10 % 2;
            o = visible;
        }
        return o;
    }

    /**
     * Steps stateD and then stateA before returning the flag. Starting from stateA 1, stateD
     * becomes 48 and stateA becomes 49, which is odd, so the flag is returned.
     */
    public final boolean isEnabled() {
        int i = stateA + 47;
        int i1 = stateD = i % 128;
        boolean enabled;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            enabled = this.enabled;
            try {
                int i2 = 21 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            enabled = this.enabled;
        }
        int i2 = i1 + 1;
        stateA = i2 % 128;
        if ((i2 % 2 == 0 ? 97 : 50) == 50) {
            return enabled;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Starting from stateA 1, stateD becomes 98 and stateA becomes 103. That value is odd, so the
     * method returns right after storing the flag.
     */
    public final void setVisible(boolean visible) {
        int i = stateA + 97;
        int i1 = stateD = i % 128;
        int i2 = i % 2;
        this.visible = visible;
        int i3 = i1 + 5;
        stateA = i3 % 128;
        if ((i3 % 2 == 0 ? 15 : 43) != 15) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds a detail object and nests it in the result under one key only when the detail object
     * is non-empty. The key strings come from static fields of StringDecoder8.
     */
    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        JSONObject details = new JSONObject();
        try {
            // org.json's put with a null value adds no entry, so an unset event type or URL is
            // left out of the output.
            details.put(StringDecoder8.decodedString2, this.eventType);
            double value = this.value;
            // Positive infinity passes this check, and JSONObject then throws for the non-finite
            // number. The catch below skips the URL, but the event type is already stored.
            if (value > -1.0) {
                int i1 = stateD + 49;
                stateA = i1 % 128;
                details.put(StringDecoder8.decodedString53, value);
                if (i1 % 2 == 0) {
                    int i3 = 16 / 0;
                }
            }
            details.put(StringDecoder8.decodedString54, this.url);
        } catch (JSONException ignored) {
        }
        // With no event type, no URL and value at -1.0, the result is {}, even when visible is
        // true, because the visibility flag is added only inside this block.
        if (details.length() > 0) {
            int i1 = stateD + 11;
            int i2 = i1 % 128;
            stateA = i2;
            if (visible) {
                i2 += 11;
                stateD = i2 % 128;
                try {
                    details.put(StringDecoder8.decodedString55, true);
                } catch (JSONException e) {
                    // If the put fails, the still-empty outer object is returned.
                    return result;
                }
            }
            try {
                result.put(StringDecoder8.decodedString52, details);
            } catch (JSONException e) {
                return result;
            }
        }
        int i1 = stateD + 19;
        stateA = i1 % 128;
        return result;
    }

    /**
     * Both steps start from the same stateA snapshot, so only stateD moves, ending at (stateA +
     * 111) % 128. For example, stateA 1 gives stateD 112.
     */
    public final void setUrl(String url) {
        int current = stateA;
        int i1 = current + 5;
        stateD = i1 % 128;
        int i2 = i1 % 2;
        this.url = url;
        int i3 = current + 111;
        stateD = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final Object invoke6(String name, List<Object> args, CallContext context) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The hash code only narrows the choice. Each case rebuilds the expected name and checks
        // it with equals, so a different name with the same hash gets action -1. A null name
        // throws here.
        int hashCode = name.hashCode();
        // Used as the 'true' value in the parity checks of actions 5 and 9.
        int i = 1;
        int action;
        switch (hashCode) {
            case -2010356102:
                {
                    short s1 = (short) (-74 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    int i2 = -662370613 - android.os.Process.getGidForName("");
                    int i3 = -2048631489 - Color.argb(0, 0, 0, 0);
                    int i4 = -121 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    byte b = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 65);
                    Object[] out = new Object[1];
                    decodeSequence(b, s1, i2, i3, i4, out);
                    // The decoder arguments mix constants with values from platform calls. The
                    // decoded text is interned before the equals check, which gives the same
                    // result as comparing without interning.
                    if (name.equals(((String) out[0]).intern())) {
                        action = 12;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1679773410:
                {
                    short s1 = (short) ((ViewConfiguration.getTouchSlop() >> 8) + 43);
                    int i2 = -662370600 - Color.green(0);
                    int i3 = (ViewConfiguration.getTapTimeout() >> 16) - 2048631528;
                    int i4 = Color.red(0) - 121;
                    byte b = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 75);
                    Object[] out = new Object[1];
                    decodeSequence(b, s1, i2, i3, i4, out);
                    if ((name.equals(((String) out[0]).intern()) ? 20 : 93) != 20) {
                        action = -1;
                        break;
                    }
                    action = 8;
                    break;
                }
            case -1457409854:
                {
                    short s1 = (short) ((android.os.Process.myTid() >> 22) + 102);
                    int i2 = -662370612 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int i3 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 2048631591;
                    float maxVolume = AudioTrack.getMaxVolume();
                    int i4 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 122;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    byte b = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 25);
                    Object[] out = new Object[1];
                    decodeSequence(b, s1, i2, i3, i4, out);
                    if (name.equals(((String) out[0]).intern())) {
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1033133001:
                {
                    short s1 = (short) (-6 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                    int i2 = TextUtils.getCapsMode("", 0, 0) - 662370600;
                    float minVolume = AudioTrack.getMinVolume();
                    int i3 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 2048631552;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int i4 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 120;
                    byte b = (byte) (TextUtils.lastIndexOf("", '0') - 58);
                    Object[] out = new Object[1];
                    decodeSequence(b, s1, i2, i3, i4, out);
                    if (name.equals(((String) out[0]).intern())) {
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -869156349:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    byte b = (byte) (98 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    int i2 = View.MeasureSpec.getMode(0) + 6;
                    Object[] out = new Object[1];
                    decodeString("", i2, b, out);
                    if (name.equals(((String) out[0]).intern())) {
                        action = 13;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -303276684:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    short s1 = (short) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 27);
                    int i2 = (ViewConfiguration.getEdgeSlop() >> 16) - 662370612;
                    int i3 = -2048631574 - TextUtils.getOffsetBefore("", 0);
                    int i4 = Color.blue(0) - 121;
                    byte b = (byte) (124 - Color.blue(0));
                    Object[] out = new Object[1];
                    decodeSequence(b, s1, i2, i3, i4, out);
                    if (name.equals(((String) out[0]).intern())) {
                        int i5 = stateA + 1;
                        stateD = i5 % 128;
                        int i6 = i5 % 2;
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 91962794:
                {
                    short s1 = (short) (49 - View.getDefaultSize(0, 0));
                    int i2 = (ViewConfiguration.getPressedStateDuration() >> 16) - 662370612;
                    int i3 = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 2048631514;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int i4 = -121 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    byte b = (byte) (TextUtils.getTrimmedLength("") - 122);
                    Object[] out = new Object[1];
                    decodeSequence(b, s1, i2, i3, i4, out);
                    if (name.equals(((String) out[0]).intern())) {
                        action = 9;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 701278346:
                {
                    byte b = (byte) (96 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    int i2 = 17 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] out = new Object[1];
                    decodeString("", i2, b, out);
                    if (name.equals(((String) out[0]).intern())) {
                        int i3 = stateA + 5;
                        stateD = i3 % 128;
                        int i4 = i3 % 2;
                        action = 6;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1006114614:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    byte b = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 62);
                    int i2 = Gravity.getAbsoluteGravity(0, 0) + 16;
                    Object[] out = new Object[1];
                    decodeString("", i2, b, out);
                    if (name.equals(((String) out[0]).intern())) {
                        int i3 = stateD + 49;
                        stateA = i3 % 128;
                        int i4 = i3 % 2;
                        action = 0;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1009851624:
                {
                    byte b = (byte) (92 - android.os.Process.getGidForName(""));
                    int i2 = (byte) KeyEvent.getModifierMetaStateMask() + 23;
                    Object[] out = new Object[1];
                    decodeString("", i2, b, out);
                    if ((name.equals(((String) out[0]).intern()) ? 13 : 97) != 13) {
                        action = -1;
                        break;
                    }
                    int i3 = stateD + 63;
                    stateA = i3 % 128;
                    // Both parity branches give action 2, so the counter step does not change the
                    // outcome.
                    if (i3 % 2 == 0) {
                        action = 2;
                        break;
                    }
                    action = 2;
                    break;
                }
            case 1314266045:
                {
                    short s1 = (short) (-68 - TextUtils.indexOf("", "", 0, 0));
                    float minVolume = AudioTrack.getMinVolume();
                    int i2 = -662370600 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int i3 = View.MeasureSpec.getSize(0) - 2048631500;
                    int i4 = -121 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    byte b = (byte) (38 - TextUtils.indexOf("", ""));
                    Object[] out = new Object[1];
                    decodeSequence(b, s1, i2, i3, i4, out);
                    if (name.equals(((String) out[0]).intern())) {
                        action = 10;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1402845873:
                {
                    byte b = (byte) (TextUtils.getTrimmedLength("") + 26);
                    int i2 = TextUtils.indexOf("", "") + 11;
                    Object[] out = new Object[1];
                    decodeString("", i2, b, out);
                    if (!name.equals(((String) out[0]).intern())) {
                        action = -1;
                        break;
                    }
                    action = 11;
                    break;
                }
            case 1641431166:
                {
                    byte b = (byte) (20 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int i2 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 16;
                    Object[] out = new Object[1];
                    decodeString("", i2, b, out);
                    if (name.equals(((String) out[0]).intern())) {
                        action = 7;
                        int i3 = stateD + 115;
                        stateA = i3 % 128;
                        int i4 = i3 % 2;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1712841667:
                {
                    short s1 = (short) (-122 - ExpandableListView.getPackedPositionType(0L));
                    int i2 = (byte) KeyEvent.getModifierMetaStateMask() - 662370611;
                    int i3 = -2048631540 - View.resolveSize(0, 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int i4 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 121;
                    byte b = (byte) (KeyEvent.keyCodeFromString("") + 43);
                    Object[] out = new Object[1];
                    decodeSequence(b, s1, i2, i3, i4, out);
                    if (name.equals(((String) out[0]).intern())) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                }
            default:
                action = -1;
                break;
        }
        // Actions 0, 2, 4, 6 and 8 change state and return null. The other actions return a value,
        // and -1 returns null.
        switch (action) {
            case 0:
                setEventType(BridgeBase.getArgument(args, 0, String.class));
                break;
            case 1:
                // Since the selector is i + i1, 1159478071 - 1159478069 = 2 picks the eventType
                // read. The identity hash passed as the third value does not change the choice.
                return (String) dispatch(new Object[]{this}, 1159478071, -1159478069,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
            case 2:
                {
                    // 974596170 - 974596170 = 0 falls into dispatch's write branch, which stores
                    // argument 0 as content. The returned null is ignored.
                    dispatch(new Object[]{this, (String) BridgeBase.getArgument(args, 0, String.class)}, 974596170, -974596170,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue());
                    break;
                }
            case 3:
                {
                    // Reads content directly, while the write path goes through dispatch.
                    int current = stateA;
                    int i2 = current + 61;
                    stateD = i2 % 128;
                    int i3 = i2 % 2;
                    String content = this.content;
                    int i4 = current + 41;
                    stateD = i4 % 128;
                    int i5 = i4 % 2;
                    return content;
                }
            case 4:
                setValue(BridgeBase.getArgument(args, 0, Double.class));
                break;
            case 5:
                {
                    int i2 = stateA + 33;
                    stateD = i2 % 128;
                    int i3 = i2 % 2;
                    // The value is boxed as a Double, so an unset message returns -1.0 instead of
                    // null.
                    Double d = value;
                    int i4 = stateA + 23;
                    stateD = i4 % 128;
                    if ((i4 % 2 != 0 ? 0 : i) == 0) {
                        try {
                            int i5 = 22 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return d;
                }
            case 6:
                {
                    // The Boolean argument is unboxed before the counters are stepped, and the
                    // result is stored in enabled.
                    boolean booleanValue = BridgeBase.getArgument(args, 0, Boolean.class).booleanValue();
                    int i2 = stateD + 81;
                    int i3 = stateA = i2 % 128;
                    int i4 = i2 % 2;
                    enabled = booleanValue;
                    int i5 = i3 + 123;
                    stateD = i5 % 128;
                    if ((i5 % 2 != 0 ? 82 : 9) != 9) {
                        try {
                            int i6 = 58 / 0;
                            break;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                }
            case 7:
                return isEnabled();
            case 8:
                setUrl(BridgeBase.getArgument(args, 0, String.class));
                break;
            case 9:
                {
                    int i2 = stateD + 33;
                    stateA = i2 % 128;
                    int i3 = i2 % 2 != 0 ? 0 : i;
                    String url = this.url;
                    if (i3 != 0) {
                        try {
                            int i5 = 73 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return url;
                }
            case 10:
                // There is no break, so execution falls through to action 11 and returns the
                // visibility flag just stored.
                setVisible(BridgeBase.getArgument(args, 0, Boolean.class).booleanValue());
            case 11:
                // 639884737 - 639884736 = 1 selects the visible branch of dispatch. The Boolean
                // result is unboxed here and then boxed again on return.
                return ((Boolean) dispatch(new Object[]{this}, 639884737, -639884736,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue())).booleanValue();
            case 12:
                {
                    String prefix;
                    // A disabled message takes its prefix from decodeSequence, and an enabled one
                    // takes it from decodeString.
                    if ((isEnabled() ? 62 : 87) != 62) {
                        short s2 = (short) (TextUtils.indexOf("", "", 0) + 73);
                        int i2 = -662370617 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int i3 = -2048631607 - TextUtils.getCapsMode("", 0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int i4 = -121 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        byte b = (byte) (ExpandableListView.getPackedPositionType(0L) - 61);
                        Object[] out = new Object[1];
                        decodeSequence(b, s2, i2, i3, i4, out);
                        prefix = ((String) out[0]).intern();
                        int i5 = stateA + 97;
                        stateD = i5 % 128;
                        int i6 = i5 % 2;
                    } else {
                        int i2 = stateA + 49;
                        stateD = i2 % 128;
                        int i3 = i2 % 2;
                        byte b = (byte) (63 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        int i4 = 10 - Color.red(0);
                        Object[] out = new Object[1];
                        decodeString("", i4, b, out);
                        prefix = ((String) out[0]).intern();
                    }
                    StringBuilder builder = new StringBuilder();
                    short s2 = (short) ((android.os.Process.myTid() >> 22) + 126);
                    int i2 = -662370606 - TextUtils.getTrimmedLength("");
                    int i3 = TextUtils.indexOf("", "") - 2048631601;
                    int i4 = -122 - ExpandableListView.getPackedPositionChild(0L);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    byte b = (byte) (38 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                    Object[] out = new Object[1];
                    decodeSequence(b, s2, i2, i3, i4, out);
                    // builder1 holds the decoded text followed by the current content, which is an
                    // empty string if content was never set.
                    StringBuilder builder1 = builder.append(((String) out[0]).intern()).append(this.content);
                    short s3 = (short) (101 - TextUtils.getOffsetBefore("", 0));
                    int i5 = -662370669 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int i6 = (ViewConfiguration.getTapTimeout() >> 16) - 2048631591;
                    int i7 = -121 - KeyEvent.getDeadChar(0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    byte b1 = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 46);
                    Object[] out1 = new Object[1];
                    decodeSequence(b1, s3, i5, i6, i7, out1);
                    // The result is the value of a_2.d, given the last decoded text, builder1 and
                    // the prefix.
                    return android.support.v4.media.session.a_2.d((String) out1[0], builder1, prefix);
                }
            case 13:
                // Same JSON object as a direct toJson call.
                return toJson();
            default:
                break;
        }
        // Reached by the setter actions and by names that match no case.
        return null;
    }

    /**
     * Starting from stateA 1, stateD becomes 16 (even, so the first check passes) and stateA
     * becomes 21 (odd), so the method returns normally.
     */
    public final void setEventType(String eventType) {
        int i = stateA + 15;
        int i1 = i % 128;
        stateD = i1;
        int i2 = i % 2 != 0 ? 9 : 23;
        this.eventType = eventType;
        if (i2 != 23) {
            try {
                int i3 = 31 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        i1 += 5;
        stateA = i1 % 128;
        if ((i1 % 2 == 0 ? 68 : 82) == 82) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Unboxing the argument means a null Double throws before value changes. stateA is not
     * modified here, so stateD ends at (stateA + 17) % 128.
     */
    public final void setValue(Double d) {
        int i = stateA + 75;
        stateD = i % 128;
        int i1 = i % 2;
        value = d.doubleValue();
        int i2 = stateA + 17;
        stateD = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The cast to T is erased at run time, so the given throwable is thrown unchanged, whether it
     * is checked or not. The RuntimeException return type lets callers write throw rethrow(e) so
     * that the method's control flow ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
