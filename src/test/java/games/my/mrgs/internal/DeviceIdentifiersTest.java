/*
 * Exercises MRGSDevice's identifiers and device figures after an SDK start in debug mode.
 * Telephony values and the time zone are set through shadows, and screen size comes from a
 * qualifiers config. Each asynchronous getter is called with a callback that writes into an array
 * slot, and MrgsTestSdk.until waits for the slot to fill. Advertising and vendor ids come from
 * AdvertisingIdClient and AppSetIdClient, whose static info fields decide what the SDK reads.
 */
package games.my.mrgs.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSetIdClient;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MrgsTestSdk;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentifiersTest {
    @After
    public void restoreTimeZone() {
        // Setting null makes the next TimeZone.getDefault() rebuild from the system. This undoes
        // the Asia/Kolkata default set below, so later tests see the usual zone.
        TimeZone.setDefault(null);
    }

    /**
     * The qualifiers w400dp-h800dp at mdpi give a 400 by 800 pixel screen, since mdpi maps one dp
     * to one pixel. The screenWidth and getScreenHeight checks rely on this.
     */
    @Test
    @Config(qualifiers = "w400dp-h800dp-mdpi")
    public void identifiersAndDeviceFigures() throws Exception {
        MrgsTestSdk.fresh().start(MrgsTestSdk.params("123", "secret", true), null, null);
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("Carrier One");
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("de");
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        MRGSDevice device = MRGSDevice.getInstance();

        // Two separate calls must give the same OpenUDID, a 40-character lowercase hex string.
        String[] udid = new String[2];
        device.getOpenUDID(id -> udid[0] = id);
        MrgsTestSdk.until(() -> udid[0] != null);
        device.getOpenUDID(id -> udid[1] = id);
        MrgsTestSdk.until(() -> udid[1] != null);
        assertEquals(udid[0], udid[1]);
        assertTrue(udid[0].matches("[0-9a-f]{40}"));

        Object[] dictionary = new Object[1];
        device.getSendDictionary(map -> dictionary[0] = map);
        MrgsTestSdk.until(() -> dictionary[0] != null);
        MRGSMap map = (MRGSMap) dictionary[0];
        assertEquals(udid[0], map.get("openUDID"));
        // The network country iso is set as lower-case de, and the dictionary returns it
        // upper-cased.
        assertEquals("DE", map.get("country"));
        assertEquals("Carrier One", map.get("carrier"));
        // Asia/Kolkata is UTC+5:30 all year, so the dictionary's timeZone reads +0530 whatever the
        // test date.
        assertEquals("+0530", map.get("timeZone"));
        assertEquals(400, map.get("screenWidth"));

        String[] ids = new String[3];
        AdvertisingIdClient.info = new AdvertisingIdClient.Info("ad-id-1", true); // limited tracking: no id
        // With the limit flag set, the callback gets an empty string instead of ad-id-1, and
        // isAdvertisingIdSet stays false.
        device.getAdvertisingId(context, callback(ids, 0));
        MrgsTestSdk.until(() -> ids[0] != null);
        assertEquals("", ids[0]);
        assertFalse(device.isAdvertisingIdSet());
        AdvertisingIdClient.info = new AdvertisingIdClient.Info("ad-id-2", false);
        device.getAdvertisingId(context, callback(ids, 1));
        MrgsTestSdk.until(() -> ids[1] != null);
        assertEquals("ad-id-2", ids[1]);
        assertTrue(device.isAdvertisingIdSet());
        device.getVendorId(context, new MRGSDevice.OnVendorIdCallback() {
            public void onSuccess(String id) { ids[2] = id; }
            public void onFailure(Exception e) { ids[2] = "failed"; }
        });
        MrgsTestSdk.until(() -> ids[2] != null);
        // The expected vendor id is whatever AppSetIdClient.info already holds; the test does not
        // set it.
        assertEquals(AppSetIdClient.info.getId(), ids[2]);
        assertTrue(device.hasVendorId());

        assertEquals(800, device.getScreenHeight());
        assertEquals("en", device.getLanguage());
        // Memory figures are digit-only strings. The maximum is filled asynchronously, hence the
        // wait before reading it.
        assertTrue(device.getHwMemoryUse().matches("\\d+"));
        MrgsTestSdk.until(() -> device.getHwMemoryMax() != null);
        assertTrue(device.getHwMemoryMax().matches("\\d+"));
        assertEquals(1, device.getReachability()); // a mobile network
        // Once every network is removed, reachability drops to 0.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        assertEquals(0, device.getReachability());
    }

    /**
     * Builds a callback that writes the id, or the marker "failed", into ids[index]. Each call's
     * outcome lands in its own slot, and a failure still ends the wait.
     */
    private static MRGSDevice.AdvertisingIdCallback callback(String[] ids, int index) {
        return new MRGSDevice.AdvertisingIdCallback() {
            public void onSuccess(String id) { ids[index] = id; }
            public void onFailure(Exception e) { ids[index] = "failed"; }
        };
    }
}
