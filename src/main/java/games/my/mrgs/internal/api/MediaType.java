/*
 * Pairs each body type with its Content-Type header value, which toString also returns. DataStore
 * saves the constant name, not this value.
 */
package games.my.mrgs.internal.api;

/**
 * Content types of request bodies.
 */
public enum MediaType {
    APPLICATION_JSON("application/json; charset=utf-8"),
    FORM_URLENCODED("application/x-www-form-urlencoded");

    public final String value;

    MediaType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
