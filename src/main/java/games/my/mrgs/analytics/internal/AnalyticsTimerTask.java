/*
 * Runnable whose int kind selects one of two jobs. Kind 0 reports play-time milestones. It stops
 * unless analytics is enabled and the user preference allows sending session time. It adds the
 * stored total of earlier sessions to the seconds elapsed in the current session, then sends each
 * milestone event whose threshold falls between the last reported total and this new total. It
 * then stores the new total. Any other kind means the TCF consent wait has run out: it marks the
 * manager as started by the timer and applies a GDPR consent that denies both data use and ad
 * personalisation.
 */
package games.my.mrgs.analytics.internal;

import android.content.SharedPreferences;

import games.my.mrgs.utils.AppUtils;
import games.my.mrgs.internal.SettingsHolder;

import com.appsflyer.AppsFlyerConsent;

import games.my.mrgs.utils.UserDefaults;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.AppInfo;

import java.util.Locale;
import java.util.Map;

public final class AnalyticsTimerTask implements Runnable
{
    public final int kind;
    public final AppsFlyerManager analytics;

    public AnalyticsTimerTask(final AppsFlyerManager analytics, final int kind)
    {
        this.kind = kind;
        this.analytics = analytics;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            default: {
                // any kind other than 0: the TCF consent timer has run out
                MRGSLog.d("MRGSAppsFlyer TCF timer ended");

                // This flag is set before setConsentData runs, so anything that reads
                // startedByTimer during that call already sees true.
                analytics.startedByTimer = true;
                // The two arguments are data-usage consent and ad-personalisation consent, and
                // both are false here.
                analytics.setConsentData(AppsFlyerConsent.forGDPRUser(false, false));
                break;
            }
            case 0: {
                // report the cumulative session time milestones
                if (!analytics.isEnabled()) {
                    MRGSLog.d("MRGSAppsFlyer track total session skipped, case: MRGSAnalytics wasn't initialised.");
                    return;
                }

                SharedPreferences sharedPreferences = UserDefaults.getSharedPreferences("mrgservice.comon.analytics_shared_preferences");
                // A missing key reads as false, so session time is only sent after the flag has
                // been explicitly stored as true.
                boolean allowSendTotalSessionTime = sharedPreferences.getBoolean("allow_send_session_time_to_user", false);
                if (!allowSendTotalSessionTime) {
                    MRGSLog.d("MRGSAppsFlyer sending session time is disabled.");
                    return;
                }

                AppInfo appInfo = (AppInfo) SettingsHolder.getAppInfo();
                int prevAllSessionTime = AppUtils.getIntValue("allSessionKey");
                // Both values are in seconds, so the difference is the length of the current
                // session so far.
                long currentSessionTime = (AppUtils.currentTimeSeconds() - appInfo.sessionStartTime);
                // The int prior total is widened to long before the addition, so the sum is
                // computed in long.
                long newTotalSessionTime = prevAllSessionTime + currentSessionTime;
                long lastReportedTotalSessionTime = AppsFlyerManager.getLastReportedSessionTime();

                // Dividing by 60 floors to whole minutes, so 659 s logs as 10 min.
                MRGSLog.d(String.format(Locale.ENGLISH,
                        "Received cumulative session time AppsFlyer - %d min. Last reported - %d min.",
                        newTotalSessionTime / 60, lastReportedTotalSessionTime / 60));

                // Each milestone fires only when it lies between the last reported total and the
                // new total. Example: if the last report is below tenMinutesSec and the new total
                // has reached thirtyMinutesSec, both the 10 and 30 minute events go out in this
                // one run. Once the new total is stored, later runs do not send them again.
                if (newTotalSessionTime >= AppsFlyerManager.tenMinutesSec && lastReportedTotalSessionTime < AppsFlyerManager.tenMinutesSec) {
                    analytics.sendEvent("mrgs_cumulative_session_time_10min", (Map<String, Object>) null);
                }
                if (newTotalSessionTime >= AppsFlyerManager.thirtyMinutesSec && lastReportedTotalSessionTime < AppsFlyerManager.thirtyMinutesSec) {
                    analytics.sendEvent("mrgs_cumulative_session_time_30min", (Map<String, Object>) null);
                }
                if (newTotalSessionTime >= AppsFlyerManager.oneHourSec && lastReportedTotalSessionTime < AppsFlyerManager.oneHourSec) {
                    analytics.sendEvent("mrgs_cumulative_session_time_60min", (Map<String, Object>) null);
                }
                if (newTotalSessionTime >= AppsFlyerManager.ninetyMinutesSec && lastReportedTotalSessionTime < AppsFlyerManager.ninetyMinutesSec) {
                    analytics.sendEvent("mrgs_cumulative_session_time_90min", (Map<String, Object>) null);
                }
                if (newTotalSessionTime >= AppsFlyerManager.threeHoursSec && lastReportedTotalSessionTime < AppsFlyerManager.threeHoursSec) {
                    analytics.sendEvent("mrgs_cumulative_session_time_180min", (Map<String, Object>) null);
                }

                // The new total is written to the "UserDefaultsKey" preferences, which is a
                // different store from the opt-in flag read above.
                sharedPreferences = UserDefaults.getSharedPreferences("UserDefaultsKey");
                final UserDefaults.Editor editor = (UserDefaults.Editor) sharedPreferences.edit();
                editor.putLong("mrgs.analytics.last_reported_total_session_time", newTotalSessionTime);
                // commit writes synchronously on this worker thread, so the stored total is in
                // place when run returns.
                editor.commit();
                break;
            }
        }
    }
}
