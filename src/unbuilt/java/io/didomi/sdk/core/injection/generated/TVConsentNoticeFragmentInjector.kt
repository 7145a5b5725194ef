/*
 * Function wrapper for TVConsentNoticeFragment injection; the untyped target is cast and passed to
 * InjectionMetadata along with the container.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.notice.ctv.TVConsentNoticeFragment
import io.didomi.sdk.DependencyContainer

internal object TVConsentNoticeFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectTVConsentNoticeFragment(target as TVConsentNoticeFragment, container)
    }
}
