/*
 * Main-thread runnable that AdvertisingIdFetchTask posts when Play Services classes are missing;
 * it gives the task's callback a ClassNotFoundException built from the Error's message and cause.
 */
package games.my.mrgs.internal;

public final class ClassNotFoundNotifier implements Runnable {
    public final AdvertisingIdFetchTask fetchTask;
    public final NoClassDefFoundError error;

    public ClassNotFoundNotifier(AdvertisingIdFetchTask fetchTask, NoClassDefFoundError ncdfe) {
        this.fetchTask = fetchTask;
        this.error = ncdfe;
    }

    @Override
    public void run() {
        fetchTask.callback.onFailure(new ClassNotFoundException(error.getMessage(), error.getCause()));
    }
}
