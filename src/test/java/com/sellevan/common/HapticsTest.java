/*
 * Checks that haptics preloaded under a name play on the vibrator service and stop after clearing.
 * Haptic feedback is enabled in system settings before initialization. A waveform plays its timing
 * array as the vibrator pattern, and clearing cancels the vibrator and forgets the preloaded
 * names, so a later play returns false.
 */
package com.sellevan.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.provider.Settings;

import com.alrinia.m3.PlatformActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class HapticsTest {
    @Test
    public void preloadedHapticsPlayOnTheVibratorUntilCleared() throws Exception {
        PlatformActivity activity = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        Settings.System.putInt(activity.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 1);
        ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
        assertTrue(HapticHelper.initializeHaptics(activity));

        // Only the timings appear as the vibrator pattern; the amplitudes are not part of what is
        // read back.
        assertTrue(HapticHelper.preloadWaveformHaptic("wave", new long[] {0, 40, 20}, new int[] {0, 255, 0}));
        assertTrue(HapticHelper.playHaptic(activity, "wave"));
        assertArrayEquals(new long[] {0, 40, 20}, vibrator.getPattern());

        // No amplitude control: the timeline plays on the vibrator, one shot of the volume in ms.
        assertTrue(HapticHelper.preloadTimelineHaptic("tick", new int[] {0}, 3, 0, 30));
        assertTrue(HapticHelper.playHaptic(activity, "tick"));
        // The one-shot may be issued off the calling thread, so the test waits for the 30 ms
        // duration to show.
        Waits.until(() -> vibrator.getMilliseconds() == 30);

        HapticHelper.clearHaptics(activity);
        assertTrue(vibrator.isCancelled());
        assertFalse(HapticHelper.playHaptic(activity, "wave"));
    }
}
