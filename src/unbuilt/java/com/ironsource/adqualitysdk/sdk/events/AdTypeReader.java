/*
 * Reads one element of a JSON array as an ad type: `optInt` gives the number at the index, or 0
 * when it is missing or not numeric, and `ISAdQualityAdType.fromInt` maps it.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

public final class AdTypeReader implements JsonUtils.JsonArrayMapper {
    @Override
    public final Object read(JSONArray jsonArray, int index) {
        // `optInt` does not throw for an out-of-range index, so a short array still yields a value
        // from `fromInt(0)`.
        return ISAdQualityAdType.fromInt(jsonArray.optInt(index));
    }
    }
