/*
 * A mutable boolean holder whose public enabled field starts false.
 */
package concurrency.core;

public final class Flag {
    public Flag() {
        this.enabled = false;
    }
    public boolean enabled;
}
