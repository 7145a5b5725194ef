/*
 * Wraps an info listener so that each onInfo is passed to the delegate through
 * Executor2.runOrPostToBackground.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

public final class PostedMediaInfoHandler
        implements MediaInfoSource.CompletionListener {
    public final MediaInfoSource.CompletionListener delegate;

    public PostedMediaInfoHandler(MediaInfoSource.CompletionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onInfo(final MediaInfoSource source, final MediaPlayer mp) {
        Executor2.runOrPostToBackground(new Task5() {
            @Override
            public final void execute() {
                // The captured source and player are passed unchanged.
                delegate.onInfo(source, mp);
            }
        });
    }
}
