/*
 * ReflectiveStringLoader answers InfoProvider queries with strings that it builds at runtime
 * through decodeChars, not with literals. decodeChars adds an offset to each source char, passes
 * the char through a two-int method looked up by reflection and cached in
 * ReflectionCache.methodCache, then advances a shared DecodeState through a second cached method.
 * Once every position is filled, it can rotate and reverse the buffer, and it writes the String
 * into out[0]. getClassName, getIdPair, getHolder and getVersion each build length, offset and
 * shift from platform calls before decoding, and getHolder also consults checkClassPresent. The
 * static counters are stepped modulo 128, and their parity picks branches in several methods.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.MobileAds;
import com.ironsource.adqualitysdk.sdk.events.Identifiers.NamePair;

import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectiveStringLoader implements InfoProvider {
    /**
     * counterA and counterB are stepped by small constants modulo 128, so they stay in 0..127.
     * Their parity decides branches in getHolder, getVersion, getSdkClass and checkClassPresent.
     */
    public static int counterA;
    public static int counterB = 1;
    /**
     * counterC and counterD are stepped only inside decodeChars, and no branch reads them.
     */
    public static int counterC;
    public static int counterD = 1;

    // Decodes an encoded string and stores the result in out[0].
    public static void decodeChars(int length, boolean reverse, String source, int offset, int shift, Object[] out) {
        // Every index below length reads sourceChars[index], so length must not exceed the source
        // length. out needs at least one slot.
        try {
            int step = counterC + 113;
            counterD = step % 128;
            char[] sourceChars = source.toCharArray();
            // The loop never increments state.index itself. It ends only because the reflected
            // call cached under 457053956 receives the state and advances it.
            DecodeState state = new DecodeState();
            char[] result = new char[length];
            state.index = 0;
            Throwable error;
            decode:
            while (true) {
                int index = state.index;
                if (index >= length) {
                    // The two arraycopy calls rotate left by shift. With length 5, shift 2 and
                    // "abcde", copy[0..2) lands at result[3..5) and copy[2..5) at result[0..3),
                    // giving "cdeab". A shift larger than length makes arraycopy throw, and that
                    // exception reaches the outer catch.
                    if (shift > 0) {
                        int shiftStep = counterD + 113;
                        counterC = shiftStep % 128;
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int tail = state.shift;
                        System.arraycopy(copy, 0, result, length - tail, tail);
                        int head = state.shift;
                        System.arraycopy(copy, head, result, 0, length - head);
                        int endStep = counterD + 29;
                        counterC = endStep % 128;
                    }
                    // reversed[p] takes result[length-p-1], so "cdeab" becomes "baedc". As in the
                    // main loop, progress depends on the reflected call advancing state.index.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                result = reversed;
                                break;
                            }
                            reversed[position] = result[length - position - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map map = ReflectionCache.methodCache;
                                // The reverse loop and the main loop use the same cache key.
                                // Whichever loop resolves the method first stores it, and the
                                // other loop reuses it without running its own loadClass
                                // arguments.
                                Object method = map.get(457053956);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass((char) (24707
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                            ViewConfiguration.getDoubleTapTimeout() >> 16,
                                            40 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(457053956, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                    }
                    // Callers intern this String, so repeated decodes of the same value share one
                    // instance.
                    out[0] = new String(result);
                    return;
                }
                // The starting char is the source char plus offset, truncated to 16 bits by the
                // cast. For example, 10 with offset 181 gives 191. The raw source char is kept in
                // state.current.
                char current = result[index] = (char) (offset + (state.current = sourceChars[index]));
                Map map;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = -540420980;
                    args[0] = (int) current;
                    // map is assigned inside this try so that the second try can reuse it. If this
                    // block fails, the loop breaks before map is read again.
                    map = ReflectionCache.methodCache;
                    Object method = map.get(-978061434);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char key = (char) (24707 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        int position = ViewConfiguration.getPressedStateDuration() >> 16;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) ReflectionCache.loadClass(key, position,
                                41 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = type.getMethod("", types);
                        map.put(-978061434, method);
                    }
                    // The returned Character overwrites the offset char written above. The plain
                    // sum survives only if the method returns it unchanged.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                result[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = map.get(457053956);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 24707),
                                ViewConfiguration.getWindowTouchSlop() >> 8,
                                40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                .getMethod("", Object.class, Object.class);
                        map.put(457053956, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
            }
            // Method.invoke wraps the helper's exception in InvocationTargetException, so the
            // cause is rethrown to surface the original. Errors with no cause, such as a failed
            // lookup, are thrown as they are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared$) {
            // Generic erasure lets rethrow$ throw checked Throwables without a throws clause.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public final String getClassName() {
        int step = counterB + 59;
        counterA = step % 128;
        int length = 36 - (android.os.Process.myPid() >> 22);
        int offset = TextUtils.indexOf("", "", 0) + 173;
        int shift = 36 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] out = new Object[1];
        decodeChars(length, true, "", offset, shift, out);
        String s = ((String) out[0]).intern();
        int endStep = counterB + 27;
        counterA = endStep % 128;
        return s;
    }

    @Override
    public final NamePair getIdPair() {
        // Two separate decodes feed NamePair: the first string with length 16 for any key repeat
        // delay below 65536, and the second with a short length built from edge slop.
        int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 16;
        int offset = 181 - (android.os.Process.myPid() >> 22);
        int shift = 3 - TextUtils.indexOf("", '0');
        Object[] out = new Object[1];
        decodeChars(length, false, "", offset, shift, out);
        final String internString = ((String) out[0]).intern();
        int secondLength = (ViewConfiguration.getEdgeSlop() >> 16) + 3;
        int secondOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
        int secondShift = 1 - TextUtils.getOffsetAfter("", 0);
        Object[] secondOut = new Object[1];
        decodeChars(secondLength, false, "", secondOffset, secondShift, secondOut);
        final String internString2 = ((String) secondOut[0]).intern();
        NamePair pair = new NamePair(internString, internString2);
        int step = counterA + 3;
        counterB = step % 128;
        return pair;
    }

    @Override
    public final ScriptBridge getHolder() {
        int i = counterB + 7;
        counterA = i % 128;
        if (i % 2 == 0) {
            // checkClassPresent ignores all four of its arguments, so the array, constants and
            // time have no effect on the result.
            if ((Boolean) checkClassPresent(new Object[0], 518022945, -518022945, (int) System.currentTimeMillis())) {
                int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 5;
                float pointLength = PointF.length(0.0F, 0.0F);
                int offset = 181 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int shift = 6 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decodeChars(length, false, "", offset, shift, out);
                String s = ((String) out[0]).intern();
                return new Record.Item(s);
            }
            float maxVolume = AudioTrack.getMaxVolume();
            int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4;
            int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 181;
            int shift = 5 - TextUtils.getOffsetAfter("", 0);
            Object[] out = new Object[1];
            decodeChars(length, false, "", offset, shift, out);
            final String internString = ((String) out[0]).intern();
            Record record = new Record(internString);
            int i1 = counterB + 89;
            counterA = i1 % 128;
            if (i1 % 2 == 0) {
                return record;
            }
            throw null;
        }
        ((Boolean) checkClassPresent(new Object[0], 518022945, -518022945, (int) System.currentTimeMillis())).booleanValue();
        throw null;
    }

    @Override
    public final String getVersion() {
        int i = counterA + 15;
        counterB = i % 128;
        Object obj;
        if (i % 2 != 0) {
            float minVolume = AudioTrack.getMinVolume();
            int length = 5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int offset = 181 - (KeyEvent.getMaxKeyCode() >> 16);
            float complexToFloat = TypedValue.complexToFloat(0);
            int shift = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5;
            Object[] objArr = new Object[1];
            decodeChars(length, false, "", offset, shift, objArr);
            obj = objArr[0];
        } else {
            float minVolume = AudioTrack.getMinVolume();
            int length = 5 >> (minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1);
            int offset = 1928 >> KeyEvent.getMaxKeyCode() % 36;
            float complexToFloat = TypedValue.complexToFloat(0);
            int shift = 4 % (complexToFloat > 1.0F ? 1 : complexToFloat == 1.0F ? 0 : -1);
            Object[] objArr = new Object[1];
            decodeChars(length, true, "", offset, shift, objArr);
            obj = objArr[0];
        }
        return ((String) obj).intern();
    }

    @Override
    public final Class getSdkClass() {
        int intValue = counterB;
        int i = intValue + 33;
        counterA = i % 128;
        if (i % 2 == 0) {
            intValue += 73;
            counterA = intValue % 128;
            if (intValue % 2 == 0) {
                return MobileAds.class;
            }
            throw null;
        }
        throw null;
    }

    // Returns TRUE when Prode is initialized or the decoded class can be loaded, FALSE otherwise.
    public static Object checkClassPresent(Object[] params, int first, int second, int time) {
        check:
        {
            try {
                boolean initialized = Prode.isInitialized();
                if (!initialized) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // elapsedRealtime() is positive on a running device, making length 38.
                    // getPackedPositionGroup(0L) is 0, making shift 29.
                    int length = 39 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 174;
                    int shift = ExpandableListView.getPackedPositionGroup(0L) + 29;
                    Object[] out = new Object[1];
                    decodeChars(length, true, "", offset, shift, out);
                    Class.forName(((String) out[0]).intern());
                    break check;
                }
            } catch (Throwable e) {
                return Boolean.FALSE;
            }
            // The counters advance only on the success path, after the try block has completed
            // without throwing.
            int step = counterA + 97;
            int next = counterB = step % 128;
            int endStep = next + 49;
            counterA = endStep % 128;
            if (endStep % 2 != 0) {
                throw null;
            }
        }
        return Boolean.TRUE;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
