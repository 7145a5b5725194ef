/*
 * Wraps a touch callback so that each onTouch is passed to the delegate through
 * Executor2.runOrPostToBackground.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.MotionEvent;
import android.view.View;

public final class PostedTouchListener
        implements TouchSource.TouchCallback {
    public final TouchSource.TouchCallback delegate;

    public PostedTouchListener(TouchSource.TouchCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onTouch(final TouchSource source, final View v, final MotionEvent event) {
        Executor2.runOrPostToBackground(new Task5() {
            @Override
            public final void execute() {
                delegate.onTouch(source, v, event);
            }
        });
        // The delegate runs later, so its boolean is dropped and false is always returned.
        return false;
    }
}
