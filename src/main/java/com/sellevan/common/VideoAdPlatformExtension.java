/*
 * Provides a concrete class for VideoAdPlatformExtensionBase, passing the app key and both
 * placement ids to its constructor unchanged.
 */
package com.sellevan.common;

public class VideoAdPlatformExtension extends com.sellevan.common.VideoAdPlatformExtensionBase
{
	public VideoAdPlatformExtension(String appKey, String placementId, String bannerPlacementId)
	{
		super(appKey, placementId, bannerPlacementId);
	}
}
