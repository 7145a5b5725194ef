/*
 * Decides whether a view is trackable: it builds an AdRequest check from the dispatcher's config,
 * the dispatcher and a one-element list holding the view, then returns the result of check.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

import java.util.Collections;

public final class TrackableViewChecker implements Config {
    public AdRequest evaluator;
    public EventDispatcher controller;

    public TrackableViewChecker(EventDispatcher controller, AdRequest evaluator) {
        this.controller = controller;
        this.evaluator = evaluator;
    }

    @Override
    public final boolean isTrackable(View view) {
        // getConfig receives fixed keys and the low 32 bits of the current time; the cast throws
        // ClassCastException if another type comes back.
        return this.evaluator.build((DispatcherConfig) EventDispatcher.getConfig(new Object[]{controller}, 16987157, -16987156,
                (int) System.currentTimeMillis()), controller, Collections.singletonList(view)).check();
    }
}
