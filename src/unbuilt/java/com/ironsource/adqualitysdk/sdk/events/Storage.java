/*
 * Keeps string key-value pairs in a LocalStore. Direct calls run on the caller's thread, and the
 * Async variants post the same work to one background Handler thread that is started on first use.
 * putWithTimestamp stores a value and then the current time under a key built by buildKey.
 * loadAsync reads on the background thread and hands the result to its callback on the main
 * thread. A shared static dispatch routine either queues a listener notification or reads a map
 * from the store, chosen by the sum of two integer arguments, and decodeChars builds strings at
 * run time through reflectively looked-up methods.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import util.ArrayOps;

/**
 * Key-value storage on top of {@link LocalStore}.
 * Provides synchronous and asynchronous methods for reading, writing, deleting
 * and counting stored entries. Also supports storing a value along
 * with a timestamp under a derived key.
 */
public class Storage {

    /**
     * Backing store used by every read and write, both the direct calls and the tasks run on the
     * background thread.
     */
    public LocalStore storage;

    /**
     * Creates storage backed by a {@link LocalStore} built from the given arguments.
     */
    public Storage(Context context, String ns, String extra) {
        storage = new LocalStore(context, ns, extra);
    }

    public final String get(String key) {
        String result = storage.read(key);
        return result;
    }

    public final void put(String key, String value) {
        storage.write(key, value);
    }

    public final void delete(String key) {
        storage.remove(key);
    }

    public final int count(String key) {
        return storage.countOf(key);
    }

    /**
     * Returns at once. The write runs later on the shared background thread, in post order with
     * other queued tasks. It is followed by dispatch with op 821218809 and key -821218809, whose
     * sum 0 is not 1, so the listener branch runs; the listener slot holds null, so nothing is
     * posted to the main thread.
     */
    public final void putAsync(String key, String value) {
        Storage self = this;
        getHandler().post(new Task() {
            @Override
            public void run() {
                self.put(key, value);
                dispatch(new Object[]{self, null}, 821218809, -821218809, (int) System.currentTimeMillis());
            }
        });
    }

    /**
     * Makes two separate writes: first the value, then the current time as a decimal string under
     * buildKey(key), so a read between them sees the new value with the previous timestamp.
     */
    public final void putWithTimestamp(String key, String value) {
        put(key, value);
        String timeKey = buildKey(key);
        long now = TimeSource.currentTimeMillis();
        String nowStr = Long.toString(now);
        put(timeKey, nowStr);
    }

    /**
     * Same two writes as putWithTimestamp, run on the background thread and followed by the same
     * dispatch call as putAsync.
     */
    public final void putTimestampAsync(String key, String value) {
        Storage self = this;
        getHandler().post(new Task() {
            @Override
            public void run() {
                self.putWithTimestamp(key, value);
                dispatch(new Object[]{self, null}, 821218809, -821218809, (int) System.currentTimeMillis());
            }
        });
    }

    /**
     * Created at most once, inside getHandler under the Storage.class lock, and never replaced
     * afterwards.
     */
    public static Handler handler;

    public static Handler getHandler() {
        Handler h;
        // The lock makes concurrent first callers share one HandlerThread instead of each starting
        // its own.
        synchronized (Storage.class) {
            if (handler == null) {
                Object[] out = new Object[1];
                decodeChars("", 10368 - TextUtils.lastIndexOf("", '0', 0), out);
                String decoded = ((String) out[0]).intern();
                HandlerThread thread = new HandlerThread(decoded);
                // The thread must be started before getLooper, which waits until the thread's
                // looper exists; on a thread that was never started it returns null.
                thread.start();
                Looper looper = thread.getLooper();
                handler = new Handler(looper);
            }
            h = handler;
        }
        return h;
    }

