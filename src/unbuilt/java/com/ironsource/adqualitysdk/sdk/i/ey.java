/*
 * Supplies a boolean test f and a string method ﻐ on a node built from a parent and child. ﻐ picks
 * a table offset and calls the static decoder h. h first maps each entry of the key table q
 * through a reflective method u, then fetches an integer mask through a reflective method x. It
 * then builds one output character per embedded byte, reading the bytes in reverse and looking
 * them up in the mapped table. Position state lives in a rotator object that a reflective method w
 * updates between characters. Resolved Method objects are cached in the shared map b_2.リ, and the
 * static counters r, s and t are rewritten modulo 128 to choose branches.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class ey extends et {
    public static int r;
    public static int s;
    public static int t = 1;
    /**
     * Raw key table read by h. It holds two entries, matching the fixed bound of two in h's first
     * loop.
     */
    public static char[] q = {'\u44fd', '\u44fc'};

    public ey(ea_2 parent, ea_2 child, dt adQualitySdk) {
        super(parent, child, adQualitySdk);
    }

    // Decodes the embedded bytes through the key table, starting at the given table offset, into result[0]
    public static void h(int offset, Object[] result) {
        try {
            int stateAdvance = t + 31;
            s = stateAdvance % 128;
            int parityA = stateAdvance % 2;
            // The bytes come from ISO-8859-1 encoding, which maps each char up to 0xFF to one
            // byte, so the blob has one byte per char.
            byte[] byteBlob = "\u0082\u0081".getBytes("ISO-8859-1");
            s_2 rotator = new s_2();
            // h keeps its own reference to the current key table and reads every key from it.
            char[] keysSnapshot = q;
            char[] table = new char[2];
            int cycle = 0;
            Throwable failure;
            while (true) {
                // Each of the two keys passes through u. The two branches differ only in the
                // arguments used to find u's class on a cache miss.
                if (cycle < 2) {
                    int stateCAdvance = t + 61;
                    s = stateCAdvance % 128;
                    if (stateCAdvance % 2 != 0) {
                        char currentKey = keysSnapshot[cycle];
                        char keyResult;
                        try {
                            Object[] args = {(int) currentKey};
                            Map methodCache = b_2.リ;
                            Object method = methodCache.get(-233553543);
                            if (method == null) {
                                method = ((Class) b_2.ﻐ((char) (24707 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                        View.MeasureSpec.getMode(0), (KeyEvent.getMaxKeyCode() >> 16) + 40))
                                        .getMethod("u", int.class);
                                methodCache.put(-233553543, method);
                            }
                            keyResult = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break;
                        }
                        // The mapped key is stored at the same index, so table[i] corresponds to
                        // keysSnapshot[i].
                        table[cycle] = keyResult;
                    } else {
                        char currentKey = keysSnapshot[cycle];
                        char keyResult;
                        try {
                            Object[] args = {(int) currentKey};
                            Map methodCache = b_2.リ;
                            Object method = methodCache.get(-233553543);
                            if (method == null) {
                                method = ((Class) b_2.ﻐ((char) (24707 - Color.green(0)), KeyEvent.getDeadChar(0, 0),
                                        40 - View.getDefaultSize(0, 0))).getMethod("u", int.class);
                                methodCache.put(-233553543, method);
                            }
                            keyResult = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break;
                        }
                        table[cycle] = keyResult;
                    }
                    cycle++;
                    continue;
                }
                int mask;
                try {
                    // The mask comes from x applied to a fixed constant and is subtracted from
                    // every output character below.
                    Object[] args = {-84327293};
                    Map methodCache = b_2.リ;
                    Object method = methodCache.get(-233464170);
                    if (method == null) {
                        method = ((Class) b_2.ﻐ((char) (24707 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                View.combineMeasuredStates(0, 0), 39 - TextUtils.indexOf("", '0', 0)))
                                .getMethod("x", int.class);
                        methodCache.put(-233464170, method);
                    }
                    mask = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    failure = e1;
                    break;
                }
                int stateTemp = s + 15;
                t = stateTemp % 128;
                int stageParity = stateTemp % 2;
                // rotator.ﾒ holds the byte count and rotator.ﾇ the current output position. The
                // loop reads both from the rotator each time, so it ends only after w has moved ﾇ
                // to ﾒ.
                char[] payload = new char[rotator.ﾒ = byteBlob.length];
                rotator.ﾇ = 0;
                while (true) {
                    int pos = rotator.ﾇ;
                    int remaining = rotator.ﾒ;
                    // When the position reaches the count, the filled payload becomes result[0]
                    // and h returns.
                    if ((pos < remaining ? 45 : 49) == 49) {
                        result[0] = new String(payload);
                        return;
                    }
                    // Only the local copy is decremented, so rotator.ﾒ is unchanged. With ﾒ = 2,
                    // position 0 reads byteBlob[1] and position 1 reads byteBlob[0].
                    remaining--;
                    // Bytes are read from the end backwards
                    payload[pos] = (char) (table[byteBlob[remaining - pos] + offset] - mask);
                    try {
                        Object[] args = new Object[2];
                        args[1] = rotator;
                        args[0] = rotator;
                        Map methodCache = b_2.リ;
                        Object method = methodCache.get(-1719679730);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) b_2.ﻐ((char) ((packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) + 24708),
                                    ViewConfiguration.getFadingEdgeLength() >> 16,
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 40))
                                    .getMethod("w", Object.class, Object.class);
                            methodCache.put(-1719679730, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        failure = e1;
                        break;
                    }
                }
                break;
            }
            // Method.invoke wraps target exceptions, so the original cause is rethrown when there
            // is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean f(int value) {
        int stateAdvance = r + 47;
        int stateBAdvance = stateAdvance % 128;
        // When r + 47 is odd, non-negative values give true and negative values give false. Only
        // the false path stores a new r, from (r + 47) % 128 + 77.
        if (stateAdvance % 2 != 0) {
            if ((value >= 0 ? 1 : 0) != 1) {
                stateBAdvance += 77;
                r = stateBAdvance % 128;
                int parityA = stateBAdvance % 2;
                return false;
            }
            return true;
        }
        try {
            throw null;
        } catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    public final String ﻐ() {
        int nextAdvance = r + 105;
        int nextState = nextAdvance % 128;
        Object decoded;
        // The parity of r + 105 selects the offset expression passed to h.
        if ((nextAdvance % 2 == 0 ? 5 : 69) != 5) {
            // On this branch the offset is a scroll fade duration shifted right by sixteen, plus
            // 127.
            int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
            Object[] payloadArray = new Object[1];
            h(offset, payloadArray);
            decoded = payloadArray[0];
        } else {
            // Java masks int shift distances to their low five bits, so the shift by 81 acts as a
            // shift by 17 before 98 is shifted by the result.
            int offset = 98 >>> (ViewConfiguration.getScrollBarFadeDuration() >> 81);
            Object[] payloadArray = new Object[1];
            h(offset, payloadArray);
            decoded = payloadArray[0];
        }
        // The decoded text is interned, so equal results share one String instance.
        return ((String) decoded).intern();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows checked throwables without a throws clause; the
        // RuntimeException return type only allows throw sneakyThrow(...) at call sites.
        throw (T) thrown;
    }
}
