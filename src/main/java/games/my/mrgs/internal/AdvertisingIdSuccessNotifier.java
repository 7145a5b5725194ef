/*
 * Main-thread runnable that AndroidDevice.getAdvertisingId posts when the provider already has a
 * non-empty ID, passing that ID to the callback.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSDevice;

public final class AdvertisingIdSuccessNotifier implements Runnable {
    public final MRGSDevice.AdvertisingIdCallback callback;
    public final String id;

    public AdvertisingIdSuccessNotifier(MRGSDevice.AdvertisingIdCallback callback, String id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void run() {
        callback.onSuccess(id);
    }
}
