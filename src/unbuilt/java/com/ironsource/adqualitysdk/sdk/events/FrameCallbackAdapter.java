/*
 * Connects Choreographer frames to the background thread: each doFrame call posts the wrapped task
 * there and ignores the frame time.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public Task3 task;

    public FrameCallbackAdapter(final Task3 task) {
        this.task = task;
    }

    @Override
    public final void doFrame(final long l) {
        ThreadHandler.postToBackgroundThread(task);
    }
}
