/*
 * Call state holding a mutable name and client target, both null until assigned.
 */
package concurrency.core;

public final class PendingRequest implements CallState {
    public String name;
    public ClientCore target;
}
