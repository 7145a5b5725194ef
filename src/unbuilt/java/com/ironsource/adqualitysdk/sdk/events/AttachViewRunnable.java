package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Attaches a TouchInterceptLayout to the container view, filling it, and
 * registers the layout-change listener again without adding it twice.
 */
public final class AttachViewRunnable extends Task5 {
    public ViewGroup container;
    public RelativeLayout adView;
    public View.OnLayoutChangeListener layoutListener;

    public AttachViewRunnable(ViewGroup container, TouchInterceptLayout adView,
                       View.OnLayoutChangeListener layoutListener) {
        this.container = container;
        this.adView = adView;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void run() {
        // Both layout params of -1 mean MATCH_PARENT, so the layout fills the container. Android
        // throws if adView already has a parent.
        container.addView(adView, new ViewGroup.LayoutParams(-1, -1));
        // Removing the listener first means the add below never registers it twice, even if this
        // task runs again.
        container.removeOnLayoutChangeListener(layoutListener);
        container.addOnLayoutChangeListener(layoutListener);
    }
}
