package com.unity3d.ads.adplayer

import com.unity3d.ads.core.data.model.AdObject

import kotlinx.coroutines.CoroutineScope

/**
 * Factory for [DisplayRecoverer] construction.
 */
internal fun interface DisplayRecovererFactory {
    /**
     * Creates a [DisplayRecoverer] for the given opportunity, or returns `null`
     * when no recoverer should be used.
     *
     * @param opportunityId Identifies this show opportunity.
     * @param adObject      The ad being shown; may be null.
     * @param showOptions   Options of the show.
     * @param scope         Scope in which the recoverer is started.
     */
    fun create(
        opportunityId: String,
        adObject: AdObject?,
        showOptions: AndroidShowOptions,
        scope: CoroutineScope,
    ): DisplayRecoverer?
}
