// Stand-in for the Didomi not-ready exception (io.didomi.sdk.exceptions.DidomiNotReadyException).
package io.didomi.sdk.exceptions;

public class DidomiNotReadyException extends Exception
{
    public DidomiNotReadyException()
    {
        super("Didomi SDK is not ready");
    }
}
