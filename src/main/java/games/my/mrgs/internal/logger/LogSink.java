package games.my.mrgs.internal.logger;

/**
 * Receives log lines.
 */
public interface LogSink {
    void log(String message);
}
