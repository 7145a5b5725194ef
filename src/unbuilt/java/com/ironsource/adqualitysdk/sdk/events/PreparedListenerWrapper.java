/*
 * Wraps a MediaPlayer.OnPreparedListener so that each prepared event goes first to a
 * PreparedCallback and then to the wrapped listener held by ValueHolder. If the callback throws,
 * the throwable is logged through Logger3 instead of being propagated, with a tag and message
 * built by the static decode routine. decode turns an encoded string into text using decodeTable
 * and decodeKey, which initKeys sets in the static initializer, plus helper methods found by
 * reflection and cached in ReflectionCache.methodCache under fixed integer keys. The
 * flowStep/flowState and decodeStep/decodeState counters are shared static state that every call
 * updates, and the modulo keeps them in 0..127.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class PreparedListenerWrapper
extends ValueHolder<MediaPlayer.OnPreparedListener>
implements MediaPlayer.OnPreparedListener {
    /**
     * Substitution table that decode reads. When it is non-null, decode first passes each entry
     * through a reflected helper and builds a mapped copy, so lookups never use the raw entries.
     */
    public static char[] decodeTable;
    /**
     * Passed through the same helper as the table entries; the mapped value acts as the row width
     * in every lookup index, row * mappedKey + slice.
     */
    public static char decodeKey;
    /**
     * The counters start at 1 and are always reassigned as (other counter + constant) % 128, so
     * they stay in 0..127.
     */
    public static int flowStep = 1;
    public static int decodeState;
    public static int decodeStep = 1;
    public static int flowState;
    /**
     * Receives every prepared event before the wrapped listener does. If it is null, the
     * NullPointerException from the call is caught and logged like any other callback failure.
     */
    public PreparedCallback preparedCallback;

    static {
        // This must run before any decode call, because decode reads decodeTable and decodeKey.
        initKeys();
        Gravity.getAbsoluteGravity(0, 0);
        PointF.length(0.0F, 0.0F);
        // With the initial flowStep of 1, step is 126, so flowState starts at 126.
        int step = flowStep + 125;
        flowState = step % 128;
        int parity = step % 2;
    }

    /**
     * The listener passed here is what getValue() returns later. It may be null, because
     * onPrepared checks for that before delegating.
     */
    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener onPreparedListener2, PreparedCallback preparedCallback) {
        super(onPreparedListener2);
        this.preparedCallback = preparedCallback;
    }

    // Decodes an obfuscated string and stores it in out[0].
    public static void decode(String encoded, int length, byte delta, Object[] out) {
        // The decoded text has exactly length chars and is written to out[0]. If a reflected call
        // fails, the code stores the throwable, leaves the labelled block and rethrows it
        // unchecked, so callers see the underlying exception rather than a checked wrapper.
        try {
            int step = decodeStep + 11;
            decodeState = step % 128;
            int parity = step % 2;
            // The encoded input must hold at least length chars; otherwise the indexing below
            // throws ArrayIndexOutOfBoundsException.
            char[] source = encoded.toCharArray();
            // holder carries the current position, the two chars of the pair and the row and slice
            // coordinates. It is passed to the reflected helpers, and its fields are read back
            // after each helper call.
            FourIndexHolder holder = new FourIndexHolder();
            char[] table = decodeTable;
            int next = 0;
            Throwable error;
            failed:
            {
                // A null table skips the mapping step. A non-null table is replaced, entry by
                // entry, with the helper's output.
                if ((table != null ? 1 : 0) == 1) {
                    int tableLength = table.length;
                    char[] mappedTable = new char[tableLength];
                    for (int i = 0; (i < tableLength ? 1 : 0) != 0; i++) {
                        char entry = table[i];
                        char mappedEntry;
                        try {
                            Object[] args = {(int) entry};
                            Map cache = ReflectionCache.methodCache;
                            // Helper method is looked up once by reflection and cached.
                            Object method = cache.get(-233523752);
                            // On a cache miss, the class is resolved through
                            // ReflectionCache.resolveClass, its method is fetched and stored under
                            // the same key, so the key mapping below reuses it.
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass((char) (-16752509 - Color.rgb(0, 0, 0)),
                                        android.os.Process.myPid() >> 22,
                                        40 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("", int.class);
                                cache.put(-233523752, method);
                            }
                            // The helper is called statically (null receiver) with the char
                            // widened to int, and its boxed Character result is unboxed.
                            mappedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        mappedTable[i] = mappedEntry;
                    }
                    table = mappedTable;
                }
                char key = decodeKey;
                char mappedKey;
                try {
                    Object[] args = {(int) key};
                    Map cache = ReflectionCache.methodCache;
                    Object method = cache.get(-233523752);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) (24707 - TextUtils.getTrimmedLength("")),
                                -1 - TextUtils.lastIndexOf("", '0', 0, 0), 40 - TextUtils.getCapsMode("", 0, 0)))
                                .getMethod("", int.class);
                        cache.put(-233523752, method);
                    }
                    mappedKey = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                // For an odd length, the last char is decoded alone by subtracting delta, and the
                // pair loop covers the rest. For example, length 5 gives pairLength 4, result[4] =
                // source[4] - delta, and the pairs are (0,1) and (2,3). An even length such as 4
                // keeps pairLength 4.
                char[] result = new char[length];
                int pairLength;
                if ((length % 2 != 0 ? 99 : 50) != 99) {
                    pairLength = length;
                } else {
                    pairLength = length - 1;
                    result[pairLength] = (char) (source[pairLength] - delta);
                }
                // When pairLength is 0 or 1 (length 0, 1 or 2 with an odd adjustment), no pairs
                // are processed and only the odd tail and the XOR pass apply.
                if (pairLength > 1) {
                    while (true) {
                        // holder.position is the loop index; it advances by two at the end of each
                        // pass, and the loop ends once it reaches pairLength.
                        holder.position = next;
                        int position = holder.position;
                        if ((position < pairLength ? 0 : 1) != 0) {
                            break;
                        }
                        char firstChar = source[position];
                        holder.charA = firstChar;
                        int nextPosition = position + 1;
                        char secondChar = source[nextPosition];
                        holder.charB = secondChar;
                        // A pair of identical chars bypasses the table, and both chars are simply
                        // shifted down by delta.
                        if (firstChar == secondChar) {
                            int sameStep = decodeState + 1;
                            decodeStep = sameStep % 128;
                            int sameParity = sameStep % 2;
                            result[position] = (char) (firstChar - delta);
                            result[nextPosition] = (char) (secondChar - delta);
                        } else {
                            Map cache;
                            int mappedSlice;
                            try {
                                // The helper gets holder and mappedKey in alternating slots and
                                // returns an int that is compared with holder.sliceB. The row and
                                // slice fields used afterwards are read from holder after this
                                // call.
                                Object[] args = new Object[13];
                                args[12] = holder;
                                args[11] = (int) mappedKey;
                                args[10] = holder;
                                args[9] = holder;
                                args[8] = (int) mappedKey;
                                args[7] = holder;
                                args[6] = holder;
                                args[5] = (int) mappedKey;
                                args[4] = holder;
                                args[3] = holder;
                                args[2] = (int) mappedKey;
                                args[1] = holder;
                                args[0] = holder;
                                cache = ReflectionCache.methodCache;
                                Object method = cache.get(551136299);
                                if (method == null) {
                                    char classKey = (char) (24706 - MotionEvent.axisFromString(""));
                                    int classIndex = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                    float distance = PointF.length(0.0F, 0.0F);
                                    Class helperClass = (Class) ReflectionCache.resolveClass(classKey, classIndex,
                                            40 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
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
                                    method = helperClass.getMethod("", types);
                                    cache.put(551136299, method);
                                }
                                mappedSlice = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            int sliceB = holder.sliceB;
                            // There are three cases. If the result differs from sliceB and both
                            // rows match, both slices are moved through q before the lookups. If
                            // the rows differ, the slices are swapped between the two chars. If
                            // the result equals sliceB, a second reflected helper supplies the
                            // first index.
                            if ((mappedSlice == sliceB ? 0 : 1) != 0) {
                                int rowA = holder.rowA;
                                int rowB = holder.rowB;
                                if (rowA == rowB) {
                                    int newSliceA = holder.sliceA = androidx.appcompat.widget.w0_2.q(holder.sliceA, mappedKey, 1, mappedKey);
                                    int newSliceB = holder.sliceB = androidx.appcompat.widget.w0_2.q(sliceB, mappedKey, 1, mappedKey);
                                    int target = holder.position;
                                    result[target] = table[rowA * mappedKey + newSliceA];
                                    result[target + 1] = table[rowB * mappedKey + newSliceB];
                                } else {
                                    // Rows differ, so the columns cross over. For example, with
                                    // mappedKey 5, rowA 1, rowB 3, sliceA 2 and sliceB 4, the
                                    // first char comes from table[9] and the second from
                                    // table[17].
                                    int secondIndex = rowB * mappedKey + holder.sliceA;
                                    int target = holder.position;
                                    result[target] = table[rowA * mappedKey + sliceB];
                                    result[target + 1] = table[secondIndex];
                                }
                            } else {
                                int mappedIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = holder;
                                    args[9] = (int) mappedKey;
                                    args[8] = holder;
                                    args[7] = (int) mappedKey;
                                    args[6] = (int) mappedKey;
                                    args[5] = holder;
                                    args[4] = holder;
                                    args[3] = (int) mappedKey;
                                    args[2] = (int) mappedKey;
                                    args[1] = holder;
                                    args[0] = holder;
                                    // This reuses the map reference fetched in the preceding
                                    // block, under a different key, for the helper with eleven
                                    // parameters.
                                    Object method = cache.get(1316879339);
                                    if (method == null) {
                                        Class helperClass = (Class) ReflectionCache.resolveClass((char) (TextUtils.indexOf("", '0') + 24708),
                                                View.getDefaultSize(0, 0), View.resolveSizeAndState(0, 0, 0) + 40);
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
                                        method = helperClass.getMethod("", types);
                                        cache.put(1316879339, method);
                                    }
                                    mappedIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                // The second char always comes from (rowB, sliceB), while the
                                // first uses the index the helper returned.
                                int secondIndex = holder.rowB * mappedKey + holder.sliceB;
                                int target = holder.position;
                                result[target] = table[mappedIndex];
                                result[target + 1] = table[secondIndex];
                            }
                        }
                        next = holder.position + 2;
                    }
                }
                // The XOR runs over every position after substitution, including the odd tail and
                // identical pairs, so every output char depends on it.
                for (int i = 0; i < length; i++) {
                    result[i] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so one level
            // is unwrapped to rethrow the helper's own throwable when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets both decode inputs. The static initializer calls it, and calling it again restores
     * these values.
     */
    public static void initKeys() {
        decodeKey = '\ud82e';
        decodeTable = new char[]{};
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The callback always runs first, and its failure never stops delegation to the wrapped
        // listener.
        int step = flowState + 109;
        flowStep = step % 128;
        int parity = step % 2;
        int zero = 0;
        try {
            this.preparedCallback.notifyPrepared(this, mediaPlayer);
        } catch (Throwable throwable) {
            // Tag and message are decoded again on each failure, not cached, and then interned.
            byte firstDelta = (byte) (76 - ImageFormat.getBitsPerPixel(0));
            int firstLength = 27 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] firstOut = new Object[1];
            decode("",
                    firstLength, firstDelta, firstOut);
            String tag = ((String) firstOut[0]).intern();
            byte by = (byte) (KeyEvent.keyCodeFromString("") + 112);
            int secondLength = 31 - TextUtils.getOffsetBefore("", 0);
            Object[] secondOut = new Object[1];
            decode("",
                    secondLength, by, secondOut);
            Logger3.logErrorFlagged(tag, ((String) secondOut[0]).intern(), throwable, false);
        }
        // When no listener was wrapped, only the callback sees the event.
        if ((this.getValue() != null ? 11 : 71) == 11) {
            int next = flowStep + 79;
            flowState = next % 128;
            if ((next % 2 != 0 ? 21 : zero) != 0) {
                this.getValue().onPrepared(mediaPlayer);
                try {
                    throw null;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            this.getValue().onPrepared(mediaPlayer);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast is unchecked, so any throwable, checked or not, leaves
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...) to
        // satisfy flow analysis.
        throw (T) thrown;
    }

    /**
     * The wrapper passes itself along with the player, so an implementation can tell which wrapped
     * listener the event belongs to.
     */
    public interface PreparedCallback {
        void notifyPrepared(PreparedListenerWrapper wrapper, MediaPlayer player);
    }

}
