// Stand-in for Play In-App Review internals: the review service client; holds the review test state.
package playreview;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public final class ReviewClient {
    public enum Outcome { SUCCESS, REQUEST_FAILS, LAUNCH_FAILS }

    /** Test state: how the next review flows end (default SUCCESS). */
    public static volatile Outcome outcome = Outcome.SUCCESS;
    /** Test recorders: number of requestReviewFlow and launchReviewFlow calls. */
    public static final AtomicInteger requests = new AtomicInteger();
    public static final AtomicInteger launches = new AtomicInteger();

    public final Context context;

    public ReviewClient(Context context) { this.context = context; }

    /** Restores the default outcome and clears the recorders. */
    public static void reset() {
        outcome = Outcome.SUCCESS;
        requests.set(0);
        launches.set(0);
    }
}
