/*
 * Read-only view of a native ad's setup on top of AdConfig: its assets, video config, click URLs,
 * position, kind and visibility, reward and close flags.
 */
package ads.nativead;

import ads.common.AdConfig;
import ads.mediation.AdPosition;

import java.util.List;

public interface NativeAdConfig extends AdConfig {
    List getAssets();

    VideoConfig getVideoConfig();

    List getClickUrls();

    AdPosition getPosition();

    boolean isVisible();

    boolean isRewardable();

    AdKind getKind();

    boolean isClosable();
}
