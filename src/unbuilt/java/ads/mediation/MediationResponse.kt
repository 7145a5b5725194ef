/*
 * Holds the metadata of one mediation response: the adapter class name, the response ID, an extras
 * bundle, the ad source response that was loaded and the list of all ad source responses. equals
 * and hashCode go over all five properties, and a null nullable property adds 0 to the hash.
 * toString builds a new Gson instance on every call, with AndroidBundleTypeAdapterFactory
 * registered, and returns pretty-printed JSON that keeps null fields.
 */
package ads.mediation

import android.os.Bundle

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import com.google.gson.GsonBuilder

import serialization.FieldLabel

/** MediationResponse contains metadata related to a mediation response. */
internal class MediationResponse(
  /** Class path of the mediation adapter. */
  @field:FieldLabel("Mediation Adapter Class Name") val mediationAdapterClassName: String?,
  /** Response ID. */
  @field:FieldLabel("Response ID") val responseId: String?,
  /** Extras of the response. */
  @field:FieldLabel("Response Extras") val responseExtras: Bundle,
  /** The ad source response that was loaded. */
  @field:FieldLabel("Loaded Ad Source Response Info") val loadedAdSourceResponse: AdSourceResponse?,
  /** All ad source responses. */
  @field:FieldLabel("Ad Source Responses") val adSourceResponses: List<AdSourceResponse>,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MediationResponse) return false

    if (mediationAdapterClassName != other.mediationAdapterClassName) return false
    if (responseId != other.responseId) return false
    if (responseExtras != other.responseExtras) return false
    if (loadedAdSourceResponse != other.loadedAdSourceResponse) return false
    // List equality is element by element and in order, so the same responses in a different order
    // are not equal.
    if (adSourceResponses != other.adSourceResponses) return false

    return true
  }

  override fun hashCode(): Int {
    // Uses the usual 31-multiplier scheme; with both nullable strings null, result is 31 * 0 + 0 =
    // 0 before the extras hash is added.
    var result = mediationAdapterClassName?.hashCode() ?: 0
    result = 31 * result + (responseId?.hashCode() ?: 0)
    result = 31 * result + responseExtras.hashCode()
    result = 31 * result + (loadedAdSourceResponse?.hashCode() ?: 0)
    result = 31 * result + adSourceResponses.hashCode()
    return result
  }

  override fun toString(): String {
    return GsonBuilder()
      .registerTypeAdapterFactory(AndroidBundleTypeAdapterFactory())
      .setPrettyPrinting()
      .serializeNulls()
      .create()
      .toJson(this)
  }
}
