/*
 * Builds request URLs for events, sends them on a background SendTask when the ServiceLocator
 * reports enabled and active, and answers each request from the DataStore at once. When the
 * service is not ready yet, handleRequest queues a task in pendingTasks. The constructor registers
 * a ready callback that empties that queue under the instance lock and then runs the tasks.
 * Literal strings are produced at run time by decode, which maps keyChars through methods resolved
 * by reflection and cached in ReflectionCache.methodCache. The static counters are rewritten
 * modulo 128 by most methods; no shown result depends on them except the branch choices inside
 * those same methods.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class EventSender2 {
    /**
     * cursor and offset feed each other: each update takes the other one plus a constant and
     * reduces it modulo 128, so both stay in 0..127; SendTask updates them too.
     */
    public static int cursor = 1;
    public static int offset;
    /**
     * mark and sequence are the same kind of modulo-128 pair, used by decode to pick its branches.
     */
    public static int mark = 1;
    public static int sequence;

    /**
     * Created in the constructor. handleRequest reads it by the event's cleaned key, and SendTask
     * writes the parsed response into it under that same key.
     */
    public DataStore storage;
    /**
     * Base of every request URL, read under the instance lock in sendEvent.
     */
    public String endpoint;
    /**
     * Set once in the static initializer and passed by SendTask.parseResponse to
     * DeviceUtils.decrypt.
     */
    public static String appTag;
    /**
     * SendTask and SendCallback reach this through getLoader(...).get(), to check connectivity and
     * to add or remove SendCallback listeners.
     */
    public RequestLoader listener;
    /**
     * Guarded by this instance's lock. handleRequest appends to it while the service is not ready,
     * and the ready callback from the constructor empties it.
     */
    public ArrayList pendingTasks = new ArrayList<>();

    static {
        // Must run before decode, which reads keyChars. The later declaration of keyChars has no
        // initializer, so the value set here survives when that declaration is reached in textual
        // order.
        initKeyChars();
        int[] arrayOfInt = {};
        Object[] output = {null};
        decode(arrayOfInt, "", output);
        // Interned so that equal results from decode share one String instance.
        appTag = ((String) output[0]).intern();
        int next = cursor + 7;
        offset = next % 128;
        int parity = next % 2;
    }

    /**
     * Source table for decode. Every entry is passed through a reflective mapping first, and then
     * a slice is cut from the result.
     */
    public static char[] keyChars;

    public static void initKeyChars() {
        keyChars = new char[]{};
    }

    /**
     * Builds the DataStore from two decoded tags, keeps the loader and endpoint, and registers
     * with the ServiceLocator a task that runs whatever handleRequest queued before the service
     * became ready.
     */
    public EventSender2(Context context, RequestLoader loader, String endpointUrl) {
        int[] arrayOfInt1 = {};
        Object[] output1 = {null};
        decode(arrayOfInt1, "", output1);
        String storeTag1 = ((String) output1[0]).intern();

        int[] arrayOfInt2 = {};
        Object[] output2 = {null};
        decode(arrayOfInt2, "", output2);
        String storeTag2 = ((String) output2[0]).intern();

        this.storage = new DataStore(context, storeTag1, storeTag2);
        this.listener = loader;
        this.endpoint = endpointUrl;
        // The anonymous task captures this reference so that it can lock the same monitor that
        // handleRequest uses.
        final EventSender2 sender = this;
        // Runs the requests queued while the service was not ready yet
        ServiceLocator.getInstance().runWhenReady(new ReflectiveTask() {
            @Override
            public final void execute() {
                // The tasks are copied and the list is cleared under the lock, and the copies run
                // after the lock is released. Each task ends in sendEvent, which takes this lock
                // again, so the sends do not hold it for the whole drain.
                ArrayList synchronizedCopy;
                synchronized (sender) {
                    synchronizedCopy = new ArrayList<>(EventSender2.getPendingTasks(sender));
                    EventSender2.getPendingTasks(sender).clear();
                }
                for (Runnable runnable : (ArrayList<Runnable>) synchronizedCopy) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * positions carries start, length, mask and channel in that order. Each keyChars entry is
     * mapped through a cached reflective one-argument method, and length chars are copied from
     * start. When data is present, each char is transformed again together with the previous
     * output char. The result is then passed to copyRotated for a positive channel, mask is
     * subtracted for a positive mask, and the String goes into output[0]. Any reflective failure
     * leaves the labeled block and is thrown again unchecked.
     */
    public static void decode(int[] positions, String template, Object[] output) {
        try {
            int next = sequence + 13;
            int wrapped = next % 128;
            mark = wrapped;
            if ((next % 2 == 0 ? 92 : 80) != 92) {
                wrapped += 65;
                sequence = wrapped % 128;
                int parity = wrapped % 2;
                byte[] data = template.getBytes("");
                ByteCursor byteCursor = new ByteCursor();
                int start = positions[0];
                int length = positions[1];
                int mask = positions[2];
                int channel = positions[3];
                char[] src = keyChars;
                Throwable error;
                decoding: {
                    if (src != null) {
                        int srcLength = src.length;
                        char[] buffer = new char[srcLength];
                        int index = 0;
                        while (index < srcLength) {
                            int step = mark + 119;
                            sequence = step % 128;
                            if (step % 2 != 0) {
                                char c = src[index];
                                char decoded;
                                try {
                                    Object[] args = {(int) c};
                                    // Methods are cached under fixed integer keys. Both loop
                                    // branches use the key -234119572, so whichever branch runs
                                    // first resolves the Method and the other reuses it.
                                    Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(-234119572);
                                    if (method == null) {
                                        char ch = (char) (TextUtils.getOffsetAfter("", 0) + 24707);
                                        int idx = Color.green(0);
                                        long t = SystemClock.currentThreadTimeMillis();
                                        method = ((Class) ReflectionCache.resolveClass(ch, idx,
                                                41 - (t < -1L ? -1 : t == -1L ? 0 : 1))).getMethod("", int.class);
                                        cache.put(-234119572, method);
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decoding;
                                }
                                buffer[index] = decoded;
                                index += 0;
                                continue;
                            }
                            char c = src[index];
                            char decoded;
                            try {
                                Object[] args = {(int) c};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-234119572);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) (24706 - MotionEvent.axisFromString("")),
                                            ViewConfiguration.getScrollBarSize() >> 8, View.getDefaultSize(0, 0) + 40))
                                            .getMethod("", int.class);
                                    cache.put(-234119572, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decoding;
                            }
                            buffer[index] = decoded;
                            index++;
                        }
                        // From here src holds the mapped chars, so the slice below is taken from
                        // transformed values, not from the raw table.
                        src = buffer;
                    }
                    char[] chars = new char[length];
                    // Copies positions [start, start + length). A range beyond src.length raises
                    // IndexOutOfBoundsException, which the outer catch rethrows.
                    System.arraycopy(src, start, chars, 0, length);
                    // This per-character pass runs only when data is non-null. Its output goes
                    // into temp2, which replaces chars when the loop ends.
                    if ((data != null ? 37 : 20) != 20) {
                        char[] temp2 = new char[length];
                        byteCursor.position = 0;
                        char previous = '\0';
                        while (true) {
                            int pos = byteCursor.position;
                            if (pos >= length) {
                                chars = temp2;
                                break;
                            }
                            // data[pos] picks which of two cached two-argument methods transforms
                            // the char. Both receive the char and the previous output char, so
                            // every output depends on the one before it; position 0 pairs with
                            // '\0'.
                            if (data[pos] == 1) {
                                char c = chars[pos];
                                char decoded;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) c;
                                    Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(-518211080);
                                    if (method == null) {
                                        Class decoderClass = (Class) ReflectionCache.resolveClass((char) (24707 - TextUtils.getTrimmedLength("")),
                                                View.resolveSize(0, 0),
                                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 40);
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = decoderClass.getMethod("", types);
                                        cache.put(-518211080, method);
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decoding;
                                }
                                temp2[pos] = decoded;
                            } else {
                                char c = chars[pos];
                                char decoded;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) c;
                                    Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(1256796282);
                                    if (method == null) {
                                        char ch = (char) (TextUtils.lastIndexOf("", '0', 0) + 24708);
                                        int idx = TextUtils.getCapsMode("", 0, 0);
                                        long cpuTime = android.os.Process.getElapsedCpuTime();
                                        Class decoderClass = (Class) ReflectionCache.resolveClass(ch, idx,
                                                41 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = decoderClass.getMethod("", types);
                                        cache.put(1256796282, method);
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decoding;
                                }
                                temp2[pos] = decoded;
                            }
                            // The char just produced becomes the partner of the next position. It
                            // is read before the cursor advances.
                            previous = temp2[byteCursor.position];
                            // Nothing else in this loop changes byteCursor.position. This
                            // reflective call, given byteCursor twice, is what has to carry the
                            // position toward length for the loop to end.
                            try {
                                Object[] args = new Object[2];
                                args[1] = byteCursor;
                                args[0] = byteCursor;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(698127355);
                                if (method == null) {
                                    char ch = (char) (24707 - View.getDefaultSize(0, 0));
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    long zoomTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.resolveClass(ch,
                                            (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1,
                                            41 - (zoomTimeout2 < 0L ? -1 : zoomTimeout2 == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(698127355, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decoding;
                            }
                        }
                    }
                    // Only a positive channel triggers copyRotated, using a fresh buffer of the
                    // same length.
                    if (channel > 0) {
                        char[] temp6 = new char[length];
                        util.ArrayOps.copyRotated(chars, 0, temp6, 0, length, length, channel, temp6, 0, chars, channel, temp6, channel, chars, 0);
                    }
                    // For a positive mask each char drops by positions[2], with char arithmetic
                    // wrapping modulo 65536. For example, 'd' (100) with mask 3 becomes 'a' (97).
                    // byteCursor.position follows index here as well.
                    if ((mask > 0 ? 85 : 89) != 89) {
                        int index = 0;
                        while (true) {
                            byteCursor.position = index;
                            if (index >= length) {
                                break;
                            }
                            chars[index] -= positions[2];
                            index++;
                        }
                    }
                    output[0] = new String(chars);
                    return;
                }
                // Method.invoke wraps errors in InvocationTargetException, so the cause is thrown
                // when present to surface the real failure.
                Throwable inner = error.getCause();
                if (inner != null) {
                    throw inner;
                }
                throw error;
            }
            throw null;
        } catch (Throwable t) {
            // rethrow lets checked throwables leave a method that does not declare them, and its
            // return type lets the call sit after throw.
            throw rethrow(t);
        }
    }

    /**
     * Static accessor for the listener field, used by SendTask and SendCallback.
     */
    public static RequestLoader getLoader(EventSender2 sender) {
        int nextMark = offset + 1;
        cursor = nextMark % 128;
        int check = nextMark % 2 == 0 ? 72 : 8;
        RequestLoader loader = sender.listener;
        if (check == 8) {
            return loader;
        }
        throw null;
    }

    /**
     * Static accessor for pendingTasks. The ready callback calls it while holding the sender's
     * lock.
     */
    public static ArrayList getPendingTasks(EventSender2 sender) {
        int current = offset;
        int nextMark = current + 73;
        cursor = nextMark % 128;
        int parity = nextMark % 2;
        ArrayList tasks = sender.pendingTasks;
        int endMark = current + 23;
        cursor = endMark % 128;
        if ((endMark % 2 == 0 ? 1 : 0) == 0) {
            return tasks;
        }
        throw null;
    }

    /**
     * Unpacks [sender, event, callback] and forwards them to sendEvent. The three int arguments
     * are not read here, and the result is always null. Queued tasks and SendCallback call this to
     * send or resend an event.
     */
    public static Object dispatchEvent(Object[] params, int p2, int p3, int p4) {
        EventSender2 sender = (EventSender2) params[0];
        EncodedString eventData = (EncodedString) params[1];
        MessageListener callback = (MessageListener) params[2];

        int mark = offset + 57;
        cursor = mark % 128;
        int parity = mark % 2;

        sender.sendEvent(eventData, callback);

        mark = offset + 9;
        cursor = mark % 128;
        parity = mark % 2;
        return null;
    }

    /**
     * Appends a decoded fragment and the event's built string to endpoint through a_2.d, and takes
     * the cleaned string as the storage key. A SendTask is submitted only when the ServiceLocator
     * is both enabled and active; otherwise the call ends without sending.
     */
    public final void sendEvent(EncodedString event, MessageListener callback) {
        String jsonPayload = event.buildString();
        StringBuilder urlBuilder = new StringBuilder();

        String base;
        synchronized (this) {
            int nextMark = offset + 51;
            cursor = nextMark % 128;
            if ((nextMark % 2 == 0 ? 1 : 0) != 0) {
                throw null;
            }
            base = endpoint;
        }

        // append returns the same builder, so prefix and urlBuilder are one object.
        StringBuilder prefix = urlBuilder.append(base);
        int[] arrayOfInt = {};
        Object[] output = {null};
        decode(arrayOfInt, "", output);
        String fullUrl = android.support.v4.media.session.a_2.d((String) output[0], prefix, jsonPayload);
        String cacheKey = event.cleanString();

        if (ServiceLocator.getInstance().isEnabled()) {
            int nextMark = cursor + 89;
            offset = nextMark % 128;
            if ((nextMark % 2 != 0 ? 0 : 1) == 0) {
                ServiceLocator.getInstance().isActive();
                throw null;
            }
            if (ServiceLocator.getInstance().isActive()) {
                // The inner array order (url, event, key, callback) is the order
                // SendTask.doInBackground reads from params.
                DeviceUtils.executeTask(new Object[]{new SendTask(this), new Object[]{fullUrl, event, cacheKey, callback}}, 1316792710, -1316792710, (int) System.currentTimeMillis());
            }
        }

        int endMark = offset + 79;
        cursor = endMark % 128;
        int parity = endMark % 2;
    }

    /**
     * Wraps content and appId in a CharArrayDecoder and handles it like any other event.
     */
    public final String process(String content, String appId, MessageListener callback) {
        String result = handleRequest(new EncodedString.CharArrayDecoder(content, appId), callback);
        int endMark = offset + 41;
        cursor = endMark % 128;
        int parity = endMark % 2;
        return result;
    }

    /**
     * An event whose first or third part is empty gives null and is neither sent nor queued.
     * Otherwise the event is sent now or queued until the service is ready, and the value already
     * stored for its cleaned key is returned.
     */
    public final String handleRequest(EncodedString event, MessageListener callback) {
        if (!TextUtils.isEmpty(event.getFirstPart()) && !TextUtils.isEmpty(event.getThirdPart())) {
            String flaggedInput = event.cleanString();
            boolean sendNow = true;
            // The readiness check and the append share the lock that the ready callback drains
            // under, so the list is never copied halfway through an append.
            synchronized (this) {
                if (!ServiceLocator.getInstance().isReady()) {
                    sendNow = false;
                    final EventSender2 sender = this;
                    // Queued until the service becomes ready
                    pendingTasks.add(new Task3() {
                        @Override
                        public final void execute() {
                            EventSender2.dispatchEvent(new Object[]{sender, event, callback}, -1656317651, 1656317651, (int) System.currentTimeMillis());
                        }
                    });
                }
            }
            // The send happens outside the lock.
            if (sendNow) {
                sendEvent(event, callback);
            }
            // The return value is whatever was stored earlier, whether the event was just sent,
            // queued or skipped. A fresh response reaches the caller later through the
            // MessageListener, once SendTask has stored it under this same key.
            return storage.get(flaggedInput);
        }
        return null;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
