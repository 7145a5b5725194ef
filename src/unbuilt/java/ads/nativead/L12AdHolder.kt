package ads.nativead

import dramerex.l12

/**
 * Wraps a [l12] ad.
 */
internal class L12AdHolder(public val ad: l12)
