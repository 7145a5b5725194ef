/*
 * Checks getGoogleAccountAsync. It starts an account picker for result from the given launcher
 * activity, limited to the com.google account type. The listener gets the chosen name only when
 * the picker's result is delivered back to that activity.
 */
package games.my.mrgs.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MrgsTestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GoogleAccountTest {
    @Test
    public void theChosenAccountReachesTheListenerWhenTheLaunchersResultComesBack() throws Exception {
        MrgsTestSdk.fresh().start(MrgsTestSdk.params("123", "secret", true), null, null);
        com.alrinia.m3.Activity launcher = Robolectric.buildActivity(com.alrinia.m3.Activity.class).setup().get();
        String[] chosen = new String[1];
        MRGSDevice.getInstance().getGoogleAccountAsync(launcher, name -> chosen[0] = name);

        ShadowActivity.IntentForResult picker = shadowOf(launcher).getNextStartedActivityForResult();
        // The picker must be started for result with request code 10012, and receiveResult below
        // answers that same Intent.
        assertEquals(10012, picker.requestCode);
        assertEquals("com.google", picker.intent.getStringArrayExtra("allowableAccountTypes")[0]);
        // Nothing reaches the listener before the result comes back.
        assertNull(chosen[0]);
        shadowOf(launcher).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com").putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google"));
        // The name comes from the KEY_ACCOUNT_NAME extra of the result Intent.
        assertEquals("player@example.com", chosen[0]);
    }
}
