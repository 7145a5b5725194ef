/*
 * A mutable slot; volatile makes each write visible to other threads.
 */
package holders;

/**
 * A mutable reference.
 */
public final class Holder<T> {
    public static final Holder<Object> DEFAULT = new Holder<>(null);

    public volatile T value;

    public Holder(T value) {
        this.value = value;
    }
}
