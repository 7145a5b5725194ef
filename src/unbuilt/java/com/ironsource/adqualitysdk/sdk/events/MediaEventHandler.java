/*
 * Implements the info callback. Each call runs the action synchronously with args combined with
 * this handler, the source and the MediaPlayer, passing the stored DataSource and context.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

import java.util.List;

public final class MediaEventHandler
        implements MediaInfoSource.CompletionListener {
    public ActionRunner action;
    public DataSource source;
    public Context2 context;
    public List args;

    public MediaEventHandler(Context2 context, ListenerFactory factory, DataSource source,
                             ActionRunner action, List args) {
        this.action = action;
        this.source = source;
        this.context = context;
        this.args = args;
    }

    @Override
    public final void onInfo(MediaInfoSource source, MediaPlayer mp) {
        // The parameter source shadows the field, so this.source is the stored DataSource and
        // source is the event source.
        action.build(this.source, context, ListenerFactory.concatArgs(
                args,
                new Object[]{this, source, mp}
        ));
    }
}
