/*
 * Mutable pair of one char and an int count, with no behavior.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class CharCounter {
    public char symbol;
    public int count;
}
