/*
 * Finds WebViews for a key through a request object, and decodes the strings used in its failure
 * log. findWebViews gets a Request2 from EventDispatcher.dispatch and passes it, with the
 * dispatcher and a one-element key list, to viewHolder.build. It then executes the result and
 * returns it as the list. Any exception on that path is logged with hostName appended and becomes
 * a null return. decodeString maps an alphabet through a reflective char method into a grid,
 * decodes input two chars at a time by grid position, then XORs every char with a constant.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class WebViewLocator implements Callback {
    /**
     * Counters rewritten from each other modulo 128 inside decodeString. The parity of
     * sequenceCounter + 55 decides which branch a call takes.
     */
    public static int sequenceCounter;
    public static int cursor = 1;
    /**
     * Source chars for the grid; decodeString reads the first 25, so it needs at least that many.
     */
    public static char[] alphabet;
    public AdRequest viewHolder;
    public EventDispatcher service;
    /**
     * Used only to name the host in the failure message.
     */
    public String hostName;
    static {
        alphabet = new char[0];
    }

    public WebViewLocator(EventDispatcher eventDispatcher, AdRequest adRequest, String _hostName) {
        this.service = eventDispatcher;
        this.viewHolder = adRequest;
        this.hostName = _hostName;
    }

    /**
     * Returns null, not an empty list, on any exception, including a ClassCastException from the
     * casts, so callers must check for null.
     */
    @Override
    public final List<WebView> findWebViews(Object _key) {
        try {
            // The key is wrapped in an immutable single-element list before build.
            return (List) this.viewHolder.build((Request2) EventDispatcher.dispatch(new Object[]{this.service}, 16987157, -16987156, (int) System.currentTimeMillis()), this.service, Collections.singletonList(_key)).execute();
        } catch (Exception e) {
            Object[] objArr = new Object[1];
            decodeString("", android.text.TextUtils.getCapsMode("", 0, 0) + 16, (byte) (android.text.TextUtils.indexOf("", '0') + 29), objArr);
            String intern = (((String) objArr[0]).intern());
            StringBuilder sb = new StringBuilder();
            // The first decoded string is the log tag; the message is the second decoded string
            // followed by hostName.
            byte b = (byte) (76 + (android.view.ViewConfiguration.getWindowTouchSlop() >> 8));
            Object[] objArr2 = new Object[1];
            decodeString("", 28 - android.view.View.resolveSizeAndState(0, 0, 0), b, objArr2);
            sb.append(((String) objArr2[0]).intern());
            sb.append(this.hostName);
            Logger2.logExceptionSimple(intern, sb.toString());
            return null;
        }
    }

    /**
     * Writes _length decoded chars into _result[0]. _encoded must hold at least _length chars.
     * _shift is subtracted from chars that bypass the grid lookup.
     */
    public static void decodeString(String _encoded, int _length, byte _shift, Object[] _result) {
        // sequenceCounter starts at 0, so the first call computes 55, which is odd and decodes.
        // Later calls depend on the counter updates made inside that branch.
        int i3 = sequenceCounter + 55;
        cursor = i3 % 128;
        if (i3 % 2 != 0) {
            char[] encoded = _encoded.toCharArray();
            DigraphState state = new DigraphState();
            char[] table = alphabet;
            int i4 = cursor + 77;
            sequenceCounter = i4 % 128;
            int i5 = i4 % 2;
            // Grid cell k holds alphabet[k] mapped through the cached reflective char method.
            char[] cArr3 = new char[25];
            for (int i6 = 0; i6 < 25; i6++) {
                int i7 = cursor + 39;
                sequenceCounter = i7 % 128;
                boolean z2 = i7 % 2 != 0;
                char entry;
                try {
                    Object[] args = {(int) table[i6]};
                    Map map = Reflection.methodCache;
                    Object method = map.get(-233523752);
                    if (method == null) {
                        method = ((Class) Reflection.resolveClass((char) (24707 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 40))
                                .getMethod("", int.class);
                        map.put(-233523752, method);
                    }
                    entry = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                cArr3[i6] = entry;
            }
            // c is the grid width used in every row * c + column index; it comes from the same
            // cached method applied to a fixed argument.
            char c;
            try {
                Object[] args = {55342};
                Map map = Reflection.methodCache;
                Object method = map.get(-233523752);
                if (method == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    method = ((Class) Reflection.resolveClass((char) (24708 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            View.MeasureSpec.getMode(0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 40))
                            .getMethod("", int.class);
                    map.put(-233523752, method);
                }
                c = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
            char[] cArr2 = new char[_length];
            int length;
            // An odd length leaves one char without a partner, and it is decoded by the shift
            // alone. For _length 5, index 4 is handled here and the pairs cover indices 0 to 3.
            if (_length % 2 != 0) {
                length = _length - 1;
                cArr2[length] = (char) (encoded[length] - _shift);
            } else {
                length = _length;
            }
            // With no full pair, as for _length 1, the chars go straight to the final XOR.
            if (length > 1) {
                state.position = 0;
                while (true) {
                    int i6 = state.position;
                    if ((i6 < length ? 84 : 33) == 33) {
                        break;
                    }
                    char first = encoded[i6];
                    state.first = first;
                    int i7 = i6 + 1;
                    char second = encoded[i7];
                    state.second = second;
                    // Equal chars skip the grid and are both shifted; with _shift 3 the pair
                    // 'd','d' becomes 'a','a' before the XOR.
                    if (first == second) {
                        cArr2[i6] = (char) (first - _shift);
                        cArr2[i7] = (char) (second - _shift);
                        int i8 = sequenceCounter + 91;
                        cursor = i8 % 128;
                        int i9 = i8 % 2;
                    } else {
                        // The helper receives state and c and returns a column, which is compared
                        // with state.firstColumn to choose the case. The row and column fields of
                        // state are read only after this call.
                        Map map = Reflection.methodCache;
                        int resolvedColumn;
                        try {
                            Object[] args = {state, state, (int) c, state, state, (int) c, state, state, (int) c, state, state, (int) c, state};
                            Object method = map.get(551136299);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class resolved = (Class) Reflection.resolveClass((char) (24708
                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                        -1 - TextUtils.indexOf("", '0', 0), 40 - View.resolveSize(0, 0));
                                method = resolved.getMethod("", Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class);
                                map.put(551136299, method);
                            }
                            resolvedColumn = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            throw rethrowCause(e);
                        }
                        int firstColumn = state.firstColumn;
                        // Same-column case: a second helper gives the grid index for the first
                        // char, and the second char comes from secondRow * c + firstColumn.
                        if (resolvedColumn == firstColumn) {
                            int resolvedIndex;
                            try {
                                Object[] args = {state, state, (int) c, (int) c, state, state, (int) c, (int) c, state, (int) c, state};
                                Object method = map.get(1316879339);
                                if (method == null) {
                                    char classKey = (char) (ImageFormat.getBitsPerPixel(0) + 24708);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class resolved = (Class) Reflection.resolveClass(classKey,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                            41 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    method = resolved.getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    map.put(1316879339, method);
                                }
                                resolvedIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                throw rethrowCause(e);
                            }
                            int i9 = state.secondRow * c + state.firstColumn;
                            int i10 = state.position;
                            cArr2[i10] = cArr3[resolvedIndex];
                            cArr2[i10 + 1] = cArr3[i9];
                        } else {
                            int firstRow = state.firstRow;
                            int secondRow = state.secondRow;
                            // When the rows differ, each char is read at its own row and column:
                            // firstRow * c + firstColumn and secondRow * c + secondColumn.
                            if ((firstRow == secondRow ? 8 : 15) != 8) {
                                int i10 = secondRow * c + state.secondColumn;
                                int i11 = state.position;
                                cArr2[i11] = cArr3[firstRow * c + firstColumn];
                                cArr2[i11 + 1] = cArr3[i10];
                            } else {
                                // Same-row case: both columns are replaced by results of w0_2.q
                                // and written back into state before indexing.
                                int i10 = state.secondColumn = androidx.appcompat.widget.w0_2.q(state.secondColumn, c, 1, c);
                                int i11 = state.firstColumn = androidx.appcompat.widget.w0_2.q(firstColumn, c, 1, c);
                                int i12 = state.position;
                                cArr2[i12] = cArr3[firstRow * c + i10];
                                cArr2[i12 + 1] = cArr3[secondRow * c + i11];
                            }
                        }
                    }
                    // Moves to the next pair; the loop stops once position reaches length.
                    state.position += 2;
                }
            }
            // Every char, including shifted and lone ones, is XORed with the same constant; XOR
            // with a fixed value is its own inverse.
            for (int i15 = 0; i15 < _length; i15++) {
                cArr2[i15] = (char) (cArr2[i15] ^ 13722);
            }
            String decoded = new String(cArr2);
            int i16 = sequenceCounter + 83;
            cursor = i16 % 128;
            boolean z3 = i16 % 2 == 0;
            _result[0] = decoded;
            return;
        } else {
            _encoded.toCharArray();
            throw null;
        }
    }

    // Rethrows the underlying cause of a failed reflective call (or the failure itself) unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowCause(Throwable error) throws T {
        Throwable cause = error.getCause();
        throw (T) (cause != null ? cause : error);
    }
}
