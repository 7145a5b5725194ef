/*
 * Main-thread runnable that sends the task's callback the googleAdvertisingId that
 * AdvertisingIdFetchTask stored on AndroidDevice, reading the field when it runs.
 */
package games.my.mrgs.internal;

public final class SuccessNotifier implements Runnable {
    public final AdvertisingIdFetchTask fetchTask;

    public SuccessNotifier(AdvertisingIdFetchTask fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override
    public void run() {
        fetchTask.callback.onSuccess(fetchTask.androidDevice.googleAdvertisingId);
    }
}
