// Stand-in for the MBridge SDK's API-26 helper class: vibration effects and WebView safe browsing.
package com.mbridge.msdk.playercommon.exoplayer2.util;

import android.os.VibrationEffect;
import android.webkit.WebSettings;

public final class a {
    private a() {
    }

    /** One shot lasting {@code amplitude} ms at the default amplitude. */
    public static VibrationEffect b(int amplitude) {
        return VibrationEffect.createOneShot(amplitude, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static VibrationEffect d(long[] timings, int[] amplitudes) {
        return VibrationEffect.createWaveform(timings, amplitudes, -1);
    }

    public static void t(WebSettings settings) {
        settings.setSafeBrowsingEnabled(true);
    }
}