    /**
     * Decodes the given characters through reflectively resolved cipher steps
     * and stores the resulting string in {@code out[0]}.
     */
    public static void decodeChars(String encoded, int offset, Object[] out) {
        // Any failure, including checked exceptions from the reflective calls, leaves through
        // sneakyThrow unchanged.
        try {
            char[] chars = (char[]) encoded.toCharArray();
            CipherState state = new CipherState();
            state.left = offset;
            long[] decoded = new long[chars.length];
            state.right = 0;
            // The loop body never advances state.right itself, so the loop ends only if the second
            // reflective call moves it forward.
            while (state.right < chars.length) {
                int index = state.right;
                Map map;
                long value;
                try {
                    // The character code is passed together with the shared state, and the
                    // returned long is XORed with a fixed constant to give the decoded value.
                    Object[] args = new Object[]{(int) chars[index], state, state};
                    map = ReflectionCache.methodCache;
                    Object method = map.get(-285149979);
                    // Each resolved Method is stored in ReflectionCache.methodCache under its
                    // integer key and is looked up again only when missing from that map.
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) (24707 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 40))
                                .getMethod("", int.class, Object.class, Object.class);
                        map.put(-285149979, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps errors thrown by the target, so the real error is the
                    // cause and is rethrown directly; anything without a cause, such as a failed
                    // lookup, is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = value ^ 0x995210f858f57d63L;
                try {
                    Object[] args = new Object[]{state, state};
                    Object method = map.get(-813886210);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.resolveClass((char) (KeyEvent.normalizeMetaState(0) + 24707),
                                android.os.Process.getThreadPriority(0) + 20 >> 6,
                                41 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        map.put(-813886210, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] result = new char[decoded.length];
            state.right = 0;
            while (state.right < decoded.length) {
                // The second pass narrows each decoded long to a char, keeping its low 16 bits,
                // and again relies on the reflective call to advance the index.
                result[state.right] = (char) decoded[state.right];
                try {
                    Object[] args = new Object[]{state, state};
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(-813886210);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.resolveClass((char) (24706 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                android.os.Process.getGidForName("") + 1,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 39))
                                .getMethod("", Object.class, Object.class);
                        map.put(-813886210, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns at once; the read happens on the background thread and the callback runs later on
     * the main thread through LoadTask.
     */
    public final void loadAsync(String key, Callback callback) {
        getHandler().post(new LoadTask(this, key, callback));
    }

    /**
     * Joins a string decoded at run time with key; putWithTimestamp writes the time under the
     * result.
     */
    public static String buildKey(String key) {
        final StringBuilder suffixBuilder = ArrayOps.toBuilder(key);
        Object[] out = new Object[1];
        decodeChars("", 4637 - (ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1)), out);
        return androidx.appcompat.widget.d_2.g((String) out[0], suffixBuilder);
    }

    public final HashMap<String, String> loadMap(String key, int maxEntries) {
        // Runs synchronously on the caller's thread. op -699678071 plus key 699678072 equals 1,
        // which selects the map branch of dispatch; maxEntries also goes in as the checksum, which
        // has no effect on that choice.
        return (HashMap) dispatch(new Object[]{this, key, Integer.valueOf(maxEntries)}, -699678071, 699678072, maxEntries);
    }

    public interface Callback {
        void onResult(String value);
    }

    public interface Listener {
    }

    public static final class LoadTask extends Task {

        private final Callback callback;
        private String key;
        private Storage storage;

        public LoadTask(Storage outer, String key, Callback callback) {
            this.storage = outer;
            this.key = key;
            this.callback = callback;
        }

        @Override
        public final void run() {
            // Runs on the background thread, and wrapping the result in CallbackTask makes the
            // callback see it on the main thread.
            final String result = storage.get(key);
            MainThreadExecutor.runOnMainThread(new CallbackTask(this, result));
        }

        public static final class CallbackTask extends Task {
            private LoadTask owner;
            private String result;

            public CallbackTask(LoadTask owner, String result) {
                this.owner = owner;
                this.result = result;
            }

            @Override
            public final void run() {
                // A null callback fails here, on the main thread, rather than when loadAsync was
                // called.
                owner.callback.onResult(result);
            }
        }
    }

    /**
     * Depending on the mixed integer arguments, either notifies a listener on the
     * main thread or reads a map of entries from the store.
     */
    public static Object dispatch(Object[] args, int op, int key, int checksum) {
        // mixed is op & ~key. Checked bit by bit, the condition below sums to op + key for every
        // checksum. For example, bits o=1, k=0 give 70 - 140 + 71 = 1, and o=1, k=1 give -69 + 71
        // = 2, so the branch depends only on whether op + key equals 1.
        int mixed = ~(~op | key);
        if ((~(op | checksum) | (~(~key | op) | mixed)) * 70
                + (~(op | key | checksum) * 70 + ((~(key | checksum) | mixed) * -140 + (key * -69 + op * 71))) != 1) {
            Storage self = (Storage) args[0];
            Listener listener = (Listener) args[1];
            // Calling getClass throws a NullPointerException at once if no Storage was passed in
            // args[0].
            self.getClass();

            // A null listener is allowed and skips the main-thread notification.
            if (listener != null) {
                MainThreadExecutor.runOnMainThread(new CallbackRunner(listener));
            }

            return null;
        } else {
            Storage self = (Storage) args[0];
            String key2 = (String) args[1];
            int maxEntries = ((Number) args[2]).intValue();
            // Passes key2 and maxEntries to readMap and returns its result unchanged; loadMap
            // casts that result to HashMap.
            return self.storage.readMap(key2, maxEntries);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
