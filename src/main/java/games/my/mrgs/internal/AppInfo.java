/*
 * Holds application identity and session-time counters, filling the identity fields lazily from
 * the PackageManager of the context returned by MRGService.getAppContext. Each getter caches its
 * result in the matching public field, so later calls skip the lookup, and buildInfoMap gathers
 * those values into one MRGSMap. updateSessionTime rolls the running session into the total when
 * the stored day key differs from the current one, and persists the counters through AppUtils.
 * decodeMap and encodeMap convert an MRGSMap to and from an encrypted Base64 string.
 */
package games.my.mrgs.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.login.n_2;

import games.my.mrgs.MRGSArchive;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;

import java.io.Serializable;

import games.my.mrgs.utils.AppUtils;
import games.my.mrgs.internal.SettingsHolder;
import games.my.mrgs.utils.StringUtils;

@SuppressWarnings("IfCanBeSwitch")
public final class AppInfo extends SettingsHolder {

    public String bundleName;
    public String versionName;
    public String buildNumber;
    public String bundleIdentifier;

    /**
     * sessionStartTime and allSessionTime are read and rewritten by updateSessionTime;
     * todaySessionTime and lastActiveTime are not changed anywhere in this class.
     */
    public String sessionId = "";
    public int sessionStartTime = 0;
    public int allSessionTime = 0;
    public int todaySessionTime = 0;
    public int lastActiveTime = 0;

    public String gameId;
    public String gameKey;

    @Override
    public final String getGameId() {
        return gameId == null ? "" : gameId;
    }

    @NonNull
    @Override
    public final String getGameKey() {
        return gameKey == null ? "" : gameKey;
    }

    @Override
    public final String getBuildNumber() {
        // A null field means not yet resolved; it stays null when there is no context or
        // PackageManager, so the lookup is retried on the next call.
        if (buildNumber == null) {
            try {
                Context context = MRGService.getAppContext();
                if (context != null) {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        // versionCode is an int, so concatenating an empty string gives its
                        // decimal text, e.g. 42 becomes "42".
                        buildNumber = packageInfo.versionCode + "";
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package leaves the number null, which buildInfoMap treats as absent.
                buildNumber = null;
            } catch (Throwable e) {
                Log.e("MRGSApplication", "getApplicationBuild " + e.getMessage(), e);
            }
        }
        return buildNumber;
    }

    @NonNull
    @Override
    public final String getBundleName() {
        // Only a non-empty cached name short-circuits; an empty label is looked up again on every
        // call.
        if (StringUtils.isNotEmpty(bundleName))
            return bundleName;

        Context context = MRGService.getAppContext();

        if (context == null) {
            MRGSLog.d("Context is null, looks like MRGService wasn't initialised.");
            return "";
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                // The user-visible application label is stored, not the package name.
                bundleName = packageManager.getApplicationLabel(applicationInfo).toString();
            }
        } catch (Throwable e) {
            MRGSLog.error("Exception on getApplicationBundleName - " + e.getMessage(), e);
        }

        // Never returns null, unlike getVersionName and getBuildNumber, which can.
        return bundleName != null ? bundleName : "";
    }

    @Override
    public final String getVersionName() {
        if (versionName == null) {
            try {
                Context context = MRGService.getAppContext();
                if (context != null) {
                    String bundleId = context.getPackageName();
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        PackageInfo packageInfo = packageManager.getPackageInfo(bundleId, 0);
                        versionName = packageInfo.versionName;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                versionName = null;
            } catch (Throwable e) {
                MRGSLog.error("Exception on getApplicationVersion - " + e.getMessage(), e);
            }
        }
        return versionName;
    }

    public final void updateSessionTime() {
        // The check outside the lock avoids synchronizing on most calls; the repeated check inside
        // lets only one thread roll the day over when two arrive together.
        if (AppUtils.getValue("currentDayKey") != AppUtils.getCurrentDayKey()) {
            synchronized (this) {
                if (AppUtils.getValue("currentDayKey") != AppUtils.getCurrentDayKey()) {

                    // Length is now minus start, e.g. start 1000 and now 1600 give 600.
                    float sessionLength = AppUtils.getCurrentTime() - sessionStartTime;

                    // A negative length or one above 86400 counts as zero; the += below narrows
                    // the float into the int total, dropping any fraction.
                    if (sessionLength > 86400.0F || sessionLength < 0)
                        sessionLength = 0;

                    //noinspection NumericCastThatLosesPrecision
                    allSessionTime += sessionLength;

                    // Restarting the session here keeps the same stretch from being added again at
                    // the next rollover.
                    sessionStartTime = AppUtils.getCurrentTime();

                    // Today's counter restarts at zero and the total is saved; writing the current
                    // day key makes later checks treat the rollover as done.
                    AppUtils.putValue(0, "todaySessionKey");
                    AppUtils.putValue(allSessionTime, "allSessionKey");
                    AppUtils.putValue(AppUtils.getCurrentDayKey(), "currentDayKey");
                }
            }
        }
    }

    public final MRGSMap buildInfoMap() {
        MRGSMap applicationInfo = new MRGSMap();

        // The package name is fetched once; a failure, such as having no context yet, is logged
        // and the key is left out.
        if (bundleIdentifier == null) {
            try {
                bundleIdentifier = MRGService.getAppContext().getPackageName();
            } catch (Throwable throwable) {
                MRGSLog.error("getPackageName", throwable);
            }
        }
        if (bundleIdentifier != null) {
            applicationInfo.put("applicationBundleIdentifier", bundleIdentifier);
        }
        // The bundle name goes under two keys with the same value.
        String bundleName = getBundleName();
        if (StringUtils.isNotEmpty(bundleName)) {
            applicationInfo.put("applicationBundleName", bundleName);
            applicationInfo.put("applicationBundleDisplayName", bundleName);
        }
        // The getter call fills versionName as a side effect, so the field read on the next line
        // holds the resolved value.
        if (getVersionName() != null) {
            applicationInfo.put("applicationVersion", versionName);
        }
        if (getBuildNumber() != null) {
            applicationInfo.put("applicationBuild", buildNumber);
        }

        return applicationInfo;
    }

    public static MRGSMap decodeMap(String str) {
        // The key comes from n_2.e and is built the same way in encodeMap, which the round trip
        // depends on.
        String salt = n_2.e(n_2.e);

        byte[] decodedData = AppUtils.decrypt(Base64.decode(str, Base64.DEFAULT), salt.getBytes(), true);

        MRGSArchive archive = new MRGSArchive(decodedData);

        Serializable serializable = archive.readObject();

        // Any other deserialized type, including null, yields null.
        return serializable instanceof MRGSMap ? (MRGSMap) serializable : null;
    }

    public static void encodeMap(MRGSMap map) {
        MRGSArchive arch = new MRGSArchive(map);

        String salt = n_2.e(n_2.e);

        // Reverse of decodeMap: archive bytes are encrypted, Base64-encoded and stored under the
        // "MRGServiceApplication" key.
        String value = Base64.encodeToString(AppUtils.encrypt(arch.buffer, salt.getBytes()), Base64.DEFAULT);

        AppUtils.saveData("MRGServiceApplication", value);
    }
}
