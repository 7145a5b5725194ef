package ads.nativead

import dramerex.nc0

/**
 * Wraps a [nc0] ad.
 */
internal class NcAdHolder(public val ad: nc0)
