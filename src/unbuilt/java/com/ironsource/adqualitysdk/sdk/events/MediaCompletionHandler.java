/*
 * Implements the prepared callback. Each call runs the action on the calling thread, with args
 * combined with this handler, the source and the MediaPlayer. There is no immediate flag here;
 * callers that want background delivery wrap it in PostedMediaPreparedHandler.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

import java.util.List;

public final class MediaCompletionHandler
        implements MediaPreparedSource.PreparedCallback {
    public ActionRunner action;
    public DataSource source;
    public Context2 context;
    public List args;

    public MediaCompletionHandler(Context2 context, ListenerFactory factory, DataSource source,
                                  ActionRunner action, List args) {
        this.action = action;
        this.source = source;
        this.context = context;
        this.args = args;
    }

    @Override
    public final void onPrepared(MediaPreparedSource source, MediaPlayer mp) {
        // this.source is the stored DataSource; the parameter source is the event source and goes
        // into the argument list.
        action.build(this.source, context, ListenerFactory.concatArgs(
                args,
                new Object[]{this, source, mp}
        ));
    }
}
