// Stand-in for Play In-App Review: ReviewInfo.
package com.google.android.play.core.review;

public final class ReviewInfo {
    public ReviewInfo() {}

    @Override public String toString() { return "ReviewInfo{}"; }
}
