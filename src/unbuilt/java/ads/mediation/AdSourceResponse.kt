package ads.mediation

import android.os.Bundle

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import com.google.gson.GsonBuilder

import serialization.FieldLabel

/**
 * Holds one ad source's result in a mediation response. Compared, hashed and printed field by
 * field rather than as a data class.
 */
internal class AdSourceResponse(
  /** Class path of the adapter. */
  @field:FieldLabel("Adapter") val adapterClassName: String,
  /** Latency of the ad source response. */
  @field:FieldLabel("Latency") val latencyMillis: Long,
  /** Error for the ad source, if any. */
  @field:FieldLabel("Error") val error: AdErrorInfo?,
  /** Credentials of the adapter. */
  @field:FieldLabel("Credentials") val credentials: Bundle,
  /** Name of the ad source. */
  @field:FieldLabel("Ad Source Name") val name: String,
  /** ID of the ad source. */
  @field:FieldLabel("Ad Source ID") val id: String,
  /** Name of the ad source instance. */
  @field:FieldLabel("Ad Source Instance Name") val instanceName: String,
  /** ID of the ad source instance. */
  @field:FieldLabel("Ad Source Instance ID") val instanceId: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdSourceResponse) return false

    if (adapterClassName != other.adapterClassName) return false
    if (latencyMillis != other.latencyMillis) return false
    if (error != other.error) return false
    // Bundle does not override equals, so responses are equal only when they share the same
    // credentials instance.
    if (credentials != other.credentials) return false
    if (name != other.name) return false
    if (id != other.id) return false
    if (instanceName != other.instanceName) return false
    if (instanceId != other.instanceId) return false

    return true
  }

  /**
   * Follows the field order of equals with multiplier 31. A null error hashes as 0, and
   * credentials hash by identity.
   */
  override fun hashCode(): Int {
    var result = adapterClassName.hashCode()
    result = 31 * result + latencyMillis.hashCode()
    result = 31 * result + (error?.hashCode() ?: 0)
    result = 31 * result + credentials.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + instanceName.hashCode()
    result = 31 * result + instanceId.hashCode()
    return result
  }

  /**
   * Creates a new Gson per call. The output is pretty-printed JSON with a null error written as
   * null, and credentials go through AndroidBundleTypeAdapterFactory.
   */
  override fun toString(): String {
    return GsonBuilder()
      .registerTypeAdapterFactory(AndroidBundleTypeAdapterFactory())
      .setPrettyPrinting()
      .serializeNulls()
      .create()
      .toJson(this)
  }
}
