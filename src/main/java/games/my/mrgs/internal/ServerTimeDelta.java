/*
 * Reads a cached time delta from private SharedPreferences and trusts it only while the device has
 * not rebooted since the delta was stored. A reboot is detected by comparing the stored boot time
 * with the current wall time minus elapsedRealtime.
 */
package games.my.mrgs.internal;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.SystemClock;

import games.my.mrgs.MRGSLog;

import java.util.Date;

public final class ServerTimeDelta extends ContextWrapper {

    public static ServerTimeDelta instance;

    /**
     * NaN marks an unknown delta.
     */
    public volatile double timeDelta = Double.NaN;

    public ServerTimeDelta(Context base) {
        super(base);
    }

    public final double getCachedTimeDelta() {
        final SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Without a stored boot time nothing was cached, so NaN is returned.
        if (prefs.contains(BOOT_TIME_KEY)) {
            prefs.getLong(WALL_TIME_KEY, 0);
            final long bootTime = prefs.getLong(BOOT_TIME_KEY, 0);
            // Boot time in seconds. Example: a wall time of 10,000,000 ms and elapsedRealtime of
            // 4,000,000 ms give 6000, and a stored 6003 differs by 3 < 5, so the cache is used.
            // After a reboot, elapsedRealtime restarts and the difference grows past the limit.
            final long currentBootTime = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000;
            if (Math.abs(bootTime - currentBootTime) < BOOT_TIME_EPSILON_SEC) {
                // The log treats the delta plus the seconds since boot as the current wall time in
                // seconds.
                final double timeDelta = prefs.getLong(TIME_DELTA_KEY, 0);
                final double wallTimeNow = timeDelta + SystemClock.elapsedRealtime() / 1000.0;
                MRGSLog.d("Cached time delta: " + (long) timeDelta + ". Now is " + new Date((long) wallTimeNow * 1000L));
                return timeDelta;
            }
            return Double.NaN;
        } else {
            return Double.NaN;
        }
    }

    private static final String PREFS_NAME = "mrgs_server_time_delta";
    private static final String WALL_TIME_KEY = "wall";
    private static final String BOOT_TIME_KEY = "boot";
    private static final String TIME_DELTA_KEY = "realtime";
    // We assume two boot times within this interval mean the same boot sessions.
    private static final int BOOT_TIME_EPSILON_SEC = 5;
}
