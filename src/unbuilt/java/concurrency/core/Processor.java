/*
 * Call request that processes a SendChannel under a given continuation and returns an object.
 */
package concurrency.core;

import calls.CallRequest;

import coroutine.util.ContinuationImpl;

public interface Processor extends CallRequest {
    Object process(SendChannel sendChannel, ContinuationImpl continuationImpl);
}
