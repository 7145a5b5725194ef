package ads.mediation

/** The value of an ad, in micros of a currency. */
internal class AdValue(
  /** The type of the reported value. */
  val precisionType: PrecisionType,
  /**
   * The reported value, in terms of one-millionth of the specified [currencyCode]. Value = 1 means
   * one-millionth of the currencyCode, Value = 1,000,000 means one [currencyCode] and so on.
   */
  val valueMicros: Long,
  /** The currency in which the value is specified. */
  val currencyCode: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdValue) return false
    if (precisionType != other.precisionType) return false
    // Compares raw micros with no currency conversion, e.g. 1_500_000 "USD" and 1_500_000 "EUR"
    // differ only by currencyCode.
    if (valueMicros != other.valueMicros) return false
    if (currencyCode != other.currencyCode) return false

    return true
  }

  override fun hashCode(): Int {
    var result = precisionType.hashCode()
    result = 31 * result + valueMicros.hashCode()
    result = 31 * result + currencyCode.hashCode()
    return result
  }

  /**
   * Prints raw micros, e.g. valueMicros=2500000 for 2.5 units of currencyCode.
   */
  override fun toString(): String {
    return "AdValue(precisionType=$precisionType, valueMicros=$valueMicros, currencyCode=$currencyCode)"
  }
}
