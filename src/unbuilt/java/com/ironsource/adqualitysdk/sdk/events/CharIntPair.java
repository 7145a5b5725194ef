/*
 * Mutable holder of two chars and two ints, with no behavior.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class CharIntPair {
    public char leftChar;
    public char rightChar;
    public int leftInt;
    public int rightInt;
}
