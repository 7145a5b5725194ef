package com.unity3d.ads.core.data.model

/**
 * Defines the type of loading operation for ads.
 */
enum class LoadAdType {
    /**
     * Exactly two load types exist: fullscreen and rewarded offers.
     */
    FULLSCREEN,
    REWARDED_OFFERS
}
