/*
 * Immutable geo-IP result read from a JSON object's country, region and city keys and exposed
 * through the MRGSGeoIpInfo getters.
 */
package games.my.mrgs.internal;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSGeoIpInfo;
import games.my.mrgs.utils.MRGSJson;

import org.json.JSONException;
import org.json.JSONObject;

public final class GeoIpInfoData implements MRGSGeoIpInfo {
    public final String country;
    public final String region;
    public final String city;

    /**
     * Throws JSONException when jsonString is not a JSON object. Missing keys are read through
     * MRGSJson.optString and are not rejected.
     */
    public GeoIpInfoData(@NonNull String jsonString) throws JSONException {
        final JSONObject json = new JSONObject(jsonString);
        country = MRGSJson.optString(json, "country");
        region = MRGSJson.optString(json, "region");
        city = MRGSJson.optString(json, "city");
    }

    @NonNull
    @Override
    public String getCountry() {
        return country;
    }

    @NonNull
    @Override
    public String getRegion() {
        return region;
    }

    @NonNull
    @Override
    public String getCity() {
        return city;
    }

    @NonNull
    @Override
    public String toString() {
        // For example, this gives MRGSGeoIpInfo{country='DE', region='BE', city='Berlin'}.
        return "MRGSGeoIpInfo{"
                + "country='" + country + '\''
                + ", region='" + region + '\''
                + ", city='" + city + '\''
                + '}';
    }

    /**
     * Copy constructor that takes over the three string references of another result.
     */
    public GeoIpInfoData(@NonNull GeoIpInfoData geoIpInfo) {
        country = geoIpInfo.country;
        region = geoIpInfo.region;
        city = geoIpInfo.city;
    }
}
