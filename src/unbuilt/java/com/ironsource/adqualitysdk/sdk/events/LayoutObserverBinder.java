/*
 * Attaches a ViewTracker's layout observer to each view when it appears and detaches it when it
 * goes, keeping the tracker's view-owner map in step.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

public final class LayoutObserverBinder implements ViewListener {
    public ViewTracker host;

    public LayoutObserverBinder(ViewTracker adEventsTracker) {
        this.host = adEventsTracker;
    }

    @Override
    public final void onViewAttached(View view) {
        // The same observer is registered and stored, so removeOnLayoutChangeListener later finds
        // it.
        view.addOnLayoutChangeListener(ViewTracker.getObserver(this.host));
        ViewTracker.getViewOwners(this.host).put(view, ViewTracker.getObserver(this.host));
    }

    @Override
    public final void onViewDetached(View view) {
        view.removeOnLayoutChangeListener(ViewTracker.getObserver(this.host));
        ViewTracker.getViewOwners(this.host).remove(view);
    }
}
