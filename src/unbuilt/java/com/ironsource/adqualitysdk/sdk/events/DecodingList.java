/*
 * Holds a list of expressions that it both renders as text and evaluates in order. decodeChars
 * rebuilds strings by looking up character pairs in a nine-entry table and then XORing every
 * character, with its helper methods found reflectively and cached. toString builds a decoded
 * prefix, then the entries joined by a decoded separator, then a decoded suffix. buildResult
 * registers the name of each variable-like entry in the scope, then evaluates that entry. Both
 * public methods step the shared static counters toggleState and toggleSeed, and the parity of
 * those counters decides whether a call returns or throws.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Binds the expression list to the BaseFilter contract: toString renders the entries and
 * buildResult evaluates them against a scope and context.
 */
public final class DecodingList extends BaseFilter {
    /**
     * Each update sets this counter to the other counter plus a constant, modulo 128, so it stays
     * in 0..127 and the two counters advance in turn.
     */
    public static int toggleState;
    public static int toggleSeed = 1;
    /**
     * decodeChars reads alphabet[0] through alphabet[8] into its lookup table, so this array must
     * hold at least nine characters before any decode runs.
     */
    public static char[] alphabet = {};
    /**
     * toString handles a null list by returning a decoded fallback, but buildResult iterates the
     * list directly.
     */
    public List<Expression> entries;

    public DecodingList(List<Expression> filters) {
        // Keeps the caller's list reference, so later changes to that list show up in toString and
        // buildResult.
        this.entries = filters;
    }

