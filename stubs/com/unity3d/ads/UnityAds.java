// Stand-in for Unity Ads: UnityAds's load error enum.
package com.unity3d.ads;

public final class UnityAds {
    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }
}
