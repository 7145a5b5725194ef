package com.sellevan.common;

import com.jalsatix.PlatformExtension;

/**
 * The second video-ad provider (NXDefs: the ironSource one), with its app key and placements. This
 * version of the shell gives it no commands.
 */
public class VideoAdPlatformExtensionBase extends PlatformExtension {
    protected final String m_app_key;
    protected final String m_placement_id;
    protected final String m_banner_placement_id;

    public VideoAdPlatformExtensionBase(String appKey, String placementId, String bannerPlacementId) {
        m_app_key = appKey;
        m_placement_id = placementId;
        m_banner_placement_id = bannerPlacementId;
    }
}
