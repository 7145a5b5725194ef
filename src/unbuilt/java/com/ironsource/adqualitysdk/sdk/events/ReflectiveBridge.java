/*
 * Turns a positional argument list into a Task and hands it to one of several ThreadHandler calls,
 * for the main or a background thread, with or without a delay. buildTask is the shared step: it
 * reuses a Task found at index 0, or wraps an AdRequest at index 0 in a DeferredCommand, and
 * toLong supplies the delay for the delayed variants. The static hint and dither counters are
 * advanced modulo 128 on each call, and their parity picks between branches. When building fails,
 * a log message is rebuilt through cached reflective methods and logged with the dispatcher's tag.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public final class ReflectiveBridge extends BridgeBase {

    /**
     * Key part set by initKeys; it and the two fields below are each XORed with one 64-bit
     * constant and then into every message character rebuilt in buildTask's failure path.
     */
    public static long cipherMask;

    public static int cipherIntKey;

    public static char cipherCharKey;

    /**
     * Counters shared by every method here; each update sets one from the other plus a constant,
     * modulo 128, so both stay within 0..127.
     */
    public static int hint = 1;

    public static int dither;

    static {
        initKeys();
        ExpandableListView.getPackedPositionForGroup(0);
        Color.blue(0);
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getMaximumFlingVelocity();
        KeyEvent.getMaxKeyCode();
        android.os.Process.getGidForName("");
        View.resolveSize(0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getFadingEdgeLength();
        android.os.Process.getGidForName("");
        Color.alpha(0);
        ViewConfiguration.getEdgeSlop();
        TextUtils.indexOf("", "");
        android.os.Process.getGidForName("");
        // With hint still at its initial 1, dither starts at (1 + 85) % 128 = 86.
        int next = ReflectiveBridge.hint + 85;
        dither = next % 128;
    }

    /**
     * An Integer at index 1 wins; otherwise index 2 is read if the list has more than two
     * elements, and 0 is returned for shorter lists. For example, [task, 500] gives 500, [task,
     * "x", 300] gives 300 and [task, "x"] gives 0.
     */
    public static long toLong(List<Object> list) {
        int next = dither + 99;
        ReflectiveBridge.hint = next % 128;
        long delay = 0L;
        int value;
        if (list.size() > 1 && BridgeBase.isInstanceAt(list, 1, Integer.class)) {
            value = BridgeBase.getAs(list, 1, Integer.class).intValue();
        } else {
            if (list.size() <= 2) {
                return delay;
            }
            int step = ReflectiveBridge.hint + 27;
            dither = step % 128;
            value = BridgeBase.getAs(list, 2, Integer.class).intValue();
        }
        delay = value;
        return delay;
    }

    /**
     * args must hold, in this order, the bridge, the EventDispatcher, the argument list and the
     * Request2, because each slot is cast to that type.
     */
    public static Object dispatchCall(Object[] args, int selector, int verifier, int seed) {
        ReflectiveBridge bridge = (ReflectiveBridge) args[0];
        EventDispatcher eventDispatcher = (EventDispatcher) args[1];
        List list = (List) args[2];
        Request2 request2 = (Request2) args[3];
        int next = ReflectiveBridge.hint + 83;
        dither = next % 128;
        if (next % 2 == 0) {
            ThreadHandler.postToMainThread(bridge.buildTask(eventDispatcher, list, request2));
            return null;
        }
        ThreadHandler.postToMainThread(bridge.buildTask(eventDispatcher, list, request2));
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Builds the task and hands it to ThreadHandler.runOnMainThread. Starting from hint 1, dither
     * becomes (1 + 125) % 128 = 126, and null is returned when the re-advanced counter is odd.
     */
    public final Object runOnMain(EventDispatcher eventDispatcher, List<Object> list, Request2 request2) {
        int next = ReflectiveBridge.hint + 125;
        dither = next % 128;
        ThreadHandler.runOnMainThread(buildTask(eventDispatcher, list, request2));
        int after = dither + 41;
        ReflectiveBridge.hint = after % 128;
        if (after % 2 != 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * The delay is read from the same list by toLong. [adRequest, 250] is built with listFrom(1,
     * list) and waits 250; this method always returns null.
     */
    public final Object postWithDelay(EventDispatcher eventDispatcher, List<Object> list, Request2 request2) {
        int next = dither + 33;
        ReflectiveBridge.hint = next % 128;
        ThreadHandler.postToBackgroundDelayed(buildTask(eventDispatcher, list, request2), toLong(list));
        int after = ReflectiveBridge.hint + 51;
        dither = after % 128;
        return null;
    }

    /**
     * Hands the built task to ThreadHandler.runOrPostToBackground and always returns null.
     */
    public final Object runBackground(EventDispatcher eventDispatcher, List<Object> list, Request2 request2) {
        int next = ReflectiveBridge.hint + 81;
        dither = next % 128;
        ThreadHandler.runOrPostToBackground(buildTask(eventDispatcher, list, request2));
        int after = dither + 29;
        ReflectiveBridge.hint = after % 128;
        return null;
    }

    /**
     * Packs this bridge and the three arguments in the layout that dispatchCall unpacks. The last
     * value is System.identityHashCode(this), fetched and invoked by reflection, which is why the
     * reflective checked exceptions are declared.
     */
    public final Object postMain(EventDispatcher eventDispatcher, List<Object> list, Request2 request2)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return dispatchCall(new Object[]{this, eventDispatcher, list, request2}, -1746292210, 1746292210,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Both parity branches hand the task to ThreadHandler.postToMainDelayed with the delay from
     * toLong.
     */
    public final Object postMainWithDelay(EventDispatcher eventDispatcher, List<Object> list, Request2 request2) {
        int next = dither + 73;
        ReflectiveBridge.hint = next % 128;
        if (next % 2 != 0) {
            ThreadHandler.postToMainDelayed(buildTask(eventDispatcher, list, request2), toLong(list));
        } else {
            ThreadHandler.postToMainDelayed(buildTask(eventDispatcher, list, request2), toLong(list));
            try {
                int quotient = 74 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        int after = dither + 7;
        ReflectiveBridge.hint = after % 128;
        if (after % 2 != 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * On an even counter the task goes to ThreadHandler.postToBackground, hint is advanced and
     * null is returned.
     */
    public final Object postBackground(EventDispatcher eventDispatcher, List<Object> list, Request2 request2) {
        int next = ReflectiveBridge.hint + 29;
        dither = next % 128;
        if (next % 2 == 0) {
            ThreadHandler.postToBackground(buildTask(eventDispatcher, list, request2));
            int after = dither + 43;
            ReflectiveBridge.hint = after % 128;
            return null;
        }
        ThreadHandler.postToBackground(buildTask(eventDispatcher, list, request2));
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Sets the three key parts that buildTask's message step reads; the static initializer calls
     * this first.
     */
    public static void initKeys() {
        cipherIntKey = 1435024718;
        cipherMask = -5826103932128803888L;
        cipherCharKey = '\ubd4e';
    }

    /**
     * If index 0 already holds a Task, that Task is returned. Otherwise index 0 is read as an
     * AdRequest, and a DeferredCommand is built from it, the caller's Request2 and
     * EventDispatcher, and an argument list made by listFrom. listFrom starts at index 2 when the
     * list has more than two elements, else at index 1, so [adRequest, a, b] uses listFrom(2,
     * list) and [adRequest, a] uses listFrom(1, list). An Exception while reading the list leads
     * to the logging path, which returns null.
     */
    public final Task buildTask(EventDispatcher eventDispatcher, List<Object> list, Request2 request2) {
        try {
            int next = ReflectiveBridge.hint + 75;
            dither = next % 128;
            Task task;
            try {
                if (!BridgeBase.isInstanceAt(list, 0, Task.class)) {
                    AdRequest adRequest = BridgeBase.getAs(list, 0, AdRequest.class);
                    List arguments;
                    if (list.size() > 2) {
                        int step = dither + 87;
                        ReflectiveBridge.hint = step % 128;
                        arguments = BridgeBase.listFrom(2, list);
                    } else {
                        arguments = BridgeBase.listFrom(1, list);
                    }
                    return new DeferredCommand(arguments, adRequest, request2, eventDispatcher);
                }
                int step = dither + 123;
                ReflectiveBridge.hint = step % 128;
                task = BridgeBase.getAs(list, 0, Task.class);
            } catch (Exception e) {
                // Decodes the log message and reports the failure
                String tag = eventDispatcher.getTag();
                char keyShift = (char) (Gravity.getAbsoluteGravity(0, 0) + 65342);
                int keyOffset = KeyEvent.getMaxKeyCode() >> 16;
                char[] key = "".toCharArray();
                char[] encoded = ""
                        .toCharArray();
                char[] table = "".toCharArray();
                // CipherState carries the loop position and the current character that each step
                // writes back into the key.
                CipherState state = new CipherState();
                int keyLength = key.length;
                char[] keyCopy = new char[keyLength];
                int tableLength = table.length;
                char[] tableCopy = new char[tableLength];
                // The key and table are copied before being adjusted: the first key char is XORed
                // with keyShift and the third table char is raised by keyOffset.
                System.arraycopy(key, 0, keyCopy, 0, keyLength);
                System.arraycopy(table, 0, tableCopy, 0, tableLength);
                keyCopy[0] = (char) (keyShift ^ keyCopy[0]);
                tableCopy[2] += (char) keyOffset;
                int messageLength = encoded.length;
                char[] message = new char[messageLength];
                state.position = 0;
                Throwable error;
                // Each pass rebuilds one message character. The loop ends either by logging the
                // full message with the caught exception, or by breaking out with the Throwable
                // from a failed reflective call.
                while (true) {
                    if (state.position >= messageLength) {
                        Logger.error(tag, new String(message).intern(), e);
                        return null;
                    }
                    Map cache;
                    int first;
                    int second;
                    try {
                        Object[] firstArgs = {state};
                        cache = ReflectionCache.methodCache;
                        // Each reflective Method is looked up once and stored in
                        // ReflectionCache.methodCache under a fixed int key, so later passes and
                        // later failures skip getClassCache and getMethod.
                        Object method = cache.get(-1411765215);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.getClassCache((char) ((fraction > 0.0F ? 1
                                    : fraction == 0.0F ? 0 : -1) + 24707), ExpandableListView.getPackedPositionGroup(0L),
                                    40 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).getMethod("", Object.class);
                            cache.put(-1411765215, method);
                        }
                        // first and second come from the state: first selects a table character,
                        // second a key slot.
                        first = (Integer) ((Method) method).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = cache.get(-362514455);
                        if (secondMethod == null) {
                            char classKey = (char) (ImageFormat.getBitsPerPixel(0) + 24708);
                            char mirror = AndroidCharacter.getMirror('0');
                            secondMethod = ((Class) ReflectionCache.getClassCache(classKey, 48 - mirror,
                                    TextUtils.getCapsMode("", 0, 0) + 40)).getMethod("", Object.class);
                            cache.put(-362514455, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    // The key is read cyclically over its first four slots: position 5 uses
                    // keyCopy[1], and position 8 uses keyCopy[0].
                    int mixedKey = keyCopy[state.position % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixedKey;
                        args[0] = state;
                        Object method = cache.get(-1681062328);
                        if (method == null) {
                            char classKey = (char) (24706 - TextUtils.indexOf("", '0'));
                            int opacity = Drawable.resolveOpacity(0, 0);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class owner = (Class) ReflectionCache.getClassCache(classKey, opacity,
                                    40 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            Class[] types = new Class[3];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            method = owner.getMethod("", types);
                            cache.put(-1681062328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    int mixedValue = keyCopy[second] * 32718;
                    char nextChar = tableCopy[first];
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) nextChar;
                        args[0] = mixedValue;
                        Object method = cache.get(401489628);
                        if (method == null) {
                            char classKey = (char) (24707 - TextUtils.getOffsetAfter("", 0));
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class owner = (Class) ReflectionCache.getClassCache(classKey,
                                    1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), 40 - Color.green(0));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = owner.getMethod("", types);
                            cache.put(401489628, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    // The returned char replaces table slot second and state.current replaces key
                    // slot second, so each step changes what the next step reads.
                    tableCopy[second] = decoded;
                    char current = keyCopy[second] = state.current;
                    int position = state.position;
                    // state.current, the encoded char and the three key parts, each first XORed
                    // with the same 64-bit constant, are XORed together; the int and char casts
                    // keep the low 16 bits.
                    message[position] = (char) (int) (current ^ encoded[position]
                            ^ (ReflectiveBridge.cipherMask ^ 0xaeaf18325588bd4eL)
                            ^ (int) (cipherIntKey ^ 0xaeaf18325588bd4eL)
                            ^ (char) (int) (cipherCharKey ^ 0xaeaf18325588bd4eL));
                    state.position = position + 1;
                }
                // A failed reflective call surfaces as InvocationTargetException, so its cause is
                // rethrown when present; otherwise the Throwable itself is rethrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int after = ReflectiveBridge.hint + 61;
            dither = after % 128;
            if (after % 2 == 0) {
                return task;
            }
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Casts to the type parameter, which erasure leaves unchecked, so any Throwable leaves without
     * a throws clause. The RuntimeException return type lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
