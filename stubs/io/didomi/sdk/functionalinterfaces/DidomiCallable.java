// Stand-in for the Didomi callback interface (io.didomi.sdk.functionalinterfaces.DidomiCallable).
package io.didomi.sdk.functionalinterfaces;

public interface DidomiCallable
{
    void call();
}
