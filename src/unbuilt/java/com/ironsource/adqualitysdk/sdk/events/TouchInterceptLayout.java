/*
 * Wraps content in a RelativeLayout that hands every touch it is offered for interception to
 * ConfigHolder2.handleInterceptedTouch, together with the dispatcher given at construction.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class TouchInterceptLayout extends RelativeLayout {
    public ConfigHolder2 dispatcher;

    public TouchInterceptLayout(ConfigHolder2 eventDispatcher, Context context) {
        super(context);
        this.dispatcher = eventDispatcher;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        ConfigHolder2.handleInterceptedTouch(this.dispatcher, motionEvent);
        // Returning the superclass result leaves interception unchanged.
        return super.onInterceptTouchEvent(motionEvent);
    }
}
