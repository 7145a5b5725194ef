/*
 * Counts the stored entries under one key of a TaskDispatcher and reports the number through a
 * CountNotifier; TaskDispatcher.requestCount posts it to the store's handler. run first fills a
 * key suffix one character at a time: it shifts each source character by an offset and passes it
 * through two reflected helpers held in ReflectionCache.methodCache. It may then rotate the
 * buffer. buildKey prefixes the suffix, the dispatcher's DataStore counts that key, and the count
 * is handed to ThreadHandler.runOnMainThread. A failure in any reflective step ends run by
 * rethrowing the underlying exception unchecked.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class CountTask extends Task3 {
    /**
     * Reached only through TaskDispatcher.getManager and buildKey, so the store and key prefix
     * belong to the dispatcher that posted this task.
     */
    public TaskDispatcher dispatcher;
    /**
     * Final, so the CountNotifier built at the end reads the same callback through owner.callback.
     */
    public final TaskDispatcher.CountCallback callback;

    public CountTask(TaskDispatcher taskDispatcher, TaskDispatcher.CountCallback callback) {
        this.dispatcher = taskDispatcher;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            DataStore manager = TaskDispatcher.getManager(this.dispatcher);
            TaskDispatcher owner = this.dispatcher;
            // length sizes the suffix buffer, offset is added to each source character, and
            // rotation drives the rotation step; each is computed from a framework call.
            int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
            int offset = 70 - View.getDefaultSize(0, 0);
            int rotation = Color.blue(0) + 1;
            char[] chars = "".toCharArray();
            // holder is shared with the second reflected helper: first keeps the raw source
            // character, second is the read position and third the rotation amount.
            ThreeIndexHolder holder = new ThreeIndexHolder();
            char[] decoded = new char[length];
            holder.second = 0;
            Throwable failure;
            while (true) {
                int index = holder.second;
                // The condition holds once index reaches length, which ends decoding and moves on
                // to the rotation and the count lookup.
                if ((index < length ? 88 : 62) != 88) {
                    // Rotate the decoded characters right by the rotation amount.
                    if ((rotation > 0 ? 0 : 1) != 1) {
                        holder.third = rotation;
                        // The copy is needed because both arraycopy calls below read the old order
                        // while they overwrite decoded.
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        // rotation must not exceed length, or arraycopy throws. With length 4 and
                        // rotation 1, copy[0] is written to the last slot and copy[1..3] to slots
                        // 0..2, so [a,b,c,d] becomes [b,c,d,a].
                        int tailLength = holder.third;
                        System.arraycopy(copy, 0, decoded, length - tailLength, tailLength);
                        int headStart = holder.third;
                        System.arraycopy(copy, headStart, decoded, 0, length - headStart);
                    }
                    // The count is taken on the thread running this task; only the delivery to the
                    // callback is moved through ThreadHandler.
                    int count = manager.count(TaskDispatcher.buildKey(owner, new String(decoded).intern()));
                    ThreadHandler.runOnMainThread(new CountNotifier(this, count));
                    return;
                }
                // The shifted character is stored first and then overwritten at the assignment
                // after the try, once the reflected int,int helper has returned its replacement.
                char value = decoded[index] = (char) ((holder.first = chars[index]) + offset);
                Map cache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = -540420898;
                    args[0] = (int) value;
                    cache = ReflectionCache.methodCache;
                    // A Method is resolved once per cache key and kept in the shared methodCache,
                    // so later characters and later tasks skip findClass and getMethod.
                    Object method = cache.get(-978061434);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.findClass((char) ((KeyEvent.getMaxKeyCode() >> 16) + 24707),
                                ExpandableListView.getPackedPositionType(0L),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 40);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = target.getMethod("", types);
                        cache.put(-978061434, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                decoded[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    // The loop never increments holder.second itself, so the next index depends on
                    // what this helper, given holder twice, leaves there.
                    Object method = cache.get(457053956);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.findClass(
                                (char) (24707 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                View.MeasureSpec.getMode(0), 40 - Drawable.resolveOpacity(0, 0)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(457053956, method);
                    }
                    ((Method) method).invoke(null, args);
                    // continue moves on to the next character; the break below is reached only
                    // after a caught failure.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the helper in InvocationTargetException,
            // so its cause, when present, is rethrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable unchanged, checked or not, so run needs
            // no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked because of erasure, so the Throwable is thrown as is; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
