/*
 * Shared executor instances, created once when the class loads and reused by task code.
 */
package app.tasks;

public final class TaskExecutors {
    public static final MainThreadExecutor mainThreadExecutor;
    public static final DirectExecutor directExecutor;

    static {
        mainThreadExecutor = new MainThreadExecutor();
        directExecutor = new DirectExecutor();
    }
}
