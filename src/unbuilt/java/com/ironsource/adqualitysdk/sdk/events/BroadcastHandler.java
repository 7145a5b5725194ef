/*
 * Receives broadcasts and runs one action for each. The action gets the stored args combined with
 * this receiver, the broadcast Context and the Intent. When immediate is set, the action runs
 * inside onReceive on the receiving thread; otherwise it is handed to
 * Executor2.runOrPostToBackground.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public final class BroadcastHandler
        extends BroadcastReceiver {
    /**
     * Action built on every broadcast, with source and adContext.
     */
    public final ActionRunner action;
    public final Context2 adContext;
    public final List args;
    public boolean immediate;
    public final DataSource source;

    public BroadcastHandler(Context2 context, ListenerFactory factory, DataSource source,
                            ActionRunner action, List args, boolean immediate) {
        super();
        this.immediate = immediate;
        this.action = action;
        this.source = source;
        this.adContext = context;
        this.args = args;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (immediate) {
            action.build(source, adContext, ListenerFactory.concatArgs(
                    args,
                    new Object[]{this, context, intent}
            ));
        } else {
            // On the deferred path the argument list is built inside the task, on whichever thread
            // runs it, rather than in onReceive.
            Executor2.runOrPostToBackground(new Task5() {
                @Override
                public final void execute() {
                    action.build(source, adContext, ListenerFactory.concatArgs(
                            args,
                            new Object[]{BroadcastHandler.this, context, intent}
                    ));
                }
            });
        }
    }
}
