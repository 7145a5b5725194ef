/*
 * Call request that receives either a success value or a failure throwable.
 */
package concurrency.core;

import calls.CallRequest;

public interface Subscriber extends CallRequest {
    void onFailure(Throwable th);

    void onSuccess(Object obj);
}
