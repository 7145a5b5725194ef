/*
 * Continuation base that accepts only a null token or one whose context is EmptyCoroutineContext,
 * and throws IllegalArgumentException for any other token. getContext reports the empty context
 * whatever token was given.
 */
package coroutine.util;

import continuation.RequestToken;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public abstract class RestrictedSuspendContinuation extends ContinuationBase {
    public RestrictedSuspendContinuation(RequestToken requestToken) {
        super(requestToken);
        // The check runs after the base constructor has already received the token. A token with
        // any other context still fails construction here.
        if (requestToken != null && requestToken.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
