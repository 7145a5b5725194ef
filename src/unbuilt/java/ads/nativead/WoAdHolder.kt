package ads.nativead

import dramerex.wo

/** Wraps a [wo] ad. */
internal class WoAdHolder(internal val ad: wo)
