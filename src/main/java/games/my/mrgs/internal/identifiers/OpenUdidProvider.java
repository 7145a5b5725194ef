/*
 * Hands out one id per app install. The first call reads it from private preferences; when none is
 * stored, it makes 20 random bytes, writes them as 40 lowercase hex digits and stores them. The
 * value is then cached in memory, so later calls skip the preferences.
 */
package games.my.mrgs.internal.identifiers;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.utils.SimpleThreadFactory;

/**
 * The OpenUDID: a random 40-hex-digit id made once and kept in the preferences.
 */
public final class OpenUdidProvider {
    private static final OpenUdidProvider instance = new OpenUdidProvider();

    public volatile MRGSPlatform platform = MRGSPlatform.ANDROID;
    public volatile boolean userAnonymizationEnabled;
    public volatile String cachedOpenUdid;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new SimpleThreadFactory(Thread.NORM_PRIORITY));

    public static OpenUdidProvider getInstance() {
        return instance;
    }

    /**
     * Synchronized so that two threads calling for the first time at once cannot each make and
     * store a different id.
     */
    public synchronized String getUdid(Context context) {
        if (cachedOpenUdid != null) {
            return cachedOpenUdid;
        }
        SharedPreferences prefs = context.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
        String udid = prefs.getString("openudid", null);
        if (udid == null) {
            byte[] bytes = new byte[20];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as
                // "ff" and not as a sign-extended value.
                sb.append(String.format("%02x", b & 0xff));
            }
            udid = sb.toString();
            // apply writes in the background; the in-memory cache serves reads until the write
            // finishes.
            prefs.edit().putString("openudid", udid).apply();
        }
        cachedOpenUdid = udid;
        return udid;
    }
}
