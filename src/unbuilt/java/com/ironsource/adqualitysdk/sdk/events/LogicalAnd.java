/*
 * Implements logical AND for the expression tree, and through render builds a short string at
 * runtime. findNext resolves the left operand first and the right one only when the left is
 * truthy, then wraps the boolean in an AdResponse. render fills a long array one index at a time
 * by calling three helpers loaded through reflection, then casts each long to a char and returns
 * the interned string. The helpers' Method objects are shared through DynamicLoader.cache, and the
 * static counters carry state from one call to the next.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class LogicalAnd extends BinaryExpression {

    /**
     * Static counters rewritten on every render iteration. Their parity picks the branch the next
     * iteration takes, so state carries over between calls and between instances.
     */
    public static int lastOp2Counter;
    public static int lastOp2FlagA = 1;
    /**
     * Source chars for render. Each iteration reads one of them, indexed by offset plus or minus
     * the position.
     */
    public static char[] keyChars = {'\u5f00', '\u4f8e'};

    public LogicalAnd(Expression expression, Expression expression2, EvalContext evalContext) {
        super(expression, expression2, evalContext);
    }

    @Override
    public final AdResponse findNext(DataSource dataSource, Context2 context) {
        // && short-circuits: when the left side is not truthy, the right operand is never
        // resolved, so any side effects of resolving it do not happen.
        return new AdResponse(getLeft().resolve(dataSource, context).isTruthy() && getRight().resolve(dataSource, context).isTruthy());
    }

    @Override
    public final String render() {
        try {
            // Decodes an obfuscated string at runtime through dynamically loaded helpers.
            int length = 2 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            // Maps the sign of the uptime to -1, 0 or 1 and subtracts one. With a positive uptime
            // the offset is 0, so the first branch reads keyChars[0] and then keyChars[1].
            int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
            char seed = (char) Drawable.resolveOpacity(0, 0);
            // argBox carries the loop index. Neither loop increments it directly; both rely on the
            // helper cached under 1545420799 to advance it.
            ArgBox argBox = new ArgBox();
            long[] decoded = new long[length];
            argBox.index = 0;
            // Holds the throwable that ended either loop. It is set before every break, and the
            // code after the loops rethrows it.
            Throwable failure;
            while (true) {
                int position = argBox.index;
                if (position < length) {
                    // Steps the counter by 3 mod 128. An even sum picks the first branch and an
                    // odd sum the mirrored second branch; for example, with lastOp2FlagA at 1 the
                    // sum is 4, so the first branch runs.
                    int i3 = lastOp2FlagA + 3;
                    lastOp2Counter = i3 % 128;
                    if (i3 % 2 == 0) {
                        char keyChar = keyChars[offset + position];
                        Map methodCache;
                        long longValue;
                        try {
                            Object[] charArgs = {(int) keyChar};
                            methodCache = DynamicLoader.cache;
                            // Looks up the char helper by a fixed int key. On a miss it loads the
                            // class, fetches the method that takes an int, and stores it, so later
                            // calls skip the reflective lookup.
                            Object method = methodCache.get(-234030199);
                            if (method == null) {
                                char classKey = (char) (24707 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) DynamicLoader.loadClass(classKey, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 40)).getMethod("", int.class);
                                methodCache.put(-234030199, method);
                            }
                            // Static invoke with a null receiver. The boxed result is unboxed to
                            // long, so a helper that returns anything other than a Long throws
                            // ClassCastException, which the catch below handles.
                            longValue = (Long) ((Method) method).invoke(null, charArgs);
                        } catch (Throwable t) {
                            // Any failure, including an InvocationTargetException from invoke,
                            // stops the loop, and the break leaves decoded only partly filled.
                            failure = t;
                            break;
                        }
                        long index = argBox.index;
                        long longValue1;
                        try {
                            // Passes the helper's char result, the current index, a fixed long
                            // constant and the seed, matching the parameter order long, long,
                            // long, int declared below.
                            Object[] mixArgs = new Object[4];
                            mixArgs[3] = (int) seed;
                            mixArgs[2] = -6799124811402162264L;
                            mixArgs[1] = index;
                            mixArgs[0] = longValue;
                            Object method = methodCache.get(-67278466);
                            if (method == null) {
                                Class loaded = (Class) DynamicLoader.loadClass((char) (24707 - View.MeasureSpec.getMode(0)),
                                        KeyEvent.getDeadChar(0, 0), 40 - Color.blue(0));
                                Class[] parameterTypes = new Class[4];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                parameterTypes[3] = int.class;
                                method = loaded.getMethod("", parameterTypes);
                                methodCache.put(-67278466, method);
                            }
                            longValue1 = (Long) ((Method) method).invoke(null, mixArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        // Stores the mixed value at this position before advancing, because the
                        // second loop reads every slot up to length.
                        decoded[position] = longValue1;
                        try {
                            Object[] boxArgs = new Object[2];
                            // Passes the same argBox in both slots. This call is what moves
                            // argBox.index forward; if it stopped advancing, the loop would not
                            // end.
                            boxArgs[1] = argBox;
                            boxArgs[0] = argBox;
                            Object method = methodCache.get(1545420799);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) DynamicLoader.loadClass((char) (24708
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        - 1, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(1545420799, method);
                            }
                            ((Method) method).invoke(null, boxArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    } else {
                        // Mirrors the first branch except for the direction of the index and the
                        // expressions that build the loadClass arguments. The cache keys are the
                        // same, so whichever branch loads a helper first fills the cache for both.
                        char keyChar = keyChars[offset - position];
                        Map methodCache;
                        long longValue;
                        try {
                            Object[] charArgs = {(int) keyChar};
                            methodCache = DynamicLoader.cache;
                            Object method = methodCache.get(-234030199);
                            if (method == null) {
                                char classKey = (char) (Color.alpha(0) + 24707);
                                int size = View.MeasureSpec.getSize(0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) DynamicLoader.loadClass(classKey, size,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 39)).getMethod("", int.class);
                                methodCache.put(-234030199, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, charArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        long index = argBox.index;
                        long longValue1;
                        try {
                            Object[] mixArgs = new Object[4];
                            mixArgs[3] = (int) seed;
                            mixArgs[2] = -6799124811402162264L;
                            mixArgs[1] = index;
                            mixArgs[0] = longValue;
                            Object method = methodCache.get(-67278466);
                            if (method == null) {
                                Class loaded = (Class) DynamicLoader.loadClass((char) (24707 - TextUtils.getOffsetAfter("", 0)),
                                        ExpandableListView.getPackedPositionGroup(0L), 40 - KeyEvent.getDeadChar(0, 0));
                                Class[] parameterTypes = new Class[4];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                parameterTypes[3] = int.class;
                                method = loaded.getMethod("", parameterTypes);
                                methodCache.put(-67278466, method);
                            }
                            longValue1 = (Long) ((Method) method).invoke(null, mixArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        decoded[position] = longValue1;
                        try {
                            Object[] boxArgs = new Object[2];
                            boxArgs[1] = argBox;
                            boxArgs[0] = argBox;
                            Object method = methodCache.get(1545420799);
                            if (method == null) {
                                method = ((Class) DynamicLoader.loadClass((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 24707),
                                        Color.blue(0), Gravity.getAbsoluteGravity(0, 0) + 40))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(1545420799, method);
                            }
                            ((Method) method).invoke(null, boxArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    // Advances the counter by 7 mod 128 after each full iteration; its parity
                    // decides the branch for the next position.
                    int i4 = lastOp2Counter + 7;
                    lastOp2FlagA = i4 % 128;
                    int i5 = i4 % 2;
                    continue;
                }
                char[] cArr = new char[length];
                // Resets the shared index before the second pass, which again relies on the cached
                // helper to advance it.
                argBox.index = 0;
                int i3 = lastOp2FlagA + 25;
                lastOp2Counter = i3 % 128;
                int i4 = i3 % 2;
                while (true) {
                    int current = argBox.index;
                    if (!(current < length)) {
                        // Interning returns the canonical instance, so repeated renders yield the
                        // same String object.
                        return new String(cArr).intern();
                    }
                    // The cast keeps only the low 16 bits of each long; for example, 0x10041
                    // becomes the char 0x41.
                    cArr[current] = (char) (int) decoded[current];
                    try {
                        Object[] boxArgs = new Object[2];
                        boxArgs[1] = argBox;
                        boxArgs[0] = argBox;
                        Map methodCache = DynamicLoader.cache;
                        Object method = methodCache.get(1545420799);
                        if (method == null) {
                            method = ((Class) DynamicLoader.loadClass((char) (24707 - View.resolveSizeAndState(0, 0, 0)),
                                    KeyEvent.normalizeMetaState(0),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(1545420799, method);
                        }
                        ((Method) method).invoke(null, boxArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                }
                // Reached only when the inner loop broke on a failure, since its normal exit is
                // the return above.
                break;
            }
            // invoke wraps a helper's own exception in InvocationTargetException, and unwrapping
            // the cause brings back that original throwable. A throwable with no cause is thrown
            // as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // Rethrows checked throwables unchanged without a throws clause, so render keeps its
            // plain String signature.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original object
        // propagates. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
