/*
 * Wraps a completion callback so that each onCompletion is handed to
 * Executor2.runOrPostToBackground instead of running the delegate in the caller.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

public final class PostedMediaCompletionListener
        implements MediaCompletionSource.SeekCompleteCallback {
    public final MediaCompletionSource.SeekCompleteCallback delegate;

    public PostedMediaCompletionListener(MediaCompletionSource.SeekCompleteCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onCompletion(final MediaCompletionSource source, final MediaPlayer mp) {
        Executor2.runOrPostToBackground(new Task5() {
            @Override
            public final void execute() {
                // The source and player are captured as final and passed unchanged when the task
                // runs.
                delegate.onCompletion(source, mp);
            }
        });
    }
}
