/*
 * Adapts a RequestFactory into a list function. apply hands the target and the list to
 * RequestFactory.dispatch and checks the Expression that comes back. A VariableRef is returned
 * unchanged, and so is a HandlerChain on the path that does not throw. On that same path any other
 * result gets a message built by a two-pass character decode through reflectively cached helpers,
 * reports that message with the expression, and returns null. The static counters are shared by
 * all instances, and their parity decides which branches throw.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public final class CallDispatcher implements RequestFactory.ListFunction {
    // Counters driving the obfuscated control flow
    public static int outerState;
    /**
     * Starts at 1. apply reads it at the start and rewrites it from outerState at the end, so
     * back-to-back calls see different values.
     */
    public static int outerSeed = 1;
    public static int innerState;
    public static int innerSeed = 1;
    /**
     * Passed to both dispatch and report. Its identity hash is also the fourth dispatch argument.
     */
    public RequestFactory target;

    public CallDispatcher(RequestFactory target) {
        this.target = target;
    }

    @Override
    public final Object apply(List list) {
        // For example, outerSeed 1 gives (1 + 121) % 128 = 122.
        outerState = (outerSeed + 121) % 128;
        // The cast fails with ClassCastException if dispatch returns something other than an
        // Expression.
        Expression expression = (Expression) RequestFactory.dispatch(new Object[]{target, list}, 677324785, -677324781, System.identityHashCode(target));
        if (!(expression instanceof VariableRef)) {
            int step = outerSeed + 93;
            outerState = step % 128;
            // With outerSeed 1, step is 94, which is even, so this branch passes. With outerSeed
            // 2, step is 95, which is odd, and throw null raises a NullPointerException.
            if (step % 2 != 0) {
                throw null;
            }
            if (!(expression instanceof HandlerChain)) {
                RequestFactory requestFactory = target;
                StringBuilder builder = new StringBuilder();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The seed is 11839 minus the sign (-1, 0 or 1) of the packed position, and it
                // becomes decodeState.left.
                int seed = 11839 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                innerSeed = (innerState + 99) % 128;
                char[] charArray = "".toCharArray();
                DecodeState decodeState = new DecodeState();
                decodeState.left = seed;
                int length = charArray.length;
                // There is one long per input character. The first pass fills this array and the
                // second pass narrows each entry to a char.
                long[] array = new long[length];
                decodeState.right = 0;
                char[] array2;
                // Decode the message prefix via reflected helpers, then report it with the expression
                try {
                    while (decodeState.right < charArray.length) {
                        int index = decodeState.right;
                        char c = charArray[index];
                        Object[] args = {(int) c, decodeState, decodeState};
                        // Helper methods are cached in ReflectionCache.methodCache under fixed
                        // integer keys, so the class lookup and getMethod run only the first time
                        // each key is missing.
                        Map map = ReflectionCache.methodCache;
                        Object o = map.get(-285149979);
                        if (o == null) {
                            long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
                            o = ((Class<?>) ReflectionCache.lookupClass((char) (24707 - (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1)), ViewConfiguration.getWindowTouchSlop() >> 8, 40 - TextUtils.indexOf("", "", 0))).getMethod("", int.class, Object.class, Object.class);
                            map.put(-285149979, o);
                        }
                        array[index] = ((Long) ((Method) o).invoke(null, args)) ^ 0x4E307D0A3B8C09DAL;
                        // Nothing else in the loop changes decodeState.right, so this helper must
                        // advance it or the loop never ends.
                        Object[] args2 = {decodeState, decodeState};
                        Object o2 = map.get(-813886210);
                        if (o2 == null) {
                            o2 = ((Class<?>) ReflectionCache.lookupClass((char) (Gravity.getAbsoluteGravity(0, 0) + 24707), ViewConfiguration.getLongPressTimeout() >> 16, 39 - android.os.Process.getGidForName(""))).getMethod("", Object.class, Object.class);
                            map.put(-813886210, o2);
                        }
                        ((Method) o2).invoke(null, args2);
                    }
                    array2 = new char[length];
                    // Resetting to 0 makes the second pass walk the same indices from the start.
                    decodeState.right = 0;
                    innerSeed = (innerState + 29) % 128;
                    while (decodeState.right < charArray.length) {
                        int index = decodeState.right;
                        int step2 = innerSeed + 83;
                        innerState = step2 % 128;
                        // The odd branch does the same store and advance as the even one, then
                        // throws a NullPointerException.
                        if (step2 % 2 != 0) {
                            array2[index] = (char) array[index];
                            Object[] args3 = {decodeState, decodeState};
                            Map map2 = ReflectionCache.methodCache;
                            Object o3 = map2.get(-813886210);
                            if (o3 == null) {
                                o3 = ((Class<?>) ReflectionCache.lookupClass((char) (TextUtils.getTrimmedLength("") + 24707), ViewConfiguration.getKeyRepeatDelay() >> 16, 39 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("", Object.class, Object.class);
                                map2.put(-813886210, o3);
                            }
                            ((Method) o3).invoke(null, args3);
                            throw null;
                        }
                        // The char cast keeps only the low 16 bits of each long.
                        array2[index] = (char) array[index];
                        Object[] args3 = {decodeState, decodeState};
                        Map map2 = ReflectionCache.methodCache;
                        Object o3 = map2.get(-813886210);
                        if (o3 == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            float dimension = TypedValue.complexToFloat(0);
                            o3 = ((Class<?>) ReflectionCache.lookupClass((char) (24707 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)), dimension > 0.0f ? 1 : dimension == 0.0f ? 0 : -1, 40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).getMethod("", Object.class, Object.class);
                            map2.put(-813886210, o3);
                        }
                        ((Method) o3).invoke(null, args3);
                    }
                } catch (Throwable t) {
                    // A Method.invoke call wraps a helper's exception in
                    // InvocationTargetException. Unwrapping the cause rethrows the helper's own
                    // exception unchecked.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(t);
                }
                // The decoded text is interned, followed by the expression's toString, and sent
                // through the target captured earlier.
                RequestFactory.report(requestFactory, builder.append(new String(array2).intern()).append(expression).toString());
                outerState = (outerSeed + 55) % 128;
                expression = null;
            }
        }
        // Runs on every path that does not throw, feeding this call's outerState into the next
        // call's seed.
        outerSeed = (outerState + 29) % 128;
        return expression;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so checked exceptions escape without a throws
        // clause. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
