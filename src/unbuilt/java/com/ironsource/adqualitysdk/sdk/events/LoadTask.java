/*
 * Runs as a background task that builds a storage key one character at a time and asks the
 * manager's DataStore for that key asynchronously, handing it a ResultCallback that holds this
 * task. Each character comes from a reflected method that takes the character and a shared
 * KeyedDecoderState, XORed with a fixed mask. A second reflected method is called with the same
 * state after each character. Reflected methods are cached in RuntimeLoader.methodCache under int
 * keys, so only the first use loads a class, and ResultCallback later reads this task's four
 * fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class LoadTask extends BackgroundTask {
    public final AdManager manager;
    /**
     * Read by ResultCallback: when false the event carries a null value and the value field is
     * ignored.
     */
    public final boolean hasValue;
    /**
     * Sent as the event value when hasValue is true; if it is null, ResultCallback substitutes a
     * fixed fallback string.
     */
    public final String value;
    /**
     * When true, ResultCallback resets the manager's session after sending the event.
     */
    public final boolean notify;

    public LoadTask(final AdManager manager, final boolean hasValue, final String value, final boolean notify) {
        this.manager = manager;
        this.hasValue = hasValue;
        this.value = value;
        this.notify = notify;
    }

    @Override
    public final void run() {
        try {
            // Fetched first so that the lookup at the end goes to this manager's store.
            DataStore store = AdManager.getStorage(this.manager);
            int key = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14087;
            char[] input = "".toCharArray();
            KeyedDecoderState state = new KeyedDecoderState();
            // The state carries both the key and the running index, and every reflected call below
            // receives it.
            state.key = key;
            int length = input.length;
            // Holds each character's transformed value as a long until all are done; the second
            // loop then narrows them to chars.
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            // Nothing in this method increments state.index, so the loop moves on only because the
            // reflected method called after each character updates the shared state; without that
            // update the loop never ends.
            while (true) {
                int index = state.index;
                if (index >= input.length) {
                    char[] output = new char[length];
                    state.index = 0;
                    while (true) {
                        int outIndex = state.index;
                        // Yields 1 once every position has been copied, which ends the loop and
                        // issues the store lookup.
                        if ((outIndex < input.length ? 0 : 1) != 0) {
                            // The lookup is asynchronous: run returns at once and the rest of the
                            // work happens in ResultCallback.onResult.
                            store.getAsync(new String(output).intern(), new ResultCallback(this));
                            return;
                        }
                        // Narrowing to char keeps only the low 16 bits of each long.
                        output[outIndex] = (char) (int) decoded[outIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map map = RuntimeLoader.methodCache;
                            // A cache hit skips class loading, and a miss resolves the method and
                            // stores it. The branch in the first loop fills the same key, so
                            // whichever reaches it first populates the entry.
                            Object method = map.get(-813886210);
                            if (method == null) {
                                method = ((Class) RuntimeLoader.loadClass((char) (View.resolveSizeAndState(0, 0, 0) + 24707),
                                        ExpandableListView.getPackedPositionType(0L), 40 - Color.argb(0, 0, 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-813886210, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // Method.invoke wraps failures, so the throwable is kept here and
                            // unwrapped after the loops.
                            error = e1;
                            break;
                        }
                    }
                    break;
                }
                char current = input[index];
                Map map;
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    map = RuntimeLoader.methodCache;
                    Object method = map.get(-285149979);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char classKey = (char) (24707
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        int alpha = Color.alpha(0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) RuntimeLoader.loadClass(classKey, alpha,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 40))
                                .getMethod("", int.class, Object.class, Object.class);
                        map.put(-285149979, method);
                    }
                    // The reflected method must return a Long; any other type fails the cast and
                    // ends the loop through the catch.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                // The same mask is applied at every position, so the second loop only has to
                // narrow each value.
                decoded[index] = longValue ^ 0x8184c57996f9576dL;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = map.get(-813886210);
                    if (method == null) {
                        char classKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 24707);
                        int offset = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) RuntimeLoader.loadClass(classKey, offset,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 39))
                                .getMethod("", Object.class, Object.class);
                        map.put(-813886210, method);
                    }
                    ((Method) method).invoke(null, args);
                    // A successful call returns to the top for the next character; only a failed
                    // call falls through to the break.
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // The cause is preferred because for an InvocationTargetException it is the exception
            // the invoked method actually threw.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables unchanged; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes through without wrapping.
        throw (T) thrown;
    }
}
