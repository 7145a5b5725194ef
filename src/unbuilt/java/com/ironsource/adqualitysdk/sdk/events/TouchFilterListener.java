/*
 * Handles touches by running an action with args combined with this listener, the touch source,
 * the view and the MotionEvent. It returns the action's Result.getResult(), so the action decides
 * the boolean the touch source receives. It runs synchronously so that value is available.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public final class TouchFilterListener
        implements TouchSource.TouchCallback {
    public ActionRunner action;
    public DataSource source;
    public Context2 context;
    public List args;

    public TouchFilterListener(Context2 context, ListenerFactory factory, DataSource source,
                               ActionRunner action, List args) {
        this.action = action;
        this.source = source;
        this.context = context;
        this.args = args;
    }

    @Override
    public final boolean onTouch(TouchSource source, View v, MotionEvent event) {
        Result r = action.build(this.source, context, ListenerFactory.concatArgs(
                args,
                new Object[]{this, source, v, event}
        ));
        // The boolean reported to the touch source comes straight from the action's Result.
        return r.getResult();
    }
}
