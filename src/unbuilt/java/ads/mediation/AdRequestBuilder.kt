package ads.mediation

internal class AdRequestBuilder(adUnitId: String) : AdRequestBuilderBase(adUnitId = adUnitId) {

  override fun asProvider(): AdRequestProvider {
    return this
  }

  /**
   * Builds a new [AdRequest] using the values set in [this] builder.
   *
   * @returns a new [AdRequest] object.
   * @throws [IllegalArgumentException] if the ad unit ID is null.
   */
  fun build(): AdRequest {
    // Throws IllegalArgumentException before any AdRequest exists when adUnitId is null. Other
    // fields pass through unchanged: custom_events becomes customTargeting and global_map becomes
    // customParameters.
    return AdRequest(
      adUnitId = requireNotNull(adUnitId) { "Ad unit ID cannot be null." },
      keywords = keywords,
      contentUrl = contentUrl,
      customTargeting = custom_events,
      extras = extras,
      excludedKeywords = excludedKeywords,
      excludedCategories = excludedCategories,
      customParameters = global_map,
      requestAgent = requestAgent,
      mediationSignal = mediationSignal,
    )
  }
}
