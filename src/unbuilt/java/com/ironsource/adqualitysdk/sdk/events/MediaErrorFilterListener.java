/*
 * Handles media errors by running an action with args combined with this listener, the error
 * source, the player, what and extra. It returns the action's Result.getResult() as the handled
 * flag. It runs synchronously because the error source needs that boolean from the call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

import java.util.List;

public final class MediaErrorFilterListener
        implements MediaErrorSource.InfoListener {
    public ActionRunner action;
    public Context2 context;
    public DataSource source;
    public List args;

    public MediaErrorFilterListener(Context2 context, ListenerFactory factory, DataSource source,
                                    ActionRunner action, List args) {
        this.action = action;
        this.source = source;
        this.context = context;
        this.args = args;
    }

    @Override
    public final boolean onError(MediaErrorSource source, MediaPlayer mp, int what, int extra) {
        Result v = action.build(this.source, context, ListenerFactory.concatArgs(
                args,
                new Object[]{this, source, mp, what, extra}
        ));
        // The boolean returned to the error source comes from the action, so the script decides
        // whether the error counts as handled.
        return v.getResult();
    }
}
