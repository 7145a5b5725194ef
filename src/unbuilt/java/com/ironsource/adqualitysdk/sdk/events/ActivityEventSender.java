/*
 * Turns activity resume and pause callbacks into messages for an EventDispatcher. Each callback
 * decodes an event name and passes it, with the activity and the listeners list, to
 * sendActivityEvent. That method sends only when EventDispatcher.isExcludedActivity returns true,
 * builds the message from a second decoded text plus the name, and dispatches it twice: once
 * directly and once through ThreadHandler's background path. decode builds a 16-char table from
 * keyChars through static methods found by reflection and cached in ReflectionCache.methodCache,
 * then maps each input byte through that table. The static counters are shared by all instances,
 * are rewritten on each call, and their parity chooses branches.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ActivityEventSender implements ActivityListener {
    /**
     * Counter pair stepped by sendActivityEvent and the callbacks; each write takes a sum % 128,
     * so non-negative sums give values in 0..127.
     */
    public static int nextStateA;
    public static int nextStateB = 1;
    /**
     * Counter pair stepped inside decode in the same % 128 way.
     */
    public static int prevStateA;
    public static int prevStateB = 1;
    /**
     * decode reads entries 0 to 15 of this array, so it must hold at least 16 chars by the time
     * decode runs, or an ArrayIndexOutOfBoundsException escapes.
     */
    public static char[] keyChars = {};
    /**
     * Dispatcher that receives every message built by sendActivityEvent, both directly and from
     * the background task.
     */
    public final EventDispatcher controller;
    /**
     * Passed as the activity list to isExcludedActivity by both lifecycle callbacks.
     */
    public List listeners;

    public ActivityEventSender(EventDispatcher controller, List listeners) {
        this.controller = controller;
        this.listeners = listeners;
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
    public static void decode(int offset, String input, Object[] result) {
        try {
            byte[] bytes = input.getBytes("");
            // These sums only advance the shared prevState counters; neither the table nor the
            // output depends on them.
            int step = prevStateA + 41;
            prevStateB = step % 128;
            int parity = step % 2;
            Cursor2 cursor = new Cursor2();
            char[] source = ActivityEventSender.keyChars;
            char[] table = new char[16];
            int step2 = prevStateB + 99;
            prevStateA = step2 % 128;
            int parity2 = step2 % 2;
            int index = 0;
            Throwable failure;
            while (true) {
                // First phase: each keyChars entry goes as an int to a cached static method, and
                // the returned Character fills the matching table slot.
                if (index < 16) {
                    int step3 = prevStateB + 115;
                    prevStateA = step3 % 128;
                    int parity3 = step3 % 2;
                    char raw = source[index];
                    char mapped;
                    try {
                        Object[] args = {(int) raw};
                        Map cache = ReflectionCache.methodCache;
                        Object method = cache.get(-233553543);
                        // The Method is resolved through ReflectionCache.resolveClass and
                        // getMethod only on a cache miss, then stored under the same fixed key so
                        // later calls skip the lookup.
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((char) (TextUtils.getOffsetBefore("", 0) + 24707),
                                    ViewConfiguration.getJumpTapTimeout() >> 16, Color.red(0) + 40))
                                    .getMethod("", int.class);
                            cache.put(-233553543, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // A failed call leaves the outer loop with failure set, and the code after
                        // the loop rethrows it.
                        failure = thrown;
                        break;
                    }
                    table[index] = mapped;
                    index++;
                    continue;
                }
                // Second phase: one shift value comes from another cached static method called
                // with a fixed argument, and it is subtracted from every output char.
                int shift;
                try {
                    Object[] args = {-84327417};
                    Map cache = ReflectionCache.methodCache;
                    Object method = cache.get(-233464170);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) (TextUtils.indexOf("", "", 0, 0) + 24707),
                                ViewConfiguration.getLongPressTimeout() >> 16,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 41)).getMethod("", int.class);
                        cache.put(-233464170, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The output has one char per input byte; cursor.length holds that count and
                // cursor.position holds the next slot.
                char[] chars = new char[cursor.length = bytes.length];
                cursor.position = 0;
                while (true) {
                    int position = cursor.position;
                    int end = cursor.length;
                    // Once position reaches length, every slot is filled and the string is stored;
                    // an empty byte array yields an empty string at once.
                    if ((position < end ? 0 : 1) == 1) {
                        result[0] = new String(chars);
                        return;
                    }
                    end--;
                    // Bytes are read from the end: with length 3, position 0 reads bytes[2] and
                    // position 2 reads bytes[0]. Each byte plus offset indexes the 16-slot table,
                    // so that sum must lie in 0..15 for every byte.
                    chars[position] = (char) (table[bytes[end - position] + offset] - shift);
                    try {
                        // The third cached method receives the cursor twice; nothing else in this
                        // loop changes cursor.position, so the loop advances only through this
                        // call.
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map cache = ReflectionCache.methodCache;
                        Object method = cache.get(-1719679730);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((char) (24707 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                    ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                    88 - AndroidCharacter.getMirror('0'))).getMethod("", Object.class, Object.class);
                            cache.put(-1719679730, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                }
                break;
            }
            // Reached only after a failure; when the throwable has a cause, such as the target
            // exception that Method.invoke wraps, the cause is thrown instead.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    public final void sendActivityEvent(String eventName, Activity activity, List<String> excludedActivities) {
        // Step parity picks branch 55 or 76: for example, nextStateA 0 gives step 49, which is
        // odd, so 76.
        int step = nextStateA + 49;
        nextStateB = step % 128;
        int branch = step % 2 == 0 ? 55 : 76;
        // The send block runs only when this returns true; false jumps past it.
        boolean matched = EventDispatcher.isExcludedActivity(activity, excludedActivities);
        send: {
            if (branch != 55) {
                if (!matched) {
                    break send;
                }
            } else {
                try {
                    int unused = 91 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (!matched) {
                    break send;
                }
            }
            StringBuilder builder = new StringBuilder();
            // getMirror('0') returns '0' (48), so offset is 127; message is whatever a_2.d returns
            // for the decoded text, a new StringBuilder and eventName.
            int offset = 175 - AndroidCharacter.getMirror('0');
            Object[] decoded = new Object[1];
            decode(offset, "",
                    decoded);
            String message = android.support.v4.media.session.a_2.d((String) decoded[0], builder, eventName);
            // The same message goes out twice: first here with the flag true, then from the
            // background task with false; both pass the activity as a one-element list.
            EventDispatcher.dispatchEvent(controller, message, true, false, Collections.singletonList(activity));
            ActivityEventSender sender = this;
            // sender is captured so the task reads controller from this instance when it runs.
            ThreadHandler.runOrPostToBackground(new Task3() {
                @Override
                public final void run() {
                    EventDispatcher.dispatchEvent(sender.controller, message, false, false, Collections.singletonList(activity));
                }
            });
        }
        int step2 = nextStateB + 117;
        nextStateA = step2 % 128;
        if ((step2 % 2 != 0 ? 54 : 29) != 54) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int step = nextStateB + 115;
        nextStateA = step % 128;
        int parity = step % 2;
        // For any duration below 65536 the shift gives 0, so offset is 127.
        int offset = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] decoded = new Object[1];
        decode(offset, "", decoded);
        // The decoded name is interned and sent with listeners as the activity list.
        this.sendActivityEvent(((String) decoded[0]).intern(), activity, this.listeners);
        int step2 = nextStateB + 71;
        nextStateA = step2 % 128;
        int parity2 = step2 % 2;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int step = nextStateA + 1;
        nextStateB = step % 128;
        Object decoded;
        // Color.blue(0) is 0, so offset is 127 for an odd step and 104 for an even one: nextStateA
        // 0 gives step 1 and 127, while nextStateA 1 gives step 2 and 104.
        if ((step % 2 == 0 ? 3 : 35) != 3) {
            int offset = 127 - Color.blue(0);
            Object[] result = new Object[1];
            decode(offset, "", result);
            decoded = result[0];
        } else {
            int offset = Color.blue(0) + 104;
            Object[] result = new Object[1];
            decode(offset, "", result);
            decoded = result[0];
        }
        this.sendActivityEvent(((String) decoded).intern(), activity, this.listeners);
    }

    /**
     * The unchecked cast to T makes the compiler treat the throw as unchecked; the method never
     * returns, so callers write throw rethrow(x) to end their flow.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T)x;
    }

}
