/*
 * Implements InfoProvider by returning a name, a key, a name pair, a script bridge and an SDK
 * class, with every string produced at call time by the static decode routine from encoded text
 * and numeric parameters. decode shifts each char by an offset and maps it through a reflected
 * helper, then optionally rotates the whole result left and reverses it. The helpers come from
 * ReflectionCache.methodCache, keyed by fixed integers and filled on first use. The flow and
 * decode counters are shared static state kept in 0..127.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.comm.managers.GDTAdSdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class SdkStringProvider
implements InfoProvider {
    public static int flowState;
    public static int flowStep = 1;
    public static int decodeState;
    public static int decodeStep = 1;

    // Decodes an obfuscated string and stores it in out[0].
    public static void decode(int length, boolean reverse, String encoded, int offset, int rotation, Object[] out) {
        // The steps run in a fixed order: per-char shift and mapping, then rotation, then
        // reversal. Failures from reflected calls are unwrapped and rethrown unchecked, as in the
        // other decode routine.
        try {
            char[] source = encoded.toCharArray();
            ThreeIndexHolder holder = new ThreeIndexHolder();
            // The encoded input must hold at least length chars, because each index below length
            // is read from it.
            char[] result = new char[length];
            // holder.second is the loop index, but no shown line increments it. It advances only
            // through the helper invoked with holder after each char, so the loop relies on that
            // call to finish.
            holder.second = 0;
            Throwable error;
            outer:
            while (true) {
                int index = holder.second;
                if ((index < length ? 0 : 1) != 0) {
                    // Rotates left by rotation. For example, "abcde" with rotation 2 becomes
                    // "cdeab". A rotation above length makes arraycopy throw, and a rotation of 0
                    // or less skips this step.
                    if (rotation > 0) {
                        int rotateStep = decodeStep + 11;
                        decodeState = rotateStep % 128;
                        int rotateParity = rotateStep % 2;
                        holder.third = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int shift = holder.third;
                        System.arraycopy(copy, 0, result, length - shift, shift);
                        int restShift = holder.third;
                        System.arraycopy(copy, restShift, result, 0, length - restShift);
                    }
                    // Reversal happens after rotation, so "cdeab" becomes "baedc". This loop also
                    // advances its index only through the reflected helper that receives holder.
                    if (reverse) {
                        char[] reversed = new char[length];
                        holder.second = 0;
                        while (true) {
                            int position = holder.second;
                            if ((position < length ? 0 : 1) != 0) {
                                result = reversed;
                                break;
                            }
                            int reverseStep = decodeStep + 23;
                            decodeState = reverseStep % 128;
                            int reverseParity = reverseStep % 2;
                            reversed[position] = result[length - position - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                Map reverseCache = ReflectionCache.methodCache;
                                // Helper method is looked up once by reflection and cached.
                                Object method = reverseCache.get(457053956);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) (24707 - TextUtils.getOffsetBefore("", 0)),
                                            TextUtils.getTrimmedLength(""),
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 40))
                                            .getMethod("", Object.class, Object.class);
                                    reverseCache.put(457053956, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break outer;
                            }
                            int afterStep = decodeState + 83;
                            decodeStep = afterStep % 128;
                            int afterParity = afterStep % 2;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                int step = decodeState + 47;
                decodeStep = step % 128;
                int parity = step % 2;
                // The encoded char plus offset is truncated to a char. It is then replaced by the
                // helper's mapping of that value together with a fixed second argument.
                char shifted = result[index] = (char) (offset + (holder.first = source[index]));
                Map cache;
                char mapped;
                try {
                    Object[] args = new Object[2];
                    args[1] = -540421030;
                    args[0] = (int) shifted;
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(-978061434);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.resolveClass((char) (24707 - TextUtils.getOffsetBefore("", 0)),
                                View.resolveSize(0, 0), 40 - Color.argb(0, 0, 0, 0));
                        Class[] types = new Class[2];
                        // Both parameters of this helper are int.
                        types[1] = types[0] = int.class;
                        method = helperClass.getMethod("", types);
                        cache.put(-978061434, method);
                    }
                    mapped = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                result[index] = mapped;
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    Object method = cache.get(457053956);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.resolveClass((char) (24708 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                40 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(457053956, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The loop repeats only when the helper call succeeds; a failure leaves it
                    // with error set.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // One level of InvocationTargetException is unwrapped so the helper's own exception is
            // rethrown.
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
     * Returns the imported SDK class literal whatever the arguments. Both counter updates start
     * from the same flowStep, so flowState ends as (flowStep + 59) % 128.
     */
    public static Object resolveSdkClass(Object[] args, int low, int high, int check) {
        SdkStringProvider provider = (SdkStringProvider) args[0];
        int step = flowStep;
        int first = step + 27;
        flowState = first % 128;
        int firstParity = first % 2;
        Class<GDTAdSdk> sdkClass = GDTAdSdk.class;
        int second = step + 59;
        flowState = second % 128;
        int secondParity = second % 2;
        return sdkClass;
    }

    /**
     * Decodes 31 chars (Color.red(0) is 0) with reversal enabled. The result is built on every
     * call and interned.
     */
    @Override
    public final String getName() {
        int step = flowState + 99;
        flowStep = step % 128;
        int parity = step % 2;
        int length = Color.red(0) + 31;
        int offset = 242 - ExpandableListView.getPackedPositionChild(0L);
        int rotation = TextUtils.indexOf("", '0') + 11;
        Object[] out = new Object[1];
        decode(length, true,
                "",
                offset, rotation, out);
        String name = ((String) out[0]).intern();
        int next = flowStep + 15;
        flowState = next % 128;
        int nextParity = next % 2;
        return name;
    }

    @Override
    public final EncodedString.NamePair getNamePair() {
        int token = EncodedString.NamePair.token;
        // Color.rgb(0, 0, 0) is -16777216, so the first rotation is 14 for a length of 18.
        int length = KeyEvent.normalizeMetaState(0) + 18;
        int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 256;
        int rotation = Color.rgb(0, 0, 0) + 16777230;
        Object[] out = new Object[1];
        decode(length, false, "", offset,
                rotation, out);
        String first = ((String) out[0]).intern();
        // The second part has length 3 and rotation 3. A rotation equal to the length copies all
        // chars in place, so only the offset and mapping change them.
        int secondLength = TextUtils.indexOf("", "") + 3;
        int secondOffset = View.MeasureSpec.getMode(0) + 201;
        int secondRotation = 3 - KeyEvent.getDeadChar(0, 0);
        Object[] secondOut = new Object[1];
        decode(secondLength, false, "", secondOffset, secondRotation, secondOut);
        String second = ((String) secondOut[0]).intern();
        EncodedString.NamePair pair = new EncodedString.NamePair(first, second);
        int step = flowState + 121;
        flowStep = step % 128;
        int parity = step % 2;
        return pair;
    }

    @Override
    public final ScriptBridge getScriptBridge() {
        // Decodes a seven-char name with rotation 5 and uses it to build the bridge.
        int token = GdtAdapter.token;
        int length = View.MeasureSpec.getMode(0) + 7;
        int offset = TextUtils.getOffsetAfter("", 0) + 259;
        int rotation = Color.green(0) + 5;
        Object[] out = new Object[1];
        decode(length, false, "", offset, rotation, out);
        String name = ((String) out[0]).intern();
        GdtAdapter adapter = new GdtAdapter(name);
        int step = flowStep + 1;
        flowState = step % 128;
        int parity = step % 2;
        return adapter;
    }

    @Override
    public final Class getSdkClass() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The last argument comes from a static method looked up with Class.forName, and
        // ClassNotFoundException or reflection failures propagate as declared.
        return (Class) resolveSdkClass(new Object[]{this}, 729802456, -729802456,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    @Override
    public final String getKey() {
        int step = flowStep + 35;
        flowState = step % 128;
        int parity = step % 2;
        // Uses the same length 7 and rotation 5 as getScriptBridge, with its own encoded text and
        // offset.
        int length = KeyEvent.getDeadChar(0, 0) + 7;
        int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 259;
        int rotation = ExpandableListView.getPackedPositionGroup(0L) + 5;
        Object[] out = new Object[1];
        decode(length, false, "", offset, rotation, out);
        String key = ((String) out[0]).intern();
        int next = flowState + 31;
        flowStep = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return key;
        }
        try {
            int crash = 40 / 0;
            return key;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked throwables pass without being declared, as in the
        // wrapper class.
        throw (T) thrown;
    }
}
