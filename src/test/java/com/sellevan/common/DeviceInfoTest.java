/*
 * Checks the activity's device queries against Robolectric shadows: the carrier name comes from
 * the telephony service, the network type and online flag from the connectivity service's active
 * network, and orientation from the default display's rotation. Each figure is set on a shadow
 * first and then read back through the activity, so these assertions hold only while those methods
 * keep asking the same system services.
 */
package com.sellevan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.view.WindowManager;

import com.alrinia.m3.PlatformActivity;
import com.sellevan.m3.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    @Test
    public void deviceAndNetworkFiguresComeFromTheSystem() throws Exception {
        PlatformActivity activity = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        shadowOf(activity.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Carrier One");
        assertEquals("Carrier One", activity.getNetworkOperator());

        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // A mobile network with the LTE subtype reads as "LTE"; the Wi-Fi network set below reads
        // as "WiFi" even though its subtype is 0.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        assertEquals("LTE", activity.getNetworkType());
        assertTrue(activity.isOnline());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("WiFi", activity.getNetworkType());
        // With no active network the type reads "-" and isOnline turns false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("-", activity.getNetworkType());
        assertFalse(activity.isOnline());

        String ip = activity.getLocalIpAddress();
        // The address may be null in the test runtime; when one is returned it must not be a
        // loopback address.
        assertTrue(ip == null || !InetAddress.getByName(ip).isLoopbackAddress());

        // The rotation is set on the application context's display, so getOrientation must read
        // that display; ROTATION_270 must map to landscape right.
        shadowOf(activity.getApplicationContext().getSystemService(WindowManager.class).getDefaultDisplay()).setRotation(Surface.ROTATION_270);
        assertEquals(BaseActivity.ORIENTATION_LANDSCAPE_RIGHT, activity.getOrientation());
        assertTrue(activity.getCacheFreeSpace() > 0);
        // The expected URI is built from the package name, the resource type and the entry name,
        // not from the numeric id.
        assertEquals(Uri.parse("android.resource://com.sellevan.m3.android/drawable/icon_status_bar"),
                activity.resourceToUri(R.drawable.icon_status_bar));
    }
}
