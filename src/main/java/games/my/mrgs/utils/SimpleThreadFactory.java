/*
 * Makes the threads for executors such as TaskExecutor's cached pool. Each is a daemon named with
 * a per-factory counter that starts at 1.
 */
package games.my.mrgs.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Daemon threads named "MRGS-n" with the given priority.
 */
public final class SimpleThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();
    private final int priority;

    public SimpleThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, "MRGS-" + count.incrementAndGet());
        t.setDaemon(true);
        // Clamping keeps setPriority from throwing; for example, 15 becomes 10 and 0 becomes 1.
        t.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority)));
        return t;
    }
}
