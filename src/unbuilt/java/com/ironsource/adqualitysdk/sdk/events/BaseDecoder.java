/*
 * Builds a comparison base whose object and string comparisons never return: each builds a message
 * from two pieces of decoded text and the two operands, then throws a RuntimeException. The text
 * comes from decode. It converts a 16-entry character table into a square through reflectively
 * resolved converters, then walks the input two characters at a time. For each pair it picks
 * square cells from the row and column values its helpers leave in a shared DigraphState, and
 * finally XORs every output character. Resolved Method objects are cached in
 * MethodResolver.methodCache, so class loading and lookup happen only on the first call for each
 * key.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Comparison base whose object and string comparisons are not supported:
 * both always throw a {@link RuntimeException} naming the operands.
 */
public abstract class BaseDecoder extends ComparisonOperation {
    /**
     * Counter stepped modulo 128 together with switching_X inside decode, so both stay in the
     * range 0 to 127.
     */
    public static int switching_Y;
    public static int switching_X = 1;
    /**
     * Source table for decode, which reads its first 16 entries to build the square, so it must
     * hold at least 16 characters by the time decode runs.
     */
    public static char[] chars = {};

    /**
     * Hands both operand nodes and the tagged value to ComparisonOperation unchanged; this class
     * adds no instance state of its own.
     */
    public BaseDecoder(ChainNode ChainNode, ChainNode ChainNode2, TaggedValue variableRef) {
        super(ChainNode, ChainNode2, variableRef);
    }

