/*
 * Declares the device-information surface as an abstract class with one lazily created shared
 * instance, which is always an AndroidDevice. Most values are returned at once as strings, ints,
 * floats or booleans. The methods that take a callback report their result later through the
 * nested interfaces or the BiConsumer.
 */
package games.my.mrgs;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import games.my.mrgs.internal.AndroidDevice;
import games.my.mrgs.utils.optional.BiConsumer;

/**
 * Device information and identifiers.
 */
public abstract class MRGSDevice {
    /**
     * volatile makes sure a thread that sees a non-null instance sees it fully constructed, which
     * the double check below depends on.
     */
    private static volatile MRGSDevice instance;

    @NonNull
    public static MRGSDevice getInstance() {
        // The first check skips the lock once the instance exists. The second, inside the lock,
        // ensures only one AndroidDevice is created when threads race.
        if (instance == null) {
            synchronized (MRGSDevice.class) {
                if (instance == null) {
                    instance = new AndroidDevice();
                }
            }
        }
        return instance;
    }

    public abstract String getAdvertisingId();

    public abstract String getName();

    public abstract String getSystemName();

    public abstract String getSystemVersion();

    public abstract String getPlatform();

    public abstract String getModel();

    public abstract String getLanguage();

    public abstract String getTimeZone();

    public abstract String getAndroidId();

    public abstract String getBuildSerial();

    public abstract String getCarrier();

    public abstract String getCountry();

    public abstract String getMacAddressWiFi();

    public abstract String getMacAddressWiFiMD5();

    public abstract String getHwMemoryMax();

    public abstract String getHwMemoryUse();

    public abstract int getApplicationWidth();

    public abstract int getApplicationHeight();

    public abstract int getScreenWidth();

    public abstract int getScreenHeight();

    public abstract int getStatusBarHeight();

    public abstract int getReachability();

    public abstract float getScreenDpiX();

    public abstract float getScreenDpiY();

    public abstract float getScreenScaleDensity();

    public abstract boolean isRooted();

    public abstract boolean hasVendorId();

    public abstract boolean isAdvertisingIdSet();

    public abstract void getOpenUDID(CallbackOpenUDID callback);

    public abstract void getSendDictionary(@NonNull Callback callback);

    public abstract void getVendorId(@NonNull Context context, @NonNull OnVendorIdCallback callback);

    public abstract void retrieveGoogleAdvertisingId(@NonNull AdvertisingIdCallback callback);

    /**
     * Unlike the no-argument getAdvertisingId, which returns a String at once, this form reports
     * through AdvertisingIdCallback.
     */
    public abstract void getAdvertisingId(@NonNull Context context, @NonNull AdvertisingIdCallback callback);

    public abstract void getGoogleAccountAsync(Activity activity, MRGSGoogleAccountListener listener);

    public abstract void openApplicationDetailsSettings(@NonNull Context context);

    public abstract void getGeoIpInfo(@NonNull BiConsumer<MRGSGeoIpInfo, MRGSError> callback);

    public interface CallbackOpenUDID {
        void result(String openUDID);
    }

    public interface Callback {
        void callback(Object result);
    }

    /**
     * onSuccess carries the identifier and onFailure carries the exception.
     */
    public interface AdvertisingIdCallback {
        void onSuccess(String advertisingId);

        void onFailure(Exception e);
    }

    /**
     * Shaped like AdvertisingIdCallback, for the vendor identifier that getVendorId reports.
     */
    public interface OnVendorIdCallback {
        void onSuccess(String vendorId);

        void onFailure(Exception e);
    }

    /**
     * Given the chosen account name. getGoogleAccountAsync takes an Activity to pick the account
     * from.
     */
    public interface MRGSGoogleAccountListener {
        void onGoogleAccountReceived(String accountName);
    }
}
