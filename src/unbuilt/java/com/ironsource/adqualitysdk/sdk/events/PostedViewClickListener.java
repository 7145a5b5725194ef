/*
 * Wraps a click listener so that each onClick is passed to the delegate through
 * Executor2.runOrPostToBackground.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

public final class PostedViewClickListener
        implements ViewClickSource.ClickListener {
    public final ViewClickSource.ClickListener delegate;

    public PostedViewClickListener(ViewClickSource.ClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(final ViewClickSource source, final View v) {
        Executor2.runOrPostToBackground(new Task5() {
            @Override
            public final void execute() {
                // The captured source and view reach the delegate unchanged.
                delegate.onClick(source, v);
            }
        });
    }
}
