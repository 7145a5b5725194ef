/*
 * Parses the ironsource section into a segments-enabled flag and a list of revenue segments. Each
 * segment has a name and a minimum and maximum revenue bound.
 */
package mrgs.remoteconfig;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IronSourceConfig {

    public final boolean isSegmentEnabled;
    @NonNull
    public final ArrayList<Segment> segments = new ArrayList<>();

    public IronSourceConfig(@NonNull JSONObject json) {
        // True only when the value is exactly 1. A missing key gives 0 and so false.
        isSegmentEnabled = json.optInt("segmentsEnabled") == 1;

        JSONArray segmentsArray = json.optJSONArray("segments");
        if (segmentsArray != null) {
            for (int i = 0; i < segmentsArray.length(); i++) {
                try {
                    // optJSONObject returns null for an element that is not an object, and Segment
                    // then throws. The catch logs the error and skips that element, so the
                    // remaining segments still load.
                    Segment segment = new Segment(segmentsArray.optJSONObject(i));
                    segments.add(segment);
                } catch (Exception e) {
                    Log.d("MRGService", "Couldn't parse segment, cause: " + e);
                }
            }
        }

    }

    @NonNull
    @Override
    public final String toString() {
        return "IronSourceConfig{" +
                "isSegmentEnabled=" + isSegmentEnabled +
                ", segments=" + segments +
                '}';
    }

    public static final class Segment {

        public final String name;
        public final double minRevenue;
        public final double maxRevenue;

        public Segment(@NonNull JSONObject json) {
            name = json.optString("name");
            // A missing minRevenue becomes NaN. A missing maxRevenue defaults to Double.MAX_VALUE,
            // which leaves the range with no upper bound.
            minRevenue = json.optDouble("minRevenue");
            maxRevenue = json.optDouble("maxRevenue", Double.MAX_VALUE);
        }

        @NonNull
        @Override
        public final String toString() {
            return "Segment{" +
                    "name='" + name + '\'' +
                    ", minRevenue=" + minRevenue +
                    ", maxRevenue=" + maxRevenue +
                    '}';
        }

    }

}
