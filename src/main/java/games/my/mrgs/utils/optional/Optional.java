/*
 * Holds one possibly-null value, where present means non-null. get throws NoSuchElementException
 * when the value is absent, and orElse falls back to the given value. EMPTY is one shared
 * instance, cast to any type by ofNullable and empty.
 */
package games.my.mrgs.utils.optional;

/**
 * A value that may be absent. Unlike java.util.Optional, of() accepts null.
 */
public final class Optional<T> {
    public static final Optional EMPTY = new Optional(null);

    public final T value;

    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> of(T value) {
        // of(null) makes a new instance that acts like EMPTY but is a different object, so ==
        // EMPTY does not test presence.
        return new Optional<T>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? (Optional<T>) EMPTY : new Optional<T>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new java.util.NoSuchElementException("No value present");
        }
        return value;
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    @Override
    public String toString() {
        return value == null ? "Optional.empty" : "Optional[" + value + "]";
    }
}
