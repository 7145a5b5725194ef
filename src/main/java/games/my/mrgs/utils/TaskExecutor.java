package games.my.mrgs.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background pool and main-thread posting used across the SDK.
 */
public final class TaskExecutor {
    /**
     * Single-thread executor created lazily by its users.
     */
    public static ExecutorService singleExecutor;

    private static final ExecutorService pool = Executors.newCachedThreadPool(new SimpleThreadFactory(Thread.NORM_PRIORITY));
    private static Handler mainHandler;

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        pool.execute(task);
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }

    public static void runTask(Runnable task) {
        execute(task);
    }

    public static void runAsync(Runnable task) {
        execute(task);
    }

    public static void run(Runnable task) {
        execute(task);
    }

    public static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Posts to the main thread, or runs at once when already on it.
     */
    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler().post(task);
        }
    }

    public static void runOnUiThread(Runnable task) {
        runOnMainThread(task);
    }

    public static void runCallback(Runnable task) {
        runOnMainThread(task);
    }

    /**
     * Always posts to the main thread, to run after the current work.
     */
    public static void dispatch(Runnable task) {
        mainHandler().post(task);
    }
}
