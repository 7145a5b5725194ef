/*
 * Transfer listener that queues a kind-0 AnalyticsTimerTask on TaskExecutor after the session
 * transfer, whether it succeeded or failed. The task checks cumulative session-time milestones.
 */
package games.my.mrgs.analytics.internal;

import games.my.mrgs.utils.TaskExecutor;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.analytics.MRGSAnalytics;
import games.my.mrgs.internal.MRGSTransferManager;

public abstract class BaseSessionAnalytics implements MRGSTransferManager.TransferListener
{
    @Override
    public final void onSuccess(final MRGSMap transferParams, final String response)
    {
        // The cast requires the MRGSAnalytics singleton to be an InternalAnalytics; any other type
        // throws ClassCastException.
        final AppsFlyerManager tracker = ((InternalAnalytics) MRGSAnalytics.getInstance()).tracker;
        // kind 0 reports the cumulative session time
        TaskExecutor.execute(new AnalyticsTimerTask(tracker, 0));
    }

    @Override
    public final void onFailure(MRGSMap transferParams, String errorMessage, MRGSMap errorResponse)
    {
        final AppsFlyerManager tracker = ((InternalAnalytics) MRGSAnalytics.getInstance()).tracker;
        // A failure is handled the same way as a success, and the error details are ignored.
        TaskExecutor.execute(new AnalyticsTimerTask(tracker, 0));
    }
}
