/*
 * Writes log messages to files through java.util.logging. log wraps each message in a record that
 * captures the calling thread, then hands the record and this sink to a task on one background
 * thread. The logger is given a FileLogHandler built from a primary and a secondary log directory.
 * RecordFormatter turns each record into one line: the timestamp, the thread name with its id, and
 * the message.
 */
package games.my.mrgs.internal.logger;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import tasks.PageRedirectTask;

import games.my.mrgs.internal.logger.FileLogHandler;
import games.my.mrgs.internal.logger.LogSink;

import games.my.mrgs.utils.FileUtils;

public final class MRGSFileLogger implements LogSink {

    /**
     * java.util.logging returns the same Logger object for the same name anywhere in the process.
     */
    public final Logger logger = Logger.getLogger("MRGSLogger");
    /**
     * A single worker thread runs the tasks one at a time, in the order they were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new games.my.mrgs.utils.SimpleThreadFactory(1));
    @NonNull
    public final FileLogHandler fileHandler;
    /**
     * Settings the server hands back: testMode is set when it reports a test device.
     */
    public final Config config = new Config();

    public static final class Config {
        public volatile boolean testMode;
    }

    public MRGSFileLogger(@NonNull final Context context) throws Exception {

        // Level.ALL means the logger itself filters no record by level.
        logger.setLevel(Level.ALL);

        // The primary directory lies under the app files path and the secondary one under the
        // cache directory, both ending in mrgservice/logs/.
        String primaryLogDirectory = FileUtils.getFilesPath(context) + "mrgservice/logs/";
        String secondaryLogDirectory = context.getCacheDir() + File.separator + "mrgservice/logs/";

        fileHandler = new FileLogHandler(primaryLogDirectory, secondaryLogDirectory);
        fileHandler.setFormatter(new RecordFormatter());
        logger.addHandler(fileHandler);

        // Avoid duplicate output through parent handlers
        logger.setUseParentHandlers(false);
    }

    @Override
    public void log(String message) {
        try {
            // The record is built on the caller's thread, so the thread name and id it stores
            // belong to the caller, not to the executor thread.
            final MRGSLogRecord record = new MRGSLogRecord(Level.INFO, message);
            executor.execute(new PageRedirectTask(27, this, record));
        } catch (Exception e) {
            // Any failure here, such as the executor refusing the task, is only written to logcat;
            // callers never see an exception.
            Log.e("MRGService", "Couldn't log message: " + message, e);
        }
    }

    public static final class RecordFormatter extends Formatter {

        /**
         * Locale.US keeps the date digits and separators the same whatever the device locale.
         */
        public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        public RecordFormatter() {
            super();
        }

        @Override
        public String format(final LogRecord record) {
            final Date date = new Date(record.getMillis());
            final StringBuffer sb = new StringBuffer(1000);
            sb.append(dateFormat.format(date)).append(" ");
            long threadID;
            String threadName;
            // For an MRGSLogRecord created on thread "main" with id 1 and message "hi", the output
            // line is the timestamp followed by " main(1): hi" and a newline.
            if (record instanceof MRGSLogRecord) {
                MRGSLogRecord mrgsRecord = (MRGSLogRecord) record;
                threadID = mrgsRecord.threadId;
                threadName = mrgsRecord.threadName;
            } else {
                // Other record types have no stored thread, so the thread doing the formatting is
                // used instead.
                Thread thread = Thread.currentThread();
                threadID = thread.getId();
                threadName = thread.getName();
            }
            sb.append(new StringBuffer(threadName).append("(").append(threadID).append(")").toString());
            sb.append(": ").append(record.getMessage()).append("\n");
            return sb.toString();
        }
    }

    public static class MRGSLogRecord extends LogRecord {
        public final long threadId;
        public final String threadName;

        public MRGSLogRecord(Level level, String msg) {
            super(level, msg);
            Thread current = Thread.currentThread();
            threadId = current.getId();
            threadName = current.getName();
        }
    }
}
