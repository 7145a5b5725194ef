/*
 * Declares no fields or methods, so it carries no state or behavior.
 */
package games.my.mrgs.internal;

public final class NoOpHolder {
}
