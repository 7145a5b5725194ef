/*
 * Schedules tasks onto Android threads: a Handler bound to the main looper, created when the class
 * loads, and one HandlerThread handler created on first use under the class lock. Callers pick
 * posting, delayed posting or running inline, depending on whether isMainThread finds the calling
 * thread's looper to be the main one. The background thread's name comes from decode, which
 * rebuilds a string from keyChars through reflective helper methods cached in
 * ReflectionCache.cache. Most methods also advance the static counter pairs tickIndex/tickOffset
 * or decodeIndex/decodeOffset modulo 128, and in several the parity of the new value picks the
 * branch taken.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Runs tasks on the main thread or on a lazily created background thread.
 */
public class ThreadHandler {
    /**
     * Stays null until obtainBackgroundHandler first runs; within this class it is read and
     * written only inside that method's block synchronized on ThreadHandler.class.
     */
    public static Handler backgroundHandler;
    /**
     * Character table that decode slices and transforms; assigned by initKeyChars during class
     * initialization, so it is set before any decode call can run.
     */
    public static char[] keyChars;
    /**
     * tickIndex and tickOffset form a pair: each update sets one to (the other or itself plus a
     * constant) % 128, so both stay within 0..127.
     */
    public static int tickOffset;
    public static int decodeOffset;
    /**
     * decodeIndex and decodeOffset are decode's own counter pair, updated the same way and also
     * kept within 0..127.
     */
    public static int decodeIndex;
    public static Handler mainHandler;
    public static int tickIndex;

    static {
        tickIndex = 1;
        decodeIndex = 1;
        // Must come before anything can call decode, since decode reads keyChars without its own
        // initialization.
        initKeyChars();
        // Looper.getMainLooper is reachable from any thread, so the main handler is valid
        // whichever thread triggers class loading.
        mainHandler = new Handler(Looper.getMainLooper());
        // tickOffset still holds its default 0 here, so tick is 31 and tickIndex becomes 31.
        int tick = tickOffset + 31;
        tickIndex = tick % 128;
        int parity = tick % 2;
    }

