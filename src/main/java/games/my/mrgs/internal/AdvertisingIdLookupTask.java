/*
 * Background job used by AndroidDevice.getAdvertisingId when the provider has no usable cached ID.
 * It asks the provider for fresh info and always answers on the main thread, through onSuccess or
 * onFailure.
 */
package games.my.mrgs.internal;

import android.content.Context;
import android.util.Log;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.internal.identifiers.AbstractIdProvider;
import games.my.mrgs.internal.identifiers.AdvertisingIdProvider;
import games.my.mrgs.utils.StringUtils;
import games.my.mrgs.utils.TaskExecutor;

public final class AdvertisingIdLookupTask implements Runnable {

    public final AbstractIdProvider provider;
    public final Context context;
    public final MRGSDevice.AdvertisingIdCallback callback;

    public AdvertisingIdLookupTask(AdvertisingIdProvider provider, Context context, MRGSDevice.AdvertisingIdCallback callback) {
        this.provider = provider;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            final String id = provider.requestInfo(context).getId();
            // Any ID that StringUtils.isNotEmpty rejects is replaced by an empty string, so
            // onSuccess is never handed null.
            final String advertisingId = StringUtils.isNotEmpty(id) ? id : "";

            TaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(advertisingId);
                }
            });
        } catch (NoClassDefFoundError ncdfe) {
            Log.v("MRGSDevice", "#getAdvertisingId failed, cause: " + ncdfe.getMessage());
            TaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(new ClassNotFoundException(ncdfe.getMessage(), ncdfe.getCause()));
                }
            });
        } catch (final Exception e) {
            Log.v("MRGSDevice", "#getAdvertisingId, fail to retrieve advertising ID: " + e.getMessage());
            TaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(e);
                }
            });
        }
    }
}
