/*
 * Checks two launcher hooks on a built Activity: the COPPA page file names it puts into the
 * MRGSCOPPA singleton, and the memory figures it reads from the system ActivityManager.
 */
package com.alrinia.m3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;

import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.coppa.MRGSCOPPAParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void coppaPagesAreTheLaunchersOwnFiles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // setupCOPPAParams is called explicitly after setup(), and the parameters are then read
        // back from the shared MRGSCOPPA instance.
        activity.setupCOPPAParams();
        MRGSCOPPAParameters parameters = MRGSCOPPA.getInstance().getParameters();
        assertEquals("mrgscoppa_birthday.html", parameters.getBirthdayFile());
        assertEquals("mrgscoppa_email.html", parameters.getEmailFile());
        assertEquals("mrgscoppa_check.html", parameters.getCheckFile());
        assertEquals("mrgscoppa_restrict.html", parameters.getRestrictFile());
    }

    @Test
    public void memoryFiguresAreTheSystemsMemoryInfo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // 512L << 20 is 512 × 1,048,576 = 536,870,912 bytes. Using shifted long literals keeps the
        // values exact, and the getters must return them unchanged, with no unit conversion.
        info.availMem = 512L << 20;
        info.totalMem = 4096L << 20;
        shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(info);
        assertEquals(512L << 20, activity.getFreeMemory());
        assertEquals(4096L << 20, activity.getTotalMemory());
    }
}
