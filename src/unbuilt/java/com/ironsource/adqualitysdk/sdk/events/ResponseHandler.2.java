/*
 * Serves as a RequestFactory.ListFunction. apply has the factory turn the argument list into an
 * Expression through a reflective dispatch. A ClassNameLoader or VariableRef result is returned
 * unchanged. Any other result makes apply decode a message, pass it with the expression's text to
 * RequestFactory.report, and return null. The decoding fills a 25-character grid through a
 * reflectively loaded method and handles input characters two at a time. The pair and its row and
 * column positions are kept in a shared PairState, which the reflective helpers also receive.
 * Failures in any reflective step are rethrown unchecked.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public final class ResponseHandler implements RequestFactory.ListFunction {
    /**
     * These counters are stepped and reduced modulo 128, so they stay in 0..127.
     */
    public static int applyStep;
    public static int applySeed = 1;
    /**
     * Each of the first 25 entries is mapped into the grid in order.
     */
    public static char[] table = {};
    /**
     * The factory both produces the Expression and receives the report.
     */
    public RequestFactory source;

    public ResponseHandler(RequestFactory source) {
        this.source = source;
    }

    @Override
    public final Object apply(List listVariableType) {
        try {
            // The result is cast to Expression, so any other type throws ClassCastException, which
            // the outer catch rethrows.
            Expression v = (Expression) RequestFactory.dispatch(new Object[]{this.source, listVariableType}, -1874129936, 1874129936, (int) System.currentTimeMillis());

            // Only values that are neither type lead to a report. A null result also goes this
            // way, because instanceof is false for null.
            if (!(v instanceof ClassNameLoader) && !(v instanceof VariableRef)) {
                RequestFactory factory = this.source;
                StringBuilder builder = new StringBuilder();
                // mask is subtracted from the characters of equal pairs and from a trailing
                // unpaired character.
                byte mask = (byte) (86 - (android.os.Process.myTid() >> 22));
                float floatValue = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0, so length is 32. Since that is even, every character is
                // paired and the odd-length branch is skipped.
                int length = 32 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1);
                int step = applyStep + 31;
                applySeed = step % 128;
                // Pairs are read from encoded at position and position + 1.
                char[] encoded = "".toCharArray();
                PairState state = new PairState();
                char[] key = table;
                step = applyStep + 31;
                applySeed = step % 128;
                // The grid is indexed row-major as row * width + column.
                char[] grid = new char[25];
                int index = 0;
                Throwable error;
                // Decodes the error message with a pair-substitution grid.
                decoding:
                while (true) {
                    // Each table entry goes through a cached reflective int method and the result
                    // fills the next grid slot.
                    if (index < 25) {
                        char raw = key[index];
                        char decoded;
                        try {
                            Object[] args = {(int) raw};
                            Map methods = MethodCache.methods;
                            Object method = methods.get(-233523752);
                            if (method == null) {
                                char classKey = (char) (TextUtils.getTrimmedLength("") + 24707);
                                int classOffset = TextUtils.indexOf("", "");
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) MethodCache.loadClass(classKey, classOffset,
                                        (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 39))
                                        .getMethod("", int.class);
                                methods.put(-233523752, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        grid[index] = decoded;
                        index++;
                        step = applySeed + 45;
                        applyStep = step % 128;
                        continue;
                    }
                    char width;
                    try {
                        // width comes from the same cache key as the grid mapping, called with a
                        // fixed argument. It serves as the row stride in every grid index below.
                        Object[] args = {55342};
                        Map methods = MethodCache.methods;
                        Object method = methods.get(-233523752);
                        if (method == null) {
                            method = ((Class) MethodCache.loadClass((char) (24706 - ImageFormat.getBitsPerPixel(0)),
                                    View.getDefaultSize(0, 0), Drawable.resolveOpacity(0, 0) + 40))
                                    .getMethod("", int.class);
                            methods.put(-233523752, method);
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    char[] output = new char[length];
                    int pairEnd;
                    if (length % 2 != 0) {
                        step = applySeed + 77;
                        applyStep = step % 128;
                        if (step % 2 != 0) {
                            pairEnd = length + 16;
                            output[pairEnd] = (char) (encoded[pairEnd] * mask);
                        } else {
                            // For an odd length, the last character is unmasked on its own, and
                            // pairing stops one short of it.
                            pairEnd = length - 1;
                            output[pairEnd] = (char) (encoded[pairEnd] - mask);
                        }
                    } else {
                        pairEnd = length;
                    }
                    // With fewer than two characters to pair, no pair decoding runs. output then
                    // keeps zero chars, apart from any single unmasked one.
                    if (pairEnd > 1) {
                        state.position = 0;
                        while (true) {
                            int position = state.position;
                            if (position >= pairEnd) {
                                break;
                            }
                            step = applySeed + 35;
                            applyStep = step % 128;
                            // The pair is stored in state so that the reflective helpers, which
                            // receive state, can read it.
                            char first = encoded[position];
                            state.first = first;
                            int next = position + 1;
                            char second = encoded[next];
                            state.second = second;
                            // Equal characters skip the grid lookup, and each just has mask
                            // subtracted.
                            if (first != second) {
                                Map methods;
                                int computedColumn;
                                try {
                                    // This helper gets state and width several times and returns a
                                    // column value. The row and column fields read next are never
                                    // set inside the shown loop, so they come from state as the
                                    // helpers leave it.
                                    Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                            (int) width, state, state, (int) width, state};
                                    methods = MethodCache.methods;
                                    Object method = methods.get(551136299);
                                    if (method == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class owner = (Class) MethodCache.loadClass((char) ((maxVolume > 0.0F ? 1
                                                : maxVolume == 0.0F ? 0 : -1) + 24706),
                                                ViewConfiguration.getEdgeSlop() >> 16,
                                                Drawable.resolveOpacity(0, 0) + 40);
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
                                        methods.put(551136299, method);
                                    }
                                    computedColumn = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decoding;
                                }
                                int secondColumn = state.secondColumn;
                                // Three cases follow: columns differ and rows match, columns and
                                // rows both differ, or the computed column equals secondColumn.
                                if (computedColumn != secondColumn) {
                                    int firstRow = state.firstRow;
                                    int secondRow = state.secondRow;
                                    // Same row: both columns are passed through w0_2.q with width
                                    // and 1 and written back to state. Each character is then read
                                    // from its own row at its new column.
                                    if (firstRow == secondRow) {
                                        step = applyStep + 31;
                                        applySeed = step % 128;
                                        int firstColumn = state.firstColumn = androidx.appcompat.widget.w0_2.q(state.firstColumn, width, 1,
                                                width);
                                        int shiftedSecond = state.secondColumn = androidx.appcompat.widget.w0_2.q(secondColumn, width, 1,
                                                width);
                                        int target = state.position;
                                        output[target] = grid[firstRow * width + firstColumn];
                                        output[target + 1] = grid[secondRow * width + shiftedSecond];
                                    } else {
                                        // Row and column both differ: each character takes its own
                                        // row and the other's column. For example, with first at
                                        // (0,2), second at (3,4) and width 5, the outputs are
                                        // grid[4] and grid[17].
                                        int secondIndex = secondRow * width + state.firstColumn;
                                        int target = state.position;
                                        output[target] = grid[firstRow * width + secondColumn];
                                        output[target + 1] = grid[secondIndex];
                                    }
                                } else {
                                    // The first index comes from another cached helper. The second
                                    // index is read from state after that call.
                                    int firstIndex;
                                    try {
                                        Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                                                (int) width, state, (int) width, state};
                                        // methods is the map read in the previous try block;
                                        // reaching this line means that block completed.
                                        Object method = methods.get(1316879339);
                                        if (method == null) {
                                            Class owner = (Class) MethodCache.loadClass((char) (24707
                                                    - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                                    ViewConfiguration.getJumpTapTimeout() >> 16,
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
                                            method = owner.getMethod("", types);
                                            methods.put(1316879339, method);
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        error = t;
                                        break decoding;
                                    }
                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                    int target = state.position;
                                    output[target] = grid[firstIndex];
                                    output[target + 1] = grid[secondIndex];
                                }
                            } else {
                                output[position] = (char) (first - mask);
                                output[next] = (char) (second - mask);
                            }
                            // The position advances by a whole pair and is kept in state, so the
                            // helpers see where the current pair starts.
                            state.position += 2;
                        }
                    }
                    // Every output character, whether paired, equal-pair or trailing, is XORed
                    // with the same fixed mask.
                    for (int i = 0; i < length; i++) {
                        output[i] ^= 0x359a;
                    }
                    // The interned decoded text is followed by the expression's string form. null
                    // is returned here instead of the expression.
                    RequestFactory.report(factory, builder.append(new String(output).intern()).append(v).toString());
                    return null;
                }
                // This is reached only after a reflective failure breaks out of the decoding
                // loops. The wrapped cause is thrown in preference to the wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // The two accepted expression types pass through unchanged.
            return v;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This lets a checked Throwable leave apply without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
