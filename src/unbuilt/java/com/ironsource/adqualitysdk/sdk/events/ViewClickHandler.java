/*
 * Handles clicks by running the action synchronously with args combined with this handler, the
 * click source and the view, passing the stored DataSource and context.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

import java.util.List;

public final class ViewClickHandler
        implements ViewClickSource.ClickListener {
    public ActionRunner action;
    public DataSource source;
    public Context2 context;
    public List args;

    public ViewClickHandler(Context2 context, ListenerFactory factory, DataSource source, ActionRunner action, List args) {
        this.action = action;
        this.source = source;
        this.context = context;
        this.args = args;
    }

    @Override
    public final void onClick(ViewClickSource source, View v) {
        // this.source is the stored DataSource; the source parameter is the click source and goes
        // into the argument list.
        action.build(this.source, context, ListenerFactory.concatArgs(
                args,
                new Object[]{this, source, v}
        ));
    }
}