    /**
     * Decodes {@code encoded} pair by pair through a 16-character substitution
     * square and stores the resulting string in {@code result[0]}.
     */
    public static void decode(String encoded, int length, byte offset, Object[] result) {
        // Every failure, reflective or not, ends in the outer catch and is passed through rethrow
        // unchanged, so callers see the real exception type without any checked declaration.
        try {
            char[] input = encoded.toCharArray();
            // Shared scratch record: it carries the current pair index and both characters into
            // the reflective helpers, and the row and column values read further down come back
            // through it.
            DigraphState state = new DigraphState();
            char[] table = BaseDecoder.chars;
            // Square laid out row by row, so the cell at row r and column c sits at index r *
            // width + c.
            char[] square = new char[16];
            int index = 0;
            Throwable failure;
            outer: while (true) {
                // First phase fills square[0..15] with one converted table entry per pass; once
                // index reaches 16, control falls through to the width lookup and pair phase.
                if (index < 16) {
                    switching_X = (switching_Y + 29) % 128;
                    char c = table[index];
                    char converted;
                    try {
                        Object[] args = {(int) c};
                        // The converter Method is cached under a fixed key; on a miss it is
                        // resolved once from a class located by MethodResolver.loadClass and
                        // stored, so later iterations reuse it.
                        Map map = MethodResolver.methodCache;
                        Object method = map.get(-233523752);
                        if (method == null) {
                            method = ((Class) MethodResolver.loadClass((char) (24707 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                    -1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40))
                                    .getMethod("", int.class);
                            map.put(-233523752, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Recording the throwable and leaving the loop skips every later phase;
                        // the code after the loop decides what to throw.
                        failure = thrown;
                        break;
                    }
                    square[index] = converted;
                    index++;
                    continue;
                }
                char width;
                try {
                    // The same one-argument converter, applied to a fixed input, yields the width
                    // used for every row and column computation below.
                    Object[] args = {55343};
                    Map map = MethodResolver.methodCache;
                    Object method = map.get(-233523752);
                    if (method == null) {
                        method = ((Class) MethodResolver.loadClass((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 24707),
                                KeyEvent.normalizeMetaState(0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40)).getMethod("", int.class);
                        map.put(-233523752, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                char[] output = new char[length];
                int pairedLength;
                // Only full pairs go through the square. For example, length 5 gives pairedLength
                // 4, output[4] becomes input[4] minus offset, and pairs start at positions 0 and
                // 2.
                if (length % 2 != 0) {
                    // an odd trailing character is only shifted
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (input[pairedLength] - offset);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    switching_X = (switching_Y + 49) % 128;
                    state.index = 0;
                    switching_Y = (switching_X + 49) % 128;
                    while (true) {
                        int position = state.index;
                        // state.index grows by two per pair, so it stops at pairedLength and never
                        // reads past the last full pair.
                        if (position >= pairedLength) {
                            break;
                        }
                        char first = input[position];
                        state.firstChar = first;
                        int nextPosition = position + 1;
                        char second = input[nextPosition];
                        state.secondChar = second;
                        // Two equal characters are not looked up in the square; each is only
                        // shifted down by offset.
                        if (first == second) {
                            output[position] = (char) (first - offset);
                            output[nextPosition] = (char) (second - offset);
                        } else {
                            Map map;
                            int column;
                            try {
                                // The helper receives state and width repeatedly in a fixed
                                // interleaved order that must match the 13 parameter types built
                                // on a miss. Its int result is compared below with the second
                                // character's column.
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
                                map = MethodResolver.methodCache;
                                Object method = map.get(551136299);
                                if (method == null) {
                                    char keyChar = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 24707);
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class owner = (Class) MethodResolver.loadClass(keyChar,
                                            -1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                            TextUtils.getTrimmedLength("") + 40);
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
                                // This is the first of the pair's reflective calls; its failure
                                // abandons the whole decode through break outer rather than just
                                // this pair.
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break outer;
                            }
                            // Row and column values are read from state only after the helper call
                            // that received state, so this order of steps must stay.
                            int secondColumn = state.secondColumn;
                            // Equal columns: the first cell comes from the index returned by a
                            // second helper, and the second from the cell addressed by secondRow
                            // and secondColumn.
                            if (column == secondColumn) {
                                int squareIndex;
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
                                    // Looked up in the map fetched above; this second helper takes
                                    // 11 parameters, whose order must match the types array built
                                    // on a miss.
                                    Object method = map.get(1316879339);
                                    if (method == null) {
                                        Class owner = (Class) MethodResolver.loadClass((char) (24707
                                                - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), Color.alpha(0),
                                                40 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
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
                                    squareIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break outer;
                                }
                                int below = state.secondRow * width + state.secondColumn;
                                int current = state.index;
                                output[current] = square[squareIndex];
                                output[current + 1] = square[below];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Same row: both columns are replaced and written back into state,
                                // and both cells are read from the unchanged rows.
                                if (firstRow == secondRow) {
                                    switching_Y = (switching_X + 31) % 128;
                                    int firstColumn = state.firstColumn = androidx.appcompat.widget.w0_2.q(state.firstColumn, width, 1, width);
                                    int newSecondColumn = state.secondColumn = androidx.appcompat.widget.w0_2.q(secondColumn, width, 1, width);
                                    int current = state.index;
                                    output[current] = square[firstRow * width + firstColumn];
                                    output[current + 1] = square[secondRow * width + newSecondColumn];
                                } else {
                                    // Different row and column: each character takes the other's
                                    // column in its own row. For example, width 4, first at row 1
                                    // column 0 and second at row 2 column 3 give cells 1*4+3 = 7
                                    // and 2*4+0 = 8.
                                    int secondIndex = secondRow * width + state.firstColumn;
                                    int current = state.index;
                                    output[current] = square[firstRow * width + secondColumn];
                                    output[current + 1] = square[secondIndex];
                                }
                            }
                        }
                        state.index += 2;
                    }
                }
                // Every output character, whether paired or only shifted, is XORed with 0x359a as
                // the last step, so the earlier phases work on pre-XOR values.
                for (int i = 0; i < length; i++) {
                    switching_X = (switching_Y + 5) % 128;
                    output[i] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Reflective invoke wraps errors raised by the invoked code; throwing the cause when
            // present surfaces that code's own exception instead of the wrapper.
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
     * Never returns: the message is decoded text, obj, more decoded text and obj2 in that order,
     * and the RuntimeException carrying it is always thrown.
     */
    @Override
    public final boolean matchesObjects(Object obj, Object obj2) {
        StringBuilder l = new StringBuilder();
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The offset is the sign of the packed position, as -1, 0 or 1, plus 61.
        byte offset = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 61);
        int length = 14 - ImageFormat.getBitsPerPixel(0);
        Object[] objArr = new Object[1];
        // decode writes its string into objArr[0]; intern yields the canonical instance of that
        // text before it is appended.
        decode("", length, offset, objArr);
        l.append(((String) objArr[0]).intern()).append(obj);
        byte offset2 = (byte) (15 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int length2 = 5 - (android.os.Process.myTid() >> 22);
        Object[] objArr2 = new Object[1];
        decode("", length2, offset2, objArr2);
        l.append(((String) objArr2[0]).intern()).append(obj2);
        throw new RuntimeException(l.toString());
    }

    /**
     * Never returns, like matchesObjects: the message starts with decoded text and str, and then
     * the second decoded text, the builder and str2 are passed to a_2.d, whose string becomes the
     * exception message.
     */
    @Override
    public final boolean matchesStrings(String str, String str2) {
        StringBuilder l = new StringBuilder();
        byte offset = (byte) (61 - (ViewConfiguration.getEdgeSlop() >> 16));
        int length = 14 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] objArr = new Object[1];
        decode("", length, offset, objArr);
        l.append(((String) objArr[0]).intern()).append(str);
        byte offset2 = (byte) (View.combineMeasuredStates(0, 0) + 15);
        int length2 = 5 - (android.os.Process.myTid() >> 22);
        Object[] objArr2 = new Object[1];
        decode("", length2, offset2, objArr2);
        throw new RuntimeException(android.support.v4.media.session.a_2.d((String) objArr2[0], l, str2));
    }

    /**
     * Throws any Throwable, checked or not, without wrapping: the unchecked cast to T satisfies
     * the compiler, and the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
