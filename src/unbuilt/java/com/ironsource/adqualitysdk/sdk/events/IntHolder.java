package com.ironsource.adqualitysdk.sdk.events;

/**
 * Mutable box for one int value that can be shared and updated by reference.
 */
public final class IntHolder {
    public int value;
}
