/*
 * A java.util.logging handler that appends each formatted record as UTF-8 to the current log file.
 * Once that file holds at least MAX_FILE_SIZE bytes, the handler closes it, queues it and opens a
 * fresh one. Files from the primary directory go to pendingFiles and files from the secondary
 * directory to secondaryFiles. The constructor fills both queues with files already on disk before
 * it opens its own file. Each new file goes to the primary directory if that directory is usable
 * at that moment, otherwise to the secondary; all writing methods are synchronized on the handler.
 */
package games.my.mrgs.internal.logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * Writes formatted records to a log file in the primary directory, or in the secondary one when
 * the primary cannot be written. A file that reaches MAX_FILE_SIZE is closed and queued for upload,
 * and so are the files that earlier runs left behind.
 */
public final class FileLogHandler extends Handler {
    /**
     * The file is rotated after the write that reaches 256 KiB, so a file can end larger than this
     * by up to one record.
     */
    public static final long MAX_FILE_SIZE = 256 * 1024;

    public final Queue<File> pendingFiles = new ConcurrentLinkedQueue<>();
    public final Queue<File> secondaryFiles = new ConcurrentLinkedQueue<>();
    /**
     * True when the primary directory was unusable at start, when the secondary already held
     * files, or once a file is rotated out of the secondary directory.
     */
    public boolean secondaryEnabled;

    public final File primaryDir;
    public final File secondaryDir;
    public File currentFile;
    private OutputStream out;
    private long written;

    public FileLogHandler(String primaryDir, String secondaryDir) throws IOException {
        this.primaryDir = new File(primaryDir);
        this.secondaryDir = new File(secondaryDir);
        boolean primaryOk = usable(this.primaryDir);
        // For example, a writable primary and an empty secondary leave this false, while a primary
        // that cannot be created or written sets it true.
        secondaryEnabled = !primaryOk || hasFiles(this.secondaryDir);
        // Existing files are queued before openNew runs, so the file this run writes joins a queue
        // only when it is rotated.
        queueExisting(this.primaryDir, pendingFiles);
        queueExisting(this.secondaryDir, secondaryFiles);
        // Throws only when neither directory can be created and written; the queues are filled
        // even in that case.
        if (!primaryOk && !usable(this.secondaryDir)) {
            throw new IOException("No writable log directory");
        }
        openNew();
    }

    private static boolean usable(File dir) {
        return (dir.isDirectory() || dir.mkdirs()) && dir.canWrite();
    }

    private static boolean hasFiles(File dir) {
        File[] files = dir.listFiles();
        return files != null && files.length > 0;
    }

    private static void queueExisting(File dir, Queue<File> queue) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // For files named by openNew, sorting the paths orders them by the creation time in their
        // names.
        Arrays.sort(files);
        for (File f : files) {
            // Subdirectories are skipped.
            if (f.isFile()) {
                queue.add(f);
            }
        }
    }

    private synchronized void openNew() throws IOException {
        File dir = usable(primaryDir) ? primaryDir : secondaryDir;
        // The nanoTime suffix makes two files opened in the same millisecond less likely to share
        // a name.
        currentFile = new File(dir, "mrgs_log_" + System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + ".log");
        // Append mode: if the name already exists, records go after its content, while written
        // restarts at 0.
        out = new FileOutputStream(currentFile, true);
        written = 0;
    }

    private synchronized void rotate() throws IOException {
        close();
        // The parent directory decides the queue, so a file opened in the secondary directory
        // stays in the secondary queue even if the primary becomes usable later.
        if (currentFile.getParentFile().equals(primaryDir)) {
            pendingFiles.add(currentFile);
        } else {
            secondaryEnabled = true;
            secondaryFiles.add(currentFile);
        }
        // If openNew throws here, out stays null after close, and publish then drops every later
        // record.
        openNew();
    }

    @Override
    public synchronized void publish(LogRecord record) {
        // Records are dropped once the handler is closed or when a file could not be opened.
        if (!isLoggable(record) || out == null) {
            return;
        }
        try {
            // Without a formatter only the raw message is written, with no level, time or
            // parameter substitution.
            String text = getFormatter() != null ? getFormatter().format(record) : record.getMessage() + "\n";
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            out.write(bytes);
            written += bytes.length;
            if (written >= MAX_FILE_SIZE) {
                rotate();
            }
        } catch (IOException e) {
            // Write failures are reported to the handler's ErrorManager and are not thrown to the
            // logger.
            reportError(null, e, java.util.logging.ErrorManager.WRITE_FAILURE);
        }
    }

    @Override
    public synchronized void flush() {
        if (out != null) {
            try {
                out.flush();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public synchronized void close() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            // Setting out to null makes publish and flush treat the handler as closed; rotate uses
            // close to end the full file.
            out = null;
        }
    }
}
