/*
 * Singleton whose flush pushes buffered file-log output through the file logger's handler. When
 * the internal logger holds no MRGSFileLogger, including null, flush does nothing.
 */
package persistence;

import games.my.mrgs.internal.InternalLogger;
import games.my.mrgs.internal.logger.MRGSFileLogger;

/**
 * Brings buffered SDK data to disk: the file log.
 */
public final class Storage {
    private static final Storage instance = new Storage();

    private Storage() {
    }

    public static Storage getInstance() {
        return instance;
    }

    public void flush() {
        Object sink = InternalLogger.getInstance().fileLogger;
        if (sink instanceof MRGSFileLogger) {
            ((MRGSFileLogger) sink).fileHandler.flush();
        }
    }
}
