/*
 * Forwards an untyped target, cast to ConsentNoticePopupFragment, to its InjectionMetadata inject
 * method; a target of another class throws ClassCastException.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.ConsentNoticePopupFragment
import io.didomi.sdk.DependencyContainer

internal object ConsentNoticePopupFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectConsentNoticePopupFragment(target as ConsentNoticePopupFragment, container)
    }
}
