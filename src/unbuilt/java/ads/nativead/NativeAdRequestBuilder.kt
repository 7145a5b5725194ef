/*
 * Collects native-ad options in mutable internal fields and combines them with the base builder's
 * targeting values into a FullNativeAdConfig; each build() call reads the fields as they are at
 * that moment.
 */
package ads.nativead

import ads.mediation.AdChoicesPlacement
import ads.mediation.AdRequestBuilderBase
import ads.mediation.AdRequestProvider
import ads.mediation.VideoOptions

/**
 * Constructs a [FullNativeAdConfig] from the ad unit ID, the requested native ad types and the
 * options set on this builder.
 */
public class NativeAdRequestBuilder(adUnitId: String, private val nativeAdTypes: List<NativeAdType>) : AdRequestBuilderBase(adUnitId) {

    internal var customTemplateIds: List<String> = emptyList()

    internal var returnUrlsForImageAssets = false

    internal var mediaAspectRatio = MediaAspectRatio.UNKNOWN

    internal var adChoicesPlacement = AdChoicesPlacement.TOP_RIGHT

    internal var videoOptions: VideoOptions? = null

    internal var customControlsRequested = false

    /**
     * extras is always empty and read-only, so every built config gets an empty extras list.
     */
    private val extras: List<Pair<String, Any>> = emptyList()

    override fun self(): AdRequestProvider = this

    /**
     * Throws IllegalArgumentException with the given message when adUnitId is null; nativeAdTypes
     * is copied with toList so the config does not share the caller's list, and several positions
     * are fixed null or false.
     */
    public fun build(): FullNativeAdConfig = FullNativeAdConfig(
        requireNotNull(adUnitId) { "Ad unit ID cannot be null." },
        keywords,
        contentUrl,
        customTargeting,
        additionalExtrasBundle,
        categoryExclusions,
        keywordExclusions,
        customTargetingValues,
        adString,
        appKeywords,
        nativeAdTypes.toList(),
        customTemplateIds,
        returnUrlsForImageAssets,
        mediaAspectRatio,
        adChoicesPlacement,
        videoOptions,
        null,
        false,
        customControlsRequested,
        null,
        extras,
        false,
        false,
    )
}
