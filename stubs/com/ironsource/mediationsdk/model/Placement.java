// Stand-in for ironSource mediation: Placement.
package com.ironsource.mediationsdk.model;

import com.ironsource.mediationsdk.p_2;

/**
 * Wraps one native placement.
 */
public class Placement {
    public final p_2.NativePlacement source;

    public Placement(p_2.NativePlacement source) { this.source = source; }
}
