/*
 * Reads the ironsource-adapter section into a single flag telling whether loading may happen while
 * showing.
 */
package mrgs.remoteconfig;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class IronSourceAdapterConfig {

    public final boolean isLoadWhileShow;

    public IronSourceAdapterConfig(@NonNull JSONObject json) {
        // Only exactly 1 enables it. A missing key reads as 0, and so does false.
        isLoadWhileShow = json.optInt("loadWhileShow") == 1;
    }

    @Override
    public final String toString() {
        return "IronSourceAdapterConfig{" +
                "isLoadWhileShow=" + isLoadWhileShow +
                '}';
    }
}