    // Decodes pairs of characters through a lookup table and stores the result in out[0].
    public static void decodeChars(String encoded, int length, byte offset, Object[] out) {
        try {
            char[] charArray = encoded.toCharArray();
            PairCursor cursor = new PairCursor();
            char[] table = alphabet;
            // Nine slots, each filled from the alphabet character at the same index after it
            // passes through the cached reflective mapping method; the pair decoding below indexes
            // only into this table.
            char[] decodedTable = new char[9];
            int index = 0;
            Throwable failure;
            // The labelled loop has two phases: the first nine passes fill decodedTable, then one
            // pass decodes and returns. Any reflective failure sets failure and leaves the loop to
            // the unwrapping code after it.
            decode: while (true) {
                if (index < 9) {
                    char tableChar = table[index];
                    char mapped;
                    try {
                        Object[] buffArgs = {(int) tableChar};
                        Map cache = EndpointEncoder.cache;
                        // Resolved Method objects are kept in EndpointEncoder.cache under integer
                        // keys, so resolveClass and getMethod run only on the first miss for each
                        // key.
                        Object method = cache.get(-233523752);
                        if (method == null) {
                            method = ((Class) EndpointEncoder.resolveClass((char) (24706 - ImageFormat.getBitsPerPixel(0)),
                                    TextUtils.lastIndexOf("", '0') + 1, 40 - View.combineMeasuredStates(0, 0)))
                                    .getMethod("", int.class);
                            cache.put(-233523752, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, buffArgs);
                    } catch (Throwable e1) {
                        failure = e1;
                        break;
                    }
                    decodedTable[index] = mapped;
                    index++;
                    continue;
                }
                char charValue;
                try {
                    // Uses the same cached method as the table fill, applied to a constant. The
                    // result acts as the row width: every table index below is row * charValue +
                    // column.
                    Object[] buffArgs2 = {55336};
                    Map cache = EndpointEncoder.cache;
                    Object method = cache.get(-233523752);
                    if (method == null) {
                        method = ((Class) EndpointEncoder.resolveClass((char) (24707 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                TextUtils.indexOf("", '0', 0, 0) + 1, 88 - AndroidCharacter.getMirror('0')))
                                .getMethod("", int.class);
                        cache.put(-233523752, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, buffArgs2);
                } catch (Throwable e1) {
                    failure = e1;
                    break;
                }
                char[] result = new char[length];
                int pairLimit;
                // Only whole pairs go through the table. For example, with length 5, pairLimit is
                // 4, result[4] is charArray[4] minus offset, and the pairs at (0,1) and (2,3) are
                // substituted.
                if (length % 2 == 0) {
                    pairLimit = length;
                } else {
                    pairLimit = length - 1;
                    result[pairLimit] = (char) (charArray[pairLimit] - offset);
                }
                if (pairLimit > 1) {
                    // cursor.position is shared with the reflective helpers, which receive the
                    // cursor object itself, so it must be reset before the pair loop starts.
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        if (position >= pairLimit) {
                            break;
                        }
                        char first = charArray[position];
                        cursor.charA = first;
                        int nextPosition = position + 1;
                        char second = charArray[nextPosition];
                        cursor.charB = second;
                        // A pair of identical characters skips the table and has each character
                        // shifted down by offset.
                        if (first == second) {
                            result[position] = (char) (first - offset);
                            result[nextPosition] = (char) (second - offset);
                        } else {
                            Map cache;
                            int rowMatch;
                            try {
                                // The helper receives the shared cursor and charValue at fixed
                                // argument positions. The branches below then read cursor.rowA,
                                // rowB, colA and matchIndex, so the argument order must match the
                                // parameter types built at the cache miss.
                                Object[] buffArgs3 = new Object[13];
                                buffArgs3[12] = cursor;
                                buffArgs3[11] = (int) charValue;
                                buffArgs3[10] = cursor;
                                buffArgs3[9] = cursor;
                                buffArgs3[8] = (int) charValue;
                                buffArgs3[7] = cursor;
                                buffArgs3[6] = cursor;
                                buffArgs3[5] = (int) charValue;
                                buffArgs3[4] = cursor;
                                buffArgs3[3] = cursor;
                                buffArgs3[2] = (int) charValue;
                                buffArgs3[1] = cursor;
                                buffArgs3[0] = cursor;
                                cache = EndpointEncoder.cache;
                                Object method = cache.get(551136299);
                                if (method == null) {
                                    char classKey = (char) (24707 - Gravity.getAbsoluteGravity(0, 0));
                                    int capsMode = TextUtils.getCapsMode("", 0, 0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class target = (Class) EndpointEncoder.resolveClass(classKey, capsMode,
                                            41 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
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
                                    cache.put(551136299, method);
                                }
                                rowMatch = (Integer) ((Method) method).invoke(null, buffArgs3);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                            int matchIndex = cursor.matchIndex;
                            // There are three cases. If the helper result equals matchIndex, a
                            // second helper gives the first index. If both rows are equal, the
                            // columns are replaced. Otherwise the columns are swapped: with
                            // charValue 3, rowA 0, rowB 2, colA 1 and matchIndex 2, the pair
                            // becomes decodedTable[2] and decodedTable[7].
                            if (rowMatch == matchIndex) {
                                int tableIndex;
                                try {
                                    Object[] buffArgs4 = new Object[11];
                                    buffArgs4[10] = cursor;
                                    buffArgs4[9] = (int) charValue;
                                    buffArgs4[8] = cursor;
                                    buffArgs4[7] = (int) charValue;
                                    buffArgs4[6] = (int) charValue;
                                    buffArgs4[5] = cursor;
                                    buffArgs4[4] = cursor;
                                    buffArgs4[3] = (int) charValue;
                                    buffArgs4[2] = (int) charValue;
                                    buffArgs4[1] = cursor;
                                    buffArgs4[0] = cursor;
                                    Object method = cache.get(1316879339);
                                    if (method == null) {
                                        char classKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 24707);
                                        int green = Color.green(0);
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        Class target = (Class) EndpointEncoder.resolveClass(classKey, green,
                                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 40);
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
                                        cache.put(1316879339, method);
                                    }
                                    tableIndex = (Integer) ((Method) method).invoke(null, buffArgs4);
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break decode;
                                }
                                // The second character always comes from rowB at the matchIndex
                                // column; only the first character's index comes from the
                                // reflective call.
                                int secondIndex = cursor.rowB * charValue + cursor.matchIndex;
                                int at = cursor.position;
                                result[at] = decodedTable[tableIndex];
                                result[at + 1] = decodedTable[secondIndex];
                            } else {
                                int rowA = cursor.rowA;
                                int rowB = cursor.rowB;
                                if (rowA == rowB) {
                                    // The new columns are written back into cursor.colA and
                                    // cursor.matchIndex, so the cursor holds them after this pair
                                    // is handled.
                                    int colA = cursor.colA = androidx.appcompat.widget.w0_2.q(cursor.colA, charValue, 1, charValue);
                                    int colB = cursor.matchIndex = androidx.appcompat.widget.w0_2.q(matchIndex, charValue, 1, charValue);
                                    int at = cursor.position;
                                    result[at] = decodedTable[rowA * charValue + colA];
                                    result[at + 1] = decodedTable[rowB * charValue + colB];
                                } else {
                                    int secondIndex = rowB * charValue + cursor.colA;
                                    int at = cursor.position;
                                    result[at] = decodedTable[rowA * charValue + matchIndex];
                                    result[at + 1] = decodedTable[secondIndex];
                                }
                            }
                        }
                        // Moves to the next pair; position stays even, so position + 1 never
                        // reaches past pairLimit.
                        cursor.position += 2;
                    }
                }
                // Applies the fixed mask to every slot, including the odd trailing character, only
                // after all substitution is done.
                for (int k = 0; k < length; k++) {
                    result[k] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is thrown in preference and callers see the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow always throws, so this outer throw only satisfies flow analysis while
            // checked throwables leave without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public final String toString() {
        // The counter step runs on every call, whether or not entries is null.
        int next = toggleSeed + 79;
        toggleState = next % 128;
        int parity = next % 2;
        List<Expression> list = this.entries;
        // A null list skips the join and falls through to a single decoded fallback string.
        if (list != null) {
            StringBuilder builder = new StringBuilder();
            byte prefixOffset = (byte) (90 - Color.red(0));
            int prefixLength = android.os.Process.getGidForName("") + 5;
            Object[] objArr = new Object[1];
            // Decodes the prefix, which goes first in the builder.
            decodeChars("", prefixLength, prefixOffset, objArr);
            StringBuilder append = builder.append(((String) objArr[0]).intern());
            long elapsedRealtime = SystemClock.elapsedRealtime();
            byte separatorOffset = (byte) (107 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            int separatorLength = 2 - Color.alpha(0);
            Object[] objArr1 = new Object[1];
            decodeChars("", separatorLength, separatorOffset, objArr1);
            // TextUtils.join places the decoded separator between entries and renders each entry
            // by its own toString.
            StringBuilder append2 = append.append(TextUtils.join(((String) objArr1[0]).intern(), this.entries));
            byte suffixOffset = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 21);
            int suffixLength = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
            Object[] objArr2 = new Object[1];
            decodeChars("", suffixLength, suffixOffset, objArr2);
            String s = androidx.appcompat.widget.d_2.g((String) objArr2[0], append2);
            int after = toggleState + 67;
            toggleSeed = after % 128;
            // The parity of the updated counter chooses the outcome: odd returns the built text,
            // even throws a NullPointerException from throw null.
            if (after % 2 != 0) {
                return s;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // The fallback for a null list, produced by the same decoder.
        byte emptyOffset = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 97);
        int emptyLength = 5 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] objArr = new Object[1];
        decodeChars("", emptyLength, emptyOffset, objArr);
        return ((String) objArr[0]).intern();
    }

    @Override
    public final AdResponse buildResult(EvalScope scope, EvalContext ctx) {
        // Entries are handled strictly in list order, each one named and then evaluated before the
        // next.
        Iterator<Expression> iterator = entries.iterator();
        while (iterator.hasNext()) {
            VariableRef variable = null;
            Expression entry = iterator.next();
            // Only VariableRef entries and the config of a HandlerChain supply a name; any other
            // expression is evaluated without one.
            if (entry instanceof VariableRef) {
                int next = toggleState + 11;
                toggleSeed = next % 128;
                int parity = next % 2;
                variable = (VariableRef) entry;
            } else if (entry instanceof HandlerChain) {
                int next = toggleSeed + 85;
                toggleState = next % 128;
                // On an odd counter the getConfig result is never used, because the integer
                // division by zero that follows throws ArithmeticException and the catch rethrows
                // it.
                if (next % 2 != 0) {
                    variable = ((HandlerChain) entry).getConfig();
                    try {
                        int trap = 49 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    variable = ((HandlerChain) entry).getConfig();
                }
            }
            if (variable != null) {
                int next = toggleSeed + 5;
                toggleState = next % 128;
                int parity = next % 2;
                // The name is registered in the scope before the entry is evaluated on the next
                // line, so that evaluation runs with the name already recorded.
                scope.findNext(Arrays.asList(new String[]{variable.getName()}));
            }
            // Runs for every entry, whether or not a name was found, with the same scope and
            // context.
            entry.findNext(scope, ctx);
        }
        // The response is built only after the loop and carries null, so nothing from the entries
        // is stored in it.
        AdResponse response = new AdResponse(null);
        int after = toggleState + 89;
        toggleSeed = after % 128;
        // An even counter throws ArithmeticException from the division before the return; only an
        // odd counter returns the response.
        if (after % 2 == 0) {
            try {
                int trap = 6 / 0;
                return response;
            } catch (Throwable e) {
                throw e;
            }
        }
        return response;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
