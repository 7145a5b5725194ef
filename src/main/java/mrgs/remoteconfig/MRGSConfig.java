/*
 * Builds an immutable snapshot of the remote config from a JSON object. Absent keys take the
 * org.json defaults (empty string, 0, false) unless a default is passed. The showcase, ironsource
 * and ironsource-adapter sections are parsed into their own classes, or left null when the key is
 * absent or is not an object. The full JSON is also kept as text in originalJson, which the
 * manager saves and later re-parses to rebuild the same config.
 */
package mrgs.remoteconfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public final class MRGSConfig {

    public final String bundleId;
    public final String externId;
    public final long gdprDate;
    public final int gdprVersion;
    public final boolean shouldUseLocaleForMyGames;
    public final int platformNum;
    public final String platformTitle;
    public final boolean isTestProject;

    public final boolean autotrackingDisabled;

    public final boolean afAdRevenueReportingEnabled;

    @NonNull
    public final String originalJson;

    @Nullable
    public final ShowcaseConfig showcaseConfig;
    @Nullable
    public final IronSourceConfig ironSourceConfig;
    @Nullable
    public final IronSourceAdapterConfig ironSourceAdapterConfig;

    public MRGSConfig(@NonNull JSONObject json) {
        bundleId = json.optString("bundleId");
        externId = json.optString("externId");
        // gdprDate and gdprVersion both fall back to 1591736400 when their key is missing.
        gdprDate = json.optLong("gdprDate", 1591736400);
        gdprVersion = json.optInt("gdprVersion", 1591736400);
        // mygamesLocale must equal exactly 1, whereas disableAutotracking below accepts any
        // non-zero value. A value of 2 therefore disables autotracking but would leave this locale
        // flag false.
        shouldUseLocaleForMyGames = json.optInt("mygamesLocale") == 1;
        platformNum = json.optInt("platformNum");
        platformTitle = json.optString("platformTitle");
        isTestProject = json.optBoolean("testProject");
        json.optInt("billingVersion", 1);
        afAdRevenueReportingEnabled = json.optBoolean("afAdRevenueReportingEnabled");

        JSONObject showcaseJson = json.optJSONObject("showcase");
        showcaseConfig = showcaseJson != null ? new ShowcaseConfig(showcaseJson) : null;

        JSONObject ironSourceJson = json.optJSONObject("ironsource");
        ironSourceConfig = ironSourceJson != null ? new IronSourceConfig(ironSourceJson) : null;

        JSONObject ironSourceAdapterJson = json.optJSONObject("ironsource-adapter");
        ironSourceAdapterConfig = ironSourceAdapterJson != null ? new IronSourceAdapterConfig(ironSourceAdapterJson) : null;

        autotrackingDisabled = json.optInt("disableAutotracking") != 0;

        // The serialised text covers every key, including ones no field reads, so saving and
        // reloading keeps them.
        originalJson = json.toString();
    }

    @NonNull
    @Override
    public final String toString() {
        return "MRGSConfig{" +
                "bundleId='" + bundleId + '\'' +
                ", externId='" + externId + '\'' +
                ", gdprDate=" + gdprDate +
                ", gdprVersion=" + gdprVersion +
                ", shouldUseLocaleForMyGames=" + shouldUseLocaleForMyGames +
                ", platformNum=" + platformNum +
                ", platformTitle='" + platformTitle + '\'' +
                ", isTestProject=" + isTestProject +
                ", afAdRevenueReportingEnabled=" + afAdRevenueReportingEnabled +
                ", originalJson='" + originalJson + '\'' +
                ", showcaseConfig=" + showcaseConfig +
                ", ironSourceConfig=" + ironSourceConfig +
                ", ironSourceAdapterConfig=" + ironSourceAdapterConfig +
                ", autotrackingDisabled=" + autotrackingDisabled +
                '}';
    }

}
