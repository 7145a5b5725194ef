/*
 * Sends file logs to the server one at a time: sendNextLog takes the head file from the file
 * logger's queues, reads it whole, and dispatches it through MRGSTransferManager as a LogToServer
 * request.
 */
package games.my.mrgs.internal;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.internal.logger.MRGSFileLogger;
import games.my.mrgs.internal.logger.FileLogHandler;
import games.my.mrgs.internal.logger.LogSink;
import games.my.mrgs.utils.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class LogSender {

    /**
     * Must be an MRGSFileLogger when non-null, since sendNextLog casts it to reach its file queue.
     */
    public final LogSink logger;

    public LogSender(LogSink logger) {
        this.logger = logger;
    }

    /**
     * Отправляет на сервер один лог из файловой очереди {@link #logger}.
     */
    public final synchronized void sendNextLog() {
        if (logger == null)
            return;

        FileLogHandler queue = ((MRGSFileLogger) logger).fileHandler;

        File file = null;

        // Primary files come first; secondary files are used only when the primary queue is empty
        // and the secondary queue is enabled. peek leaves the file in its queue, so this method
        // does not dequeue it.
        if (!queue.pendingFiles.isEmpty())
            file = queue.pendingFiles.peek();
        else if (queue.secondaryEnabled && !queue.secondaryFiles.isEmpty())
            file = queue.secondaryFiles.peek();

        if (file == null)
            return;

        // A read failure is printed and nothing is dispatched on that call.
        try {
            String logContent = StreamUtils.readString(new FileInputStream(file));
            MRGSMap logRequest = LogToServerRequest.create(file.getName(), logContent);
            MRGSTransferManager.dispatch(logRequest);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static final class LogToServerRequest extends ServerRequest {

        public LogToServerRequest() {
            super();

            getParams.put("action", "LogToServer");
        }

        public static MRGSMap create(@NonNull String name, @NonNull String content) {
            ServerRequest newRequest = new LogToServerRequest();

            newRequest.postParams.put("log", content);
            newRequest.sendingParams.put("NOT_STORE", true);
            newRequest.sendingParams.put("log_name", name);

            return newRequest.toRequestMap();
        }
    }
}
