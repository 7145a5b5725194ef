/*
 * An immutable field; MRGSRestClient URL-encodes both parts and sends a null value as empty.
 */
package games.my.mrgs.internal;

/**
 * One form field.
 */
public final class NameValuePair {
    public final String name;
    public final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
