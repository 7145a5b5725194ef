/*
 * Reads the showcase section into a hide-header flag and an image URL.
 */
package mrgs.remoteconfig;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class ShowcaseConfig {

    public final boolean hideHeader;
    @NonNull
    public final String imageUrl;

    public ShowcaseConfig(@NonNull JSONObject json) {
        // Only a value of 1 hides the header. imageUrl is an empty string when the key is absent.
        this.hideHeader = json.optInt("hideHeader", 0) == 1;
        this.imageUrl = json.optString("imageUrl");
    }

    @NonNull
    @Override
    public final String toString() {
        return "ShowcaseConfig{" +
                "hideHeader=" + hideHeader +
                " imgUrl=" + imageUrl + '}';
    }
}
