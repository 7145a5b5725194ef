/*
 * Returns the single LocatorSerializer instance as the serializer on every call.
 */
package concurrency.core;

import org.jetbrains.annotations.NotNull;

import concurrency.core.Serializer;

public final class SerializerLocator {

    @NotNull
    public final Serializer serializer() {
        return LocatorSerializer.INSTANCE;
    }
}
