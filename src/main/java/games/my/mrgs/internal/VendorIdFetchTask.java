/*
 * Background job used by AndroidDevice.getVendorId when PlatformSetupAlt has no cached non-empty
 * ID. It requests fresh info from the provider and always answers on the main thread: onSuccess
 * with the ID, or onFailure with a ClassNotFoundException or the caught exception.
 */
package games.my.mrgs.internal;

import android.content.Context;
import android.util.Log;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.internal.identifiers.AbstractIdProvider;
import games.my.mrgs.internal.identifiers.PlatformSetupAlt;
import games.my.mrgs.utils.TaskExecutor;

public final class VendorIdFetchTask implements Runnable {

    public final AbstractIdProvider provider;
    public final Context context;
    public final MRGSDevice.OnVendorIdCallback callback;

    public VendorIdFetchTask(PlatformSetupAlt provider, Context context, MRGSDevice.OnVendorIdCallback callback) {
        this.provider = provider;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // The ID goes to onSuccess as returned, without the empty-string substitution that
            // AdvertisingIdLookupTask applies.
            final String id = provider.requestInfo(context).getId();

            TaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(id);
                }
            });
        } catch (NoClassDefFoundError ncdfe) {
            Log.v("MRGSDevice", "getVendorId failed, cause: " + ncdfe.getMessage());
            TaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(new ClassNotFoundException(ncdfe.getMessage(), ncdfe.getCause()));
                }
            });
        } catch (final Exception e) {
            Log.v("MRGSDevice", "getVendorId, fail to retrieve vendor ID: " + e.getMessage());
            TaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(e);
                }
            });
        }
    }
}
