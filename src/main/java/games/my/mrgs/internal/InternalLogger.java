/*
 * Logging helper shared through a lazily created singleton, writing to logcat under the
 * "MRGService" tag and also to an optional file sink. Logcat output depends on the service being
 * debuggable or on the tag's loggable level as sampled at construction. The file sink, when set,
 * receives every verbose and debug message regardless of those flags. logCallerFunction writes a
 * caller location under the "MRGService.function" tag.
 */
package games.my.mrgs.internal;

import android.util.Log;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGService;
import games.my.mrgs.internal.logger.MRGSFileLogger;
import games.my.mrgs.internal.logger.LogSink;

public final class InternalLogger {

    public LogSink fileLogger;

    public final boolean verboseEnabled;
    public final boolean debugEnabled;
    public final boolean functionTraceEnabled;

    public static InternalLogger instance;

    /**
     * Loggable levels are sampled once here, so later changes do not affect this instance; a
     * Throwable from Log.isLoggable counts as disabled.
     */
    public InternalLogger() {
        boolean vEnabled;
        try {
            vEnabled = Log.isLoggable("MRGService", Log.VERBOSE);
        } catch (Throwable t) {
            vEnabled = false;
        }
        verboseEnabled = vEnabled;

        boolean dEnabled;
        try {
            dEnabled = Log.isLoggable("MRGService", Log.DEBUG);
        } catch (Throwable t) {
            dEnabled = false;
        }
        debugEnabled = dEnabled;

        boolean fEnabled;
        try {
            fEnabled = Log.isLoggable("MRGService.function", Log.VERBOSE);
        } catch (Throwable t) {
            fEnabled = false;
        }
        functionTraceEnabled = fEnabled;
    }

    @NonNull
    public static InternalLogger getInstance() {
        // Double-checked creation: the unlocked read skips locking once built, and the second read
        // under the class lock stops two threads from each making an instance.
        InternalLogger localInstance = instance;
        if (localInstance == null) {
            synchronized (InternalLogger.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new InternalLogger();
                }
            }
        }
        return localInstance;
    }

    public final void logVerbose(String msg) {
        if (MRGService.getInstance().isDebuggable() || this.verboseEnabled) {
            Log.v("MRGService", msg);
        }

        // fileLogger must be an MRGSFileLogger when set, because the cast below fails for any
        // other LogSink.
        if (this.fileLogger != null) {
            ((MRGSFileLogger) this.fileLogger).log(msg);
        }
    }

    public final void logDebug(String msg) {
        if (MRGService.getInstance().isDebuggable() || this.debugEnabled) {
            Log.d("MRGService", msg);
        }

        if (this.fileLogger != null) {
            ((MRGSFileLogger) this.fileLogger).log(msg);
        }
    }

    public final void logCallerFunction(boolean ignoreDebuggableMode) {
        if (MRGService.getInstance().isDebuggable()
                || ignoreDebuggableMode
                || functionTraceEnabled) {
            // Element 0 of this trace is this method, so element 3 is three frames above it; a
            // stack shallower than four frames makes the index throw.
            StackTraceElement[] traceElements = new Throwable().fillInStackTrace()
                    .getStackTrace();

            String message = traceElements[3].getClassName() + "."
                    + traceElements[3].getMethodName() + ":"
                    + traceElements[3].getLineNumber();

            Log.d("MRGService.function", message);
        }
    }
}
