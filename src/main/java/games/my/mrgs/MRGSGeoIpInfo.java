/*
 * Exposes the country, region and city strings of a geo-IP lookup.
 */
package games.my.mrgs;

public interface MRGSGeoIpInfo {
    String getCountry();

    String getRegion();

    String getCity();
}
