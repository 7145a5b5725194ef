/*
 * Mutable position and length pair that decode in ActivityEventSender uses to walk its output
 * array.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class Cursor2 {
    public int position;
    public int length;
}
