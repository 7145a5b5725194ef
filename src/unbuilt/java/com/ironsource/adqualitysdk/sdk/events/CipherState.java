/*
 * A plain mutable holder of two int values, with no behavior that reads or changes them.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class CipherState {
    public int left;

    public int right;


    public CipherState() {
    }
}
