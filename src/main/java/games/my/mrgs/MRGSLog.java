/*
 * Static logging helpers that cannot be instantiated and hold no state. Debug, verbose and
 * caller-function messages go to the shared InternalLogger. Warnings and errors go to logcat under
 * the tag "MRGService" and, when the logger has a file logger, also to that file with a "WARNING:
 * " or "ERROR: " prefix.
 */
package games.my.mrgs;

import android.util.Log;

import games.my.mrgs.internal.InternalLogger;

/**
 * Logging facade: logcat plus the SDK's file log.
 */
public final class MRGSLog {
    private MRGSLog() {
    }

    public static void d(String msg) {
        InternalLogger.getInstance().logDebug(msg);
    }

    public static void vp(String msg) {
        InternalLogger.getInstance().logVerbose(msg);
    }

    /**
     * Logs the calling method.
     */
    public static void function() {
        InternalLogger.getInstance().logCallerFunction(false);
    }

    public static void warning(String msg) {
        Log.w("MRGService", msg);
        toFile("WARNING: " + msg);
    }

    public static void error(String msg) {
        Log.e("MRGService", msg);
        toFile("ERROR: " + msg);
    }

    public static void error(String msg, Throwable t) {
        Log.e("MRGService", msg, t);
        // The file gets the full stack trace as text, since the file log cannot take a Throwable.
        toFile("ERROR: " + msg + " " + Log.getStackTraceString(t));
    }

    public static void error(Throwable t) {
        // String.valueOf turns a null exception message into the text "null", so logcat never
        // receives a null message.
        error(String.valueOf(t.getMessage()), t);
    }

    private static void toFile(String msg) {
        InternalLogger logger = InternalLogger.getInstance();
        // File logging is skipped while the logger has no file logger; the logcat line has already
        // been written.
        if (logger.fileLogger != null) {
            logger.fileLogger.log(msg);
        }
    }
}
