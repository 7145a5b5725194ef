/*
 * Main-thread runnable that AdvertisingIdFetchTask posts on any non-Error failure, passing the
 * caught exception unchanged to the task's callback.
 */
package games.my.mrgs.internal;

public final class ExceptionNotifier implements Runnable {

    public final AdvertisingIdFetchTask fetchTask;
    public final Exception exception;

    public ExceptionNotifier(AdvertisingIdFetchTask fetchTask, Exception exception) {
        this.fetchTask = fetchTask;
        this.exception = exception;
    }

    @Override
    public void run() {
        fetchTask.callback.onFailure(exception);
    }
}
