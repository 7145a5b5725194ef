/*
 * Keeps a name-keyed cache of haptic definitions and plays them on request. The preload methods
 * build a CachedHaptic in one of three formats and store it in the static map, and playHaptic
 * looks it up and dispatches on its format. Timeline formats replay a list of offsets on a single
 * background thread, and starting any timeline cancels the one before it. initializeHaptics should
 * run before preloadTimelineHaptic, since the flag it sets picks the cached format. clearHaptics
 * cancels playback, stops the vibrator, empties the cache and resets the shared throttle time.
 */
package com.sellevan.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.annotation.ChecksSdkIntAtLeast;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class HapticHelper {
    private static final String TAG = "HapticHelper";

    /**
     * A single worker runs timelines one at a time in submission order, so a newly submitted
     * timeline waits until the cancelled one stops.
     */
    private static final ExecutorService hapticExecutor = Executors.newSingleThreadExecutor();
    /**
     * Future of the most recently submitted timeline. cancel(true) interrupts its Thread.sleep,
     * and the InterruptedException handler then leaves the loop.
     */
    private static Future<?> latestHapticThread;
    /**
     * Time of the last legacy pulse that counted toward a threshold. It is shared by every cached
     * haptic, so throttling also applies across different names. After a reset to 0, the next
     * pulse always passes the threshold check.
     */
    private static long previousTime;

    private static final HashMap<String, CachedHaptic> cachedHaptics = new HashMap<>();

    /**
     * After this call, playHaptic returns false for every name until the haptics are preloaded
     * again.
     */
    public static void clearHaptics(Activity currentActivity) {
        if (latestHapticThread != null) {
            latestHapticThread.cancel(true);
            latestHapticThread = null;
        }

        Vibrator vibrator = tryGetVibrator(currentActivity);
        if (vibrator != null) {
            vibrator.cancel();
        }

        cachedHaptics.clear();

        previousTime = 0;
    }

    private static VibrationEffect createCustomVibrationEffect(int amplitude){
        return com.mbridge.msdk.playercommon.exoplayer2.util.a.b(amplitude);
    }

    /**
     * Builds a pattern for vibrate(long[], -1), whose first element is the delay before starting
     * and second the on-time in ms. For example, 50 gives {0, 50}, an immediate 50 ms pulse.
     */
    private static long[] createVibrationPattern(int amplitude) {
        return new long[]{0, amplitude};
    }

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
    private static boolean deviceSupportsMinimumPlatformVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Id 0 returns 0 directly. Ids 3, 4 and 6 map straight to constants. Ids 7, 8 and 9 need API
     * 27 and fall back to VIRTUAL_KEY below it, so id 8 on API 26 yields VIRTUAL_KEY. Any other id
     * also yields VIRTUAL_KEY.
     */
    private static int getHapticType(int hapticId) {
        if (hapticId == 0)
            return 0;

        boolean useSdk27haptics = false;

        if (Build.VERSION.SDK_INT >= 27) {
            useSdk27haptics = true;
        }
        int haptic_type_default = HapticFeedbackConstants.VIRTUAL_KEY;

        switch (hapticId) {
            case 3: //Haptic3
                {
                    haptic_type_default = HapticFeedbackConstants.KEYBOARD_TAP;
                    break;
                }
            case 4: //Haptic4
            {
                haptic_type_default = HapticFeedbackConstants.CLOCK_TICK;
                break;
            }
            case 6: //Haptic6
            {
                haptic_type_default = HapticFeedbackConstants.CONTEXT_CLICK;
                break;
            }
            case 7: //Haptic7
            {
                haptic_type_default = (useSdk27haptics) ? HapticFeedbackConstants.KEYBOARD_RELEASE : HapticFeedbackConstants.VIRTUAL_KEY;
                break;
            }
            case 8: //Haptic8
            {
                haptic_type_default = (useSdk27haptics) ? HapticFeedbackConstants.VIRTUAL_KEY_RELEASE : HapticFeedbackConstants.VIRTUAL_KEY;
                break;
            }
            case 9: //Haptic9
            {
                haptic_type_default = (useSdk27haptics) ? HapticFeedbackConstants.TEXT_HANDLE_MOVE : HapticFeedbackConstants.VIRTUAL_KEY;
                break;
            }
            default:
                break;
        }
        return haptic_type_default;
    }

    /**
     * Defaults to false until initializeHaptics runs. It is true only with a vibrator, API 26 or
     * higher, and amplitude control.
     */
    private static boolean modernHapticsSupported;

    /**
     * The return value only reports whether a vibrator exists. Modern support is recorded in
     * modernHapticsSupported rather than returned.
     */
    public static boolean initializeHaptics(Activity currentActivity) {
        Vibrator vibrator = tryGetVibrator(currentActivity);

        boolean isVibrationSupported = vibrator != null && vibrator.hasVibrator();
        modernHapticsSupported = isVibrationSupported
                                && deviceSupportsMinimumPlatformVersion()
                                && vibrator.hasAmplitudeControl();

        return isVibrationSupported;
    }

    public enum HapticFormat {
        MODERN_TIMELINE,
        LEGACY_TIMELINE,
        WAVEFORM
    }

    /**
     * Each format reads different fields. MODERN_TIMELINE uses times and hapticType.
     * LEGACY_TIMELINE uses times, threshold, and either vibrationEffect (API 26+) or
     * vibrationPattern. WAVEFORM uses only vibrationEffect.
     */
    public static class CachedHaptic {
        final HapticFormat format;
        final int[] times;
        final int hapticType;
        final int threshold;
        final Object vibrationEffect;
        final long[] vibrationPattern;

        public CachedHaptic(HapticFormat hapticFormat,
                            int[] times,
                            int hapticType,
                            int threshold,
                            Object vibrationObject,
                            long[] vibrationPattern
        ) {
            this.format = hapticFormat;
            this.times = times;
            this.hapticType = hapticType;
            this.threshold = threshold;
            this.vibrationEffect = vibrationObject;
            this.vibrationPattern = vibrationPattern;
        }
    }

    private static boolean isSystemVibrationActive(Activity currentActivity) {
        try {
            // A missing setting makes parseInt throw, as does a non-numeric one. Either case lands
            // in the catch and counts as disabled, so nothing plays.
            return Integer.parseInt(Settings.System.getString(currentActivity.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED)) == 1;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * For timeline formats, true means the timeline was scheduled, not that any pulse has fired
     * yet.
     */
    public static boolean playHaptic(Activity currentActivity, String hapticName) {
        if (!isSystemVibrationActive(currentActivity)) return false;

        CachedHaptic hapticEffect = cachedHaptics.get(hapticName);
        if (hapticEffect == null) {
            return false;
        }

        switch (hapticEffect.format) {
            case WAVEFORM:
                Log.i(TAG, "Play haptic: name=" + hapticName + ", type=playWaveform");
                return playWaveform(currentActivity, hapticEffect);
            case MODERN_TIMELINE:
                Log.i(TAG, "Play haptic: name=" + hapticName + ", type=playTimelineHaptic");
                return playTimelineHaptic(currentActivity, hapticEffect);
            case LEGACY_TIMELINE:
                Log.i(TAG, "Play haptic: name=" + hapticName + ", type=playOldDeviceHaptic");
                return playOldDeviceHaptic(currentActivity, hapticEffect);
        }
        return false;
    }

    private static boolean playOldDeviceHaptic(Activity currentActivity, CachedHaptic haptic) {
        final Vibrator vibrator = tryGetVibrator(currentActivity);

        if (vibrator == null || !vibrator.hasVibrator()) {
            return false;
        }

        if (latestHapticThread != null) {
            latestHapticThread.cancel(true);
        }

        latestHapticThread = hapticExecutor.submit(new Runnable() {
            @Override
            public void run() {
                int next = 0;
                // times holds offsets from the start in ms, and each sleep is the gap from the
                // previous offset. For example, {0, 100, 250} sleeps 0, 100 and then 150. A
                // descending entry gives a negative sleep, which Thread.sleep rejects with an
                // exception that this catch does not handle.
                for (int prev : haptic.times) {
                    int sleepMs = prev - next;
                    try {
                        Thread.sleep(sleepMs);
                        long currentTime = System.currentTimeMillis();
                        // A pulse fires only if threshold ms have passed since the last recorded
                        // pulse, and a threshold of 0 or less disables the check. With threshold
                        // 80 and times {0, 50, 100}, the pulses at 0 and 100 fire and the one at
                        // 50 is skipped.
                        if (currentTime - previousTime >= haptic.threshold || haptic.threshold <= 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // The preload step stores an effect on API 26+ and a pattern below
                                // it, so each branch reads the field that was set. A repeat index
                                // of -1 plays the pattern once.
                                vibrator.vibrate((VibrationEffect) haptic.vibrationEffect);
                            } else {
                                vibrator.vibrate(haptic.vibrationPattern, -1);
                            }

                            if (haptic.threshold > 0) {
                                previousTime = currentTime;
                            }
                        }
                    } catch (InterruptedException ex) {
                        break;
                    }
                    next = prev;
                }
            }
        });
        return true;
    }

    private static boolean playTimelineHaptic(Activity currentActivity, CachedHaptic haptic) {
        // The activity must be a BaseActivity, otherwise the cast throws in the caller's thread.
        // This path vibrates through the view's haptic feedback rather than the Vibrator.
        final View hapticView = ((BaseActivity) currentActivity).getHapticView();

        if (latestHapticThread != null) {
            latestHapticThread.cancel(true);
        }

        latestHapticThread = hapticExecutor.submit(new Runnable() {
            @Override
            public void run() {
                int next = 0;
                for (int prev : haptic.times) {
                    int sleepMs = prev - next;
                    try {
                        Thread.sleep(sleepMs);
                        // Called from the executor thread, not the UI thread.
                        hapticView.performHapticFeedback(haptic.hapticType);
                    } catch (InterruptedException e) {
                        break;
                    }
                    next = prev;
                }
            }
        });
        return true;
    }

    private static boolean playWaveform(Activity currentActivity, CachedHaptic haptic) {
        Vibrator vibrator = tryGetVibrator(currentActivity);
        if (vibrator == null || !vibrator.hasVibrator()) return false;

        try {
            // Plays the whole waveform once. Any exception from the cast or from vibrate makes
            // this return false.
            vibrator.vibrate((VibrationEffect) haptic.vibrationEffect);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Choosing the format: modern support wins, then API 26+, then the pattern form. The modern
     * form keeps only the mapped type, while the legacy forms keep the delay as the throttle
     * threshold and the volume for the effect or pattern. The timeline array is stored as passed,
     * and a repeated name replaces the earlier entry.
     */
    public static boolean preloadTimelineHaptic(
        String hapticName,
        int hapticEffectTimeline[],
        int hapticEffectType,
        int hapticEffectDelay,
        int hapticEffectVolume
    ) {
        if (hapticName == null || hapticName.isEmpty() || hapticEffectTimeline == null) {
            return false;
        }

        try {
            if (modernHapticsSupported) {
                cachedHaptics.put(hapticName, new CachedHaptic(
                        HapticFormat.MODERN_TIMELINE,
                        hapticEffectTimeline,
                        getHapticType(hapticEffectType),
                        0, null, null)
                );
            } else if (deviceSupportsMinimumPlatformVersion()) {
                cachedHaptics.put(hapticName, new CachedHaptic(
                        HapticFormat.LEGACY_TIMELINE,
                        hapticEffectTimeline,
                        0,
                        hapticEffectDelay,
                        createCustomVibrationEffect(hapticEffectVolume),
                        null)
                );
            } else {
                cachedHaptics.put(hapticName, new CachedHaptic(
                        HapticFormat.LEGACY_TIMELINE,
                        hapticEffectTimeline,
                        0,
                        hapticEffectDelay,
                        null,
                        createVibrationPattern(hapticEffectVolume)
                ));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Returns false below API 26, for missing arguments, or if building the effect throws.
     */
    public static boolean preloadWaveformHaptic(String hapticName,
                                                long[] timings,
                                                int[] amplitudes) {
        if (hapticName == null || hapticName.isEmpty() || timings == null || amplitudes == null)
            return false;

        if (!deviceSupportsMinimumPlatformVersion()) return false;

        try {
            cachedHaptics.put(hapticName, new CachedHaptic(
                    HapticFormat.WAVEFORM,
                    null,
                    0,
                    0,
                    com.mbridge.msdk.playercommon.exoplayer2.util.a.d(timings, amplitudes),
                    null)
            );
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Below API 31 this reads VIBRATOR_SERVICE directly. From API 31 it takes VibratorManager's
     * default vibrator, and returns null if the manager is unavailable.
     */
    private static Vibrator tryGetVibrator(Activity currentActivity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return (Vibrator) currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
        } else {
            VibratorManager vibratorManager = (VibratorManager) currentActivity.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            return vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
        }
    }
}
