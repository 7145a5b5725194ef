// Stand-in for the AppLovin MAX loaded-ad description (com.applovin.mediation.MaxAd).
package com.applovin.mediation;

/**
 * A concrete class holding fixed fields in this stub, unlike AppLovin, whose MaxAd is an interface
 * that the SDK fills in.
 */
public class MaxAd
{
    private final MaxAdFormat format;
    private final String adUnitId;
    private final String networkName;
    private final String creativeId;
    private final double revenue;
    private final String placement;

    public MaxAd(MaxAdFormat format, String adUnitId, String networkName, String creativeId, double revenue, String placement)
    {
        this.format = format;
        this.adUnitId = adUnitId;
        this.networkName = networkName;
        this.creativeId = creativeId;
        this.revenue = revenue;
        this.placement = placement;
    }

    public MaxAdFormat getFormat() { return format; }

    public String getAdUnitId() { return adUnitId; }

    public String getNetworkName() { return networkName; }

    public String getCreativeId() { return creativeId; }

    public double getRevenue() { return revenue; }

    public String getPlacement() { return placement; }

    @Override
    public String toString()
    {
        return "MaxAd{format=" + format + ", adUnitId=" + adUnitId + ", network=" + networkName + "}";
    }
}
