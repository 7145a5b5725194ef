/*
 * Mutable box for one int index that can be shared and updated by reference.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class IndexHolder2 {
    public int index;
}
