/*
 * Mutable holder for three int indexes, with no behavior.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ThreeIndexHolder {
    public int first;
    public int second;
    public int third;
}
