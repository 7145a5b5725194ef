/*
 * A call request that can also be cancelled through cancel.
 */
package concurrency.core;

import calls.CallRequest;

public interface Cancellable extends CallRequest {
    void cancel();
}
