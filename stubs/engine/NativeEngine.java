// Stand-in for the native game engine (libgame.so, C++, not in the repo): stubs/native/engine.c
// implements the Java code's native methods and hands each call here, where the start command and
// the tests read them. Streams the engine would upload are given by putStream.
package engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class NativeEngine {
    /** One call the engine received: the native method's name, its handle or tag, its strings. */
    public static final class Call {
        public final String name;
        public final long handle;
        public final String first;
        public final String second;
        public final byte[] data;

        Call(String name, long handle, String first, String second, byte[] data) {
            this.name = name;
            this.handle = handle;
            this.first = first;
            this.second = second;
            this.data = data;
        }

        @Override
        public String toString() {
            return name + "(" + handle + (first != null ? ", " + first : "") + (second != null ? ", " + second : "")
                    + (data != null ? ", " + data.length + " bytes" : "") + ")";
        }
    }

    private static final List<Call> CALLS = new ArrayList<>();
    private static final Map<Long, byte[]> STREAMS = new HashMap<>();
    private static final Map<Long, Integer> STREAM_POSITIONS = new HashMap<>();
    public static volatile Consumer<Call> listener;

    private NativeEngine() {}

    static void record(String name, long handle, String first, String second) {
        add(new Call(name, handle, first, second, null));
    }

    static void recordData(String name, long handle, byte[] data, int size) {
        add(new Call(name, handle, null, null, Arrays.copyOf(data, size)));
    }

    private static void add(Call call) {
        synchronized (CALLS) {
            CALLS.add(call);
            CALLS.notifyAll();
        }
        Consumer<Call> current = listener;
        if (current != null) current.accept(call);
    }

    static synchronized int readStream(long stream, byte[] buffer, int size) {
        byte[] content = STREAMS.getOrDefault(stream, new byte[0]);
        int position = STREAM_POSITIONS.getOrDefault(stream, 0);
        int count = Math.min(size, content.length - position);
        System.arraycopy(content, position, buffer, 0, count);
        STREAM_POSITIONS.put(stream, position + count);
        return count;
    }

    static synchronized void closeStream(long stream) {
        STREAMS.remove(stream);
        STREAM_POSITIONS.remove(stream);
        record("closeStream", stream, null, null);
    }

    /** Gives the engine stream that httpPOSTStream reads. */
    public static synchronized void putStream(long stream, byte[] content) {
        STREAMS.put(stream, content);
        STREAM_POSITIONS.put(stream, 0);
    }

    public static List<Call> calls(String name) {
        List<Call> found = new ArrayList<>();
        synchronized (CALLS) {
            for (Call call : CALLS) if (call.name.equals(name)) found.add(call);
        }
        return found;
    }

    /** Waits up to timeoutMillis for the count-th call of that name (1 = the first); null if none. */
    public static Call await(String name, int count, long timeoutMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        synchronized (CALLS) {
            while (true) {
                List<Call> found = calls(name);
                if (found.size() >= count) return found.get(count - 1);
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) return null;
                CALLS.wait(left);
            }
        }
    }

    public static void clear() {
        synchronized (CALLS) {
            CALLS.clear();
        }
    }
}
