/*
 * Returns the single HolderSerializer instance as the serializer on every call.
 */
package concurrency.core;

import org.jetbrains.annotations.NotNull;

import concurrency.core.Serializer;

public final class SerializerHolder {

    @NotNull
    public final Serializer serializer() {
        return HolderSerializer.INSTANCE;
    }
}
