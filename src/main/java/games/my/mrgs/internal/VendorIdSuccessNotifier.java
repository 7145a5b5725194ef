/*
 * Main-thread runnable that AndroidDevice.getVendorId posts when PlatformSetupAlt already holds a
 * non-empty vendor ID, passing that ID to the callback.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSDevice;

public final class VendorIdSuccessNotifier implements Runnable {

    public final MRGSDevice.OnVendorIdCallback callback;
    public final String id;

    public VendorIdSuccessNotifier(MRGSDevice.OnVendorIdCallback callback, String vendorId) {
        this.callback = callback;
        this.id = vendorId;
    }

    @Override
    public void run() {
        callback.onSuccess(id);
    }
}
