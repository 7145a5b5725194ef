/*
 * Background job that reads the Google advertising ID into the shared AndroidDevice fields and
 * then posts one notifier to the main thread: SuccessNotifier on success, ClassNotFoundNotifier
 * when Play Services classes are missing, ExceptionNotifier for any other exception. Each notifier
 * reads callback, and SuccessNotifier also reads androidDevice, back from this task, so those
 * fields have to stay reachable. AndroidDevice.retrieveGoogleAdvertisingId submits it only while
 * advertisingIdLoaded is false.
 */
package games.my.mrgs.internal;

import android.util.Log;

import games.my.mrgs.internal.identifiers.GoogleAdvertisingIdProvider;
import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGService;
import games.my.mrgs.utils.TaskExecutor;

public final class AdvertisingIdFetchTask implements Runnable{

    public final AndroidDevice androidDevice;
    public final MRGSDevice.AdvertisingIdCallback callback;

    public AdvertisingIdFetchTask(AndroidDevice androidDevice, MRGSDevice.AdvertisingIdCallback callback) {
        this.androidDevice = androidDevice;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            GoogleAdvertisingIdProvider advertisingIdProvider = GoogleAdvertisingIdProvider.instance;
            // Lazy creation is checked again under the class lock so that concurrent tasks store a
            // single shared provider.
            if (advertisingIdProvider == null) {
                synchronized (GoogleAdvertisingIdProvider.class) {
                    advertisingIdProvider = GoogleAdvertisingIdProvider.instance;
                    if (advertisingIdProvider == null) {
                        advertisingIdProvider = new GoogleAdvertisingIdProvider();
                        GoogleAdvertisingIdProvider.instance = advertisingIdProvider;
                    }
                }
            }
            // The ID is written before the volatile flag, so a thread that sees
            // advertisingIdLoaded true also sees the ID.
            androidDevice.googleAdvertisingId = advertisingIdProvider.requestAdvertisingInfo(MRGService.getAppContext()).getId();
            // A null ID leaves the flag false, and the next retrieveGoogleAdvertisingId call
            // fetches again.
            androidDevice.advertisingIdLoaded = androidDevice.googleAdvertisingId != null;

            TaskExecutor.runOnMainThread(new SuccessNotifier(this));
        } catch (NoClassDefFoundError ncdfe) {
            Log.v("MRGSDevice", "retrieveGoogleAdvertisingId failed, Google Play Services not found! Could not retrieve Advertising ID: " + ncdfe.getMessage());
            TaskExecutor.runOnMainThread(new ClassNotFoundNotifier(this, ncdfe));
        } catch (final Exception e) {
            Log.v("MRGSDevice", "retrieveGoogleAdvertisingId, fail to retrieve Advertising ID: " + e.getMessage());
            TaskExecutor.runOnMainThread(new ExceptionNotifier(this, e));
        }
    }
}