    /**
     * Decodes an encoded string described by {@code params} and stores it in {@code results[0]}.
     */
    public static void decode(int[] params, Object[] results) {
        // Builds the result in stages: optionally map every key char, copy a slice, transform each
        // char through a reflective helper chained on the previous output char, reverse, then
        // subtract a delta; the string ends up in results[0].
        try {
            byte[] flags = "".getBytes("ISO-8859-1");
            ByteCursor cursor = new ByteCursor();
            // params needs at least four entries: start index into the key table, slice length,
            // delta subtracted from each char, and rotation count.
            int start = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] chars = ThreadHandler.keyChars;
            Throwable failure;
            decoding: {
                // When a key table exists, each of its chars is first replaced by the result of a
                // one-int static helper, and the mapped copy is used from then on.
                if ((chars != null ? 1 : 0) == 1) {
                    int keyLength = chars.length;
                    char[] mapped = new char[keyLength];
                    for (int k = 0; k < keyLength; k++) {
                        char keyChar = chars[k];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) keyChar};
                            Map map = ReflectionCache.cache;
                            // The helper Method is resolved once and kept in the shared
                            // ReflectionCache.cache under this integer key, so later calls skip
                            // class loading and getMethod.
                            Object method = map.get(-234119572);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (24707 - TextUtils.getCapsMode("", 0, 0)),
                                        ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                        40 - (ViewConfiguration.getScrollBarSize() >> 8))).getMethod("", int.class);
                                map.put(-234119572, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            // Any reflective failure is recorded and the labelled block is left at
                            // once, skipping all remaining steps; the failure is rethrown after
                            // the block.
                            failure = thrown;
                            break decoding;
                        }
                        mapped[k] = charValue;
                    }
                    chars = mapped;
                }
                char[] source = new char[length];
                // System.arraycopy throws if start plus length runs past the end of the table, so
                // params must describe a slice inside it.
                System.arraycopy(chars, start, source, 0, length);
                if (flags != null) {
                    int flagTick = decodeIndex + 23;
                    decodeOffset = flagTick % 128;
                    char[] output;
                    int first;
                    // Parity of decodeIndex + 23 selects the first position processed; with
                    // decodeIndex 1 the sum is 24, even, so the loop starts at position 0.
                    if (flagTick % 2 != 0) {
                        output = new char[length];
                        first = 1;
                    } else {
                        output = new char[length];
                        first = 0;
                    }
                    cursor.index = first;
                    // Each helper call also receives the previous output char, so every decoded
                    // char depends on the one before it; the chain starts from '\0'.
                    char previous = '\0';
                    while (true) {
                        int position = cursor.index;
                        if ((position < length ? 1 : 0) != 1) {
                            // On leaving the loop the transformed buffer replaces source, so
                            // rotation and reversal work on the helper output.
                            source = output;
                            break;
                        }
                        // A flag byte of 1 routes the position through the helper cached under
                        // -518211080; any other value uses the one cached under 1256796282.
                        if (flags[position] == 1) {
                            int stepTick = decodeIndex + 29;
                            decodeOffset = stepTick % 128;
                            if ((stepTick % 2 != 0 ? 60 : 77) == 60) {
                                char current = source[position];
                                char charValue;
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = (int) previous;
                                    callArgs[0] = (int) current;
                                    Map map = ReflectionCache.cache;
                                    Object method = map.get(-518211080);
                                    if (method == null) {
                                        char seed = (char) (Gravity.getAbsoluteGravity(0, 0) + 24707);
                                        int offset = ViewConfiguration.getTapTimeout() >> 16;
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        Class decoderClass = (Class) ReflectionCache.loadClass(seed, offset,
                                                41 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                        Class[] parameterTypes = new Class[2];
                                        parameterTypes[1] = parameterTypes[0] = int.class;
                                        method = decoderClass.getMethod("", parameterTypes);
                                        map.put(-518211080, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                output[position] = charValue;
                                try {
                                    throw null;
                                } catch (Throwable thrown) {
                                    throw thrown;
                                }
                            }
                            // Same cached helper as above; if it is not cached yet, it is resolved
                            // here with this branch's own lookup arguments and stored under the
                            // same key.
                            char current = source[position];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Map map = ReflectionCache.cache;
                                Object method = map.get(-518211080);
                                if (method == null) {
                                    char seed = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24707);
                                    int indexOf = TextUtils.indexOf("", "", 0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class decoderClass = (Class) ReflectionCache.loadClass(seed, indexOf,
                                            39
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = decoderClass.getMethod("", parameterTypes);
                                    map.put(-518211080, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            output[position] = charValue;
                        } else {
                            char current = source[position];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Map map = ReflectionCache.cache;
                                Object method = map.get(1256796282);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass((char) (24706 - TextUtils.indexOf("", '0', 0, 0)),
                                            TextUtils.getTrimmedLength(""),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40);
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = decoderClass.getMethod("", parameterTypes);
                                    map.put(1256796282, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            output[position] = charValue;
                        }
                        // The char just written at the cursor becomes the chaining input for the
                        // next position.
                        previous = output[cursor.index];
                        // advances the cursor to the next position
                        try {
                            // The cursor is advanced by a reflective helper that receives the
                            // cursor object in both argument slots; the loop ends only once that
                            // call moves cursor.index to length or beyond.
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Map map = ReflectionCache.cache;
                            Object method = map.get(698127355);
                            if (method == null) {
                                char seed = (char) (24707 - (ViewConfiguration.getTapTimeout() >> 16));
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(seed,
                                        1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        MotionEvent.axisFromString("") + 41)).getMethod("", Object.class, Object.class);
                                map.put(698127355, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                }
                // Rotation is applied only for a positive count; zero or negative counts leave
                // source as it is.
                if (rotation > 0) {
                    char[] rotated = new char[length];
                    ArraySupport.Rotator.rotate(source, 0, rotated, 0, length, length, rotation, rotated, 0, source, rotation, rotated, rotation, source, 0);
                }
                int reverseTick = decodeIndex + 71;
                decodeOffset = reverseTick % 128;
                int reverseParity = reverseTick % 2;
                // Reversal writes source back to front: with length 3, reversed[0] = source[2],
                // reversed[1] = source[1], reversed[2] = source[0].
                char[] reversed = new char[length];
                int position = 0;
                while (true) {
                    cursor.index = position;
                    if (position < length) {
                        reversed[position] = source[length - position - 1];
                        position++;
                        continue;
                    }
                    // The delta step runs only for a positive delta.
                    if ((delta > 0 ? 41 : 52) != 52) {
                        int deltaTick = decodeOffset + 31;
                        decodeIndex = deltaTick % 128;
                        int deltaParity = deltaTick % 2;
                        int j = 0;
                        while (true) {
                            cursor.index = j;
                            if ((j < length ? 83 : 9) == 9) {
                                break;
                            }
                            // params[2] is the same value as delta; for example 'e' (101) with
                            // delta 4 becomes 'a' (97).
                            reversed[j] -= params[2];
                            j++;
                        }
                    }
                    String decoded = new String(reversed);
                    int resultTick = decodeOffset + 65;
                    decodeIndex = resultTick % 128;
                    if (resultTick % 2 != 0) {
                        // The caller reads the decoded string from the first slot of its results
                        // array.
                        results[0] = decoded;
                        return;
                    }
                    try {
                        throw null;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown when present to surface the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // Rethrows without wrapping, so checked exceptions reach the caller unchanged despite
            // the missing throws clause.
            throw sneakyThrow(error);
        }
    }

    public static boolean isMainThread() {
        int tick = tickIndex + 95;
        tickOffset = tick % 128;
        int parity = tick % 2;
        // Looper.myLooper returns null on a thread that has no looper, so such threads count as
        // not being the main thread.
        if ((Looper.myLooper() == Looper.getMainLooper() ? 19 : 49) != 19) {
            return false;
        }
        // Worked example: with tickOffset 126, nextTick is 225 and tickIndex becomes 97.
        int nextTick = tickOffset + 99;
        tickIndex = nextTick % 128;
        int nextParity = nextTick % 2;
        return true;
    }

    public static void initKeyChars() {
        keyChars = new char[]{};
    }

    public static Handler getMainHandler() {
        int tick = tickOffset + 33;
        int next = ThreadHandler.tickIndex = tick % 128;
        int parity = tick % 2;
        // Returns the handler made at class initialization; it always targets the main looper
        // whichever thread calls.
        Handler handler = ThreadHandler.mainHandler;
        int nextTick = next + 41;
        tickOffset = nextTick % 128;
        if ((nextTick % 2 != 0 ? 19 : 86) != 19) {
            return handler;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static Handler getBackgroundHandler() {
        // The first call also creates and starts the background thread; later calls return the
        // same handler.
        return (Handler) obtainBackgroundHandler(new Object[0], 556396404, -556396404, (int) System.currentTimeMillis());
    }

    public static void postToMainThread(Task task) {
        int tick = tickIndex + 99;
        tickOffset = tick % 128;
        int parity = tick % 2;
        // Handler.post always queues, even when called on the main thread, so the task runs after
        // the current message finishes instead of inline.
        getMainHandler().post(task);
        int nextTick = tickIndex + 113;
        tickOffset = nextTick % 128;
        int nextParity = nextTick % 2;
    }

    public static void runOnMainThread(Task task) {
        int tick = tickOffset + 55;
        ThreadHandler.tickIndex = tick % 128;
        int fallback = 2;
        int parity = tick % 2;
        // On the main thread the task runs synchronously before this method returns; on any other
        // thread it is queued through postToMainThread.
        if ((isMainThread() ? 71 : 25) != 71) {
            postToMainThread(task);
            return;
        }
        int runTick = tickOffset + 51;
        ThreadHandler.tickIndex = runTick % 128;
        int runParity = runTick % 2;
        task.run();
        int doneTick = ThreadHandler.tickIndex + 23;
        tickOffset = doneTick % 128;
        if ((doneTick % 2 == 0 ? 86 : fallback) == 86) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void postToBackgroundThread(Task task) {
        int tick = ThreadHandler.tickIndex + 91;
        tickOffset = tick % 128;
        if ((tick % 2 != 0 ? 1 : 0) != 1) {
            ((Handler) obtainBackgroundHandler(new Object[0], 556396404, -556396404, (int) System.currentTimeMillis())).post(task);
            int nextTick = ThreadHandler.tickIndex + 101;
            tickOffset = nextTick % 128;
            int nextParity = nextTick % 2;
            return;
        }
        ((Handler) obtainBackgroundHandler(new Object[0], 556396404, -556396404, (int) System.currentTimeMillis())).post(task);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Runs the task directly when off the main thread, otherwise posts it to the background thread.
     */
    public static void runOrPostToBackground(Task task) {
        int tick = tickOffset + 119;
        ThreadHandler.tickIndex = tick % 128;
        if (tick % 2 != 0) {
            boolean onMainThread = isMainThread();
            int fallback = 0;
            // From the main thread the task is queued on the background thread; from any other
            // thread it runs inline on the caller's thread.
            if ((onMainThread ? 1 : 0) != 0) {
                ((Handler) obtainBackgroundHandler(new Object[0], 556396404, -556396404, (int) System.currentTimeMillis())).post(task);
                return;
            }
            task.run();
            int doneTick = tickOffset + 41;
            ThreadHandler.tickIndex = doneTick % 128;
            if ((doneTick % 2 == 0 ? 35 : fallback) != 35) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        isMainThread();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void postToBackgroundDelayed(Task task, long delayMs) {
        int tick = ThreadHandler.tickIndex + 101;
        tickOffset = tick % 128;
        // Handler.postDelayed measures delayMs against the uptime clock, so time spent in deep
        // sleep does not count toward the delay.
        if ((tick % 2 != 0 ? 1 : 0) != 1) {
            ((Handler) obtainBackgroundHandler(new Object[0], 556396404, -556396404, (int) System.currentTimeMillis())).postDelayed(task, delayMs);
        } else {
            ((Handler) obtainBackgroundHandler(new Object[0], 556396404, -556396404, (int) System.currentTimeMillis())).postDelayed(task, delayMs);
            try {
                int quotient = 21 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static void postToMainDelayed(Task task, long delayMs) {
        int tick = tickOffset + 69;
        ThreadHandler.tickIndex = tick % 128;
        if ((tick % 2 == 0 ? 47 : 91) == 91) {
            // Delays use the main handler, so the task still runs on the main thread after
            // delayMs.
            getMainHandler().postDelayed(task, delayMs);
            return;
        }
        getMainHandler().postDelayed(task, delayMs);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Lazily starts the background thread and returns its handler.
     */
    public static Object obtainBackgroundHandler(Object[] args, int id, int negatedId, int timestamp) {
        Handler handler;
        // Locking on the class object keeps two first callers from each starting a HandlerThread;
        // only one handler is ever stored.
        synchronized (ThreadHandler.class) {
            if (ThreadHandler.backgroundHandler == null) {
                int[] params = {};
                Object[] results = new Object[1];
                decode(params, results);
                // The decoded string is interned and used as the background thread's name.
                String threadName = ((String) results[0]).intern();
                HandlerThread thread = new HandlerThread(threadName);
                // The thread has to be started before getLooper, which blocks until the new thread
                // has prepared its looper.
                thread.start();
                Looper looper = thread.getLooper();
                ThreadHandler.backgroundHandler = new Handler(looper);
            }
            handler = ThreadHandler.backgroundHandler;
        }
        return handler;
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is; the
     * RuntimeException return type lets callers write throw sneakyThrow(e) to end a path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
