/*
 * Checks when shouldShowCCPAButton is true. After setup it stays false until
 * checkIfUserGetsUnderGDPR has fetched compliance with showCCPA 1. Under compliance with showCCPA
 * 0 it follows the user's stored preference: true for 1, false once changed to 2. Each
 * MrgsTestSdk.fresh call is treated here as a new process with its own server answer.
 */
package games.my.mrgs.gdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import games.my.mrgs.MrgsTestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CcpaTest {
    @Test
    public void theButtonFollowsComplianceAndTheUsersChoice() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MrgsTestSdk.fresh().compliance("{\"showCCPA\":1}");
        MRGSGDPR gdpr = MRGSGDPR.getInstance();
        gdpr.setup(activity, "1234", "secret");
        // Before the compliance check has run, the button is hidden even though the server would
        // answer showCCPA 1.
        assertFalse(gdpr.shouldShowCCPAButton(activity));
        gdpr.checkIfUserGetsUnderGDPR(activity, "1234", status -> { });
        MrgsTestSdk.until(() -> gdpr.shouldShowCCPAButton(activity));
        // No preference has been chosen, so it reads 0.
        assertEquals(0, gdpr.getCurrentCCPAUserPreference(activity));

        // A new process outside CCPA: the button stays only for a user who chose preference 1.
        MrgsTestSdk.fresh().compliance("{\"showCCPA\":0}");
        MRGSGDPR other = MRGSGDPR.getInstance();
        other.setup(activity, "1234", "secret");
        // The preference is set before the compliance check, so the check runs with preference 1
        // already stored.
        other.setUserChangedCCPAPreferences(activity, 1);
        other.checkIfUserGetsUnderGDPR(activity, "1234", status -> { });
        assertEquals(1, other.getCurrentCCPAUserPreference(activity));
        assertTrue(other.shouldShowCCPAButton(activity));
        other.setUserChangedCCPAPreferences(activity, 2);
        // Polled with until rather than asserted at once, so the change may take effect after the
        // call returns.
        MrgsTestSdk.until(() -> !other.shouldShowCCPAButton(activity));
    }
}
