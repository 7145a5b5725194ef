/*
 * Wraps an error listener so that each onError is passed to the delegate through
 * Executor2.runOrPostToBackground.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

public final class PostedMediaErrorHandler
        implements MediaErrorSource.InfoListener {
    public final MediaErrorSource.InfoListener delegate;

    public PostedMediaErrorHandler(MediaErrorSource.InfoListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onError(final MediaErrorSource source, final MediaPlayer mp,
                                 final int what, final int extra) {
        Executor2.runOrPostToBackground(new Task5() {
            @Override
            public final void execute() {
                delegate.onError(source, mp, what, extra);
            }
        });
        // The delegate's result is never awaited, so false is always returned to the error source.
        return false;
    }
}
