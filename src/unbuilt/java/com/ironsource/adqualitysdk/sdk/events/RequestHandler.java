/*
 * Combines an ordered list of child filters. resolve asks each child in turn against one shared
 * DataSource and stops at the first answer that meets its stop conditions. toString lists the
 * children between text pieces produced by decode. decode turns a char source into text using a
 * four-char key table, a key char c and per-pair index state held in a DecodeState, and it calls
 * static methods found by reflection and cached in the shared MethodResolver.methodCache. The
 * counter pairs objectIndex/objectCounter and decodeIndex/decodeCounter advance as the methods
 * run, stay in 0..127, and their parity picks branches. equals and hashCode depend only on the
 * children array.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public final class RequestHandler extends BaseFilter {
    /**
     * Step counters for equals, hashCode, toString and resolve; decodeIndex and decodeCounter
     * serve decode the same way.
     */
    public static int objectIndex;
    public static int objectCounter = 1;
    public static int decodeIndex;
    public static int decodeCounter = 1;
    /**
     * Key source for decode, which reads its first four entries, so it must hold at least four
     * chars before decode runs.
     */
    public static char[] keyChars;
    /**
     * Children in the order resolve queries them; both resolve and toString call methods on each
     * entry, so entries must be non-null.
     */
    public BaseFilter[] children;

    static {
        keyChars = new char[0];
    }

    /**
     * The list's elements are placed in a new array sized to the list, so later additions to the
     * list do not reach this handler.
     */
    public RequestHandler(final List<BaseFilter> children) {
        this.children = children.toArray(new BaseFilter[children.size()]);
    }

    // Decodes an obfuscated string and stores the result in array[0].
    public static void decode(final String s, final int n, final byte b, final Object[] array) {
        try {
            // The counters advance before any decoding, and only an even step2 runs the decoding
            // path. For example, decodeIndex 0 gives step 85, so decodeCounter becomes 85, then
            // step2 is 114, which is even.
            int step = RequestHandler.decodeIndex + 85;
            int next = decodeCounter = step % 128;
            int parity = step % 2;
            int step2 = next + 29;
            RequestHandler.decodeIndex = step2 % 128;
            if (step2 % 2 == 0) {
                final char[] charArray = s.toCharArray();
                final DecodeState state = new DecodeState();
                final char[] keyChars = RequestHandler.keyChars;
                // array2 is the four-entry key table; every index computed below must land in
                // 0..3.
                final char[] array2 = new char[4];
                int index = 0;
                Throwable error;
                decodeLoop: while (true) {
                    if (index < 4) {
                        char keyChar = keyChars[index];
                        char charValue;
                        try {
                            Object[] args = {(int) keyChar};
                            Map map = MethodResolver.methodCache;
                            // This cache key is the same one used for c below, so the later lookup
                            // normally reuses the method loaded here.
                            Object method = map.get(-233523752);
                            if (method == null) {
                                method = ((Class) MethodResolver.loadClass((char) (24707 - KeyEvent.getDeadChar(0, 0)),
                                        View.MeasureSpec.getMode(0),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 40)).getMethod("", int.class);
                                map.put(-233523752, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        array2[index] = charValue;
                        index++;
                        continue;
                    }
                    char c;
                    try {
                        // c is the same method applied to a fixed input; it multiplies xIndex and
                        // yIndex in the position sums below.
                        Object[] args = {55337};
                        Map map = MethodResolver.methodCache;
                        Object method = map.get(-233523752);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            char seed = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 24707);
                            int offset = TextUtils.lastIndexOf("", '0') + 1;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) MethodResolver.loadClass(seed, offset,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 39))
                                    .getMethod("", int.class);
                            map.put(-233523752, method);
                        }
                        c = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    // n sets the output length and must not exceed the length of s, since chars up
                    // to n - 1 are read. An odd n decodes its last char alone by subtracting b, so
                    // the pairs cover only the even prefix; n = 5 gives pairs (0,1) and (2,3) plus
                    // char 4 on its own.
                    final char[] array3 = new char[n];
                    int n2;
                    if (n % 2 != 0) {
                        n2 = n - 1;
                        array3[n2] = (char) (charArray[n2] - b);
                    } else {
                        n2 = n;
                    }
                    // With n2 below 2 no pair is read, and only the lone char and the XOR step
                    // apply.
                    if (n2 > 1) {
                        state.position = 0;
                        while (true) {
                            // state.position holds the first index of the current pair; only the
                            // += 2 at the end of each pass moves it.
                            int position = state.position;
                            if ((position < n2 ? 1 : 0) != 1) {
                                break;
                            }
                            int n3 = decodeCounter + 59;
                            RequestHandler.decodeIndex = n3 % 128;
                            // The counter parity decides whether the partner char is read from
                            // position + 1 or from position itself. When both chars of the pair
                            // match, each is shifted down by b, and no table lookup happens.
                            if ((n3 % 2 != 0 ? 0 : 1) != 0
                                    ? (state.firstChar = charArray[position]) == (state.secondChar = charArray[position + 1])
                                    : (state.firstChar = charArray[position]) == (state.secondChar = charArray[position * 1])) {
                                array3[position] = (char) (state.firstChar - b);
                                position++;
                                array3[position] = (char) (state.secondChar - b);
                            } else {
                                Map map;
                                int firstIndex;
                                try {
                                    // The thirteen-argument method receives state in nine slots
                                    // and c in four. Its result is then compared with the
                                    // lastValue read from state afterwards.
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) c;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) c;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) c;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) c;
                                    args[1] = state;
                                    args[0] = state;
                                    map = MethodResolver.methodCache;
                                    Object method = map.get(551136299);
                                    if (method == null) {
                                        Class target = (Class) MethodResolver.loadClass((char) (24706
                                                - ExpandableListView.getPackedPositionChild(0L)),
                                                ViewConfiguration.getPressedStateDuration() >> 16,
                                                40 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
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
                                        map.put(551136299, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decodeLoop;
                                }
                                int lastValue = state.lastValue;
                                // When the result equals lastValue, a second reflective method
                                // gives the first table index, and the second index is yIndex * c
                                // + lastValue. For example, with c = 2, yIndex = 1 and lastValue =
                                // 0, the second char is array2[2].
                                if ((firstIndex == lastValue ? 0 : 1) != 1) {
                                    int secondIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) c;
                                        args[8] = state;
                                        args[7] = (int) c;
                                        args[6] = (int) c;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) c;
                                        args[2] = (int) c;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = map.get(1316879339);
                                        if (method == null) {
                                            char seed = (char) (android.os.Process.getGidForName("") + 24708);
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            Class target = (Class) MethodResolver.loadClass(seed,
                                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                                    40 - (ViewConfiguration.getTouchSlop() >> 8));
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
                                            map.put(1316879339, method);
                                        }
                                        secondIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        error = t;
                                        break decodeLoop;
                                    }
                                    int thirdIndex = state.yIndex * c + state.lastValue;
                                    int position2 = state.position;
                                    array3[position2] = array2[secondIndex];
                                    array3[position2 + 1] = array2[thirdIndex];
                                } else {
                                    final int xIndex = state.xIndex;
                                    final int yIndex = state.yIndex;
                                    // When xIndex equals yIndex, carryX and lastValue are first
                                    // replaced through w0_2.q with c and 1, and the new values
                                    // pick the two entries.
                                    if (xIndex == yIndex) {
                                        int n4 = RequestHandler.decodeIndex + 119;
                                        decodeCounter = n4 % 128;
                                        int parity2 = n4 % 2;
                                        int carryX = state.carryX = androidx.appcompat.widget.w0_2.q(state.carryX, c, 1,
                                                c);
                                        int newLastValue = state.lastValue = androidx.appcompat.widget.w0_2.q(lastValue, c,
                                                1, c);
                                        final int position3 = state.position;
                                        array3[position3] = array2[xIndex * c + carryX];
                                        array3[position3 + 1] = array2[yIndex * c + newLastValue];
                                    } else {
                                        // Different indexes swap the second terms: the first char
                                        // pairs xIndex with lastValue and the second pairs yIndex
                                        // with carryX. For example, c = 2, xIndex = 0, yIndex = 1,
                                        // lastValue = 1 and carryX = 0 read array2[1] and
                                        // array2[2].
                                        int secondIndex = yIndex * c + state.carryX;
                                        final int position3 = state.position;
                                        array3[position3] = array2[xIndex * c + lastValue];
                                        array3[position3 + 1] = array2[secondIndex];
                                    }
                                }
                            }
                            // The local position++ in the equal-pair case does not touch
                            // state.position, so this is the only step that moves to the next
                            // pair.
                            state.position += 2;
                        }
                    }
                    // Every output char, the lone odd one included, gets the same XOR mask as the
                    // final step.
                    for (int j = 0; j < n; ++j) {
                        array3[j] ^= 0x359a;
                    }
                    array[0] = new String(array3);
                    return;
                }
                // When the reflective target threw, invoke wrapped that exception, so its cause is
                // rethrown in place of the wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            s.toCharArray();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        // The comparison runs when objectCounter + 99 is even; for example, objectCounter 1 gives
        // 100.
        int step = objectCounter + 99;
        int next = step % 128;
        RequestHandler.objectIndex = next;
        if ((step % 2 != 0 ? 0 : 1) == 1) {
            if (this == o) {
                next += 83;
                objectCounter = next % 128;
                int parity = next % 2;
                return true;
            }
            if (o != null) {
                next += 25;
                objectCounter = next % 128;
                int parity = next % 2;
                Class type = o.getClass();
                // An exact class match is required, so null and other BaseFilter types compare
                // unequal.
                if ((RequestHandler.class != type ? 1 : 0) == 0) {
                    final RequestHandler requestHandler = (RequestHandler) o;
                    BaseFilter[] children = this.children;
                    if (children != null) {
                        int step2 = objectCounter + 87;
                        RequestHandler.objectIndex = step2 % 128;
                        int parity2 = step2 % 2;
                        // Arrays keep Object's identity equality, so non-null children compare
                        // equal only when both handlers hold the same array instance.
                        return children.equals(requestHandler.children);
                    }
                    // When this handler has no children array, the other must also have none.
                    if ((requestHandler.children == null ? 70 : 22) != 70) {
                        return false;
                    }
                    int step2 = objectCounter + 31;
                    RequestHandler.objectIndex = step2 % 128;
                    int parity2 = step2 % 2;
                    return true;
                }
            }
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final int hashCode() {
        int step = objectCounter + 37;
        int next = step % 128;
        objectIndex = next;
        int parity = step % 2;
        BaseFilter[] children = this.children;
        int one = 1;
        // A null children array hashes to 0. Otherwise the array's own identity-based hash is
        // used, which agrees with equals comparing array instances.
        if ((children != null ? 0 : 1) != 0) {
            return 0;
        }
        next += 83;
        objectCounter = next % 128;
        int flag = next % 2 == 0 ? 0 : one;
        int hashCode = children.hashCode();
        if (flag == 0) {
            try {
                int unused = 69 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // The opening piece uses b = 118, since MeasureSpec.getMode(0) is 0, and length 2 for any
        // maximum fling velocity under 65536.
        final byte b = (byte) (118 - View.MeasureSpec.getMode(0));
        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2;
        Object[] array = new Object[1];
        decode("", length, b, array);
        sb.append(((String) array[0]).intern());
        final BaseFilter[] children = this.children;
        // children must be non-null here, since its length is read directly.
        int count = children.length;
        int step = objectCounter + 107;
        objectIndex = step % 128;
        int parity = step % 2;
        for (int i = 0; (i < count ? 1 : 0) == 1; i++) {
            int step2 = objectIndex + 117;
            objectCounter = step2 % 128;
            int parity2 = step2 % 2;
            final BaseFilter baseFilter = children[i];
            // Each child is written as a separator piece decoded from the four-char literal with
            // b2 = 10, then the child's own toString, then a closing piece decoded by a third
            // call.
            final byte b2 = (byte) (View.MeasureSpec.getSize(0) + 10);
            int n = TextUtils.getTrimmedLength("") + 4;
            final Object[] array2 = new Object[1];
            decode("\u35c4\u35c4\u35c4\u35c4", n, b2, array2);
            sb.append(((String) array2[0]).intern());
            sb.append(baseFilter.toString());
            final byte b3 = (byte) (57 - TextUtils.indexOf("", "", 0, 0));
            int n2 = 1 - TextUtils.indexOf("", "");
            final Object[] array3 = new Object[1];
            decode("", n2, b3, array3);
            sb.append(((String) array3[0]).intern());
        }
        // n3 is the sign of AudioTrack.getMaxVolume(), so it is 1 when that volume is positive.
        final byte b4 = (byte) (Drawable.resolveOpacity(0, 0) + 13);
        float maxVolume = AudioTrack.getMaxVolume();
        int n3 = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        final Object[] array4 = new Object[1];
        decode("", n3, b4, array4);
        // The last decoded piece and the builder go to d_2.g, and its result is what toString
        // returns.
        String result = androidx.appcompat.widget.d_2.g((String) array4[0], sb);
        int step3 = objectIndex + 109;
        objectCounter = step3 % 128;
        int parity3 = step3 % 2;
        return result;
    }

    @Override
    public final AdResponse resolve(final DataSource dataSource, final Context2 context2) {
        // With no children, the fresh AdResponse built with null is returned unchanged.
        AdResponse adResponse = new AdResponse(null);
        // Every child resolves against this one DataSource built from the caller's, so whatever
        // one child changes in it is seen by the children after it.
        final DataSource dataSource2 = new DataSource(dataSource);
        final BaseFilter[] children = this.children;
        int length = children.length;
        int i = 0;
        while (i < length) {
            int step = objectCounter + 93;
            objectIndex = step % 128;
            // On an even step each child is resolved in order, and an answer with an identity hash
            // or an identity hash check is returned at once.
            if (step % 2 == 0) {
                adResponse = children[i].resolve(dataSource2, context2);
                if (!adResponse.hasIdentityHash() && !adResponse.hasIdentityHashCheck()) {
                    int step2 = objectCounter + 17;
                    objectIndex = step2 % 128;
                    int parity = step2 % 2;
                    int flag = 1;
                    // When objectCounter + 17 is even, an answer with the third flag also ends the
                    // loop. Otherwise the next child is tried, and after the last child its answer
                    // is returned.
                    if ((parity != 0 ? 0 : 1) != 0) {
                        if (!adResponse.isThirdFlag()) {
                            flag = 0;
                        }
                        if (flag != 0) {
                            return adResponse;
                        }
                    } else {
                        boolean thirdFlag = adResponse.isThirdFlag();
                        try {
                            int unused = 59 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (thirdFlag) {
                            return adResponse;
                        }
                    }
                    i++;
                    continue;
                }
                return adResponse;
            }
            children[i].resolve(dataSource2, context2).hasIdentityHash();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adResponse;
    }

    /**
     * Same unchecked rethrow as in the sibling filter: the cast to T hides the checked type, and
     * the return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
