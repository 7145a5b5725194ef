// Stand-in for the AppLovin MAX ad format constants (com.applovin.mediation.MaxAdFormat).
package com.applovin.mediation;

/**
 * Only two formats exist here, unlike AppLovin's class.
 */
public final class MaxAdFormat
{
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED");
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTERSTITIAL");

    private final String label;

    private MaxAdFormat(String label) { this.label = label; }

    public String getLabel() { return label; }

    @Override
    public String toString() { return label; }
}
