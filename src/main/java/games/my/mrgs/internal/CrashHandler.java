package games.my.mrgs.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.MRGSLog;

/**
 * Logs an uncaught exception to the SDK's log, then hands it on to the previous handler.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    @Nullable
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(@Nullable Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        try {
            MRGSLog.error("Uncaught exception in thread " + thread.getName(), throwable);
        } catch (Throwable ignored) {
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
