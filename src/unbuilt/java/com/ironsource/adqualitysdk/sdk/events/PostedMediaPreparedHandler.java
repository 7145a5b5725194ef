/*
 * Wraps a prepared callback so that each onPrepared is passed to the delegate through
 * Executor2.runOrPostToBackground.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

public final class PostedMediaPreparedHandler
        implements MediaPreparedSource.PreparedCallback {
    public final MediaPreparedSource.PreparedCallback delegate;

    public PostedMediaPreparedHandler(MediaPreparedSource.PreparedCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onPrepared(final MediaPreparedSource source, final MediaPlayer mp) {
        Executor2.runOrPostToBackground(new Task5() {
            @Override
            public final void execute() {
                // The captured source and player reach the delegate unchanged.
                delegate.onPrepared(source, mp);
            }
        });
    }
}
