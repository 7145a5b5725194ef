/*
 * Cancellable handle that cancels its coroutine job with the shared CANCELLED exception and also
 * stores a string message. close does nothing. toString labels the handle with its call source.
 */
package concurrency.core;

import coroutines.CancellableJob;

public final class CancelCallback implements Cancellable, StringCallback {
    public final CancellableJob $job;
    public String message;
    public final CallSource $source;

    public CancelCallback(CancellableJob job, CallSource source) {
        this.$job = job;
        this.$source = source;
    }

    @Override
    public final void setMessage(String str) {
        this.message = str;
    }

    @Override
    public final void cancel() {
        this.$job.cancel(Cancellation.CANCELLED);
    }

    @Override
    public final void close() {
    }

    @Override
    public final String toString() {
        return "CancelCallback/" + this.$source;
    }
}
