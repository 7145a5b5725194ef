/*
 * Call request whose close has no effect.
 */
package concurrency.core;

import calls.CallRequest;

public final class NoOpCloseable implements CallRequest {
    @Override
    public final void close() {
    }
}
