/*
 * Forwards each layout change of a watched view to its owning ViewTracker, and logs any failure
 * there instead of letting it reach the view system. onLayoutChange passes the tracker and the
 * changed view to ViewTracker.dispatch, together with the tracker's identity hash code. If
 * dispatch throws, it builds a tag and a message with the static decode routine and reports the
 * throwable through Logger3.logErrorFlagged. decode mixes an encoded char array two characters at
 * a time through helper methods looked up by reflection and cached in ReflectionCache.methodCache.
 * The static counters layoutState and layoutStateAlt are shared by every instance and move on each
 * callback.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class LayoutChangeReporter implements View.OnLayoutChangeListener {
    /**
     * Both counters are static, so every reporter shares them; the callback reduces each update
     * modulo 128, which keeps them in 0 to 127 while only this class writes them.
     */
    public static int layoutState;
    public static int layoutStateAlt = 1;
    /**
     * Public and read afresh on every callback, so assigning a new tracker redirects all later
     * dispatches from this listener.
     */
    public ViewTracker owner;

    public LayoutChangeReporter(ViewTracker owner) {
        this.owner = owner;
    }

    /**
     * Decodes the encoded string pair by pair through reflectively resolved helpers and stores
     * the first {@code length} characters of the result in {@code out[0]}.
     */
    public static void decode(String encoded, int length, Object[] out) {
        // Any throwable, including checked exceptions from reflection, is rethrown unchanged
        // through sneakyThrow, so the method needs no throws clause.
        try {
            char[] source = encoded.toCharArray();
            PairDecodeCursor cursor = new PairDecodeCursor();
            // The result has the same size as the source, but only the first length chars are
            // copied out, so length must not exceed the source length or the String constructor
            // throws.
            char[] result = new char[source.length];
            cursor.index = 0;
            char[] pair = new char[2];
            pairLoop: while (true) {
                int index = cursor.index;
                // The outer loop ends only once cursor.index reaches the source length, and only
                // the advance helper below moves it, so progress depends on that helper.
                if ((index < source.length ? 67 : 51) == 51) {
                    break;
                }
                // Reads two chars per step, so the source length must be even; an odd length makes
                // the read of source[index + 1] go out of bounds.
                pair[0] = source[index];
                index++;
                pair[1] = source[index];
                // The running sum starts at 58224 and falls by 40503 after each of the 16 rounds,
                // ending at 58224 - 16 * 40503 = -589824 in int arithmetic.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    // Each round first replaces pair[1] from pair[0], then replaces pair[0] from
                    // the new pair[1], so the two halves must be updated in this order.
                    if ((round < 16 ? 25 : 81) != 81) {
                        char second = pair[1];
                        char first = pair[0];
                        Map map;
                        char mixedSecond;
                        try {
                            Object[] args = new Object[4];
                            args[3] = 1185;
                            args[2] = first >>> 5;
                            // Since + binds tighter than ^, this is (first + sum) XOR ((first <<
                            // 4) + constant); the (char) cast keeps only the low 16 bits of the
                            // long constant.
                            args[1] = first + sum ^ (first << 4) + (char) (int) (23936 ^ 0x54ad9f9bbcea6c32L);
                            args[0] = (int) second;
                            // The helper is fetched once and cached under a fixed key; the second
                            // lookup below uses the same key, so after the first call neither
                            // resolves the class again.
                            map = ReflectionCache.methodCache;
                            Object method = map.get(-1774479005);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.resolveClass((char) (TextUtils.indexOf("", '0', 0) + 24708),
                                        ViewConfiguration.getEdgeSlop() >> 16, 40 - Gravity.getAbsoluteGravity(0, 0));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = helperClass.getMethod("", parameterTypes);
                                map.put(-1774479005, method);
                            }
                            // The helper is static, so it is invoked with a null receiver; its
                            // boxed result must be a Character or the cast throws.
                            mixedSecond = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        pair[1] = mixedSecond;
                        char firstChar = pair[0];
                        char mixedFirst;
                        try {
                            Object[] args = new Object[4];
                            args[3] = 19442;
                            args[2] = mixedSecond >>> 5;
                            args[1] = mixedSecond + sum ^ (mixedSecond << 4) + (char) (int) (10106 ^ 0x54ad9f9bbcea6c32L);
                            args[0] = (int) firstChar;
                            Object method = map.get(-1774479005);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.resolveClass((char) (24707 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                        AndroidCharacter.getMirror('0') - 48,
                                        40 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = helperClass.getMethod("", parameterTypes);
                                map.put(-1774479005, method);
                            }
                            mixedFirst = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        pair[0] = mixedFirst;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // After all 16 rounds the mixed pair is written to the two result slots that
                    // start at the current cursor position.
                    int position = cursor.index;
                    result[position] = pair[0];
                    result[position + 1] = pair[1];
                    // The cursor is passed as both arguments to a separately cached helper, and on
                    // success control returns to the next pair.
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map map = ReflectionCache.methodCache;
                        Object method = map.get(33407234);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 24707),
                                    ImageFormat.getBitsPerPixel(0) + 1,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40))
                                    .getMethod("", Object.class, Object.class);
                            map.put(33407234, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue pairLoop;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                // Method.invoke wraps a helper's own exception in InvocationTargetException, so
                // the cause is thrown when present and callers see the helper's original error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Copies only the first length decoded chars into out[0].
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Updates the shared counters; starting from layoutState 0, step is 45, so layoutStateAlt
        // becomes 45.
        int step = layoutState + 45;
        layoutStateAlt = step % 128;
        int parity = step % 2;
        try {
            ViewTracker tracker = this.owner;
            // The two int constants are negatives of each other; the last argument is
            // System.identityHashCode of the tracker, obtained by reflection.
            ViewTracker.dispatch(new Object[]{tracker, view}, -582278064, 582278064,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, tracker)).intValue());
        } catch (Throwable th) {
            // For any non-negative thread time the comparison yields 1, so tagLength is 15 - 1 =
            // 14.
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int tagLength = 15 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] tagOut = new Object[1];
            decode("", tagLength, tagOut);
            String tag = ((String) tagOut[0]).intern();
            // Any fade duration under 65536 shifts down to 0, giving a message length of 23.
            int messageLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23;
            Object[] messageOut = new Object[1];
            decode("",
                    messageLength, messageOut);
            // Returning here skips the counter update below, so the counters advance differently
            // after a failed dispatch.
            Logger3.logErrorFlagged(tag, ((String) messageOut[0]).intern(), th, false);
            return;
        }
        // Only a successful dispatch reaches this update; from layoutStateAlt 45, next is 70, so
        // layoutState becomes 70.
        int next = layoutStateAlt + 25;
        layoutState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * The cast to T is erased, so a checked throwable leaves without being declared; returning
     * RuntimeException lets callers write throw sneakyThrow(...) and satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
