/*
 * Holds one shared CancellationException, with message "canceled", that CancelCallback passes when
 * it cancels its job.
 */
package concurrency.core;

import java.util.concurrent.CancellationException;

public abstract class Cancellation {
    public static final CancellationException CANCELLED = new CancellationException("canceled");
}
