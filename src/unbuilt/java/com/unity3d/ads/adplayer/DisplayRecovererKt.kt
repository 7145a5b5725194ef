package com.unity3d.ads.adplayer

import android.content.Context

import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

/**
 * Production implementation of [DisplayRecovererFactory].
 *
 * Returns `null` when fullscreen display recovery is disabled in the session's
 * feature flags; otherwise creates a [DisplayRecoverer] and starts it in the given scope.
 */
internal fun displayRecovererFactory(
    sessionRepository: SessionRepository,
    focusRepository: FocusRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
    context: Context,
    orientationRepository: OrientationRepository,
): DisplayRecovererFactory = DisplayRecovererFactory { opportunityId, adObject, showOptions, scope ->
    if (!sessionRepository.getFeatureFlags().getRecoverFullscreenDisplayEnabled()) {
        // The flag is read on every call, so a change applies from the next show. Null means this
        // show runs without recovery.
        return@DisplayRecovererFactory null
    }
    // The recoverer is started here in the caller's scope, so callers get an already started
    // instance.
    DisplayRecoverer(
        opportunityId,
        adObject,
        sessionRepository,
        focusRepository,
        sendDiagnosticEvent,
        context,
        orientationRepository,
        showOptions,
    ).also { recoverer ->
        recoverer.start(scope)
    }
}
