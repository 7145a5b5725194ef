/*
 * Runnable that carries a kind code and two untyped arguments, and casts them for that kind when
 * it runs. Kind 24 reports the consent page's result to its client's listener. Kind 27 writes a
 * record through the file logger. Kind 28 adds a user-profile event to the tracker. The arguments
 * must have the types their kind casts to, or run fails with ClassCastException. An unknown kind
 * throws IllegalArgumentException.
 */
package tasks;

import android.net.Uri;

import java.util.logging.LogRecord;

import app.gdpr.dialog.ConsentWebViewClient;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.logger.MRGSFileLogger;
import games.my.mrgs.tracker.EventTracker;
import games.my.mrgs.tracker.MRGSTrackerUserProfile;

/**
 * Runnables of several callers, chosen by kind.
 */
public final class PageRedirectTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PageRedirectTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24: {
                // The consent page ends by navigating to about:blank?accept=<0|1>&advertising=<0|1>.
                ConsentWebViewClient client = (ConsentWebViewClient) first;
                Uri uri = Uri.parse(((String) second).replace("about:blank", "about://blank"));
                // Only the exact value "1" counts; a missing value or "true" gives false.
                boolean accepted = "1".equals(uri.getQueryParameter("accept"));
                boolean advertising = "1".equals(uri.getQueryParameter("advertising"));
                client.listener.finish(accepted, advertising);
                break;
            }
            case 27:
                // Writes a log record on the file logger's worker.
                ((MRGSFileLogger) first).logger.log((LogRecord) second);
                break;
            case 28: {
                // Sends a user profile to the tracker's profile endpoint.
                EventTracker tracker = (EventTracker) first;
                MRGSTrackerUserProfile profile = (MRGSTrackerUserProfile) second;
                try {
                    tracker.addEvent(tracker.getEndpoint("mrgs_user_profile", null), profile.toJson());
                } catch (Exception e) {
                    // A failure while building or adding the event is logged and not rethrown, so
                    // it does not escape run.
                    MRGSLog.error("MRGSTracker trackUserProfile failed, cause: " + e);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
