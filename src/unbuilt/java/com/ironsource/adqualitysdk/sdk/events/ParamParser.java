/*
 * Splits a source-like text into a list of typed Token values (strings, char codes, words,
 * keywords, constants, symbols, numbers and operators), each tagged with the line it came from.
 * The static initializer builds eight regular expressions and a reserved-word list from text
 * produced by decodeStream and decodePairs, which both read the shared key fields that initKeys
 * fills in first. tokenize walks the text one position at a time, switching on the current
 * character and a one-character lookahead, and uses findMatch to take a regex match from the
 * remaining suffix. Unmatched quotes and unrecognized characters are reported through
 * SdkLogger.error and skipped. Per-character work in the two decoders runs through methods looked
 * up by reflection and memoized in ReflectionCache.methodCache under fixed integer keys.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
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

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ParamParser {

    /**
     * Substitution table read by decodePairs. Each entry is first passed through a reflective char
     * conversion into a fresh array, and the result is indexed as row * gridSize + column.
     */
    public static char[] cipherTable;
    /**
     * Converted by decodePairs, through the same reflective method used on the table entries, into
     * gridSize, the row width used in every table index computation.
     */
    public static char tableKey;
    /**
     * Mixed into the long produced for each input character in decodeStream: multiplied by a fixed
     * constant and subtracted on one branch, XORed with a fixed constant on the other. Long
     * arithmetic wraps silently on overflow.
     */
    public static long xorKey;
    /**
     * Counter kept modulo 128 by tokenize and its helpers. Its parity selects branches in
     * findMatch, stripQuotes and the static initializer.
     */
    public static int flowStepA = 1;
    /**
     * Counter kept modulo 128 alongside cipherStepA. In decodeStream the parity of cipherStepB +
     * 59 decides which of the two combining formulas is applied to a character.
     */
    public static int cipherStepB;
    public static int cipherStepA = 1;

    /**
     * Used only in tokenize, when the word pattern found nothing. A symbol match is then checked
     * against two decoded constants and reservedWords to choose CONSTANT, KEYWORD or SYMBOL.
     */
    public static final Pattern symbolPattern;
    /**
     * Applied to the suffix that starts at a double quote. The match is expected to include both
     * quote characters, because stripQuotes removes one character from each end.
     */
    public static final Pattern stringPattern;
    /**
     * Applied to the suffix that starts at a single quote. The stripped content decides between a
     * CHAR token and a STRING token.
     */
    public static final Pattern charLiteralPattern;
    /**
     * Third pattern in tokenize's fallback chain, tried only after the word and symbol patterns
     * both came back empty.
     */
    public static final Pattern numberPattern;
    /**
     * Fourth in the fallback chain. Unrelated to charLiteralPattern, which handles quoted
     * literals.
     */
    public static final Pattern charPattern;
    public static final Pattern wordPattern;
    /**
     * Last pattern in the fallback chain. A match yields an OPERATOR token, just as an opPattern
     * match does.
     */
    public static final Pattern punctPattern;
    public static final Pattern opPattern;

    /**
     * Seven decoded words. Only a symbol-pattern match is checked against this list, and a hit
     * turns it into a KEYWORD token.
     */
    public static final List<String> reservedWords;

    public static int flowStepB;

    static {
        // Must run before any decoder call below, because decodeStream and decodePairs read
        // tableKey, cipherTable and xorKey. Uninitialized static fields would be null or zero at
        // that point.
        initKeys();
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getPressedStateDuration();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getMinimumFlingVelocity();
        int symbolSeed = TextUtils.lastIndexOf("", '0', 0) + 31320;
        Object[] objArr = new Object[1];
        decodeStream("", symbolSeed, objArr);
        // Pattern.compile throws PatternSyntaxException if the decoded text is not a valid regex.
        // Inside a static initializer that surfaces as ExceptionInInitializerError, and the class
        // becomes unusable.
        symbolPattern = Pattern.compile(((String) objArr[0]).intern());
        byte stringShift = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 109);
        int stringLength = 15 - TextUtils.lastIndexOf("", '0');
        Object[] objArr2 = new Object[1];
        // decodePairs takes an explicit output length and a byte shift rather than a seed. Its
        // result arrives through the one-slot array, just as decodeStream's does.
        decodePairs("", stringLength, stringShift, objArr2);
        stringPattern = Pattern.compile(((String) objArr2[0]).intern());
        int charLiteralSeed = 29058 - TextUtils.lastIndexOf("", '0');
        Object[] objArr3 = new Object[1];
        decodeStream("", charLiteralSeed, objArr3);
        charLiteralPattern = Pattern.compile(((String) objArr3[0]).intern());
        int numberSeed = 35257 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] objArr4 = new Object[1];
        decodeStream("", numberSeed, objArr4);
        numberPattern = Pattern.compile(((String) objArr4[0]).intern());
        byte charShift = (byte) (88 - View.MeasureSpec.makeMeasureSpec(0, 0));
        int charLength = AndroidCharacter.getMirror('0') - 41;
        Object[] objArr5 = new Object[1];
        decodePairs("", charLength, charShift, objArr5);
        charPattern = Pattern.compile(((String) objArr5[0]).intern());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int wordSeed = 37562 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] objArr6 = new Object[1];
        decodeStream("", wordSeed, objArr6);
        wordPattern = Pattern.compile(((String) objArr6[0]).intern());
        byte punctShift = (byte) (92 - TextUtils.getCapsMode("", 0, 0));
        int punctLength = 3 - (android.os.Process.myTid() >> 22);
        Object[] objArr7 = new Object[1];
        decodePairs("", punctLength, punctShift, objArr7);
        punctPattern = Pattern.compile(((String) objArr7[0]).intern());
        byte opShift = (byte) (38 - (android.os.Process.myPid() >> 22));
        int opLength = Color.red(0) + 5;
        Object[] objArr8 = new Object[1];
        decodePairs("", opLength, opShift, objArr8);
        opPattern = Pattern.compile(((String) objArr8[0]).intern());
        // Filled slot by slot from both decoders. Slot order does not matter, since the list is
        // only queried with contains.
        String[] strArr = new String[7];
        int wordSeed0 = 34123 - View.combineMeasuredStates(0, 0);
        Object[] objArr9 = new Object[1];
        decodeStream("", wordSeed0, objArr9);
        strArr[0] = ((String) objArr9[0]).intern();
        byte wordShift1 = (byte) (TextUtils.getCapsMode("", 0, 0) + 107);
        int wordLength1 = 4 - TextUtils.getOffsetAfter("", 0);
        Object[] objArr10 = new Object[1];
        decodePairs("", wordLength1, wordShift1, objArr10);
        strArr[1] = ((String) objArr10[0]).intern();
        byte wordShift2 = (byte) (12 - Drawable.resolveOpacity(0, 0));
        int wordLength2 = TextUtils.getTrimmedLength("") + 4;
        Object[] objArr11 = new Object[1];
        decodePairs("", wordLength2, wordShift2, objArr11);
        strArr[2] = ((String) objArr11[0]).intern();
        int wordSeed3 = Color.argb(0, 0, 0, 0) + 36187;
        Object[] objArr12 = new Object[1];
        decodeStream("", wordSeed3, objArr12);
        strArr[3] = ((String) objArr12[0]).intern();
        int wordSeed4 = MotionEvent.axisFromString("") + 47280;
        Object[] objArr13 = new Object[1];
        decodeStream("", wordSeed4, objArr13);
        strArr[4] = ((String) objArr13[0]).intern();
        byte wordShift5 = (byte) (-16777158 - Color.rgb(0, 0, 0));
        int wordLength5 = Color.green(0) + 3;
        Object[] objArr14 = new Object[1];
        decodePairs("", wordLength5, wordShift5, objArr14);
        strArr[5] = ((String) objArr14[0]).intern();
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        int wordSeed6 = (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 24132;
        Object[] objArr15 = new Object[1];
        decodeStream("", wordSeed6, objArr15);
        strArr[6] = ((String) objArr15[0]).intern();
        // Arrays.asList returns a fixed-size list backed by strArr. contains compares by equals,
        // so the intern calls are not needed for the lookup to succeed.
        reservedWords = Arrays.asList(strArr);
        int step = flowStepA + 85;
        flowStepB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /** Decodes an obfuscated string by substituting character pairs through the cipher table. */
    public static void decodePairs(String str, int length, byte shift, Object[] objArr) {
        // Reflection throws checked exceptions. Everything is caught at the end and rethrown
        // through sneakyThrow, so the method can stay without a throws clause.
        try {
            char[] charArray = str.toCharArray();
            // Mutable scratch object handed to the reflective helpers. This method sets only pos,
            // first and second. rowA, rowB, offset and carry are read back after calls that
            // receive this object, so those calls' side effects feed the index arithmetic below.
            ByteBuffer byteBuffer = new ByteBuffer();
            char[] table = ParamParser.cipherTable;
            int next = 0;
            Throwable failure;
            decode: {
                // Mapping builds a new array and leaves the static cipherTable unchanged. A null
                // table skips the mapping and reaches the index lookups as null.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char converted;
                        try {
                            Object[] args = {(int) entry};
                            Map map = ReflectionCache.methodCache;
                            // Lazy memoization: the first call loads the class through
                            // ReflectionCache and looks up the method, then stores it under this
                            // key. Later calls reuse it, including the tableKey conversion just
                            // below, which shares the key.
                            Object method = map.get(-233523752);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(
                                        (char) (24707 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                        ExpandableListView.getPackedPositionType(0L),
                                        Gravity.getAbsoluteGravity(0, 0) + 40)).getMethod("", int.class);
                                map.put(-233523752, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Any failure leaves the labeled block and goes to the unwrapping at
                            // the end, so a partly built result is never stored in objArr.
                            failure = th;
                            break decode;
                        }
                        mapped[index] = converted;
                    }
                    table = mapped;
                }
                // gridSize is the row width. A pair's table index is its row times gridSize plus
                // its column, so gridSize 5, row 2, column 3 gives index 13.
                char key = ParamParser.tableKey;
                char gridSize;
                try {
                    Object[] args = {(int) key};
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(-233523752);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(
                                (char) (24706 - android.os.Process.getGidForName("")),
                                android.os.Process.myPid() >> 22, KeyEvent.keyCodeFromString("") + 40))
                                .getMethod("", int.class);
                        map.put(-233523752, method);
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                // Output size comes from the length argument, not from str. Reads of charArray at
                // or past str.length() throw ArrayIndexOutOfBoundsException, which is rethrown.
                char[] cArr = new char[length];
                int pairLimit;
                // An odd trailing character is only shifted
                if (length % 2 != 0) {
                    pairLimit = length - 1;
                    // Only a shift is applied to this character, for example 'd' - 3 gives 'a'.
                    // The table and pair rules never touch it, and the loop stops before it.
                    cArr[pairLimit] = (char) (charArray[pairLimit] - shift);
                } else {
                    pairLimit = length;
                }
                // Pairs are handled two at a time from index 0 while pos < pairLimit. With length
                // 0 or 1 no pair exists, and only the final XOR pass runs.
                if (pairLimit > 1) {
                    while (true) {
                        // pos is published into byteBuffer before each pair so the reflective
                        // helpers can see it. next starts at 0 and is advanced by two after every
                        // pair.
                        byteBuffer.pos = next;
                        int pos = byteBuffer.pos;
                        if (pos >= pairLimit) {
                            break;
                        }
                        char first = charArray[pos];
                        byteBuffer.first = first;
                        int secondPos = pos + 1;
                        char second = charArray[secondPos];
                        byteBuffer.second = second;
                        // Identical characters in a pair skip the table and are just shifted, so
                        // "kk" with shift 1 becomes "jj" before the final XOR.
                        if (first == second) {
                            cArr[pos] = (char) (first - shift);
                            cArr[secondPos] = (char) (second - shift);
                        } else {
                            Map map;
                            int firstColumn;
                            try {
                                // Thirteen-argument helper, cached under 551136299, that returns
                                // the first character's column. That column is compared with
                                // byteBuffer.offset to choose among the three pair rules.
                                Object[] args = {byteBuffer, byteBuffer, (int) gridSize, byteBuffer, byteBuffer,
                                        (int) gridSize, byteBuffer, byteBuffer, (int) gridSize, byteBuffer,
                                        byteBuffer, (int) gridSize, byteBuffer};
                                map = ReflectionCache.methodCache;
                                Object method = map.get(551136299);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class owner = (Class) ReflectionCache.loadClass((char) (24708
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                            -16777216 - Color.rgb(0, 0, 0),
                                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 40);
                                    Class[] types = {Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class};
                                    method = owner.getMethod("", types);
                                    map.put(551136299, method);
                                }
                                firstColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            int offset = byteBuffer.offset;
                            // Same-column rule. The first index comes from a second helper, and
                            // the second index is rowB * gridSize + offset, so rowB 2, offset 3
                            // and gridSize 5 select entry 13.
                            if (firstColumn == offset) {
                                int firstIndex;
                                try {
                                    Object[] args = {byteBuffer, byteBuffer, (int) gridSize, (int) gridSize,
                                            byteBuffer, byteBuffer, (int) gridSize, (int) gridSize, byteBuffer,
                                            (int) gridSize, byteBuffer};
                                    Object method = map.get(1316879339);
                                    if (method == null) {
                                        char classKey = (char) (24706 - TextUtils.lastIndexOf("", '0', 0));
                                        int classGroup = ExpandableListView.getPackedPositionChild(0L) + 1;
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        Class owner = (Class) ReflectionCache.loadClass(classKey, classGroup,
                                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 40);
                                        Class[] types = {Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class};
                                        method = owner.getMethod("", types);
                                        map.put(1316879339, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decode;
                                }
                                // offset is read again after the helper call, so that call's
                                // update to byteBuffer.offset, if any, is used here.
                                int secondIndex = byteBuffer.rowB * gridSize + byteBuffer.offset;
                                int current = byteBuffer.pos;
                                cArr[current] = table[firstIndex];
                                cArr[current + 1] = table[secondIndex];
                                int step = cipherStepA + 61;
                                ParamParser.cipherStepB = step % 128;
                                int parity = step % 2;
                            } else {
                                // Same-row rule. carry and offset are each replaced through the
                                // four-argument helper with gridSize, and both new values are
                                // stored back into byteBuffer before they are used as columns.
                                int rowA = byteBuffer.rowA;
                                int rowB = byteBuffer.rowB;
                                if (rowA == rowB) {
                                    int step = ParamParser.cipherStepB + 109;
                                    cipherStepA = step % 128;
                                    int parity = step % 2;
                                    int carry = byteBuffer.carry = androidx.appcompat.widget.w0_2.q(byteBuffer.carry,
                                            gridSize, 1, gridSize);
                                    int shiftedOffset = byteBuffer.offset = androidx.appcompat.widget.w0_2.q(offset,
                                            gridSize, 1, gridSize);
                                    int current = byteBuffer.pos;
                                    cArr[current] = table[rowA * gridSize + carry];
                                    cArr[current + 1] = table[rowB * gridSize + shiftedOffset];
                                } else {
                                    // Remaining rule: the columns are crossed. The first character
                                    // keeps rowA with offset, and the second keeps rowB with
                                    // carry. With gridSize 5, rowA 1, offset 2, rowB 3 and carry
                                    // 4, entries 7 and 19 are chosen.
                                    int secondIndex = rowB * gridSize + byteBuffer.carry;
                                    int current = byteBuffer.pos;
                                    cArr[current] = table[rowA * gridSize + offset];
                                    cArr[current + 1] = table[secondIndex];
                                    int step = ParamParser.cipherStepB + 37;
                                    cipherStepA = step % 128;
                                    int parity = step % 2;
                                }
                            }
                        }
                        // The next pair starts two positions later. pos is reread from byteBuffer,
                        // so a helper that changed it would move the cursor.
                        next = byteBuffer.pos + 2;
                    }
                }
                int index = 0;
                while (index < length) {
                    // Every output character is XORed with the same mask, including the shifted
                    // odd tail and equal pairs, so this runs after all pair and shift steps.
                    cArr[index] ^= 0x359a;
                    index++;
                    int step = ParamParser.cipherStepB + 15;
                    cipherStepA = step % 128;
                    int parity = step % 2;
                }
                // The result goes out through objArr[0]. Callers pass a fresh one-element array
                // and cast slot 0 to String.
                objArr[0] = new String(cArr);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // Rethrowing the cause surfaces the original error, and failures with no cause are
            // rethrown as they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /** Decodes an obfuscated string from a keyed character stream. */
    public static void decodeStream(String str, int seed, Object[] objArr) {
        // Same structure as decodePairs: reflective failures are collected and rethrown unchecked
        // through sneakyThrow.
        try {
            char[] charArray = str.toCharArray();
            // left holds the seed. right is the loop cursor in both phases, and only the
            // reflective call cached under -813886210 can move it, so the loops end only if that
            // call advances it.
            CipherState cipherState = new CipherState();
            cipherState.left = seed;
            int length = charArray.length;
            // One long per input character. An empty str gives a zero-length array, both loops
            // exit at once, and objArr[0] becomes an empty string.
            long[] jArr = new long[length];
            cipherState.right = 0;
            int step = cipherStepA + 29;
            ParamParser.cipherStepB = step % 128;
            int parity = step % 2;
            Throwable failure;
            // Phase one fills jArr, one reflective value per character. Phase two, entered once
            // the cursor passes the end, narrows each value to a char.
            while (true) {
                int index = cipherState.right;
                if (index >= charArray.length) {
                    char[] cArr = new char[length];
                    cipherState.right = 0;
                    while (true) {
                        int outIndex = cipherState.right;
                        if (outIndex >= charArray.length) {
                            objArr[0] = new String(cArr);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each long, so the high bits left
                        // by the xorKey mixing do not reach the output.
                        cArr[outIndex] = (char) jArr[outIndex];
                        try {
                            Object[] args = {cipherState, cipherState};
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-813886210);
                            if (method == null) {
                                char classKey = (char) (24706 - TextUtils.indexOf("", '0'));
                                int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(classKey, packedPositionType,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 40))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-813886210, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break;
                        }
                    }
                    break;
                }
                // The parity of cipherStepB + 59 picks the branch. Both branches get a value from
                // the helper cached under -285149979, passing the char code and the state twice,
                // and then advance the cursor.
                int branch = ParamParser.cipherStepB + 59;
                cipherStepA = branch % 128;
                if (branch % 2 == 0) {
                    char c = charArray[index];
                    Map map;
                    long value;
                    try {
                        Object[] args = {(int) c, cipherState, cipherState};
                        map = ReflectionCache.methodCache;
                        Object method = map.get(-285149979);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(
                                    (char) (24707 - ExpandableListView.getPackedPositionGroup(0L)),
                                    TextUtils.indexOf("", "", 0), TextUtils.getOffsetAfter("", 0) + 40))
                                    .getMethod("", int.class, Object.class, Object.class);
                            map.put(-285149979, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    // Even branch: subtracts xorKey times a fixed constant. The multiplication
                    // wraps modulo 2^64 and never throws.
                    jArr[index] = value - xorKey * 8255687825576569292L;
                    try {
                        Object[] args = {cipherState, cipherState};
                        Object method = map.get(-813886210);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 24707),
                                    Color.argb(0, 0, 0, 0), (ViewConfiguration.getTouchSlop() >> 8) + 40))
                                    .getMethod("", Object.class, Object.class);
                            map.put(-813886210, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Normal path: continue re-tests the cursor. The break at the bottom of
                        // the loop is reached only after a caught failure.
                        continue;
                    } catch (Throwable th) {
                        failure = th;
                    }
                } else {
                    char c = charArray[index];
                    Map map;
                    long value;
                    try {
                        Object[] args = {(int) c, cipherState, cipherState};
                        map = ReflectionCache.methodCache;
                        Object method = map.get(-285149979);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(
                                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 24707),
                                    ExpandableListView.getPackedPositionGroup(0L), 40 - TextUtils.getOffsetAfter("", 0)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            map.put(-285149979, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    // Odd branch: XORs the value with xorKey combined with a fixed constant,
                    // instead of subtracting.
                    jArr[index] = value ^ (xorKey ^ 0x729218563c0229ccL);
                    try {
                        Object[] args = {cipherState, cipherState};
                        Object method = map.get(-813886210);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(
                                    (char) (24707 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                    -1 - ExpandableListView.getPackedPositionChild(0L), 40 - TextUtils.indexOf("", "")))
                                    .getMethod("", Object.class, Object.class);
                            map.put(-813886210, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable th) {
                        failure = th;
                    }
                }
                break;
            }
            // Unwraps InvocationTargetException the same way decodePairs does before rethrowing.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Matcher.find returns the first match anywhere in str, not only one at index 0.
     * substring(start, end) equals the matched text. When nothing matches, the null result is what
     * tokenize's TextUtils.isEmpty checks treat as no token.
     */
    public static String findMatch(Pattern pattern, String str) {
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            int step = flowStepA + 73;
            flowStepB = step % 128;
            if (step % 2 != 0) {
                String match = str.substring(matcher.start(), matcher.end());
                int crash = 21 / 0;
                return match;
            }
            return str.substring(matcher.start(), matcher.end());
        }
        int step = flowStepA + 19;
        flowStepB = step % 128;
        if (step % 2 == 0) {
            return null;
        }
        throw null;
    }

    // Logs a quote at pos that has no closing match.
    public static void logUnmatchedQuote(String tag, String description, int pos) {
        // The log tag is built by a helper from a decoded prefix, a new builder and the caller's
        // tag. The same construction appears in tokenize for unrecognized characters.
        StringBuilder builder = new StringBuilder();
        int tagSeed = 49783 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] objArr = new Object[1];
        decodeStream("", tagSeed, objArr);
        String logTag = android.support.v4.media.session.a_2.d((String) objArr[0],
                builder, tag);
        StringBuilder message = new StringBuilder();
        byte prefixShift = (byte) (34
                - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int prefixLength = 32 - ImageFormat.getBitsPerPixel(0);
        Object[] objArr2 = new Object[1];
        decodePairs("", prefixLength, prefixShift, objArr2);
        // The message is a decoded prefix, the character index pos, a decoded suffix and then
        // description, with no separators added here.
        StringBuilder withPosition = message.append(((String) objArr2[0]).intern())
                .append(pos);
        byte suffixShift = (byte) (TextUtils.indexOf("", '0', 0, 0) + 36);
        int suffixLength = KeyEvent.getDeadChar(0, 0) + 4;
        Object[] objArr3 = new Object[1];
        decodePairs("", suffixLength, suffixShift, objArr3);
        // The third argument is null, so no throwable is attached to the log entry.
        SdkLogger.error(logTag,
                withPosition.append(((String) objArr3[0]).intern())
                .append(description).toString(), null);
    }

    public static String stripQuotes(String str) {
        int step = flowStepA + 19;
        flowStepB = step % 128;
        int parity = step % 2;
        // Drops the first and last characters, so "\"ab\"" becomes "ab". A string shorter than two
        // characters makes substring throw StringIndexOutOfBoundsException.
        String inner = str.substring(1, str.length() - 1);
        int next = flowStepA + 123;
        flowStepB = next % 128;
        if (next % 2 == 0) {
            return inner;
        }
        throw null;
    }

    /**
     * Sets every field the decoders read. The static block calls it before any decoder call.
     * cipherTable is an empty array rather than null, so decodePairs takes its mapping branch.
     */
    public static void initKeys() {
        tableKey = '\ud82c';
        cipherTable = new char[]{};
        xorKey = 4432741737762380009L;
    }

    /** Splits text into tokens, tracking the line number of each. */
    public static List<Token> tokenize(String tag, String description, String text) {
        // Tokens are appended in text order. Each token records the line counter as it was when
        // the token was created.
        ArrayList<Token> list = new ArrayList<>();
        int pos = 0;
        int line = 0;
        while (true) {
            if (pos >= text.length()) {
                return list;
            }
            int step = flowStepB + 79;
            flowStepA = step % 128;
            int parity = step % 2;
            // One-character lookahead used by the two-character operator checks. Past the end it
            // is '\0', so a trailing '!' or '+' never pairs.
            int nextPos = pos + 1;
            char nextChar;
            if (nextPos < text.length()) {
                int lookStep = flowStepB + 73;
                flowStepA = lookStep % 128;
                int lookParity = lookStep % 2;
                nextChar = text.charAt(nextPos);
            } else {
                nextChar = '\0';
            }
            char current = text.charAt(pos);
            advance: {
                // A newline only bumps the line counter and advances one position. No token is
                // produced for it.
                if (current != '\n') {
                    singleChar: {
                        // These characters, and the later cases '(' ')' '*' ',' '.' '/' ':' ';',
                        // leave by break singleChar and become one-character OPERATOR tokens.
                        if (current != '%' && current != '[' && current != ']' && current != '{' && current != '}') {
                            minusCheck: {
                                plusCheck: {
                                    if (current != '!') {
                                        if (current == '"') {
                                            // Matches on the suffix from the quote onward. The
                                            // advance of value length + 2 covers both quotes: at
                                            // pos 0 in "\"ab\" x", value "ab" moves pos to 4.
                                            String match = findMatch(ParamParser.stringPattern, text.substring(pos));
                                            if (match == null) {
                                                // break advance sets pos to nextPos, so only the
                                                // quote character is skipped. The characters after
                                                // it are then tokenized normally.
                                                logUnmatchedQuote(tag, description, pos);
                                                break advance;
                                            }
                                            String value = stripQuotes(match);
                                            Token.Type type = Token.Type.STRING;
                                            list.add(new Token(type, value, line));
                                            pos = value.length() + 2 + pos;
                                            continue;
                                        }
                                        switch (current) {
                                            case '\'':
                                                {
                                                    // A quoted body of exactly one character becomes a
                                                    // CHAR token holding its decimal code, so 'A' yields
                                                    // "65". Longer or empty bodies become STRING tokens.
                                                    String charMatch = findMatch(charLiteralPattern, text.substring(pos));
                                                    if (charMatch == null) {
                                                        logUnmatchedQuote(tag, description, pos);
                                                        break advance;
                                                    }
                                                    String value = stripQuotes(charMatch);
                                                    if (value.length() == 1) {
                                                        char ch = value.charAt(0);
                                                        Token.Type type = Token.Type.CHAR;
                                                        String code = String.valueOf((int) ch);
                                                        list.add(new Token(type, code, line));
                                                    } else {
                                                        Token.Type type = Token.Type.STRING;
                                                        list.add(new Token(type, value, line));
                                                        int stringStep = flowStepA + 3;
                                                        flowStepB = stringStep % 128;
                                                        int stringParity = stringStep % 2;
                                                    }
                                                    // Advances past both quotes and the body, as the
                                                    // double-quote case does.
                                                    pos = value.length() + 2 + pos;
                                                    int charStep = flowStepB + 65;
                                                    flowStepA = charStep % 128;
                                                    int charParity = charStep % 2;
                                                    continue;
                                                }
                                            case '(':
                                            case ')':
                                            case '*':
                                            case ',':
                                            case '.':
                                            case '/':
                                                break singleChar;
                                            case '+':
                                                break plusCheck;
                                            case '-':
                                                break minusCheck;
                                            default:
                                                switch (current) {
                                                    case ':':
                                                    case ';':
                                                        break singleChar;
                                                    // '<', '=' and '>' leave both switches. Control then
                                                    // falls through, in order, to the nextChar == '='
                                                    // check, the nextChar == '+' check and the nextChar
                                                    // == '-' check, before reaching the single-character
                                                    // operator.
                                                    case '<':
                                                    case '=':
                                                    case '>':
                                                        break;
                                                    default:
                                                        {
                                                            // Whitespace other than '\n' is skipped without
                                                            // tokens and without touching the line counter.
                                                            if (Character.isWhitespace(text.charAt(pos))) {
                                                                pos = nextPos;
                                                                continue;
                                                            }
                                                            Token.Type type = Token.Type.WORD;
                                                            // Start of the fallback chain: word, symbol, number,
                                                            // char, opPattern, then punctPattern. Each later
                                                            // pattern runs only while the match so far is null
                                                            // or empty, and the first non-empty match fixes the
                                                            // token type.
                                                            String match = findMatch(wordPattern, text.substring(pos));
                                                            symbolCheck: {
                                                                if (TextUtils.isEmpty(match)) {
                                                                    int symbolStep = flowStepA + 37;
                                                                    flowStepB = symbolStep % 128;
                                                                    if (symbolStep % 2 != 0) {
                                                                        type = Token.Type.SYMBOL;
                                                                        match = findMatch(symbolPattern,
                                                                                text.substring(pos));
                                                                        boolean empty = TextUtils.isEmpty(match);
                                                                        int crash = 79 / 0;
                                                                        if (empty) {
                                                                            break symbolCheck;
                                                                        }
                                                                    } else {
                                                                        type = Token.Type.SYMBOL;
                                                                        match = findMatch(symbolPattern,
                                                                                text.substring(pos));
                                                                        if (TextUtils.isEmpty(match)) {
                                                                            break symbolCheck;
                                                                        }
                                                                    }
                                                                    // A symbol match equal to either of two decoded
                                                                    // constants becomes CONSTANT. Otherwise it becomes
                                                                    // KEYWORD if it is in reservedWords, and otherwise
                                                                    // it stays SYMBOL.
                                                                    int constantSeed = TextUtils.indexOf("", '0') + 47112;
                                                                    Object[] objArr = new Object[1];
                                                                    decodeStream("", constantSeed, objArr);
                                                                    if (!match.equals(((String) objArr[0]).intern())) {
                                                                        byte constantShift = (byte) (KeyEvent.getDeadChar(0, 0)
                                                                                + 50);
                                                                        int constantLength = (ViewConfiguration
                                                                                .getScrollBarFadeDuration() >> 16) + 5;
                                                                        Object[] objArr2 = new Object[1];
                                                                        decodePairs("", constantLength, constantShift,
                                                                                objArr2);
                                                                        if (!match.equals(((String) objArr2[0]).intern())) {
                                                                            if (ParamParser.reservedWords.contains(match)) {
                                                                                type = Token.Type.KEYWORD;
                                                                            }
                                                                        } else {
                                                                            type = Token.Type.CONSTANT;
                                                                        }
                                                                    } else {
                                                                        type = Token.Type.CONSTANT;
                                                                    }
                                                                }
                                                            }
                                                            if (TextUtils.isEmpty(match)) {
                                                                type = Token.Type.NUMBER;
                                                                match = findMatch(numberPattern, text.substring(pos));
                                                            }
                                                            if (TextUtils.isEmpty(match)) {
                                                                type = Token.Type.CHAR;
                                                                match = findMatch(ParamParser.charPattern,
                                                                        text.substring(pos));
                                                            }
                                                            if (TextUtils.isEmpty(match)) {
                                                                type = Token.Type.OPERATOR;
                                                                match = findMatch(opPattern, text.substring(pos));
                                                            }
                                                            if (TextUtils.isEmpty(match)) {
                                                                type = Token.Type.OPERATOR;
                                                                match = findMatch(punctPattern, text.substring(pos));
                                                            }
                                                            // Advances by the matched length, on the assumption
                                                            // that the match starts at pos.
                                                            if (!TextUtils.isEmpty(match)) {
                                                                list.add(new Token(type, match, line));
                                                                pos += match.length();
                                                                continue;
                                                            }
                                                            // Nothing matched. The character and its index are
                                                            // logged with description, and break advance skips
                                                            // just that character.
                                                            StringBuilder builder = new StringBuilder();
                                                            int tagSeed = View.resolveSizeAndState(0, 0, 0) + 49783;
                                                            Object[] objArr = new Object[1];
                                                            decodeStream("", tagSeed, objArr);
                                                            String logTag = android.support.v4.media.session.a_2.d(
                                                                    (String) objArr[0], builder, tag);
                                                            StringBuilder message = new StringBuilder();
                                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                            byte prefixShift = (byte) ((elapsedCpuTime < 0L ? -1
                                                                    : elapsedCpuTime == 0L ? 0 : 1) + 59);
                                                            int prefixLength = 17 - (byte) KeyEvent.getModifierMetaStateMask();
                                                            Object[] objArr2 = new Object[1];
                                                            decodePairs("", prefixLength, prefixShift, objArr2);
                                                            StringBuilder withChar = message.append(((String) objArr2[0])
                                                                    .intern()).append(text.charAt(pos));
                                                            int positionSeed = (ViewConfiguration.getMaximumFlingVelocity()
                                                                    >> 16) + 22109;
                                                            Object[] objArr3 = new Object[1];
                                                            decodeStream("", positionSeed, objArr3);
                                                            StringBuilder withPosition = withChar.append(((String) objArr3[0])
                                                                    .intern()).append(pos);
                                                            byte suffixShift = (byte) (35
                                                                    - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                                            float complexToFloat = TypedValue.complexToFloat(0);
                                                            int suffixLength = (complexToFloat > 0.0F ? 1
                                                                    : complexToFloat == 0.0F ? 0 : -1) + 4;
                                                            Object[] objArr4 = new Object[1];
                                                            decodePairs("", suffixLength, suffixShift, objArr4);
                                                            SdkLogger.error(logTag,
                                                                    withPosition.append(((String) objArr4[0]).intern())
                                                                    .append(description).toString(), null);
                                                            break advance;
                                                        }
                                                }
                                                break;
                                        }
                                    }
                                    // '!', '<', '=' and '>' combine with a following '='
                                    if (nextChar == '=') {
                                        Token.Type type = Token.Type.OPERATOR;
                                        // The two-character operator is the current character
                                        // joined with decoded text by a helper. pos += 2 consumes
                                        // both the operator and the '=' lookahead.
                                        StringBuilder builder = new StringBuilder().append(text.charAt(pos));
                                        byte equalsShift = (byte) (83 - (KeyEvent.getMaxKeyCode() >> 16));
                                        int equalsLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
                                        Object[] objArr = new Object[1];
                                        decodePairs("", equalsLength, equalsShift, objArr);
                                        String value = androidx.appcompat.widget.d_2.g((String) objArr[0], builder);
                                        list.add(new Token(type, value, line));
                                        pos += 2;
                                        continue;
                                    }
                                }
                                // Reached after a '+' and also after '!', '<', '=' and '>' when no
                                // '=' followed. The token text is decoded, not copied from the
                                // input.
                                if (nextChar == '+') {
                                    Token.Type type = Token.Type.OPERATOR;
                                    int incrementSeed = 5868 - TextUtils.indexOf("", '0', 0);
                                    Object[] objArr = new Object[1];
                                    decodeStream("", incrementSeed, objArr);
                                    String value = ((String) objArr[0]).intern();
                                    list.add(new Token(type, value, line));
                                    pos += 2;
                                    continue;
                                }
                            }
                            // The last two-character check, reached from every path that fell
                            // through the ones above. pos += 2 consumes the lookahead.
                            if (nextChar == '-') {
                                Token.Type type = Token.Type.OPERATOR;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                byte decrementShift = (byte) (1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                int decrementLength = (ViewConfiguration.getTapTimeout() >> 16) + 2;
                                Object[] objArr = new Object[1];
                                decodePairs("", decrementLength, decrementShift, objArr);
                                String value = ((String) objArr[0]).intern();
                                list.add(new Token(type, value, line));
                                pos += 2;
                                continue;
                            }
                        }
                    }
                    // Single-character OPERATOR taken directly from the input. Its one position is
                    // consumed by the shared advance at the bottom of the loop.
                    Token.Type type = Token.Type.OPERATOR;
                    String value = new StringBuilder().append(text.charAt(pos)).toString();
                    list.add(new Token(type, value, line));
                } else {
                    line++;
                }
            }
            // Shared advance by one character for newlines, whitespace, single-character operators
            // and skipped characters. Multi-character tokens instead use continue with their own
            // increment.
            pos = nextPos;
        }
    }

    /**
     * T is erased at runtime, so the cast does nothing and any throwable, checked or not,
     * propagates without being declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(th), even though the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
