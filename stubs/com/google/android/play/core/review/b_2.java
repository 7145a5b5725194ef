// Stand-in for Play In-App Review: the ReviewManager built on a playreview.ReviewClient.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import playreview.ReviewClient;

/**
 * Answers each call at once, counting it in ReviewClient and failing only when its outcome field
 * says so.
 */
public final class b_2 implements ReviewManager {
    private final ReviewClient client;

    public b_2(ReviewClient client) { this.client = client; }

    @Override public Task<ReviewInfo> requestReviewFlow() {
        ReviewClient.requests.incrementAndGet();
        if (ReviewClient.outcome == ReviewClient.Outcome.REQUEST_FAILS)
            return Tasks.forException(new RuntimeException("Review request failed"));
        return Tasks.forResult(new ReviewInfo());
    }

    @Override public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        ReviewClient.launches.incrementAndGet();
        if (ReviewClient.outcome == ReviewClient.Outcome.LAUNCH_FAILS)
            return Tasks.forException(new RuntimeException("Review launch failed"));
        return Tasks.forResult(null);
    }
}
