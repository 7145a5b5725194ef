/*
 * Returns the single ProviderSerializer instance as the serializer on every call, never a new one.
 */
package concurrency.core;

import org.jetbrains.annotations.NotNull;

import concurrency.core.Serializer;

public final class SerializerProvider {

    @NotNull
    public final Serializer serializer() {
        return ProviderSerializer.INSTANCE;
    }
}
