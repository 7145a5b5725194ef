/*
 * Checks that the service reports a removed task only after it has started. A mark made before
 * start is not reported, a removal while running is reported once, and consuming the flag clears
 * it.
 */
package com.unity3d.ads.adplayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AdTaskRemovalDetectionServiceTest {
    @Test
    public void taskRemovalIsFlaggedOnlyWhileArmed() {
        ServiceController<AdTaskRemovalDetectionService> controller = Robolectric.buildService(AdTaskRemovalDetectionService.class);
        // This mark is set before the service exists; the next assertion shows that starting the
        // service discards it.
        AdTaskRemovalDetectionService.Companion.markTaskRemoved();
        controller.create().startCommand(0, 1);
        assertFalse(AdTaskRemovalDetectionService.Companion.consumeTaskRemoved());

        controller.get().onTaskRemoved(new Intent());
        assertTrue(AdTaskRemovalDetectionService.Companion.consumeTaskRemoved());
        // A second consume returns false, so reading the flag also resets it.
        assertFalse(AdTaskRemovalDetectionService.Companion.consumeTaskRemoved());
    }
}
